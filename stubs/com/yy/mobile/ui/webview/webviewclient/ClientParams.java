// Stand-in for the host's URL filter clients: which scheme a chain of filters handles and the
// filter types (CommonWebViewClient.ClientType ids), last one first in the chain.
package com.yy.mobile.ui.webview.webviewclient;

public class ClientParams {
    public String scheme;
    public int[] filterIdList;
}
