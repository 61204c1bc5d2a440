/*
 * Read-only reply holder whose data carries a classroom's name, intro and notice, plus its
 * sessions. Each session has an id, a name, start and end times, a status and a replay link.
 */
package com.peldavia.yuanda.bean;

import java.util.List;

/** A live classroom with its announcement and sessions (class-room/live-detail). */
public class LiveDetailBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String intro;
        private String notice;
        /**
         * Null when never set, so iterating it needs a check first.
         */
        private List<LiveBean> live;

        public String getName() {
            return name;
        }

        public String getIntro() {
            return intro;
        }

        public String getNotice() {
            return notice;
        }

        public List<LiveBean> getLive() {
            return live;
        }

        public static class LiveBean {
            private String live_id;
            private String name;
            /**
             * Start and end times are kept as raw strings; nothing here parses or compares them.
             */
            private String start_time;
            private String end_time;
            /** 0 not started, 1 live now, 2 ended. */
            private int status;
            /**
             * Null when never set, as is every String field here.
             */
            private String replay_url;

            public String getLive_id() {
                return live_id;
            }

            public String getName() {
                return name;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            /**
             * Reads 0 when never set, which is the same value as not started.
             */
            public int getStatus() {
                return status;
            }

            public String getReplay_url() {
                return replay_url;
            }
        }
    }
}
