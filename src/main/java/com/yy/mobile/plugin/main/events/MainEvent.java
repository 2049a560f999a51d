package com.yy.mobile.plugin.main.events;

/**
 * <p> Main模块的事件
 */
public class MainEvent {
}
