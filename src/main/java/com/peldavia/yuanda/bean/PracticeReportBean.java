/*
 * Read-only reply holder for a practice report. Its data carries exam and log ids, the exam name,
 * time spent, start and end times, the final score, and a list of rows, each with a question
 * count.
 */
package com.peldavia.yuanda.bean;

import java.util.List;

public class PracticeReportBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String exam_id;
        private String log_exam_id;
        private String exam_name;
        /**
         * Time spent as an int, 0 when never set; its unit is not fixed here.
         */
        private int cost_time;
        private String start_time;
        private String end_time;
        /**
         * Score as a string; parse it before comparing.
         */
        private String final_score;
        private List<ListBean> list;

        public String getExam_id() {
            return exam_id;
        }

        public String getLog_exam_id() {
            return log_exam_id;
        }

        public String getExam_name() {
            return exam_name;
        }

        public int getCost_time() {
            return cost_time;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getFinal_score() {
            return final_score;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int question_count;

            /**
             * Summing these counts over the list gives a total question count; a row never set
             * adds 0.
             */
            public int getQuestion_count() {
                return question_count;
            }
        }
    }
}
