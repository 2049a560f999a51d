// Stand-in for the host's feedback service: takes a user's feedback for the server.
package com.yymobile.core.setting;

import android.content.Context;

public interface FeedbackCore {
    void submitFeedback(Context context, String time, String title, String content, String imagePath, String contact, SubmitCallback callback);

    interface SubmitCallback {
        void onResult(boolean success);
    }
}
