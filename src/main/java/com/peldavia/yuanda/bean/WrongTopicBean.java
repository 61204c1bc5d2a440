/*
 * Response model for the wrong-question book. data.list holds one entry per paper, with its id,
 * title, paper name and wrong_num.
 */
package com.peldavia.yuanda.bean;

import java.util.List;

/**
 * The user's wrong-question book (GET user/wrong-exam-list).
 */
public class WrongTopicBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            private String title;
            private String exam_name;
            /**
             * Because this is an int, Gson leaves it at 0 when the key is absent.
             */
            private int wrong_num;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getExam_name() {
                return exam_name;
            }

            public int getWrong_num() {
                return wrong_num;
            }
        }
    }
}
