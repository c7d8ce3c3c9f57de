package com.example.jc.a25xh.widget;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import java.io.File;
import java.util.Locale;

/**
 * 用手机上能处理该类型的应用打开已下载的文件
 */
public class CallOtherOpeanFile {

    /**
     * The MIME type comes from the extension of path; an unknown extension lets the user pick any
     * app. From Android 7 on the file is shared through the FileProvider with authority
     * "<package>.fileprovider", which the manifest must declare.
     *
     * @param file 要打开的文件
     * @param path 同一文件的路径，用来取扩展名
     */
    public static void openFile(Context context, File file, String path) {
        String extension = "";
        int dot = path.lastIndexOf('.');
        if (dot >= 0) {
            extension = path.substring(dot + 1).toLowerCase(Locale.US);
        }
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        if (type == null) {
            type = "*/*";
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, type);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "没有可以打开该文件的应用", Toast.LENGTH_SHORT).show();
        }
    }
}
