/*
 * Shows one course set and lets the user share it or order it. A detail request fills the header
 * with photo, price, order count and organizer, and decides whether the order button can be
 * clicked. A pull-to-refresh request loads the lesson list into the adapter and sets the progress
 * bar to finished lessons out of all lessons. The most recent detail response is kept in classIn,
 * and both sharing and ordering read its first entry. When a child screen returns result code 8,
 * the list, the coin balance and the detail are reloaded, and code 8 is passed on to the caller.
 */
package com.example.jc.a25xh.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.jc.a25xh.Adapter.CourseCatalogueAdapter;
import com.example.jc.a25xh.MyApplication.MyApplication;
import com.example.jc.a25xh.R;
import com.example.jc.a25xh.base.BaseActivity;
import com.example.jc.a25xh.config.Urls;
import com.example.jc.a25xh.entity.ClassIn;
import com.example.jc.a25xh.entity.CourseCatalogue;
import com.example.jc.a25xh.entity.CourseCatalogueData;
import com.example.jc.a25xh.entity.Result;
import com.example.jc.a25xh.entity.StringData;
import com.example.jc.a25xh.utils.ToastUtils;
import com.example.jc.a25xh.widget.CustomProgressBar;
import com.example.jc.a25xh.widget.TitleBar;
import com.example.jc.a25xh.yunxin.im.activity.LoginActivity;
import com.example.jc.a25xh.yunxin.im.config.AuthPreferences;
import com.google.gson.Gson;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/*
* 课后目录界面
* */
public class CourseCatalogueActivity extends BaseActivity {
    /**
     * Only the title bar is bound through the view binding class; every other view field is filled
     * by findview, which must run before those fields are used.
     */
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    SmartRefreshLayout mSmartRefreshLayout;
    RecyclerView mRecyclerView;
    CourseCatalogueAdapter mCourseCatalogueAdapter;
    CustomProgressBar mProgressBar;
    TextView courseName_tv, information_tv, progress_tv, coin_tv, numberOrders_tv,order_tv;
    ImageView head_iv;
    /**
     * Starting intent; its ClassID extra keys every request, the share link and the extras handed
     * to the lesson detail screen.
     */
    Intent mIntent;
    /**
     * Null until a detail response is parsed; each later detail response replaces it.
     */
    private ClassIn classIn;
    Gson gson;
    RelativeLayout orderNow_rl,blank_rl;
    int StudentCount;

    @Override
    protected int getLayoutId() {
        return R.layout.course_catalogue_activity;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }

    /**
     * Looks up all the views except the title bar; initView calls this first, so the refresh
     * layout, list and button exist before they are configured.
     */
    public void findview() {
        blank_rl = (RelativeLayout) findViewById(R.id.blank_rl);
        mProgressBar = (CustomProgressBar) findViewById(R.id.mProgressBar);
        head_iv = (ImageView) findViewById(R.id.head_iv);
        information_tv = (TextView) findViewById(R.id.information_tv);
        mSmartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.SmartRefreshLayout);
        courseName_tv = (TextView) findViewById(R.id.courseName_tv);
        mRecyclerView = (RecyclerView) findViewById(R.id.myRecyclerView);
        coin_tv = (TextView) findViewById(R.id.coin_tv);
        numberOrders_tv = (TextView) findViewById(R.id.numberOrders_tv);
        orderNow_rl = (RelativeLayout) findViewById(R.id.orderNow_rl);
        order_tv = (TextView) findViewById(R.id.order_tv);
    }

    @Override
    protected void initView() {
        findview();
        mSmartRefreshLayout.setEnableLoadmore(false);//是否启用加载传递false表示不启用
        gson = new Gson();
        mIntent = getIntent();
        // Starts the refresh animation; the list request itself runs in the OnRefreshListener that
        // RefreshRequest registers.
        mSmartRefreshLayout.autoRefresh();//自动刷新
        RefreshRequest();
        mRecyclerView.setNestedScrollingEnabled(false);//禁止嵌套滑动
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setHasFixedSize(true);
        // The adapter starts with no rows; they arrive through setNewData when the description
        // request succeeds.
        mCourseCatalogueAdapter = new CourseCatalogueAdapter(R.layout.item_home_rv, null);
        mRecyclerView.setAdapter(mCourseCatalogueAdapter);
        // The button stays disabled until a detail response reports Enrollment 0.
        orderNow_rl.setEnabled(false);
    }

    @Override
    protected void setListener() {
        // Taps go to this class's onClick, which switches on the view id.
        orderNow_rl.setOnClickListener(this);
        mTitleBar.setText("套课详情");
        mTitleBar.setRightTitleBarimg(ContextCompat.getDrawable(this, R.drawable.icon_titlebar_right));
        mTitleBar.setLiftTitleBarimg(ContextCompat.getDrawable(this, R.drawable.icon_lift_back));
        //点击图片
        mTitleBar.setOnTitleBarClickListener(new TitleBar.TitleBarClickListener() {
            @Override
            public void Riggt() {
                // Title and description both come from the first entry of the last detail response
                // stored in classIn. Before that response has arrived (or when it failed) the tap
                // does nothing.
                if (classIn == null) {
                    return;
                }
                UMImage thumb = new UMImage(CourseCatalogueActivity.this, R.drawable.share_log);
                // The link carries the ClassID extra and the stored user id as ForumName; the
                // panel offers only the two WEIXIN targets and reports the outcome to
                // shareListener.
                UMWeb web = new UMWeb("http://www.courses.example/erlive/site/shareClass.html?ClassID=" + mIntent.getStringExtra("ClassID") + "&ForumName=" + AuthPreferences.getMyUserMyId());
                web.setTitle(classIn.getData().get(0).getClassName());//标题
                thumb.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩，适合普通很大的图
                web.setThumb(thumb);  //缩略图
                web.setDescription(classIn.getData().get(0).getClassName());//描述
                new ShareAction(CourseCatalogueActivity.this)
                        .withMedia(web)
                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(shareListener)
                        .open();
            }

            @Override
            public void Lift() {
                finish();
            }

            @Override
            public void search() {

            }
        });
        mCourseCatalogueAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the lesson screen with the row's SyncClassID as ClassID and this set's
                // ClassID as syClassID; onActivityResult ignores request code 200 and reacts only
                // to result code 8.
                CourseCatalogueData courseCatalogueData = (CourseCatalogueData) adapter.getData().get(position);
                Intent intent = new Intent(CourseCatalogueActivity.this, CourseDetailsActivity.class);
                intent.putExtra("ClassID", courseCatalogueData.getSyncClassID());
                intent.putExtra("syClassID", mIntent.getStringExtra("ClassID"));
                startActivityForResult(intent, 200);
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Pads the status bar against the title bar, uses dark status icons on a white bar and
        // lets the layout adjust for the keyboard.
        mImmersionBar.titleBar(mTitleBar)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(true).statusBarColor(R.color.white)
                .init();
    }

    /**
     * Loads the set's detail for the ClassID extra and the stored student ID; only the first
     * element of the returned data list is read.
     */
    @Override
    protected void Request() {
        //加载网络请求
        OkGo.<String>post(Urls.URL + "SyncClassManager.ashx").tag(this)
                .params("action", "getTeacherClassDetail")
                .params("ClassID", mIntent.getStringExtra("ClassID"))
                .params("StudentId", AuthPreferences.getStudentID())
                .execute(new StringCallback() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.json(response.body());
                        // Kept in the field so that sharing, ordering and price checks all read
                        // this same first entry.
                        classIn = gson.fromJson(response.body(), ClassIn.class);
                        Glide.with(MyApplication.getApplication())
                                .load("http://www.courses.example/" + classIn.getData().get(0).getPhoto())
                                .into(head_iv);
                        orderNow_rl.setVisibility(View.VISIBLE);
                        blank_rl.setVisibility(View.GONE);
                        // With Enrollment 0 the button becomes clickable; any other value keeps it
                        // disabled, paints it with mask_color and shows the ordered label.
                        if (classIn.getData().get(0).getEnrollment() == 0) {
                            orderNow_rl.setEnabled(true);
                        } else {
                            orderNow_rl.setEnabled(false);
                            orderNow_rl.setBackgroundColor(getResources().getColor(R.color.mask_color));
                            order_tv.setText("已订购");
                        }

                        // ClassCountState is the price string; onClick parses the same field with
                        // Integer.parseInt to compare it with the coin balance.
                        coin_tv.setText("¥ " + classIn.getData().get(0).getClassCountState());
                        StudentCount = classIn.getData().get(0).getStudentCount();
                        courseName_tv.setText(classIn.getData().get(0).getClassName());
                        // The numberOrders format string receives the student count as its
                        // argument.
                        numberOrders_tv.setText(String.format(getResources().getString(R.string.numberOrders), classIn.getData().get(0).getStudentCount()));
                        information_tv.setText(classIn.getData().get(0).getOrganizeName());
                    }
                });

    }

    @Override
    public void onClick(View v) {
        //判断点击id
        switch (v.getId()) {
            case R.id.orderNow_rl://点击立即订购
                // An empty stored student ID sends the user to the login screen instead of
                // ordering.
                if (!AuthPreferences.getStudentID().equals("")) {
                    // Example: balance 30 and price "50" gives 30 < 50, so the top-up screen opens
                    // with kebi = 50 - 30 = 20, the missing amount; with a balance of 60 the
                    // confirm dialog appears instead.
                    if (AuthPreferences.getKeBi() < Integer.parseInt(classIn.getData().get(0).getClassCountState())) {
                        //跳转课币
                        Intent intent = new Intent(this, PayCheckActivity.class);
                        intent.putExtra("kebi", Integer.parseInt(classIn.getData().get(0).getClassCountState()) - AuthPreferences.getKeBi());
                        // A top-up screen that returns result code 8 causes onActivityResult to
                        // reload the balance and the detail.
                        startActivityForResult(intent, 8);
                    } else {
                        // Only the second button, the confirm action, does anything; the other two
                        // callbacks are empty.
                        StyledDialog.buildIosAlert("是否订购？", "该套课程需要" + classIn.getData().get(0).getClassCountState() + "元", new MyDialogListener() {
                            @Override
                            public void onFirst() {

                            }

                            @Override
                            public void onSecond() {
                                // Places the order with action CourseClass, sending the stored
                                // student ID as UserId.
                                OkGo.<String>post(Urls.URL + "SyncClassManager.ashx").tag(this)
                                        .params("action", "CourseClass")
                                        .params("ClassID", mIntent.getStringExtra("ClassID"))
                                        .params("UserId", AuthPreferences.getStudentID())
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onSuccess(Response<String> response) {
                                                Logger.i(response.body());
                                                Result result = gson.fromJson(response.body(), Result.class);
                                                // A result of 1 locks the button in the ordered
                                                // state right away and refreshes the list. Any other
                                                // result is parsed a second time as StringData, and
                                                // its data string is shown as the message.
                                                if (result.getResult() == 1) {
                                                    orderNow_rl.setVisibility(View.VISIBLE);
                                                    blank_rl.setVisibility(View.GONE);
                                                    orderNow_rl.setEnabled(false);
                                                    orderNow_rl.setBackgroundColor(getResources().getColor(R.color.mask_color));
                                                    order_tv.setText("已订购");
                                                    ToastUtils.showShort("订购成功");
                                                    mSmartRefreshLayout.autoRefresh();
                                                    //通知调用方订购状态已改变
                                                    setResult(8);
                                                } else {
                                                    StringData stringData = gson.fromJson(response.body(), StringData.class);
                                                    ToastUtils.showShort(stringData.getData());
                                                }
                                            }
                                        });
                            }

                            @Override
                            public void onThird() {

                            }
                        }).setBtnText("取消", "确定").show();
                    }

                } else {
                    //跳转登陆
                    Intent intent = new Intent(this, LoginActivity.class);
                    // Request code 10 is not checked; the login screen triggers a reload only if
                    // it returns result code 8.
                    startActivityForResult(intent, 10);
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();

    }

    public void LoadRequest() {
    }

    /**
     * Only registers the listener; every pull or autoRefresh then posts getTeacherClassDescription
     * and fills the list and the progress bar.
     */
    public void RefreshRequest() {
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                OkGo.<String>post(Urls.URL + "SyncClassManager.ashx").tag(this)
                        .params("action", "getTeacherClassDescription")
                        .params("ClassID", mIntent.getStringExtra("ClassID"))
                        .params("StudentId", AuthPreferences.getStudentID())
                        .execute(new StringCallback() {
                            @Override
                            public void onFinish() {
                                super.onFinish();
                                // Placed in onFinish so the spinner stops whether the request
                                // succeeds or fails.
                                refreshlayout.finishRefresh();
                            }

                            @Override
                            public void onSuccess(Response<String> response) {
                                Logger.json(response.body());
                                CourseCatalogue courseCatalogue = gson.fromJson(response.body(), CourseCatalogue.class);
                                mCourseCatalogueAdapter.setNewData(courseCatalogue.getData());
                                // Example: five lessons, three of which carry one of the three
                                // listed states, give endNum 3 and max progress 5, so the bar
                                // shows 3 of 5; an empty list gives 0 of 0.
                                int endNum = 0;
                                for (int i = 0; i < courseCatalogue.getData().size(); i++) {
                                    if (courseCatalogue.getData().get(i).getState().equals("结束") || courseCatalogue.getData().get(i).getState().equals("已结束") || courseCatalogue.getData().get(i).getState().equals("可回看")) {
                                        endNum++;
                                    }
                                }
                                mProgressBar.setMaxProgress(courseCatalogue.getData().size());
                                mProgressBar.setProgressColor(Color.parseColor("#00a73c"));
                                mProgressBar.setCurProgress(endNum);
                            }
                        });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any child that returns result code 8, whatever the request code, triggers three
        // independent actions: a list refresh, a coin-balance reload and a detail reload. Their
        // responses can arrive in any order.
        if (resultCode == 8) {
            mSmartRefreshLayout.autoRefresh();
            //重新请求课币
            OkGo.<String>post(Urls.URL + "MobileManage.ashx").tag(this)
                    .params("action", "GetStudentKebiCount")
                    .params("StudentID", AuthPreferences.getStudentID())
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            Gson gson = new Gson();
                            StringData stringData = gson.fromJson(response.body(), StringData.class);
                            /*获取课币*/
                            if (stringData.getResult() == 1) {
                                // The balance is saved only when the result is 1, and it is parsed
                                // from the data string as an integer.
                                AuthPreferences.saveKeBi(Integer.parseInt(stringData.getData()));
                                Logger.i("课币" + stringData.getData());
                            }
                        }
                    });
            //重新请求
            OkGo.<String>post(Urls.URL + "SyncClassManager.ashx").tag(this)
                    .params("action", "getTeacherClassDetail")
                    .params("ClassID", mIntent.getStringExtra("ClassID"))
                    .params("StudentId", AuthPreferences.getStudentID())
                    .execute(new StringCallback() {
                        @Override
                        public void onFinish() {
                            super.onFinish();
                        }

                        @Override
                        public void onSuccess(Response<String> response) {
                            Logger.json(response.body());
                            // Unlike Request, this reload updates only classIn and the order
                            // button, and leaves the photo, price and count texts as they were.
                            classIn = gson.fromJson(response.body(), ClassIn.class);
                            orderNow_rl.setVisibility(View.VISIBLE);
                            blank_rl.setVisibility(View.GONE);
                            if (classIn.getData().get(0).getEnrollment() == 0) {
                                orderNow_rl.setEnabled(true);
                            } else {
                                orderNow_rl.setEnabled(false);
                                orderNow_rl.setBackgroundColor(getResources().getColor(R.color.mask_color));
                                order_tv.setText("已订购");
                            }
                        }
                    });
            //通知调用方刷新
            setResult(8);
        }
    }

    /*友盟分享回掉*/
    UMShareListener shareListener = new UMShareListener() {
        // Success, error and cancel each show a long toast; the start callback does nothing.
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

            Toast.makeText(CourseCatalogueActivity.this, "成功了", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(CourseCatalogueActivity.this, "失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(CourseCatalogueActivity.this, "取消了", Toast.LENGTH_LONG).show();
        }
    };
}
