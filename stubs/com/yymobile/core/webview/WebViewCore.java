// Stand-in for the host's web view core: the extra JS API modules other plug-ins give every page
// (none unless registered).
package com.yymobile.core.webview;

import com.yy.mobile.util.javascript.apiModule.IApiModule;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class WebViewCore {
    private final List<IApiModule> modules = new CopyOnWriteArrayList<>();

    public List<IApiModule> getApiModules() {
        return modules;
    }

    public void addApiModule(IApiModule module) {
        modules.add(module);
    }
}
