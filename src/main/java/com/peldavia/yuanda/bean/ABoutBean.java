package com.peldavia.yuanda.bean;

public class ABoutBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The nested fields have no setters, so only reflection or a deserializer fills them.
     */
    public static class DataBean {
        private String domain;
        private String official_microblog;
        private String official_wechat;
        private String copyright_information;

        public String getDomain() {
            return domain;
        }

        public String getOfficial_microblog() {
            return official_microblog;
        }

        public String getOfficial_wechat() {
            return official_wechat;
        }

        public String getCopyright_information() {
            return copyright_information;
        }
    }
}
