/*
 * Holds the parsed weather reply as plain getter/setter beans. WeatherBean wraps a ResultBean,
 * which carries the city name and a RealtimeBean with the current conditions. Nothing fills
 * defaults, so each level stays null until a setter or deserializer sets it, and a reader must
 * null-check getResult() and getRealtime() before reading info.
 */
package com.teldavio.watch.entiy;

/**
 * Weather query reply: result.city and result.realtime.info (e.g. "阴"); result is null for an
 * unknown city.
 */
public class WeatherBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private String city;
        private RealtimeBean realtime;

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public RealtimeBean getRealtime() {
            return realtime;
        }

        public void setRealtime(RealtimeBean realtime) {
            this.realtime = realtime;
        }
    }

    /**
     * Declared static and top level within WeatherBean, so it can be built on its own; it is
     * reached through ResultBean.getRealtime().
     */
    public static class RealtimeBean {
        private String info;

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }
    }
}
