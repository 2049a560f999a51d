package com.yy.mobile.plugin.main.events;

/**
 * Posted on the plug-in bus once the cache has been cleared.
 */
public class CleanCacheSuccessEvent {
}
