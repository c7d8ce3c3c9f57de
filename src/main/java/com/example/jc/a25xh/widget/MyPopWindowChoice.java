/*
 * Centred popup offering four text options, textA to textD; a tap closes it and passes the
 * option's text to the callback set through setValText. Construction follows MyPopWindow: inflate,
 * size to content, focusable with outside-touch dismissal, then one shared click listener on all
 * four views.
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

public class MyPopWindowChoice extends PopupWindow {
    private View conentView;

    MyPopWindow.valText mValText;

    /**
     * Takes a MyPopWindow.valText, so one callback implementation can serve both popups; with
     * null, a tap only dismisses.
     */
    public void setValText(MyPopWindow.valText mValText) {
        this.mValText = mValText;
    }

    public interface valText {
        void onvalText(String value);
    }

    public MyPopWindowChoice(Activity context) {


        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.myy_pop_window_choice, null);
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

        TextView TV1 = (TextView) conentView.findViewById(R.id.textA);
        TextView TV2 = (TextView) conentView.findViewById(R.id.textB);
        TextView TV3 = (TextView) conentView.findViewById(R.id.textC);
        TextView TV4 = (TextView) conentView.findViewById(R.id.textD);

        // The four options share one listener and are told apart only by their displayed text.
        TV1.setOnClickListener(textClickListener);
        TV2.setOnClickListener(textClickListener);
        TV3.setOnClickListener(textClickListener);
        TV4.setOnClickListener(textClickListener);
    }

    /**
     * 显示popupWindow
     *
     * @param parent
     */
    public void showPopupWindow(View parent) {
        // Toggle: a call while showing dismisses instead of showing again.
        if (!this.isShowing()) {
            // 居中显示popupwindow
            this.showAtLocation(parent, Gravity.CENTER, 0, 0);
        } else {
            this.dismiss();
        }
    }

    //单机事件
    private View.OnClickListener textClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Closes first and then reports the text, so the window is gone even if the callback
            // throws.
            dismiss();
            TextView textView = (TextView) v;
            if (mValText != null) {
                mValText.onvalText(textView.getText().toString());
            }
        }
    };


}
