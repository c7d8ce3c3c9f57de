/*
 * Builds a contact screen from BaseActivity's hooks: the layout id, the immersion bar, initView
 * and setListener. Four image buttons each open the dialer with their own fixed number. A fifth
 * image button starts a fixed URI only if checkApkExist finds a given package. All five clicks
 * reach this activity's onClick, where the view id picks the action. Long-pressing either of the
 * two text views copies its text to the system clipboard.
 */
package com.example.jc.a25xh.ui;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.example.jc.a25xh.R;
import com.example.jc.a25xh.base.BaseActivity;
import com.example.jc.a25xh.utils.ActivityUtils;
import com.example.jc.a25xh.widget.TitleBar;

public class CustomerConsultationActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar titleBar;

    /**
     * Each image view is sent to this activity's onClick in setListener: phone_1 to phone_4 open
     * the dialer, and wechat_2 runs the package check and then the URI launch.
     */
    @BindView(R.id.phone_1)
    ImageView phone_1;
    @BindView(R.id.phone_2)
    ImageView phone_2;
    @BindView(R.id.phone_3)
    ImageView phone_3;
    @BindView(R.id.phone_4)
    ImageView phone_4;
    @BindView(R.id.wechat_2)
    ImageView wechat_2;
    @BindView(R.id.textview1)
    TextView textview1;
    @BindView(R.id.textview2)
    TextView textview2;

    @Override
    protected void Request() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.customer_consultation_activity;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Sets up the inherited mImmersionBar after the base call: it keeps the title bar clear of
        // the status bar, uses dark status icons on a white bar, and lets the layout react to the
        // soft keyboard.
        mImmersionBar.titleBar(titleBar)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(true)
                .statusBarColor(R.color.white)
                .init();
    }

    @Override
    protected void initView() {
        titleBar.setText("客服咨询");
        titleBar.setRightVisibilityHide(View.GONE);
        titleBar.setLiftTitleBarimg(ContextCompat.getDrawable(this, R.drawable.icon_lift_back));
    }

    @Override
    protected void setListener() {
        titleBar.setOnTitleBarClickListener(new TitleBar.TitleBarClickListener() {
            @Override
            public void Riggt() {

            }

            @Override
            public void Lift() {
                ActivityUtils.finishActivity(CustomerConsultationActivity.this);
            }

            @Override
            public void search() {

            }
        });
        // onClick below carries @Override and this activity is passed as the listener, so
        // BaseActivity must implement View.OnClickListener; all five clicks arrive there and are
        // told apart by view id.
        phone_1.setOnClickListener(this);
        phone_2.setOnClickListener(this);
        phone_3.setOnClickListener(this);
        phone_4.setOnClickListener(this);
        wechat_2.setOnClickListener(this);
        textview1.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                //获取剪贴板管理器：

                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

                // 将文本内容放到系统剪贴板里。
                cm.setText(textview1.getText());
                // Returning false leaves the long press unconsumed, so the view's own long-press
                // handling may still run after the copy.
                return false;
            }
        });
        textview2.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                //获取剪贴板管理器：

                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

                // 将文本内容放到系统剪贴板里。
                cm.setText(textview2.getText());
                return false;
            }
        });

    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.phone_1:
                // ACTION_DIAL only opens the dialer with the number filled in and places no call,
                // so no call permission is needed; each phone button repeats these three steps
                // with its own number.
                intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "000-00000000"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.phone_2:
                intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "000-00000001"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.phone_3:
                intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "000-00000002"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.phone_4:
                intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "000-00000003"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.wechat_2:
                // The URI is started only when the package lookup succeeds; otherwise a short
                // toast says the app is not installed on this device and nothing is launched.
                if (checkApkExist(this, "com.tencent.mobileqq")) {
              startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=10000&version=1")));
                } else {
                    Toast.makeText(this, "本机未安装QQ应用", Toast.LENGTH_SHORT).show();
                }

                break;

            default:
                break;
        }

    }
    /**
     * Returns false for a null or empty name or when the lookup throws NameNotFoundException, and
     * true otherwise.
     */
    public boolean checkApkExist(Context context, String packageName) {
        if (packageName == null || "".equals(packageName))
            return false;
        try {
            // GET_UNINSTALLED_PACKAGES also matches packages that were removed but kept their
            // data, so such a package counts as present here.
            context.getPackageManager()
                    .getApplicationInfo(packageName,
                            PackageManager.GET_UNINSTALLED_PACKAGES);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }

}
