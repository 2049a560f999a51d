package com.yy.mobile.plugin.main.events;

/** A page reports that the password was got back. */
public class GetBackPasswordSuccessEvent {
}
