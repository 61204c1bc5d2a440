/*
 * Search screen where the user picks one category checkbox and types a keyword. Checkbox clicks go
 * through onViewClicked, which keeps at most one box checked by clearing them all and rechecking
 * the clicked one. The keyboard's editor action is handled by SearchCriteriaEditorActionListener,
 * which is built with this activity and the subject id. openSearchResult starts
 * SingleSearchResultActivity with the category, the subject id and the current keyword.
 */
package com.peldavia.yuanda.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldavia.yuanda.R;
import com.peldavia.yuanda.base.BaseActivity;

public class SearchCriteriaActivity extends BaseActivity {
    @BindView(R.id.cb_News)
    CheckBox cbNews;
    @BindView(R.id.cb_Curriculum)
    CheckBox cbCurriculum;
    @BindView(R.id.cb_Question_Bank)
    CheckBox cbQuestionBank;
    @BindView(R.id.cb_Live)
    CheckBox cbLive;
    @BindView(R.id.cb_Teacher)
    CheckBox cbTeacher;
    @BindView(R.id.cb_TextBook)
    CheckBox cbTextBook;
    @BindView(R.id.et_Search_Content)
    EditText etSearchContent;

    @Override
    public void initView() {
        // This is read once and handed to the editor listener. It is null if the launching intent
        // set no subject_id extra.
        String subjectId = getIntent().getStringExtra("subject_id");
        etSearchContent.setOnEditorActionListener(new SearchCriteriaEditorActionListener(this,subjectId));
    }

    @OnClick({R.id.cb_News, R.id.cb_Curriculum, R.id.cb_Question_Bank, R.id.cb_Live, R.id.cb_TextBook, R.id.cb_Teacher, R.id.tv_Cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_News:
                // A CheckBox toggles itself before its click listener runs, so isChecked is
                // already the new state. When the box has just become checked, all boxes are
                // cleared and this one is checked again, so it behaves like a radio button. When
                // the box has just been unchecked nothing else changes, which leaves no category
                // selected.
                if (cbNews.isChecked()) {
                    clearCheckedBoxes();
                    cbNews.setChecked(true);
                }
                break;
            case R.id.cb_Curriculum:
                if (cbCurriculum.isChecked()) {
                    clearCheckedBoxes();
                    cbCurriculum.setChecked(true);
                }
                break;
            case R.id.cb_Question_Bank:
                if (cbQuestionBank.isChecked()) {
                    clearCheckedBoxes();
                    cbQuestionBank.setChecked(true);
                }
                break;
            case R.id.cb_Live:
                if (cbLive.isChecked()) {
                    clearCheckedBoxes();
                    cbLive.setChecked(true);
                }
                break;
            case R.id.cb_Teacher:
                if (cbTeacher.isChecked()) {
                    clearCheckedBoxes();
                    cbTeacher.setChecked(true);
                }
                break;
            case R.id.cb_TextBook:
                if (cbTextBook.isChecked()) {
                    clearCheckedBoxes();
                    cbTextBook.setChecked(true);
                }
                break;
            // Cancel closes the screen without starting a search.
            case R.id.tv_Cancel:
                finish();
                break;
        }
    }

    /**
     * Unchecks all six category boxes. Callers check the selected box again afterwards.
     */
    public void clearCheckedBoxes() {
        cbNews.setChecked(false);
        cbCurriculum.setChecked(false);
        cbQuestionBank.setChecked(false);
        cbLive.setChecked(false);
        cbTeacher.setChecked(false);
        cbTextBook.setChecked(false);
    }

    /**
     * category is sent as the "type" extra. The keyword is read from the text field at the moment of
     * the call, not when the screen opened.
     */
    public void openSearchResult(String category,String subject_id) {
        // The category and subject id are forwarded as given. A null for either becomes a null
        // extra.
        Intent intent=new Intent(this,SingleSearchResultActivity.class);
        intent.putExtra("type",category);
        intent.putExtra("subject_id",subject_id);
        intent.putExtra("keyword",etSearchContent.getText().toString());
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler. Those fields stay null until
        // this call, so any code that touches them must run after it.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.search_criteria;
    }
}
