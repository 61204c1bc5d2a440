/*
 * Read-only reply holder for question-bank packages. Its data wraps a list of packages, each with
 * ids, a name, a paper count and a price.
 */
package com.peldavia.yuanda.bean;

import java.util.List;

/**
 * Question-bank packages of GET class-room/exam.
 */
public class InformationBean {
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
            private String subject_id;
            private String name;
            /**
             * An int, so it reads 0 when never set, unlike the String fields, which read null.
             */
            private int exam_num;
            /**
             * Price as text; parse it before any arithmetic.
             */
            private String now_price;

            public String getId() {
                return id;
            }

            public String getSubject_id() {
                return subject_id;
            }

            public String getName() {
                return name;
            }

            public int getExam_num() {
                return exam_num;
            }

            public String getNow_price() {
                return now_price;
            }
        }
    }
}
