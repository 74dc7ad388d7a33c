/*
 * HttpResponse whose data holds a list of T and the total count.
 */
package com.jalremex.bsbb.model.bean;

import com.jalremex.bsbb.model.http.HttpResponse;

import java.util.List;

/**
 * 列表的返回：{"code":0,"msg":"","data":{"list":[],"count":"0"}}，count 为总数
 */
public class BaseListResponse<T> extends HttpResponse<BaseListResponse.Data<T>> {

    public static class Data<T> {
        private List<T> list;
        /**
         * Kept as text because the JSON sends it quoted, e.g. "0".
         */
        private String count;

        public List<T> getList() {
            return list;
        }

        public String getCount() {
            return count;
        }
    }
}
