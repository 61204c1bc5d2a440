/*
 * Read-only reply holder for learning records. Its data wraps a list of rows, each with a
 * classroom id, a name, a lesson, a date and the time studied.
 */
package com.peldavia.yuanda.bean;

import java.util.List;

public class LearningRecordBean {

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
            private String classroom_id;
            private String name;
            private String lesson;
            /**
             * Date as text, in whatever format the reply uses; nothing here parses it.
             */
            private String date;
            /**
             * Study time as an int, 0 when never set; its unit is not fixed here.
             */
            private int study_time;

            public String getClassroom_id() {
                return classroom_id;
            }

            public String getName() {
                return name;
            }

            public String getLesson() {
                return lesson;
            }

            public String getDate() {
                return date;
            }

            public int getStudy_time() {
                return study_time;
            }
        }
    }
}
