package com.yy.mobile.plugin.main.events;

/**
 * Posted on the plug-in bus when the phone starts being shaken (a page asked for shaking).
 */
public class ShakeStartEvent {
}
