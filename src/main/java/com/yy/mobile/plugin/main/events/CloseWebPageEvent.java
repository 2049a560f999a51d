package com.yy.mobile.plugin.main.events;

/** A page asks the screen around it to close. */
public class CloseWebPageEvent {
}
