// Stand-in for the host's JS call context that may come from another process; here it is the plain context.
package com.yy.mobile.js;

public class BaseCrossProcessApiParam extends JsApiParam {
    private JsMethodDelegate jsMethodDelegate;

    /** The delegate that runs methods for a page in another process; none unless set. */
    public JsMethodDelegate getJsMethodDelegate() {
        return jsMethodDelegate;
    }
}
