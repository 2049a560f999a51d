package com.yy.mobile.plugin.main.events;

/**
 * Posted on the plug-in bus for each shake counted.
 */
public class ShakeCountEvent {
}
