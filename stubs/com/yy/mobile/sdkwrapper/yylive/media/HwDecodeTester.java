// Stand-in for the host's media SDK hardware decode tester: logs that a test was asked for.
package com.yy.mobile.sdkwrapper.yylive.media;

import android.util.Log;

public class HwDecodeTester {
    public static final HwDecodeTester instance = new HwDecodeTester();

    public void runTest() {
        Log.i("HwDecodeTester", "runTest: no hardware decoder here");
    }
}
