/*
 * Holds one exam paper's id, name and question count, and nests Page, the reply shape whose data
 * wraps a list of these papers. The class only has getters, so callers read values that were
 * filled in elsewhere.
 */
package com.peldavia.yuanda.bean;

import java.util.List;

/**
 * One paper of a list (GET exam/index-new); Page is the reply.
 */
public class ExaminationPaperListBean {
    private String id;
    private String name;
    private int question_num;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getQuestion_num() {
        return question_num;
    }

    public static class Page {
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            private List<ExaminationPaperListBean> list;

            public List<ExaminationPaperListBean> getList() {
                return list;
            }
        }
    }
}
