package com.yy.mobile.plugin.main.events;

/** Posted by the JS call ui.openLampLikeEdit: the page asks to open the atmosphere-lamp editor. */
public class LampEditEvent {
}
