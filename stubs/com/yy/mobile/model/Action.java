// Stand-in for the host app's store model: an action dispatched to YYStore, answered with R.
package com.yy.mobile.model;

public interface Action<R> {
}
