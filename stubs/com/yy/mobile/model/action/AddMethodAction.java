// Stand-in for the host app's model-store action that adds JS methods (by name) to the store state.
package com.yy.mobile.model.action;

import com.yy.mobile.util.javascript.apiModule.IApiModule;

import java.util.List;

public class AddMethodAction {
    private final List<IApiModule.IApiMethod> methods;

    public AddMethodAction(List<IApiModule.IApiMethod> methods) {
        this.methods = methods;
    }

    public List<IApiModule.IApiMethod> getMethods() {
        return methods;
    }
}
