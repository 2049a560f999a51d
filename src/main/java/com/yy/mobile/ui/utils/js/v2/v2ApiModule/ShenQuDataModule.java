/*
 * A single shared "shenqu" module that forwards every page call to a JsModuleFinder for that name,
 * passing no page parameter.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule;

import com.yy.mobile.js.JsModuleFinder;
import com.yy.mobile.util.javascript.apiModule.IApiModule;

/**
 * JS api module "shenqu" (short video data): a page's calls go to the plug-in's "shenqu" binder
 * methods; one instance serves every page.
 */
public class ShenQuDataModule implements IApiModule {
    public static final String MODULE_NAME = "shenqu";
    private static final ShenQuDataModule INSTANCE = new ShenQuDataModule();

    /**
     * Built once with the instance and never released, because release is empty.
     */
    private final JsModuleFinder moduleFinder = new JsModuleFinder(MODULE_NAME);

    public static ShenQuDataModule getInstance() {
        return INSTANCE;
    }

    @Override
    public String moduleName() {
        return MODULE_NAME;
    }

    @Override
    public String invoke(String method, String params, JsCallback callback) {
        // The trailing null fills the parameter slot that UiModule fills with its UiJsParam, so
        // these handlers receive none.
        return moduleFinder.invoke(method, params, callback, null);
    }

    @Override
    public void release() {
        // shared by every page: kept until the process ends
    }
}
