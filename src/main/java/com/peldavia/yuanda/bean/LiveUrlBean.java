/*
 * Read-only reply holder whose data gives a session's live and classroom ids, its FLV stream URL,
 * a frequency number and the online count.
 */
package com.peldavia.yuanda.bean;

/** A running session's stream (live-course/play-url). */
public class LiveUrlBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String live_id;
        private String classroom_id;
        private String play_flv_url;
        private String frequency_no;
        /**
         * An int, so 0 when never set; the string fields read null instead.
         */
        private int online_num;

        public String getLive_id() {
            return live_id;
        }

        public String getClassroom_id() {
            return classroom_id;
        }

        public String getPlay_flv_url() {
            return play_flv_url;
        }

        public String getFrequency_no() {
            return frequency_no;
        }

        public int getOnline_num() {
            return online_num;
        }
    }
}
