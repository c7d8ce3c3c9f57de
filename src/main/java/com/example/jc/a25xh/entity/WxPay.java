package com.example.jc.a25xh.entity;

/**
 * Reply of the prepay request; resultdata holds the fields the WeChat PayReq needs.
 */
public class WxPay {

    private WxpayData resultdata;

    public WxpayData getResultdata() {
        return resultdata;
    }

}
