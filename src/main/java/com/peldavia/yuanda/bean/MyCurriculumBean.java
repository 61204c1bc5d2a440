/*
 * Read-only reply holder whose data wraps a list of the user's classrooms, each with a string id,
 * a name and a subject id.
 */
package com.peldavia.yuanda.bean;

import java.util.List;

/** A page of the user's classrooms (user/class-room). */
public class MyCurriculumBean {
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
             * Subject id as a string; it is null when never set, so match it with a null-safe
             * comparison.
             */
            private String subject_id;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getSubject_id() {
                return subject_id;
            }
        }
    }
}
