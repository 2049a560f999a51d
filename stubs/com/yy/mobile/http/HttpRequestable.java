// Stand-in for the host's HTTP library: a request's parameters (sent in the query of a GET).
package com.yy.mobile.http;

import java.util.Map;

public interface HttpRequestable {
    Map<String, String> getParams();

    default void addParam(String key, String value) {
        getParams().put(key, value);
    }

    /** Files sent as multipart parts by HttpClient.upload. */
    default java.util.Map<String, FileParam> getFileParams() {
        throw new UnsupportedOperationException("no file parameters");
    }

    default void addFileParam(String key, FileParam file) {
        getFileParams().put(key, file);
    }

    class FileParam {
        public final java.io.File file;
        public final String fileName;

        public FileParam(java.io.File file, String fileName) {
            this.file = file;
            this.fileName = fileName;
        }
    }
}
