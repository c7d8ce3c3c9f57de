/*
 * Reply wrapper whose Data list holds one entry per invited user.
 */
package com.example.jc.a25xh.entity;

import java.util.List;

public class UseRecordManager {

    private List<UseRecordManagerData> Data;

    public List<UseRecordManagerData> getData() {
        return Data;
    }

}
