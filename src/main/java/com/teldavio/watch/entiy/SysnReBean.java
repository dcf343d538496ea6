package com.teldavio.watch.entiy;

/**
 * Reply to an upload of synced readings; data is always null.
 */
public class SysnReBean {
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
