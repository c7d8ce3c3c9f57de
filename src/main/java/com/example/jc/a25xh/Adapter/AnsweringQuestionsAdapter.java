/*
 * Binds each question post (CommontsData) into a list row with avatar, time, expandable text, an
 * image grid and a list of follow-up replies, and lets the user answer a tapped reply. Tapping a
 * reply shows the input bar handed in by the host and rebinds its send image, but only when
 * IsLogin.IsLogin returns false for the fragment's activity and the reply isn't under the user's
 * own name. Sending appends a FollowComments to the post's own list, redraws the row and calls
 * postComments, which takes that entry out again if the request fails. Tapping a grid image opens
 * showPopupWindow, a full-screen pager of zoomable images. The input bar, the popup and the
 * comment fields are shared by every row.
 */
package com.example.jc.a25xh.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.PaintDrawable;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jc.a25xh.R;
import com.example.jc.a25xh.Fragment.AnsweringQuestionsFragment;
import com.example.jc.a25xh.Friendcircle.bean.CommentItem;
import com.example.jc.a25xh.Friendcircle.bean.User;
import com.example.jc.a25xh.Friendcircle.utils.CommonUtils;
import com.example.jc.a25xh.Friendcircle.utils.UrlUtils;
import com.example.jc.a25xh.Friendcircle.widgets.CommentListView;
import com.example.jc.a25xh.Friendcircle.widgets.ExpandTextView;
import com.example.jc.a25xh.Interface.ShowKeyBoard;
import com.example.jc.a25xh.MyApplication.MyApplication;
import com.example.jc.a25xh.config.Urls;
import com.example.jc.a25xh.constant.IsLogin;
import com.example.jc.a25xh.entity.CommontsData;
import com.example.jc.a25xh.entity.FollowComments;
import com.example.jc.a25xh.utils.ImageLoader;
import com.example.jc.a25xh.utils.ToastUtils;
import com.example.jc.a25xh.widget.MultiImageView;
import com.example.jc.a25xh.yunxin.im.config.AuthPreferences;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class AnsweringQuestionsAdapter extends BaseQuickAdapter<CommontsData, BaseViewHolder> {
    /**
     * Replaced by a new popup on each showPopupWindow call; the close listeners dismiss whatever
     * this field holds when they fire.
     */
    private PopupWindow mPopWindow;
    /**
     * These three views belong to the host layout and are shared by all rows; the adapter shows,
     * hides and clears them but never creates them.
     */
    private LinearLayout mLinearLayout;
    private EditText mEditText;
    private ImageView mImageView;
    /**
     * Reassigned on every convert call and handed to that row's CommentListView, so after binding
     * it refers to the last bound row's list.
     */
    private List<CommentItem> CommentItem;
    private CommentItem mCommentItem;
    private List<CommentItem> odlCommentItem;
    User mUser;
    /**
     * Used only to get the activity for the login check.
     */
    AnsweringQuestionsFragment answeringQuestionsFragment;

    public AnsweringQuestionsAdapter(@LayoutRes int layoutResId, @Nullable List<CommontsData> data, AnsweringQuestionsFragment answeringQuestionsFragment, LinearLayout mLinearLayout, EditText mEditText, ImageView mImageView) {
        super(layoutResId, data);
        this.mLinearLayout = mLinearLayout;
        this.mEditText = mEditText;
        this.mImageView = mImageView;
        this.answeringQuestionsFragment = answeringQuestionsFragment;

    }

    @Override
    protected void convert(BaseViewHolder helper, CommontsData item) {
        MultiImageView multiImageView = (MultiImageView) helper.getView(R.id.multiImageView);
        ExpandTextView contentTv = (ExpandTextView) helper.getView(R.id.contentTv);
        CommentListView commentList = (CommentListView) helper.getView(R.id.commentList);
        LinearLayout digCommentBody = (LinearLayout) helper.getView(R.id.digCommentBody);
        // The avatar URL is the fixed host followed by the item's relative photo path.
        ImageLoader.loadImage(MyApplication.getApplication(), (ImageView) helper.getView(R.id.headIv), "http://www.eduapp.example/" + item.getPhoto());
        contentTv.setExpand(true);
        helper.setText(R.id.timeTv, item.getTimes());
        contentTv.setText(UrlUtils.formatUrlString(item.getContext_Phone()));
        // Both branches call setList, so a post whose image list is null or empty still gets an
        // empty list. Each path gets the same host prefix as the avatar.
        ArrayList<String> mImageInfo = new ArrayList<>();
        if (item.getImg_Phone() != null && item.getImg_Phone().size() > 0) {
            for (int i = 0; i < item.getImg_Phone().size(); i++) {
                mImageInfo.add("http://www.eduapp.example/" + item.getImg_Phone().get(i));
            }
            multiImageView.setList(mImageInfo);
        } else {
            multiImageView.setList(mImageInfo);
        }

        // The grid passes its own list of full URLs and the tapped index, which go straight to the
        // viewer.
        multiImageView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, List list) {
                showPopupWindow(list, position);
            }
        });
        // getFollowComments is read with no null check, so every item must carry a list, empty
        // when there are no replies.
        if (item.getFollowComments().isEmpty()) {
            digCommentBody.setVisibility(View.GONE);
        } else {
            digCommentBody.setVisibility(View.VISIBLE);
        }
        CommentItem = new ArrayList<>();
        for (int i = 0; i < item.getFollowComments().size(); i++) {
            mCommentItem = new CommentItem();
            // The author is built from ParentUserID and Name, and the person replied to from
            // UserID and FollowName. The send handler fills a new reply the same way, so the
            // echoed entry renders like the others.
            mCommentItem.setUser(new User(item.getFollowComments().get(i).getParentUserID(), item.getFollowComments().get(i).getName(), ""));
            mCommentItem.setToReplyUser(new User(item.getFollowComments().get(i).getUserID(), item.getFollowComments().get(i).getFollowName(), ""));
            mCommentItem.setContent(item.getFollowComments().get(i).getContext_Phone());
            CommentItem.add(mCommentItem);
        }
        // commentPosition in the click callback indexes this list, which has the same order as the
        // post's FollowComments.
        commentList.setDatas(CommentItem);
        //评论点击事件
        commentList.setOnItemClickListener(new CommentListView.OnItemClickListener() {
            @Override
            public void onItemClick(final int commentPosition) {
                //通过对比登录的状态，确定是否可以评论
                if (!IsLogin.IsLogin(answeringQuestionsFragment.getActivity())) {
                    //判断当前点击的列表的索引的值
                    CommontsData commontsData = getData().get(helper.getLayoutPosition());
                    // The post is fetched by the holder's current layout position, not from the
                    // bound item. followCommentlist is the adapter's live list, so adding to it
                    // changes the data directly.
                    final List<FollowComments> followCommentlist = commontsData.getFollowComments();
                    //限制评论  自己不能给自己评论
                    if (AuthPreferences.getUserName().equals(followCommentlist.get(commentPosition).getName())) {
                        // The check compares display names, not IDs, so replying to anyone who
                        // shares the user's name is blocked as well.
                        ToastUtils.showShort("自己不能给己回复");
                        return;
                    } else {
                        //展示添加评论的布局
                        mLinearLayout.setVisibility(View.VISIBLE);
                        //评论弹出软键盘
                        CommonUtils.showSoftInput(mContext, mEditText);
                        //发送
                        mImageView.setOnClickListener(new View.OnClickListener() {
                            // Only the listener set by the most recent comment tap stays on the
                            // send image, so a send always answers the comment tapped last, even
                            // if it is in another row.
                            @Override
                            public void onClick(View v) {
                                //获取回复的评论的内容
                                String content = mEditText.getText().toString().trim();
                                // The text is trimmed first, so blank or whitespace-only input
                                // only shows a toast and leaves the bar open.
                                if (TextUtils.isEmpty(content)) {
                                    Toast.makeText(mContext, "评论内容不能为空...", Toast.LENGTH_SHORT).show();
                                } else {
                                    //直接显示发送的评论在列表上
                                    final FollowComments followComments = new FollowComments();
                                    // The reply is echoed locally before the server answers, and
                                    // postComments takes it out again if the request fails. The
                                    // sender goes in ParentUserID to match how convert reads
                                    // authors, and the tapped comment's author is the one
                                    // answered, as postComments sends it.
                                    followComments.setParentUserID(AuthPreferences.getStudentID());
                                    followComments.setName(AuthPreferences.getUserName());
                                    followComments.setFollowName(followCommentlist.get(commentPosition).getName());
                                    followComments.setUserID(followCommentlist.get(commentPosition).getParentUserID());
                                    followComments.setContext_Phone(content);
                                    // The entry is added before the request so it shows at once.
                                    followCommentlist.add(followComments);
                                    //请求发送评论
                                    postComments(followCommentlist.get(commentPosition).getParentUserID(), commontsData.getClassOrSyncClass(), commontsData.getID(), content, followCommentlist, followComments);
                                    mEditText.setText("");
                                    // Redrawing this row rebuilds its CommentItem list from the
                                    // now-longer FollowComments.
                                    notifyItemChanged(helper.getLayoutPosition());
                                    //不可见
                                    mLinearLayout.setVisibility(View.GONE);
                                    //隐藏键盘
                                    CommonUtils.hideSoftInput(mContext, mEditText);
                                }
                            }
                        });
                    }
                }
            }
        });
        //评论事件
        helper.addOnClickListener(R.id.snsBtn);
    }

    ShowKeyBoard mShowKeyBoard;

    public void setShowKeyBoard(ShowKeyBoard showKeyBoard) {
    }

    /**
     * Posts a reply. A success is only logged; a failure takes the echoed reply out of its list
     * again and says so. The request is tagged with this adapter so it can be cancelled by tag.
     */
    private void postComments(String toUserID, String type, String EssayOrSyncID, String ReplyContent, final List<FollowComments> followCommentlist, final FollowComments followComments) {
        // UserType and ClassOrSyncClassType are fixed to "1", and the post ID passed as
        // EssayOrSyncID is sent in the ContextType field.
        OkGo.<String>post(Urls.URL + "MobileManage.ashx")
                .tag(this)
                .params("action", "PublishCommont")
                .params("UserID", AuthPreferences.getStudentID())
                .params("ParentUserID", toUserID)
                .params("UserType", "1")
                .params("ClassOrSyncClass", type)
                .params("ClassOrSyncClassType", "1")
                .params("ContextType", EssayOrSyncID)
                .params("Context_Phone", ReplyContent)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed response has no body, and Logger refuses a null message.
                        Logger.i(response.body() + "");
                        // The whole list is then redrawn, so the row shows the list without the
                        // failed reply wherever that row now sits.
                        followCommentlist.remove(followComments);
                        notifyDataSetChanged();
                        ToastUtils.showShort("回复失败");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // A success changes nothing locally, because the reply is already shown.
                        Logger.json(response.body());
                    }
                });
    }

    //点击图片放大
    private void showPopupWindow(final List list, int index) {
        // Inflated with no parent; the PopupWindow's MATCH_PARENT size sets its layout.
        View view = LayoutInflater.from(mContext).inflate(R.layout.evaluate_popupwindow, null);
        mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopWindow.setContentView(view);
        ViewPager viewpager = (ViewPager) view.findViewById(R.id.viewpager);
        LinearLayout ll = (LinearLayout) view.findViewById(R.id.ll);
        // Tapping the outer layout closes the viewer.
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
        // Leaves a 10-pixel gap between pages.
        viewpager.setPageMargin(10);
        // 设置允许在外点击消失
        mPopWindow.setFocusable(true);
        // 这个是为了点击“返回Back”也能使其消失
        mPopWindow.setBackgroundDrawable(new PaintDrawable());
        // Each page is a PhotoView made on demand for one URL and removed when the pager destroys
        // it.
        viewpager.setAdapter(new PagerAdapter() {

            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Pages are the views themselves, so an identity check is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                PhotoView view = new PhotoView(mContext);
                view.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Glide loads the URL as a Bitmap and sets it when ready. The page is added to the
                // container at once and stays blank until then.
                Glide.with(mContext).load(list.get(position)).asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        view.setImageBitmap(resource);
                    }
                });
                container.addView(view);
                // Tapping an image also closes the viewer.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPopWindow.dismiss();
                    }
                });
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Opens on the tapped image. The view isn't laid out yet here, so getWidth and getHeight
        // give 0 and the popup is placed at the top-left corner, filling the window.
        viewpager.setCurrentItem(index);
        // 显示PopupWindow
        mPopWindow.showAtLocation(view, Gravity.TOP | Gravity.LEFT, view.getWidth() / 2, view.getHeight() / 2);
    }
}
