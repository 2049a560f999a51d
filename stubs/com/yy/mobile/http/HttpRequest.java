// Stand-in for the host's HTTP library: a request's parameters, put one by one.
package com.yy.mobile.http;

import java.util.LinkedHashMap;
import java.util.Map;

public class HttpRequest implements HttpRequestable {
    private final Map<String, String> params = new LinkedHashMap<>();

    public void put(String key, String value) {
        params.put(key, value);
    }

    @Override
    public Map<String, String> getParams() {
        return params;
    }

    private final Map<String, FileParam> files = new LinkedHashMap<>();

    @Override
    public Map<String, FileParam> getFileParams() {
        return files;
    }

    public void putFile(String key, RequestParam.FileWrapper file) {
        files.put(key, file);
    }

    @Override
    public String toString() {
        return params + " files=" + files.keySet();
    }
}
