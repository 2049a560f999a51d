// Stand-in for the host's share core: no platform is reached here; it logs what it was asked.
package com.yymobile.core.share;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class LoggingShareCore implements ShareCore {
    @Override
    public void share(Context context, String title, String content, String shareUrl, String imageUrl) {
        Log.i("ShareCore", "share " + title + " " + shareUrl + ": not shared");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i("ShareCore", "onActivityResult " + requestCode + "/" + resultCode);
    }
}
