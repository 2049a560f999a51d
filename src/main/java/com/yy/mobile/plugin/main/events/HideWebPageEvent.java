package com.yy.mobile.plugin.main.events;

/** Posted by the JS call ui.hideWebPage: the page asks the screen around it to hide the web page. */
public class HideWebPageEvent {
}
