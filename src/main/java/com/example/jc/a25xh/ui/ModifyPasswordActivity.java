/*
 * Screen where the signed-in student changes their password. Submit_btn reports clicks to the
 * activity's own onClick. That method checks the three fields in a fixed order and shows one toast
 * for the first failed check. The old, new and confirm fields must each be non-empty, and the new
 * and confirm values must match. Only when every check passes does it post the old and new
 * passwords, with the student id from AuthPreferences, to StudentManage.ashx. The reply is parsed
 * into StringData: a result of 1 shows the server's message and closes the screen, and any other
 * result shows the message and keeps the screen open.
 */
package com.example.jc.a25xh.ui;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.example.jc.a25xh.R;
import com.example.jc.a25xh.base.BaseActivity;
import com.example.jc.a25xh.config.Urls;
import com.example.jc.a25xh.entity.StringData;
import com.example.jc.a25xh.utils.ToastUtils;
import com.example.jc.a25xh.widget.TitleBar;
import com.example.jc.a25xh.yunxin.im.config.AuthPreferences;
import com.example.jc.a25xh.yunxin.im.ui.widget.ClearableEditTextWithIcon;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class ModifyPasswordActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.old_passwprd_ew)
    ClearableEditTextWithIcon old_passwprd_ew;
    @BindView(R.id.new_passwprd_ew)
    ClearableEditTextWithIcon new_passwprd_ew;
    @BindView(R.id.confirm_passwprd_ew)
    ClearableEditTextWithIcon confirm_passwprd_ew;
    @BindView(R.id.Submit_btn)
    Button Submit_btn;


    @Override
    protected int getLayoutId() {
        return R.layout.modify_password_activity;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Pads for the title bar and asks for dark status-bar text, with 0.2f as the fallback
        // status-bar alpha. keyboardEnable(true) lets the soft keyboard push the layout up so the
        // password fields stay visible while typing.
        mImmersionBar.titleBar(titleBar).statusBarDarkFont(true, 0.2f).keyboardEnable(true).statusBarColor(R.color.white).init();

    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        titleBar.setText("修改密码");
        titleBar.setRightVisibilityHide(View.GONE);
        titleBar.setLiftTitleBarimg(ContextCompat.getDrawable(this, R.drawable.icon_lift_back));
    }

    @Override
    protected void setListener() {
        // Only the left-hand (back) callback does anything; the other two are left empty.
        titleBar.setOnTitleBarClickListener(new TitleBar.TitleBarClickListener() {
            @Override
            public void Riggt() {

            }

            @Override
            public void Lift() {
                finish();
            }

            @Override
            public void search() {

            }
        });
        // The activity itself is the listener, so taps arrive in onClick below.
        Submit_btn.setOnClickListener(this);
    }

    @Override
    protected void Request() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.Submit_btn:
                // A check against "" only: a field holding just spaces counts as filled and is
                // sent as it is.
                if (old_passwprd_ew.getText().toString().equals("")) {
                    ToastUtils.showShort("密码不能为空");
                } else if (new_passwprd_ew.getText().toString().equals("")) {
                    ToastUtils.showShort("密码不能为空");
                } else if (confirm_passwprd_ew.getText().toString().equals("")) {
                    ToastUtils.showShort("密码不能为空");
                } else if (!new_passwprd_ew.getText().toString().equals(confirm_passwprd_ew.getText().toString())) {
                    ToastUtils.showShort("两次输入密码不一样");
                } else {
                    // Runs only when all four checks above pass.
                    OkGo.<String>post(Urls.URL + "StudentManage.ashx")
                            .tag(this)
                            .params("action", "UpdatePass")
                            .params("oldPass",old_passwprd_ew.getText().toString())
                            .params("newPass",new_passwprd_ew.getText().toString())
                            .params("UserId", AuthPreferences.getStudentID())
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    Gson gson = new Gson();
                                    StringData stringData = gson.fromJson(response.body(), StringData.class);
                                    // For example, a reply with result 1 shows its data text and
                                    // finishes the screen; a result of 0 shows the text and leaves
                                    // the fields as typed so the user can retry.
                                    if (stringData.getResult() == 1) {
                                        ToastUtils.showShort(stringData.getData());
                                        finish();
                                    } else {
                                        ToastUtils.showShort(stringData.getData());
                                    }
                                }
                            });

                }
                break;
            default:

                break;
        }
    }
}
