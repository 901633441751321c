// Stand-in for MSA's id supplier (utils/MiitHelper): never handed out here, as no device id is supported.
package com.bun.miitmdid.supplier;

public interface IdSupplier {
    String getOAID();

    void shutDown();
}
