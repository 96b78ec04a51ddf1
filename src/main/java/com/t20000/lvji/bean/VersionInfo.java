/*
 * Holds the version check reply: Content has five strings with plain accessors. versionCode is
 * text, so parse it as a number before comparing versions, because string order puts "10" before
 * "9".
 */
package com.t20000.lvji.bean;

/**
 * checkVersion's reply: the newest version of the app, the name of its install file, what is new,
 * and whether the asking version must update ("1").
 */
public class VersionInfo extends Result {
    private Content content;

    public Content getContent() {
        return content;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    public static class Content {
        private String versionCode;
        private String versionName;
        /**
         * The install file's name as sent; no URL or path is built here.
         */
        private String apkName;
        private String desc;
        /**
         * Compare with "1" using the constant first, so a null flag means no forced update instead
         * of throwing.
         */
        private String isForce;

        public String getVersionCode() {
            return versionCode;
        }

        public void setVersionCode(String versionCode) {
            this.versionCode = versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        public String getApkName() {
            return apkName;
        }

        public void setApkName(String apkName) {
            this.apkName = apkName;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getIsForce() {
            return isForce;
        }

        public void setIsForce(String isForce) {
            this.isForce = isForce;
        }
    }
}
