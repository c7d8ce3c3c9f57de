/*
 * Wraps a list of SearchInfo entries; the setter keeps the given list reference and the getter
 * returns that same reference.
 */
package com.example.jc.a25xh.entity;

import java.util.List;

public class SearchData {

    private List<SearchInfo> SearchInfo;

    public void setSearchInfo(List<SearchInfo> SearchInfo) {
        this.SearchInfo = SearchInfo;
    }

    public List<SearchInfo> getSearchInfo() {
        return SearchInfo;
    }

}
