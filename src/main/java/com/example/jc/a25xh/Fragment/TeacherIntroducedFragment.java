/*
 * Shows a teacher's name, category and description inside a scroll view. upData posts the teacher
 * ID with the stored student ID and copies fields of the first record in the reply into three text
 * views. The other lifecycle hooks do nothing, and the scroll view is handed out as the scrollable
 * part.
 */
package com.example.jc.a25xh.Fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.jc.a25xh.R;
import com.example.jc.a25xh.base.BaseFragment;
import com.example.jc.a25xh.config.Urls;
import com.example.jc.a25xh.entity.TeacherDetails;
import com.example.jc.a25xh.yunxin.im.config.AuthPreferences;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.scrollablelayout.ScrollableHelper;

public class TeacherIntroducedFragment extends BaseFragment implements ScrollableHelper.ScrollableContainer {

    @BindView(R.id.ScrollView)
    ScrollView mScrollView;
    @BindView(R.id.courseName_tv)
    TextView courseName_tv;
    @BindView(R.id.teacherCategory_tv)
    TextView teacherCategory_tv;
    @BindView(R.id.briefIntroduction_tv)
    TextView briefIntroduction_tv;

    @Override
    protected void initView() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void Request() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.teacher_introduced_fragment;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }

    @Override
    protected boolean isLazyLoad() {
        return super.isLazyLoad();
    }

    public void upData(String key) {
        // It is final so the callback below can capture it; one parser serves each call.
        final Gson gson = new Gson();
        //GetTeacherInfoByTeacherID
        if (key != null) {
            OkGo.<String>post(Urls.URL + "MobileManage.ashx")
                    .tag(this)
                    .params("action", "GetTeacherInfoByTeacherID")
                    .params("StudentID", AuthPreferences.getStudentID())
                    .params("TeacherID", key)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            Logger.json(response.body());
                            TeacherDetails teacherDetails = gson.fromJson(response.body(), TeacherDetails.class);
                            // One try covers all three setText calls. If the data list is empty,
                            // get(0) throws before any text is set; if the views were nulled by
                            // unbind, the exception is swallowed too.
                            try {
                                courseName_tv.setText(teacherDetails.getData().get(0).getName());
                                teacherCategory_tv.setText(teacherDetails.getData().get(0).getMajorType());
                                briefIntroduction_tv.setText(teacherDetails.getData().get(0).getDescription());
                            } catch (Exception e) {
                                // empty or malformed response: leave the fields unchanged
                            }

                        }

                    });
        }
    }

    /**
     * This hands the scroll view to the scrollable container so it can tell when the content is
     * scrolled to its top.
     */
    @Override
    public View getScrollableView() {

        return mScrollView;
    }
}
