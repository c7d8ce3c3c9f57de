/*
 * Holds a text view and a toggle view in a vertical layout. setText lays the text out with no line
 * limit, then a runnable posted to the text view calls showState, which compares the line count
 * with MAX_LINES to fold the text and show or hide the toggle. isExpand is the state shared by
 * setExpand, the toggle click and showState.
 */
package com.example.jc.a25xh.Friendcircle.widgets;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.jc.a25xh.R;

/**
 * A text that folds to MAX_LINES lines, with a 全文/收起 toggle under it when it is longer.
 */
public class ExpandTextView extends LinearLayout {

    private static final int MAX_LINES = 6;

    private TextView contentText;
    private TextView textPlus;
    /**
     * Whether a long text is shown unfolded; setExpand only stores it, so it takes effect at the
     * next setText or toggle tap.
     */
    private boolean isExpand;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        contentText = new TextView(context);
        contentText.setTextColor(ContextCompat.getColor(context, R.color.circle_text));
        // Makes the links from UrlUtils react to taps.
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
        addView(contentText);
        textPlus = new TextView(context);
        textPlus.setTextColor(ContextCompat.getColor(context, R.color.circle_name));
        textPlus.setVisibility(GONE);
        textPlus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the state and reapplies it through showState.
                isExpand = !isExpand;
                showState();
            }
        });
        addView(textPlus);
    }

    public void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
    }

    public void setText(CharSequence content) {
        // All lines are laid out first, so the line count tells whether the toggle is needed.
        contentText.setMaxLines(Integer.MAX_VALUE);
        contentText.setText(content);
        contentText.post(new Runnable() {
            @Override
            public void run() {
                showState();
            }
        });
    }

    private void showState() {
        // Example: a 10-line text folds to 6 lines with the full-text label, or shows all 10 lines
        // with the collapse label when expanded; a 6-line text hides the toggle, since only more
        // than MAX_LINES counts.
        if (contentText.getLineCount() > MAX_LINES) {
            contentText.setMaxLines(isExpand ? Integer.MAX_VALUE : MAX_LINES);
            textPlus.setText(isExpand ? R.string.circle_collapse : R.string.circle_full_text);
            textPlus.setVisibility(VISIBLE);
        } else {
            textPlus.setVisibility(GONE);
        }
    }

}
