/*
 * Binds SearchCriteriaActivity's views in ButterKnife style. The constructor looks up each
 * required view by id, casts it into the activity's field, and gives each clickable view its own
 * listener while keeping a reference to that view. unbind reverses this: it nulls the activity's
 * fields and detaches each listener. unbind may run only once per binding. The target and the
 * stored views are the state that the constructor and unbind share.
 */
package com.peldavia.yuanda.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldavia.yuanda.R;

public class SearchCriteriaActivity_ViewBinding implements Unbinder {
  private SearchCriteriaActivity target;

  private View cbNewsView;

  private View cbCurriculumView;

  private View cbQuestionBankView;

  private View cbLiveView;

  private View cbTeacherView;

  private View cbTextBookView;

  private View tvCancelView;

  @UiThread
  public SearchCriteriaActivity_ViewBinding(SearchCriteriaActivity target) {
    // The window's decor view is used as the root of the search, so the activity's layout must
    // already be set as its content before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchCriteriaActivity_ViewBinding(final SearchCriteriaActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. castView throws if the view is
    // not a CheckBox. The description string names the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.cb_News, "field 'cbNews' and method 'onViewClicked'");
    target.cbNews = Utils.castView(view, R.id.cb_News, "field 'cbNews'", CheckBox.class);
    cbNewsView = view;
    // Each listener is given this binding and the target. The view reference is kept so unbind can
    // detach the listener later.
    view.setOnClickListener(new SearchCriteriaNewsClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.cb_Curriculum, "field 'cbCurriculum' and method 'onViewClicked'");
    target.cbCurriculum = Utils.castView(view, R.id.cb_Curriculum, "field 'cbCurriculum'", CheckBox.class);
    cbCurriculumView = view;
    view.setOnClickListener(new SearchCriteriaCurriculumClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.cb_Question_Bank, "field 'cbQuestionBank' and method 'onViewClicked'");
    target.cbQuestionBank = Utils.castView(view, R.id.cb_Question_Bank, "field 'cbQuestionBank'", CheckBox.class);
    cbQuestionBankView = view;
    view.setOnClickListener(new SearchCriteriaQuestionBankClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.cb_Live, "field 'cbLive' and method 'onViewClicked'");
    target.cbLive = Utils.castView(view, R.id.cb_Live, "field 'cbLive'", CheckBox.class);
    cbLiveView = view;
    view.setOnClickListener(new SearchCriteriaLiveClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.cb_Teacher, "field 'cbTeacher' and method 'onViewClicked'");
    target.cbTeacher = Utils.castView(view, R.id.cb_Teacher, "field 'cbTeacher'", CheckBox.class);
    cbTeacherView = view;
    // The teacher box is wired with SearchCriteriaClickListener, not a class named for that box.
    view.setOnClickListener(new SearchCriteriaClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.cb_TextBook, "field 'cbTextBook' and method 'onViewClicked'");
    target.cbTextBook = Utils.castView(view, R.id.cb_TextBook, "field 'cbTextBook'", CheckBox.class);
    cbTextBookView = view;
    view.setOnClickListener(new SearchCriteriaTextBookClickListener(this,target));
    // The search field gets no click listener, so no view reference is stored for it.
    target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.et_Search_Content, "field 'etSearchContent'", EditText.class);
    // Cancel has no field in the activity. Only its listener is wired, and its view is stored so
    // unbind can detach it.
    view = Utils.findRequiredView(source, R.id.tv_Cancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new SearchCriteriaCancelClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchCriteriaActivity target = this.target;
    // A second unbind throws IllegalStateException, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before anything else is what makes the check above fire on every
    // later call.
    this.target = null;

    target.cbNews = null;
    target.cbCurriculum = null;
    target.cbQuestionBank = null;
    target.cbLive = null;
    target.cbTeacher = null;
    target.cbTextBook = null;
    target.etSearchContent = null;

    // Detaching the listeners means these views no longer hold listener objects, and those objects
    // hold this binding and the activity.
    cbNewsView.setOnClickListener(null);
    cbNewsView = null;
    cbCurriculumView.setOnClickListener(null);
    cbCurriculumView = null;
    cbQuestionBankView.setOnClickListener(null);
    cbQuestionBankView = null;
    cbLiveView.setOnClickListener(null);
    cbLiveView = null;
    cbTeacherView.setOnClickListener(null);
    cbTeacherView = null;
    cbTextBookView.setOnClickListener(null);
    cbTextBookView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
