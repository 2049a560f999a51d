/*
 * Puts the plug-in's BarrageView in the host's parent view and queues text with onPubText. The
 * first test checks that shells take one row each, stacked by shell height and starting at the
 * right edge, and that ceaseFire removes them all. The second test cuts the rows to two while
 * three shells run and shows that a shell sent afterwards is still added. Once the first three
 * end, it is the only one left.
 */
package com.yy.mobile.ui.shenqu.tanmu;

import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.yy.mobile.plugin.pluginunionmain.PluginHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The host puts the plug-in's barrage view on its screen; queued messages run in separate rows. */
@RunWith(RobolectricTestRunner.class)
public class BarrageViewTest {
    @Test
    public void queuedMessagesRunInRows() {
        PluginHost host = PluginHost.start();
        // Built with the host activity as context, as the host places it on its own screen.
        BarrageView view = new BarrageView(host.hostActivity);
        host.parentView.addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // fire() comes before any text is queued.
        view.fire();
        view.onPubText("第一条弹幕", 4000);
        view.onPubText("second", 4000);
        view.onPubText("third", 4000);

        List<IconAnimationView.FrameInfo> shells = view.currentFrames();
        assertEquals(3, shells.size());
        int rowHeight = shells.get(0).bitmap.getHeight();
        // The view's height leaves room for at least eight rows of shell height.
        assertTrue(view.getLayoutParams().height >= 8 * rowHeight);
        int screenWidth = view.getResources().getDisplayMetrics().widthPixels;
        for (int i = 0; i < 3; i++) {
            // Row i: i shell heights below the first row; each shell enters at the right edge.
            assertEquals(shells.get(0).y + i * rowHeight, shells.get(i).y, 0.5f);
            assertEquals(screenWidth, shells.get(i).x, 0.5f);
            // A width above 1 shows the shell bitmap was drawn with the text.
            assertTrue(shells.get(i).bitmap.getWidth() > 1);
        }
        view.ceaseFire();
        // ceaseFire drops every running shell.
        assertEquals(0, view.currentFrames().size());
    }

    @Test
    public void fewerLinesWhileShellsRunKeepsTheNewShell() throws Exception {
        PluginHost host = PluginHost.start();
        BarrageView view = new BarrageView(host.hostActivity);
        host.parentView.addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.fire();
        view.onPubText("one", 4000);
        view.onPubText("two", 4000);
        view.onPubText("three", 4000);
        // The third shell runs on a row that no longer exists after this.
        view.setLines(2);
        // 2000 into each 4000 run, so the first three are still running when the fourth is sent.
        SystemClock.sleep(2000);
        view.onPubText("after", 4000);
        // The fourth shell is added even though the third runs on a row that is gone.
        assertEquals(4, view.currentFrames().size());

        // The first three end; the one sent after the change is still on its way.
        SystemClock.sleep(3000);
        // 5000 in total passes the first three's 4000, while the fourth is 3000 into its own 4000.
        assertTrue(PluginHost.await(() -> view.currentFrames().size() < 4));
        assertEquals(1, view.currentFrames().size());
    }
}
