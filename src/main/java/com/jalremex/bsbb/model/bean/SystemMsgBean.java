/*
 * Holds the payload of HttpApi's message endpoints (msg/get_list and msg/get_new_msg): a count
 * that starts at 0, a list of Msg entries, and a single msg and orderMsg. Msg and OrderMsg each
 * carry appUrl, content, createTime and title behind plain getters and setters. Every type here is
 * Serializable, and the two nested classes are non-static, so each of their instances holds a
 * reference to its enclosing bean.
 */
package com.jalremex.bsbb.model.bean;

import java.io.Serializable;
import java.util.List;

public class SystemMsgBean implements Serializable {
    /**
     * list : [{"appUrl":"string","content":"string","createTime":0,"title":"string"}]
     * msg : {"appUrl":"string","content":"string","createTime":0,"title":"string"}
     * orderMsg : {"appUrl":"string","content":"string","createTime":0,"title":"string"}
     */
    private int count = 0;
    /**
     * Has no initializer, so it is null until it is set, and callers must check it before
     * iterating.
     */
    private List<Msg> list;
    private Msg msg;
    private OrderMsg orderMsg;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<Msg> getList() {
        return list;
    }

    public void setList(List<Msg> list) {
        this.list = list;
    }

    public Msg getMsg() {
        return msg;
    }

    public void setMsg(Msg msg) {
        this.msg = msg;
    }

    public OrderMsg getOrderMsg() {
        return orderMsg;
    }

    public void setOrderMsg(OrderMsg orderMsg) {
        this.orderMsg = orderMsg;
    }

    /**
     * As a non-static inner class, a Msg keeps an implicit reference to its enclosing
     * SystemMsgBean, so serializing a Msg also serializes that bean.
     */
    public class Msg implements Serializable {
        /**
         * appUrl : string
         * content : string
         * createTime : 0
         * title : string
         */

        private String appUrl;
        private String content;
        /**
         * Stored as a long rather than an int, so values above 2,147,483,647 fit without overflow.
         */
        private long createTime;
        private String title;

        public String getAppUrl() {
            return appUrl;
        }

        public void setAppUrl(String appUrl) {
            this.appUrl = appUrl;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Has the same four fields as Msg but is a separate type, so the two can't be passed for each
     * other, and editing one leaves the other unchanged.
     */
    public class OrderMsg implements Serializable {
        /**
         * appUrl : string
         * content : string
         * createTime : 0
         * title : string
         */

        private String appUrl;
        private String content;
        private long createTime;
        private String title;

        public String getAppUrl() {
            return appUrl;
        }

        public void setAppUrl(String appUrl) {
            this.appUrl = appUrl;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
