// Stand-in for MSA's id listener (utils/MiitHelper): never called here, as no device id is supported.
package com.bun.miitmdid.core;

import com.bun.miitmdid.supplier.IdSupplier;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
