// Stand-in for the host's chat/user-moral service: a refresh is logged and answers no data.
package com.yy.mobile.ui.chatemotion.uicore;

public class ChatEmotionService {
    public void refresh() {
        android.util.Log.i("ChatEmotionService", "refresh: no data");
    }
}
