package com.yy.mobile.plugin.main.events;

/**
 * Asks to drop the pending notice request.
 */
public class NoticeRequestEvent {
}
