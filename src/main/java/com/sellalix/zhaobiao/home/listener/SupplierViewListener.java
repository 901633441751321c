/*
 * Callbacks a supplier status card uses to report its two button taps: apply and edit.
 */
package com.sellalix.zhaobiao.home.listener;

public interface SupplierViewListener {

    void supplierApplication();

    void supplierEdit();

}
