/*
 * Binds class rows with a teacher, a date and a start time taken from getTime, plus two state
 * icons. classState_tv shows the live-history icon on every row, while viewing_iv depends on
 * IsFlag and VideoAddress. Every branch either sets a new click listener or clears it, so a
 * recycled row never keeps an earlier item's listener.
 */
package com.example.jc.a25xh.Adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jc.a25xh.MyApplication.MyApplication;
import com.example.jc.a25xh.R;
import com.example.jc.a25xh.entity.TableCurrentRows;
import com.example.jc.a25xh.ui.Mp4PlayerActivity;
import com.example.jc.a25xh.utils.ImageLoader;

import java.util.List;

public class LiveWillSeeAdapter extends BaseQuickAdapter<TableCurrentRows, BaseViewHolder> {
    /**
     * Overwritten at the start of each convert, so it only holds the time of the item being bound.
     */
    String startDay;

    public LiveWillSeeAdapter(@LayoutRes int layoutResId, @Nullable List<TableCurrentRows> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final TableCurrentRows item) {
        // getTime must be non-null and at least ten characters long; no try surrounds the
        // substrings, so a shorter value throws out of convert.
        startDay = item.getTime();
        final ImageView imageView = helper.getView(R.id.viewing_iv);
        ImageLoader.loadImage(MyApplication.getApplication(), (ImageView) helper.getView(R.id.teacher_head_iv), "http://www.media-host.example/" + item.getPhoto());
        ImageLoader.loadImage(MyApplication.getApplication(), (ImageView) helper.getView(R.id.school_tv), "http://www.media-host.example/" + item.getTeacherBelongImg());
        helper.setText(R.id.teacherName_tv, "主讲教师:" + item.getTeacherName());
        helper.setText(R.id.day_tv, "日期: " + startDay.substring(0, 10));
        // For a 16-character value, day_tv gets characters 0–9 and time_tv gets characters 11–15.
        helper.setText(R.id.time_tv, "开播时间: " + startDay.substring(startDay.length() - 5, startDay.length()));

        helper.setText(R.id.courseName_tv, item.getName());
        helper.setText(R.id.viewCount_tv, item.getViewCount() + "");
        final ImageView classState_iv = helper.getView(R.id.classState_tv);

        // This icon is the same for every row and does not depend on the item.
        Glide.with(MyApplication.getApplication()).load(R.drawable.icon_live_history).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                classState_iv.setImageBitmap(resource);
            }
        });

        // IsFlag 0 gives the order-now icon with no action. A non-zero IsFlag with a non-empty
        // VideoAddress gives the playback icon with a tap action. A non-zero IsFlag with a null or
        // empty address gives the broadcast icon with no action.
        if (item.getIsFlag() == 0) {
            //未预约
            Glide.with(MyApplication.getApplication()).load(R.drawable.icon_order_now).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    imageView.setImageBitmap(resource);
                }
            });
            // Clearing the listener stops a recycled row from keeping a playback action from an
            // earlier item.
            imageView.setOnClickListener(null);
        } else {
            //已预约(可以观看)
            if (item.getVideoAddress() != null) {
                //有回放
                if (!item.getVideoAddress().equals("")) {
                    // Reached only when VideoAddress is non-null and not empty; the null test
                    // comes first, so equals is never called on null.
                    Glide.with(MyApplication.getApplication()).load(R.drawable.icon_backsee).asBitmap().into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            imageView.setImageBitmap(resource);
                        }
                    });
                    // The listener captures the final item, so a tap plays the address of the item
                    // this row was bound to.
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // mContext is the context held by BaseQuickAdapter; the extras pass
                            // the video address and the class name from getName.
                            Intent intent = new Intent(mContext, Mp4PlayerActivity.class);
                            intent.putExtra("VideoAddress", item.getVideoAddress());
                            intent.putExtra("SyncClassName", item.getName());
                            mContext.startActivity(intent);
                        }
                    });
                } else {

                    // An empty address is treated as having no playback: it shows the broadcast
                    // icon and clears the listener.
                    Glide.with(MyApplication.getApplication()).load(R.drawable.icon_broadcast).asBitmap().into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            imageView.setImageBitmap(resource);
                        }
                    });
                    imageView.setOnClickListener(null);
                }
            } else {
                // A null address gives the same icon and the same cleared listener as an empty
                // one.
                Glide.with(MyApplication.getApplication()).load(R.drawable.icon_broadcast).asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        imageView.setImageBitmap(resource);
                    }
                });
                imageView.setOnClickListener(null);
            }
        }
    }
}
