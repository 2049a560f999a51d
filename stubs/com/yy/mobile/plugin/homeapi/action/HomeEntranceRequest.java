// Stand-in for the host's home API: the home screen's store message HomeEntranceRequest (no fields are read here).
package com.yy.mobile.plugin.homeapi.action;

public class HomeEntranceRequest {
}
