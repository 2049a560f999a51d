/*
 * Exposes the "device" JavaScript bridge module as one lazily created, process-wide instance.
 * invoke passes the method name, argument and callback to a JsModuleFinder built with the same
 * module name that the method classes in this package use. It turns a not-found result into an
 * error payload, and release frees the finder.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.device;

import com.yy.android.sniper.api.event.EventCompat;
import com.yy.mobile.js.JsBinders;
import com.yy.mobile.js.JsModuleFinder;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonUtil;

public class DeviceModule implements EventCompat, IApiModule {
	public static final String NAME = "device";

	private static DeviceModule instance = null;
	private JsModuleFinder finder = new JsModuleFinder(NAME);

	/**
	 * Synchronized so that concurrent first calls cannot create two instances.
	 */
	public synchronized static DeviceModule getInstance() {
		if (instance == null) instance = new DeviceModule();
		return instance;
	}

	private DeviceModule() {
    }

	public void onEventBind() {
	}

	public void onEventUnBind() {
	}

	@Override
	public String moduleName() {
		return NAME;
	}

	public String invoke(String method, String arg, JsCallback callback) {
        String retVal = finder.invoke(method, arg, callback, null);
        // When the finder reports an unknown method, the caller gets the JSON of ResultData(-1)
        // instead of the sentinel string.
        if (JsBinders.INSTANCE.getNOT_FOUND_METHOD().equals(retVal)) {
            return JsonUtil.toJson(new ResultData(-1));
        }
        return retVal;
	}

	@Override
	public void release() {
        if (finder != null) {
            finder.release();
        }
	}
}
