/*
 * Holds a list of SearchInfo under the key SearchInfo. The field shares the type's name, which
 * Java allows because the type reference in the getter resolves as a type.
 */
package com.example.jc.a25xh.entity;

import java.util.List;

public class ToBeLivingSyncClassesData {
    private List<SearchInfo> SearchInfo;

    public void setSearchInfo(List<SearchInfo> SearchInfo) {
        this.SearchInfo = SearchInfo;
    }

    public List<SearchInfo> getSearchInfo() {
        return SearchInfo;
    }
}
