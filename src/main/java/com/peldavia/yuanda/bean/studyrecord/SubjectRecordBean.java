/*
 * Response model for the subject study records: data.list holds one entry per attempt, with its
 * two ids, paper name and end time. Every field comes from the reply except report, which is
 * filled in later through its setter.
 */
package com.peldavia.yuanda.bean.studyrecord;

import java.util.List;

public class SubjectRecordBean {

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
            private String log_exam_id;
            private String exam_id;
            private String exam_name;
            private String end_time;
            /** The report line, once loaded. */
            private String report;

            public String getLog_exam_id() {
                return log_exam_id;
            }

            public String getExam_id() {
                return exam_id;
            }

            public String getExam_name() {
                return exam_name;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getReport() {
                return report;
            }

            /**
             * This mutates the entry in place, so whatever holds this list sees the new report
             * without a new parse.
             */
            public void setReport(String report) {
                this.report = report;
            }
        }
    }
}
