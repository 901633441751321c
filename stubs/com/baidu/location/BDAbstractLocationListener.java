// Stand-in for Baidu's location listener (location/LocationHelper): told the location, and diagnostics (never
// sent by the stand-in client).
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);

    public void onLocDiagnosticMessage(int type, int code, String message) {
    }
}
