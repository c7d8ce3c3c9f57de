/*
 * Lists usage-record entries by photo and name. It uses the same row IDs as the chat room member
 * adapter, room_member_log and room_member_nick, so it can share that row layout.
 */
package com.example.jc.a25xh.Adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jc.a25xh.MyApplication.MyApplication;
import com.example.jc.a25xh.R;
import com.example.jc.a25xh.entity.UseRecordManagerData;
import com.example.jc.a25xh.utils.ImageLoader;

import java.util.List;

public class RechargeRebateAdapter extends BaseQuickAdapter<UseRecordManagerData, BaseViewHolder> {
    public RechargeRebateAdapter(int layoutResId, @Nullable List<UseRecordManagerData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final UseRecordManagerData item) {

        // The photo goes to the loader unprefixed, together with the avatar drawable resource.
        ImageLoader.loadImageErroPlaceHolder(MyApplication.getApplication(), (ImageView) helper.getView(R.id.room_member_log), item.getPhoto(), R.drawable.avatar);
        helper.setText(R.id.room_member_nick, item.getName());

    }


}
