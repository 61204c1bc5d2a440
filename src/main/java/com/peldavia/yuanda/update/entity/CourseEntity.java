/*
 * Models the my-classrooms response as nested classes down to chapters and their lessons. The
 * chapter and lesson classes also serve as the item model of the expandable download lists: both
 * implement MultiItemEntity, so parsed objects can be placed directly in adapter lists. Per-row UI
 * state (item type, check, edit, download state) is kept in transient fields. Java serialization
 * skips transient fields, and Gson excludes them by default, so that state starts at zero or false
 * after parsing or deserializing.
 */
package com.peldavia.yuanda.update.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * My classrooms with their course trees (data.list[].classroom_course_type[].classroom_course[].course).
 */
public class CourseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBeanX> list;

        public List<ListBeanX> getList() {
            return list;
        }

        public static class ListBeanX {
            private String id;
            private String name;
            private List<ClassroomCourseTypeBean> classroom_course_type;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public List<ClassroomCourseTypeBean> getClassroom_course_type() {
                return classroom_course_type;
            }

            public static class ClassroomCourseTypeBean {
                private List<ClassroomCourseBean> classroom_course;

                public List<ClassroomCourseBean> getClassroom_course() {
                    return classroom_course;
                }

                public static class ClassroomCourseBean {
                    private CourseBean course;

                    public CourseBean getCourse() {
                        return course;
                    }

                    /**
                     * Serializable, and so are the chapter and lesson types it holds, so
                     * serializing a course reaches its whole tree. The setters let code build a
                     * course locally instead of parsing it.
                     */
                    public static class CourseBean implements Serializable {
                        private String name;
                        private List<ChapterBean> chapter;

                        public String getName() {
                            return name;
                        }

                        public void setName(String name) {
                            this.name = name;
                        }

                        public List<ChapterBean> getChapter() {
                            return chapter;
                        }

                        public void setChapter(List<ChapterBean> chapter) {
                            this.chapter = chapter;
                        }

                        /**
                         * Extends the adapter library's expandable item, whose expanded flag and
                         * sub items drive expand and collapse in the lesson-choosing adapter.
                         */
                        public static class ChapterBean extends AbstractExpandableItem<ChapterBean.ListBean> implements MultiItemEntity, Serializable {
                            private String name;
                            private List<ListBean> list;
                            /**
                             * Not filled from JSON, so it stays 0 unless set; 0 is the chapter row
                             * type both adapters register.
                             */
                            private transient int itemType;

                            public String getName() {
                                return name;
                            }

                            public void setName(String name) {
                                this.name = name;
                            }

                            public List<ListBean> getList() {
                                return list;
                            }

                            /** Also the sub items the adapter expands. */
                            public void setList(List<ListBean> list) {
                                this.list = list;
                                // Gson fills the list field directly and never calls this setter.
                                // A parsed chapter's sub items therefore stay unset until setList
                                // is called with its lessons.
                                setSubItems(list);
                            }

                            @Override
                            public int getItemType() {
                                return itemType;
                            }

                            public void setItemType(int itemType) {
                                this.itemType = itemType;
                            }

                            /**
                             * Every chapter reports level 0, the top level of the expandable list.
                             */
                            @Override
                            public int getLevel() {
                                return 0;
                            }

                            /** A lesson; its ids, vid, name, course_name and parent_name go into the download record's JSON. */
                            public static class ListBean implements MultiItemEntity, Serializable {
                                private String id;
                                private String classroom_id;
                                private String parent_id;
                                private String vid;
                                private String name;
                                /**
                                 * The finished-downloads tab groups records into courses by this
                                 * name, falling back to the record's title when it is null.
                                 */
                                private String course_name;
                                /**
                                 * The finished-downloads tab groups lessons into chapters by this
                                 * name.
                                 */
                                private String parent_name;
                                /**
                                 * 1 is the lesson row type in both adapters. Parsing leaves this
                                 * at 0, which the adapters map to the chapter layout, so code
                                 * building lesson rows has to set it.
                                 */
                                private transient int itemType;
                                /**
                                 * checked backs the lesson check boxes, and edit controls the
                                 * box's visibility in the downloaded-video list. Because these are
                                 * transient, a parsed or deserialized lesson starts unchecked and
                                 * out of edit mode.
                                 */
                                private transient boolean first, end, checked, edit;
                                /** 0 not downloaded, 1 downloading, 2 downloaded. */
                                private transient int downloadState;

                                public String getVid() {
                                    return vid;
                                }

                                public String getName() {
                                    return name;
                                }

                                public String getCourse_name() {
                                    return course_name;
                                }

                                public void setCourse_name(String course_name) {
                                    this.course_name = course_name;
                                }

                                public String getParent_name() {
                                    return parent_name;
                                }

                                public void setParent_name(String parent_name) {
                                    this.parent_name = parent_name;
                                }

                                @Override
                                public int getItemType() {
                                    return itemType;
                                }

                                public void setItemType(int itemType) {
                                    this.itemType = itemType;
                                }

                                public void setFirst(boolean first) {
                                    this.first = first;
                                }

                                public void setEnd(boolean end) {
                                    this.end = end;
                                }

                                public boolean isChecked() {
                                    return checked;
                                }

                                public void setChecked(boolean checked) {
                                    this.checked = checked;
                                }

                                public boolean isEdit() {
                                    return edit;
                                }

                                public void setEdit(boolean edit) {
                                    this.edit = edit;
                                }

                                public int getDownloadState() {
                                    return downloadState;
                                }

                                public void setDownloadState(int downloadState) {
                                    this.downloadState = downloadState;
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
