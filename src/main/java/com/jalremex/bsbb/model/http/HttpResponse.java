package com.jalremex.bsbb.model.http;

/**
 * 接口返回的统一结构：{"code":0,"msg":"","data":{}}
 */
public class HttpResponse<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    /**
     * code 0 means success; 101 means the token is no longer valid.
     */
    public boolean isSuccess() {
        return code == 0;
    }
}
