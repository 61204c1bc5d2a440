/*
 * Response model for the user profile, whose data holds only the phone number and the nickname.
 * Both are read-only after parsing.
 */
package com.peldavia.yuanda.bean;

public class UserInfoBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String phone;
        private String nickname;

        public String getPhone() {
            return phone;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
