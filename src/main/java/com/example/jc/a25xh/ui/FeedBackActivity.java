/*
 * Collects feedback text and posts it with the stored student id, once the submit button has
 * checked that the text is 10 to 200 characters long. A loading dialog built once in initView is
 * shown when the request starts and dismissed on success or on error. Success shows a toast and
 * closes the screen. Failure shows a toast and keeps the text so the user can try again.
 */
package com.example.jc.a25xh.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.example.jc.a25xh.R;
import com.example.jc.a25xh.base.BaseActivity;
import com.example.jc.a25xh.utils.ToastUtils;
import com.example.jc.a25xh.utils.WeiboDialogUtils;
import com.example.jc.a25xh.widget.TitleBar;
import com.example.jc.a25xh.yunxin.im.config.AuthPreferences;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;

public class FeedBackActivity extends BaseActivity {
  @BindView(R.id.titleBar)
  TitleBar mTitleBar;
  @BindView(R.id.comment_edit)
  EditText comment_edit;
    @BindView(R.id.Submit_btn)
    Button Submit_btn;
  Dialog mWeiboDialog;

  @Override
  protected int getLayoutId() {
    return R.layout.put_questions_qctivity;
  }

  @Override
  protected void afterCreate(Bundle savedInstanceState) {

  }

  @Override
  protected void initImmersionBar() {
    super.initImmersionBar();
    mImmersionBar
      .titleBar(mTitleBar)
      .statusBarDarkFont(true, 0.2f)
      .keyboardEnable(true)
      .statusBarColor(R.color.white)
      .init();
  }

  @Override
  protected void initView() {
    mTitleBar.setText("意见反馈");
    mTitleBar.setRightVisibilityHide(View.GONE);
    mTitleBar.setLiftTitleBarimg(ContextCompat.getDrawable(this, R.drawable.icon_lift_back));
    // The dialog is made once here and reused by every submit, so initView must run before the
    // submit listener can fire.
    mWeiboDialog = WeiboDialogUtils.createLoadingDialog(FeedBackActivity.this, "加载中...");
    comment_edit.setHint("意见反馈");
  }

  @Override
  protected void setListener() {
    mTitleBar.setOnTitleBarClickListener(new TitleBar.TitleBarClickListener() {
      @Override
      public void Riggt() {

      }

      @Override
      public void Lift() {
        FeedBackActivity.this.finish();
      }

      @Override
      public void search() {

      }
    });
      Submit_btn.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
              // length() counts every character, spaces included: 9 characters gets the "enter 10
              // to 200 characters" toast, 10 or 200 is sent, and 201 is refused.
              if (comment_edit.getText().length()>=10&&comment_edit.getText().length()<=200) {
                  OkGo.<String>post("http://api.app.example:8001/Evalution/SaveForm")
                          .params("StudentId", AuthPreferences.getStudentID())
                          .params("Suggest",comment_edit.getText().toString())
                          .execute(new StringCallback() {
                              @Override
                              public void onStart(Request<String, ? extends Request> request) {
                                  super.onStart(request);
                                  // The dialog is not shown when the activity is already
                                  // finishing, because a dialog cannot attach to a window that is
                                  // being removed.
                                  if (!FeedBackActivity.this.isFinishing()) {
                                      mWeiboDialog.show();
                                  }
                              }

                              @Override
                              public void onSuccess(Response<String> response) {
                                  // The body is only logged: any response that OkGo reports as a
                                  // success counts as submitted and closes the screen.
                                  Logger.json(response.body());
                                  mWeiboDialog.dismiss();
                                  ToastUtils.showShort("提交成功");
                                  FeedBackActivity.this.finish();
                              }

                              @Override
                              public void onError(Response<String> response) {
                                  // On error the activity and the typed text stay in place, so the
                                  // user can submit again.
                                  super.onError(response);
                                  mWeiboDialog.dismiss();
                                  ToastUtils.showShort("提交失败");
                              }

                          });
              }
              else {

                  ToastUtils.showShort("请输入10~200个字");
              }
          }
      });
  }

  @Override
  protected void Request() {

  }

  @Override
  public void onClick(View view) {

  }
}
