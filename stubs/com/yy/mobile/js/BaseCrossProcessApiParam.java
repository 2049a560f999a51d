// Stand-in for the host app's JS call context that can cross processes; here only the activity a call came from.
package com.yy.mobile.js;

public class BaseCrossProcessApiParam extends JsApiParam {
}
