/*
 * Fills the course-details text views from a JSON string passed to upData, which accepts either of
 * two response shapes. It first reads the first entry of a SyncClassDetail. If anything on that
 * path throws, it reads the first SyncClassInfo of a ClassAllInfos instead; if that also throws,
 * each view keeps whatever it showed before. getScrollableView hands the ScrollView to the
 * scrollable header layout.
 */
package com.example.jc.a25xh.Fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.jc.a25xh.R;
import com.example.jc.a25xh.base.BaseFragment;
import com.example.jc.a25xh.entity.ClassAllInfos;
import com.example.jc.a25xh.entity.SyncClassDetail;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.scrollablelayout.ScrollableHelper;

/**
 * Description:课程详情
 */

public class CourseDetailsFragment extends BaseFragment implements ScrollableHelper.ScrollableContainer{

   /**
    * Only stored and returned by the accessors below; no other code in this class reads it.
    */
   String ClassID;
    @BindView(R.id.ScrollView)
    ScrollView mScrollView;
    @BindView(R.id.courseName_tv)
    TextView courseName_tv;
    @BindView(R.id.classLabel_tv)
    TextView classLabel_tv;
    @BindView(R.id.courseDuration_tv)
    TextView courseDuration_tv;

    @BindView(R.id.updateTime_tv)
    TextView updateTime_tv;
    @BindView(R.id.contentIntroduction_tv)
    TextView contentIntroduction_tv;

    SyncClassDetail syncClassDetail;


    public String getClassID() {
        return ClassID;
    }

    public void setClassID(String classID) {
        ClassID = classID;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.course_details_fragment;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {


    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void Request() {

    }
    /**
     * Any exception on the first path, such as an empty data list, a missing field or a time
     * string shorter than ten characters, moves on to the fallback shape.
     */
    public void upData(String key){


        Gson gson = new Gson();
        try {


            syncClassDetail = gson.fromJson(key, SyncClassDetail.class);

            courseName_tv.setText("课程名称:   "+syncClassDetail.getData().get(0).getSyncClassName());
            classLabel_tv.setText("课程标签:   "+syncClassDetail.getData().get(0).getGradeMajorType());
            // substring(0,10) keeps the first ten characters, which is the date part of a value
            // shaped like yyyy-MM-dd HH:mm:ss. The duration line and the update line show this
            // same value.
            courseDuration_tv.setText("课程时长:  "+syncClassDetail.getData().get(0).getSyncTime().substring(0,10));
            updateTime_tv.setText("更新时间:   "+syncClassDetail.getData().get(0).getSyncTime().substring(0,10));
            // The label ends in a literal backslash followed by n. replace turns it, and any such
            // pairs in the description text, into real line breaks.
            String describe = "内容简介:\\n " + syncClassDetail.getData().get(0).getDescribe();
            contentIntroduction_tv.setText(describe.replace("\\n","\n"));

        } catch (Exception e) {

            try {

                ClassAllInfos classAllInfos = gson.fromJson(key, ClassAllInfos.class);
                courseName_tv.setText("课程名称:   "+classAllInfos.getData().getSyncClassInfo().get(0).getClassName());
                classLabel_tv.setText("课程标签:   "+classAllInfos.getData().getSyncClassInfo().get(0).getClassType());
                courseDuration_tv.setText("课程时长:  "+classAllInfos.getData().getSyncClassInfo().get(0).getStartTime().substring(0,10));
                updateTime_tv.setText("更新时间:   "+classAllInfos.getData().getSyncClassInfo().get(0).getStartTime().substring(0,10));
                String describe = "内容简介:\\n " + classAllInfos.getData().getSyncClassInfo().get(0).getDescribe();
                contentIntroduction_tv.setText(describe.replace("\\n","\n"));
            } catch (Exception e2) {

                }
        }
        // The raw JSON is logged whichever shape parsed, or if neither did.
        Logger.json(key);

    }

    @Override
    public View getScrollableView() {

        return mScrollView;
    }

}
