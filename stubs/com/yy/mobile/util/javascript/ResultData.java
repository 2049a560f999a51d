// Stand-in for the host app's JS result bean: code, message and data, sent to pages as JSON.
package com.yy.mobile.util.javascript;

public class ResultData {
    public int code;
    public String msg;
    public Object data;

    public ResultData() {
    }

    public ResultData(int code) {
        this.code = code;
    }
}
