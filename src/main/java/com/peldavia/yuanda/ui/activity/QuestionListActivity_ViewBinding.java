/*
 * Butter Knife-style view binding for QuestionListActivity. The constructor finds each required
 * view in the source hierarchy, assigns it to the activity's fields, and attaches a click listener
 * to five of them. unbind clears those fields and listeners. Each clickable view is also kept in a
 * field here, so unbind can still detach its listener after the activity's references are nulled.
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
import butterknife.internal.Utils;

import com.peldavia.yuanda.R;

public class QuestionListActivity_ViewBinding  implements Unbinder {
    private QuestionListActivity target;
    private View imgBackView;
    private View myPackageView;
    private View subjectNameView;
    private View yearView;
    private View topicTypeView;

    @UiThread
    public QuestionListActivity_ViewBinding(QuestionListActivity target) {
        // The one-argument form searches the activity window's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QuestionListActivity_ViewBinding(QuestionListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, quoting this description, when the id is absent from the
        // layout. The layout and these fields must stay in step.
        view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
        imgBackView = view;
        // Each click listener receives both this binding and the activity.
        view.setOnClickListener(new QuestionListBackClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_My_Package, "field 'tvMyPackage' and method 'onViewClicked'");
        target.tvMyPackage = Utils.castView(view, R.id.tv_My_Package, "field 'tvMyPackage'", TextView.class);
        myPackageView = view;
        view.setOnClickListener(new MyPackageClickListener(this, target));
        // The list and the title container are bound without listeners.
        target.rvQuestionList = Utils.findRequiredViewAsType(source, R.id.rv_Question_List, "field 'rvQuestionList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_Subject_Name, "field 'tvSubjectName' and method 'onViewClicked'");
        target.tvSubjectName = Utils.castView(view, R.id.tv_Subject_Name, "field 'tvSubjectName'", TextView.class);
        subjectNameView = view;
        view.setOnClickListener(new SubjectNameClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_Year, "field 'tvYear' and method 'onViewClicked'");
        target.tvYear = Utils.castView(view, R.id.tv_Year, "field 'tvYear'", TextView.class);
        yearView = view;
        view.setOnClickListener(new YearClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_Topic_Type, "field 'tvTopicType' and method 'onViewClicked'");
        target.tvTopicType = Utils.castView(view, R.id.tv_Topic_Type, "field 'tvTopicType'", TextView.class);
        topicTypeView = view;
        view.setOnClickListener(new TopicTypeClickListener(this, target));
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_Title, "field 'llTitle'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QuestionListActivity target = this.target;
        // A second unbind fails at once instead of running the teardown again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so that check catches any later call.
        this.target = null;

        target.imgBack = null;
        target.tvMyPackage = null;
        target.rvQuestionList = null;
        target.tvSubjectName = null;
        target.tvYear = null;
        target.tvTopicType = null;
        target.llTitle = null;

        // Listeners are detached through the stored views, because the activity fields were just
        // set to null.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        myPackageView.setOnClickListener(null);
        myPackageView = null;
        subjectNameView.setOnClickListener(null);
        subjectNameView = null;
        yearView.setOnClickListener(null);
        yearView = null;
        topicTypeView.setOnClickListener(null);
        topicTypeView = null;
    }
}
