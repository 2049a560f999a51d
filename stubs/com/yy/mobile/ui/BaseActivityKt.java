// Stand-in for the host app's base activity for Kotlin screens (the same services as BaseActivity).
package com.yy.mobile.ui;

public class BaseActivityKt extends BaseActivity {
}
