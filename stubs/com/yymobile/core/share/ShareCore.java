// Stand-in for the host app's share core (partner platform sharing).
package com.yymobile.core.share;

import android.content.Context;

public interface ShareCore {
    void share(Context context, String title, String content, String shareUrl, String imageUrl);

    /** The share SDK's answer to an activity result (a share screen closing). */
    void onActivityResult(int requestCode, int resultCode, android.content.Intent data);
}
