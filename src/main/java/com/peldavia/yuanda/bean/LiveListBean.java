/*
 * Read-only reply holder for live classrooms. Its data wraps a list of classrooms, and each one
 * carries its id, name, free flag, price, the current time and its own list of sessions with start
 * and end times.
 */
package com.peldavia.yuanda.bean;

import java.util.List;

/** Live classrooms (class-room/live), each with its sessions and the server's time. */
public class LiveListBean {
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
            private String name;
            /**
             * A string flag, not a boolean; its values are not fixed here, so compare it as text.
             */
            private String is_free;
            private String now_price;
            /**
             * Carried with each classroom, so session start and end times can be compared against
             * this server time instead of the device clock.
             */
            private String current_time;
            /**
             * Null when never set.
             */
            private List<LiveBean> live;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getIs_free() {
                return is_free;
            }

            public String getNow_price() {
                return now_price;
            }

            public String getCurrent_time() {
                return current_time;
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
