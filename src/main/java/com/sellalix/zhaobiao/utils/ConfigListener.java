/*
 * Callbacks for the login page. ConfigUtils calls onOtherLogin when its alternate-login text is
 * tapped.
 */
package com.sellalix.zhaobiao.utils;

public interface ConfigListener {
    void onBack();

    void success();

    void onOtherLogin();
}
