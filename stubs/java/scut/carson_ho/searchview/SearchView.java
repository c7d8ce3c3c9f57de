// Stand-in for the SearchView fork (scut.carson_ho.searchview), written from the app's callers.
package scut.carson_ho.searchview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A search bar (back button, text field with a search action, search button) above a list of hot
 * words. The hot words show while the field is empty and hide when a search starts; tapping one
 * searches for it.
 */
public class SearchView extends LinearLayout {

    private final LinearLayout bar;
    private final EditText editText;
    private final LinearLayout hotPanel;
    private final LinearLayout hotWords;
    private ICallBack searchCallBack;
    private bCallBack backCallBack;
    private VisibilityCallBcck visibilityCallBack;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int pad = dp(10);

        bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView back = new TextView(context);
        back.setText("返回");
        back.setPadding(pad, pad, pad, pad);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (backCallBack != null) {
                    backCallBack.BackAciton();
                }
            }
        });
        editText = new EditText(context);
        editText.setHint("搜索");
        editText.setSingleLine(true);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    search();
                    return true;
                }
                return false;
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    setHotVisible(true);
                }
            }
        });
        TextView go = new TextView(context);
        go.setText("搜索");
        go.setPadding(pad, pad, pad, pad);
        go.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        bar.addView(back, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        bar.addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bar.addView(go, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        hotPanel = new LinearLayout(context);
        hotPanel.setOrientation(VERTICAL);
        TextView label = new TextView(context);
        label.setText("热门搜索");
        label.setPadding(pad, pad, pad, pad);
        hotPanel.addView(label);
        hotWords = new LinearLayout(context);
        hotWords.setOrientation(VERTICAL);
        hotPanel.addView(hotWords);
        addView(hotPanel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void search() {
        setHotVisible(false);
        if (searchCallBack != null) {
            searchCallBack.SearchAciton(editText.getText().toString());
        }
    }

    private void setHotVisible(boolean visible) {
        hotPanel.setVisibility(visible ? VISIBLE : GONE);
        if (visibilityCallBack != null) {
            visibilityCallBack.Visibility(visible);
        }
    }

    /** Makes the search bar as high as the action bar. */
    public void setActionBarHeight(int height) {
        if (height > 0) {
            bar.getLayoutParams().height = height;
            bar.requestLayout();
        }
    }

    public void setHotWord(List<String> words) {
        hotWords.removeAllViews();
        int pad = dp(10);
        for (final String word : words) {
            TextView item = new TextView(getContext());
            item.setText(word);
            item.setPadding(pad, pad, pad, pad);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    editText.setText(word);
                    editText.setSelection(word.length());
                    search();
                }
            });
            hotWords.addView(item);
        }
    }

    public void setOnClickSearch(ICallBack callBack) {
        searchCallBack = callBack;
    }

    public void setOnClickBack(bCallBack callBack) {
        backCallBack = callBack;
    }

    /** Sets the listener and tells it at once whether the hot words are showing. */
    public void setVisibilityCallBcck(VisibilityCallBcck callBack) {
        visibilityCallBack = callBack;
        callBack.Visibility(hotPanel.getVisibility() == VISIBLE);
    }
}
