/*
 * Builds a centred popup that first plays the gift GIF and, 2700 ms after construction, hides it
 * to reveal the content layout RL. The constructor does all setup: it inflates the layout,
 * configures the window, loads the GIF, wires the finish button to dismiss and schedules the swap.
 * showPopupWindow then toggles the window. setTextView fills the message and works before or after
 * showing, since textView is looked up at construction.
 */
package com.example.jc.a25xh.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.jc.a25xh.R;

import java.io.IOException;

import pl.droidsonroids.gif.AnimationListener;
import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * Descripiable: 自定义界面信息显示弹窗
 */

@SuppressWarnings("deprecation")
public class GiftPopWindow extends PopupWindow implements AnimationListener {

    private TextView textView;
    private GifImageView imageView;
    private GifDrawable gifFromResource1;


    /**
     * Declares IOException because decoding R.drawable.gift into a GifDrawable can fail, in which
     * case no popup is created.
     */
    public GiftPopWindow(final Activity context) throws IOException {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View conentView = inflater.inflate(R.layout.gift_popwindow, null);
        int h = context.getWindowManager().getDefaultDisplay().getHeight();
        int w = context.getWindowManager().getDefaultDisplay().getWidth();
        // 设置弹出窗体的View
        this.setContentView(conentView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        //支持点击框外取消
        this.setOutsideTouchable(true);
        // 刷新状态
        this.update();
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.PopWindowAnimStyle);

        imageView = (GifImageView) conentView.findViewById(R.id.gift_iv);
        final RelativeLayout RL = (RelativeLayout) conentView.findViewById(R.id.rl);
        gifFromResource1 = new GifDrawable(context.getResources(), R.drawable.gift);

        gifFromResource1.addAnimationListener(this);
        int be = gifFromResource1.getCurrentPosition();


        imageView.setImageDrawable(gifFromResource1);

        textView = (TextView) conentView.findViewById(R.id.tv);

        Button finishButton = (Button) conentView.findViewById(R.id.finsh_btn);
        //自己的按钮事件监听
        finishButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Besides touching outside the window, which setOutsideTouchable allows, this
                // button is the explicit way to close the popup.
                dismiss();
            }
        });
        // 动画播放后隐藏动图，显示内容布局
        Handler h2 = new Handler();
        // The 2700 ms count starts at construction, not at showPopupWindow, so a window shown 3000
        // ms after being built opens straight on RL. The Handler binds to the constructing
        // thread's Looper, so construction must run on a thread that has one, such as the UI
        // thread.
        h2.postDelayed(new Runnable() {
            public void run() {
                imageView.setVisibility(View.INVISIBLE);
                RL.setVisibility(View.VISIBLE);
            }
        }, 2700);
    }

    /**
     * 显示popupWindow
     *
     * @param parent
     */
    public void showPopupWindow(View parent) {
        // Toggle: shows the window centred in parent's window when hidden, and dismisses it when
        // already showing.
        if (!this.isShowing()) {
            // 居中显示popupwindow
            this.showAtLocation(parent, Gravity.CENTER, 0, 0);
        } else {
            this.dismiss();
        }
    }

    /***
     * 自定义PopupWindow 设置中间文本内容
     ****/
    public void setTextView(String msg) {
        textView.setText(msg);
    }

    /**
     * Loop completion triggers nothing, so the switch to RL relies only on the delayed Runnable.
     */
    @Override
    public void onAnimationCompleted(int loopNumber) {

    }
}
