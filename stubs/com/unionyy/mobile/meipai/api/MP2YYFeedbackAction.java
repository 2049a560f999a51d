// Stand-in for the partner app's API: opens this app's feedback page.
package com.unionyy.mobile.meipai.api;

import android.app.Activity;

public interface MP2YYFeedbackAction {
    void gotoFeedbackPage(Activity context);
}
