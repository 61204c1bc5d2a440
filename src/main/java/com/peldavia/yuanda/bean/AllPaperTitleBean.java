/*
 * Nests a question list under data. Each Topic carries its id, type, title, options, answer
 * letters, analysis and flags, plus setters for collect, selectAnswer and selectAnswerList so
 * screens can record favourite state and answers on the same object. A material Topic holds a
 * Material whose own Topic list gives its sub-questions, so questions can nest to any depth.
 * allSelect is a settable flag on that group.
 */
package com.peldavia.yuanda.bean;

import java.util.List;

/**
 * A paper's questions (GET exam/question). Topic also travels between the exam, sheet and report
 * screens as default-Gson JSON, with the user's answers in selectAnswer / selectAnswerList.
 */
public class AllPaperTitleBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<Topic> list;

        public List<Topic> getList() {
            return list;
        }
    }

    public static class Topic {
        /**
         * The id is a String, not a number, so comparisons use equals.
         */
        private String id;
        /** 0 single, 1 multiple, 2 judge, 3 fill-in, 4 short answer, 5 material. */
        private int type;
        private String title;
        private List<String> options;
        /** Option letters; a multiple choice's letters in option order, e.g. "AC". */
        private String answer;
        private String analysis;
        /**
         * wrong has no setter, while collect can be changed, so the client can toggle the
         * favourite without reloading.
         */
        private boolean wrong;
        private boolean collect;
        private Material material;
        /**
         * Both answer fields stay null until a screen sets them, and nothing in this class
         * compares them with answer.
         */
        private String selectAnswer;
        private List<String> selectAnswerList;

        public String getId() {
            return id;
        }

        /**
         * Returns type under another name; its values follow the code table on type.
         */
        public int getItemType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public List<String> getOptions() {
            return options;
        }

        public String getAnswer() {
            return answer;
        }

        public String getAnalysis() {
            return analysis;
        }

        public boolean isWrong() {
            return wrong;
        }

        public boolean isCollect() {
            return collect;
        }

        public void setCollect(boolean collect) {
            this.collect = collect;
        }

        public Material getMaterial() {
            return material;
        }

        public String getSelectAnswer() {
            return selectAnswer;
        }

        public void setSelectAnswer(String selectAnswer) {
            this.selectAnswer = selectAnswer;
        }

        public List<String> getSelectAnswerList() {
            return selectAnswerList;
        }

        public void setSelectAnswerList(List<String> selectAnswerList) {
            this.selectAnswerList = selectAnswerList;
        }

        public static class Material {
            private String content;
            private List<Topic> list;
            private boolean allSelect;

            public String getContent() {
                return content;
            }

            /**
             * Returns the material's sub-questions, stored in the field named list.
             */
            public List<Topic> getMaterialTopicBean() {
                return list;
            }

            public boolean isAllSelect() {
                return allSelect;
            }

            public void setAllSelect(boolean allSelect) {
                this.allSelect = allSelect;
            }
        }
    }
}
