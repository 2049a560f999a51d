// Stand-in for the host app's base fragment for Kotlin screens (the same services as BaseFragment).
package com.yy.mobile.ui;

public class BaseFragmentKt extends BaseFragment {
}
