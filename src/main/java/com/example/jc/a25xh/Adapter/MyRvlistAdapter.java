/*
 * Lists TableCurrentRows as course rows with a class name, a cover image and an order status
 * badge. The badge reads isFlag: zero selects the not-ordered label, and any other value selects
 * the ordered label. Each label has its own background color.
 */
package com.example.jc.a25xh.Adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jc.a25xh.MyApplication.MyApplication;
import com.example.jc.a25xh.R;
import com.example.jc.a25xh.entity.TableCurrentRows;
import com.example.jc.a25xh.utils.ImageLoader;

import java.util.List;

public class MyRvlistAdapter extends BaseQuickAdapter<TableCurrentRows, BaseViewHolder> {
    public MyRvlistAdapter(@LayoutRes int layoutResId, @Nullable List<TableCurrentRows> data) {
        super(layoutResId, data);

    }
    @Override
    protected void convert(final BaseViewHolder helper, final TableCurrentRows item) {

        helper.setText(R.id.mylisttv, item.getClassName());
        ImageView mylistiv = (ImageView) helper.getView(R.id.mylistiv);
        TextView IsFlag_tv = (TextView) helper.getView(R.id.IsFlag_tv);
        // Both branches set the label and the color, so a recycled row never keeps the previous
        // item's badge. Example: isFlag 0 gives "未订购" on cardview_dark_background, and isFlag 1 or
        // -1 gives "已订购" on navigationBarColor.
        if (item.getIsFlag() == 0) {
            IsFlag_tv.setText("未订购");
            IsFlag_tv.setBackgroundColor(mContext.getResources().getColor(R.color.cardview_dark_background));
        } else {
            IsFlag_tv.setText("已订购");
            IsFlag_tv.setBackgroundColor(mContext.getResources().getColor(R.color.navigationBarColor));
        }

        // Photo paths are relative and get the media host prefix.
        ImageLoader.loadImage(MyApplication.getApplication(), mylistiv, "http://www.media.example/" + item.getPhoto());

    }


}
