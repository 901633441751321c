/*
 * A plain data carrier for one decoded JSON record: a company string, a companyMd5 string, a time
 * string, and one optional nested bean for each category such as tender, win bid, patent, court
 * notice or import/export. Gson fills every field by reflection, matching each JSON key either to
 * the field name or to its @SerializedName value. Getters and setters only read and write the
 * fields. Nothing here parses, validates or derives a value, so every string, date-like int and
 * list comes out exactly as it was decoded or set. Each nested bean holds a single entry, not a
 * list.
 */
package com.sellalix.zhaobiao.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OpponentDetailEntity2 implements Serializable {
    private WebsitesBean website;
    /**
     * The bid and tender fields share the TendersBean type but are read from separate keys, "bid"
     * and "tender". The two can hold different objects, or the same instance if a caller passes
     * one object to both setters.
     */
    private TendersBean bid;
    private SoftwaresBean software;
    private JudicialsBean judicial;
    private TrademarkInformationsBean trademarkInformation;
    private CourtOfJusticesBean courtOfJustice;
    private AbnormalOperationsBean abnormalOperation;
    private NoticeOfCourtsBean noticeOfCourt;
    private AdministrativePenalizesBean administrativePenalize;
    /**
     * Kept as decoded text; nothing here links it to the companyX or company fields inside the
     * nested beans, so they may differ.
     */
    private String company;
    private BrokeNoticesBean brokeNotice;
    private PatentsBean patent;
    private CertificateBean certificate;
    private TaxRevenueViolationsBean taxRevenueViolation;
    /**
     * Decoded from the "tender" key with the same TendersBean layout as bid; code that reads one
     * of the two does not see the other.
     */
    private TendersBean tender;
    private WinBidsBean winBid;
    private ImportExportsBean importExport;
    private RecruitsBean recruit;
    private ArchitectsBean architect;
    private FinancingsBean financing;
    /**
     * Stored as text exactly as received; no date parsing or format check happens here, so callers
     * must handle null and any format themselves.
     */
    private String time;
    private BusinesssBean business;
    /**
     * Only stored and returned; nothing in this class computes or checks it against company.
     */
    private String companyMd5;
    private ProductionsBean production;

    /**
     * Each getter returns the field itself, so the result is null when the key was missing, was
     * JSON null or was never set. Callers walking into a nested bean must null-check first.
     */
    public AbnormalOperationsBean getAbnormalOperation() {
        return abnormalOperation;
    }

    public AdministrativePenalizesBean getAdministrativePenalize() {
        return administrativePenalize;
    }

    public ArchitectsBean getArchitect() {
        return architect;
    }

    public TendersBean getBid() {
        return bid;
    }

    public BrokeNoticesBean getBrokeNotice() {
        return brokeNotice;
    }

    public BusinesssBean getBusiness() {
        return business;
    }

    public CertificateBean getCertificate() {
        return certificate;
    }

    /**
     * Returns null when the record had no "company" key.
     */
    public String getCompany() {
        return company;
    }

    public String getCompanyMd5() {
        return companyMd5;
    }

    public CourtOfJusticesBean getCourtOfJustice() {
        return courtOfJustice;
    }

    public FinancingsBean getFinancing() {
        return financing;
    }

    public ImportExportsBean getImportExport() {
        return importExport;
    }

    public JudicialsBean getJudicial() {
        return judicial;
    }

    public NoticeOfCourtsBean getNoticeOfCourt() {
        return noticeOfCourt;
    }

    public PatentsBean getPatent() {
        return patent;
    }

    public ProductionsBean getProduction() {
        return production;
    }

    public RecruitsBean getRecruit() {
        return recruit;
    }

    public SoftwaresBean getSoftware() {
        return software;
    }

    public TaxRevenueViolationsBean getTaxRevenueViolation() {
        return taxRevenueViolation;
    }

    public TendersBean getTender() {
        return tender;
    }

    public String getTime() {
        return time;
    }

    public TrademarkInformationsBean getTrademarkInformation() {
        return trademarkInformation;
    }

    public WebsitesBean getWebsite() {
        return website;
    }

    public WinBidsBean getWinBid() {
        return winBid;
    }

    /**
     * Each setter assigns without checks and accepts null. Gson does not call these setters when
     * parsing; it writes the fields directly, so renaming a setter does not change the JSON
     * mapping but renaming the field does.
     */
    public void setAbnormalOperation(AbnormalOperationsBean abnormalOperation) {
        this.abnormalOperation = abnormalOperation;
    }

    public void setAdministrativePenalize(AdministrativePenalizesBean administrativePenalize) {
        this.administrativePenalize = administrativePenalize;
    }

    public void setArchitect(ArchitectsBean architect) {
        this.architect = architect;
    }

    /**
     * Takes the same type as setTender; assigning here leaves tender unchanged.
     */
    public void setBid(TendersBean bid) {
        this.bid = bid;
    }

    public void setBrokeNotice(BrokeNoticesBean brokeNotice) {
        this.brokeNotice = brokeNotice;
    }

    public void setBusiness(BusinesssBean business) {
        this.business = business;
    }

    public void setCertificate(CertificateBean certificate) {
        this.certificate = certificate;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    /**
     * Overwrites the stored string without checking it against company.
     */
    public void setCompanyMd5(String companyMd5) {
        this.companyMd5 = companyMd5;
    }

    public void setCourtOfJustice(CourtOfJusticesBean courtOfJustice) {
        this.courtOfJustice = courtOfJustice;
    }

    public void setFinancing(FinancingsBean financing) {
        this.financing = financing;
    }

    public void setImportExport(ImportExportsBean importExport) {
        this.importExport = importExport;
    }

    public void setJudicial(JudicialsBean judicial) {
        this.judicial = judicial;
    }

    public void setNoticeOfCourt(NoticeOfCourtsBean noticeOfCourt) {
        this.noticeOfCourt = noticeOfCourt;
    }

    public void setPatent(PatentsBean patent) {
        this.patent = patent;
    }

    public void setProduction(ProductionsBean production) {
        this.production = production;
    }

    public void setRecruit(RecruitsBean recruit) {
        this.recruit = recruit;
    }

    public void setSoftware(SoftwaresBean software) {
        this.software = software;
    }

    public void setTaxRevenueViolation(TaxRevenueViolationsBean taxRevenueViolation) {
        this.taxRevenueViolation = taxRevenueViolation;
    }

    /**
     * Assigning here leaves bid unchanged, even though both fields share the TendersBean type.
     */
    public void setTender(TendersBean tender) {
        this.tender = tender;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTrademarkInformation(TrademarkInformationsBean trademarkInformation) {
        this.trademarkInformation = trademarkInformation;
    }

    public void setWebsite(WebsitesBean website) {
        this.website = website;
    }

    public void setWinBid(WinBidsBean winBid) {
        this.winBid = winBid;
    }

    /**
     * One import/export entry decoded from the "importExport" key. Most fields are text kept
     * verbatim; only id, reg_date and expire_time are numeric.
     */
    public static class ImportExportsBean {
        private String business_cat;
        /**
         * Gson reads and writes this field under the JSON key "company"; the Java name may be
         * changed freely, but changing the annotation value changes the key it binds to.
         */
        @SerializedName("company")
        private String companyX;
        private String contact;
        private String credit_info;
        private String customs_code;
        /**
         * The only long in this bean, so it accepts numbers beyond the int range; an absent key
         * leaves 0.
         */
        private long expire_time;
        /**
         * A primitive, so an absent key or JSON null leaves 0 and cannot be told apart from a real
         * 0; a non-integer or out-of-range number makes Gson fail the whole parse.
         */
        private int id;
        private String jj_area;
        private String key_id;
        private String law_man;
        private String pro_kind;
        private String reg_address;
        private String reg_customs;
        /**
         * Declared int, so it holds at most 2147483647; a larger JSON number, or one with a
         * fractional part, makes Gson throw instead of truncating, and a missing key reads back as
         * 0.
         */
        private int reg_date;
        private String revoke_flag;
        private String social_code;
        private String special_zone;
        /**
         * Bound to the JSON key "time"; the same pattern repeats in every nested bean except
         * TendersBean, which names its field time directly.
         */
        @SerializedName("time")
        private String timeX;
        private String trade_type;
        private String xz_area;
        private String year_info;

        public String getBusiness_cat() {
            return business_cat;
        }

        /**
         * Returns the value decoded from the "company" key, not a separate JSON field named
         * companyX.
         */
        public String getCompanyX() {
            return companyX;
        }

        public String getContact() {
            return contact;
        }

        public String getCredit_info() {
            return credit_info;
        }

        public String getCustoms_code() {
            return customs_code;
        }

        /**
         * Returns 0 when the key was absent, the same as a real 0.
         */
        public long getExpire_time() {
            return expire_time;
        }

        public int getId() {
            return id;
        }

        public String getJj_area() {
            return jj_area;
        }

        public String getKey_id() {
            return key_id;
        }

        public String getLaw_man() {
            return law_man;
        }

        public String getPro_kind() {
            return pro_kind;
        }

        public String getReg_address() {
            return reg_address;
        }

        public String getReg_customs() {
            return reg_customs;
        }

        /**
         * Returns 0 both for an explicit 0 and for a missing key.
         */
        public int getReg_date() {
            return reg_date;
        }

        public String getRevoke_flag() {
            return revoke_flag;
        }

        public String getSocial_code() {
            return social_code;
        }

        public String getSpecial_zone() {
            return special_zone;
        }

        public String getTimeX() {
            return timeX;
        }

        public String getTrade_type() {
            return trade_type;
        }

        public String getXz_area() {
            return xz_area;
        }

        public String getYear_info() {
            return year_info;
        }

        public void setBusiness_cat(String business_cat) {
            this.business_cat = business_cat;
        }

        public void setCompanyX(String companyX) {
            this.companyX = companyX;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public void setCredit_info(String credit_info) {
            this.credit_info = credit_info;
        }

        public void setCustoms_code(String customs_code) {
            this.customs_code = customs_code;
        }

        public void setExpire_time(long expire_time) {
            this.expire_time = expire_time;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setJj_area(String jj_area) {
            this.jj_area = jj_area;
        }

        public void setKey_id(String key_id) {
            this.key_id = key_id;
        }

        public void setLaw_man(String law_man) {
            this.law_man = law_man;
        }

        public void setPro_kind(String pro_kind) {
            this.pro_kind = pro_kind;
        }

        public void setReg_address(String reg_address) {
            this.reg_address = reg_address;
        }

        public void setReg_customs(String reg_customs) {
            this.reg_customs = reg_customs;
        }

        public void setReg_date(int reg_date) {
            this.reg_date = reg_date;
        }

        public void setRevoke_flag(String revoke_flag) {
            this.revoke_flag = revoke_flag;
        }

        public void setSocial_code(String social_code) {
            this.social_code = social_code;
        }

        public void setSpecial_zone(String special_zone) {
            this.special_zone = special_zone;
        }

        public void setTimeX(String timeX) {
            this.timeX = timeX;
        }

        public void setTrade_type(String trade_type) {
            this.trade_type = trade_type;
        }

        public void setXz_area(String xz_area) {
            this.xz_area = xz_area;
        }

        public void setYear_info(String year_info) {
            this.year_info = year_info;
        }
    }

    /**
     * Field for field the same as ProductionsBean, but a distinct type, so an instance of one
     * cannot be assigned where the other is expected. Gson fills it from the "certificate" key.
     */
    public static class CertificateBean {
        private String check_depart;
        private String company_name;
        private int id;
        private String key_id;
        /**
         * An int rather than text, unlike the date strings in SoftwaresBean or
         * TrademarkInformationsBean; an absent key gives 0.
         */
        private int open_date;
        private String product_type;
        @SerializedName("time")
        private String timeX;

        public String getCheck_depart() {
            return check_depart;
        }

        public String getCompany_name() {
            return company_name;
        }

        public int getId() {
            return id;
        }

        public String getKey_id() {
            return key_id;
        }

        /**
         * Returns 0 when the key was absent.
         */
        public int getOpen_date() {
            return open_date;
        }

        public String getProduct_type() {
            return product_type;
        }

        public String getTimeX() {
            return timeX;
        }

        public void setCheck_depart(String check_depart) {
            this.check_depart = check_depart;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setKey_id(String key_id) {
            this.key_id = key_id;
        }

        public void setOpen_date(int open_date) {
            this.open_date = open_date;
        }

        public void setProduct_type(String product_type) {
            this.product_type = product_type;
        }

        public void setTimeX(String timeX) {
            this.timeX = timeX;
        }
    }

    /**
     * The same fields as CertificateBean, read from the "production" key. Changes to one class do
     * not carry over to the other.
     */
    public static class ProductionsBean {
        private String check_depart;
        private String company_name;
        private int id;
        private String key_id;
        /**
         * Missing or JSON null values leave 0.
         */
        private int open_date;
        private String product_type;
        @SerializedName("time")
        private String timeX;

        public String getCheck_depart() {
            return check_depart;
        }

        public String getCompany_name() {
            return company_name;
        }

        public int getId() {
            return id;
        }

        public String getKey_id() {
            return key_id;
        }

        public int getOpen_date() {
            return open_date;
        }

        public String getProduct_type() {
            return product_type;
        }

        public String getTimeX() {
            return timeX;
        }

        public void setCheck_depart(String check_depart) {
            this.check_depart = check_depart;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setKey_id(String key_id) {
            this.key_id = key_id;
        }

        public void setOpen_date(int open_date) {
            this.open_date = open_date;
        }

        public void setProduct_type(String product_type) {
            this.product_type = product_type;
        }

        public void setTimeX(String timeX) {
            this.timeX = timeX;
        }
    }

    /**
     * One entry from the "brokeNotice" key. Only id and open_time are numeric; title and timeX may
     * be null.
     */
    public static class BrokeNoticesBean {
        private int id;
        /**
         * A primitive int, so a JSON string value here fails the parse, while a missing key leaves
         * 0.
         */
        private int open_time;
        @SerializedName("time")
        private String timeX;
        private String title;

        public int getId() {
            return id;
        }

        /**
         * Returns 0 when the key was absent.
         */
        public int getOpen_time() {
            return open_time;
        }

        public String getTimeX() {
            return timeX;
        }

        public String getTitle() {
            return title;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setOpen_time(int open_time) {
            this.open_time = open_time;
        }

        public void setTimeX(String timeX) {
            this.timeX = timeX;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Decoded from the "taxRevenueViolation" key. nature is free text passed through as received.
     */
    public static class TaxRevenueViolationsBean {
        private int id;
        private String nature;
        /**
         * Numeric and defaulting to 0; a fractional or out-of-int-range number causes a parse
         * failure.
         */
        private int pub_time;
        @SerializedName("time")
        private String timeX;

        public int getId() {
            return id;
        }

        public String getNature() {
            return nature;
        }

        /**
         * Returns 0 when the key was absent.
         */
        public int getPub_time() {
            return pub_time;
        }

        public String getTimeX() {
            return timeX;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setNature(String nature) {
            this.nature = nature;
        }

        public void setPub_time(int pub_time) {
            this.pub_time = pub_time;
        }

        public void setTimeX(String timeX) {
            this.timeX = timeX;
        }
    }

    /**
     * Decoded from the "administrativePenalize" key. decide_date is numeric, while key_no and name
     * are kept as strings.
     */
    public static class AdministrativePenalizesBean {
        private int decide_date;
        private int id;
        /**
         * Held as a string, so a JSON number under this key is kept as its text rather than
         * causing a failure.
         */
        private String key_no;
        private String name;
        @SerializedName("time")
        private String timeX;

        /**
         * Returns 0 when the key was absent.
         */
        public int getDecide_date() {
            return decide_date;
        }

        public int getId() {
            return id;
        }

        public String getKey_no() {
            return key_no;
        }

        public String getName() {
            return name;
        }

        public String getTimeX() {
            return timeX;
        }

        public void setDecide_date(int decide_date) {
            this.decide_date = decide_date;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setKey_no(String key_no) {
            this.key_no = key_no;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTimeX(String timeX) {
            this.timeX = timeX;
        }
    }

    /**
     * Decoded from the "courtOfJustice" key. Its company field binds to "company" by name, so no
     * annotation is needed here, unlike ImportExportsBean.
     */
    public static class CourtOfJusticesBean {
        private String company;
        /**
         * Expects a JSON array of strings; a bare string under this key makes Gson fail. An absent
         * key leaves null, not an empty list.
         */
        private List<String> company_keyword;
        private int id;
        private String notice_type;
        private int publish_date;
        @SerializedName("time")
        private String timeX;

        public String getCompany() {
            return company;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made by a caller show up in this
         * bean and in anything else holding the same list.
         */
        public List<String> getCompany_keyword() {
            return company_keyword;
        }

        public int getId() {
            return id;
        }

        public String getNotice_type() {
            return notice_type;
        }

        /**
         * Returns 0 when the key was absent.
         */
        public int getPublish_date() {
            return publish_date;
        }

        public String getTimeX() {
            return timeX;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        /**
         * Stores the given reference as is; later changes to the caller's list are visible through
         * the getter.
         */
        public void setCompany_keyword(List<String> company_keyword) {
            this.company_keyword = company_keyword;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setNotice_type(String notice_type) {
            this.notice_type = notice_type;
        }

        public void setPublish_date(int publish_date) {
            this.publish_date = publish_date;
        }

        public void setTimeX(String timeX) {
            this.timeX = timeX;
        }
    }

    /**
     * Decoded from the "abnormalOperation" key. It mixes a string time field (timeX) with a
     * numeric one (time_included), and the two are independent.
     */
    public static class AbnormalOperationsBean {
        private int id;
        /**
         * A string stored as received; nothing here computes or checks it.
         */
        private String md5;
        private String reason_included;
        @SerializedName("time")
        private String timeX;
        /**
         * A separate int from timeX; a missing key gives 0 regardless of what timeX holds.
         */
        private int time_included;

        public int getId() {
            return id;
        }

        public String getMd5() {
            return md5;
        }

        public String getReason_included() {
            return reason_included;
        }

        public String getTimeX() {
            return timeX;
        }

        /**
         * Returns 0 when the key was absent.
         */
        public int getTime_included() {
            return time_included;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMd5(String md5) {
            this.md5 = md5;
        }

        public void setReason_included(String reason_included) {
            this.reason_included = reason_included;
        }

        public void setTimeX(String timeX) {
            this.timeX = timeX;
        }

        public void setTime_included(int time_included) {
            this.time_included = time_included;
        }
    }

    /**
     * Decoded from the "software" key. register_date is a string here, so any date text passes
     * through unparsed, unlike the int dates in other beans.
     */
    public static class SoftwaresBean {
        private String full_name;
        private int id;
        /**
         * Kept as raw text; comparing or sorting it needs parsing elsewhere.
         */
        private String register_date;
        @SerializedName("time")
        private String timeX;

        public String getFull_name() {
            return full_name;
        }

        public int getId() {
            return id;
        }

        public String getRegister_date() {
            return register_date;
        }

        public String getTimeX() {
            return timeX;
        }

        public void setFull_name(String full_name) {
            this.full_name = full_name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setRegister_date(String register_date) {
            this.register_date = register_date;
        }

        public void setTimeX(String timeX) {
            this.timeX = timeX;
        }
    }

    /**
     * Decoded from the "trademarkInformation" key. register_at is text, like SoftwaresBean's
     * register_date.
     */
    public static class TrademarkInformationsBean {
        private String applicant;
        private String brand_name;
        private int id;
        /**
         * No format is checked, so null or any string is accepted.
         */
        private String register_at;
        @SerializedName("time")
        private String timeX;

        public String getApplicant() {
            return applicant;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public int getId() {
            return id;
        }

        public String getRegister_at() {
            return register_at;
        }

        public String getTimeX() {
            return timeX;
        }

        public void setApplicant(String applicant) {
            this.applicant = applicant;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setRegister_at(String register_at) {
            this.register_at = register_at;
        }

        public void setTimeX(String timeX) {
            this.timeX = timeX;
        }
    }

    /**
     * Decoded from the "financing" key and the widest nested bean after ImportExportsBean. Numeric
     * fields are date_time, id and status; money and the identifiers are strings.
     */
    public static class FinancingsBean {
        private String company_name;
        /**
         * An int; a missing value reads as 0.
         */
        private int date_time;
        private String financing_id;
        private String financing_rounds;
        private int id;
        private String investor;
        private String key_id;
        /**
         * Kept as text, unlike the double money in WinBidsBean and TendersBean, so no arithmetic
         * can be done without parsing it first.
         */
        private String money;
        private String news_source;
        private String product_name;
        /**
         * A primitive, so an absent status and a status of 0 look the same to callers.
         */
        private int status;
        @SerializedName("time")
        private String timeX;

        public String getCompany_name() {
            return company_name;
        }

        /**
         * Returns 0 when the key was absent.
         */
        public int getDate_time() {
            return date_time;
        }

        public String getFinancing_id() {
            return financing_id;
        }

        public String getFinancing_rounds() {
            return financing_rounds;
        }

        public int getId() {
            return id;
        }

        public String getInvestor() {
            return investor;
        }

        public String getKey_id() {
            return key_id;
        }

        public String getMoney() {
            return money;
        }

        public String getNews_source() {
            return news_source;
        }

        public String getProduct_name() {
            return product_name;
        }

        public int getStatus() {
            return status;
        }

        public String getTimeX() {
            return timeX;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public void setDate_time(int date_time) {
            this.date_time = date_time;
        }

        public void setFinancing_id(String financing_id) {
            this.financing_id = financing_id;
        }

        public void setFinancing_rounds(String financing_rounds) {
            this.financing_rounds = financing_rounds;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInvestor(String investor) {
            this.investor = investor;
        }

        public void setKey_id(String key_id) {
            this.key_id = key_id;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setNews_source(String news_source) {
            this.news_source = news_source;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTimeX(String timeX) {
            this.timeX = timeX;
        }
    }

    /**
     * Decoded from the "recruit" key. Every field except id is a string, including number, salary
     * and create_at, so they pass through without any numeric checks.
     */
    public static class RecruitsBean {
        private String create_at;
        private String experience;
        private int id;
        /**
         * Held as text; a JSON number here becomes its string form, and no arithmetic is possible
         * without parsing.
         */
        private String number;
        private String post;
        private String salary;
        @SerializedName("time")
        private String timeX;

        public String getCreate_at() {
            return create_at;
        }

        public String getExperience() {
            return experience;
        }

        public int getId() {
            return id;
        }

        public String getNumber() {
            return number;
        }

        public String getPost() {
            return post;
        }

        public String getSalary() {
            return salary;
        }

        public String getTimeX() {
            return timeX;
        }

        public void setCreate_at(String create_at) {
            this.create_at = create_at;
        }

        public void setExperience(String experience) {
            this.experience = experience;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public void setPost(String post) {
            this.post = post;
        }

        public void setSalary(String salary) {
            this.salary = salary;
        }

        public void setTimeX(String timeX) {
            this.timeX = timeX;
        }
    }

    /**
     * Decoded from the "architect" key. It uses the same "company" and "time" remapping as
     * ImportExportsBean.
     */
    public static class ArchitectsBean {
        @SerializedName("company")
        private String companyX;
        /**
         * A single string here, whereas CourtOfJusticesBean and NoticeOfCourtsBean declare
         * company_keyword as a List; Gson needs the JSON value's shape to match, so a string is
         * required under this key.
         */
        private String company_keyword;
        private String grade;
        private int id;
        /**
         * An int that defaults to 0 when absent.
         */
        private int issuing_certificate_time;
        private String md5;
        private String name;
        private String province;
        private String registered_major;
        @SerializedName("time")
        private String timeX;
        /**
         * An int that defaults to 0 when absent; nothing here relates it to
         * issuing_certificate_time.
         */
        private int validity_period;

        public String getCompanyX() {
            return companyX;
        }

        public String getCompany_keyword() {
            return company_keyword;
        }

        public String getGrade() {
            return grade;
        }

        public int getId() {
            return id;
        }

        public int getIssuing_certificate_time() {
            return issuing_certificate_time;
        }

        public String getMd5() {
            return md5;
        }

        public String getName() {
            return name;
        }

        public String getProvince() {
            return province;
        }

        public String getRegistered_major() {
            return registered_major;
        }

        public String getTimeX() {
            return timeX;
        }

        /**
         * Returns 0 when the key was absent.
         */
        public int getValidity_period() {
            return validity_period;
        }

        public void setCompanyX(String companyX) {
            this.companyX = companyX;
        }

        public void setCompany_keyword(String company_keyword) {
            this.company_keyword = company_keyword;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIssuing_certificate_time(int issuing_certificate_time) {
            this.issuing_certificate_time = issuing_certificate_time;
        }

        public void setMd5(String md5) {
            this.md5 = md5;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setRegistered_major(String registered_major) {
            this.registered_major = registered_major;
        }

        public void setTimeX(String timeX) {
            this.timeX = timeX;
        }

        public void setValidity_period(int validity_period) {
            this.validity_period = validity_period;
        }
    }

    /**
     * Decoded from the "noticeOfCourt" key; close to CourtOfJusticesBean but with defendant and a
     * string publish_at in place of an int publish_date.
     */
    public static class NoticeOfCourtsBean {
        private String company;
        /**
         * A JSON array of strings is required; absent gives null rather than an empty list.
         */
        private List<String> company_keyword;
        private String defendant;
        private int id;
        private String publish_at;
        @SerializedName("time")
        private String timeX;

        public String getCompany() {
            return company;
        }

        /**
         * Returns the live list, not a copy.
         */
        public List<String> getCompany_keyword() {
            return company_keyword;
        }

        public String getDefendant() {
            return defendant;
        }

        public int getId() {
            return id;
        }

        public String getPublish_at() {
            return publish_at;
        }

        public String getTimeX() {
            return timeX;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        /**
         * Stores the reference as given, without copying.
         */
        public void setCompany_keyword(List<String> company_keyword) {
            this.company_keyword = company_keyword;
        }

        public void setDefendant(String defendant) {
            this.defendant = defendant;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPublish_at(String publish_at) {
            this.publish_at = publish_at;
        }

        public void setTimeX(String timeX) {
            this.timeX = timeX;
        }
    }

    /**
     * Decoded from the "website" key. date is kept as text and never converted.
     */
    public static class WebsitesBean {
        private String date;
        private int id;
        @SerializedName("time")
        private String timeX;
        private String web_head;
        private String web_name;

        /**
         * May be null; no format is enforced.
         */
        public String getDate() {
            return date;
        }

        public int getId() {
            return id;
        }

        public String getTimeX() {
            return timeX;
        }

        public String getWeb_head() {
            return web_head;
        }

        public String getWeb_name() {
            return web_name;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setTimeX(String timeX) {
            this.timeX = timeX;
        }

        public void setWeb_head(String web_head) {
            this.web_head = web_head;
        }

        public void setWeb_name(String web_name) {
            this.web_name = web_name;
        }
    }

    public static class WinBidsBean {
        private String address;
        private int create_time;
        /**
         * A string id, unlike the int ids in most other beans; a numeric JSON id is still accepted
         * and stored as its text.
         */
        private String id;
        /**
         * A double, so decimal amounts are binary approximations; for example 0.1 is not stored
         * exactly, and an absent key gives 0.0.
         */
        private double money;
        private String project_name;
        private String project_num;
        private String tender_unit;
        @SerializedName("time")
        private String timeX;
        private String title;
        private String type;
        private String win_company;

        public String getAddress() {
            return address;
        }

        /**
         * Returns 0 when the key was absent.
         */
        public int getCreate_time() {
            return create_time;
        }

        public String getId() {
            return id;
        }

        /**
         * Returns 0.0 when the key was absent.
         */
        public double getMoney() {
            return money;
        }

        public String getProject_name() {
            return project_name;
        }

        public String getProject_num() {
            return project_num;
        }

        public String getTender_unit() {
            return tender_unit;
        }

        public String getTimeX() {
            return timeX;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getWin_company() {
            return win_company;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public void setProject_name(String project_name) {
            this.project_name = project_name;
        }

        public void setProject_num(String project_num) {
            this.project_num = project_num;
        }

        public void setTender_unit(String tender_unit) {
            this.tender_unit = tender_unit;
        }

        public void setTimeX(String timeX) {
            this.timeX = timeX;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setWin_company(String win_company) {
            this.win_company = win_company;
        }
    }

    /**
     * Decoded from the "business" key, with companyX bound to "company" and timeX bound to "time".
     */
    public static class BusinesssBean {
        /**
         * An int that defaults to 0 when absent.
         */
        private int change_time;
        private String change_type;
        /**
         * Fills from the JSON key "company"; a key literally named companyX would be ignored.
         */
        @SerializedName("company")
        private String companyX;
        private int id;
        @SerializedName("time")
        private String timeX;

        /**
         * Returns 0 when the key was absent.
         */
        public int getChange_time() {
            return change_time;
        }

        public String getChange_type() {
            return change_type;
        }

        public String getCompanyX() {
            return companyX;
        }

        public int getId() {
            return id;
        }

        public String getTimeX() {
            return timeX;
        }

        public void setChange_time(int change_time) {
            this.change_time = change_time;
        }

        public void setChange_type(String change_type) {
            this.change_type = change_type;
        }

        public void setCompanyX(String companyX) {
            this.companyX = companyX;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setTimeX(String timeX) {
            this.timeX = timeX;
        }
    }

    /**
     * Decoded from the "judicial" key. It carries two separate int dates and a list of related
     * names.
     */
    public static class JudicialsBean {
        private String area_info;
        private String case_name;
        private String case_no;
        private String court_name;
        private int id;
        /**
         * An int independent of pubdate; either one defaults to 0 on its own when its key is
         * missing.
         */
        private int judgement_date;
        private int pubdate;
        /**
         * Must be a JSON array of strings; absent leaves null.
         */
        private List<String> relate_com;
        @SerializedName("time")
        private String timeX;
        private String trial_procedure;

        public String getArea_info() {
            return area_info;
        }

        public String getCase_name() {
            return case_name;
        }

        public String getCase_no() {
            return case_no;
        }

        public String getCourt_name() {
            return court_name;
        }

        public int getId() {
            return id;
        }

        public int getJudgement_date() {
            return judgement_date;
        }

        public int getPubdate() {
            return pubdate;
        }

        /**
         * Returns the stored list itself, so callers that change it also change this bean's state.
         */
        public List<String> getRelate_com() {
            return relate_com;
        }

        public String getTimeX() {
            return timeX;
        }

        public String getTrial_procedure() {
            return trial_procedure;
        }

        public void setArea_info(String area_info) {
            this.area_info = area_info;
        }

        public void setCase_name(String case_name) {
            this.case_name = case_name;
        }

        public void setCase_no(String case_no) {
            this.case_no = case_no;
        }

        public void setCourt_name(String court_name) {
            this.court_name = court_name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setJudgement_date(int judgement_date) {
            this.judgement_date = judgement_date;
        }

        public void setPubdate(int pubdate) {
            this.pubdate = pubdate;
        }

        /**
         * Stores the reference without copying.
         */
        public void setRelate_com(List<String> relate_com) {
            this.relate_com = relate_com;
        }

        public void setTimeX(String timeX) {
            this.timeX = timeX;
        }

        public void setTrial_procedure(String trial_procedure) {
            this.trial_procedure = trial_procedure;
        }
    }

    /**
     * Decoded from the "patent" key. state_at is a string with no date handling.
     */
    public static class PatentsBean {
        private int id;
        private String invention;
        private String name;
        /**
         * Any text or null is accepted as is.
         */
        private String state_at;
        @SerializedName("time")
        private String timeX;

        public int getId() {
            return id;
        }

        public String getInvention() {
            return invention;
        }

        public String getName() {
            return name;
        }

        public String getState_at() {
            return state_at;
        }

        public String getTimeX() {
            return timeX;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInvention(String invention) {
            this.invention = invention;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setState_at(String state_at) {
            this.state_at = state_at;
        }

        public void setTimeX(String timeX) {
            this.timeX = timeX;
        }
    }

    /**
     * Shared by the outer bid and tender fields. It is laid out like WinBidsBean, but its time
     * field is named directly and needs no annotation.
     */
    public static class TendersBean {
        private String address;
        private int create_time;
        /**
         * A string, so numeric JSON ids are kept as text.
         */
        private String id;
        /**
         * A double that defaults to 0.0 when absent; decimal amounts are binary approximations.
         */
        private double money;
        private String project_name;
        private String project_num;
        private String tender_unit;
        private String time;
        private String title;
        private String type;
        private String win_company;

        public String getAddress() {
            return address;
        }

        /**
         * Returns 0 when the key was absent.
         */
        public int getCreate_time() {
            return create_time;
        }

        public String getId() {
            return id;
        }

        public double getMoney() {
            return money;
        }

        public String getProject_name() {
            return project_name;
        }

        public String getProject_num() {
            return project_num;
        }

        public String getTender_unit() {
            return tender_unit;
        }

        /**
         * Returns null when no "time" key was decoded.
         */
        public String getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getWin_company() {
            return win_company;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public void setProject_name(String project_name) {
            this.project_name = project_name;
        }

        public void setProject_num(String project_num) {
            this.project_num = project_num;
        }

        public void setTender_unit(String tender_unit) {
            this.tender_unit = tender_unit;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setWin_company(String win_company) {
            this.win_company = win_company;
        }
    }


}
