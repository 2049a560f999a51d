// Stand-in for the host's JSON response base: {"code": ..., "data": ...}.
package com.yymobile.core;

public class BaseResponse<T> {
    protected int code;
    protected T data;

    public int getCode() {
        return code;
    }
}
