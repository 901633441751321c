/*
 * Groups price data as three lists of PackageListEntity plus a single PackageListEntity, alongside
 * vipTime, isBuy and phone. The getters return the lists as stored, so callers see and change the
 * same lists the entity holds.
 */
package com.sellalix.zhaobiao.bean;

import java.util.List;

public class SetMealEntity {

    /**
     * Starts as an empty String. getVipTime still maps null to "", because setVipTime(null) or a
     * mapper writing a JSON null can clear it.
     */
    private String vipTime = "";
    private int isBuy;
    private String phone;


    private List<PackageListEntity> prices;
    private List<PackageListEntity> cityPrices;
    private List<PackageListEntity> enterprisePrices;
    /**
     * A field-based mapper sees the name OneCityPrices, while one going through setOneCityPrices
     * derives oneCityPrices, so which key fills this field depends on the mapper.
     */
    private PackageListEntity OneCityPrices;

    public List<PackageListEntity> getCityPrices() {
        return cityPrices;
    }

    public List<PackageListEntity> getEnterprisePrices() {
        return enterprisePrices;
    }

    public int getIsBuy() {
        return isBuy;
    }

    public PackageListEntity getOneCityPrices() {
        return OneCityPrices;
    }

    public String getPhone() {
        return phone;
    }

    public List<PackageListEntity> getPrices() {
        return prices;
    }

    public String getVipTime() {
        return vipTime == null ? "" : vipTime;
    }

    public void setCityPrices(List<PackageListEntity> cityPrices) {
        this.cityPrices = cityPrices;
    }

    public void setEnterprisePrices(List<PackageListEntity> enterprisePrices) {
        this.enterprisePrices = enterprisePrices;
    }

    public void setIsBuy(int isBuy) {
        this.isBuy = isBuy;
    }

    public void setOneCityPrices(PackageListEntity oneCityPrices) {
        OneCityPrices = oneCityPrices;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPrices(List<PackageListEntity> prices) {
        this.prices = prices;
    }

    public void setVipTime(String vipTime) {
        this.vipTime = vipTime;
    }
}
