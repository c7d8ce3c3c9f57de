/*
 * Shows the paged comment list of one class and lets a user reply to a comment through an input
 * bar that belongs to the hosting CourseDetailsActivity. The refresh and load-more listeners are
 * installed only by setKey. The refresh listener loads page 0 and replaces the list; the load-more
 * listener, set through LoadRequest, appends later pages of 10 and keeps pageIndex in step. A
 * reply is added to the comment's local list first and then posted by postComments, which removes
 * it again if the request fails. getScrollableView hands the RecyclerView to the scrollable header
 * layout.
 */
package com.example.jc.a25xh.Fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.jc.a25xh.Adapter.AnsweringQuestionsAdapter;
import com.example.jc.a25xh.Friendcircle.utils.CommonUtils;
import com.example.jc.a25xh.Friendcircle.widgets.CommentListView;
import com.example.jc.a25xh.R;
import com.example.jc.a25xh.base.BaseFragment;
import com.example.jc.a25xh.config.Urls;
import com.example.jc.a25xh.constant.IsLogin;
import com.example.jc.a25xh.entity.CommontsData;
import com.example.jc.a25xh.entity.CommontsRoot;
import com.example.jc.a25xh.entity.FollowComments;
import com.example.jc.a25xh.ui.CourseDetailsActivity;
import com.example.jc.a25xh.utils.ToastUtils;
import com.example.jc.a25xh.widget.ProgressActivity;
import com.example.jc.a25xh.yunxin.im.config.AuthPreferences;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.scrollablelayout.ScrollableHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class AnsweringQuestionsFragment extends BaseFragment implements ScrollableHelper.ScrollableContainer {

     /**
      * The input bar, text field and send button come from the host activity's layout, not this
      * fragment's. initView looks them up, and the adapter gets them too.
      */
     LinearLayout editTextBodyLl;

     EditText circleEt;

     ImageView sendIv;
    /**
     * Index of the last page loaded: a successful refresh sets it to 0, and each load-more moves
     * it forward by one.
     */
    int pageIndex = 1;
    @BindView(R.id.classData_rv)
    RecyclerView classData_rv;
    @BindView(R.id.ProgressActivity)
    ProgressActivity mProgressActivity;
    @BindView(R.id.SmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    AnsweringQuestionsAdapter mAnsweringQuestionsAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.answering_fragment;

    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        mSmartRefreshLayout.setDisableContentWhenRefresh(false);
        mSmartRefreshLayout.autoRefresh();
        // The cast ties this fragment to CourseDetailsActivity; any other host throws
        // ClassCastException here.
        CourseDetailsActivity courseDetailsActivity = (CourseDetailsActivity) getActivity();
        editTextBodyLl = courseDetailsActivity.findViewById(R.id.editTextBodyLl);
        circleEt = courseDetailsActivity.findViewById(R.id.circleEt);
        sendIv = courseDetailsActivity.findViewById(R.id.sendIv);
        classData_rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with no data and receives the fragment and the three input views, so
        // it works with the same reply bar.
        mAnsweringQuestionsAdapter = new AnsweringQuestionsAdapter(R.layout.adapter_circle_item, null, this, editTextBodyLl, circleEt, sendIv);
        classData_rv.setAdapter(mAnsweringQuestionsAdapter);
        // Change animations are turned off so that notifyItemChanged after a reply redraws the
        // card in place without a crossfade.
        classData_rv.getItemAnimator().setChangeDuration(0);
        ((SimpleItemAnimator) classData_rv.getItemAnimator()).setSupportsChangeAnimations(false);
        //关闭默认动画
    }

    @Override
    protected void setListener() {

        // Runs for any child view the adapter registers for clicks, and opens the reply bar for
        // the comment at that position.
        mAnsweringQuestionsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // The reply bar opens only when IsLogin.IsLogin returns false.
                if (!IsLogin.IsLogin(getActivity())) {

                    editTextBodyLl.setVisibility(View.VISIBLE);
                    CommonUtils.showSoftInput(getActivity(), circleEt);
                    circleEt.requestFocus();
                    CommentListView viewByPosition = (CommentListView) adapter.getViewByPosition(classData_rv, position, R.id.commentList);

                    // Every child click installs a new send listener in place of the previous one,
                    // so the send button always targets the most recently clicked position.
                    sendIv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            String content = circleEt.getText().toString().trim();
                            // The content is trimmed first, so text made only of spaces counts as
                            // empty and nothing is posted.
                            if (TextUtils.isEmpty(content)) {
                                Toast.makeText(getActivity(), "评论内容不能为空...", Toast.LENGTH_SHORT).show();
                                return;
                            } else {
                                CommontsData item = (CommontsData) adapter.getData().get(position);
                                Logger.i(item.getClassOrSyncClass() + "  " + item.getID() + "  " + content + "  " + AuthPreferences.getStudentID());
                                List<FollowComments> followCommentlist = item.getFollowComments();

                                FollowComments followComments = new FollowComments();

                                followComments.setParentUserID(AuthPreferences.getStudentID());
                                followComments.setName(AuthPreferences.getUserName());
                                followComments.setContext_Phone(content);
                                // The reply is appended to the local list right away without
                                // waiting for the server; postComments takes it off again if the
                                // post fails.
                                followCommentlist.add(followComments);
                                // An empty ParentUserID is sent, the item's ClassOrSyncClass value
                                // goes as ClassOrSyncClass, and its ID goes as ContextType. The
                                // list and the new reply are passed along so a failed post can
                                // undo the append.
                                postComments("", item.getClassOrSyncClass(), item.getID(), content, followCommentlist, followComments);
                                // The field is cleared and the bar hidden before the post returns,
                                // so a failure shows only as a toast and the removal of the reply.
                                circleEt.setText("");
                                editTextBodyLl.setVisibility(View.GONE);
                                CommonUtils.hideSoftInput(getActivity(), circleEt);
                                adapter.notifyItemChanged(position);

                            }
                        }
                    });


                }
            }
        });


    }

    @Override
    protected void Request() {


    }

    /**
     * Pulls the refresh header down, which runs whichever refresh listener setKey installed.
     */
    public void refresh() {


        mSmartRefreshLayout.autoRefresh();


    }

    /**
     * Installs both listeners for the given class ID; calling it again replaces them with
     * listeners for the new ID. Any exception thrown while installing them is caught and not
     * reported.
     */
    public void setKey(String classid) {


        try {
            mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    // The refresh always asks for page 0 with 10 rows, whatever pageIndex holds.
                    OkGo.<String>post(Urls.URL+"MobileManage.ashx")
                            .tag(this)
                            .params("action","GetAllCommonts")
                            .params("pageIndex",0)
                            .params("pageSize",10)
                            .params("SyncClassID",classid)
                            .execute(new StringCallback() {
                                @Override
                                public void onFinish() {
                                    super.onFinish();
                                    // onFinish runs after both success and error, so the refresh
                                    // spinner stops either way.
                                    refreshLayout.finishRefresh();
                                }

                                @Override
                                public void onSuccess(Response<String> response) {
                                    Logger.i("123456");
                                    Logger.json(response.body());

                                    Gson gson = new Gson();
                                    CommontsRoot appraiseRoot = gson.fromJson(response.body(), CommontsRoot.class);
                                    // An empty first page shows the empty view only while the
                                    // fragment is attached, because getResources needs an attached
                                    // fragment. The rows already in the adapter stay as they are.
                                    if (appraiseRoot.getData().size() == 0) {
                                        if (isAdded()) {
                                            mProgressActivity.showEmpty(getResources().getDrawable(R.drawable.ic_emptyn_my), "", "");

                                        }
                                    } else {

                                        if (mProgressActivity != null) {
                                            mProgressActivity.showContent();
                                        }
                                        // setNewData replaces every row, including pages that
                                        // load-more appended.
                                        mAnsweringQuestionsAdapter.setNewData(appraiseRoot.getData());

                                        // Resetting to 0 makes the next load-more ask for page 1.
                                        // For example, after two load-mores pageIndex is 2, and a
                                        // refresh puts it back to 0.
                                        pageIndex = 0;
                                    }
                                }
                            });

                }
            });
            LoadRequest(classid);


        } catch (Exception e) {

        }

    }

    @Override
    public View getScrollableView() {
        return classData_rv;
    }

    /**
     * Focuses the field and sets the activity window's soft input mode to always visible, so the
     * keyboard shows whenever that window has focus.
     */
    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

    }

    /**
     * UserType and ClassOrSyncClassType are always sent as "1". If the post fails, followComments is
     * taken off followCommentlist again and the user is told.
     */
    public void postComments(String ParentUserID, String ClassOrSyncClass, String ContextType, String Context_Phone,
                             final List<FollowComments> followCommentlist, final FollowComments followComments) {
        /**
         * 发表评论
         */
        OkGo.<String>post(Urls.URL + "MobileManage.ashx")
                .tag(this)
                .params("action", "PublishCommont")
                .params("UserID", AuthPreferences.getStudentID())
                .params("ParentUserID", ParentUserID)
                .params("UserType", "1")
                .params("ClassOrSyncClass", ClassOrSyncClass)
                .params("ClassOrSyncClassType", "1")
                .params("ContextType", ContextType)
                .params("Context_Phone", Context_Phone)
                .execute(new StringCallback() {
                    // Undoes the append made by the send handler and redraws the whole list,
                    // because the card's position is not known here.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Logger.i(response.body() + "");
                        followCommentlist.remove(followComments);
                        mAnsweringQuestionsAdapter.notifyDataSetChanged();
                        ToastUtils.showShort("评论失败");
                    }

                    // On success the appended reply stays as it is, and the response body is not
                    // read.
                    @Override
                    public void onSuccess(final Response<String> response) {

                    }
                });


    }

    /**
     * Only installs the load-more listener; no page is requested until load-more is triggered.
     */
    public void LoadRequest(final String classid) {

         mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {

                // A failed request takes this back, so the next load-more asks for the same page
                // again.
                pageIndex = pageIndex + 1;

                // Example: after a refresh pageIndex is 0, so the first load-more asks for page 1
                // and the second for page 2. If page 2 fails, pageIndex drops back to 1 and the
                // next try asks for page 2 again.
                OkGo.<String>post(Urls.URL+"MobileManage.ashx")
                        .tag(this)
                        .params("action","GetAllCommonts")
                        .params("pageIndex",pageIndex)
                        .params("pageSize",10)
                        .params("SyncClassID",classid)
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                pageIndex = pageIndex - 1;
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                // Stops the load-more footer after both success and error.
                                refreshlayout.finishLoadmore();
                            }

                            @Override
                            public void onSuccess(Response<String> response) {
                                Gson gson = new Gson();
                                Logger.i(pageIndex + "");
                                Logger.json(response.body());

                                CommontsRoot appraiseRoot = gson.fromJson(response.body(), CommontsRoot.class);
                                // The rows are appended at the end. An empty page adds nothing,
                                // but pageIndex stays moved on.
                                mAnsweringQuestionsAdapter.addData(appraiseRoot.getData());


                            }
                        });


            }

        });

    }

}
