/*
 * Holds the user agreement and privacy agreement texts under data, read through getters only.
 */
package com.peldavia.yuanda.bean;

public class AgreementBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String user_agreement;
        private String privacy_agreement;

        public String getUser_agreement() {
            return user_agreement;
        }

        public String getPrivacy_agreement() {
            return privacy_agreement;
        }
    }
}
