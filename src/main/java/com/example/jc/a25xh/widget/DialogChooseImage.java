/*
 * Builds a full-width dialog whose pick button closes it and opens the photo picker for a single
 * image, while the cancel button only closes it. The picker reports back through resultCallback,
 * which feeds one path into setImage. The context must be an Activity, because openPicker casts it
 * to start the picker.
 */
package com.example.jc.a25xh.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.example.jc.a25xh.R;
import com.example.jc.a25xh.ui.SidePersonalInformationActivity;
import com.example.jc.a25xh.yunxin.im.config.AuthPreferences;
import com.luck.picture.lib.model.FunctionOptions;
import com.luck.picture.lib.model.PictureConfig;
import com.yalantis.ucrop.entity.LocalMedia;

import java.util.List;

/**
 * 更换头像的底部弹窗：从相册选一张图片作为新头像。
 * The picked image's local path is saved as the photo preference and handed to
 * SidePersonalInformationActivity.setImage, which shows it and sets result 4 for MainActivity.
 */
public class DialogChooseImage extends Dialog {

    /**
     * NO_TITLE is the only value; a null layoutType leaves the window title in place.
     */
    public enum LayoutType {
        //不显示标题栏
        NO_TITLE
    }

    private Context mContext;


    /**
     * @param context the Activity that opens the picker; SidePersonalInformationActivity receives
     *                the picked image
     */
    public DialogChooseImage(Context context, LayoutType layoutType) {
        super(context);
        mContext = context;
        // The no-title request has to precede setContentView, which is why it is made before the
        // layout is set.
        if (layoutType == LayoutType.NO_TITLE) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        setContentView(R.layout.dialog_choose_image);
        // Full width; the white background comes from the layout.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        findViewById(R.id.dialog_choose_image_pick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing first takes the dialog off screen before the picker opens; the
                // picker's callback works through mContext, not through this dialog's views.
                dismiss();
                openPicker();
            }
        });
        findViewById(R.id.dialog_choose_image_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * The live window attributes: changes made before show() (e.g. gravity) take effect.
     */
    public WindowManager.LayoutParams getLayoutParams() {
        return getWindow().getAttributes();
    }

    private void openPicker() {
        // Crop and compression are off and at most one item can be chosen.
        FunctionOptions options = new FunctionOptions.Builder()
                .setType(1) //图片
                .setMaxSelectNum(1)// 只选一张
                .setSelectMode(1)
                .setEnableCrop(false)
                .setCompress(false)
                .create();
        PictureConfig.getInstance().init(options).openPhoto((Activity) mContext, resultCallback);
    }

    private PictureConfig.OnSelectResultCallback resultCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            // The list form takes only the first entry and ignores a null or empty list; the
            // single-item form below reads its argument without a null check.
            if (resultList != null && !resultList.isEmpty()) {
                setImage(resultList.get(0).getPath());
            }
        }

        @Override
        public void onSelectSuccess(LocalMedia localMedia) {
            setImage(localMedia.getPath());
        }
    };

    private void setImage(String path) {
        // The path is stored first, so it is kept even when the context is some other activity and
        // nothing is displayed.
        AuthPreferences.savePhoto(path);
        if (mContext instanceof SidePersonalInformationActivity) {
            ((SidePersonalInformationActivity) mContext).setImage(path);
        }
    }
}
