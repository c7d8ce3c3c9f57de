// Stand-in for the picture picker's PictureConfig (com.luck.picture.lib.model), written from the app's callers.
package com.luck.picture.lib.model;

import android.app.Activity;
import android.app.Fragment;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import com.yalantis.ucrop.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick images with the system picker (ACTION_GET_CONTENT, image/*), through a
 * headless fragment added to the calling activity, so no activity of its own is needed. Each
 * picked image is copied into the cache directory (getPath); with compression on it is also
 * re-encoded as JPEG at the given quality (getCompressPath). In multiple mode the callback gets the
 * earlier selection plus the new picks, up to the maximum; in single mode it gets the first pick.
 */
public class PictureConfig {

    public interface OnSelectResultCallback {
        void onSelectSuccess(List<LocalMedia> resultList);

        void onSelectSuccess(LocalMedia media);
    }

    private static final PictureConfig INSTANCE = new PictureConfig();
    private FunctionOptions options = new FunctionOptions();

    public static PictureConfig getInstance() {
        return INSTANCE;
    }

    public PictureConfig init(FunctionOptions options) {
        this.options = options;
        return this;
    }

    public void openPhoto(Activity activity, OnSelectResultCallback callback) {
        PickFragment fragment = new PickFragment();
        fragment.options = options;
        fragment.callback = callback;
        activity.getFragmentManager().beginTransaction().add(fragment, "picture_config_pick").commit();
    }

    /** Starts the system picker and turns its result into LocalMedia. */
    public static class PickFragment extends Fragment {

        private static final int REQUEST_PICK = 7301;
        FunctionOptions options;
        OnSelectResultCallback callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Kept across configuration changes, so the options and callback survive a rotation.
            setRetainInstance(true);
            if (savedInstanceState == null && options != null) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple());
                startActivityForResult(intent, REQUEST_PICK);
            }
        }

        private boolean multiple() {
            return options.selectMode == FunctionOptions.SELECT_MULTIPLE && options.maxSelectNum > 1;
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (requestCode != REQUEST_PICK || resultCode != Activity.RESULT_OK || data == null || callback == null) {
                return;
            }
            List<Uri> uris = new ArrayList<>();
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            List<LocalMedia> picked = new ArrayList<>();
            for (int i = 0; i < uris.size(); i++) {
                try {
                    picked.add(toMedia(uris.get(i), i));
                } catch (IOException e) {
                    // An image that cannot be read is left out.
                }
            }
            if (picked.isEmpty()) {
                return;
            }
            if (!multiple()) {
                callback.onSelectSuccess(picked.get(0));
                return;
            }
            List<LocalMedia> result = new ArrayList<>(options.selectMedia);
            for (LocalMedia media : picked) {
                if (result.size() < options.maxSelectNum) {
                    result.add(media);
                }
            }
            callback.onSelectSuccess(result);
        }

        private LocalMedia toMedia(Uri uri, int index) throws IOException {
            File dir = new File(getActivity().getCacheDir(), "picture");
            dir.mkdirs();
            String name = System.currentTimeMillis() + "_" + index;
            File file = new File(dir, name);
            InputStream in = getActivity().getContentResolver().openInputStream(uri);
            if (in == null) {
                throw new IOException("cannot open " + uri);
            }
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                in.close();
                out.close();
            }
            LocalMedia media = new LocalMedia(file.getAbsolutePath());
            if (options.compress) {
                Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                if (bitmap == null) {
                    media.setCompressPath(file.getAbsolutePath());
                } else {
                    File compressed = new File(dir, name + "_c.jpg");
                    OutputStream cout = new FileOutputStream(compressed);
                    try {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, options.compressQuality, cout);
                    } finally {
                        cout.close();
                    }
                    media.setCompressPath(compressed.getAbsolutePath());
                }
            }
            return media;
        }
    }
}
