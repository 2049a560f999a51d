/*
 * Routes calls for the module named "device" to five handler classes, creating each handler the
 * first time one of its methods is called. inject must run before invoke, because invoke reads the
 * instance map that only inject creates; inject also fills the twenty names that contains reports.
 * Methods that use the same cache key share one handler instance: five device-info names, two
 * carrier names, two recording names, ten application-info names and one client-id name. release
 * forwards to cached handlers that implement JsLifecycleProvider without emptying the cache.
 */
package com.yy.mobile.plugin.pluginunionmain;

import com.yy.mobile.js.JsApiParam;
import com.yy.mobile.js.JsBinder;
import com.yy.mobile.js.JsLifecycleProvider;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.AudioRecordMethods;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.CarrierMethods;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.DeviceBasicMethods;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.DeviceInfoMethods;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.MpClientIdApi;
import com.yy.mobile.util.javascript.apiModule.IApiModule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class device$$Binder implements JsBinder {
  /**
   * These are the twenty names that contains accepts, and each has a matching branch in invoke, so
   * adding a method needs both an entry here and a branch there. The field is null until inject
   * runs.
   */
  private List<String> methods;
  /**
   * Keys are fixed strings that differ from the stored class names; for example, the
   * DeviceBasicMethods instance sits under the ApplicationInfo key. Every branch that uses the
   * same key gets the same instance.
   */
  private Map<String, Object> objects;

  /**
   * Rebuilds both collections in place. Clearing the map drops every cached handler, so the next
   * invoke of any method creates a fresh one. The name list is refilled with the same twenty
   * entries, so calling this again leaves contains unchanged.
   */
  public void inject() {
    if (objects == null) {
      objects = new HashMap<String, Object>();
    }
    objects.clear();

    if (methods == null) {
      methods = new ArrayList<String>();
    }
    methods.clear();
    methods.add("deviceMac");
    methods.add("deviceName");
    methods.add("imei");
    methods.add("imsi");
    methods.add("deviceInfo");
    methods.add("carrier");
    methods.add("carrierName");
    methods.add("startRecordAudio");
    methods.add("stopRecordAudio");
    methods.add("appVersion");
    methods.add("appBuild");
    methods.add("systemName");
    methods.add("systemVersion");
    methods.add("isMobileYY");
    methods.add("networkStatus");
    methods.add("environment");
    methods.add("isMobileOnePiece");
    methods.add("hdid");
    methods.add("getAppId");
    methods.add("mpClientId");
  }

  public String invoke(String methodName, String param, IApiModule.JsCallback callback, final JsApiParam jsApiParam) {
    // A null name returns before the map is touched, so this case works even before inject.
    if (methodName == null) return null;
    if ("deviceMac".equals(methodName)) {
      // On the first deviceMac, deviceName, imei, imsi or deviceInfo call, a DeviceInfoMethods is
      // stored under this key, and later calls to any of those five reuse it.
      if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.DeviceInfo") == null) {
        objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.DeviceInfo", new DeviceInfoMethods());
      }
      if(jsApiParam!=null&&jsApiParam.getContextHolder()!=null){
        jsApiParam.getContextHolder().get();
      }
      // Unlike the data binder, each matched branch here returns the handler's own string as
      // invoke's result and passes the handler only the callback.
      return ((DeviceInfoMethods)objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.DeviceInfo")).getDeviceMac(callback);
    } else if ("deviceName".equals(methodName)) {
      if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.DeviceInfo") == null) {
        objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.DeviceInfo", new DeviceInfoMethods());
      }
      if(jsApiParam!=null&&jsApiParam.getContextHolder()!=null){
        jsApiParam.getContextHolder().get();
      }
      return ((DeviceInfoMethods)objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.DeviceInfo")).getDeviceName(callback);
    } else if ("imei".equals(methodName)) {
      if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.DeviceInfo") == null) {
        objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.DeviceInfo", new DeviceInfoMethods());
      }
      if(jsApiParam!=null&&jsApiParam.getContextHolder()!=null){
        jsApiParam.getContextHolder().get();
      }
      return ((DeviceInfoMethods)objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.DeviceInfo")).getImei(callback);
    } else if ("imsi".equals(methodName)) {
      if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.DeviceInfo") == null) {
        objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.DeviceInfo", new DeviceInfoMethods());
      }
      if(jsApiParam!=null&&jsApiParam.getContextHolder()!=null){
        jsApiParam.getContextHolder().get();
      }
      return ((DeviceInfoMethods)objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.DeviceInfo")).getImsi(callback);
    } else if ("deviceInfo".equals(methodName)) {
      if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.DeviceInfo") == null) {
        objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.DeviceInfo", new DeviceInfoMethods());
      }
      if(jsApiParam!=null&&jsApiParam.getContextHolder()!=null){
        jsApiParam.getContextHolder().get();
      }
      return ((DeviceInfoMethods)objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.DeviceInfo")).getDeviceInfo(callback);
    } else if ("carrier".equals(methodName)) {
      // The carrier and carrierName calls share the single CarrierMethods instance held under the
      // Carrier key.
      if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.Carrier") == null) {
        objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.Carrier", new CarrierMethods());
      }
      if(jsApiParam!=null&&jsApiParam.getContextHolder()!=null){
        jsApiParam.getContextHolder().get();
      }
      return ((CarrierMethods)objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.Carrier")).getCarrier(callback);
    } else if ("carrierName".equals(methodName)) {
      if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.Carrier") == null) {
        objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.Carrier", new CarrierMethods());
      }
      if(jsApiParam!=null&&jsApiParam.getContextHolder()!=null){
        jsApiParam.getContextHolder().get();
      }
      return ((CarrierMethods)objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.Carrier")).getCarrierName(callback);
    } else if ("startRecordAudio".equals(methodName)) {
      // startRecordAudio and stopRecordAudio use the same AudioJS key, so a stop call reaches the
      // instance that an earlier start created, as long as inject has not cleared the map in
      // between.
      if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.AudioJS") == null) {
        objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.AudioJS", new AudioRecordMethods());
      }
      if(jsApiParam!=null&&jsApiParam.getContextHolder()!=null){
        jsApiParam.getContextHolder().get();
      }
      return ((AudioRecordMethods)objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.AudioJS")).startRecordAudio(callback);
    } else if ("stopRecordAudio".equals(methodName)) {
      if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.AudioJS") == null) {
        objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.AudioJS", new AudioRecordMethods());
      }
      if(jsApiParam!=null&&jsApiParam.getContextHolder()!=null){
        jsApiParam.getContextHolder().get();
      }
      return ((AudioRecordMethods)objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.AudioJS")).stopRecordAudio(callback);
    } else if ("appVersion".equals(methodName)) {
      // Ten names, from appVersion through getAppId, share the DeviceBasicMethods instance under
      // the ApplicationInfo key, and whichever of them is called first creates it.
      if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo") == null) {
        objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo", new DeviceBasicMethods());
      }
      if(jsApiParam!=null&&jsApiParam.getContextHolder()!=null){
        jsApiParam.getContextHolder().get();
      }
      return ((DeviceBasicMethods)objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo")).getAppVersion(callback);
    } else if ("appBuild".equals(methodName)) {
      if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo") == null) {
        objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo", new DeviceBasicMethods());
      }
      if(jsApiParam!=null&&jsApiParam.getContextHolder()!=null){
        jsApiParam.getContextHolder().get();
      }
      return ((DeviceBasicMethods)objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo")).getAppBuild(callback);
    } else if ("systemName".equals(methodName)) {
      if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo") == null) {
        objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo", new DeviceBasicMethods());
      }
      if(jsApiParam!=null&&jsApiParam.getContextHolder()!=null){
        jsApiParam.getContextHolder().get();
      }
      return ((DeviceBasicMethods)objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo")).getSystemName(callback);
    } else if ("systemVersion".equals(methodName)) {
      if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo") == null) {
        objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo", new DeviceBasicMethods());
      }
      if(jsApiParam!=null&&jsApiParam.getContextHolder()!=null){
        jsApiParam.getContextHolder().get();
      }
      return ((DeviceBasicMethods)objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo")).getSystemVersion(callback);
    } else if ("isMobileYY".equals(methodName)) {
      if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo") == null) {
        objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo", new DeviceBasicMethods());
      }
      if(jsApiParam!=null&&jsApiParam.getContextHolder()!=null){
        jsApiParam.getContextHolder().get();
      }
      return ((DeviceBasicMethods)objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo")).isMobileYY(callback);
    } else if ("networkStatus".equals(methodName)) {
      if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo") == null) {
        objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo", new DeviceBasicMethods());
      }
      if(jsApiParam!=null&&jsApiParam.getContextHolder()!=null){
        jsApiParam.getContextHolder().get();
      }
      return ((DeviceBasicMethods)objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo")).getNetworkStatus(callback);
    } else if ("environment".equals(methodName)) {
      if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo") == null) {
        objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo", new DeviceBasicMethods());
      }
      if(jsApiParam!=null&&jsApiParam.getContextHolder()!=null){
        jsApiParam.getContextHolder().get();
      }
      return ((DeviceBasicMethods)objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo")).getEnvironment(callback);
    } else if ("isMobileOnePiece".equals(methodName)) {
      if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo") == null) {
        objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo", new DeviceBasicMethods());
      }
      if(jsApiParam!=null&&jsApiParam.getContextHolder()!=null){
        jsApiParam.getContextHolder().get();
      }
      return ((DeviceBasicMethods)objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo")).isMobileOnePiece(callback);
    } else if ("hdid".equals(methodName)) {
      if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo") == null) {
        objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo", new DeviceBasicMethods());
      }
      if(jsApiParam!=null&&jsApiParam.getContextHolder()!=null){
        jsApiParam.getContextHolder().get();
      }
      return ((DeviceBasicMethods)objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo")).getHdid(callback);
    } else if ("getAppId".equals(methodName)) {
      if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo") == null) {
        objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo", new DeviceBasicMethods());
      }
      if(jsApiParam!=null&&jsApiParam.getContextHolder()!=null){
        jsApiParam.getContextHolder().get();
      }
      return ((DeviceBasicMethods)objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.method.ApplicationInfo")).getAppId(callback);
    } else if ("mpClientId".equals(methodName)) {
      // mpClientId alone uses the MeipaiInterface key and the MpClientIdApi instance stored there.
      if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.MeipaiInterface") == null) {
        objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.MeipaiInterface", new MpClientIdApi());
      }
      if(jsApiParam!=null&&jsApiParam.getContextHolder()!=null){
        jsApiParam.getContextHolder().get();
      }
      return ((MpClientIdApi)objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.MeipaiInterface")).getMpClientId(callback);
    } else {
      // Reached only when a non-null name matches none of the twenty branches. After inject,
      // contains returns false for exactly such names, so a caller that checks contains first
      // never gets this string.
      return "error:not match the method";
    }
  }

  /**
   * Walks the cached handlers and calls release only on those that implement JsLifecycleProvider.
   * Entries stay in the map, so a later invoke reuses the same instances until inject clears it.
   * Before inject the map is null and nothing happens.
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

  /**
   * Answers from the name list alone and never creates handlers. It returns false before inject
   * and for a null name.
   */
  public boolean contains(String method) {


    if (methods != null) {
      return methods.contains(method);
    }
    return false;
  }

  public String getModuleName() {
    return "device";
  }

}
