package com.yy.mobile.plugin.main.events;

/** A page reports a successful exchange; the live room shows its toast. */
public class ExchangeSuccessToastEvent {
}
