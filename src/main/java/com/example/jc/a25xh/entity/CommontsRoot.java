/*
 * Pairs an int Result with a list of CommontsData entries in plain fields; Data is null and Result
 * is 0 until their setters run.
 */
package com.example.jc.a25xh.entity;

import java.util.List;

public  class CommontsRoot{

        private int Result;
        private List<CommontsData> Data;

        public void setData(List<CommontsData> Data) {
            this.Data = Data;
        }

        public List<CommontsData> getData() {
            return Data;
        }

        public void setResult(int Result) {
            this.Result = Result;
        }

        public int getResult() {
            return Result;
        }


    }
