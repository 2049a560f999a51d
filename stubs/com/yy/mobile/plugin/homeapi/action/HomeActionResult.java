// Stand-in for the host's home API: the home screen's store message HomeActionResult (no fields are read here).
package com.yy.mobile.plugin.homeapi.action;

public class HomeActionResult {
}
