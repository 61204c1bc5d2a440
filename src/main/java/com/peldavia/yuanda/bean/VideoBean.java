/*
 * Response model for one lesson's video: data carries vid, name and video as Strings. Both
 * LessonPlayPresenter and ComboDetailPresenter parse the course reply into it.
 */
package com.peldavia.yuanda.bean;

/** A lesson's video (course). */
public class VideoBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String vid;
        private String name;
        private String video;

        public String getVid() {
            return vid;
        }

        public String getName() {
            return name;
        }

        public String getVideo() {
            return video;
        }
    }
}
