package com.yy.mobile.plugin.main.events;

/**
 * Posted when the password was changed elsewhere and this sign-in is ended.
 */
public class ModifyPwdKickOffEvent {
}
