/*
 * Shows the person page fragment full screen and copies the anchor uid and tab id from the launch
 * intent into the fragment's arguments.
 */
package com.yy.mobile.ui.profile.anchor;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.yy.mobile.ui.BaseActivity;

/**
 * Route /User/View: the person page of extra_anchor_uid (tab extra_tab_id). It hosts
 * New1PersonPageFragment; the extras are handed on as the fragment's arguments, the keys it reads.
 */
@Route(path = "/User/View", name = "个人资料页")
public class NewPersonPageActivity extends BaseActivity {
    public static final String EXTRA_ANCHOR_UID = "extra_anchor_uid";
    public static final String EXTRA_TAB_ID = "extra_tab_id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on a fresh start. After recreation the fragment manager restores the fragment
        // with its arguments, and adding another would stack a second page.
        if (savedInstanceState == null) {
            Fragment page = new New1PersonPageFragment();
            Bundle args = new Bundle();
            // Missing extras become uid 0 and tab 0.
            args.putLong(EXTRA_ANCHOR_UID, getIntent().getLongExtra(EXTRA_ANCHOR_UID, 0L));
            args.putInt(EXTRA_TAB_ID, getIntent().getIntExtra(EXTRA_TAB_ID, 0));
            page.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, page).commit();
        }
    }
}
