// Stand-in for the host's HTTP library: a request's parameters (sent in the query of a GET).
package com.yy.mobile.http;

import java.util.Map;

public interface HttpRequestable {
    Map<String, String> getParams();
}
