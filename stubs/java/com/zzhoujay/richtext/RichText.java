// Stand-in for the rich text library's RichText (com.zzhoujay.richtext), written from the app's callers.
package com.zzhoujay.richtext;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

/**
 * Shows HTML in a TextView with Html.fromHtml: text styles and links; images are not loaded.
 * Rendering is immediate, so there is no cache to set up and nothing pending to clear.
 */
public class RichText {

    private final String html;

    private RichText(String html) {
        this.html = html;
    }

    public static void initCacheDir(Context context) {
    }

    public static RichText from(String html) {
        return new RichText(html);
    }

    public static void clear(Object tag) {
    }

    public void into(TextView textView) {
        textView.setText(Html.fromHtml(html == null ? "" : html));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
