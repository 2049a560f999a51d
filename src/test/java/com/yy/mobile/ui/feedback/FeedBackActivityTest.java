/*
 * Drives the feedback screen, reached through the /PersonalCenter/Feed_Back route, against a local
 * server. Sending with empty content only shows a prompt toast and makes no request. Sending typed
 * text posts to /userFeedback with the text in the body, and a thanks toast follows the reply.
 */
package com.yy.mobile.ui.feedback;

import android.content.Intent;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.mobile.plugin.pluginunionmain.LocalServer;
import com.yy.mobile.plugin.pluginunionmain.PluginHost;
import com.yy.mobile.plugin.pluginunionmain.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The feedback screen refuses empty content and posts the feedback form to the server. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {
    @Rule
    public final LocalServer server = new LocalServer();

    @Test
    public void emptyContentIsRefusedAndFeedbackIsPosted() throws Exception {
        // The server replies with an empty JSON object, and each request it receives is queued in
        // server.requests.
        server.start("{}");
        PluginHost host = PluginHost.start();

        ARouter.getInstance().build("/PersonalCenter/Feed_Back").navigation(host.hostActivity);
        Intent started = host.nextStarted();
        FeedBackActivity screen = Robolectric.buildActivity(FeedBackActivity.class, started).setup().get();

        screen.findViewById(R.id.btn_send_feedback).performClick();
        assertEquals("请输入您的意见或建议", ShadowToast.getTextOfLatestToast());
        // The empty-content check stops the send before any network call.
        assertTrue(server.requests.isEmpty());

        ((EditText) screen.findViewById(R.id.et_feedback_content)).setText("hello feedback");
        screen.findViewById(R.id.btn_send_feedback).performClick();
        // The request is made off the main thread, so the test polls until the server has seen it.
        assertTrue(PluginHost.await(() -> !server.requests.isEmpty()));
        String request = server.requests.poll();
        assertTrue(request, request.startsWith("POST /userFeedback"));
        assertTrue(request, request.contains("hello feedback"));
        // The thanks toast comes only after the reply, hence a second poll.
        assertTrue(PluginHost.await(() -> "感谢您的反馈，我们会认真考虑您的意见".equals(ShadowToast.getTextOfLatestToast())));
    }
}
