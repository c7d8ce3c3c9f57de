/*
 * Compound title bar that inflates my_titlebar into itself and offers setters for the left and
 * right icons, the title text, and the visibility of the icons and the search area. Taps reach the
 * caller only after setOnTitleBarClickListener, which maps the left icon, right icon and search
 * area to the three TitleBarClickListener methods.
 */
package com.example.jc.a25xh.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.jc.a25xh.R;

/**
 * 自定义Title标题头部
 */
public class TitleBar extends RelativeLayout {

    private ImageView title_lift;

    private TextView tv;

    private ImageView tile_right;

    private ImageView im;

    private RelativeLayout search_iv;



    //信息接口
    public interface TitleBarClickListener {
        /**
         * Called for taps on title_lift; Riggt answers tile_right and search answers search_iv, as
         * wired in setOnTitleBarClickListener.
         */
        public void Lift();

        public void Riggt();

        public void search();


    }


    /**
     * Only the two-argument constructor inflates the layout and looks up the child views; with
     * this one, every view field stays null.
     */
    public TitleBar(Context context) {
        super(context);
    }


    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true adds the inflated views as children of this RelativeLayout, so the
        // findViewById calls below search them.
        LayoutInflater.from(context).inflate(R.layout.my_titlebar, this, true);

        title_lift = (ImageView) findViewById(R.id.title_lift);
        tv = (TextView) findViewById(R.id.title_text);
        tile_right = (ImageView) findViewById(R.id.tile_right);
        im = (ImageView) findViewById(R.id.iminage);
        search_iv = (RelativeLayout) findViewById(R.id.search_iv);
    }


    /**
     * 设置右边图片
     *
     * @param bm
     */
    public void setRightTitleBarimg(Drawable bm) {
        tile_right.setImageDrawable(bm);
    }

    /**
     * 设置左边图标
     */

    public void setLiftTitleBarimg(Drawable bm) {
        title_lift.setImageDrawable(bm);
    }


    /**
     * 设置右边图标可见性
     */
    public void setRightVisibilityHide(int Visibility) {
        // The value goes straight to setVisibility: View.GONE frees the icon's space in the
        // layout, while View.INVISIBLE keeps it.
        tile_right.setVisibility(Visibility);
    }

    /**
     * 设置左边图标可见性
     */
    public void setLiftVisibilityHide(int Visibility) {
        title_lift.setVisibility(Visibility);
    }

    /**
     * 设置搜索框可见性
     */
    public void setSearchVisibilityHide(int Visibility) {
        search_iv.setVisibility(Visibility);
    }




    /**
     * 设置标题文本
     */
    public void setText(String text) {
        tv.setText(text);
    }


    /**
     * A null listener is ignored and leaves earlier handlers in place. Otherwise each child view
     * that was found gets a handler calling the matching method, replacing any previous handler.
     * The null checks skip views that are absent, as after the one-argument constructor.
     */
    public void setOnTitleBarClickListener(final TitleBarClickListener onButtonClickListener) {

        if (onButtonClickListener != null) {

            if (title_lift != null) {
                title_lift.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        onButtonClickListener.Lift();

                    }
                });
            }
            if (tile_right != null){
                tile_right.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onButtonClickListener.Riggt();
                    }
                });
            }
            if (search_iv != null){
                search_iv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onButtonClickListener.search();
                    }
                });
            }

        }
    }
}
