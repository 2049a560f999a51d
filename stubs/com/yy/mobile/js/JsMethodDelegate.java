// Stand-in for the host's delegate that runs a JS method for a page shown in another process.
package com.yy.mobile.js;

public interface JsMethodDelegate {
}
