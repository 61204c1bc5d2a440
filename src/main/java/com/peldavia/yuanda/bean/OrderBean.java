/*
 * Read-only reply holder for an order. Its data carries a numeric id, the order number, status,
 * pay type, times, total fee, the shipping address and the goods lines. Each line has a classroom,
 * name, price, discount and count.
 */
package com.peldavia.yuanda.bean;

import java.util.List;

/** An order, or the preview of one before it is submitted. */
public class OrderBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * An int id, 0 when never set; order_num is a separate string number.
         */
        private int id;
        private String order_num;
        private String status;
        private String pay_type;
        private String created_at;
        /**
         * Pay time as text, null when never set.
         */
        private String pay_time;
        /**
         * Fee, price and discount are strings, so they must be parsed before any arithmetic.
         */
        private String total_fee;
        /**
         * Reuses the address entry type from AddressBean; it is null when never set.
         */
        private AddressBean.ListBean address;
        private List<GoodsListBean> goods_list;

        public int getId() {
            return id;
        }

        public String getOrder_num() {
            return order_num;
        }

        public String getStatus() {
            return status;
        }

        public String getPay_type() {
            return pay_type;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getPay_time() {
            return pay_time;
        }

        public String getTotal_fee() {
            return total_fee;
        }

        public AddressBean.ListBean getAddress() {
            return address;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public static class GoodsListBean {
            private int classroom_id;
            private String name;
            private String price;
            private String discount;
            /**
             * Count as an int, 0 when never set; nothing here multiplies it by the price.
             */
            private int num;

            public int getClassroom_id() {
                return classroom_id;
            }

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public String getDiscount() {
                return discount;
            }

            public int getNum() {
                return num;
            }
        }
    }
}
