// Stand-in for the picker library's OptionsPickerView (com.bigkoo.pickerview), written from the app's callers.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-level options picker: a dialog at the bottom of the screen, over a tinted mask, with a
 * title bar (cancel, title, submit) and a NumberPicker of the options. Submit calls the listener
 * with the chosen index (the second and third indexes are always 0) and the submit view. Items
 * show getPickerViewText() for IPickerViewData, toString() otherwise, followed by the first label.
 * The wheel's text size and centre colour apply on API 29+; the divider colour is not applied.
 */
public class OptionsPickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {

        private final OptionsPickerView view;

        public Builder(Context context, OnOptionsSelectListener listener) {
            view = new OptionsPickerView(context, listener);
        }

        public Builder setTitleText(String titleText) {
            view.titleText = titleText;
            return this;
        }

        public Builder setContentTextSize(int sizeSp) {
            view.contentTextSize = sizeSp;
            return this;
        }

        public Builder setDividerColor(int color) {
            return this;
        }

        /**
         * option2 is ignored here. The library keeps it as the selection of the second wheel.
         */
        public Builder setSelectOptions(int option1, int option2) {
            view.option1 = option1;
            return this;
        }

        public Builder setBgColor(int color) {
            view.bgColor = color;
            return this;
        }

        public Builder setTitleBgColor(int color) {
            view.titleBgColor = color;
            return this;
        }

        public Builder setTitleColor(int color) {
            view.titleColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            view.cancelColor = color;
            return this;
        }

        public Builder setSubmitColor(int color) {
            view.submitColor = color;
            return this;
        }

        public Builder setTextColorCenter(int color) {
            view.textColorCenter = color;
            return this;
        }

        /**
         * Ignored here. In the library, true shows the label only beside the centre item, while
         * this class appends it to every item.
         */
        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        /**
         * Only the first label is kept. The library keeps all three, one for each wheel.
         */
        public Builder setLabels(String label1, String label2, String label3) {
            view.label = label1 == null ? "" : label1;
            return this;
        }

        /** The colour of the mask around the picker. */
        public Builder setBackgroundId(int color) {
            view.maskColor = color;
            return this;
        }

        public OptionsPickerView build() {
            return view;
        }
    }

    private final Context context;
    private final OnOptionsSelectListener listener;
    private final List<Object> items = new ArrayList<>();
    private String titleText = "";
    private int contentTextSize = 18;
    private int option1;
    private int bgColor = Color.WHITE;
    private int titleBgColor = Color.WHITE;
    private int titleColor = Color.BLACK;
    private int cancelColor = Color.BLUE;
    private int submitColor = Color.BLUE;
    private int textColorCenter = Color.BLACK;
    private String label = "";
    private int maskColor = 0x60000000;

    private OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setPicker(List<?> options1Items) {
        items.clear();
        items.addAll(options1Items);
    }

    public void show() {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                context.getResources().getDisplayMetrics());

        FrameLayout mask = new FrameLayout(context);
        mask.setBackgroundColor(maskColor);
        mask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(bgColor);
        content.setClickable(true);

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setBackgroundColor(titleBgColor);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setTextColor(cancelColor);
        cancel.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(context);
        title.setText(titleText);
        title.setTextColor(titleColor);
        title.setGravity(Gravity.CENTER);
        TextView submit = new TextView(context);
        submit.setText("确定");
        submit.setTextColor(submitColor);
        submit.setPadding(pad, pad, pad, pad);
        titleBar.addView(cancel);
        titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        titleBar.addView(submit);
        content.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        final NumberPicker picker = new NumberPicker(context);
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            Object item = items.get(i);
            String text = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
            texts[i] = text + label;
        }
        picker.setMinValue(0);
        picker.setMaxValue(Math.max(0, texts.length - 1));
        picker.setDisplayedValues(texts.length == 0 ? null : texts);
        picker.setValue(Math.max(0, Math.min(option1, texts.length - 1)));
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        if (Build.VERSION.SDK_INT >= 29) {
            picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, contentTextSize,
                    context.getResources().getDisplayMetrics()));
            picker.setTextColor(textColorCenter);
        }
        content.addView(picker, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        mask.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null && !items.isEmpty()) {
                    listener.onOptionsSelect(picker.getValue(), 0, 0, v);
                }
            }
        });

        dialog.setContentView(mask);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.show();
    }
}
