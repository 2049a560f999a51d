// Stand-in for the host's channel widget base (the type of a field the plug-in keeps).
package com.yy.mobile.ui.widget;

public class ChannelWidgetBase {
}
