/*
 * Gets the device OAID through the MDID SDK. getDeviceIds starts the SDK with this object as its
 * listener and logs the returned code. For each listed init code it records OAID as unsupported
 * along with that code. The SDK then calls OnSupport, which stores the support flag in
 * BaseApplication, reads the OAID, shuts the supplier down and passes the OAID to the
 * AppIdsUpdater given at construction.
 */
package com.sellalix.zhaobiao.utils;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bun.miitmdid.core.IIdentifierListener;
import com.bun.miitmdid.core.MdidSdk;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.supplier.IdSupplier;
import com.sellalix.zhaobiao.base.BaseApplication;

public class MiitHelper implements IIdentifierListener {
    private AppIdsUpdater _listener;
    public MiitHelper(AppIdsUpdater callback) {
        _listener = callback;
    }

    private int CallFromReflect(Context cxt) {
        return MdidSdkHelper.InitSdk(cxt, true, this);
    }

    private int DirectCall(Context cxt) {
        return new MdidSdk().InitSdk(cxt, this);
    }
    @Override
    public void OnSupport(boolean isSupport, IdSupplier _supplier) {
        // A null supplier returns early, leaving both the support flag and the listener untouched.
        if (_supplier == null) {
            return;
        }
        BaseApplication.setIsSupportOaid(isSupport);
        String oaid = _supplier.getOAID();

        // The OAID is read before shutDown closes the supplier.
        _supplier.shutDown();
        if (_listener != null){
            _listener.OnIdsAvalid(oaid);
        }

    }
    public void getDeviceIds(Context cxt) {
        long startTime = System.currentTimeMillis();
        int errCode = CallFromReflect(cxt);
        long callSpendTime = System.currentTimeMillis() - startTime;
        // 以下初始化返回码均标记为不支持OAID
        if(errCode==1008612){
            BaseApplication.setIsSupportOaid(false,errCode);
        }else if(errCode==1008613){
            BaseApplication.setIsSupportOaid(false,errCode);
        }else if(errCode==1008611){
            BaseApplication.setIsSupportOaid(false,errCode);
        }else if(errCode==1008614){
            BaseApplication.setIsSupportOaid(false,errCode);
        }else if(errCode==1008615){
            BaseApplication.setIsSupportOaid(false,errCode);
        }


        Log.d(getClass().getSimpleName(), "return value: " + String.valueOf(errCode));
    }
    public interface AppIdsUpdater {
        void OnIdsAvalid(@NonNull String ids);
    }
}
