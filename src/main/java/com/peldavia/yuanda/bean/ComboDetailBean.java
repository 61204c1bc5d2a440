/*
 * Read-only tree for one combo. data holds the combo's descriptive strings plus three lists of
 * tags, teachers and classrooms, and each classroom in turn lists its courses with a free flag.
 * Every value is exposed by a getter only, and prices, discount and class hours stay strings as
 * received.
 */
package com.peldavia.yuanda.bean;

import java.util.List;

/** A combo (package of classrooms) with its teachers (combo/view). */
public class ComboDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * combo_id is a String, the same type as combo_id in CourseListBean.ListBean.
         */
        private String combo_id;
        private String name;
        private String img;
        private String intro;
        /**
         * Kept as raw text; nothing here parses it into a date or duration.
         */
        private String valid_time;
        private List<TagBean> tag;
        private List<TeacherBean> teacher;
        /**
         * The camelCase name classRoom differs from the snake_case names around it; under
         * name-based binding, renaming the field changes which key fills it.
         */
        private List<ClassRoomBean> classRoom;

        public String getCombo_id() {
            return combo_id;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getIntro() {
            return intro;
        }

        public String getValid_time() {
            return valid_time;
        }

        public List<TagBean> getTag() {
            return tag;
        }

        public List<TeacherBean> getTeacher() {
            return teacher;
        }

        public List<ClassRoomBean> getClassRoom() {
            return classRoom;
        }

        public static class TagBean {
            private String tag_name;

            public String getTag_name() {
                return tag_name;
            }
        }

        public static class TeacherBean {
            private String name;
            private String intro;

            public String getName() {
                return name;
            }

            public String getIntro() {
                return intro;
            }
        }

        public static class ClassRoomBean {
            private String id;
            private String name;
            /**
             * now_price and price are separate strings, and no discount is computed from them
             * here.
             */
            private String now_price;
            private String price;
            private String discount;
            private String class_hour;
            private List<CourseBean> course;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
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

            public String getClass_hour() {
                return class_hour;
            }

            public List<CourseBean> getCourse() {
                return course;
            }

            public static class CourseBean {
                private String name;
                /**
                 * is_free is an int here, while CourseDetailsBean's lesson keeps it as a string
                 * and tests it against "1".
                 */
                private int is_free;

                public String getName() {
                    return name;
                }

                public int getIs_free() {
                    return is_free;
                }
            }
        }
    }
}
