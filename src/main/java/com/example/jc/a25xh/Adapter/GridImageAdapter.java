/*
 * Drives a RecyclerView grid of chosen pictures that ends in an add cell while fewer than
 * selectMax pictures are held. Both cell kinds share one layout and one ViewHolder, and the view
 * type only decides how a bind fills it. Taps go out through onAddPicClickListener. Changes to the
 * list come from the caller, who owns the list passed to setList and must notify the adapter.
 */
package com.example.jc.a25xh.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.jc.a25xh.R;
import com.yalantis.ucrop.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 已选图片网格：每张图片带删除按钮，末尾一格“添加”，满 selectMax 张后不再显示添加格
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    /**
     * View types: a picture taken from list, or the trailing add cell at index list.size().
     */
    private static final int TYPE_PICTURE = 1;
    private static final int TYPE_ADD = 2;

    private Context context;
    private List<LocalMedia> list = new ArrayList<>();
    private int selectMax = 9;
    private onAddPicClickListener mOnAddPicClickListener;


    /**
     * type 0: the add cell was tapped (position is that cell's);
     * type 1: delete the picture at position. The adapter does not remove it itself: the listener
     * removes it from the list and calls notifyItemRemoved(position).
     */
    public interface onAddPicClickListener {
        void onAddPicClick(int type, int position);
    }


    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.context = context;
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    /**
     * 设置图片列表。The list is kept, not copied, so the caller's removals show after a notify.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    /**
     * 最多几张图片
     */
    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    @Override
    public int getItemCount() {
        // Example with selectMax 9: 3 pictures give 4 cells, the last being the add cell; 9
        // pictures give 9 cells and no add cell; a list longer than selectMax shows all of its
        // pictures.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only index list.size() is the add cell, and that index exists only when getItemCount
        // added it, so every smaller index maps to a picture in list.
        return position == list.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.grid_image_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            // Cancels any image load still bound to this recycled view, so a picture that finishes
            // late cannot replace the add icon.
            Glide.clear(holder.image);
            holder.image.setScaleType(ImageView.ScaleType.CENTER);
            holder.image.setImageResource(android.R.drawable.ic_menu_add);
            // INVISIBLE rather than GONE keeps the delete icon's space in the layout.
            holder.delete.setVisibility(View.INVISIBLE);
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnAddPicClickListener.onAddPicClick(0, holder.getAdapterPosition());
                }
            });
        } else {
            holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(context).load(list.get(position).getPath()).into(holder.image);
            // Clears the add-cell listener this recycled view may still hold, so a tap on a
            // picture does nothing.
            holder.image.setOnClickListener(null);
            holder.delete.setVisibility(View.VISIBLE);
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The current position, since earlier removals shift the cells.
                    int index = holder.getAdapterPosition();
                    if (index != RecyclerView.NO_POSITION) {
                        mOnAddPicClickListener.onAddPicClick(1, index);
                    }
                }
            });
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        ImageView delete;

        ViewHolder(View view) {
            super(view);
            // Both ids must exist in grid_image_item; each bind sets the listeners on these two
            // views again.
            image = (ImageView) view.findViewById(R.id.grid_image_iv);
            delete = (ImageView) view.findViewById(R.id.grid_image_delete_iv);
        }
    }
}
