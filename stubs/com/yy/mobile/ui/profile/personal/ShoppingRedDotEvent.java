// Stand-in for the host's personal centre: the event that its "me" page has a red dot (ShoppingRedDotEvent).
package com.yy.mobile.ui.profile.personal;

public class ShoppingRedDotEvent {
}
