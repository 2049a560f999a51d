/*
 * A callback contract through which a web fragment hands itself to the activity that shows it.
 */
package com.yy.mobile.ui.home;

import android.support.v4.app.Fragment;

/**
 * An activity that wants to know the web fragment it shows (told when the fragment's view is made).
 */
public interface IWebFragmentHost {
    void attachWebFragment(Fragment webFragment);
}
