/*
 * Lists the papers of a question-bank package through QuestionBankPapersPresenter, which calls
 * back showPapers. onCreateView builds the list, creates the presenter and loads the papers of
 * every subject. setSubject reloads for one subject using the "classroom_id" argument. A tap opens
 * ExamTopicsActivity only when the host QuestionBankDetailsActivity reports pay status 1;
 * otherwise a toast asks the user to buy first.
 */
package com.peldavia.yuanda.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldavia.yuanda.R;
import com.peldavia.yuanda.bean.ExaminationPaperListBean;
import com.peldavia.yuanda.presenter.QuestionBankPapersPresenter;
import com.peldavia.yuanda.ui.activity.ExamTopicsActivity;
import com.peldavia.yuanda.ui.activity.QuestionBankDetailsActivity;
import com.peldavia.yuanda.ui.adapter.TestPaperAdapter;
import com.peldavia.yuanda.utils.ToastUtils;
import com.peldavia.yuanda.view.QuestionBankPapersView;

import java.util.List;

/**
 * The papers of a question-bank package (argument classroom_id); an owner of the package can
 * practise them.
 */
public class QuestionBankDetailsFragment extends Fragment implements QuestionBankPapersView {
    /**
     * Created with the fragment, so it keeps its rows across view recreation.
     */
    private final TestPaperAdapter adapter = new TestPaperAdapter(R.layout.questionlist_item, null);
    private QuestionBankPapersPresenter presenter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        // A fixed id lets the framework save and restore this view's state, such as its scroll
        // position.
        list.setId(R.id.rv_bank_papers);
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            // Any pay status other than 1 blocks the paper.
            if (((QuestionBankDetailsActivity) getActivity()).getPayStatus() != 1) {
                ToastUtils.show("请先购买题库");
                return;
            }
            Intent intent = new Intent(getActivity(), ExamTopicsActivity.class);
            intent.putExtra("exam_id", adapter.getData().get(position).getId());
            intent.putExtra("title", adapter.getData().get(position).getName());
            startActivity(intent);
        });
        presenter = new QuestionBankPapersPresenter(this);
        // null selects all subjects.
        setSubject(null);
        return list;
    }

    /** Shows the papers of one subject; null for all. */
    public void setSubject(String subjectId) {
        // Requires onCreateView to have run first, because the presenter is created there.
        presenter.loadPapers(getArguments().getString("classroom_id"), subjectId, getActivity());
    }

    @Override
    public void showPapers(List<ExaminationPaperListBean> papers) {
        // Each result replaces the rows, so switching subjects never mixes papers.
        adapter.setNewData(papers);
    }
}
