/*
 * Write-only request body: callers set the goods lines, pay type and address id, and nothing here
 * reads them back.
 */
package com.peldavia.yuanda.bean;

import java.util.List;

/** The order the checkout submits; its field names are the request's JSON keys. */
public class PayOrderBean {
    private List<GoodsListBean> goods_list;
    /**
     * Null until set.
     */
    private String pay_type;
    /**
     * Stays 0 if never set.
     */
    private int address_id;

    public void setGoods_list(List<GoodsListBean> goods_list) {
        this.goods_list = goods_list;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public void setAddress_id(int address_id) {
        this.address_id = address_id;
    }

    public static class GoodsListBean {
        private int classroom_id;
        /**
         * Price as text, while the classroom id and count are ints that stay 0 until set.
         */
        private String now_price;
        private int num;

        public void setClassroom_id(int classroom_id) {
            this.classroom_id = classroom_id;
        }

        public void setNow_price(String now_price) {
            this.now_price = now_price;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
