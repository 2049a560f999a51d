// Stand-in for the host's feedback service: logs the feedback it is given and keeps the last one; nothing is sent.
package com.yymobile.core.setting;

import android.content.Context;

import com.yy.mobile.util.log.Logger;

public class LoggingFeedbackCore implements FeedbackCore {
    public String lastContent;
    public String lastContact;
    public String lastTime;

    @Override
    public void submitFeedback(Context context, String time, String title, String content, String imagePath, String contact, SubmitCallback callback) {
        Logger.info("FeedbackCore", "submitFeedback time=" + time + " content=" + content + " contact=" + contact);
        lastTime = time;
        lastContent = content;
        lastContact = contact;
        if (callback != null) {
            callback.onResult(true);
        }
    }
}
