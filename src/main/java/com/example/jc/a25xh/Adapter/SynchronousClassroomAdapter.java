/*
 * Shows grades as a vertical list, each row holding a title and a nested grid of that grade's
 * courses. On each bind, convert gives the grid a new PictureAdapter over the grade's GradeData
 * list, plus a click listener. A tap opens the recorded lesson screen and passes the tapped
 * course's fields as string extras. The result is requested through the host activity, so the
 * adapter's context must be a MainActivity.
 */
package com.example.jc.a25xh.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jc.a25xh.MainActivity;
import com.example.jc.a25xh.MyApplication.MyApplication;
import com.example.jc.a25xh.R;
import com.example.jc.a25xh.entity.Grade;
import com.example.jc.a25xh.entity.GradeData;
import com.example.jc.a25xh.ui.RecordedLessonZoneActivity;
import com.example.jc.a25xh.widget.MyGridView;

import java.util.List;

public class SynchronousClassroomAdapter extends BaseQuickAdapter<Grade, BaseViewHolder> {
    public SynchronousClassroomAdapter(int layoutResId, @Nullable List<Grade> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final Grade item) {
        helper.setText(R.id.name_text, item.getGrade());
        MyGridView gridView = (MyGridView) helper.getView(R.id.GridView);
        // A new grid adapter is built on every bind, so a recycled row always shows the current
        // grade's courses.
        gridView.setAdapter(new PictureAdapter(item.getData(), mContext));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The request is started by casting mContext to MainActivity, which throws
                // ClassCastException for any other context; request code 10 is how the host tells
                // this result apart.
                Intent intent = new Intent(mContext, RecordedLessonZoneActivity.class);
                intent.putExtra("id", item.getData().get(i).getId() + "");
                // substring(3) drops the first three characters for the "title" extra, while
                // "name" and "Grade" carry the whole title. Example: "ABCDE" becomes "DE". A title
                // shorter than three characters throws StringIndexOutOfBoundsException.
                intent.putExtra("title", item.getData().get(i).getTitle().substring(3));
                intent.putExtra("name", item.getData().get(i).getTitle());
                intent.putExtra("PayMoney", item.getData().get(i).getPayMoney() + "");
                intent.putExtra("Video", item.getData().get(i).getVideo() + "");
                intent.putExtra("Grade", item.getData().get(i).getTitle());
                ((MainActivity) mContext).startActivityForResult(intent, 10);

            }
        });

    }

    /**
     * Plain BaseAdapter for the nested grid. It holds the course list, plus the context it uses to
     * inflate cells.
     */
    class PictureAdapter extends BaseAdapter {
        private Context context;
        List<GradeData> data;

        public PictureAdapter(List<GradeData> Data, Context context) {
            this.context = context;
            this.data = Data;
        }

        @Override
        public int getCount() {
            // A null list counts as empty, so the grid shows no cells instead of failing.
            return data != null ? data.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            // IDs are simply positions, so an ID changes whenever the list order changes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Cells are recycled through a ViewHolder stored in the view tag. A new cell inflates
            // the layout and caches its three views, and a recycled cell just reads them back from
            // the tag.
            ViewHolder viewHolder = null;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                //将布局文件转换成对应的view对象
                convertView = LayoutInflater.from(context).inflate(R.layout.item_synchronous_gridview, null);
                viewHolder.image = (ImageView) convertView.findViewById(R.id.imageView);
                viewHolder.title = (TextView) convertView.findViewById(R.id.name_tv);
                viewHolder.money_tv = (TextView) convertView.findViewById(R.id.money_tv);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            GradeData gradeData = data.get(position);
            // name_tv shows the lesson count, not the title: a getVideo of 12 gives "共12节".
            viewHolder.title.setText("共" + gradeData.getVideo() + "节");
            // Price label: a PayMoney of 98 becomes "¥98/年".
            viewHolder.money_tv.setText("¥" + gradeData.getPayMoney() + "/年");
            // The photo value is loaded as given, without the media host prefix.
            Glide.with(MyApplication.getApplication()).load(gradeData.getPhoto()).into(viewHolder.image);

            return convertView;
        }

        class ViewHolder {
            public ImageView image;
            public TextView title;
            public TextView money_tv;
        }
    }
}
