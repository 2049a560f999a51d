// Stand-in for the host's HTTP library: real requests with HttpURLConnection on a background
// thread, answered on the main thread. The system property "plugin.http.base" (e.g.
// http://127.0.0.1:8080) replaces every URL's scheme, host and port, so runs and tests call this
// machine only.
package com.yy.mobile.http;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpClient {
    private static final HttpClient INSTANCE = new HttpClient();
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static HttpClient getInstance() {
        return INSTANCE;
    }

    public void submitStringRequest(String url, HttpRequestable params, HttpResponseListener<String> listener,
                                    HttpErrorListener errorListener) {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        if (params != null) {
            for (Map.Entry<String, String> param : params.getParams().entrySet()) {
                builder.appendQueryParameter(param.getKey(), param.getValue());
            }
        }
        submitRequest(new StringRequest(Collections.<String, String>emptyMap(), builder.build().toString(), listener, errorListener));
    }

    /** POSTs the parameters as a form on a background thread; the answer comes on the main thread. */
    public void request(final String url, final HttpRequestable params, HttpResponseListener<String> listener,
                        HttpErrorListener errorListener) {
        deliver(new Call() {
            @Override
            public String run() throws RequestError {
                return postForm(url, params);
            }
        }, listener, errorListener, null);
    }

    private String postForm(String url, HttpRequestable params) throws RequestError {
        Uri.Builder form = new Uri.Builder();
        if (params != null) {
            for (Map.Entry<String, String> param : params.getParams().entrySet()) {
                form.appendQueryParameter(param.getKey(), param.getValue());
            }
        }
        String body = form.build().getEncodedQuery();
        try {
            return post(url, "application/x-www-form-urlencoded", Collections.<String, String>emptyMap(),
                    (body == null ? "" : body).getBytes("UTF-8"));
        } catch (IOException e) {
            throw new RequestError(-1, String.valueOf(e));
        }
    }

    /** POSTs the body with its content type and headers and reads the answer. */
    private String post(String url, String contentType, Map<String, String> headers, byte[] body) throws RequestError {
        HttpURLConnection connection = null;
        try {
            connection = open(url, 30000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", contentType);
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            java.io.OutputStream out = connection.getOutputStream();
            out.write(body);
            out.close();
            return answer(connection);
        } catch (IOException e) {
            throw new RequestError(-1, String.valueOf(e));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    public void submitRequest(final StringRequest request) {
        deliver(new Call() {
            @Override
            public String run() throws RequestError {
                return get(request);
            }
        }, request.listener, request.errorListener, null);
    }

    private interface Call {
        String run() throws RequestError;
    }

    /** Runs the call on a background thread and hands its answer or error to the main thread. */
    private void deliver(final Call call, final HttpResponseListener<String> listener,
                         final HttpErrorListener errorListener, final Runnable beforeAnswer) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final String body = call.run();
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (beforeAnswer != null) {
                                beforeAnswer.run();
                            }
                            listener.onResponse(body);
                        }
                    });
                } catch (final RequestError error) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (errorListener != null) {
                                errorListener.onError(error);
                            }
                        }
                    });
                }
            }
        });
    }

    /** The URL a request goes to: plugin.http.base, when set, replaces scheme, host and port. */
    public static String target(String url) {
        String base = System.getProperty("plugin.http.base");
        if (base == null || base.isEmpty()) {
            return url;
        }
        Uri uri = Uri.parse(url);
        String rest = uri.getEncodedPath() == null ? "" : uri.getEncodedPath();
        if (uri.getEncodedQuery() != null) {
            rest += "?" + uri.getEncodedQuery();
        }
        return base.replaceAll("/+$", "") + rest;
    }

    /** A connection to the request's target, with the connect and read timeouts. */
    private static HttpURLConnection open(String url, int readTimeout) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(target(url)).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(readTimeout);
        return connection;
    }

    private String get(StringRequest request) throws RequestError {
        HttpURLConnection connection = null;
        try {
            connection = open(request.url, 10000);
            for (Map.Entry<String, String> header : request.headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            return answer(connection);
        } catch (IOException e) {
            throw new RequestError(-1, String.valueOf(e));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String answer(HttpURLConnection connection) throws IOException, RequestError {
        int code = connection.getResponseCode();
        if (code >= 400) {
            RequestError error = new RequestError(code, connection.getResponseMessage());
            if (connection.getErrorStream() != null) {
                error.responseData = read(connection.getErrorStream());
            }
            throw error;
        }
        return read(connection.getInputStream());
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toString("UTF-8");
    }

    /**
     * POSTs the parameters and files as multipart/form-data on a background thread; the answer
     * comes on the main thread. (useSign: the host signs the parameters; not done here.)
     */
    public void upload(final String url, final HttpRequestable params, final HttpResponseListener<String> listener,
                       final HttpErrorListener errorListener, boolean useSign) {
        deliver(new Call() {
            @Override
            public String run() throws RequestError {
                return postMultipart(url, params, Collections.<String, String>emptyMap());
            }
        }, listener, errorListener, null);
    }

    private String postMultipart(String url, HttpRequestable params, Map<String, String> headers) throws RequestError {
        String boundary = "----stand-in" + System.nanoTime();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            for (Map.Entry<String, String> param : params.getParams().entrySet()) {
                out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + param.getKey()
                        + "\"\r\n\r\n" + param.getValue() + "\r\n").getBytes("UTF-8"));
            }
            Map<String, HttpRequestable.FileParam> files = params instanceof HttpRequest
                    ? params.getFileParams() : Collections.<String, HttpRequestable.FileParam>emptyMap();
            for (Map.Entry<String, HttpRequestable.FileParam> file : files.entrySet()) {
                out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + file.getKey()
                        + "\"; filename=\"" + file.getValue().fileName
                        + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
                out.write(java.nio.file.Files.readAllBytes(file.getValue().file.toPath()));
                out.write("\r\n".getBytes("UTF-8"));
            }
            out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
        } catch (IOException e) {
            throw new RequestError(-1, String.valueOf(e));
        }
        return post(url, "multipart/form-data; boundary=" + boundary, headers, out.toByteArray());
    }

    /** A multipart POST with its own headers; progress is reported as done once the server answers. */
    public void submitRequest(final HttpRequestTask task) {
        deliver(new Call() {
            @Override
            public String run() throws RequestError {
                return postMultipart(task.url, task.params, task.getHeaders());
            }
        }, task.listener, task.errorListener, new Runnable() {
            @Override
            public void run() {
                if (task.progressListener != null) {
                    task.progressListener.onProgress(new HttpProgress(100, 100));
                }
            }
        });
    }

    /**
     * GETs the url into the file on a background thread, telling the progress listener (on that thread) as bytes
     * arrive; the answer (the file's path) or the error comes on the main thread.
     */
    public void download(final String url, final java.io.File file, final HttpProgressListener progressListener,
                         HttpResponseListener<String> listener, HttpErrorListener errorListener) {
        deliver(new Call() {
            @Override
            public String run() throws RequestError {
                HttpURLConnection connection = null;
                try {
                    connection = open(url, 30000);
                    if (connection.getResponseCode() >= 400) {
                        throw new RequestError(connection.getResponseCode(), connection.getResponseMessage());
                    }
                    long total = connection.getContentLengthLong();
                    long done = 0;
                    try (InputStream in = connection.getInputStream();
                         java.io.OutputStream out = new java.io.FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                            done += n;
                            progressListener.onProgress(new HttpProgress(done, total));
                        }
                    }
                    return file.getPath();
                } catch (IOException e) {
                    throw new RequestError(-1, String.valueOf(e));
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }, listener, errorListener, null);
    }

    /** A GET with the parameters in the query (useSign: the host signs the parameters; not done here). */
    public void send(String url, HttpRequestable params, HttpResponseListener<String> listener,
                     HttpErrorListener errorListener, boolean useSign) {
        submitStringRequest(url, params, listener, errorListener);
    }
}
