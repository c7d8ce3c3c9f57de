/*
 * Collects a new user's name, age, gender and grade, registers them with the server, then signs
 * the user in and closes the sign-up screens. The account number, password and user code arrive as
 * Intent extras. onClick checks the fields and posts a Regiest object as JSON with the RegiestNew
 * action. A Result of 1 calls login, which posts the account and password with the Login action. A
 * Result of "2" there starts a NIM AuthService login with the returned HrefName and HrefToken.
 * Only after that succeeds does saveLoginInfo store the user and the three screens close.
 */
package com.example.jc.a25xh.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.jc.a25xh.Adapter.PopupWindowAdapter;
import com.example.jc.a25xh.R;
import com.example.jc.a25xh.base.BaseActivity;
import com.example.jc.a25xh.config.Urls;
import com.example.jc.a25xh.entity.BaseEntity;
import com.example.jc.a25xh.entity.Login;
import com.example.jc.a25xh.entity.Regiest;
import com.example.jc.a25xh.entity.StringData;
import com.example.jc.a25xh.utils.ActivityUtils;
import com.example.jc.a25xh.utils.ToastUtils;
import com.example.jc.a25xh.widget.TitleBar;
import com.example.jc.a25xh.yunxin.DemoCache;
import com.example.jc.a25xh.yunxin.im.activity.LoginActivity;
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
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CompleteInformationActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.name_cetw)
    ClearableEditTextWithIcon name_cetw;
    @BindView(R.id.age_cetw)
    ClearableEditTextWithIcon age_cetw;
    @BindView(R.id.Regiest_btn)
    Button Regiest_btn;
    @BindView(R.id.selectGrade_tv)
    TextView selectGrade_tv;
    @BindView(R.id.sex_rg)
    RadioGroup sex_rg;
    @Override
    protected int getLayoutId() {
        return R.layout.complete_information_activity;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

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
    /**
     * Created anew each time ShowPopWin opens the grade list; the list's item click dismisses it.
     */
    PopupWindow mPopWindow;
    /**
     * mIntent holds the AccountNumber, PassWord and UserCode extras read by onClick and login;
     * regiest is filled and sent on each register tap that passes the checks.
     */
    Intent mIntent;
    Regiest regiest;
    @Override
    protected void initView() {

        mIntent=getIntent();
        regiest=new Regiest();
        // Looks the title bar up again by ID and assigns it to the bound field, then sets its
        // text, back icon and listener.
        titleBar=(TitleBar)findViewById(R.id.titleBar);
        titleBar.setText("完善信息");
        titleBar.setLiftTitleBarimg(ContextCompat.getDrawable(this, R.drawable.icon_lift_back));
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

        sex_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Gender takes the visible text of the checked button, and that text is what gets
                // sent as the gender.
                RadioButton radioButton =(RadioButton)findViewById(checkedId);

                Gender = radioButton.getText().toString();
            }
        });
        // The listener is set first, so checking the first button runs it when the selection
        // changes, filling Gender with no tap.
        RadioButton mRadioButton = (RadioButton) sex_rg.getChildAt(0);
        mRadioButton.setChecked(true);

    }
    @Override
    protected void setListener() {
        // The activity is the click listener for both views, and onClick tells them apart by ID.
        selectGrade_tv.setOnClickListener(this);
        Regiest_btn.setOnClickListener(this);
        // One watcher on both fields keeps the register button disabled while either field is
        // empty.
        name_cetw.addTextChangedListener(textWatcher);
        age_cetw.addTextChangedListener(textWatcher);
    }
    /**
     * Null until the radio group reports a checked button.
     */
    String Gender;
    @Override
    protected void Request() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.selectGrade_tv:
                ShowPopWin(this);
                break;
            case R.id.Regiest_btn:
                // The checks run in order and stop at the first failure: empty name, empty age,
                // then a grade label still equal to the fixed text compared here, which only a
                // pick from the grade list replaces.
                if (name_cetw.getText().toString().equals("")){
                    ToastUtils.showShort("姓名不能为空");
                }else if (age_cetw.getText().toString().equals("")){
                    ToastUtils.showShort("年龄不能为空");
                }else if (selectGrade_tv.getText().toString().equals("请选择你的年级")){
                    ToastUtils.showShort("请选择年级");
                }else {
                    // AccountNumber serves as both account and phone. The level, teacher, class
                    // card and remark fields go out empty, and the photo is a fixed default path.
                    regiest.setAccountNumber(mIntent.getStringExtra("AccountNumber"));
                    regiest.setPhone(mIntent.getStringExtra("AccountNumber"));
                    regiest.setPassWord(mIntent.getStringExtra("PassWord"));
                    regiest.setName(name_cetw.getText().toString());
                    regiest.setAge(age_cetw.getText().toString());
                    regiest.setGender(Gender);
                    regiest.setGrade(selectGrade_tv.getText().toString());
                    regiest.setStudentLevelID("");
                    regiest.setTeacherID("");
                    regiest.setSyncClassCardID("");
                    regiest.setRemark("");
                    regiest.setPhoto("/_data/avatar/0_l.jpg");

                    final Gson gson=new Gson();

                    // Gson writes every Regiest field, the empty strings included, into the
                    // UserInfo JSON.
                    String json = gson.toJson(regiest);
                    // Sends the serialized Regiest as UserInfo together with the UserCode extra.
                    OkGo.<String>post(Urls.URL+"StudentManage.ashx")
                            .tag(this)
                            .params("action","RegiestNew")
                            .params("UserCode",mIntent.getStringExtra("UserCode"))
                            .params("UserInfo",json)
                            .params("ForumName","")
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    StringData mU = gson.fromJson(response.body(), StringData.class);
                                  // A Result of 1 starts login; the Data text is shown as a toast
                                  // whatever the result.
                                  if (mU.getResult()==1){
                                      login();
                                  }
                                    ToastUtils.showShort(mU.getData());
                                }
                            });
                }

                break;
        }
    }
    //弹出年级单选框
    private String[] constellations = {"全部", "七年级", "八年级", "九年级", "高一", "高二", "高三"};
    PopupWindowAdapter mPopupWindowAdapter ;
    /**
     * Builds a fresh popup on each call: a focusable, content-sized window listing the seven grade
     * labels, shown below the grade text.
     */
    public void ShowPopWin(View.OnClickListener listener) {
        View contentView = getLayoutInflater().inflate(R.layout.popwin_grade, null);
        mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setContentView(contentView);
        RecyclerView mRecyclerView=(RecyclerView)contentView.findViewById(R.id.RecyclerView);

        List<String> userList = new ArrayList<>();
        // The labels are copied into a new list, so the adapter does not change constellations.
        Collections.addAll(userList, constellations);


        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setHasFixedSize(true);
        mPopupWindowAdapter=new PopupWindowAdapter(R.layout.item_popwin,null);
        mRecyclerView.setAdapter(mPopupWindowAdapter);
        mPopupWindowAdapter.setNewData(userList);
        // A tap writes the chosen label into the grade text and closes the popup. Any of the seven
        // entries, the first included, then passes the grade check in onClick.
        mPopupWindowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectGrade_tv.setText(adapter.getData().get(position).toString());
                mPopWindow.dismiss();

            }
        });


        // 设置动画效果
        mPopWindow.setAnimationStyle(R.style.PopWindowAnimStyle);
        mPopWindow.setBackgroundDrawable(new ColorDrawable(0));

        // Anchors the popup directly under the grade text, with no offset.
        mPopWindow.showAsDropDown(selectGrade_tv,0,0);

    }
    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after either field changes. Example: name "A" with an empty age keeps the
            // button disabled in mask_color; typing "9" into age enables it in tabText.
            if (name_cetw.getText().toString().equals("")||age_cetw.getText().toString().equals("")){
                Regiest_btn.setEnabled(false);
                Regiest_btn.setBackgroundColor(getResources().getColor(R.color.mask_color));
            }else {
                Regiest_btn.setBackgroundColor(getResources().getColor(R.color.tabText));
                Regiest_btn.setEnabled(true);
            }
        }
    };
    /**
     * Set when the NIM login starts; onLoginDone clears it, so the cancel handler has nothing to
     * abort after the login ends.
     */
    private AbortableFuture<LoginInfo> loginRequest;
    private void login(){
        // The dialog can be cancelled; cancelling aborts only while loginRequest is set, that is,
        // while the NIM login is pending.
        DialogMaker.showProgressDialog(this, null, getString(R.string.logining), true, new DialogInterface.OnCancelListener() {

            @Override

            public void onCancel(DialogInterface dialog) {

                if (loginRequest != null) {

                    loginRequest.abort();

                    onLoginDone();

                }

            }

        }).setCanceledOnTouchOutside(false);
        final Gson gson=new Gson();
        BaseEntity baseEntity=new BaseEntity();
        baseEntity.setAccountNumber(mIntent.getStringExtra("AccountNumber"));
        baseEntity.setPassWord(mIntent.getStringExtra("PassWord"));
        String  json=gson.toJson(baseEntity);
        // Posts the Intent's account and password with an empty UserCode.
        OkGo.<String>post(Urls.URL+"StudentManage.ashx")
                .tag(this)
                .params("action","Login")
                .params("UserInfo",gson.toJson(baseEntity))
                .params("UserCode","")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // Result and Data are read from the raw JSON before the full Login
                            // parse, so failure replies do not need to match Login.
                            JSONObject jsonObject = new JSONObject(response.body());
                            // Success here is the string "2", unlike the 1 that the register step
                            // checks. A missing Result throws JSONException, which the catch
                            // handles.
                            if (jsonObject.getString("Result").equals("2")){
                                final Login login = gson.fromJson(response.body(), Login.class);
                                // Only the first Data entry is used; its HrefName and HrefToken
                                // are the NIM account and token.
                                loginRequest = NIMClient.getService(AuthService.class).login(new LoginInfo(login.getData().get(0).getHrefName(), login.getData().get(0).getHrefToken()));
                                loginRequest.setCallback(new RequestCallback<LoginInfo>() {
                                    @Override
                                    public void onSuccess(LoginInfo param) {
                                        onLoginDone();
                                        DemoCache.setAccount(login.getData().get(0).getHrefName());
                                        // Stores the first entry's account, token, name, student
                                        // ID, KebiCount, photo, account number and user ID. The
                                        // stored student ID is what ClasssCAcivity sends as
                                        // UserId.
                                        saveLoginInfo(login.getData().get(0).getHrefName(), login.getData().get(0).getHrefToken(),login.getData().get(0).getName(),login.getData().get(0).getStudentID(),login.getData().get(0).getKebiCount(),login.getData().get(0).getPhoto(),login.getData().get(0).getAccountNumber(),login.getData().get(0).getUserid());
                                        NIMClient.toggleNotification(UserPreferences.getNotificationToggle());
                                        // 更新配置项
                                        NIMClient.updateStatusBarNotificationConfig(UserPreferences.getStatusConfig());
                                        // Closes the login and registration screens through their
                                        // static instance fields, then this screen.
                                        ActivityUtils.finishActivity(LoginActivity.instance);
                                        ActivityUtils.finishActivity(RegistrationActivity.instance);
                                        ActivityUtils.finishActivity(CompleteInformationActivity.this);

                                    }

                                    @Override
                                    public void onFailed(int code) {
                                        onLoginDone();
                                        // Codes 302 and 404 show the generic login_failed text;
                                        // any other code appears in the message.
                                        if (code == 302 || code == 404) {
                                            Toast.makeText(CompleteInformationActivity.this, R.string.login_failed, Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(CompleteInformationActivity.this, "登录失败: " + code, Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                    @Override
                                    public void onException(Throwable exception) {
                                        // An exception only closes the dialog and shows no toast.
                                        onLoginDone();
                                    }
                                });
                            }else {
                                onLoginDone();
                                // Any Result other than "2" shows the server's Data text.
                                ToastUtils.showShort(jsonObject.getString("Data"));
                            }
                        } catch (JSONException e) {
                            // A reply that is not JSON is printed and ends the login.
                            e.printStackTrace();
                            onLoginDone();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed HTTP request closes the dialog and shows login_failed.
                        onLoginDone();
                        Toast.makeText(CompleteInformationActivity.this, R.string.login_failed, Toast.LENGTH_SHORT).show();
                    }
                });

    }
    /**
     * Called by each outcome handler in login. It drops the future, so a later cancel cannot abort
     * a finished login, and it closes the progress dialog.
     */
    private void onLoginDone() {

        loginRequest = null;

        DialogMaker.dismissProgressDialog();

    }

    /**
     * Writes each value to AuthPreferences in turn. account and token are the NIM credentials,
     * while myAccount is the account number the server returned.
     */
    private void saveLoginInfo(final String account, final String token,final String name,final String id,final int kebi,final  String photo,final String myAccount,final String userId) {
        AuthPreferences.saveUserAccount(account);
        AuthPreferences.saveUserToken(token);
        AuthPreferences.saveUserName(name);
        AuthPreferences.saveStudentID(id);
        AuthPreferences.saveKeBi(kebi);
        AuthPreferences.savePhoto(photo);
        AuthPreferences.saveMyAccount(myAccount);
        AuthPreferences.saveMyUserMyId(userId);
        Logger.i(AuthPreferences.getStudentID());
    }
}
