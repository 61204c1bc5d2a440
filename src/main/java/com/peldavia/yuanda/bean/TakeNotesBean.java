/*
 * Response model for the user's paper attempts. data.list holds one entry per attempt, with its
 * two ids, the paper name, status, start time and final score. Every field is read-only after Gson
 * fills it.
 */
package com.peldavia.yuanda.bean;

import java.util.List;

/**
 * The user's attempts at papers (GET user/question-log); status 0 unfinished, 1 submitted.
 */
public class TakeNotesBean {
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
            private int status;
            private String start_time;
            /**
             * The score is kept as the String the reply gives, so this class applies no parsing or
             * rounding to it.
             */
            private String final_score;

            public String getLog_exam_id() {
                return log_exam_id;
            }

            public String getExam_id() {
                return exam_id;
            }

            public String getExam_name() {
                return exam_name;
            }

            public int getStatus() {
                return status;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getFinal_score() {
                return final_score;
            }
        }
    }
}
