// Stand-in for the host's HTTP library: a request's headers.
package com.yy.mobile.http;

import java.util.HashMap;

public class DefaultRequestHeaders extends HashMap<String, String> {
}
