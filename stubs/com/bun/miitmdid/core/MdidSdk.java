// Stand-in for MSA's MdidSdk (utils/MiitHelper): like MdidSdkHelper, InitSdk answers 1008612 (device not
// supported) and never calls the listener.
package com.bun.miitmdid.core;

import android.content.Context;

public class MdidSdk {
    public int InitSdk(Context context, IIdentifierListener listener) {
        return MdidSdkHelper.DEVICE_NOT_SUPPORTED;
    }
}
