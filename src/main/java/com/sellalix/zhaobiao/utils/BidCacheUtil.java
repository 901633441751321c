/*
 * Keeps a process-wide, in-memory set of announcement IDs that have been marked as read. putBidID
 * records an ID, isRead checks for it, and onDestroy empties the set. Because the map is static,
 * entries outlive any single screen until onDestroy is called.
 */
package com.sellalix.zhaobiao.utils;

import java.util.HashMap;

/**
 * 类名：BidCacheUtil <br>
 * 类描述：采购公告缓存工具<br>
 **/
public class BidCacheUtil {
    private static HashMap<String, String> singlePurchaseIDs = new HashMap<>();

    /**
     * A null ID always counts as unread. Any other ID counts as read once it has been put, until
     * the map is cleared.
     */
    public static boolean isRead(String Id) {
        if (Id == null) {
            return false;
        }
        if (singlePurchaseIDs.get(Id) != null) {
            return true;
        }
        return false;
    }

    public static void onDestroy() {

        singlePurchaseIDs.clear();
    }


    public static void putBidID(String singlePurchaseID) {
        singlePurchaseIDs.put(singlePurchaseID, singlePurchaseID);
    }
}
