// Stand-in for Baidu's LocationClient (location/LocationHelper): no device location here. start() hands the
// registered listeners one location made from the system properties stub.location.province,
// stub.location.city and stub.location.adcode (defaults 北京市, 北京市, 110000).
package com.baidu.location;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void start() {
        BDLocation location = new BDLocation(System.getProperty("stub.location.province", "北京市"),
                System.getProperty("stub.location.city", "北京市"),
                System.getProperty("stub.location.adcode", "110000"));
        for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(location);
        }
    }

    public void stop() {
    }
}
