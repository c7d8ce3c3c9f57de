/*
 * Lets the user post a question, either as text only or as text with up to five pictures, and
 * sends it to the server as one multipart form. initView reads the "type" extra. Type "1" shows a
 * text-only form. Any other value also builds a four-column picture grid backed by selectMedia.
 * Tapping the grid either opens the picture picker with the current selection or removes one
 * picture. The picker callbacks write the new selection back into selectMedia and redraw the grid.
 * On submit, the text is checked and postComments turns each selected picture's compressed path
 * into a file to upload. The activity then returns result code 10 and closes.
 */
package com.example.jc.a25xh.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.example.jc.a25xh.Adapter.GridImageAdapter;
import com.example.jc.a25xh.R;
import com.example.jc.a25xh.base.BaseActivity;
import com.example.jc.a25xh.config.Urls;
import com.example.jc.a25xh.utils.ToastUtils;
import com.example.jc.a25xh.widget.FullyGridLayoutManager;
import com.example.jc.a25xh.widget.TitleBar;
import com.example.jc.a25xh.yunxin.im.config.AuthPreferences;
import com.luck.picture.lib.model.FunctionOptions;
import com.luck.picture.lib.model.PictureConfig;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.yalantis.ucrop.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PutQuestionsActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.pictureSelecList_rv)
    RecyclerView pictureSelecList_rv;//选择好的图片
    @BindView(R.id.Submit_btn)
    Button Submit_btn;//提交按钮
    @BindView(R.id.comment_edit)
    EditText comment_edit;
    private GridImageAdapter adapter;//适配器
    Intent mIntent;
    /**
     * Selection shared by the grid adapter, the picker options and the upload. The picker callback
     * may swap in a new list object, so the adapter is given the list again after every change.
     */
    private List<LocalMedia> selectMedia = new ArrayList<>();
    /**
     * Upload files are appended in postComments, and nothing in this class empties the list.
     */
    ArrayList<File> files = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.put_questions_qctivity;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mTitleBar)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(true)
                .statusBarColor(R.color.white)
                .init();
    }

    @Override
    protected void initView() {
        mIntent = getIntent();
        // The launching intent must carry a "type" extra, because a missing one makes the equals
        // call throw. Only the exact value "1" picks the text-only form; every other value, such
        // as "2", builds the picture grid.
        if (mIntent.getStringExtra("type").equals("1")){
            mTitleBar.setText("文字提问");
            mTitleBar.setLiftTitleBarimg(ContextCompat.getDrawable(this, R.drawable.icon_lift_back));
        }else {
            mTitleBar.setText("图文提问");
            mTitleBar.setLiftTitleBarimg(ContextCompat.getDrawable(this, R.drawable.icon_lift_back));
            // Four columns matches setImageSpanCount(4) in the picker options, and setSelectMax(5)
            // matches setMaxSelectNum(5).
            FullyGridLayoutManager manager = new FullyGridLayoutManager(PutQuestionsActivity.this,
                    4, GridLayoutManager.VERTICAL, false);
            pictureSelecList_rv.setLayoutManager(manager);
            adapter = new GridImageAdapter(PutQuestionsActivity.this, onAddPicClickListener);
            // The adapter gets the same list object as selectMedia, so a removal from selectMedia
            // in the click listener is what the grid then shows.
            adapter.setList(selectMedia);
            adapter.setSelectMax(5);
            pictureSelecList_rv.setAdapter(adapter);
        }


    }

    @Override
    protected void setListener() {
        mTitleBar.setOnTitleBarClickListener(new TitleBar.TitleBarClickListener() {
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
        Submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty is true only for null or zero-length text, so text made only
                // of spaces still passes and is posted.
                if (TextUtils.isEmpty(comment_edit.getText())){
                    ToastUtils.showShort("评论内容不能为空..");
                }else {
                    // The parent user id and content type are fixed at "0", and the "id" extra
                    // from the intent is sent as ClassOrSyncClass.
                    postComments("0",mIntent.getStringExtra("id"),
                            "0",comment_edit.getText().toString());
                    // Result code 10 is returned as soon as the request is queued. The activity
                    // closes without waiting for the reply; a failed post is told by a toast.
                    setResult(10);
                    finish();
                }

            }
        });
    }

    @Override
    protected void Request() {

    }

    @Override
    public void onClick(View v) {

    }

    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick(int type, int position) {
            // The adapter reports the tap kind: 0 opens the picker and 1 deletes the picture at
            // position; any other value is ignored.
            switch (type) {
                case 0:
                    // Passing selectMedia lets the picker open with the current pictures already
                    // chosen. Compression is switched on so that each result carries a compressed
                    // path for postComments to upload.
                    FunctionOptions options = new FunctionOptions.Builder()
                            .setType(1) //图片
                            .setCropMode(11)// 裁剪模式
                            .setCompress(true) //是否压缩
                            .setEnablePixelCompress(true) //是否启用像素压缩
                            .setEnableQualityCompress(true) //是否启质量压缩
                            .setMaxSelectNum(5)// 可选择图片的数量，与网格上限一致
                            .setMinSelectNum(0)// 最小选择数量
                            .setSelectMode(1)//单选还是多选
                            .setShowCamera(true)// 是否显示拍照按钮 ture or false
                            .setEnablePreview(true)// 是否打开预览选项
                            .setEnableCrop(false)// 是否裁剪
                            .setCircularCut(false)//是否是圆形裁剪
                            .setPreviewVideo(false)//是否可预览视频 ture or false
                            .setRecordVideoDefinition(1) //视频清晰度
                            .setRecordVideoSecond(60)//视频秒数
                            .setCustomQQ_theme(0)// 主题样式
                            .setGif(false)// 是否显示gif图
                            .setCropW(200)// 裁剪宽度
                            .setCropH(200)// 裁剪高度
                            .setMaxB(202400)
                            .setGrade(3)
                            .setCompressQuality(100)// 压缩质量 0-100
                            .setImageSpanCount(4) //每行显示个数
                            .setVideoS(0)
                            .setSelectMedia(selectMedia)// 已选择的图片
                            .setNumComplete(false)
                            .create();
                    PictureConfig.getInstance().init(options).openPhoto(PutQuestionsActivity.this, resultCallback);
                    break;
                case 1:
                    // Removes the picture from the shared list and animates only that cell; for
                    // example, removing index 1 of three pictures moves the third picture to index
                    // 1.
                    selectMedia.remove(position);
                    adapter.notifyItemRemoved(position);
                    break;
                default:
                    break;
            }
        }
    };

    private PictureConfig.OnSelectResultCallback resultCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            // The picker's list replaces the earlier one, so later removals and the upload work on
            // this new object.
            selectMedia = resultList;
            Log.i("callBack_result", selectMedia.size() + "");
            // The path is taken from the first result; an empty result (no picture kept) has
            // none, and only empties the grid below.
            if (resultList.size() != 0) {
                LocalMedia media = resultList.get(0);

                String path = "";
                // A picture that was only cropped uses its crop path. Any compressed picture,
                // whether cropped or not, uses its compressed path, since isCompressed() alone
                // already covers the second clause. Otherwise the original path is used.
                if (media.isCut() && !media.isCompressed()) {
                    // 裁剪过
                    path = media.getCutPath();
                } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                    // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                    path = media.getCompressPath();
                } else {
                    // 原图
                    path = media.getPath();
                }
            }
            if (selectMedia != null) {
                adapter.setList(selectMedia);
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onSelectSuccess(LocalMedia localMedia) {
            // The single-picture result adds to the current selection instead of replacing it.
            selectMedia.add(localMedia);
            if (selectMedia != null) {
                adapter.setList(selectMedia);
                adapter.notifyDataSetChanged();
            }
        }
    };




    /**
     * Each selected picture is uploaded from getCompressPath(), which relies on the compression
     * set in the picker options. The text goes as Context_Phone in the same request.
     */
    public void postComments(String ParentUserID, String ClassOrSyncClass,
                             String ContextType, String Context_Phone) {
        if (selectMedia.size() != 0){
            for(int i = 0;i < selectMedia.size();i++){
                files.add(new File(selectMedia.get(i).getCompressPath()));
            }
        }
        // tag(this) marks the request with this activity so OkGo can cancel it by tag. UserType
        // and ClassOrSyncClassType are both fixed at "1", and every picture goes under the one key
        // "file[]".
        OkGo.<String>post(Urls.URL+"MobileManage.ashx")
                .tag(this)
                .params("action","PublishCommont")
                .params("UserID",AuthPreferences.getStudentID())
                .params("ParentUserID",ParentUserID)
                .params("UserType","1")
                .params("ClassOrSyncClass",ClassOrSyncClass)
                .params("ClassOrSyncClassType","1")
                .params("ContextType",ContextType)
                .params("Context_Phone",Context_Phone)
                .addFileParams("file[]",files)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed request has no body, and the logger refuses a null message.
                        Logger.i(response.body() + "");
                        ToastUtils.showShort("提问失败，请重新提交");
                    }

                    // The reply is only logged; its content is not checked, and the activity has
                    // usually closed by the time it arrives.
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.i(response.body());
                    }
                });
    }
}
