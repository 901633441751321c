/*
 * Outcome callback for the base URL lookup: one call for success, one for failure.
 */
package com.sellalix.zhaobiao.launch;

public interface BaseUrlCheckListener {

    void onSuccess();

    void onFail();
}
