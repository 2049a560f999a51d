// Stand-in for the host app's base activity: dialogs, login and network checks, toasts and the
// status text over the content.
package com.yy.mobile.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.widget.Toast;

import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.ui.utils.dialog.DialogLinkManager;
import com.yy.mobile.util.NetworkUtils2;

public class BaseActivity extends FragmentActivity {
    private DialogLinkManager dialogLinkManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final StatusLayer statusLayer = new StatusLayer();

    public Context getContext() {
        return this;
    }

    public DialogLinkManager getDialogLinkManager() {
        if (dialogLinkManager == null) {
            dialogLinkManager = new DialogLinkManager(this);
        }
        return dialogLinkManager;
    }

    public Handler getHandler() {
        return handler;
    }

    public boolean isLogined() {
        return LoginUtil.isLogined();
    }

    public boolean isNetworkAvailable() {
        return NetworkUtils2.isNetworkAvailable(this);
    }

    public boolean checkNetToast() {
        boolean available = isNetworkAvailable();
        if (!available) {
            toast("网络不给力");
        }
        return available;
    }

    public boolean checkActivityValid() {
        return !isFinishing();
    }

    public void toast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void toast(int resId) {
        toast(getString(resId));
    }

    public void showLoading() {
        statusLayer.show((ViewGroup) findViewById(android.R.id.content), "加载中...");
    }

    public void showNoData() {
        statusLayer.show((ViewGroup) findViewById(android.R.id.content), "暂无数据");
    }

    public void showNetworkErr() {
        statusLayer.show((ViewGroup) findViewById(android.R.id.content), "网络不给力");
    }

    public void hideStatus() {
        statusLayer.hide();
    }

    // Hides the soft keyboard of the focused view.
    public void hideIME() {
        android.view.View focus = getCurrentFocus();
        if (focus != null) {
            android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
        }
    }
    private boolean resumed;

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    protected void onPause() {
        resumed = false;
        super.onPause();
    }

    public boolean isResume() {
        return resumed;
    }

    /** Whether the activity lays its content under a transparent status bar (off unless a screen sets it). */
    protected boolean needHandleStatusBar;

    /** Asks the user to sign in (the host's login dialog): logged, with a toast. */
    public void showLoginDialog() {
        LoginUtil.showLoginDialog(this);
        toast("请先登录");
    }
}
