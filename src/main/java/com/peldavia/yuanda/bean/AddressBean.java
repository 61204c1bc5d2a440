/*
 * Holds a page of addresses under data.list. Each entry has its id, contact name and phone, region
 * id and parts, street address and a default flag, and getRegion joins the three region parts.
 */
package com.peldavia.yuanda.bean;

import java.util.List;

public class AddressBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }
    }

    public static class ListBean {
        private int id;
        private String name;
        private String phone;
        private int region_id;
        private String province;
        private String city;
        private String district;
        private String address;
        private int is_default;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public int getRegion_id() {
            return region_id;
        }

        /**
         * Joins the parts with no separator, e.g. "Guangdong"+"Shenzhen"+"Nanshan" gives
         * "GuangdongShenzhenNanshan"; Java concatenation turns a null part into the text "null".
         */
        public String getRegion() {
            return province + city + district;
        }

        public String getAddress() {
            return address;
        }

        /**
         * Kept as the raw int; this class does not interpret its values.
         */
        public int getIs_default() {
            return is_default;
        }
    }
}
