/*
 * Holds a day's heart rate reply: the rows with each reading and time, plus that day's max and
 * min. All nested levels are Serializable so the reply can pass between screens as an extra.
 */
package com.teldavio.watch.entiy;

import java.io.Serializable;
import java.util.List;

/**
 * One day's heart rate rows (check_time "HH:mm") with the day's max and min. Travels as an Intent
 * extra.
 */
public class GetHeartBean implements Serializable {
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
     * Must stay Serializable like the outer class, or putting the whole reply into an Intent
     * fails.
     */
    public static class DataBean implements Serializable {
        private List<RowsBean> rows;
        /**
         * The day's max and min come with the reply, not from the rows, so they are read as given.
         */
        private int max;
        private int min;

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public int getMax() {
            return max;
        }

        public void setMax(int max) {
            this.max = max;
        }

        public int getMin() {
            return min;
        }

        public void setMin(int min) {
            this.min = min;
        }

        /**
         * Each row pairs one heartbeat with its check_time; the heart list adapter shows both.
         */
        public static class RowsBean implements Serializable {
            private int heartbeat;
            private String check_time;

            public int getHeartbeat() {
                return heartbeat;
            }

            public void setHeartbeat(int heartbeat) {
                this.heartbeat = heartbeat;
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
