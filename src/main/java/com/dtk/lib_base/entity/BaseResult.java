package com.dtk.lib_base.entity;

/**
 * 接口返回的统一结构
 */
public class BaseResult<T> {

    private int status;
    private String msg;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
