/*
 * Starts a LocalServer, logs a user in and adds YLUserInfoFragment to an activity, then judges
 * what the fragment loads by the GET lines the server records. The avatar of the cached user info
 * must be requested first, then the avatar from an update event for the same uid, while an event
 * for another uid must cause no request. The @After sets uid back to 0 so that later tests don't
 * inherit the login.
 */
package com.yy.mobile.ui.ylink.component;

import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;

import com.yy.mobile.EventCenter;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.plugin.main.events.DetailUserInfoEvent;
import com.yy.mobile.plugin.pluginunionmain.LocalServer;
import com.yy.mobile.plugin.pluginunionmain.PluginHost;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yymobile.core.CoreManager2;
import com.yymobile.core.user.UserInfo;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The user-info fragment shows the logged-in user's avatar and follows their info updates only. */
@RunWith(RobolectricTestRunner.class)
public class YLUserInfoFragmentTest {
    @Rule
    public final LocalServer server = new LocalServer();

    @After
    public void logout() {
        LoginUtil.setUid(0);
    }

    /**
     * Only the uid and the 100x100 icon URL are filled in. The face path becomes the request line
     * the server must log: "/a.png" gives "GET /a.png".
     */
    private static UserInfo user(long uid, String face) {
        UserInfo info = new UserInfo();
        info.userId = uid;
        info.iconUrl_100_100 = "http://faces.example" + face;
        return info;
    }

    @Test
    public void avatarOfTheLoggedInUser() throws Exception {
        server.start(uri -> null);
        PluginHost.start();
        LoginUtil.setUid(9005);
        // The info is put into the user core before the fragment exists, so the first avatar
        // request can only come from this cached entry and not from an event.
        CoreManager2.getUserCore().putUserInfo(user(9005, "/a.png"));

        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, YLUserInfoFragment.newInstance()).commitNow();
        ImageView avatar = screen.findViewById(R.id.id_avatar);
        assertTrue(avatar != null);
        assertTrue(PluginHost.await(() -> server.requests.contains("GET /a.png")));

        // The other user's event is posted before the logged-in user's. The /other.png check runs
        // only after /b.png has been seen, which gives the earlier event at least as long to act.
        EventCenter.getDefault().post(new DetailUserInfoEvent(9006, user(9006, "/other.png"), true, null));
        EventCenter.getDefault().post(new DetailUserInfoEvent(9005, user(9005, "/b.png"), true, null));
        assertTrue(PluginHost.await(() -> server.requests.contains("GET /b.png")));
        assertEquals(false, server.requests.contains("GET /other.png"));
    }
}
