/*
 * Shows the signed-in student's profile and lets the user edit nickname, age, gender, grade and
 * school, or open an avatar chooser. Request() posts the stored student ID to StudentManage.ashx,
 * parses the JSON reply into StudentInfo and fills the text views from its first record. Each edit
 * starts in onClick, which opens either an input dialog or the option picker, checks the value,
 * then calls post() with a field type and the new value. The on-screen text is updated straight
 * after post() is called, without waiting for the server's reply. The option picker is rebuilt
 * into the shared pvOptions field on each use, so initOptionPicker must run before
 * pvOptions.show().
 */
package com.example.jc.a25xh.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.example.jc.a25xh.MyApplication.MyApplication;
import com.example.jc.a25xh.R;
import com.example.jc.a25xh.base.BaseActivity;
import com.example.jc.a25xh.config.Urls;
import com.example.jc.a25xh.entity.ProvinceBean;
import com.example.jc.a25xh.entity.StringData;
import com.example.jc.a25xh.entity.StudentInfo;
import com.example.jc.a25xh.entity.StudentInfoData;
import com.example.jc.a25xh.utils.ImageLoader;
import com.example.jc.a25xh.utils.ToastUtils;
import com.example.jc.a25xh.widget.DialogChooseImage;
import com.example.jc.a25xh.widget.TitleBar;
import com.example.jc.a25xh.yunxin.im.config.AuthPreferences;
import com.google.gson.Gson;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.regex.Pattern;

/**
 * 个人信息
 */

public class SidePersonalInformationActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;

    @BindView(R.id.userName_tv)
    TextView userName_tv;

    @BindView(R.id.school_tv)
    TextView school_tv;

    @BindView(R.id.age_tv)
    TextView age_tv;

    @BindView(R.id.sex_tv)
    TextView sex_tv;

    @BindView(R.id.grade_tv)
    TextView grade_tv;

    @BindView(R.id.phone_tv)
    TextView phone_tv;

    @BindView(R.id.logo_iv)
    ImageView logo_iv;

    @BindView(R.id.modify_avatar_rl)
    RelativeLayout modify_avatar_rl;

    @BindView(R.id.modify_user_name_rl)
    RelativeLayout modify_user_name_rl;

    @BindView(R.id.modify_user_age_rl)
    RelativeLayout modify_user_age_rl;

    @BindView(R.id.Gender_rl)
    RelativeLayout Gender_rl;

    @BindView(R.id.modify_user_grade_rl)
    RelativeLayout modify_user_grade_rl;

    @BindView(R.id.school_rl)
    RelativeLayout school_rl;

    /**
     * Holds the picker built by the latest initOptionPicker call, so it belongs to whichever list
     * (gender or grade) was opened last; it is null until the first pick.
     */
    private OptionsPickerView pvOptions;
    /**
     * Gender choices for the picker, filled in initView; the wheel index chosen by the user
     * indexes straight into this list.
     */
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    /**
     * Grade choices for the picker, six entries filled in initView in wheel order.
     */
    private ArrayList<ProvinceBean> options2Items = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.side_personal_information_activity;
    }
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Dark status-bar text suits the white status bar; keyboardEnable lets the layout adjust
        // when the soft keyboard opens for the input dialogs.
        mImmersionBar.titleBar(mTitleBar).statusBarDarkFont(true,0.2f).keyboardEnable(true).statusBarColor(R.color.white).init();
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        mTitleBar.setLiftTitleBarimg(ContextCompat.getDrawable(this,R.drawable.icon_lift_back));
        mTitleBar.setText("个人信息");
        // Whatever getPickerViewText returns for an entry is both shown in sex_tv or grade_tv and
        // sent to the server as the new value, so these labels are what gets stored.
        options1Items.add(new ProvinceBean( 0, "男", "描述部分", "其他数据"));
        options1Items.add(new ProvinceBean( 0, "女", "描述部分", "其他数据"));
        options2Items.add(new ProvinceBean(0, "七年级", "描述部分", "其他数据"));
        options2Items.add(new ProvinceBean(0, "八年级", "描述部分", "其他数据"));
        options2Items.add(new ProvinceBean(0, "九年级", "描述部分", "其他数据"));
        options2Items.add(new ProvinceBean(0, "高一", "描述部分", "其他数据"));
        options2Items.add(new ProvinceBean(0, "高二", "描述部分", "其他数据"));
        options2Items.add(new ProvinceBean(0, "高三", "描述部分", "其他数据"));
    }

    @Override
    protected void setListener() {
        // Only the left button does anything: it closes this screen. The right and search
        // callbacks are left empty.
        mTitleBar.setOnTitleBarClickListener(new TitleBar.TitleBarClickListener() {
            @Override
            public void Riggt() {

            }

            @Override
            public void Lift() {
                SidePersonalInformationActivity.this.finish();
            }

            @Override
            public void search() {

            }
        });


        // All six rows send their clicks to this activity's onClick, which tells them apart by
        // view id.
        modify_avatar_rl.setOnClickListener(this);
        modify_user_name_rl.setOnClickListener(this);
        modify_user_age_rl.setOnClickListener(this);
        Gender_rl.setOnClickListener(this);
        modify_user_grade_rl.setOnClickListener(this);
        school_rl.setOnClickListener(this);



    }

    @Override
    protected void Request() {
        Gson gson = new Gson();
        Logger.i(AuthPreferences.getStudentID());

        // tag(this) groups the request under this activity so it can be cancelled by tag; the
        // server picks the operation from the action parameter.
        OkGo.<String>post(Urls.URL+"StudentManage.ashx")
                .tag(this)
                .params("action", "GetStudentInfoWithSchool")
               .params("UserId",AuthPreferences.getStudentID())
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();

                    }

                    // Handles a cached reply. The parsing matches onSuccess, but school_tv is left
                    // as it is; the avatar URL comes from AuthPreferences, not from the response.
                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        super.onCacheSuccess(response);
                        StudentInfo studentInfo =gson.fromJson(response.body(), StudentInfo.class);
                        // Only the first record in data is shown.
                        StudentInfoData student = studentInfo.getData().get(0);
                        userName_tv.setText(student.getName());
                        // Appending "" forces the String overload of setText, so a numeric age is
                        // shown as text instead of being taken as a string resource id.
                        age_tv.setText(student.getAge()+"");
                        sex_tv.setText(student.getGender());
                        grade_tv.setText(student.getGrade());
                        phone_tv.setText(student.getPhone());
                        ImageLoader.loadImageErroPlaceHolder(MyApplication.getApplication(), logo_iv, AuthPreferences.getPhoto(), R.drawable.icon_heard);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // Logger.json pretty-prints the raw body in the log before it is parsed.
                        Logger.json(response.body());
                        StudentInfo studentInfo =gson.fromJson(response.body(), StudentInfo.class);
                        StudentInfoData student = studentInfo.getData().get(0);
                        userName_tv.setText(student.getName());
                        age_tv.setText(student.getAge()+"");
                        sex_tv.setText(student.getGender());
                        grade_tv.setText(student.getGrade());
                        phone_tv.setText(student.getPhone());
                        // Of the two handlers, only the network reply sets the school field.
                        school_tv.setText(student.getSchool());
                        ImageLoader.loadImageErroPlaceHolder(MyApplication.getApplication(), logo_iv, AuthPreferences.getPhoto(), R.drawable.icon_heard);
                    }
                });

    }

    @Override
    public void onClick(View view) {
        // Each row's id selects one edit flow; ids not listed fall through and do nothing.
        switch (view.getId()){
            case R.id.modify_avatar_rl:
                initDialogChooseImage();
                break;
            case R.id.modify_user_name_rl:
                // The arguments are title, hint, initial text and the two button labels; the typed
                // text arrives in onGetInput, not in onFirst.
                StyledDialog.buildNormalInput("修改昵称", "请输入昵称", "", "确定", "取消", new MyDialogListener() {
                    @Override
                    public void onFirst() {

                    }

                    @Override
                    public void onSecond() {

                    }

                    @Override
                    public void onGetInput(CharSequence input1, CharSequence input2) {
                        super.onGetInput(input1, input2);
                        // Only an exactly empty string is rejected; input of only spaces passes
                        // and is posted as it is.
                        if(input1.toString().equals("")){
                            ToastUtils.showShort("名字不能为空");
                        }else {
                            // Order: send the update, save the name locally, then refresh the
                            // view. The local copy changes whatever the server answers.
                            post("Name",input1.toString());
                            AuthPreferences.saveUserName(input1.toString());
                            userName_tv.setText(input1.toString());
                        }
                    }
                }).show();
                break;
            case R.id.modify_user_age_rl:
                // matches() needs the whole input to be digits, and "*" also matches an empty
                // string, so the empty case is checked first to give its own message. For example
                // "15" is posted, while "15a" or "-3" gets the "enter a number" toast. There is no
                // upper limit, so "999" is accepted.
                final Pattern pattern = Pattern.compile("[0-9]*");

                StyledDialog.buildNormalInput("修改年龄", "请输入年龄", "", "确定", "取消", new MyDialogListener() {
                    @Override
                    public void onFirst() {

                    }

                    @Override
                    public void onSecond() {

                    }

                    @Override
                    public void onGetInput(CharSequence input1, CharSequence input2) {
                        super.onGetInput(input1, input2);
                        if(input1.toString().equals("")){
                            ToastUtils.showShort("年龄不能为空");

                        }else if(pattern.matcher(input1.toString()).matches()){
                            post("Age",input1.toString());
                            age_tv.setText(input1.toString());
                        }else{
                            ToastUtils.showShort("请输入数字");
                        }

                    }
                }).show();
                break;
            case R.id.Gender_rl:
                // Builds a gender picker tied to sex_tv and the "Gender" type, then shows it;
                // show() uses the pvOptions just built.
                initOptionPicker(sex_tv,"性别","Gender",options1Items);
                pvOptions.show();
                break;
            case R.id.modify_user_grade_rl:

                // Same flow for grade: grade_tv, type "Grade", the six-entry list.
                initOptionPicker(grade_tv,"年级","Grade",options2Items);
                pvOptions.show();
                break;
            case R.id.school_rl:

             // School name goes through the same empty check as the nickname, then is posted as
             // "School".
             StyledDialog.buildNormalInput("请输入学校名称", "学校名称", "", "确定", "取消", new MyDialogListener() {
                 @Override
                 public void onFirst() {

                 }

                 @Override
                 public void onSecond() {

                 }

                 @Override
                 public void onGetInput(CharSequence input1, CharSequence input2) {
                     super.onGetInput(input1, input2);
                     if(input1.toString().equals("")){
                         ToastUtils.showShort("学校不能为空");
                     }else {
                         post("School",input1.toString());
                         school_tv.setText(input1.toString());
                     }

                 }
             }).show();


                break;
        }


    }

    /**
     * Sends one field update to MobileManage.ashx: Type names the field (callers pass "Name",
     * "Age", "Gender", "Grade" or "School") and Param holds its new value, along with the student
     * ID and account. Only onSuccess is overridden; the reply's data string is shown as a toast,
     * whatever it says.
     */
    public void post(String type,String param){
        OkGo.<String>post(Urls.URL+"MobileManage.ashx")
                .tag(this)
                .params("action", "UpdateUserInfo_Mobile")
                .params("StudentID",AuthPreferences.getStudentID())
                .params("Type",type)
                .params("Param",param)
                .params("AccountNumber",AuthPreferences.getMyAccount())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.json(response.body());
                        Gson gson = new Gson();
                        StringData stringData = gson.fromJson(response.body(), StringData.class);
                        ToastUtils.showShort(stringData.getData());

                    }
                });
    }



    /**
     * Loads the given URL into the avatar view and sets result code 4 for the activity that
     * started this one.
     */
    public void setImage(String url){
        ImageLoader.loadImage(logo_iv,url);
        setResult(4);

    }

    public void initDialogChooseImage() {
        // The chooser is anchored to the bottom of the screen; gravity is set on its layout params
        // before show() so it opens there.
        DialogChooseImage dialogChooseImage = new DialogChooseImage(this, DialogChooseImage.LayoutType.NO_TITLE);
        dialogChooseImage.getLayoutParams().gravity = Gravity.BOTTOM;
        dialogChooseImage.show();
    }
    /**
     * Builds a new single-column picker over list. On confirm, only the first-column index
     * options1 is used: the chosen entry's text goes into tv and is posted under type. For
     * example, picking index 1 of the grade list shows and posts the second grade label.
     */
    private void initOptionPicker(final TextView tv, final String title, final String type, final ArrayList<ProvinceBean> list) {//条件选择器初始化

        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = list.get(options1).getPickerViewText();
                tv.setText(tx);
                post(type,tx);

            }
        })
                .setTitleText(title)
                .setContentTextSize(20)//设置滚轮文字大小
                .setDividerColor(Color.LTGRAY)//设置分割线的颜色
                .setSelectOptions(0, 1)//默认选中项
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(Color.BLACK)
                .setCancelColor(getResources().getColor(R.color.tabText))
                .setSubmitColor(getResources().getColor(R.color.tabText))
                .setTextColorCenter(getResources().getColor(R.color.gray))
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setLabels("", "", "")
                .setBackgroundId(0x66000000) //设置外部遮罩颜色
                .build();
        // Passing one list gives a single wheel, which is why onOptionsSelect reads only options1.
        pvOptions.setPicker(list);

    }


}
