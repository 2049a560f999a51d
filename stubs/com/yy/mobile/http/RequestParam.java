// Stand-in for the host's HTTP library: request parameter types (a file part).
package com.yy.mobile.http;

import java.io.File;

public class RequestParam {
    public static class FileWrapper extends HttpRequestable.FileParam {
        public FileWrapper(File file, String fileName) {
            super(file, fileName);
        }
    }
}
