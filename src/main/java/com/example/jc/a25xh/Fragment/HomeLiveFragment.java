/*
 * Shows a paged list of live classes in a pull-to-refresh RecyclerView, followed by upcoming
 * classes when the live list is short. initView finds the views, installs a sectioned adapter and
 * registers the refresh and load-more listeners; onLazyInitView, logout and an activity result of
 * 8 then start a refresh through autoRefresh. A refresh fetches page 0 of live classes, and when
 * fewer than 10 arrive it disables load-more and chains a second request for upcoming classes;
 * load-more appends further live pages. Tapping a row opens the catalogue or details screen,
 * chosen from the row's flag and ids.
 */
package com.example.jc.a25xh.Fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.jc.a25xh.Adapter.HomeLiveAdapter;
import com.example.jc.a25xh.Adapter.MySection;
import com.example.jc.a25xh.Interface.LogOut;
import com.example.jc.a25xh.MainActivity;
import com.example.jc.a25xh.R;
import com.example.jc.a25xh.base.BaseFragment;
import com.example.jc.a25xh.config.Urls;
import com.example.jc.a25xh.entity.LivingSyncClassesRoot;
import com.example.jc.a25xh.entity.ToBeLivingSyncClassesRoot;
import com.example.jc.a25xh.ui.CourseCatalogueActivity;
import com.example.jc.a25xh.ui.CourseDetailsActivity;
import com.example.jc.a25xh.utils.WeiboDialogUtils;
import com.example.jc.a25xh.widget.ProgressActivity;
import com.example.jc.a25xh.yunxin.im.config.AuthPreferences;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class HomeLiveFragment extends BaseFragment implements LogOut {

  /**
   * These three views are looked up in initView rather than bound by annotation, so they stay null
   * until it runs.
   */
  ProgressActivity mProgressActivity;
  public SmartRefreshLayout mSmartRefreshLayout;
  RecyclerView mMobileMainClasses_tv;
  /**
   * Zero-based page sent to the server. Refresh resets it to 0, and each load-more adds one before
   * requesting and takes it back if the request fails.
   */
  int pageIndex = 0;

  HomeLiveAdapter mHomeLiveAdapter;
  Dialog mWeiboDialog;
  /**
   * Filters sent as the Grade and Where parameters of every request; the setters change them, and
   * new values take effect on the next refresh or load-more.
   */
  private String grade = "";
  private String Where = "";

  @Override
  protected int getLayoutId() {
    return R.layout.home_live_course_fragment;
  }

  @Override
  protected void afterCreate(Bundle savedInstanceState) {

  }

  @Override
  public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    super.onLazyInitView(savedInstanceState);
    // autoRefresh starts the refresh animation and fires the listener set by RefreshRequest, which
    // loads the first page.
    mSmartRefreshLayout.autoRefresh();
  }

  public void setGrade(String grade) {
    this.grade = grade;
  }

  public void setWhere(String where) {
    Where = where;
  }

  @Override
  protected void initView() {
    // The cast ties this fragment to MainActivity as host; registering as LogOut lets MainActivity
    // call onLogout.
    MainActivity mainActivity = (MainActivity) getActivity();
    mainActivity.setLogOut(this);
    isLazyLoad();
    mProgressActivity = (ProgressActivity) getView().findViewById(R.id.ProgressActivity);
    mSmartRefreshLayout = (SmartRefreshLayout) getView().findViewById(R.id.SmartRefreshLayout);
    mMobileMainClasses_tv = (RecyclerView) getView().findViewById(R.id.MobileMainClasses_tv);
    mMobileMainClasses_tv.setLayoutManager(new LinearLayoutManager(getActivity()));
    mMobileMainClasses_tv.setHasFixedSize(true);

    //设置适配器，设置的是带头脚的适配器
    mHomeLiveAdapter =
        new HomeLiveAdapter(R.layout.item_live_fragment, R.layout.item_hearder_live, null);
    // The adapter is built with no data; rows arrive through setNewData on refresh and addData on
    // load-more.
    mMobileMainClasses_tv.setAdapter(mHomeLiveAdapter);

    mWeiboDialog = WeiboDialogUtils.createLoadingDialog(getActivity(), "加载中...");
    // These two calls only register listeners; no request is sent until a refresh or load-more is
    // triggered.
    RefreshRequest();
    LoadRequest();
  }

  @Override
  protected void setListener() {
    mHomeLiveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MySection mySection = (MySection) adapter.getData().get(position);

        Intent CourseCatalogueintent;
        // Any exception while reading the row or starting the activity is caught, and the tap is
        // ignored.
        try {
          Logger.i(mySection.t.getIsFlag() + "");

          // Flag 0 opens the catalogue when the row has a SyncClassInClassID and otherwise the
          // details screen keyed by SyncClassID; flags 1 and 2 open details by SyncClassID; any
          // other flag does nothing. Each start uses request code 150.
          if (mySection.t.getIsFlag() == 0) {
            if (mySection.t.getSyncClassInClassID() != null) {
              CourseCatalogueintent =
                  new Intent(getActivity(), CourseCatalogueActivity.class);
              CourseCatalogueintent.putExtra("ClassID", mySection.t.getSyncClassInClassID());
              CourseCatalogueintent.putExtra("TeacherID", mySection.t.getTeacherID());
              startActivityForResult(CourseCatalogueintent, 150);
            } else {
              {
                CourseCatalogueintent =
                    new Intent(getActivity(), CourseDetailsActivity.class);
                CourseCatalogueintent.putExtra("ClassID", mySection.t.getSyncClassID());
                CourseCatalogueintent.putExtra("TeacherID", mySection.t.getTeacherID());
                startActivityForResult(CourseCatalogueintent, 150);
              }
            }
          } else if ((mySection.t.getIsFlag() == 1) || (mySection.t.getIsFlag() == 2)) {
              CourseCatalogueintent = new Intent(getActivity(), CourseDetailsActivity.class);
              CourseCatalogueintent.putExtra("ClassID", mySection.t.getSyncClassID());
            CourseCatalogueintent.putExtra("TeacherID", mySection.t.getTeacherID());
              startActivityForResult(CourseCatalogueintent, 150);
          }

        } catch (Exception e) {

        }
      }
    });
  }

  @Override
  protected void Request() {
  }

  public void RefreshRequest() {
    // 下拉监听
    mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(final RefreshLayout refreshlayout) {
        pageIndex = 0;
        final Gson gson = new Gson();
        // Asks for 10 live classes of page 0 with the current grade and where filters and the
        // signed-in student's id.
        OkGo.<String>post(Urls.URL + "mobilemanage.ashx").tag(this)
            .params("action", "GetAllMobileLivingSyncClasses")
            .params("pageIndex", pageIndex)
            .params("pageSize", 10)
            .params("IsSelect", "")
            .params("TeacherType", "")
            .params("Grade", grade)
            .params("Where", Where)
            .params("LiveType", "直播")
            .params("MajorType", "")
            .params("StudentID", AuthPreferences.getStudentID())
            .execute(new StringCallback() {
              @Override
              public void onFinish() {
                super.onFinish();
                refreshlayout.finishRefresh();
                // onFinish runs after success or error, so the refresh animation always ends and
                // pageIndex is left at 0 either way.
                pageIndex = 0;
              }

              @Override
              public void onSuccess(Response<String> response) {
                Logger.json(response.body());
                // The list and the parsed root are final so that the nested upcoming-classes
                // callback can keep adding to the same list.
                final List<MySection> mySectionList = new ArrayList<>();
                final LivingSyncClassesRoot livingSyncClassesRoot = gson.fromJson(
                    response.body(),
                    LivingSyncClassesRoot.class);
                // Fewer than 10 rows means the live list is complete: rows are only collected here
                // and shown once the upcoming request succeeds. A full page of 10 is shown at
                // once.
                if (livingSyncClassesRoot.getData().getTableCurrentRows().size() < 10) {
                  for (int i = 0; i < livingSyncClassesRoot.getData().getTableCurrentRows().size(); i++) {
                    // Rows from this request are marked as live, as are the load-more rows.
                    livingSyncClassesRoot.getData().getTableCurrentRows().get(i).setIsLving(1);
                    mySectionList.add(
                        new MySection(livingSyncClassesRoot.getData().getTableCurrentRows().get(i)));
                  }
                } else {
                  for (int i = 0; i < livingSyncClassesRoot.getData().getTableCurrentRows().size(); i++) {
                    livingSyncClassesRoot.getData().getTableCurrentRows().get(i).setIsLving(1);
                    mySectionList.add(
                        new MySection(livingSyncClassesRoot.getData().getTableCurrentRows().get(i)));
                  }
                  // A full live page drops the no-live header an earlier refresh may have left.
                  mHomeLiveAdapter.removeAllHeaderView();
                  mHomeLiveAdapter.setNewData(mySectionList);
                }


                // Example: 7 live rows disable load-more and fetch upcoming classes; 10 rows
                // enable load-more and skip that request.
                if (livingSyncClassesRoot.getData().getTableCurrentRows().size() < 10) {

                  mSmartRefreshLayout.setEnableLoadmore(false);

                  // The upcoming request reuses the same filters and pageIndex, and the adapter
                  // data is replaced only from its onSuccess.
                  OkGo.<String>post(Urls.URL + "mobilemanage.ashx").tag(this)
                      .params("action",
                          "GetAllMobileToBeLivingSyncClasses")
                      .params("pageIndex", pageIndex)
                      .params("pageSize", 10)
                      .params("IsSelect", "")
                      .params("TeacherType", "")
                      .params("Grade", grade)
                      .params("Where", Where)
                      .params("MajorType", "")
                      .params("LiveType", "直播")
                      .params("StudentID", AuthPreferences.getStudentID())
                      .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                          Logger.json(response.body());
                          // Logs the first upcoming row's TeacherID when there is one; this
                          // affects only the log.
                          if (gson.fromJson(response.body(),
                              ToBeLivingSyncClassesRoot.class).getData().size() > 0) {
                            String TeacherID = gson.fromJson(response.body(),
                                ToBeLivingSyncClassesRoot.class).getData().get(0)
                                .getTeacherID();

                            Logger.i(TeacherID);
                          }

                          // With no live rows the header layout is shown and the list holds only
                          // upcoming rows; with, say, 3 live rows the list becomes those 3, then a
                          // section row built from "Section 2" and 2, then every upcoming row.
                          if(livingSyncClassesRoot.getData().getTableCurrentRows().size() == 0){
                            mHomeLiveAdapter.setHeaderView(getHeaderView());
                            for (int i = 0; i < gson.fromJson(response.body(),  ToBeLivingSyncClassesRoot.class).getData().size(); i++) {
                              mySectionList.add(
                                  new MySection(gson.fromJson(response.body(),
                                      ToBeLivingSyncClassesRoot.class).getData().get(i)));
                            }
                            mHomeLiveAdapter.setNewData(mySectionList);
                          }else {
                            mHomeLiveAdapter.removeAllHeaderView();

                            if (mySectionList.size() != 0) {
                              mySectionList.add(new MySection(true, "Section 2", 2));
                            }
                            for (int i = 0; i < gson.fromJson(response.body(),
                                ToBeLivingSyncClassesRoot.class).getData().size(); i++) {
                              mySectionList.add(
                                  new MySection(gson.fromJson(response.body(),
                                      ToBeLivingSyncClassesRoot.class).getData().get(i)));
                            }
                            mHomeLiveAdapter.Section = 0;
                            mHomeLiveAdapter.setNewData(mySectionList);
                          }
                        }
                      });
                } else {
                  // A full page may be followed by more, so load-more is switched on.
                  mSmartRefreshLayout.setEnableLoadmore(true);
                }
              }
            });
      }
    });
  }

  public void LoadRequest() {
    // 上啦监听
    mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
      @Override
      public void onLoadmore(final RefreshLayout refreshlayout) {

        final Gson gson = new Gson();
        // After a refresh pageIndex is 0, so the first load-more sends 1 and the next sends 2. A
        // failed request takes it back.
        pageIndex ++;
        // Same live-classes request as refresh, but for the incremented page; no upcoming classes
        // are fetched here.
        OkGo.<String>post(Urls.URL + "mobilemanage.ashx").tag(this)
            .params("action", "GetAllMobileLivingSyncClasses")
            .params("pageIndex", pageIndex)
            .params("pageSize", 10)
            .params("IsSelect", "")
            .params("TeacherType", "")
            .params("Grade", grade)
            .params("Where", Where)
            .params("MajorType", "")
            .params("LiveType", "直播")
            .params("StudentID", AuthPreferences.getStudentID())
            .execute(new StringCallback() {
              @Override
              public void onError(Response<String> response) {
                super.onError(response);
                pageIndex --;
              }

              @Override
              public void onFinish() {
                super.onFinish();
                // Ends the load-more animation after success or failure.
                refreshlayout.finishLoadmore();
              }

              @Override
              public void onSuccess(Response<String> response) {
                Logger.json(response.body());
                List<MySection> mySectionList = new ArrayList<>();
                LivingSyncClassesRoot livingSyncClassesRoot = gson.fromJson(
                    response.body(),
                    LivingSyncClassesRoot.class);
                // Each row is marked live and appended after the rows already shown; an empty page
                // adds nothing and leaves load-more enabled.
                for (int i = 0; i < livingSyncClassesRoot.getData().getTableCurrentRows().size(); i++) {
                  livingSyncClassesRoot.getData().getTableCurrentRows().get(i).setIsLving(1);
                  mySectionList.add(
                      new MySection(livingSyncClassesRoot.getData().getTableCurrentRows().get(i)));
                }
                mHomeLiveAdapter.addData(mySectionList);
              }
            });
      }
    });
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only the result code is checked: code 8 from any started activity triggers a refresh, and
    // the request code is ignored.
    switch (resultCode) {
      case 8:
        classificationRequest();
        break;
      default:
        break;
    }
  }

  public void classificationRequest() {
    // The layout is null until initView runs, so a call before then does nothing.
    if(mSmartRefreshLayout != null) {
      mSmartRefreshLayout.autoRefresh();
    }
  }

  @Override
  public void onLogout() {
    classificationRequest();
  }

  @Override
  public View getScrollableView() {
    return null;
  }

  // 头
  private View getHeaderView() {

    // Inflated against the RecyclerView's parent for its layout params but not attached; the
    // adapter adds it as its header.
    View view = getActivity().getLayoutInflater()
        .inflate(R.layout.item_hearder_live, (ViewGroup) mMobileMainClasses_tv.getParent(),
            false);
    return view;
  }

  // 脚
  private View getFooterView() {
    // Uses the header layout with its rl view hidden.
    View view = getActivity().getLayoutInflater()
        .inflate(R.layout.item_hearder_live, (ViewGroup) mMobileMainClasses_tv.getParent(),
            false);

    view.findViewById(R.id.rl).setVisibility(View.GONE);
    return view;
  }
}
