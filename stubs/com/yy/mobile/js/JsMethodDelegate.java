// Stand-in for the host app's delegate that runs a JS method for another process; nothing here crosses processes.
package com.yy.mobile.js;

public interface JsMethodDelegate {
}
