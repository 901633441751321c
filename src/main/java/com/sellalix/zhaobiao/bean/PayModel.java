/*
 * Collects the fields of one payment request, with a constructor that presets the payment type and
 * leaves the rest at their initial values. status and member start as "1", province and city as
 * "", and the other Strings as null. Only the getters for priceId, redBagId and redBagMoney turn
 * null into "". The remaining getters return stored values as is, so redId and pakId can come back
 * null.
 */
package com.sellalix.zhaobiao.bean;

import java.io.Serializable;

/**
 * 支付实体类
 */
public class PayModel implements Serializable{
	/**
	 * str_u_id （登录用户id）
	 * str_buy_origin （购买来源，1安卓，2苹果，3官网）
	 * str_pak_id （套餐id）
	 * str_pay_type （支付方式，0微信，1支付宝，2苹果）
	 * int_type （支付类型， 1 购买会员 ，2 商机购买 ，3 标的购买 ，4更新支付密码， 5会员红包解锁账号
	 			6私人竞标 7续费）
	 * str_status （购买方式， 1正常购买，2红包购买）
	 * int_order_id （订单id）
	 * str_zb_id （标的编号）
	 * str_price_id （对应续费价格表id）
	 * province（身份所在省份）
	 * city（身份所在城市）
	 * str_red_id （优惠券id）
	 * str_redbag_id (红包id)
	 * redbag_money(红包金额)
	 */
	
	private String buyOrigin;
	private String pakId;
	private String paytype;
	private int type;
	/**
	 * Preset to "1", which the field list above gives as the normal purchase mode; setStatus
	 * overrides it.
	 */
	private String status = "1";
	private int orderId;
	/**
	 * The accessors are spelled getzBId and setzBId, keeping the field's lower-case first letter;
	 * renaming either breaks callers that use those exact names.
	 */
	private String zBId;
	private String priceId;
	private String province = "";
	private String city = "";
	private String member = "1";
	private String redId;
	private String redBagId;
	private String redBagMoney;

	/**
	 * Leaves type at 0, which is none of the payment types listed above, until setType is called.
	 */
	public PayModel() {
	}

	public PayModel(int type) {
		this.type = type;
	}

	public String getBuyOrigin() {
		return buyOrigin;
	}

	public String getCity() {
		return city;
	}

	public String getMember() {
		return member;
	}

	public int getOrderId() {
		return orderId;
	}

	public String getPakId() {
		return pakId;
	}

	public String getPaytype() {
		return paytype;
	}

	public String getPriceId() {
		return priceId == null ? "" : priceId;
	}

	public String getProvince() {
		return province;
	}

	public String getRedBagId() {
		return redBagId == null ? "" : redBagId;
	}

	public String getRedBagMoney() {
		return redBagMoney == null ? "" : redBagMoney;
	}

	public String getRedId() {
		return redId;
	}

	public String getStatus() {
		return status;
	}

	public int getType() {
		return type;
	}

	public String getzBId() {
		return zBId;
	}

	public void setBuyOrigin(String buyOrigin) {
		this.buyOrigin = buyOrigin;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setMember(String member) {
		this.member = member;
	}

	public void setOrderId(int orderId) {
		this.orderId = orderId;
	}

	public void setPakId(String pakId) {
		this.pakId = pakId;
	}

	public void setPaytype(String paytype) {
		this.paytype = paytype;
	}

	public void setPriceId(String priceId) {
		this.priceId = priceId;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public void setRedBagId(String redBagId) {
		this.redBagId = redBagId;
	}

	public void setRedBagMoney(String redBagMoney) {
		this.redBagMoney = redBagMoney;
	}

	public void setRedId(String redId) {
		this.redId = redId;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setzBId(String zBId) {
		this.zBId = zBId;
	}
}
