/*
 * Singleton that builds the JS method list from MethodListProvider and dispatches it to ModelStore
 * as an AddMethodAction.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule;

import com.yy.mobile.model.action.AddMethodAction;
import com.yy.mobile.model.store.ModelStore;

public enum MainJsApiModuleManager {
    INSTANCE;

    public final void addMethod() {
        ModelStore.INSTANCE.dispatch(new AddMethodAction(new MethodListProvider().createMethods()));
    }
}
