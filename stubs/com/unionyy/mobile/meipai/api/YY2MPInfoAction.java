// Stand-in for the partner app's API: this app's client info as the partner app knows it (registered by the partner; absent otherwise).
package com.unionyy.mobile.meipai.api;

public interface YY2MPInfoAction {
    MPInfo getMpInfo();

    class MPInfo {
        public String clientId;
    }
}
