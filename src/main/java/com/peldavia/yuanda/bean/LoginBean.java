/*
 * Read-only reply holder whose data carries the login token as a string.
 */
package com.peldavia.yuanda.bean;

public class LoginBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String token;

        public String getToken() {
            return token;
        }
    }
}
