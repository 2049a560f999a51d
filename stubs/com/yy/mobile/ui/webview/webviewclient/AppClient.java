// Stand-in for the host's URL filter clients: opens the URL in the app that handles it.
package com.yy.mobile.ui.webview.webviewclient;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

public class AppClient extends CommonWebViewClient {
    @Override
    protected LoadValue handleOwnUrl(WebView view, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(view.getContext().getPackageManager()) == null) {
            return LoadValue.TRUE;
        }
        view.getContext().startActivity(intent);
        return LoadValue.TRUE;
    }
}
