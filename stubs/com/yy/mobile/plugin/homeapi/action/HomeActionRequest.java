// Stand-in for the host's home API: the home screen's store message HomeActionRequest (no fields are read here).
package com.yy.mobile.plugin.homeapi.action;

public class HomeActionRequest {
}
