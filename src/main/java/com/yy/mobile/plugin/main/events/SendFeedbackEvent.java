package com.yy.mobile.plugin.main.events;

/**
 * Posted when a feedback was sent; a web page opened for feedback closes.
 */
public class SendFeedbackEvent {
}
