/*
 * Opens the person page on its document tab through /User/View. User and profile are seeded in the
 * cores, and the wiki text comes from a local server. The test checks nickname, number and signed
 * channel. It posts labels as an event and waits for two items. It then edits the remark through
 * InputTextActivity, with a test processor answering UpdateRemarkRequest, and checks the new
 * remark is shown.
 */
package com.yy.mobile.ui.profile.anchor;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.mobile.EventCenter;
import com.yy.mobile.baseapi.model.store.YYStore;
import com.yy.mobile.model.Processor;
import com.yy.mobile.plugin.main.events.AnchorLabelResponseEvent;
import com.yy.mobile.plugin.pluginunionmain.LocalServer;
import com.yy.mobile.plugin.pluginunionmain.PluginHost;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.plugin.pluginunionmain.ViewFinder;
import com.yy.mobile.ui.widget.InputTextActivity;
import com.yymobile.core.CoreManager2;
import com.yymobile.core.CoreManager3;
import com.yymobile.core.im.event.TextInputEvent;
import com.yymobile.core.im.request.UpdateRemarkRequest;
import com.yymobile.core.profile.EntProfileCore;
import com.yymobile.core.profile.EntUserInfo;
import com.yymobile.core.user.UserInfo;

import org.json.JSONArray;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The person page's document tab shows the fields, labels and wiki, and edits the remark. */
@RunWith(RobolectricTestRunner.class)
public class AnchorDocumentFragmentTest {
    @Rule
    public final LocalServer server = new LocalServer();

    @Test
    public void documentTabShowsFieldsLabelsWikiAndEditsTheRemark() throws Exception {
        // The reply carries uid 9002 and the wiki text that baike_txt must show.
        server.start("{\"result\":0,\"uid\":9002,\"baike\":\"百科正文\",\"flag\":true}");
        PluginHost host = PluginHost.start();
        UserInfo user = new UserInfo();
        user.userId = 9002;
        user.nickName = "小红";
        user.yyId = 778899;
        // User and profile are stored before the page opens, keyed by uid 9002 to match
        // extra_anchor_uid.
        CoreManager2.getUserCore().putUserInfo(user);
        EntUserInfo profile = new EntUserInfo();
        profile.uid = 9002;
        profile.userType = 1;
        profile.signOwYY = "签约频道A";
        CoreManager3.getCore(EntProfileCore.class).putProfile(profile);

        // extra_tab_id 1 opens the page on the document tab.
        ARouter.getInstance().build("/User/View").withLong("extra_anchor_uid", 9002L).withInt("extra_tab_id", 1)
                .navigation(host.hostActivity);
        NewPersonPageActivity page = Robolectric.buildActivity(NewPersonPageActivity.class, host.nextStarted()).setup().get();
        View root = page.getWindow().getDecorView();
        // The test polls because baike_txt exists only after the tab view is created, and its text
        // only after the server answers.
        assertTrue(PluginHost.await(() -> root.findViewById(R.id.baike_txt) != null
                && ((TextView) root.findViewById(R.id.baike_txt)).getText().toString().contains("百科正文")));
        assertEquals("小红", ((TextView) root.findViewById(R.id.nick_name_tv)).getText().toString());
        // The numeric yyId 778899 is shown as plain decimal text.
        assertEquals("778899", ((TextView) root.findViewById(R.id.yyId)).getText().toString());
        assertEquals("签约频道A", ((TextView) root.findViewById(R.id.sign_channel)).getText().toString());

        // The label answer has result 0, uid 9002 and a two-entry array, so the adapter must end
        // up with 2 items.
        EventCenter.getDefault().post(new AnchorLabelResponseEvent(0, 9002, new JSONArray("[\"唱歌\",\"跳舞\"]")));
        RecyclerView labels = root.findViewById(R.id.label_recyclerview);
        assertTrue(PluginHost.await(() -> labels.getAdapter().getItemCount() == 2));

        // The IM service accepts the remark (the host's part).
        YYStore.INSTANCE.registerProcessor(new Processor<UpdateRemarkRequest, String>() {
            public Class<UpdateRemarkRequest> getActionClass() { return UpdateRemarkRequest.class; }
            // The processor echoes the requested remark as a TextInputEvent and returns it, so no
            // real IM call happens.
            public String onAction(UpdateRemarkRequest action) {
                EventCenter.getDefault().post(new TextInputEvent(action.remark));
                return action.remark;
            }
        });
        root.findViewById(R.id.tv_mark_text).performClick();
        // Tapping the remark starts InputTextActivity for result, and the test builds that page
        // from the recorded intent.
        Intent edit = shadowOf((Activity) page).getNextStartedActivityForResult().intent;
        InputTextActivity input = Robolectric.buildActivity(InputTextActivity.class, edit).setup().get();
        ((EditText) input.findViewById(R.id.edt_input_text)).setText("老朋友");
        ViewFinder.text(input.getWindow().getDecorView(), "保存").performClick();
        // Saving goes through the processor and finishes the input page, so the test polls for
        // isFinishing.
        assertTrue(PluginHost.await(input::isFinishing));
        // The input page finishes with result code 5, not RESULT_OK.
        assertEquals(5, shadowOf((Activity) input).getResultCode());
        // The result is fed back with the same code 5 and the input page's intent; the remark view
        // then shows the new text.
        shadowOf((Activity) page).receiveResult(edit, 5, shadowOf((Activity) input).getResultIntent());
        assertEquals("老朋友", ((TextView) root.findViewById(R.id.tv_mark_text)).getText().toString());
    }
}
