/*
 * Butter Knife view binding for PutQuestionsActivity. The constructor finds four views by id in
 * the activity's decor view, checks each one's type, and writes it into the matching activity
 * field; a missing view or wrong type throws. unbind clears those fields and the held activity, so
 * each binding can be undone once.
 */
package com.example.jc.a25xh.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jc.a25xh.R;
import com.example.jc.a25xh.widget.TitleBar;

public class PutQuestionsActivity_ViewBinding implements Unbinder {
  private PutQuestionsActivity target;

  @UiThread
  public PutQuestionsActivity_ViewBinding(PutQuestionsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PutQuestionsActivity_ViewBinding(PutQuestionsActivity target, View source) {
    this.target = target;

    target.pictureSelecList_rv = Utils.findRequiredViewAsType(source, R.id.pictureSelecList_rv, "field 'pictureSelecList_rv'", RecyclerView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.Submit_btn = Utils.findRequiredViewAsType(source, R.id.Submit_btn, "field 'Submit_btn'", Button.class);
    target.comment_edit = Utils.findRequiredViewAsType(source, R.id.comment_edit, "field 'comment_edit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PutQuestionsActivity target = this.target;
    // The target is cleared before the fields are nulled, so a second unbind call reaches this
    // check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pictureSelecList_rv = null;
    target.mTitleBar = null;
    target.Submit_btn = null;
    target.comment_edit = null;
  }
}
