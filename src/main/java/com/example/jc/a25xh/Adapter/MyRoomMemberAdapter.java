/*
 * Shows chat room members as list rows, each with an avatar and a nickname. The avatar goes
 * through the project's image loader together with the avatar drawable resource.
 */
package com.example.jc.a25xh.Adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jc.a25xh.MyApplication.MyApplication;
import com.example.jc.a25xh.R;
import com.example.jc.a25xh.utils.ImageLoader;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;

import java.util.List;

public class MyRoomMemberAdapter extends BaseQuickAdapter<ChatRoomMember, BaseViewHolder> {
    public MyRoomMemberAdapter(@LayoutRes int layoutResId, @Nullable List<ChatRoomMember> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ChatRoomMember item) {
        // The avatar string is passed as is. Unlike the course image adapters in this package, no
        // media host prefix is added.
        ImageLoader.loadImageErroPlaceHolder(MyApplication.getApplication(), (ImageView) helper.getView(R.id.room_member_log), item.getAvatar(), R.drawable.avatar);
        helper.setText(R.id.room_member_nick, item.getNick());

    }




}
