/*
 * Read-only reply holder whose data lists a combo's classrooms. Each classroom has an id, a
 * sub-name, a pay status and its courses, and each course has an id and a name.
 */
package com.peldavia.yuanda.bean;

import java.io.Serializable;
import java.util.List;

/** A combo's classrooms with their courses and whether the user bought them (combo/new-view). */
public class NewComboDetailBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ClassRoomBean> classRoom;

        public List<ClassRoomBean> getClassRoom() {
            return classRoom;
        }

        /**
         * Serializable, together with its nested CourseBean, so a whole classroom and its courses
         * can go through Java serialization; the outer DataBean is not Serializable.
         */
        public static class ClassRoomBean implements Serializable {
            private String id;
            /**
             * Pay status below is a string, so compare it as text, not as an int.
             */
            private String sub_name;
            /** "1" bought. */
            private String pay_status;
            /**
             * Holds CourseBean, which must stay Serializable for the classroom to serialize.
             */
            private List<CourseBean> course;

            public String getId() {
                return id;
            }

            public String getSub_name() {
                return sub_name;
            }

            public String getPay_status() {
                return pay_status;
            }

            public List<CourseBean> getCourse() {
                return course;
            }

            public static class CourseBean implements Serializable {
                private String id;
                private String name;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }
            }
        }
    }
}
