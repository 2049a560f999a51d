// Stand-in for the host's HTTP library: gets a request's failure.
package com.yy.mobile.http;

public interface HttpErrorListener {
    void onError(RequestError error);
}
