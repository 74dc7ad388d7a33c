/*
 * HttpResponse whose data wraps a single T under the key item.
 */
package com.jalremex.bsbb.model.bean;

import com.jalremex.bsbb.model.http.HttpResponse;

/**
 * 单个对象的返回：{"code":0,"msg":"","data":{"item":{}}}
 */
public class BaseResponse<T> extends HttpResponse<BaseResponse.Data<T>> {

    public static class Data<T> {
        private T item;

        public T getItem() {
            return item;
        }
    }
}
