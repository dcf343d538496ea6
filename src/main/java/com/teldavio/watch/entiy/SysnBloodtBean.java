/*
 * Serializable holder for one blood pressure reading, with its high value, its low value and its
 * check time, all kept as strings behind plain getters and setters.
 */
package com.teldavio.watch.entiy;

import java.io.Serializable;

public class SysnBloodtBean implements Serializable {
    /**
     * Nothing here validates or converts the values, so callers parse them themselves.
     */
    private String pressure_high;
    private String check_time;
    private String pressure_low;

    public String getPressure_high() {
        return pressure_high;
    }

    public void setPressure_high(String pressure_high) {
        this.pressure_high = pressure_high;
    }

    public String getCheck_time() {
        return check_time;
    }

    public void setCheck_time(String check_time) {
        this.check_time = check_time;
    }

    public String getPressure_low() {
        return pressure_low;
    }

    public void setPressure_low(String pressure_low) {
        this.pressure_low = pressure_low;
    }
}
