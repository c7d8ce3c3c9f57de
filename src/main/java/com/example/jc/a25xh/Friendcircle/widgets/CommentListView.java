/*
 * Rebuilds its children from scratch on every setDatas call: each CommentItem becomes a new
 * TextView whose text is assembled in a SpannableStringBuilder, with names in the name colour and
 * the rest in the text colour. Each line's click listener captures its index when the line is
 * built, so indices match the data only until it changes and setDatas is called again. The
 * listener field is read at tap time, so it can be set before or after the data.
 */
package com.example.jc.a25xh.Friendcircle.widgets;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.jc.a25xh.Friendcircle.bean.CommentItem;
import com.example.jc.a25xh.R;

import java.util.List;

/**
 * Vertical list of reply lines "A 回复 B: text", one TextView per CommentItem. A tap on a line
 * passes its index in the list given to setDatas.
 */
public class CommentListView extends LinearLayout {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private OnItemClickListener onItemClickListener;

    public CommentListView(Context context) {
        this(context, null);
    }

    public CommentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setDatas(List<CommentItem> datas) {
        // Old lines are dropped first, so a null or empty list leaves the view empty.
        removeAllViews();
        if (datas == null) {
            return;
        }
        for (int i = 0; i < datas.size(); i++) {
            addView(getView(i, datas.get(i)));
        }
    }

    private View getView(final int position, CommentItem item) {
        TextView tv = new TextView(getContext());
        int nameColor = ContextCompat.getColor(getContext(), R.color.circle_name);
        tv.setTextColor(ContextCompat.getColor(getContext(), R.color.circle_text));
        SpannableStringBuilder sb = new SpannableStringBuilder();
        // A missing user still yields a line that starts at the separator, e.g. ": hello".
        appendName(sb, item.getUser() == null ? "" : item.getUser().getName(), nameColor);
        // The reply part appears only for a non-empty addressee name; for user A, addressee B and
        // content hi the text reads "A <circle_reply> B: hi".
        if (item.getToReplyUser() != null && item.getToReplyUser().getName() != null && item.getToReplyUser().getName().length() > 0) {
            sb.append(" ").append(getContext().getString(R.string.circle_reply)).append(" ");
            appendName(sb, item.getToReplyUser().getName(), nameColor);
        }
        sb.append(": ");
        if (item.getContent() != null) {
            sb.append(item.getContent());
        }
        tv.setText(sb);
        tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        return tv;
    }

    private void appendName(SpannableStringBuilder sb, String name, int color) {
        if (name == null) {
            return;
        }
        int start = sb.length();
        sb.append(name);
        // The span covers just the appended name: "Tom" appended at start 5 spans 5 to 8, and
        // EXCLUSIVE_EXCLUSIVE keeps text appended after it out of the colour.
        sb.setSpan(new ForegroundColorSpan(color), start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

}
