package com.yy.mobile.plugin.main.events;

/** A page asks to close the task web dialog. */
public class CloseTaskWebDialogEvent {
}
