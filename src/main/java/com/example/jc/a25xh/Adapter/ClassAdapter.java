/*
 * Lists downloadable course files and gives each row one button that either downloads the file or
 * opens it. The label is chosen at bind time by whether a file with the item's name exists in the
 * download folder of external storage, and the click handler is then chosen by reading that label
 * back. A download goes through OkDownload, keyed by the full URL, with a shared loading dialog
 * shown while it runs. When it finishes, the button switches to "打开" and gets a handler that opens
 * the file by name through CallOtherOpeanFile.
 */
package com.example.jc.a25xh.Adapter;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jc.a25xh.R;
import com.example.jc.a25xh.entity.AllFileData;
import com.example.jc.a25xh.utils.ToastUtils;
import com.example.jc.a25xh.utils.WeiboDialogUtils;
import com.example.jc.a25xh.widget.CallOtherOpeanFile;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.List;

/**
 * 下载并且打开文档
 */
public class ClassAdapter extends BaseQuickAdapter<AllFileData, BaseViewHolder> {
    /**
     * Created on the first bind and shared by all rows, so downloads running at the same time show
     * and dismiss the same dialog.
     */
    Dialog mWeiboDialog;
    ProgressDialog dialog;

    public ClassAdapter(@LayoutRes int layoutResId, @Nullable List<AllFileData> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, final AllFileData item) {
        if (mWeiboDialog == null) {
            mWeiboDialog = WeiboDialogUtils.createLoadingDialog(mContext, "下载中...");
        }
        final Button button = (Button) helper.getView(R.id.open_btn);
        helper.setText(R.id.courseware_tv, item.getName());
        //查看文件是否存在
        boolean fileIsExists = fileIsExists(item.getName());
        if (!fileIsExists) {
            //如果没有下载文件，更改文字
            button.setText("下载");
        } else {
            button.setText("打开");
        }
        // The handler is picked from the label just set, so the two decisions always agree.
        if (button.getText().toString().equals("下载")) {
            //点击下载文件
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The same full URL is both the request and the OkDownload tag; save() records
                    // the task before start() runs it.
                    GetRequest<File> request = OkGo.get("http://www.eduapp.example/" + item.getUrl());
                    OkDownload.request("http://www.eduapp.example/" + item.getUrl(), request)
                            .save()
                            .register(new DownloadListener("downfile") {
                                @Override
                                public void onStart(Progress progress) {
                                    mWeiboDialog.show();
                                }

                                @Override
                                public void onProgress(Progress progress) {

                                }

                                @Override
                                public void onError(Progress progress) {
                                    // The label stays "下载", so a tap tries again.
                                    mWeiboDialog.dismiss();
                                    ToastUtils.showShort("下载失败");
                                }

                                @Override
                                public void onFinish(File file, Progress progress) {
                                    mWeiboDialog.dismiss();
                                    //下载文档完成，更改文字
                                    button.setText("打开");
                                    //打开文档
                                    Logger.i(progress.filePath);
                                    // The listener is replaced right away, so the next tap opens
                                    // the file without a rebind.
                                    button.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Opens the file from the download folder by its name,
                                            // not from progress.filePath. This works only if the
                                            // download was saved under that name there.
                                            CallOtherOpeanFile.openFile(mContext, new File(Environment.getExternalStorageDirectory() + "/download/" + item.getName()), Environment.getExternalStorageDirectory() + "/download/" + item.getName());
                                        }
                                    });
                                }

                                @Override
                                public void onRemove(Progress progress) {

                                }
                            })
                            .start();
                }
            });
        } else {
            //已经下载过了打开文档
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The path is built from the external storage directory, "/download/" and the
                    // item's name, in the same way fileIsExists checks it.
                    CallOtherOpeanFile.openFile(mContext, new File(Environment.getExternalStorageDirectory() + "/download/" + item.getName()), Environment.getExternalStorageDirectory() + "/download/" + item.getName());
                }
            });
        }
    }

    /**
     * 查看文件是否存在
     */
    public boolean fileIsExists(String item) {
        // Any exception while checking, such as a SecurityException, counts as absent. For
        // example, the name "a.doc" checks <external storage>/download/a.doc.
        boolean flag = false;
        try {
            File f = new File(Environment.getExternalStorageDirectory() + "/download/" + item);
            if (!f.exists()) {
                flag = false;
            } else {
                flag = true;
            }
        } catch (Exception e) {
            flag = false;
        }
        return flag;
    }

    /**
     * Android获取一个用于打开Word文件的intent
     */
    public static Intent getWordFileIntent(String param) {
        // Returns null only if building the intent throws. NEW_TASK lets it start from a context
        // that isn't an activity, and the MIME type is always application/msword, whatever the
        // file's extension.
        Intent intent = null;
        try {
            intent = new Intent("android.intent.action.VIEW");
            intent.addCategory("android.intent.category.DEFAULT");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri = Uri.fromFile(new File(param));
            intent.setDataAndType(uri, "application/msword");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return intent;
    }
}
