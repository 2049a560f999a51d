/*
 * Returns a new list on each call, holding the two command methods from the YYCommandManager
 * singleton, close first and then load.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule;

import com.yy.mobile.ui.home.command.YYCommandManager;
import com.yy.mobile.util.javascript.apiModule.IApiModule;

import java.util.ArrayList;
import java.util.List;

/**
 * The JS methods the main plug-in adds to the model store (looked up by name by DataModule.invoke
 * when no module binder answers). The data methods that need a DataModule are DataModule's own;
 * the list holds the methods that stand alone: the clipboard command page's closeYYCommand and
 * loadYYCommand.
 */
public class MethodListProvider {

    public List<IApiModule.IApiMethod> createMethods() {
        List<IApiModule.IApiMethod> methods = new ArrayList<>();
        // The getters run on every call, so the list holds whatever instances the manager returns
        // at that moment; null entries are not filtered out.
        methods.add(YYCommandManager.INSTANCE.getCloseMethod());
        methods.add(YYCommandManager.INSTANCE.getLoadMethod());
        return methods;
    }
}
