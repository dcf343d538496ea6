/*
 * Serializable holder that pairs a heartbeat value with its check time, both stored as strings and
 * exposed through plain getters and setters without checks.
 */
package com.teldavio.watch.entiy;

import java.io.Serializable;

public class SysnHeatBean implements Serializable {
    private String heartbeat;
    private String check_time;

    public String getHeartbeat() {
        return heartbeat;
    }

    public void setHeartbeat(String heartbeat) {
        this.heartbeat = heartbeat;
    }

    public String getCheck_time() {
        return check_time;
    }

    public void setCheck_time(String check_time) {
        this.check_time = check_time;
    }
}
