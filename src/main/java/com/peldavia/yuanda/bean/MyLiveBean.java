/*
 * Read-only reply holder for the user's live classrooms. Its data wraps a list of entries, each
 * with its own id, a classroom id, a name, a current date and a list of sessions with start and
 * end times.
 */
package com.peldavia.yuanda.bean;

import java.util.List;

/** The user's live classrooms (user/class-room-live). */
public class MyLiveBean {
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
            /**
             * Separate from classroom_id below; the two are read through different getters.
             */
            private String id;
            private String classroom_id;
            private String name;
            /**
             * Date as text, carried with each entry beside the session times, which are also text.
             */
            private String current_date;
            /**
             * Null when never set.
             */
            private List<LiveBean> live;

            public String getId() {
                return id;
            }

            public String getClassroom_id() {
                return classroom_id;
            }

            public String getName() {
                return name;
            }

            public String getCurrent_date() {
                return current_date;
            }

            public List<LiveBean> getLive() {
                return live;
            }

            public static class LiveBean {
                private String live_id;
                private String start_time;
                private String end_time;

                public String getLive_id() {
                    return live_id;
                }

                public String getStart_time() {
                    return start_time;
                }

                public String getEnd_time() {
                    return end_time;
                }
            }
        }
    }
}
