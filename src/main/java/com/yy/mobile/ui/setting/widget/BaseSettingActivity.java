/*
 * Sets up a settings screen from a shared layout. The title bar gets its text from title() and a
 * back button that finishes the activity. Subclasses then fill the content container in
 * initContent.
 */
package com.yy.mobile.ui.setting.widget;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.widget.SimpleTitleBar;

public class BaseSettingActivity extends BaseActivity {
    private static final String TAG = "BaseSettingActivity";

    protected LinearLayout content;
    private SimpleTitleBar mTitleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_template);
        initTitleBar();
        // content must be looked up before initContent runs, because subclasses add their rows to
        // it there.
        content = (LinearLayout)findViewById(R.id.setting_content);
        initContent();
    }

    protected void initContent() {

    }

    private void initTitleBar() {
        mTitleBar = (SimpleTitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitlte(title());
        mTitleBar.setLeftBtn(R.drawable.icon_nav_back, v -> finish());
    }

    /**
     * Subclasses override this to replace the fixed title text.
     */
    protected String title() {
        return "设置";
    }
}
