/*
 * Shows the student's share-rebate records in a five-column grid and the total amount, with a
 * share button and a withdraw button. initView colours the buttons, creates the loading dialog and
 * starts the adapter empty. setListener sends both button clicks to onClick and sets up the title
 * bar. Request relies on the dialog and adapter from initView. It posts the getUserClient action
 * with the student id and shows the dialog while the call runs. It then parses the JSON reply into
 * UseRecordManager, fills the grid, and shows the first record's sum. Sharing opens a share panel
 * for a web link, and withdrawing only shows a notice.
 */
package com.example.jc.a25xh.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.example.jc.a25xh.Adapter.RechargeRebateAdapter;
import com.example.jc.a25xh.R;
import com.example.jc.a25xh.base.BaseActivity;
import com.example.jc.a25xh.config.Urls;
import com.example.jc.a25xh.entity.UseRecordManager;
import com.example.jc.a25xh.utils.WeiboDialogUtils;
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
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class RechargeRebateActivity extends BaseActivity {
    @BindView(R.id.RecyclerView)
    RecyclerView RecyclerView;
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.money_tv)
    TextView money_tv;
    @BindView(R.id.share_btn) //分享返利按钮
            Button share_btn;
    @BindView(R.id.withdrawals_btn) //提现
            Button withdrawals_btn;
    RechargeRebateAdapter mRechargeRebateAdapter;
    Dialog mWeiboDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.recharge_rebate_activity;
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
        // Both button backgrounds must be GradientDrawable shapes, or these casts throw
        // ClassCastException.
        GradientDrawable Grad = (GradientDrawable)withdrawals_btn.getBackground();
        GradientDrawable myGrad = (GradientDrawable) share_btn.getBackground();
        myGrad.setColor(Color.parseColor("#e83820"));
       Grad.setColor(Color.parseColor("#e83820"));
       mWeiboDialog = WeiboDialogUtils.createLoadingDialog(RechargeRebateActivity.this, "加载中...");
        // GridLayoutManager extends LinearLayoutManager, so the declared type accepts it; the grid
        // has five columns.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(this,5);
        // With nested scrolling off, the grid moves with its scrolling parent instead of scrolling
        // on its own.
        RecyclerView.setNestedScrollingEnabled(false);//禁止滑动
        RecyclerView.setLayoutManager(linearLayoutManager);
        RecyclerView.setHasFixedSize(true);
        // A null list makes the adapter start empty; setNewData in Request fills it later.
        mRechargeRebateAdapter = new RechargeRebateAdapter(R.layout.item_recharge_rebate_rv,null);
        RecyclerView.setAdapter(mRechargeRebateAdapter);
    }

    @Override
    protected void setListener() {
        // Both buttons report to this activity's onClick, which tells them apart by view id.
        share_btn.setOnClickListener(this);
        withdrawals_btn.setOnClickListener(this);
        titleBar.setText("分享返利");
        titleBar.setRightVisibilityHide(View.GONE);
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
    }

    @Override
    protected void Request() {
        OkGo.<String>post(Urls.URL + "UseRecordManager.ashx")
                .tag(this)
                .params("action", "getUserClient")
                .params("StudentID", AuthPreferences.getStudentID())
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The dialog is not shown if the activity is already closing, since
                        // showing a dialog on a finishing activity can fail.
                        if (!isFinishing()){
                            mWeiboDialog.show();
                        }
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        mWeiboDialog.dismiss();
                        Logger.i(response.body());
                        // The reply must be JSON of the UseRecordManager shape; its data list
                        // drives the grid.
                        UseRecordManager useRecordManager = new Gson().fromJson(response.body(), UseRecordManager.class);
                        mRechargeRebateAdapter.setNewData(useRecordManager.getData());
                        if (useRecordManager.getData().size()!= 0){
                            // The first record's sum is shown with ".00" appended, so a sum of 25
                            // reads "25.00". An empty list leaves the amount text as it was.
                            money_tv.setText(useRecordManager.getData().get(0).getSum()+".00");
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // 请求失败时也关闭加载框
                        mWeiboDialog.dismiss();
                    }
                });

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.share_btn:
                UMImage image = new UMImage(this, R.drawable.share_log);//本地资源图片
                // The shared link carries the user's id from AuthPreferences as its ForumName
                // query value.
                UMWeb web = new UMWeb("http://www.share-site.example/erlive/site/shareRegister.html?ForumName=" + AuthPreferences.getMyUserMyId());
                web.setTitle("我考上全班第一了！！");//标题
                web.setThumb(image);  //缩略图
                web.setDescription("多神气，多骄傲！\n直播看我啥情况");//描述
                // The panel lists only the two WEIXIN targets, and the outcome is reported to
                // shareListener.
                new ShareAction(RechargeRebateActivity.this)
                        .withText("hello")
                        .withMedia(web)
                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(shareListener)
                        .open();
                break;
                case R.id.withdrawals_btn:
                    // Only the first button has text and all three callbacks are empty, so the
                    // dialog only informs and then closes.
                    StyledDialog.buildIosAlert("提示", "亲,提现功能还未开放，但这钱已是您囊中之物", new MyDialogListener() {
                        @Override
                        public void onFirst() {
                        }

                        @Override
                        public void onSecond() {

                        }

                        @Override
                        public void onThird() {

                        }
                    }).setBtnText("确定"
                            , "").show();
                    break;

        }
    }

    /**
     * Each share outcome except the start shows a long toast; an error toast adds the throwable's
     * message.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }
        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(RechargeRebateActivity.this, "成功了", Toast.LENGTH_LONG).show();
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(RechargeRebateActivity.this,"失败"+t.getMessage(),Toast.LENGTH_LONG).show();
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(RechargeRebateActivity.this,"取消了",Toast.LENGTH_LONG).show();
        }
    };
}
