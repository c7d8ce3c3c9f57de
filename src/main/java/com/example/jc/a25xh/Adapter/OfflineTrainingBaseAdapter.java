/*
 * Shows organization entries as rows with a photo, a name and an address. The photo path gets the
 * media host prefix before loading, and the name and address go straight into their text views.
 */
package com.example.jc.a25xh.Adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jc.a25xh.MyApplication.MyApplication;
import com.example.jc.a25xh.R;
import com.example.jc.a25xh.entity.GetAllOrganizationData;
import com.example.jc.a25xh.utils.ImageLoader;

import java.util.List;

public class OfflineTrainingBaseAdapter extends BaseQuickAdapter<GetAllOrganizationData, BaseViewHolder> {

    public OfflineTrainingBaseAdapter(int layoutResId, @Nullable List<GetAllOrganizationData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final GetAllOrganizationData item) {

        // The row layout must contain teacher_head_iv, courseName_tv and address_tv. The first two
        // IDs are also used by the course row adapters.
        ImageLoader.loadImage(MyApplication.getApplication(), (ImageView) helper.getView(R.id.teacher_head_iv), "http://www.media.example/" + item.getPhoto());
        helper.setText(R.id.courseName_tv, item.getName());
        helper.setText(R.id.address_tv,item.getAddress());
    }
}
