/*
 * Robolectric tests under native graphics that attach plug-in widgets to the PluginHost's parent
 * view, draw them into bitmaps and count the pixels near a colour. shot is the common path: it
 * attaches a view once, measures and lays it out at an exact size and draws it with View.draw, so
 * tests check real pixels rather than view state. Behaviour tests drive touch and key events
 * through the dispatch methods and read the scroll, the listener calls or the activity finishing
 * that result.
 */
package com.yy.mobile.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yy.mobile.plugin.pluginunionmain.LocalServer;
import com.yy.mobile.plugin.pluginunionmain.PluginHost;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.shenqu.tanmu.BarrageTextureView;
import com.yy.mobile.ui.shenqu.tanmu.BottomTextView;
import com.yy.mobile.ui.widget.CanDisableScrollView;
import com.yy.mobile.ui.widget.GuesturePullRefreshListView;
import com.yy.mobile.ui.widget.SearchActivityLayout;
import com.yy.mobile.ui.widget.SimpleImageGallery;
import com.yy.mobile.ui.widget.StrokeTextView;
import com.yymobile.core.live.gson.BannerInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The host puts the plug-in's views on its screen, as its layouts would, and looks at what they draw. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewsDrawTest {
    @Rule
    public final LocalServer server = new LocalServer();

    /**
     * JUnit makes a new instance for each test, so this start runs once before every test.
     */
    private final PluginHost host = PluginHost.start();

    /** Adds the view to the host's screen, lays it out at w x h and draws it. */
    private Bitmap shot(View view, int w, int h) {
        // A view that already has a parent is not added again, since adding a view that has a
        // parent throws.
        if (view.getParent() == null) {
            host.parentView.addView(view, new FrameLayout.LayoutParams(w, h));
        }
        // EXACTLY specs force the size to w x h whatever the view would choose; without measure
        // and layout it would draw at zero size.
        view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Pixels close to the colour (anti-aliased edges excluded). */
    private static int count(Bitmap b, int color) {
        int n = 0;
        for (int x = 0; x < b.getWidth(); x++) {
            for (int y = 0; y < b.getHeight(); y++) {
                int p = b.getPixel(x, y);
                // A pixel matches when its alpha is over 200 and every channel is within 40; for
                // pure red that spans (255,0,0) down to (216,39,39).
                if (Color.alpha(p) > 200 && Math.abs(Color.red(p) - Color.red(color)) < 40
                        && Math.abs(Color.green(p) - Color.green(color)) < 40 && Math.abs(Color.blue(p) - Color.blue(color)) < 40) {
                    n++;
                }
            }
        }
        return n;
    }

    private static AttributeSet attrs(String text, int strokeColor, int strokeWidth) {
        // Gives white 30sp text, a stroke colour formatted as #AARRGGBB (Color.RED becomes
        // #FFFF0000) and the stroke width as a plain number.
        return Robolectric.buildAttributeSet().addAttribute(android.R.attr.text, text)
                .addAttribute(android.R.attr.textColor, "#FFFFFFFF").addAttribute(android.R.attr.textSize, "30sp")
                .addAttribute(R.attr.strokeColor, String.format("#%08X", strokeColor))
                .addAttribute(R.attr.strokeBorderWidth, String.valueOf(strokeWidth)).build();
    }

    @Test
    public void barrageTextureViewQueuesShellsInRows() {
        List<BarrageTextureView.FrameAnimation> shells = new ArrayList<>();
        // The subclass records every animation the view creates, so the rows can be checked
        // without a drawing surface.
        BarrageTextureView view = new BarrageTextureView(host.hostActivity) {
            @Override
            public FrameAnimation createAnimation(Bitmap bitmap) {
                FrameAnimation a = super.createAnimation(bitmap);
                shells.add(a);
                return a;
            }
        };
        // Width -1 is MATCH_PARENT and height -2 is WRAP_CONTENT; the view then sets its own
        // height.
        host.parentView.addView(view, new FrameLayout.LayoutParams(-1, -2));
        view.onPubText("第一条弹幕", 4000);
        view.onPubText("second", 4000);
        view.onPubText("third", 4000);
        // No surface under Robolectric (the TextureView draws only on a hardware layer): the rows are what is seen.
        assertEquals(3, shells.size());
        int rowHeight = shells.get(0).bitmap.getHeight();
        // The view is at least eight rows of rowHeight tall.
        assertTrue(view.getLayoutParams().height >= 8 * rowHeight);
        for (int i = 0; i < 3; i++) {
            // Each shell sits one row below the one before: y0, y0 + h, y0 + 2h, within half a
            // pixel.
            assertEquals(shells.get(0).getY()[0] + i * rowHeight, shells.get(i).getY()[0], 0.5f);
            assertTrue(count(shells.get(i).bitmap, Color.WHITE) > 0);
        }
        assertFalse(view.isThreadStopped());
        // ceaseFire stops the worker thread, as isThreadStopped shows before and after.
        view.ceaseFire();
        assertTrue(view.isThreadStopped());
    }

    @Test
    public void bottomTextViewDrawsOutlineOrPlainColour() {
        // Outline mode set from XML: both the red outer colour and the blue inner colour must
        // appear.
        BottomTextView side = new BottomTextView(host.hostActivity, Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.text, "弹幕").addAttribute(R.attr.isDrawSide, "true")
                .addAttribute(R.attr.outerColor, "#FFFF0000").addAttribute(R.attr.innnerColor, "#FF0000FF").build());
        Bitmap outlined = shot(side, 200, 60);
        assertTrue(count(outlined, Color.RED) > 0);
        assertTrue(count(outlined, Color.BLUE) > 0);
        // With the false flag the text is drawn in green only; zero red pixels show that no
        // outline is drawn.
        BottomTextView plain = new BottomTextView(host.hostActivity, Color.RED, Color.BLUE, false, Color.GREEN);
        plain.setText("弹幕");
        Bitmap flat = shot(plain, 200, 60);
        assertTrue(count(flat, Color.GREEN) > 0);
        assertEquals(0, count(flat, Color.RED));
    }

    @Test
    public void strokeTextViewsDrawStrokeUnderFill() {
        // StrokeTextView classes from two packages get the same attributes and must draw the same
        // way.
        View[] views = {new StrokeTextView(host.hostActivity, attrs("AB", Color.RED, 4)),
                new com.yy.mobile.ui.widget.text.StrokeTextView(host.hostActivity, attrs("AB", Color.RED, 4))};
        for (View view : views) {
            Bitmap bitmap = shot(view, 200, 80);
            // More than 20 red pixels show the stroke; more than 20 white show that the fill is
            // drawn over it and not hidden.
            assertTrue(count(bitmap, Color.RED) > 20);
            assertTrue(count(bitmap, Color.WHITE) > 20);
        }
    }

    @Test
    public void hangerViewHangsOnTheTargetsTopRightCorner() {
        LinearLayout row = new LinearLayout(host.hostActivity);
        View target = new View(host.hostActivity);
        target.setBackgroundColor(Color.BLUE);
        row.addView(target, new LinearLayout.LayoutParams(100, 100));
        HangerView hanger = new HangerView(host.hostActivity);
        // A ColorDrawable has no intrinsic size of its own, so overriding both sizes gives the
        // hanger a 20x20 red image.
        hanger.setImageDrawable(new ColorDrawable(Color.RED) {
            @Override
            public int getIntrinsicWidth() {
                return 20;
            }

            @Override
            public int getIntrinsicHeight() {
                return 20;
            }
        });
        hanger.setTargetView(target);
        // After setTargetView the target's parent is a FrameLayout that findFrom resolves to this
        // hanger.
        assertSame(HangerView.findFrom((FrameLayout) target.getParent()), hanger);
        Bitmap bitmap = shot(row, 100, 100);
        // (90,5) is inside the top-right 20x20 corner (x 80 to 99, y 0 to 19) and shows the
        // hanger; (10,90) shows the plain target.
        assertEquals(Color.RED, bitmap.getPixel(90, 5));
        assertEquals(Color.BLUE, bitmap.getPixel(10, 90));
    }

    @Test
    public void simpleImageGalleryShowsItsBanners() throws Exception {
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        Bitmap blue = Bitmap.createBitmap(30, 10, Bitmap.Config.ARGB_8888);
        blue.eraseColor(Color.BLUE);
        blue.compress(Bitmap.CompressFormat.PNG, 100, png);
        // Every request gets the same 30x10 blue PNG.
        server.start(uri -> png.toByteArray());
        SimpleImageGallery gallery = new SimpleImageGallery(host.hostActivity);
        BannerInfo banner = new BannerInfo();
        banner.thumb = "http://banners.example/1.png";
        // The second banner has no thumb, yet both banners become child views.
        gallery.setData(Arrays.asList(banner, new BannerInfo()));
        assertTrue(gallery.isAutoScroll());
        Bitmap loading = shot(gallery, 300, 100);
        // The placeholder's top-left pixel stands for its colour; more than 300*90 = 27000 of the
        // 30000 pixels must match before loading.
        int placeholder = android.graphics.BitmapFactory.decodeResource(host.app.getResources(), R.drawable.default_banner_drawable).getPixel(0, 0);
        assertTrue(count(loading, placeholder) > 300 * 90);
        // Each poll draws the gallery again; once more than 90% of it is blue, the 30x10 image is
        // drawn over nearly the whole 300x100 view.
        assertTrue(PluginHost.await(() -> count(shot(gallery, 300, 100), Color.BLUE) > 300 * 90));
        assertEquals(2, gallery.getChildCount());
    }

    @Test
    public void disabledScrollViewLeavesTheDragToItsChild() {
        CanDisableScrollView scroll = new CanDisableScrollView(host.hostActivity);
        List<Integer> childMoves = new ArrayList<>();
        View content = new View(host.hostActivity);
        content.setMinimumHeight(2000);
        // Every event the child gets is recorded; returning true claims the stream so the child
        // keeps receiving it.
        content.setOnTouchListener((v, e) -> childMoves.add(e.getAction()) || true);
        scroll.addView(content);
        shot(scroll, 200, 200);
        for (boolean can : new boolean[]{false, true}) {
            scroll.setCanScroll(can);
            long t = SystemClock.uptimeMillis();
            // Each pass sends a down at y 150, moves to 100 and then 20, then an up.
            for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 150}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_MOVE, 20}, {MotionEvent.ACTION_UP, 20}}) {
                // Arguments are evaluated left to right, so each event's down time is the previous
                // event time and its own time is 16 ms later.
                scroll.dispatchTouchEvent(MotionEvent.obtain(t, t += 16, step[0], 100, step[1], 0));
            }
            assertEquals(can, scroll.getScrollY() > 0);
            // When disabled the child gets all 4 events and nothing scrolls; when enabled the
            // scroll view takes the drag and the child's total reaches only 6, so it gets 2 events
            // in that pass.
            assertEquals(can ? 6 : 4, childMoves.size());
        }
    }

    @Test
    public void pullListShowsRowsAndRefreshesOnPull() {
        // Built with an empty attribute set, so only the defaults apply.
        GuesturePullRefreshListView list = new GuesturePullRefreshListView(host.hostActivity, Robolectric.buildAttributeSet().build());
        list.getRefreshableView().setAdapter(new ArrayAdapter<String>(host.hostActivity, android.R.layout.simple_list_item_1, Arrays.asList("一", "二")) {
            @Override
            public View getView(int position, View convertView, android.view.ViewGroup parent) {
                TextView row = (TextView) super.getView(position, convertView, parent);
                row.setBackgroundColor(Color.GREEN);
                return row;
            }
        });
        List<Object> refreshed = new ArrayList<>();
        list.setOnRefreshListener(refreshed::add);
        Bitmap bitmap = shot(list, 200, 300);
        assertEquals(2, list.getRefreshableView().getChildCount());
        // The green rows cover more than 200*40 = 8000 pixels.
        assertTrue(count(bitmap, Color.GREEN) > 200 * 40);
        // startRefresh reports true and calls the listener exactly once.
        assertTrue(list.startRefresh());
        assertEquals(1, refreshed.size());
    }

    @Test
    public void searchLayoutClosesTheScreenOnBack() {
        SearchActivityLayout layout = new SearchActivityLayout(host.hostActivity);
        shot(layout, 200, 100);
        // Pending main-looper work runs before the key events are sent.
        ShadowLooper.idleMainLooper();
        assertTrue(layout.dispatchKeyEventPreIme(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        // Back down is consumed without finishing the activity; it finishes only on back up.
        assertFalse(host.hostActivity.isFinishing());
        assertTrue(layout.dispatchKeyEventPreIme(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        assertTrue(host.hostActivity.isFinishing());
    }

    @Test
    public void taskContainHelperShowsTheTaskAreaAndPassesCommands() {
        RelativeLayout area = new RelativeLayout(host.hostActivity);
        area.setId(View.generateViewId());
        area.setVisibility(View.GONE);
        host.parentView.addView(area);
        // The helper is given the area's id; afterwards the area is VISIBLE and is the task
        // container.
        TaskContainHelper helper = new TaskContainHelper(host.hostActivity, area.getId());
        assertEquals(View.VISIBLE, area.getVisibility());
        assertSame(area, helper.getTaskContainer().container);
        // The command string reaches the task container unchanged.
        helper.sendTaskCommand("{\"task\":1}");
        assertEquals("{\"task\":1}", helper.getTaskContainer().lastCommand);
    }
}
