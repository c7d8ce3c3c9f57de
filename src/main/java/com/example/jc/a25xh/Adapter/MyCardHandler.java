/*
 * Builds each page of a card slide view from one MobileManageData entry. Every bind inflates a
 * fresh card, fills it with the title and a remote cover image, and makes the whole card
 * clickable. A tap opens the MP4 player with that entry's video address and title.
 */
package com.example.jc.a25xh.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.crazysunj.cardslideview.CardHandler;
import com.example.jc.a25xh.R;
import com.example.jc.a25xh.entity.MobileManageData;
import com.example.jc.a25xh.ui.Mp4PlayerActivity;

public class MyCardHandler implements CardHandler<MobileManageData> {


    @Override
    public View onBind(final Context context, final MobileManageData data, int position, int mode) {

        // No view is reused: each call inflates a new card with no parent and returns it to the
        // card slide view.
        View view = View.inflate(context, R.layout.item_card_view_pager, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.image);
        ImageView start_bg = (ImageView) view.findViewById(R.id.start_bg);
        TextView textView = (TextView) view.findViewById(R.id.name_tv);
        textView.setText(data.getTitle());
        // Raises the start_bg overlay above its siblings so the cover image loaded below it does
        // not hide it.
        start_bg.bringToFront();
        data.getImg();
        // Image names are relative, so the media host prefix is added before loading.
        Glide.with(context).load("http://www.media.example/"+data.getImg()).into(imageView);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The extra keys "VideoAddress" and "SyncClassName" must match the keys the player
                // activity reads.
                Intent intent = new Intent(context, Mp4PlayerActivity.class);
                intent.putExtra("VideoAddress", data.getVideoUrl());
                intent.putExtra("SyncClassName", data.getTitle());
                context.startActivity(intent);
            }
        });


        return view;
    }
}
