/*
 * Holds a day's blood pressure reply, read through data.rows. Every nested level implements
 * Serializable, so the whole reply can be put into an Intent.
 */
package com.teldavio.watch.entiy;

import java.io.Serializable;
import java.util.List;

/**
 * One day's blood pressure rows (check_time "HH:mm"). Travels as an Intent extra.
 */
public class BloodBean implements Serializable {
    /**
     * Kept as given in the reply; nothing here interprets it.
     */
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Must stay Serializable because the outer bean holds it; a non-serializable nested type makes
     * serializing the whole reply fail.
     */
    public static class DataBean implements Serializable {
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public static class RowsBean implements Serializable {
            /**
             * The two pressures are ints; the list adapter shows them as high/low with the unit.
             */
            private int pressure_high;
            private int pressure_low;
            private String check_time;

            public int getPressure_high() {
                return pressure_high;
            }

            public void setPressure_high(int pressure_high) {
                this.pressure_high = pressure_high;
            }

            public int getPressure_low() {
                return pressure_low;
            }

            public void setPressure_low(int pressure_low) {
                this.pressure_low = pressure_low;
            }

            public String getCheck_time() {
                return check_time;
            }

            public void setCheck_time(String check_time) {
                this.check_time = check_time;
            }
        }
    }
}
