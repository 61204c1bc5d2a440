/*
 * Read-only reply holder for learning time per date. Its data wraps a list of rows, each with a
 * date string and course and exam totals.
 */
package com.peldavia.yuanda.bean;

import java.util.List;

public class LearningTimeBean {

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
            private String date;
            /**
             * Doubles, so totals can be fractional, and they read 0.0 when never set.
             */
            private double course_total;
            private double exam_total;

            public String getDate() {
                return date;
            }

            public double getCourse_total() {
                return course_total;
            }

            public double getExam_total() {
                return exam_total;
            }
        }
    }
}
