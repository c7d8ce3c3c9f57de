/*
 * Payment order response model, with snake_case field names that match the keys one for one. Each
 * field has a plain getter and setter, and all fields start null.
 */
package com.example.jc.a25xh.entity;

public class WxpayData {
    private String return_code;   //SUCCESS/FAIL此字段是通信标识，非交易标识，交易是否成功需要查看result_code来判断
    private String return_msg;    //返回信息，如非空，为错误原因签名失败参数格式校验错误
    private String device_info;        //微信支付分配的终端设备号，
    private String nonce_str;       //随机字符串，
    /**
     * Stored as received text; it is not recomputed or compared inside this class.
     */
    private String sign;            //签名，
    private String result_code;     //SUCCESS/FAIL
    private String err_code;        //错误代码，
    private String err_code_des;    //错误信息描述
    /**
     * No format is enforced; any String is accepted and returned as is.
     */
    private String trade_type;
    private String prepay_id;       //预支付交易会话标识，
    private String code_url;        //将该参数值生成二维码展示出来进行扫码支付
    /**
     * String, so it carries the digits exactly as supplied without numeric conversion or time zone
     * handling.
     */
    private String time_stamp; //时间戳

    public String getTime_stamp() {
        return time_stamp;
    }

    public void setTime_stamp(String time_stamp) {
        this.time_stamp = time_stamp;
    }

    public void setReturn_code(String return_code) {
        this.return_code = return_code;
    }

    public String getReturn_code() {
        return return_code;
    }

    public void setReturn_msg(String return_msg) {
        this.return_msg = return_msg;
    }

    public String getReturn_msg() {
        return return_msg;
    }

    public void setDevice_info(String device_info) {
        this.device_info = device_info;
    }

    public String getDevice_info() {
        return device_info;
    }

    public void setNonce_str(String nonce_str) {
        this.nonce_str = nonce_str;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getSign() {
        return sign;
    }

    public void setResult_code(String result_code) {
        this.result_code = result_code;
    }

    public String getResult_code() {
        return result_code;
    }

    public void setErr_code(String err_code) {
        this.err_code = err_code;
    }

    public String getErr_code() {
        return err_code;
    }

    public void setErr_code_des(String err_code_des) {
        this.err_code_des = err_code_des;
    }

    public String getErr_code_des() {
        return err_code_des;
    }

    public void setTrade_type(String trade_type) {
        this.trade_type = trade_type;
    }

    public String getTrade_type() {
        return trade_type;
    }

    public void setPrepay_id(String prepay_id) {
        this.prepay_id = prepay_id;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public void setCode_url(String code_url) {
        this.code_url = code_url;
    }

    public String getCode_url() {
        return code_url;
    }
}
