// Stand-in for the ChinaUMS unified pay request (user/fragment/PayVipFragment1/2, WebDataShoppFragment): the
// channel and the order data from the app's server.
package com.chinaums.pppay.unify;

public class UnifyPayRequest {
    public String payChannel;
    public String payData;
}
