/*
 * Read-only search reply for exams, nested three levels deep: data, then exam_list, then its list
 * of rows. Each row has an id, name, subject id and current price.
 */
package com.peldavia.yuanda.bean;

import java.util.List;

public class SearchExamBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null when never set; check it, then its list, before iterating.
         */
        private ExamListBean exam_list;

        public ExamListBean getExam_list() {
            return exam_list;
        }

        public static class ExamListBean {
            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {
                private String id;
                private String name;
                /**
                 * Subject id and price are strings; parse them before any numeric use.
                 */
                private String subject_id;
                private String now_price;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getSubject_id() {
                    return subject_id;
                }

                public String getNow_price() {
                    return now_price;
                }
            }
        }
    }
}
