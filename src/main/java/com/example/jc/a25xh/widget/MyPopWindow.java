/*
 * Shows a left-aligned popup listing eight text options; tapping one closes the window and reports
 * that option's text to the registered valText callback. The constructor inflates the layout,
 * sizes the window to its content, makes it focusable with outside-touch dismissal, and attaches
 * one shared click listener to all eight TextViews. setValText can be called before or after
 * showing, because the listener reads mValText only when a tap happens.
 */
package com.example.jc.a25xh.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.jc.a25xh.R;

/**
 * Descripiable: 自定义界面信息显示弹窗
 */

public class MyPopWindow extends PopupWindow {
    private View conentView;

    /**
     * Receives the chosen text; while it is null a tap still dismisses the window but reports
     * nothing.
     */
    valText mValText;

    public void setValText(valText mValText) {
        this.mValText = mValText;
    }

    /**
     * value is the displayed text of the tapped option, read at click time, so text changed after
     * construction is what gets reported.
     */
    public interface valText {
        void onvalText(String value);
    }

    public MyPopWindow(Activity context) {


        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.my_popwindow, null);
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
        ColorDrawable dw = new ColorDrawable(00000000);
        // 点back键和其他地方使其消失,设置了这个才能触发OnDismisslistener ，设置其他控件变化等操作
        this.setBackgroundDrawable(dw);
        this.setAnimationStyle(R.style.PopWindowAnimStyle);

        TextView TV1 = (TextView) conentView.findViewById(R.id.textView1);
        TextView TV2 = (TextView) conentView.findViewById(R.id.textView2);
        TextView TV3 = (TextView) conentView.findViewById(R.id.textView3);
        TextView TV4 = (TextView) conentView.findViewById(R.id.textView4);
        TextView TV5 = (TextView) conentView.findViewById(R.id.textView5);
        TextView TV6 = (TextView) conentView.findViewById(R.id.textView6);
        TextView TV7 = (TextView) conentView.findViewById(R.id.textView7);
        TextView TV8 = (TextView) conentView.findViewById(R.id.textView8);

        // All eight options share textClickListener, which tells them apart only by their text, so
        // two options with equal text report the same value.
        TV1.setOnClickListener(textClickListener);
        TV2.setOnClickListener(textClickListener);
        TV3.setOnClickListener(textClickListener);
        TV4.setOnClickListener(textClickListener);
        TV5.setOnClickListener(textClickListener);
        TV6.setOnClickListener(textClickListener);
        TV7.setOnClickListener(textClickListener);
        TV8.setOnClickListener(textClickListener);
    }

    /**
     * 显示popupWindow
     *
     * @param parent
     */
    public void showPopupWindow(View parent) {
        // Toggle: shows at Gravity.LEFT of parent's window when hidden, otherwise dismisses, so a
        // second call closes the popup again.
        if (!this.isShowing()) {
            // 靠左显示popupwindow
            this.showAtLocation(parent, Gravity.LEFT, 0, 0);
        } else {
            this.dismiss();
        }
    }

    //单机事件
    private View.OnClickListener textClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Dismissal comes before the callback, so the window closes even if the callback then
            // throws.
            dismiss();
            // The cast holds because this listener is attached only to the TextViews found in the
            // constructor.
            TextView textView = (TextView) v;
            if (mValText != null) {
                mValText.onvalText(textView.getText().toString());
            }
        }
    };


}
