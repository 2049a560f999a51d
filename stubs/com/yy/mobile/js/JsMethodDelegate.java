// Stand-in for the host's JS method delegate contract (a web screen's delegate for cross-process JS
// calls); the plug-in's UIDelegateEx extends it and nothing compiled here calls its members.
package com.yy.mobile.js;

public interface JsMethodDelegate {
}
