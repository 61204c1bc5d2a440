/*
 * Read-only reply holder whose data gives a package's id, name, paper count, original and current
 * prices, and validity settings.
 */
package com.peldavia.yuanda.bean;

/**
 * One question-bank package (GET class-room/exam-detail).
 */
public class QuestionBankDetailsBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;
        /**
         * Int count, 0 when never set.
         */
        private int exam_num;
        /**
         * Prices as text; parse them before any arithmetic.
         */
        private String price;
        private String now_price;
        /**
         * Validity type and day count are both strings; nothing here decides which one applies.
         */
        private String valid_type;
        private String validity_day;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getExam_num() {
            return exam_num;
        }

        public String getPrice() {
            return price;
        }

        public String getNow_price() {
            return now_price;
        }

        public String getValid_type() {
            return valid_type;
        }

        public String getValidity_day() {
            return validity_day;
        }
    }
}
