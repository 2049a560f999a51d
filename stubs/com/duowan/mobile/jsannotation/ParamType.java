// Stand-in for the host's JS parameter kinds.
package com.duowan.mobile.jsannotation;

public enum ParamType {
    JS_PARAM, JSON_PARAM, JS_CALLBACK, CONTEXT, CROSS_PROCESS_CONTEXT
}
