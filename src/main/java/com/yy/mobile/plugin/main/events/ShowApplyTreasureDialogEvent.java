package com.yy.mobile.plugin.main.events;

/** A page asks the live room to show the apply-treasure dialog. */
public class ShowApplyTreasureDialogEvent {
}
