/*
 * Read-only reply holder for overall course and exam totals, which are kept as strings, unlike the
 * per-date doubles in LearningTimeBean.
 */
package com.peldavia.yuanda.bean;

public class LearningTotalBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String course_total;
        private String exam_total;

        public String getCourse_total() {
            return course_total;
        }

        public String getExam_total() {
            return exam_total;
        }
    }
}
