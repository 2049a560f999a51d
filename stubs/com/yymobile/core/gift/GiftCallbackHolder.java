// Stand-in for the host's gift callback holder: the page callbacks waiting for a paid gift's
// result, by the key sent along with the gift.
package com.yymobile.core.gift;

import com.yy.mobile.util.javascript.apiModule.IApiModule;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class GiftCallbackHolder {
    public static final Map<String, IApiModule.JsCallback> callbackMap = new ConcurrentHashMap<>();
}
