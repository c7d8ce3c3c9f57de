/*
 * Binds each teacher record to a card in a list. The photo and the school badge are loaded by
 * Glide from a fixed host prefix plus the record's relative paths, and the name and major are set
 * as text. Two click handlers are attached: the details link opens TeacherDetailsActivity with the
 * teacher's ID, and the follow label both shows and holds the follow state. Clicking the label
 * posts an add or cancel request, and the label flips only when the server answers with result 1.
 * BaseQuickAdapter recycles cards, so every view is rewritten on each bind.
 */
package com.example.jc.a25xh.Adapter;

import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jc.a25xh.MyApplication.MyApplication;
import com.example.jc.a25xh.R;
import com.example.jc.a25xh.config.Urls;
import com.example.jc.a25xh.constant.IsLogin;
import com.example.jc.a25xh.entity.AllTeachersData;
import com.example.jc.a25xh.entity.Result;
import com.example.jc.a25xh.ui.TeacherDetailsActivity;
import com.example.jc.a25xh.ui.TeacherTeamActivity;
import com.example.jc.a25xh.utils.ToastUtils;
import com.example.jc.a25xh.yunxin.im.config.AuthPreferences;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

public class TeacherTeamAdapter extends BaseQuickAdapter<AllTeachersData, BaseViewHolder> {
    /**
     * layoutResId is the card layout inflated for each row; BaseQuickAdapter starts with an empty
     * list when data is null.
     */
    public TeacherTeamAdapter(@LayoutRes int layoutResId, @Nullable List<AllTeachersData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllTeachersData item) {
        ImageView head_iv = helper.getView(R.id.head_iv);
        ImageView schoolType_iv = helper.getView(R.id.schoolType_iv);
        // Moving the badge to the end of its parent's child order makes it draw on top of sibling
        // views such as the photo.
        schoolType_iv.bringToFront();
        // Only the photo gets a fallback drawable when its load fails; the badge load below has
        // none.
        Glide.with(MyApplication.getApplication()).load("http://www.app.example/" + item.getPhoto()).fitCenter().error(R.drawable.im_skin_icon_imageload_default).into(head_iv);
        Glide.with(MyApplication.getApplication()).load("http://www.app.example/" + item.getTeacherBelongImg()).fitCenter().into(schoolType_iv);
        helper.setText(R.id.name_tv, item.getName());
        helper.setText(R.id.majorType_tv, item.getMajorType());

        TextView attention_tv = helper.getView(R.id.attention_tv);
        // Both states are written, as a recycled card still holds the label of its last teacher.
        if (item.getIsFollowed() == 1) {
            attention_tv.setText("已关注");
        } else {
            attention_tv.setText("关注");
        }
        helper.getView(R.id.detail_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // item is captured on each bind, so a recycled card sends the teacher it currently
                // shows, under the extra key TeacherID.
                Intent intent = new Intent(mContext, TeacherDetailsActivity.class);
                intent.putExtra("TeacherID", item.getTeacherID());
                mContext.startActivity(intent);
            }
        });
        attention_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The cast ties the adapter to TeacherTeamActivity, and any other host throws
                // ClassCastException on click. The requests go ahead only when IsLogin.IsLogin
                // returns false.
                if (!IsLogin.IsLogin((TeacherTeamActivity) mContext)) {
                    Gson gson = new Gson();
                        // The label's text decides the action, not item.getIsFollowed: the follow
                        // text sends AddFollow, the followed text sends CancelFollow, and any
                        // other text does nothing.
                        if (attention_tv.getText().toString().equals("关注")) {
                            OkGo.<String>post(Urls.URL+"StudentFollowTeacher.ashx")
                                    .tag(this)
                                    .params("action","AddFollow")
                                    .params("StudentId", AuthPreferences.getStudentID())
                                    .params("TeacherID", item.getTeacherID())
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(Response<String> response) {
                                    // The body is parsed into Result. Only a result of 1 counts as
                                    // success; any other value shows the failure toast and leaves
                                    // the label unchanged.
                                    Result result = gson.fromJson(response.body(), Result.class);

                                    if (result.getResult()==1){
                                        ToastUtils.showShort("关注成功");
                                        attention_tv.setText("已关注");
                                    }else {
                                        ToastUtils.showShort("关注失败");
                                    }
                                        }
                                    });



                        } else if (attention_tv.getText().toString().equals("已关注")) {

                            OkGo.<String>post(Urls.URL+"StudentFollowTeacher.ashx")
                                    .tag(this)
                                    .params("action","CancelFollow")
                                    .params("StudentId", AuthPreferences.getStudentID())
                                    .params("TeacherID", item.getTeacherID())
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(Response<String> response) {

                                    Result result = gson.fromJson(response.body(), Result.class);

                                    // This mirrors the add branch: on result 1 the label goes back
                                    // to the follow text, so the next click on this card sends
                                    // AddFollow.
                                    if (result.getResult()==1){
                                        ToastUtils.showShort("取消成功");
                                        attention_tv.setText("关注");
                                    }else {
                                        ToastUtils.showShort("取消失败");
                                    }

                                        }
                                    });



                        }



                }
            }
        });

    }

}
