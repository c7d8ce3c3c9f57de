/*
 * Reports item type 0 for every instance through the MultiItemEntity contract.
 */
package com.example.jc.a25xh.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MultipleItem implements MultiItemEntity{


    @Override
    public int getItemType() {
        return 0;
    }
}
