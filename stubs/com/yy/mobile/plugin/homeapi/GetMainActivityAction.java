// Stand-in for the host app's home API: asks the store for the host's main activity.
package com.yy.mobile.plugin.homeapi;

import android.support.v4.app.FragmentActivity;

import com.yy.mobile.model.Action;

public class GetMainActivityAction implements Action<FragmentActivity> {
}
