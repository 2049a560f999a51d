package com.yy.mobile.plugin.main.events;

/**
 * Posted on the plug-in bus when the phone stops being shaken.
 */
public class ShakeEndEvent {
}
