/*
 * Holds a day's step reply: the time-ordered rows plus the week's total. All levels are
 * Serializable so the reply can pass between screens.
 */
package com.teldavio.watch.entiy;

import java.io.Serializable;
import java.util.List;

/**
 * One day's step rows in time order (cumulative steps; kilo and kcal as numeric strings) and the
 * week's total. Travels as an Intent extra.
 */
public class GetStepBean implements Serializable {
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

    public static class DataBean implements Serializable {
        private List<RowsBean> rows;
        /**
         * A total for the week, separate from the day's rows, so it cannot be derived by summing
         * them.
         */
        private int week_total;

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public int getWeek_total() {
            return week_total;
        }

        public void setWeek_total(int week_total) {
            this.week_total = week_total;
        }

        /**
         * Must remain Serializable along with DataBean for the reply to go into an Intent.
         */
        public static class RowsBean implements Serializable {
            /**
             * Steps are cumulative, so the day's total is the last row's value, not the sum of the
             * rows.
             */
            private int step;
            private String e_time;
            /**
             * kilo and kcal are numeric strings, unlike the ints in StepSysnBean, so readers must
             * parse them before any arithmetic.
             */
            private String kilo;
            private String kcal;

            public int getStep() {
                return step;
            }

            public void setStep(int step) {
                this.step = step;
            }

            public String getE_time() {
                return e_time;
            }

            public void setE_time(String e_time) {
                this.e_time = e_time;
            }

            public String getKilo() {
                return kilo;
            }

            public void setKilo(String kilo) {
                this.kilo = kilo;
            }

            public String getKcal() {
                return kcal;
            }

            public void setKcal(String kcal) {
                this.kcal = kcal;
            }
        }
    }
}
