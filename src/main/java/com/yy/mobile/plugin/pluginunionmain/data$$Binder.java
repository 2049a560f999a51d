/*
 * Dispatches calls by method name for the module named "data", routing rollResponse to a
 * RollApiModule and subscribeUid to a SubscribeApiModule. inject must run before invoke, since it
 * creates the instance map that invoke reads and the name list that contains checks. Each handler
 * is created on first use and cached, and release forwards to cached handlers that implement
 * JsLifecycleProvider.
 */
package com.yy.mobile.plugin.pluginunionmain;

import com.yy.mobile.js.JsApiParam;
import com.yy.mobile.js.JsBinder;
import com.yy.mobile.js.JsLifecycleProvider;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.data.RollApiModule;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.data.SubscribeApiModule;
import com.yy.mobile.util.javascript.apiModule.IApiModule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class data$$Binder implements JsBinder {
  /**
   * Names that contains accepts; this stays null until inject runs, so contains answers false
   * before then.
   */
  private List<String> methods;
  /**
   * Handler cache keyed by fixed class-name strings, holding one instance per key until the next
   * inject clears it.
   */
  private Map<String, Object> objects;

  public void inject() {
    if (objects == null) {
      objects = new HashMap<String, Object>();
    }
    objects.clear();

    if (methods == null) {
      methods = new ArrayList<String>();
    }
    methods.clear();
    methods.add("rollResponse");
    methods.add("subscribeUid");
  }

  /**
   * Both matched branches return null, so results reach the page only through the handler, and
   * rollResponse gets no callback at all. An unknown name returns the error string, while a null
   * name returns null.
   */
  public String invoke(String methodName, String param, IApiModule.JsCallback callback, final JsApiParam jsApiParam) {
    if (methodName == null) return null;
    if ("rollResponse".equals(methodName)) {
      if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.data.RollResponse") == null) {
        objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.data.RollResponse", new RollApiModule());
      }
      if(jsApiParam!=null&&jsApiParam.getContextHolder()!=null){
        jsApiParam.getContextHolder().get();
      }
      ((RollApiModule)objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.data.RollResponse")).handleRollResponse(param);
    } else if ("subscribeUid".equals(methodName)) {
      if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.data.SubscribeUid") == null) {
        objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.data.SubscribeUid", new SubscribeApiModule());
      }
      if(jsApiParam!=null&&jsApiParam.getContextHolder()!=null){
        jsApiParam.getContextHolder().get();
      }
      ((SubscribeApiModule)objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.data.SubscribeUid")).subscribeUid(param, callback);
    } else {
      return "error:not match the method";
    }
    return null;
  }

  /**
   * Entries are not removed, so invoke keeps reusing these same instances until inject clears the
   * map.
   */
  public void release() {
    if (objects != null && objects.values()!= null) {
      for (Object object : objects.values()) {
        if (object != null && object instanceof JsLifecycleProvider) {
          ((JsLifecycleProvider) object).release();
        }
      }
    }
  }

  public boolean contains(String method) {


    if (methods != null) {
      return methods.contains(method);
    }
    return false;
  }

  public String getModuleName() {
    return "data";
  }

}
