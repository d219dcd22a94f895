/*
 * Generic response wrapper with a numeric status and a typed payload, filled in by Gson.
 */
package com.dtk.lib_base.entity;

/**
 * 接口返回的统一结构
 */
public class BaseResult<T> {

    private int status;
    private T data;

    public int getStatus() {
        return status;
    }

    public T getData() {
        return data;
    }
}
