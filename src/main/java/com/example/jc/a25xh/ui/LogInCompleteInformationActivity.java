/*
 * Profile-completion screen that collects a name, age, gender and grade, then posts them as an
 * UpdateUserInfo_MobileNew action. A text watcher enables the submit button only while both the
 * name and the age are filled, and a popup list writes the chosen grade into selectGrade_tv. The
 * radio group listener keeps Gender in step with the checked button. On submit, onClick validates
 * the fields in order and sends the request; a result of 1 saves the name, sets result code 8 and
 * finishes. The back key is consumed and the title bar's left button is hidden, so a successful
 * submit is the only path out shown here.
 */
package com.example.jc.a25xh.ui;

import android.app.ActionBar;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.jc.a25xh.Adapter.PopupWindowAdapter;
import com.example.jc.a25xh.R;
import com.example.jc.a25xh.base.BaseActivity;
import com.example.jc.a25xh.config.Urls;
import com.example.jc.a25xh.entity.Regiest;
import com.example.jc.a25xh.entity.StringData;
import com.example.jc.a25xh.utils.ToastUtils;
import com.example.jc.a25xh.widget.TitleBar;
import com.example.jc.a25xh.yunxin.im.config.AuthPreferences;
import com.example.jc.a25xh.yunxin.im.ui.dialog.DialogMaker;
import com.example.jc.a25xh.yunxin.im.ui.widget.ClearableEditTextWithIcon;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LogInCompleteInformationActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.selectGrade_tv)
    TextView selectGrade_tv;
    @BindView(R.id.sex_rg)
    RadioGroup sex_rg;
    /**
     * Filled by the radio group listener; initView checks the first button after adding the
     * listener, so this holds a value before any submit.
     */
    String Gender;
    @BindView(R.id.Regiest_btn)
    Button Regiest_btn;
    @BindView(R.id.name_cetw)
    ClearableEditTextWithIcon name_cetw;
    @BindView(R.id.age_cetw)
    ClearableEditTextWithIcon age_cetw;

    @Override
    protected int getLayoutId() {
        return R.layout.login_complete_information_activity;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(titleBar)
                .statusBarDarkFont(true, 0.2f)//原理：如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，如果当前设备不支持状态栏字体变色，会使当前状态栏加上透明度，否则不执行透明度
                .keyboardEnable(true)
                .statusBarColor(R.color.white)//这里主要是针对不支持状态栏字体颜色切换的设备
                .init();

    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }

    Regiest regiest;

    @Override
    protected void initView() {
        regiest = new Regiest();
        titleBar = (TitleBar) findViewById(R.id.titleBar);
        titleBar.setText("完善信息");
        titleBar.setLiftVisibilityHide(View.GONE);
        titleBar.setLiftTitleBarimg(ContextCompat.getDrawable(this, R.drawable.icon_lift_back));

        // The listener is added before the first button is checked, so that first check already
        // fires it and sets Gender from the button's label.
        sex_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                RadioButton radioButton = (RadioButton) findViewById(checkedId);
                Gender = radioButton.getText().toString();
            }
        });
        ((RadioButton) sex_rg.getChildAt(0)).setChecked(true);

    }

    @Override
    protected void setListener() {
        // The activity is the click listener for both views, and onClick dispatches on the view
        // ID.
        selectGrade_tv.setOnClickListener(this);
        Regiest_btn.setOnClickListener(this);

        // Both fields share one watcher, so editing either one re-checks the pair.
        name_cetw.addTextChangedListener(textWatcher);
        age_cetw.addTextChangedListener(textWatcher);

    }

    @Override
    protected void Request() {

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.selectGrade_tv:
                ShowPopWin(this);
                break;
            case R.id.Regiest_btn:

                // Checks run in order: empty name, name starting with "游客", empty age, grade still
                // showing its placeholder. The first failure shows a toast and returns without
                // sending anything.
                if (name_cetw.getText().toString().equals("")) {
                    ToastUtils.showShort("姓名不能为空");
                    return;
                }
                // The length guard keeps substring(0, 2) in range; "游客小明" is rejected, while "小游客"
                // passes because only the first two characters are compared.
                if (name_cetw.getText().length() >= 2) {
                    try {
                        if (name_cetw.getText().toString().substring(0, 2).equals("游客")) {
                            ToastUtils.showShort("名字前两字不能包含游客");
                            return;
                        }
                    } catch (Exception e) {

                    }
                }
                if (age_cetw.getText().toString().equals("")) {
                    ToastUtils.showShort("年龄不能为空");
                    return;
                }
                // The grade counts as unselected only while the label equals this exact
                // placeholder text; any text written by the popup passes.
                if (selectGrade_tv.getText().toString().equals("请选择你的年级")) {
                    ToastUtils.showShort("请选择年级");
                    return;
                }
                final Gson gson = new Gson();
                gson.toJson(regiest);
                Logger.i(AuthPreferences.getMyAccount());
                // The grade is sent as the visible label text, for example "高一", and Gender as the
                // checked radio button's label.
                OkGo.<String>post(Urls.URL + "MobileManage.ashx")//
                        .tag(this)//
                        .params("action", "UpdateUserInfo_MobileNew")//

                        .params("StudentID", AuthPreferences.getStudentID())//
                        .params("NickName", name_cetw.getText().toString())//
                        .params("Age", age_cetw.getText().toString())//
                        .params("gender", Gender)//
                        .params("grade", selectGrade_tv.getText().toString())//
                        .params("UserId", AuthPreferences.getMyUserMyId())//
                        .params("AccountNumber", AuthPreferences.getMyAccount())
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                Logger.i(response.body());
                                StringData stringData = gson.fromJson(response.body(), StringData.class);
                                // Only a result of 1 counts as success; in both branches the
                                // server's data string is shown as a toast.
                                if (stringData.getResult() == 1) {
                                    ToastUtils.showShort(stringData.getData());
                                    AuthPreferences.saveUserName(name_cetw.getText().toString());
                                    // Result code 8 tells the calling activity that the profile
                                    // was saved.
                                    setResult(8);
                                    finish();
                                } else
                                    ToastUtils.showShort(stringData.getData());
                            }
                        });
                break;
            default:
                break;
        }
    }

    /**
     * Grade labels shown in the popup, in display order; the first entry is "全部".
     */
    private String[] constellations = {"全部", "七年级", "八年级", "九年级", "高一", "高二", "高三"};

    PopupWindow mPopWindow;
    PopupWindowAdapter mPopupWindowAdapter;

    /**
     * Builds a new popup each time it is called; the fourth constructor argument makes it
     * focusable.
     */
    public void ShowPopWin(final View.OnClickListener listener) {
        View contentView = getLayoutInflater().inflate(R.layout.popwin_grade, null);
        mPopWindow = new PopupWindow(contentView, ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setContentView(contentView);
        RecyclerView mRecyclerView;
        mRecyclerView = (RecyclerView) contentView.findViewById(R.id.RecyclerView);
        List<String> userList = new ArrayList<>();
        Collections.addAll(userList, constellations);
        //创建并设置Adapter
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(
                new LinearLayoutManager(this));
        mRecyclerView.setHasFixedSize(true);
        // The adapter starts with no data and gets the grade list through setNewData on the next
        // lines.
        mPopupWindowAdapter = new PopupWindowAdapter(R.layout.item_popwin, null);
        mRecyclerView.setAdapter(mPopupWindowAdapter);
        mPopupWindowAdapter.setNewData(userList);

        mPopupWindowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The chosen label replaces the placeholder, which lets the grade check in onClick
                // pass.
                selectGrade_tv.setText(adapter.getData().get(position).toString());
                mPopWindow.dismiss();
            }
        });

        mPopWindow.setAnimationStyle(R.style.PopWindowAnimStyle);
        // A transparent background drawable is set on the popup window.
        mPopWindow.setBackgroundDrawable(new ColorDrawable(0));
        // 设置好参数之后再show
        mPopWindow.showAsDropDown(selectGrade_tv, 0, 0);
    }


    private AbortableFuture<LoginInfo> loginRequest;

    /**
     * Clears the pending login future and dismisses the shared progress dialog.
     */
    private void onLoginDone() {
        loginRequest = null;
        DialogMaker.dismissProgressDialog();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the activity does not finish when back is
        // pressed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);//归还事件继续给其他系统使用；
    }


    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Either field being empty disables the button and greys it out; gender and grade are
            // checked only on click.
            if (name_cetw.getText().toString().equals("") || age_cetw.getText().toString().equals("")) {
                Regiest_btn.setEnabled(false);
                Regiest_btn.setBackgroundColor(LogInCompleteInformationActivity.this.getResources().getColor(R.color.mask_color));

            } else {
                Regiest_btn.setBackgroundColor(LogInCompleteInformationActivity.this.getResources().getColor(R.color.tabText));
                Regiest_btn.setEnabled(true);
            }

        }
    };
}
