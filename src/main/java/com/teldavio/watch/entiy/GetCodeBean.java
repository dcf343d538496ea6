package com.teldavio.watch.entiy;

/**
 * Reply to an SMS code request or a password reset; data is always null.
 */
public class GetCodeBean {
    private int code;
    private String msg;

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
}
