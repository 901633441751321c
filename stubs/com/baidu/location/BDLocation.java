// Stand-in for Baidu's location result (location/LocationHelper): the province, city and area code of this
// machine's place, as LocationClient reads them from its settings.
package com.baidu.location;

public class BDLocation {
    private final String province;
    private final String city;
    private final String adCode;

    BDLocation(String province, String city, String adCode) {
        this.province = province;
        this.city = city;
        this.adCode = adCode;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getAdCode() {
        return adCode;
    }
}
