/*
 * Holds a classroom detail as a four-level tree: DataBean, its CourseBean list, each course's
 * ChapterBean list and each chapter's lesson ListBean list. Server fields are read-only, while the
 * unfold, lastPlayVideo and select flags and several lesson setters let screens mark expanded
 * rows, the last played lesson, selection and local download data on the same objects. Course,
 * chapter and lesson implement Serializable and hold ArrayLists, so that subtree can go into an
 * Intent or Bundle; DataBean and TagBean are not Serializable.
 */
package com.peldavia.yuanda.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A classroom with its courses, chapters and lessons (class-room/view). */
public class CourseDetailsBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String img;
        private String name;
        private String intro;
        private String desc;
        /**
         * Hours, validity, counts, prices and discount all stay strings as received; none is
         * parsed or checked in this class.
         */
        private String class_hour;
        private String valid_type;
        private String valid_day;
        private String number;
        private String now_price;
        private String price;
        private String discount;
        /**
         * Raw text; nothing here maps its values.
         */
        private String classroom_type;
        private List<TagBean> tag;
        /**
         * Declared as ArrayList, so the list can be passed where an ArrayList or a Serializable is
         * required without copying.
         */
        private ArrayList<CourseBean> course;

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public String getIntro() {
            return intro;
        }

        public String getDesc() {
            return desc;
        }

        public String getClass_hour() {
            return class_hour;
        }

        public String getValid_type() {
            return valid_type;
        }

        public String getValid_day() {
            return valid_day;
        }

        public String getNumber() {
            return number;
        }

        public String getNow_price() {
            return now_price;
        }

        public String getPrice() {
            return price;
        }

        public String getDiscount() {
            return discount;
        }

        public String getClassroom_type() {
            return classroom_type;
        }

        public List<TagBean> getTag() {
            return tag;
        }

        public ArrayList<CourseBean> getCourse() {
            return course;
        }

        public static class TagBean {
            private String tag_name;

            public String getTag_name() {
                return tag_name;
            }
        }

        /**
         * Serializing a course walks its chapters and lessons, so both nested classes, and any
         * field added to them, must stay Serializable or writing fails with
         * NotSerializableException.
         */
        public static class CourseBean implements Serializable {
            private String id;
            private String name;
            private ArrayList<ChapterBean> chapter;
            /**
             * Set only on the client; the setter lets the screen expand or collapse this course.
             */
            private boolean unfold;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public ArrayList<ChapterBean> getChapter() {
                return chapter;
            }

            public boolean isUnfold() {
                return unfold;
            }

            public void setUnfold(boolean unfold) {
                this.unfold = unfold;
            }

            public static class ChapterBean implements Serializable {
                private String id;
                private String name;
                /**
                 * Each chapter carries a course name of its own, independent of its parent
                 * CourseBean.
                 */
                private String course_name;
                private ArrayList<ListBean> list;
                /**
                 * Separate from the course's unfold, so expanding a chapter leaves its course's
                 * flag unchanged.
                 */
                private boolean unfold;
                /**
                 * Chapter counterpart of the lesson's lastPlayVideo; the two are set separately
                 * and nothing here keeps them in step.
                 */
                private boolean lastPlayVideo;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getCourse_name() {
                    return course_name;
                }

                public ArrayList<ListBean> getList() {
                    return list;
                }

                public boolean isUnfold() {
                    return unfold;
                }

                public void setUnfold(boolean unfold) {
                    this.unfold = unfold;
                }

                public boolean isLastPlayVideo() {
                    return lastPlayVideo;
                }

                public void setLastPlayVideo(boolean lastPlayVideo) {
                    this.lastPlayVideo = lastPlayVideo;
                }

                /** A lesson; kept with its download (okserver extra1, Polyv record payload). */
                public static class ListBean implements Serializable {
                    private String id;
                    private String name;
                    /**
                     * Settable, unlike most server fields, so a lesson can be given a vid after it
                     * is loaded.
                     */
                    private String vid;
                    private String is_free;
                    /**
                     * classroom_id has a setter, so a lesson can be tied to its classroom before
                     * it is stored with its download.
                     */
                    private String classroom_id;
                    private String course_id;
                    private String parent_id;
                    /**
                     * course_name and parent_name have setters but no getters in this class, so
                     * they are written for the stored copy.
                     */
                    private String course_name;
                    private String parent_name;
                    /**
                     * url and localVideo are settable so a lesson can carry addresses filled in
                     * after loading.
                     */
                    private String url;
                    /** Watched seconds, from the watch records. */
                    private String duration;
                    private String localVideo;
                    private boolean lastPlayVideo;
                    /**
                     * Client-side selection flag that starts false.
                     */
                    private boolean select;

                    public String getId() {
                        return id;
                    }

                    public String getName() {
                        return name;
                    }

                    public String getVid() {
                        return vid;
                    }

                    public void setVid(String vid) {
                        this.vid = vid;
                    }

                    public boolean isFree() {
                        // Only the exact text "1" counts as free: "1" gives true, while "0", null
                        // or " 1" give false.
                        return "1".equals(is_free);
                    }

                    public String getClassroom_id() {
                        return classroom_id;
                    }

                    public void setClassroom_id(String classroom_id) {
                        this.classroom_id = classroom_id;
                    }

                    public String getCourse_id() {
                        return course_id;
                    }

                    public String getParent_id() {
                        return parent_id;
                    }

                    public void setCourse_name(String course_name) {
                        this.course_name = course_name;
                    }

                    public void setParent_name(String parent_name) {
                        this.parent_name = parent_name;
                    }

                    public String getUrl() {
                        return url;
                    }

                    public void setUrl(String url) {
                        this.url = url;
                    }

                    public String getDuration() {
                        return duration;
                    }

                    public void setDuration(String duration) {
                        this.duration = duration;
                    }

                    public String getLocalVideo() {
                        return localVideo;
                    }

                    public void setLocalVideo(String localVideo) {
                        this.localVideo = localVideo;
                    }

                    public boolean isLastPlayVideo() {
                        return lastPlayVideo;
                    }

                    public void setLastPlayVideo(boolean lastPlayVideo) {
                        this.lastPlayVideo = lastPlayVideo;
                    }

                    public boolean isSelect() {
                        return select;
                    }

                    public void setSelect(boolean select) {
                        this.select = select;
                    }
                }
            }
        }
    }
}
