/*
 * Response model for one teacher: data carries the name, the intro and an int follow flag. All
 * three are only read, never set, after parsing.
 */
package com.peldavia.yuanda.bean;

public class TeacherBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String intro;
        /** 1 when the user follows the teacher. */
        private int follow;

        public String getName() {
            return name;
        }

        public String getIntro() {
            return intro;
        }

        public int getFollow() {
            return follow;
        }
    }
}
