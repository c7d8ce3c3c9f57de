package com.example.jc.a25xh.Friendcircle.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.util.Patterns;

import java.util.regex.Matcher;

/**
 * Turns the web addresses in a text into clickable links. The view showing the result needs a
 * LinkMovementMethod for the links to react to taps.
 */
public class UrlUtils {

    public static CharSequence formatUrlString(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        SpannableStringBuilder sp = new SpannableStringBuilder(content);
        Matcher m = Patterns.WEB_URL.matcher(content);
        while (m.find()) {
            String url = m.group();
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                url = "http://" + url;
            }
            sp.setSpan(new URLSpan(url), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sp;
    }

}
