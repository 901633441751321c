// Stand-in for the Meizu offline push channel (utils/PushHelper): no Meizu push service here, so nothing registers.
package org.android.agoo.mezu;

import android.content.Context;

public class MeizuRegister {
    public static void register(Context context, String appId, String appKey) {
    }
}
