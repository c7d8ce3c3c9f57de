/*
 * Lets a user top up an account balance through WeChat Pay. initView shows the user name and
 * current balance and fills the amount field from the kebi extra, defaulting to 100, while the
 * minus and plus buttons move the amount in steps of 100. Pressing pay posts the amount and
 * student ID to a prepay service and shows a loading dialog while it runs. On success it stores
 * the amount and passes the returned prepay fields to weChatPay, which sends a PayReq through the
 * WeChat SDK handle registered in initView.
 */
package com.example.jc.a25xh.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.example.jc.a25xh.R;
import com.example.jc.a25xh.base.BaseActivity;
import com.example.jc.a25xh.entity.WxPay;
import com.example.jc.a25xh.entity.WxpayData;
import com.example.jc.a25xh.utils.SPUtils;
import com.example.jc.a25xh.utils.ToastUtils;
import com.example.jc.a25xh.utils.WeiboDialogUtils;
import com.example.jc.a25xh.widget.TitleBar;
import com.example.jc.a25xh.yunxin.im.config.AuthPreferences;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 账户充值
 */
public class PayCheckActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.pay_true)
    Button pay_true;
    @BindView(R.id.name_tv)
    TextView name_tv;
    @BindView(R.id.pic_tv)
    TextView pic_tv;
    @BindView(R.id.minus_btn)
    ImageButton minus_btn;
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.add_btn)
    ImageButton add_btn;

    /**
     * Created and registered in initView; weChatPay uses it, so a payment can only be sent after
     * initView has run.
     */
    private IWXAPI api;

    /**
     * One loading dialog, created in initView and then shown and dismissed around every prepay
     * request.
     */
    Dialog mWeiboDialog;

    Intent mIntent;

    @Override
    protected int getLayoutId() {
        return R.layout.pay_check_activity;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mTitleBar)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(true)
                .statusBarColor(R.color.white)
                .init();
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        mIntent = getIntent();

        // The handle is registered under the same app ID that weChatPay later puts into each
        // PayReq.
        api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("YOUR_WECHAT_APP_ID");

        name_tv.setText(AuthPreferences.getUserName());
        // Shows the stored balance followed by the yuan sign, so a balance of 50 displays as 50元.
        pic_tv.setText(AuthPreferences.getKeBi() + "元");

        mWeiboDialog = WeiboDialogUtils.createLoadingDialog(PayCheckActivity.this, "加载中...");

        // An absent kebi extra falls back to 100, so the field starts with a number.
        editText.setText(mIntent.getIntExtra("kebi",100)+"");
    }

    @Override
    protected void setListener() {
        mTitleBar.setText("账户充值");
        mTitleBar.setRightVisibilityHide(View.GONE);
        mTitleBar.setLiftTitleBarimg(ContextCompat.getDrawable(this, R.drawable.icon_lift_back));
        mTitleBar.setOnTitleBarClickListener(new TitleBar.TitleBarClickListener() {
            @Override
            public void Riggt() {

            }

            @Override
            public void Lift() {

                // finish only schedules the close, so editText is still attached when the keyboard
                // is hidden on the next line.
                finish();
                InputMethodManager imm = (InputMethodManager)
                        getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }

            @Override
            public void search() {

            }
        });
        pay_true.setOnClickListener(this);
        minus_btn.setOnClickListener(this);
        add_btn.setOnClickListener(this);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (editText.getText().toString().trim().indexOf("0") == 0) {
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 输入框清空时回填 0
                if (s.length() == 0) {
                    // Writing 0 fires afterTextChanged again, but the length is then 1, so the
                    // watcher does not set the text a second time.
                    editText.setText(0 + "");
                }

            }

        });

    }

    @Override
    protected void Request() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.minus_btn:
                // Subtracts 100 only while the amount is above 100, so 250 becomes 150 but 100 or
                // less stays unchanged.
                if (Integer.parseInt(editText.getText().toString()) > 100) {
                    editText.setText((Integer.parseInt(editText.getText().toString()) - 100) + "");
                }

                break;
            case R.id.add_btn:
                // The limit is tested before adding, so 99900 still passes and becomes 100000.
                if (Integer.parseInt(editText.getText().toString()) < 99999) {
                    editText.setText((Integer.parseInt(editText.getText().toString()) + 100) + "");
                }

                break;
            case R.id.pay_true:
                // A zero amount, which the empty-field watcher can produce, is rejected with a
                // toast before any network call.
                if(Integer.parseInt(editText.getText().toString())==0){
                    ToastUtils.showShort("充值金额必须大于0元");
                }else {
                    OkGo.<String>post("http://pay.example:8001/WeiXinPay/AppPrePay")
                            .params("price", editText.getText().toString())
                            .params("userid", AuthPreferences.getStudentID())
                            .params("body", "余额充值")
                            .execute(new StringCallback() {
                                @Override
                                public void onStart(Request<String, ? extends Request> request) {
                                    super.onStart(request);
                                    // The dialog is not shown once the activity is finishing.
                                    if (!isFinishing()) {
                                        mWeiboDialog.show();
                                    }
                                }

                                @Override
                                public void onFinish() {
                                    super.onFinish();
                                    // Dismissing in onFinish closes the dialog after both success
                                    // and failure.
                                    mWeiboDialog.dismiss();
                                }

                                @Override
                                public void onSuccess(Response<String> response) {
                                    Logger.json(response.body());
                                    // The amount is read from editText when the response arrives,
                                    // not when pay was pressed, and saved under Rechargekebi.
                                    SPUtils.saveString("Rechargekebi", editText.getText().toString());
                                    // The response must carry resultdata with the prepay ID,
                                    // nonce, timestamp and sign that weChatPay copies into the
                                    // request.
                                    WxPay wxPay = new Gson().fromJson(response.body(), WxPay.class);
                                    weChatPay(wxPay.getResultdata());
                                }

                            });
                }
                break;
        }
    }

    /**
     * Combines the app ID and partner ID constants with the server-signed prepay fields into one
     * PayReq, then sendReq hands it to the WeChat app.
     */
    private void weChatPay(WxpayData resultdata) {
        PayReq request = new PayReq();
        //应用 id
        request.appId = "YOUR_WECHAT_APP_ID";
        //商户号
        request.partnerId = "YOUR_WECHAT_PARTNER_ID";
        //预支付 id
        request.prepayId = resultdata.getPrepay_id();
        //固定值
        request.packageValue = "Sign=WXPay";
        //随机字符串
        request.nonceStr = resultdata.getNonce_str();
        //时间戳
        request.timeStamp = resultdata.getTime_stamp();
        //签名
        request.sign = resultdata.getSign();

        api.sendReq(request);
    }


}
