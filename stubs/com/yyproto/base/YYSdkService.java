// Stand-in for the host's protocol SDK service: the network type code (NetworkUtils2's code).
package com.yyproto.base;

import android.content.Context;

import com.yy.mobile.util.NetworkUtils2;

public class YYSdkService {
    public static byte getNetworkType(Context context) {
        return (byte) NetworkUtils2.getNetworkType(context);
    }
}
