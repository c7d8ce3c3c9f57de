package com.example.jc.a25xh;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.jc.a25xh.yunxin.im.activity.WelcomeActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

/**
 * The README's start command: launches the app in its host here, Robolectric, against the stand-in server,
 * prints the first screen's texts and writes a picture of it to target/start.png. Not part of the test run.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {
    @Test
    public void start() throws Exception {
        WelcomeActivity.isStarted = false;
        WelcomeActivity welcome = start(WelcomeActivity.class, null);
        final MainActivity main = follow(welcome);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                RecyclerView list = main.findViewById(R.id.MobileMainClasses_tv);
                return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 1;
            }
        });
        View screen = main.getWindow().getDecorView();
        System.out.println("Visible texts: " + texts(screen));
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        File file = new File("target/start.png");
        FileOutputStream out = new FileOutputStream(file);
        picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("Screen written to " + file.getAbsolutePath());
    }
}
