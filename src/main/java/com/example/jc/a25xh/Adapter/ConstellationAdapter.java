/*
 * Backs a grid of text options in a drop-down filter menu, inflating drop_menu_grid_item as one
 * TextView per option and colouring one position as checked. The caller swaps options with setList
 * and must notify on its own, while setCheckItem both records the position and refreshes the grid.
 */
package com.example.jc.a25xh.Adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.jc.a25xh.R;

import java.util.List;

/**
 * 下拉筛选菜单中的选项网格（年级、课别…），选中的一项高亮
 */
public class ConstellationAdapter extends BaseAdapter {

    private Context context;
    private List<String> list;
    /**
     * Highlighted position, 0 ("全部") at first. It is kept when setList swaps the items.
     */
    private int checkItemPosition = 0;

    public ConstellationAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * 替换选项，调用方随后 notifyDataSetChanged
     */
    public void setList(List<String> list) {
        this.list = list;
    }

    /**
     * 高亮被点的一项
     */
    public void setCheckItem(int position) {
        checkItemPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Reused views skip inflation; the item layout's root must be a TextView, since the
            // cast below relies on it.
            convertView = LayoutInflater.from(context).inflate(R.layout.drop_menu_grid_item, parent, false);
        }
        TextView textView = (TextView) convertView;
        textView.setText(list.get(position));
        // With checkItemPosition 0, position 0 gets the checked text and background colours and
        // every other position gets the normal ones; both colours are set on every bind, so a
        // recycled view never keeps an old highlight.
        boolean checked = position == checkItemPosition;
        textView.setTextColor(ContextCompat.getColor(context,
                checked ? R.color.drop_menu_item_checked_text : R.color.drop_menu_tab_normal));
        textView.setBackgroundColor(ContextCompat.getColor(context,
                checked ? R.color.drop_menu_item_checked_bg : R.color.drop_menu_item_normal_bg));
        return convertView;
    }
}
