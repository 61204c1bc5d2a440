package com.peldavia.yuanda.ui.adapter;

/**
 * Question-bank package rows of the secret-papers list.
 */
public class QuestionBankAdapter extends PackageListAdapter {

    public QuestionBankAdapter(int layoutResId) {
        super(layoutResId, null);
    }
}
