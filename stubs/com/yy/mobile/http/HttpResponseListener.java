// Stand-in for the host's HTTP library: gets a request's response.
package com.yy.mobile.http;

public interface HttpResponseListener<T> {
    void onResponse(T response);
}
