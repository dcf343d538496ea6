/*
 * Serializable response wrapper that carries a numeric code, a message, a time string and a nested
 * DataBean with app version details. DataBean holds a version, description, force-update flag,
 * update tips and URL for each of two platforms, iOS and Android. Every member is a plain field
 * with a getter and setter, so any comparison of versions or reading of flags is left to callers.
 */
package com.teldavio.watch.entiy;

import java.io.Serializable;

public class VersionBean implements Serializable {

    /**
     * Code, msg and time are stored exactly as received; nothing in this class interprets them.
     */
    private int code;
    private String msg;
    private String time;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every field in DataBean is a String, including the force-update flags, so callers must
     * decide what text counts as true.
     */
    public static class DataBean {

        /**
         * The iOS group and the Android group mirror each other field for field, with matching
         * getter and setter names apart from the prefix.
         */
        private String ios_version;
        private String ios_version_description;
        private String ios_force_update;
        private String ios_update_tips;
        /**
         * URLs are held as plain strings with no format check.
         */
        private String ios_url;
        /**
         * Android version is a string, so comparing it numerically needs parsing by the caller.
         */
        private String android_version;
        private String android_version_description;
        private String android_force_update;
        private String android_update_tips;
        private String android_url;

        public String getIos_version() {
            return ios_version;
        }

        public void setIos_version(String ios_version) {
            this.ios_version = ios_version;
        }

        public String getIos_version_description() {
            return ios_version_description;
        }

        public void setIos_version_description(String ios_version_description) {
            this.ios_version_description = ios_version_description;
        }

        public String getIos_force_update() {
            return ios_force_update;
        }

        public void setIos_force_update(String ios_force_update) {
            this.ios_force_update = ios_force_update;
        }

        public String getIos_update_tips() {
            return ios_update_tips;
        }

        public void setIos_update_tips(String ios_update_tips) {
            this.ios_update_tips = ios_update_tips;
        }

        public String getIos_url() {
            return ios_url;
        }

        public void setIos_url(String ios_url) {
            this.ios_url = ios_url;
        }

        public String getAndroid_version() {
            return android_version;
        }

        public void setAndroid_version(String android_version) {
            this.android_version = android_version;
        }

        public String getAndroid_version_description() {
            return android_version_description;
        }

        public void setAndroid_version_description(String android_version_description) {
            this.android_version_description = android_version_description;
        }

        public String getAndroid_force_update() {
            return android_force_update;
        }

        public void setAndroid_force_update(String android_force_update) {
            this.android_force_update = android_force_update;
        }

        public String getAndroid_update_tips() {
            return android_update_tips;
        }

        public void setAndroid_update_tips(String android_update_tips) {
            this.android_update_tips = android_update_tips;
        }

        public String getAndroid_url() {
            return android_url;
        }

        public void setAndroid_url(String android_url) {
            this.android_url = android_url;
        }
    }
}
