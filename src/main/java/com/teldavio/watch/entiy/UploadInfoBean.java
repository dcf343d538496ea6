package com.teldavio.watch.entiy;

/**
 * Reply to a profile update; data is always null.
 */
public class UploadInfoBean {
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
