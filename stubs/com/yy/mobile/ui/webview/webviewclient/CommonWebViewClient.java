// Stand-in for the host's URL filter clients: a chain in which each client handles the URLs of its
// params' scheme (TRUE: handled, do not load; FALSE: load in the web view) and hands the others to
// the next client; DEFAULT when none handles the URL.
package com.yy.mobile.ui.webview.webviewclient;

import android.webkit.WebView;

public abstract class CommonWebViewClient {
    public enum LoadValue {
        TRUE, FALSE, DEFAULT
    }

    public enum ClientType {
        APP(1), BROWSER(2), HOSTNOTHING(3), SCHEMENOTHING(4);

        private final int id;

        ClientType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public static ClientType valueOf(int id) {
            for (ClientType type : values()) {
                if (type.id == id) {
                    return type;
                }
            }
            return null;
        }
    }

    protected ClientParams params;
    private CommonWebViewClient next;

    public void setParams(ClientParams params) {
        this.params = params;
    }

    public void setNext(CommonWebViewClient next) {
        this.next = next;
    }

    public LoadValue handleUrl(WebView view, String url) {
        if (url != null && params != null && params.scheme != null && !params.scheme.isEmpty()
                && url.startsWith(params.scheme)) {
            return handleOwnUrl(view, url);
        }
        return next != null ? next.handleUrl(view, url) : LoadValue.DEFAULT;
    }

    /** Handles a URL of this client's scheme. */
    protected abstract LoadValue handleOwnUrl(WebView view, String url);
}
