// Stand-in for the Huawei offline push channel (utils/PushHelper): no Huawei push service here, so nothing registers.
package org.android.agoo.huawei;

import android.content.Context;

public class HuaWeiRegister {
    public static void register(Context context) {
    }
}
