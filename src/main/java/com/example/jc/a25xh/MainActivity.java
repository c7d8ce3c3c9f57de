/*
 * Runs the home screen: a five-page ViewPager kept in step with a bottom RadioGroup, a left drawer
 * with account entries and the user's 课币 count, a grade/subject drop-down filter, and a title bar
 * for search and sharing. Login state comes from AuthPreferences; upUi redraws the drawer header
 * from it, and login or logout results call every LogOut listener registered through setLogOut.
 * The drop-down filter stores grade and Where, pushes them into the selection and small-class
 * fragments, and asks both to reload. initView must call initMenu before touching home_Vp, because
 * initMenu is where the pager view is inflated and assigned.
 */
package com.example.jc.a25xh;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.jc.a25xh.Adapter.ConstellationAdapter;
import com.example.jc.a25xh.Fragment.HomeLiveFragment;
import com.example.jc.a25xh.Fragment.HomeLiveSelectionFragment;
import com.example.jc.a25xh.Fragment.LiveChannelFragment;
import com.example.jc.a25xh.Fragment.LiveWillSeeFragment;
import com.example.jc.a25xh.Fragment.SmallClassFragment;
import com.example.jc.a25xh.Fragment.SynchronousClassroomFragment;
import com.example.jc.a25xh.Fragment.TapedClassroomFragment;
import com.example.jc.a25xh.Interface.LogOut;
import com.example.jc.a25xh.MyApplication.MyApplication;
import com.example.jc.a25xh.base.BaseActivity;
import com.example.jc.a25xh.config.Urls;
import com.example.jc.a25xh.constant.IsLogin;
import com.example.jc.a25xh.entity.StringData;
import com.example.jc.a25xh.ui.ClasssCAcivity;
import com.example.jc.a25xh.ui.CustomerConsultationActivity;
import com.example.jc.a25xh.ui.GlobalSearchActivity;
import com.example.jc.a25xh.ui.IntegralActivity;
import com.example.jc.a25xh.ui.LogInCompleteInformationActivity;
import com.example.jc.a25xh.ui.MyAttentionActivtiy;
import com.example.jc.a25xh.ui.PayCheckActivity;
import com.example.jc.a25xh.ui.RechargeRebateActivity;
import com.example.jc.a25xh.ui.SelectedCourseActivity;
import com.example.jc.a25xh.ui.SidePersonalInformationActivity;
import com.example.jc.a25xh.ui.SideSettingActivity;
import com.example.jc.a25xh.utils.ImageLoader;
import com.example.jc.a25xh.utils.ToastUtils;
import com.example.jc.a25xh.widget.DropMenu;
import com.example.jc.a25xh.widget.GiftPopWindow;
import com.example.jc.a25xh.widget.TitleBar;
import com.example.jc.a25xh.yunxin.im.activity.LoginActivity;
import com.example.jc.a25xh.yunxin.im.activity.WelcomeActivity;
import com.example.jc.a25xh.yunxin.im.business.LogoutHelper;
import com.example.jc.a25xh.yunxin.im.config.AuthPreferences;
import com.google.gson.Gson;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as the pager's page listener and the bottom bar's check listener, so the two stay in step.
 * It is also the click listener for the drawer items (see onClick).
 */
public class MainActivity extends BaseActivity implements

        ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Not bound by ButterKnife. initMenu inflates it from my_contview_viewpage, so it stays null
     * until initMenu has run.
     */
    ViewPager home_Vp;
    LiveChannelFragment mLiveChannelFragment; // 实况
    SynchronousClassroomFragment mSynchronousClassroomFragment; // 同步课堂
    HomeLiveSelectionFragment MyHomeLiveSelectionFragment;
    HomeLiveFragment MyHomeLiveFragment; // 课程
    SmallClassFragment MySmallClassFragment; // 小班课
    TapedClassroomFragment MyHomeTapedClassroomFragment;
    LiveWillSeeFragment MyLiveWillSeeFragment;
    /**
     * Adapter for the grade grid, built from constellations; its list never changes.
     */
    private ConstellationAdapter mconstellationAdapter; // 开始时自定义适配器
    /**
     * Adapter for the subject grid. The grade listener swaps its list between ages, ages1 and
     * ages2.
     */
    private ConstellationAdapter constellationAdapter; // 切换时 自定义适配器

    /**
     * The list order is the page index: 0 selection, 1 course, 2 live channel, 3 synchronous
     * classroom, 4 small class. onCheckedChanged and onPageSelected rely on this order.
     */
    List<Fragment> fragmentList;

    /**
     * Shared by both grid listeners, so it holds the position last tapped in either grid, not one
     * value per grid.
     */
    private int constellationPosition = 0; // TabLayout的属性的控制

    @BindView(R.id.home_bottom_navigation_Rg)
    RadioGroup HoemBottonNavigation;
    @BindView(R.id.dropDownMenu)
    DropMenu mDropDownMenu; // TabLayout 扩展的按钮

    @BindView(R.id.name_tv)
    TextView name_tv;
    @BindView(R.id.logOut_btn)
    Button logOut_btn;
    @BindView(R.id.classCurrency_tv)
    TextView classCurrency_tv;
    @BindView(R.id.head_iv)
    ImageView head_iv;
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;

    // 侧滑
    @BindView(R.id.drawer)
    DrawerLayout drawer;// 侧滑顶层父类
    // 个人
    @BindView(R.id.side_personal_rl)
    RelativeLayout side_personal_rl; // 个人信息
    @BindView(R.id.side_selected_course_rl)
    RelativeLayout side_selected_course_rl;// 已选课程
    @BindView(R.id.side_attention_rl)
    RelativeLayout side_attention_rl;
    @BindView(R.id.side_class_c_pay_rl)
    RelativeLayout side_class_c_pay_rl; // 来吧支付
    @BindView(R.id.side_class_c_integral_rl)
    RelativeLayout side_class_c_integral_rl; // 积分
    @BindView(R.id.side_class_c_history_rl)
    RelativeLayout side_class_c_history_rl; // 历史课堂
    @BindView(R.id.side_recharge_rebate_rl)
    RelativeLayout side_recharge_rebate_rl; // 充值返利
    @BindView(R.id.side_setting_rl)
    RelativeLayout side_setting_rl; // 设置
    @BindView(R.id.side_customer_rl)
    RelativeLayout side_customer_rl; // 客服咨询

    /**
     * The titles of the two drop-down tabs. Their order matches the two popup views that initMenu
     * adds: grade grid first, subject grid second.
     */
    private String headers[] = {"年级", "课别"};
    // TabLayout 上 Button 分类
    private String ages[] = {"全部", "语文", "数学", "英语", "物理", "化学", "生物",
            "地理", "历史", "政治"};
    /**
     * ages1 (4 items) and ages2 (6 items) are prefixes of ages, so a position in the shortened
     * grid still names the same subject in ages. The subject listener relies on this when it
     * indexes ages directly.
     */
    private String ages1[] = {"全部", "语文", "数学", "英语"};
    private String ages2[] = {"全部", "语文", "数学", "英语", "物理", "化学"};
    // TabLayout 上 Button 分类
    private String constellations[] = {"全部", "七年级", "八年级", "九年级", "高一", "高二",
            "高三"};


    // 筛选条件
    private String grade = "";
    /**
     * grade and Where hold the current filters. An empty string stands for "全部", so choosing 全部
     * clears that filter instead of sending the literal word.
     */
    private String Where = "";

    /**
     * Layout that BaseActivity inflates for this screen. The ButterKnife bindings above must exist
     * in it.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.my_main_activity;

    }

    /**
     * Pads the status bar against mTitleBar and uses dark status-bar text (the 0.2f argument) on a
     * white background.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mTitleBar)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white)
                .init();
    }

    /**
     * Created in initView. setLogOut called before initView would hit a null list.
     */
    List<LogOut> LogoutList;

    /**
     * Listeners are only added, never removed. Each one gets onLogout both after an in-app logout
     * and after a result code of 8 in onActivityResult.
     */
    public void setLogOut(LogOut logOut) {
        LogoutList.add(logOut);
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }

    /**
     * Runs the guest check, then builds the fragments and the drop-down menu, attaches the pager
     * adapter, checks the first tab and sets the head image from the stored login.
     */
    @Override
    protected void initView() {
        // 游客身份提示完善个人信息
        if (!AuthPreferences.getUserName().equals("")
                && AuthPreferences.getUserName().length() > 2
                && AuthPreferences.getUserName().substring(0, 2).equals("游客")) {
            // For a stored user name longer than two characters that starts with "游客", it opens
            // the complete-information screen under request code 10. For example, "游客123"
            // qualifies, while "游客" alone fails the length check.
            Intent intent = new Intent(this,
                    LogInCompleteInformationActivity.class);
            startActivityForResult(intent, 10);
        }
        // Must exist before any setLogOut call and before onActivityResult or the logout dialog
        // walk it.
        LogoutList = new ArrayList<>();


        // Fills the drawer header (button text, name, 课币) from AuthPreferences before the rest of
        // the setup.
        upUi();
        mTitleBar.setLiftTitleBarimg(getResources().getDrawable(R.drawable.icon_tilebar_lift));
        mTitleBar.setRightTitleBarimg(getResources().getDrawable(R.drawable.icon_titlebar_right));

        mTitleBar.setSearchVisibilityHide(View.VISIBLE);
        // The add order below fixes page indexes, so reordering it breaks the tab mapping in
        // onCheckedChanged and the page cases in onPageSelected.
        fragmentList = new ArrayList<>();
        MyHomeLiveSelectionFragment = new HomeLiveSelectionFragment();
        MyHomeLiveFragment = new HomeLiveFragment();
        MySmallClassFragment = new SmallClassFragment();
        mSynchronousClassroomFragment = new SynchronousClassroomFragment();
        mLiveChannelFragment = new LiveChannelFragment();
        fragmentList.add(MyHomeLiveSelectionFragment);
        fragmentList.add(MyHomeLiveFragment);
        fragmentList.add(mLiveChannelFragment);
        fragmentList.add(mSynchronousClassroomFragment);
        fragmentList.add(MySmallClassFragment);
        // 初始化下拉筛选菜单
        initMenu();
        // With five pages and a limit of 5, no page is ever farther than 4 from the current one.
        // Every fragment therefore stays alive, so the fields above keep pointing at the live
        // instances that the filter listeners call.
        home_Vp.setOffscreenPageLimit(5);
        // home_Vp is only non-null here because initMenu ran on the line before.
        home_Vp.setAdapter(new MyHomeFrageStatePagerAdapter(
                getSupportFragmentManager(), fragmentList));

        // Checking the first button fires onCheckedChanged, which moves the pager to page 0.
        RadioButton rb = (RadioButton) HoemBottonNavigation.getChildAt(0);
        rb.setChecked(true);

        // An empty student ID means nobody is logged in. The button then offers 登录 and shows the
        // bundled avatar; otherwise it offers 退出 and loads the stored photo with the same avatar
        // as its error placeholder.
        if (AuthPreferences.getStudentID().equals("")) {
            logOut_btn.setText("登录");
            ImageLoader.loadLocalImage(
                    MyApplication.getApplication(), head_iv,
                    R.drawable.icon_heard);
        } else {
            logOut_btn.setText("退出");
            ImageLoader.loadImageErroPlaceHolder(
                    MyApplication.getApplication(), head_iv,
                    AuthPreferences.getPhoto(), R.drawable.icon_heard);
        }
        Logger.i(AuthPreferences.getPhoto());
    }

    /**
     * Replaces this screen with WelcomeActivity and finishes this one, so it does not stay in the
     * back stack.
     */
    @Override
    protected void protectApp() {
        Intent intent1 = new Intent(this, WelcomeActivity.class);
        startActivity(intent1);
        this.finish();
    }

    @Override
    protected void setListener() {

        // Riggt shares, Lift opens the drawer and search opens GlobalSearchActivity.
        mTitleBar.setOnTitleBarClickListener(new TitleBar.TitleBarClickListener() {
            @Override
            public void Riggt() {
                // Without a student ID, sharing is refused: the alert's onSecond opens
                // LoginActivity under request code 10, the same code the guest prompt uses.
                if (AuthPreferences.getStudentID().equals("")) {
                    StyledDialog.buildIosAlert("提示", "分享之前请先登录", new MyDialogListener() {
                        @Override
                        public void onFirst() {

                        }

                        @Override
                        public void onSecond() {
                            Intent intent = new Intent(
                                    MainActivity.this, LoginActivity.class);
                            startActivityForResult(intent, 10);
                        }

                        @Override
                        public void onThird() {

                        }
                    }).setBtnText("取消", "确定").show();
                }else {
                    // The share link carries the user's ID from AuthPreferences.getMyUserMyId as
                    // the ForumName query value, with the bundled share_log image as its
                    // thumbnail.
                    UMImage image = new UMImage(MainActivity.this, R.drawable.share_log);
                    UMWeb web = new UMWeb("http://www.share-host.example/erlive/site/shareRegister.html?ForumName="+ AuthPreferences.getMyUserMyId());
                    web.setTitle("我考上全班第一了！！");//标题
                    web.setThumb(image);  //缩略图
                    web.setDescription("多神气，多骄傲！\n直播看我啥情况");//描述

                    // Shows only the WEIXIN and WEIXIN_CIRCLE targets. The outcome is reported to
                    // shareListener, and onActivityResult forwards results to UMShareAPI so the
                    // callback can fire.
                    new ShareAction(MainActivity.this).withText("hello").withMedia(web)
                            .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                            .setCallback(shareListener).open();
                }
            }

            @Override
            public void Lift() {
                drawer.openDrawer(Gravity.LEFT);
            }

            @Override
            public void search() {
                Intent intent = new Intent(MainActivity.this, GlobalSearchActivity.class);
                startActivity(intent);
            }
        });
        // Every time the drawer opens, it fetches a fresh 课币 count for the current student ID.
        drawer.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // Posts action GetStudentKebiCount to MobileManage.ashx. A result of 1 means
                // success, and data then holds the count as text.
                OkGo.<String>post(Urls.URL + "MobileManage.ashx")//
                        .tag(this)//
                        .params("action", "GetStudentKebiCount", new boolean[0])
                        .params("StudentID", AuthPreferences.getStudentID(), new boolean[0])//
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                Gson gson = new Gson();
                                StringData fromJson = gson.fromJson(response.body(), StringData.class);
                                if (fromJson.getResult() == 1) {
                                    // Integer.parseInt throws on a data field that is not a whole
                                    // number, so the count is only saved and shown when the server
                                    // sends digits.
                                    AuthPreferences.saveKeBi(Integer.parseInt(fromJson.getData()));
                                    Logger.i("课币" + fromJson.getData());
                                    // Formats the stored value rather than the response text, so
                                    // the view shows exactly what saveKeBi kept.
                                    classCurrency_tv.setText(String.format(MainActivity.this.getResources().getString(R.string.kebi)
                                            , AuthPreferences.getKeBi()));
                                }
                            }
                        });

                // Same request as above, but this callback only stores the count and does not
                // touch classCurrency_tv.
                OkGo.<String>post(Urls.URL + "MobileManage.ashx")//
                        .tag(this)//
                        .params("action", "GetStudentKebiCount", new boolean[0])
                        .params("StudentID", AuthPreferences.getStudentID(), new boolean[0])//
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                Gson gson = new Gson();
                                StringData fromJson = gson.fromJson(response.body(), StringData.class);
                                if (fromJson.getResult() == 1) {
                                    AuthPreferences.saveKeBi(Integer.parseInt(fromJson.getData()));
                                    Logger.i("课币" + fromJson.getData());
                                }
                            }
                        });


            }

            @Override
            public void onDrawerClosed(View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        // The activity listens on both sides: page changes update the radio buttons, and radio
        // checks move the pager.
        home_Vp.addOnPageChangeListener(this);
        HoemBottonNavigation.setOnCheckedChangeListener(this);
        side_setting_rl.setOnClickListener(this);
        side_personal_rl.setOnClickListener(this);
        logOut_btn.setOnClickListener(this);
        side_class_c_history_rl.setOnClickListener(this);
        side_selected_course_rl.setOnClickListener(this);
        side_attention_rl.setOnClickListener(this);
        side_class_c_integral_rl.setOnClickListener(this);
        side_class_c_pay_rl.setOnClickListener(this);
        side_recharge_rebate_rl.setOnClickListener(this);
        side_customer_rl.setOnClickListener(this);
    }

    @Override
    protected void Request() {

    }

    /**
     * Handles the ten drawer views registered in setListener. All except settings and customer
     * consultation only open their screens when IsLogin.IsLogin returns false.
     */
    @SuppressWarnings("static-access")
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            // 退出
            case R.id.logOut_btn:
                // Not logged in: the button acts as 登录, closing the drawer and opening
                // LoginActivity under request code 10. onActivityResult then handles the outcome
                // by its result code.
                if (AuthPreferences.getStudentID().equals("")) {
                    drawer.closeDrawer(Gravity.LEFT);
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivityForResult(intent, 10);
                } else {
                    // Logged in: the button acts as 退出 and asks for confirmation. Only onSecond
                    // does anything; onFirst and onThird are empty.
                    StyledDialog.buildIosAlert("是否退出？", "请确认", new MyDialogListener() {
                        @Override
                        public void onFirst() {

                        }

                        @Override
                        public void onSecond() {
                            // Ends the session, then blanks every stored account field and sets 课币
                            // to 0. The upUi call below then shows 登录, 尚未登录 and a count of 0.
                            LogoutHelper.logout(MainActivity.this, false);
                            AuthPreferences.saveUserAccount("");
                            AuthPreferences.saveUserToken("");
                            AuthPreferences.saveUserName("");
                            AuthPreferences.saveStudentID("");
                            AuthPreferences.savePhoto("");
                            AuthPreferences.saveKeBi(0);
                            AuthPreferences.saveMyUserMyId("");
                            ImageLoader.loadLocalImage(
                                    MyApplication.getApplication(), head_iv,
                                    R.drawable.icon_heard);
                            // Notifies each registered fragment or view so it can drop data tied
                            // to the old account.
                            for (int i = 0; i < LogoutList.size(); i++) {
                                LogoutList.get(i).onLogout();
                            }
                            drawer.closeDrawer(Gravity.LEFT);
                            upUi();
                        }

                        @Override
                        public void onThird() {

                        }
                    }).setBtnText("取消", "确定").show();
                }
                break;
            // 个人
            case R.id.side_personal_rl:
                // Request code 6 is the one that onActivityResult exempts from the
                // cancelled-result reset.
                if (!IsLogin.IsLogin(MainActivity.this)) {
                    Intent intentSidePersonalInformationActivity = new Intent(
                            this, SidePersonalInformationActivity.class);
                    startActivityForResult(
                            intentSidePersonalInformationActivity, 6);
                }
                break;
            // 已选课堂
            case R.id.side_selected_course_rl:
                if (!IsLogin.IsLogin(MainActivity.this)) {
                    Intent intent1 = new Intent(this,
                            SelectedCourseActivity.class);
                    startActivity(intent1);
                }
                break;
            // 关注
            case R.id.side_attention_rl:
                if (!IsLogin.IsLogin(MainActivity.this)) {
                    Intent intentattention = new Intent(MainActivity.this, MyAttentionActivtiy.class);
                    startActivity(intentattention);
                }
                break;
            // 来吧支付
            case R.id.side_class_c_pay_rl:
                if (!IsLogin.IsLogin(MainActivity.this)) {
                    drawer.closeDrawer(Gravity.LEFT);
                    Intent intentpay = new Intent(this, PayCheckActivity.class);
                    startActivityForResult(intentpay, 8);
                }
                break;
            // 充值返利
            case R.id.side_recharge_rebate_rl:
                if (!IsLogin.IsLogin(MainActivity.this)) {
                    Intent intentRecharge = new Intent(this, RechargeRebateActivity.class);
                    startActivity(intentRecharge);
                }
                break;
            // 历史课堂
            case R.id.side_class_c_history_rl:
                if (!IsLogin.IsLogin(MainActivity.this)) {
                    Intent intent = new Intent(this, ClasssCAcivity.class);
                    startActivity(intent);
                }
                break;
            // 积分
            case R.id.side_class_c_integral_rl:
                if (!IsLogin.IsLogin(MainActivity.this)) {
                    Intent intentintegral = new Intent(MainActivity.this, IntegralActivity.class);
                    startActivity(intentintegral);
                }
                break;
            // 设置
            case R.id.side_setting_rl:
                // Settings and customer consultation open without the login check.
                Intent intentSideSettingActivity = new Intent(this,
                        SideSettingActivity.class);
                startActivity(intentSideSettingActivity);
                break;
            // 客服咨询
            case R.id.side_customer_rl:
                Intent intentcustomer = new Intent(MainActivity.this, CustomerConsultationActivity.class);
                startActivity(intentcustomer);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
    }

    /**
     * Branches on the result code, not the request code. Any screen that returns 8,
     * RESULT_CANCELED or 4 gets the handling below, whichever request started it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result to the share SDK first, so share callbacks still arrive while this
        // switch handles account results.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // RESULT_CANCELED is 0, so a screen closed with back and no result lands in that case.
        switch (resultCode) {
            // Result code 8 is handled as a completed login. The header is redrawn, listeners are
            // notified, the button is set to 退出 and the new photo is loaded.
            case 8:
                upUi();
                // The listeners' onLogout is called here as well, so they also reset after a new
                // login.
                for (int i = 0; i < LogoutList.size(); i++) {
                    LogoutList.get(i).onLogout();
                }
                logOut_btn.setText("退出");
                ImageLoader.loadImageErroPlaceHolder(MyApplication.getApplication(), head_iv,
                        AuthPreferences.getPhoto(), R.drawable.icon_heard);
                // Refreshes the stored 课币 count. The text view is not updated here; upUi in
                // onResume redraws it.
                OkGo.<String>post(Urls.URL + "MobileManage.ashx")//
                        .tag(this)//
                        .params("action", "GetStudentKebiCount", new boolean[0])
                        .params("StudentID", AuthPreferences.getStudentID(), new boolean[0])//
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                Gson gson = new Gson();
                                StringData fromJson = gson.fromJson(response.body(), StringData.class);
                                if (fromJson.getResult() == 1) {
                                    AuthPreferences.saveKeBi(Integer.parseInt(fromJson.getData()));
                                    Logger.i("课币" + fromJson.getData());
                                }
                            }
                        });
                break;
            // For every request except 6 (personal info), the header is reset to its logged-out
            // look.
            case RESULT_CANCELED:
                if (requestCode != 6) {
                    upUi();
                    try {
                        // The empty-photo check is wrapped in a catch that discards any exception,
                        // so a failure there never stops the button text from being reset.
                        if (AuthPreferences.getPhoto().equals("")) {
                            ImageLoader.loadLocalImage(
                                    MyApplication.getApplication(), head_iv,
                                    R.drawable.icon_heard);
                        }
                    } catch (Exception e) {

                    }

                    logOut_btn.setText("登录");
                }
                break;
            // Result code 4 refreshes only the photo (when one is stored) and the name. The button
            // text and 课币 are left alone.
            case 4:
                if (!AuthPreferences.getPhoto().equals("")) {
                    ImageLoader.loadImageErroPlaceHolder(
                            MyApplication.getApplication(), head_iv,
                            AuthPreferences.getPhoto(), R.drawable.icon_heard);
                }
                name_tv.setText(AuthPreferences.getUserName());
                break;
        }
    }

    /**
     * Redraws the header whenever the screen returns, which covers changes made in other
     * activities.
     */
    @Override
    public void onResume() {
        super.onResume();
        upUi();
    }

    /**
     * Exposes the bottom RadioGroup so other code can switch pages by checking a button.
     */
    public RadioGroup getBottomNavigation() {
        return HoemBottonNavigation;
    }

    /**
     * Keeps the bottom bar, title bar and drop-down in step with the page shown, and hides the
     * keyboard on every page change.
     */
    @Override
    public void onPageSelected(int position) {
        // Assumes the RadioGroup's child order matches the page order. Checking the button fires
        // onCheckedChanged, which maps the button back to this same page index.
        RadioButton rb = (RadioButton) HoemBottonNavigation.getChildAt(position);
        rb.setChecked(true);
        // Only the course page (1) reloads its categories when it is selected.
        switch (position) {
            case 1:
                MyHomeLiveFragment.classificationRequest();
                break;
        }


        // The grade and subject drop-down is shown only on pages 0 and 4, the two fragments that
        // receive the grade and Where filters.
        if (position == 2) {

            mTitleBar.setSearchVisibilityHide(View.GONE);
            mTitleBar.setText("实况频道");
            mDropDownMenu.tabMenuView.setVisibility(View.GONE);
        } else if(position==3||position == 1){
            mDropDownMenu.tabMenuView.setVisibility(View.GONE);
            mTitleBar.setText("");
            mTitleBar.setSearchVisibilityHide(View.VISIBLE);
        }else {

            mTitleBar.setSearchVisibilityHide(View.VISIBLE);
            mDropDownMenu.tabMenuView.setVisibility(View.VISIBLE);
            mTitleBar.setText("");


        }
        // Runs after each page change so a keyboard opened by the live-channel search does not
        // stay up on other pages.
        hintKbTwo();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Maps each bottom button to its page index: home 0, Liveing 1, live_will_see 2, record 3,
     * Small 4. Ids not listed leave the pager unchanged.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup,
                                 @IdRes int checkedId) {
        switch (checkedId) {
            case R.id.tab_imag_home_rb:
                home_Vp.setCurrentItem(0);
                break;
            case R.id.tab_imag_Liveing_rb:
                home_Vp.setCurrentItem(1);
                break;
            case R.id.live_will_see_rb:
                home_Vp.setCurrentItem(2);
                break;
            case R.id.tab_imag_record_rb:
                home_Vp.setCurrentItem(3);
                break;
            case R.id.tab_imag_Small_rb:
                home_Vp.setCurrentItem(4);
                break;
        }
    }

    /**
     * Serves the pre-built fragments from the shared list rather than creating new ones.
     */
    private class MyHomeFrageStatePagerAdapter extends FragmentStatePagerAdapter {

        private List<Fragment> listfragment;

        public MyHomeFrageStatePagerAdapter(FragmentManager fm,
                                            List<Fragment> list) {
            super(fm);
            this.listfragment = list;
        }

        /**
         * Always returns the instance stored at that index, so the activity's fragment fields and
         * the pager share the same objects.
         */
        @Override
        public Fragment getItem(int position) {
            return listfragment.get(position);

        }

        @Override
        public int getCount() {
            return listfragment.size();
        }

    }

    /**
     * Redraws the drawer header only. The head image is set separately by the callers that change
     * login state.
     */
    public void upUi() {
        if (AuthPreferences.getStudentID().equals("")) {
            logOut_btn.setText("登录");
        } else {
            logOut_btn.setText("退出");
        }

        if (AuthPreferences.getUserName().equals("")) {
            name_tv.setText("尚未登录");
        } else {
            name_tv.setText(AuthPreferences.getUserName());
        }

        // Fills the R.string.kebi format with the stored count, which is 0 after logout.
        classCurrency_tv.setText(String.format(MainActivity.this.getResources().getString(R.string.kebi)
                , AuthPreferences.getKeBi()));

    }

    /**
     * 返回键需连按两次才退出程序
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here and sent to exit; every other key goes to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            MainActivity.this.exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * TabLayout控制
     */
    View contentView;

    /**
     * Builds two grid popups (grade, then subject), wires their click listeners and inflates the
     * pager container. It hands all three to mDropDownMenu, which shows the pager below the tabs.
     */
    public void initMenu() {
        // 列表
        List<View> popupViews = new ArrayList<>();
        View mView = getLayoutInflater().inflate(R.layout.custom_layout, null);
        GridView gridView = (GridView) mView.findViewById(R.id.constellation);
        // Both grids inflate custom_layout and use its constellation GridView; each inflation
        // produces a separate view.
        mconstellationAdapter = new ConstellationAdapter(this, Arrays.asList(constellations));
        gridView.setAdapter(mconstellationAdapter);

        View constellationView = getLayoutInflater().inflate(R.layout.custom_layout, null);
        GridView constellation = ButterKnife.findById(constellationView, R.id.constellation);
        constellationAdapter = new ConstellationAdapter(this, Arrays.asList(ages));
        constellation.setAdapter(constellationAdapter);


        popupViews.add(mView);
        popupViews.add(constellationView);
        // add item click event
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                mconstellationAdapter.setCheckItem(position);
                constellationPosition = position;
                mDropDownMenu.setTabText(constellations[constellationPosition]);
                mDropDownMenu.closeMenu();
                // For example, tapping position 1 sets grade to "七年级" and passes it to both
                // fragments, while position 0 passes "" to clear the grade filter.
                if (constellations[constellationPosition].equals("全部")) {
                    grade = "";
                    MyHomeLiveSelectionFragment.setGrade(grade);
                    MySmallClassFragment.setGrade(grade);
                } else {
                    grade = constellations[constellationPosition];
                    MyHomeLiveSelectionFragment.setGrade(grade);
                    MySmallClassFragment.setGrade(grade);
                }
                // 七年级 limits subjects to ages1 (4 items), and 八年级 or 九年级 to ages2 (6 items). Any 高
                // grade or 全部 restores the full ten.
                if (constellations[constellationPosition].equals("七年级")) {
                    constellationAdapter.setList(Arrays.asList(ages1));
                    constellationAdapter.notifyDataSetChanged();
                }
                if (constellations[constellationPosition].equals("八年级")
                        || constellations[constellationPosition].equals("九年级")) {
                    constellationAdapter.setList(Arrays.asList(ages2));
                    constellationAdapter.notifyDataSetChanged();
                }
                // The subject filter in Where is not cleared when the list shrinks, so a subject
                // chosen earlier still applies even if it is no longer listed.
                if (constellations[constellationPosition].equals("高一")
                        || constellations[constellationPosition].equals("高二")
                        || constellations[constellationPosition].equals("高三")
                        || constellations[constellationPosition].equals("高二")
                        || constellations[constellationPosition].equals("全部")
                        || constellations[constellationPosition].equals("全部")) {
                    constellationAdapter.setList(Arrays.asList(ages));
                    constellationAdapter.notifyDataSetChanged();
                }

                // Both fragments reload with the new grade plus whatever Where they already hold.
                MyHomeLiveSelectionFragment.classificationRequest();
                MySmallClassFragment.classificationRequest();
                mDropDownMenu.closeMenu();
            }
        });
        // A subject tap stores Where and reloads the same two fragments. Indexing ages is valid
        // for all three lists because of the prefix rule at ages1/ages2.
        constellation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                constellationAdapter.setCheckItem(position);
                constellationPosition = position;
                // For example, tapping position 2 under 七年级 shows 数学: ages1[2] and ages[2] are
                // both "数学".
                mDropDownMenu.setTabText(ages[constellationPosition]);
                if (ages[constellationPosition].equals("全部")) {
                    Where = "";
                    MyHomeLiveSelectionFragment.setWhere(Where);
                    MySmallClassFragment.setWhere(Where);
                } else {
                    Where = ages[constellationPosition];
                    MyHomeLiveSelectionFragment.setWhere(Where);
                    MySmallClassFragment.setWhere(Where);
                }
                MyHomeLiveSelectionFragment.classificationRequest();
                MySmallClassFragment.classificationRequest();
                mDropDownMenu.closeMenu();
            }
        });

        // The pager lives in this separately inflated view, not in the activity layout, which is
        // why home_Vp is looked up here.
        contentView = LayoutInflater.from(this).inflate(
                R.layout.my_contview_viewpage, null);

        // This assignment is what initView depends on before it sets the offscreen limit and the
        // adapter.
        home_Vp = contentView
                .findViewById(R.id.home_Vp);
        // headers, popupViews and contentView are matched by position: tab 0 opens the grade grid
        // and tab 1 opens the subject grid.
        mDropDownMenu.setDropMenu(Arrays.asList(headers), popupViews,
                contentView);
    }


    /**
     * Static, so the flag and the handler below are shared by every instance of this activity.
     */
    private static boolean isExit = false;

    /**
     * Any message it receives clears isExit. exit sends one 2000 ms after the first back press.
     */
    private static Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };

    /**
     * Two back presses within 2000 ms finish the activity. For example, a press at 0 ms shows the
     * toast, a second press at 1500 ms finishes, and a press at 2500 ms would only show the toast
     * again.
     */
    private void exit() {
        if (!isExit) {
            isExit = true;
            ToastUtils.showShort("再按一次后退键退出程序");
            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            finish();
        }
    }

    /**
     * Only acts once the live-channel fragment has created its search view. It removes focus from
     * that view, then hides the soft keyboard from whichever view still has focus.
     */
    private void hintKbTwo() {
        if (mLiveChannelFragment.getSearchView() != null) {
            mLiveChannelFragment.getSearchView().setFocusable(false);

            InputMethodManager imm = (InputMethodManager) this.getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            // Both the focused view and its window token are checked, because
            // hideSoftInputFromWindow needs a token from an attached window.
            if (imm.isActive() && getCurrentFocus() != null) {
                if (getCurrentFocus().getWindowToken() != null) {
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
    }

    /**
     * Shows the gift popup at most once per stored value: the first focus gain with a non-empty
     * value other than "完成" shows it, then stores "完成" so later focus changes skip it.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            if (AuthPreferences.getMyUserLive() != null && !AuthPreferences.getMyUserLive().equals("")) {
                try {
                    // The value is saved as "完成" only when showGife returns; if it throws
                    // IOException, the popup is tried again on the next focus gain.
                    if (!AuthPreferences.getMyUserLive().equals("完成")) {
                        showGife();
                        AuthPreferences.saveMyUserLive("完成");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Shows the stored getMyUserLive text in a GiftPopWindow anchored to the drop-down menu. It
     * needs a window, which is why it is only called once focus is gained.
     */
    public void showGife() throws IOException {
        GiftPopWindow myPopWindow = new GiftPopWindow(this);
        myPopWindow.setTextView(AuthPreferences.getMyUserLive());
        myPopWindow.showPopupWindow(mDropDownMenu);
    }

    //友盟分享回调
    private UMShareListener  shareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA platform) {
//分享开始的回调
        }

        // Each outcome shows a long toast: 成功了 on success, 失败 with the error message on failure,
        // and 取消了 on cancel.
        @Override
        public void onResult(SHARE_MEDIA platform) {


            Toast.makeText(MainActivity.this,"成功了",Toast.LENGTH_LONG).show();

            //成功分享
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

            // The toast text is "失败" followed by the throwable's message, which may be the text
            // "null" when the throwable carries none.
            Toast.makeText(MainActivity.this,"失败"+t.getMessage(),Toast.LENGTH_LONG).show();
            //分享失败
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(MainActivity.this,"取消了",Toast.LENGTH_LONG).show();
            //分享取消
        }
    };
}
