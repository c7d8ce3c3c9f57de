/*
 * Signs a student in through two steps. onClick checks that both fields are filled and calls
 * login, which shows a progress dialog and posts the credentials to the student service; a Result
 * of "2" hands the first entry of the reply's data to loginIm, which signs in to NIM with it. Only
 * when NIM accepts does the account data go to AuthPreferences and DemoCache. Each end of the
 * chain, success or failure, calls onLoginDone, which drops the pending NIM request and closes the
 * dialog.
 */
package com.example.jc.a25xh.yunxin.im.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.example.jc.a25xh.R;
import com.example.jc.a25xh.base.BaseActivity;
import com.example.jc.a25xh.config.Urls;
import com.example.jc.a25xh.entity.BaseEntity;
import com.example.jc.a25xh.entity.Login;
import com.example.jc.a25xh.entity.LoginData;
import com.example.jc.a25xh.ui.ForgotPasswordActivity;
import com.example.jc.a25xh.ui.LogInCompleteInformationActivity;
import com.example.jc.a25xh.ui.RegistrationActivity;
import com.example.jc.a25xh.utils.ToastUtils;
import com.example.jc.a25xh.widget.TitleBar;
import com.example.jc.a25xh.yunxin.DemoCache;
import com.example.jc.a25xh.yunxin.im.config.AuthPreferences;
import com.example.jc.a25xh.yunxin.im.config.UserPreferences;
import com.example.jc.a25xh.yunxin.im.ui.dialog.DialogMaker;
import com.example.jc.a25xh.yunxin.im.ui.widget.ClearableEditTextWithIcon;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Phone and password login, opened for result with request code 10. On success the session is
 * stored in AuthPreferences and the result is 8; back leaves result 0. Also the entry to
 * registration and password reset.
 */
public class LoginActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.login_phone_cetw)
    ClearableEditTextWithIcon login_phone_cetw;
    @BindView(R.id.login_password_cetw)
    ClearableEditTextWithIcon login_password_cetw;
    @BindView(R.id.login_btn)
    Button login_btn;
    @BindView(R.id.register_tv)
    TextView register_tv;
    @BindView(R.id.forgetPassword_tv)
    TextView forgetPassword_tv;

    /**
     * Closed from CompleteInformationActivity when a new registration has logged in.
     */
    public static LoginActivity instance = null;

    @Override
    protected int getLayoutId() {
        return R.layout.login_activity;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(titleBar)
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
        instance = this;
        titleBar.setText("登录");
        titleBar.setLiftTitleBarimg(ContextCompat.getDrawable(this, R.drawable.icon_lift_back));
        titleBar.setOnTitleBarClickListener(new TitleBar.TitleBarClickListener() {
            @Override
            public void Riggt() {

            }

            @Override
            public void Lift() {
                // Goes through the overridden finish(), so the result code follows the stored
                // StudentID.
                finish();
            }

            @Override
            public void search() {

            }
        });
    }

    @Override
    protected void setListener() {
        login_btn.setOnClickListener(this);
        register_tv.setOnClickListener(this);
        forgetPassword_tv.setOnClickListener(this);
    }

    @Override
    protected void Request() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_btn:
                // The phone is trimmed and the password is not: a phone of only spaces counts as
                // empty, but spaces in a password are sent as typed.
                String phone = login_phone_cetw.getText().toString().trim();
                String password = login_password_cetw.getText().toString();
                if (phone.equals("")) {
                    ToastUtils.showShort("手机号不能为空");
                } else if (password.equals("")) {
                    ToastUtils.showShort("密码不能为空");
                } else {
                    login(phone, password);
                }
                break;
            case R.id.register_tv:
                startActivity(new Intent(this, RegistrationActivity.class));
                break;
            case R.id.forgetPassword_tv:
                startActivity(new Intent(this, ForgotPasswordActivity.class));
                break;
        }
    }

    /**
     * CompleteInformationActivity also closes this screen once a new registration has logged in;
     * a stored StudentID then reports the login to the caller with result 8.
     */
    @Override
    public void finish() {
        // getStudentID yields "" rather than null when nothing is stored, so equals here never
        // throws; an id saved by an earlier login also gives 8.
        if (!AuthPreferences.getStudentID().equals("")) {
            setResult(8);
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A newer LoginActivity may already have replaced instance; it is cleared only while it
        // still points here, so an older screen's destroy does not erase the newer one.
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Pending NIM login; null when none is running.
     */
    private AbortableFuture<LoginInfo> loginRequest;

    /**
     * Same request and checks as CompleteInformationActivity.login(): Result "2" is success,
     * anything else shows the server's Data text.
     */
    private void login(String phone, String password) {
        // Back cancels the dialog and, if the NIM step is pending, aborts it; touches outside the
        // dialog are ignored.
        DialogMaker.showProgressDialog(this, null, getString(R.string.logining), true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (loginRequest != null) {
                    loginRequest.abort();
                    onLoginDone();
                }
            }
        }).setCanceledOnTouchOutside(false);
        final Gson gson = new Gson();
        BaseEntity baseEntity = new BaseEntity();
        baseEntity.setAccountNumber(phone);
        baseEntity.setPassWord(password);
        // tag(this) lets OkGo cancel requests by this activity. UserInfo is the JSON of a
        // BaseEntity carrying the phone as account number and the password; UserCode is sent
        // empty.
        OkGo.<String>post(Urls.URL + "StudentManage.ashx")
                .tag(this)
                .params("action", "Login")
                .params("UserInfo", gson.toJson(baseEntity))
                .params("UserCode", "")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // The body is first read as a plain JSONObject only to check Result;
                            // org.json's getString coerces a number, so 2 and "2" both pass, and a
                            // missing key throws JSONException, handled below.
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.getString("Result").equals("2")) {
                                Login login = gson.fromJson(response.body(), Login.class);
                                // Data is a list here, and only its first entry is used.
                                loginIm(login.getData().get(0));
                            } else {
                                onLoginDone();
                                ToastUtils.showShort(jsonObject.getString("Data"));
                            }
                        } catch (JSONException e) {
                            // A body that is not JSON, or lacks a field read here, closes the
                            // dialog with no message to the user.
                            onLoginDone();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Network or HTTP errors close the dialog and show a generic failure
                        // toast.
                        onLoginDone();
                        Toast.makeText(LoginActivity.this, R.string.login_failed, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Signs in to NIM with the reply's HrefName and HrefToken; only then is the session stored.
     */
    private void loginIm(final LoginData data) {
        // Kept in a field so the dialog's cancel listener can abort it.
        loginRequest = NIMClient.getService(AuthService.class).login(new LoginInfo(data.getHrefName(), data.getHrefToken()));
        loginRequest.setCallback(new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                // The dialog closes before anything is saved.
                onLoginDone();
                DemoCache.setAccount(data.getHrefName());
                AuthPreferences.saveUserAccount(data.getHrefName());
                AuthPreferences.saveUserToken(data.getHrefToken());
                AuthPreferences.saveUserName(data.getName());
                // The StudentID saved here is what finish() and callers check to tell a logged-in
                // user.
                AuthPreferences.saveStudentID(data.getStudentID());
                AuthPreferences.saveKeBi(data.getKebiCount());
                AuthPreferences.savePhoto(data.getPhoto());
                AuthPreferences.saveMyAccount(data.getAccountNumber());
                AuthPreferences.saveMyUserMyId(data.getUserid());
                // MainActivity shows this text once in its gift popup.
                AuthPreferences.saveMyUserLive(data.getWelcomeWord());
                // Applies the stored IM notification settings to the fresh session.
                NIMClient.toggleNotification(UserPreferences.getNotificationToggle());
                NIMClient.updateStatusBarNotificationConfig(UserPreferences.getStatusConfig());
                // A guest account must complete its profile first; that screen cannot be left
                // with back and finishes itself once the server accepts the data.
                if (data.getName() != null && data.getName().startsWith("游客")) {
                    // Started before this screen finishes, so the profile screen is what shows
                    // next.
                    startActivity(new Intent(LoginActivity.this, LogInCompleteInformationActivity.class));
                }
                // finish() would also set 8 now that StudentID is saved; setting it here does not
                // depend on that.
                setResult(8);
                finish();
            }

            @Override
            public void onFailed(int code) {
                onLoginDone();
                // 302 and 404 get the generic failure text; any other code is shown, e.g. 415
                // gives "登录失败: 415".
                if (code == 302 || code == 404) {
                    Toast.makeText(LoginActivity.this, R.string.login_failed, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(LoginActivity.this, "登录失败: " + code, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onException(Throwable exception) {
                // An exception closes the dialog without telling the user.
                onLoginDone();
            }
        });
    }

    private void onLoginDone() {
        // With the field null, the cancel listener sees no pending request.
        loginRequest = null;
        DialogMaker.dismissProgressDialog();
    }
}
