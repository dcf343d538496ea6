/*
 * Holds one notice page reply; the notices sit two levels down at data.data, which TzListAdapter
 * takes as its rows.
 */
package com.teldavio.watch.entiy;

import java.util.List;

/**
 * One page of notices: data.data holds up to 10 notices (content is HTML).
 */
public class TzBean {
    private int code;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * Wraps the list, so the notices are read as getData().getData().
     */
    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Each notice's title and createtime are shown in the list row, while content is held for
         * other use.
         */
        public static class DataBean {
            private String title;
            private String content;
            /**
             * Shown as given by TzListAdapter; no parsing or formatting is done here.
             */
            private String createtime;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }
        }
    }
}
