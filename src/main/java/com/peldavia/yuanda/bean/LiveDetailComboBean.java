/*
 * Read-only reply holder whose data wraps comboList, a list of combos, each with a string id and a
 * name.
 */
package com.peldavia.yuanda.bean;

import java.util.List;

/** The combos offered in a live session (live-course/view). */
public class LiveDetailComboBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * This field name is camel case, unlike the snake-case names used elsewhere in these
         * beans.
         */
        private List<ComboBean> comboList;

        public List<ComboBean> getComboList() {
            return comboList;
        }

        public static class ComboBean {
            private String combo_id;
            private String name;

            public String getCombo_id() {
                return combo_id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
