/*
 * Carries one order awaiting or recording payment as a flat set of mutable fields: identifiers,
 * city selections, amounts, payment details and timestamps. Each setter only stores its argument
 * and each getter returns it unchanged, so no field is validated, derived or kept consistent with
 * another. Unlike several sibling records it does not implement Serializable, so Java object
 * serialization rejects its instances.
 */
package com.sellalix.zhaobiao.bean;

public class TobepaidEntity  {

    private String appcode;
    /**
     * Count kept separately from citys and citys2; nothing here recomputes it when those strings
     * change.
     */
    private int cityNum;
    private String citys;
    private String citys2;
    /**
     * Times are 32-bit ints defaulting to 0, so each is limited to the int range and 0 also stands
     * for a value that was never set.
     */
    private int createTime;
    private String deviceId;
    /**
     * Held as an int, so its largest value is 2,147,483,647; purchaseDateMs below shares this
     * range.
     */
    private int expiresDateMs;
    /**
     * Formatted date text stored apart from the int times; no setter rebuilds it from them.
     */
    private String formatDate;
    private int id;
    /**
     * Status codes are plain ints with no range check; an unset code reads as 0, the same as a
     * stored 0.
     */
    private int invoiceStatus;
    private String mchId;
    private int meal;
    /**
     * Amount as a double; money1 and money2 below are separate strings that no method here derives
     * from it or from trueMoney.
     */
    private double money;
    private String money1;
    private String money2;
    private String orderName;
    private String orderNo;
    private int origin;
    private String pakId;
    private String payIp;
    private String paySn;
    private int payStatus;
    private int payTime;
    private String payType;
    private int priceId;
    private int purchaseDateMs;
    /**
     * Reads 0 when no value has been set, as every int field here does.
     */
    private int redbagId;
    private String source;
    private int status;
    private String ticketId;
    /**
     * Kept independently of money; the record never compares or subtracts the two.
     */
    private double trueMoney;
    private int uid;
    private int updateTime;

    public String getAppcode() {
        return appcode;
    }

    public int getCityNum() {
        return cityNum;
    }

    public String getCitys() {
        return citys;
    }

    public String getCitys2() {
        return citys2;
    }

    public int getCreateTime() {
        return createTime;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getExpiresDateMs() {
        return expiresDateMs;
    }

    public String getFormatDate() {
        return formatDate;
    }

    public int getId() {
        return id;
    }

    public int getInvoiceStatus() {
        return invoiceStatus;
    }

    public String getMchId() {
        return mchId;
    }

    public int getMeal() {
        return meal;
    }

    public double getMoney() {
        return money;
    }

    public String getMoney1() {
        return money1;
    }

    public String getMoney2() {
        return money2;
    }

    public String getOrderName() {
        return orderName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getOrigin() {
        return origin;
    }

    public String getPakId() {
        return pakId;
    }

    public String getPayIp() {
        return payIp;
    }

    public String getPaySn() {
        return paySn;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public int getPayTime() {
        return payTime;
    }

    public String getPayType() {
        return payType;
    }

    public int getPriceId() {
        return priceId;
    }

    public int getPurchaseDateMs() {
        return purchaseDateMs;
    }

    public int getRedbagId() {
        return redbagId;
    }

    public String getSource() {
        return source;
    }

    public int getStatus() {
        return status;
    }

    public String getTicketId() {
        return ticketId;
    }

    public double getTrueMoney() {
        return trueMoney;
    }

    public int getUid() {
        return uid;
    }

    public int getUpdateTime() {
        return updateTime;
    }

    public void setAppcode(String appcode) {
        this.appcode = appcode;
    }

    public void setCityNum(int cityNum) {
        this.cityNum = cityNum;
    }

    public void setCitys(String citys) {
        this.citys = citys;
    }

    public void setCitys2(String citys2) {
        this.citys2 = citys2;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Stores the int as given; a long millisecond count has to be cast to int by the caller before
     * it can be passed.
     */
    public void setExpiresDateMs(int expiresDateMs) {
        this.expiresDateMs = expiresDateMs;
    }

    public void setFormatDate(String formatDate) {
        this.formatDate = formatDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInvoiceStatus(int invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }

    public void setMchId(String mchId) {
        this.mchId = mchId;
    }

    public void setMeal(int meal) {
        this.meal = meal;
    }

    /**
     * Accepts any double, including negative, NaN or infinite values, without checking.
     */
    public void setMoney(double money) {
        this.money = money;
    }

    public void setMoney1(String money1) {
        this.money1 = money1;
    }

    public void setMoney2(String money2) {
        this.money2 = money2;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrigin(int origin) {
        this.origin = origin;
    }

    public void setPakId(String pakId) {
        this.pakId = pakId;
    }

    public void setPayIp(String payIp) {
        this.payIp = payIp;
    }

    public void setPaySn(String paySn) {
        this.paySn = paySn;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    /**
     * Takes the payment time as given; it is not checked against createTime or updateTime.
     */
    public void setPayTime(int payTime) {
        this.payTime = payTime;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPriceId(int priceId) {
        this.priceId = priceId;
    }

    public void setPurchaseDateMs(int purchaseDateMs) {
        this.purchaseDateMs = purchaseDateMs;
    }

    public void setRedbagId(int redbagId) {
        this.redbagId = redbagId;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }

    public void setTrueMoney(double trueMoney) {
        this.trueMoney = trueMoney;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    /**
     * Only this setter changes updateTime; other setters leave it alone, so callers set it
     * themselves after edits.
     */
    public void setUpdateTime(int updateTime) {
        this.updateTime = updateTime;
    }

}
