/*
 * Connects PracticeReportActivity to its layout. The constructor looks up every bound view under a
 * root view, stores each in the activity's field, and routes the two analysis links' clicks to
 * onViewClicked. unbind later clears those fields and listeners, and may be called only once.
 */
package com.peldavia.yuanda.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldavia.yuanda.R;
import com.peldavia.yuanda.ui.custom_view.CircleProgress;
import com.peldavia.yuanda.ui.custom_view.TitleBar;

public class PracticeReportActivity_ViewBinding implements Unbinder {
  /**
   * Set back to null by unbind; a second unbind sees null and throws.
   */
  private PracticeReportActivity target;

  /**
   * The two clickable views are kept here so unbind can remove their listeners after the
   * activity's fields are cleared.
   */
  private View errorAnalysisView;

  private View allAnalysisView;

  @UiThread
  public PracticeReportActivity_ViewBinding(PracticeReportActivity target) {
    // With no root given, lookups start at the activity window's decor view, so the content view
    // must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PracticeReportActivity_ViewBinding(final PracticeReportActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception if the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb_practice_report_title_bar, "field 'mTitleBar'", TitleBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TextView.class);
    target.tvTestTime = Utils.findRequiredViewAsType(source, R.id.tv_Test_Time, "field 'tvTestTime'", TextView.class);
    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_Date_Time, "field 'tvDateTime'", TextView.class);
    target.cpAccuracy = Utils.findRequiredViewAsType(source, R.id.cp_practice_report_accuracy, "field 'cpAccuracy'", CircleProgress.class);
    target.tvAccuracy = Utils.findRequiredViewAsType(source, R.id.tv_Accuracy, "field 'tvAccuracy'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_Grade, "field 'tvGrade'", TextView.class);
    target.tvCorrectAnswer = Utils.findRequiredViewAsType(source, R.id.tv_Correct_Answer, "field 'tvCorrectAnswer'", TextView.class);
    target.tvErrorAnswer = Utils.findRequiredViewAsType(source, R.id.tv_Error_Answer, "field 'tvErrorAnswer'", TextView.class);
    target.tvNotAnswer = Utils.findRequiredViewAsType(source, R.id.tv_Not_Answer, "field 'tvNotAnswer'", TextView.class);
    // Looked up as a plain View first, then cast, because the same reference is kept for the click
    // listener and for later removal in unbind.
    view = Utils.findRequiredView(source, R.id.tv_Error_Analysis, "field 'tvErrorAnalysis' and method 'onViewClicked'");
    target.tvErrorAnalysis = Utils.castView(view, R.id.tv_Error_Analysis, "field 'tvErrorAnalysis'", TextView.class);
    errorAnalysisView = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a double tap
    // starts the analysis screen at most once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The full-analysis link is wired the same way; both links share onViewClicked, which switches
    // on the view id.
    view = Utils.findRequiredView(source, R.id.tv_All_Analysis, "field 'tvAllAnalysis' and method 'onViewClicked'");
    target.tvAllAnalysis = Utils.castView(view, R.id.tv_All_Analysis, "field 'tvAllAnalysis'", TextView.class);
    allAnalysisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivTips = Utils.findRequiredViewAsType(source, R.id.iv_practice_report_tips, "field 'ivTips'", ImageView.class);
    target.llSingle = Utils.findRequiredViewAsType(source, R.id.ll_practice_report_single, "field 'llSingle'", LinearLayout.class);
    target.llMultiple = Utils.findRequiredViewAsType(source, R.id.ll_practice_report_multiple, "field 'llMultiple'", LinearLayout.class);
    target.rvSingleChoice = Utils.findRequiredViewAsType(source, R.id.rv_practice_report_single_choice, "field 'rvSingleChoice'", RecyclerView.class);
    target.rvMultiChoice = Utils.findRequiredViewAsType(source, R.id.rv_practice_report_multi_choice, "field 'rvMultiChoice'", RecyclerView.class);
    target.rvJudge = Utils.findRequiredViewAsType(source, R.id.rv_Judge, "field 'rvJudge'", RecyclerView.class);
    target.rvFill = Utils.findRequiredViewAsType(source, R.id.rv_Fill, "field 'rvFill'", RecyclerView.class);
    target.llJudge = Utils.findRequiredViewAsType(source, R.id.ll_Judge, "field 'llJudge'", LinearLayout.class);
    target.llFill = Utils.findRequiredViewAsType(source, R.id.ll_Fill, "field 'llFill'", LinearLayout.class);
    target.llShortAnswer = Utils.findRequiredViewAsType(source, R.id.ll_ShortAnswer, "field 'llShortAnswer'", LinearLayout.class);
    target.rvShortAnswer = Utils.findRequiredViewAsType(source, R.id.rv_ShortAnswer, "field 'rvShortAnswer'", RecyclerView.class);
    target.llMaterial = Utils.findRequiredViewAsType(source, R.id.ll_Material, "field 'llMaterial'", LinearLayout.class);
    target.rvMaterial = Utils.findRequiredViewAsType(source, R.id.rv_Material, "field 'rvMaterial'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticeReportActivity target = this.target;
    // Guards against a second unbind after the target has been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity keeps no references to its views after unbinding.
    target.mTitleBar = null;
    target.tvTitle = null;
    target.tvTestTime = null;
    target.tvDateTime = null;
    target.cpAccuracy = null;
    target.tvAccuracy = null;
    target.tvGrade = null;
    target.tvCorrectAnswer = null;
    target.tvErrorAnswer = null;
    target.tvNotAnswer = null;
    target.tvErrorAnalysis = null;
    target.tvAllAnalysis = null;
    target.ivTips = null;
    target.llSingle = null;
    target.llMultiple = null;
    target.rvSingleChoice = null;
    target.rvMultiChoice = null;
    target.rvJudge = null;
    target.rvFill = null;
    target.llJudge = null;
    target.llFill = null;
    target.llShortAnswer = null;
    target.rvShortAnswer = null;
    target.llMaterial = null;
    target.rvMaterial = null;

    // Removes the click listeners, which capture the activity, and then drops the stored views.
    errorAnalysisView.setOnClickListener(null);
    errorAnalysisView = null;
    allAnalysisView.setOnClickListener(null);
    allAnalysisView = null;
  }
}
