// Stand-in for the ChinaUMS pay result listener (implemented by the pay fragments): "0000" is paid.
package com.chinaums.pppay.unify;

public interface UnifyPayListener {
    void onResult(String resultCode, String resultInfo);
}
