/*
 * Holds the login, register and profile reply: code, msg and the user record under data.userinfo.
 * Unlike the reading replies, none of these classes is Serializable, so the reply cannot go into
 * an Intent as a Serializable extra.
 */
package com.teldavio.watch.entiy;

/**
 * Reply of login, register and getProfile: data.userinfo holds the token and the profile.
 */
public class LoginBean {
    /**
     * Kept as given in the reply; the code here does not interpret it.
     */
    private int code;
    private String msg;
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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A wrapper level only; callers reach the user record through getData().getUserinfo().
     */
    public static class DataBean {
        private UserinfoBean userinfo;

        public UserinfoBean getUserinfo() {
            return userinfo;
        }

        public void setUserinfo(UserinfoBean userinfo) {
            this.userinfo = userinfo;
        }
    }

    /**
     * gender is 1 for male, 2 for female; height and weight are bare numbers as strings.
     */
    public static class UserinfoBean {
        /**
         * Comes with the same profile fields in one object, so a reply that carries a token also
         * carries the profile.
         */
        private String token;
        private String nickname;
        private String avatar;
        private String birthday;
        /**
         * Any value other than 1 or 2 has no meaning given here.
         */
        private int gender;
        /**
         * Height and weight are strings, so callers parse them before doing arithmetic with them.
         */
        private String height;
        private String weight;
        private String education;
        private String job;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getEducation() {
            return education;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        public String getJob() {
            return job;
        }

        public void setJob(String job) {
            this.job = job;
        }
    }
}
