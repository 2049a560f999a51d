/*
 * Robolectric tests for calendar, image, level-icon, profile-lookup and image-loading helpers,
 * each run after PluginHost.start. CalendarHelper runs against an in-memory SQLite content
 * provider registered under the calendar authority, and the test reads its tables directly to
 * check rows. The image tests write real PNG files with javax ImageIO and decode results with
 * Android's BitmapFactory under native graphics. Tests that use the network take the LocalServer
 * rule, poll with PluginHost.await, and then idle the main looper so late callbacks land before
 * the final assertions.
 */
package com.yy.mobile.ui;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.CalendarContract.Calendars;
import android.util.Base64;

import com.yy.mobile.plugin.pluginunionmain.LocalServer;
import com.yy.mobile.plugin.pluginunionmain.PluginHost;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.channel.sendheart.SendHeartLevelIcons;
import com.yy.mobile.ui.notify.CalendarHelper;
import com.yy.mobile.ui.sharpgirls.ImageBase64Encoder;
import com.yy.mobile.ui.utils.BitmapCropper;
import com.yy.mobile.ui.utils.ImageUtils;
import com.yy.mobile.ylink.bridge.CoreApiManager;
import com.yy.mobile.ylink.bridge.coreapi.PersonInfoHandlerApi;
import com.yymobile.core.CoreManager2;
import com.yymobile.core.CoreManager3;
import com.yymobile.core.profile.EntProfileCore;
import com.yymobile.core.profile.EntUserInfo;
import com.yymobile.core.user.UserInfo;

import org.json.JSONArray;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The calendar, image, level-icon and profile-lookup utilities give the right results once the plug-in has started. */
@RunWith(RobolectricTestRunner.class)
public class MoreUtilitiesTest {
    /**
     * The server answers each request path with bytes the test chooses and records the requests
     * for checks.
     */
    @Rule
    public final LocalServer server = new LocalServer();


    /** The system calendar as far as CalendarHelper uses it: calendars, events, reminders. */
    public static class CalendarProvider extends ContentProvider {
        /**
         * The database is created in onCreate; column reads it directly for assertions.
         */
        SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // SQLiteDatabase.create(null) opens an in-memory database, so every provider instance
            // starts empty.
            db = SQLiteDatabase.create(null);
            // Only _id has a type. The other columns use the CalendarContract names and take
            // whatever CalendarHelper writes.
            db.execSQL("CREATE TABLE calendars (_id INTEGER PRIMARY KEY, " + Calendars.NAME + ", " + Calendars.ACCOUNT_NAME + ", "
                    + Calendars.ACCOUNT_TYPE + ", " + Calendars.CALENDAR_DISPLAY_NAME + ", " + Calendars.VISIBLE + ", "
                    + Calendars.CALENDAR_COLOR + ", " + Calendars.CALENDAR_ACCESS_LEVEL + ", " + Calendars.SYNC_EVENTS + ", "
                    + Calendars.CALENDAR_TIME_ZONE + ", " + Calendars.OWNER_ACCOUNT + ", " + Calendars.CAN_ORGANIZER_RESPOND + ")");
            db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, title, description, calendar_id, dtstart, dtend, hasAlarm, eventTimezone)");
            db.execSQL("CREATE TABLE reminders (_id INTEGER PRIMARY KEY, event_id, minutes, method)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The first path segment picks the table, so a Uri ending in /events queries events.
            return db.query(uri.getPathSegments().get(0), projection, selection, args, null, null, sortOrder);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The new row id is appended to the Uri given, in the form of a row Uri from a
            // calendar provider.
            return ContentUris.withAppendedId(uri, db.insert(uri.getPathSegments().get(0), null, values));
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Only the row whose id is the last path segment is deleted; the selection and args
            // passed in are ignored, so a delete needs a Uri that ends in an id.
            return db.delete(uri.getPathSegments().get(0), "_id=?", new String[]{uri.getLastPathSegment()});
        }

        @Override
        public String getType(Uri uri) { return null; }

        /**
         * An update changes nothing and reports zero rows.
         */
        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * Reads the first column of every row of sql as strings; try-with-resources closes the cursor.
     */
    private static List<String> column(CalendarProvider calendar, String sql) {
        List<String> rows = new ArrayList<>();
        try (Cursor c = calendar.db.rawQuery(sql, null)) {
            while (c.moveToNext()) {
                rows.add(c.getString(0));
            }
        }
        return rows;
    }

    @Test
    public void calendarEventWithReminderIsAddedAndRemovedByTitle() {
        PluginHost host = PluginHost.start();
        CalendarProvider calendar = Robolectric.setupContentProvider(CalendarProvider.class, "com.android.calendar");

        // No calendar yet: a local one is created and the one-minute event gets a 5-minute alarm.
        CalendarHelper.addEvent(host.app, "开播提醒", "主播开播", 1_000_000L);
        CalendarHelper.addEvent(host.app, "其它", "", 2_000_000L);
        // Both events share the one calendar created for the first, so the second call reuses it.
        assertEquals(Arrays.asList("appcalendar"), column(calendar, "SELECT name FROM calendars"));
        // dtend is dtstart plus 60000 ms, for example 1000000 becomes 1060000; calendar_id 1 is
        // the created calendar.
        assertEquals(Arrays.asList("开播提醒 1 1000000 1060000", "其它 1 2000000 2060000"), column(calendar,
                "SELECT title || ' ' || calendar_id || ' ' || dtstart || ' ' || dtend FROM events ORDER BY _id"));
        // Each reminder row is event_id, minutes, method: both events get 5 minutes with method 1.
        assertEquals(Arrays.asList("1 5 1", "2 5 1"), column(calendar,
                "SELECT event_id || ' ' || minutes || ' ' || method FROM reminders ORDER BY _id"));

        // An empty title removes nothing; the title delete removes only the matching event.
        CalendarHelper.deleteEventsByTitle(host.app, "");
        CalendarHelper.deleteEventsByTitle(host.app, "开播提醒");
        assertEquals(Arrays.asList("其它"), column(calendar, "SELECT title FROM events"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void imagesAreRecognisedCroppedAndEncoded() throws Exception {
        PluginHost host = PluginHost.start();
        // A real 40x30 PNG, and a text file that also ends in .png, show that detection looks at
        // the content and not the name.
        File png = new File(host.app.getCacheDir(), "shot.png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
        File text = new File(host.app.getCacheDir(), "notes.png");
        java.nio.file.Files.write(text.toPath(), "not a picture".getBytes());
        assertTrue(ImageUtils.isImageFile(png));
        assertFalse(ImageUtils.isImageFile(text));
        // A null file and an empty path are both rejected without throwing.
        assertFalse(ImageUtils.isImageFile(null));
        assertFalse(ImageUtils.isImagePath(""));

        // Too wide: the centre is kept; too tall: the top is kept; the same ratio: the same bitmap.
        Bitmap wide = BitmapCropper.cropToRatio(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888), 1f);
        // 200x100 at ratio 1 gives 100x100, and 100x200 at ratio 2 gives 100x50, so the ratio is
        // width over height.
        assertEquals(Arrays.asList(100, 100), Arrays.asList(wide.getWidth(), wide.getHeight()));
        Bitmap tall = BitmapCropper.cropToRatio(Bitmap.createBitmap(100, 200, Bitmap.Config.ARGB_8888), 2f);
        assertEquals(Arrays.asList(100, 50), Arrays.asList(tall.getWidth(), tall.getHeight()));
        Bitmap square = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
        // assertSame shows that a bitmap already at the ratio is returned itself, not a copy.
        assertSame(square, BitmapCropper.cropToRatio(square, 1f));

        // Empty paths and files that are no picture are left out; none left gives "".
        JSONArray encoded = new JSONArray(ImageBase64Encoder.encodeImageList(Arrays.asList(png.getPath(), "", text.getPath())));
        // Of the three paths only the PNG is left.
        assertEquals(1, encoded.length());
        assertEquals(png.getPath(), encoded.getJSONObject(0).getString("localFileName"));
        // The thumbnail decodes back to 40x30, so a picture this small keeps its size.
        byte[] thumbnail = Base64.decode(encoded.getJSONObject(0).getString("thumbnail"), Base64.DEFAULT);
        Bitmap decoded = BitmapFactory.decodeByteArray(thumbnail, 0, thumbnail.length);
        assertEquals(Arrays.asList(40, 30), Arrays.asList(decoded.getWidth(), decoded.getHeight()));
        // A null entry is skipped as well, without throwing.
        assertEquals("", ImageBase64Encoder.encodeImageArray(new String[]{"", null, text.getPath()}));
    }

    @Test
    public void sendHeartIconsPerLevelWithFallbacks() {
        PluginHost host = PluginHost.start();
        // Level 51 falls back to the EU level-1 icon, and EA level 0 shares the EA level-1 icon.
        assertEquals(R.drawable.icon_eu_level37, SendHeartLevelIcons.getEuLevelIcon(37));
        assertEquals(R.drawable.icon_eu_level1, SendHeartLevelIcons.getEuLevelIcon(51));
        assertEquals(R.drawable.icon_ea_level1, SendHeartLevelIcons.getEaLevelIcon(0));
        // Intimacy 0 gives qinmidu_0 and 19 gives qinmidu_1; true love 0 also gives qinmidu_0,
        // while -1 gives the true-love level-1 icon.
        assertEquals(R.drawable.qinmidu_0, SendHeartLevelIcons.getIntimacyIcon(0));
        assertEquals(R.drawable.qinmidu_1, SendHeartLevelIcons.getIntimacyIcon(19));
        assertEquals(R.drawable.qinmidu_0, SendHeartLevelIcons.getTrueLoveLevelIcon(0));
        assertEquals(R.drawable.main_truelove_level_1, SendHeartLevelIcons.getTrueLoveLevelIcon(-1));
        // Every level has its own drawable in the plug-in's resources.
        for (int level = 0; level <= 50; level++) {
            assertNotNull(host.app.getDrawable(SendHeartLevelIcons.getEuLevelIcon(level)));
            assertNotNull(host.app.getDrawable(SendHeartLevelIcons.getEaLevelIcon(level)));
            assertNotNull(host.app.getDrawable(SendHeartLevelIcons.getIntimacyIcon(level)));
            assertNotNull(host.app.getDrawable(SendHeartLevelIcons.getTrueLoveLevelIcon(level)));
        }
    }

    @Test
    public void personInfoHandlerAnswersOnlyTheAskedUid() throws Exception {
        PluginHost.start();
        EntUserInfo anchor = new EntUserInfo();
        anchor.uid = 7001;
        // The profile and the user are stored through their cores before the API is asked.
        CoreManager3.getCore(EntProfileCore.class).putProfile(anchor);
        UserInfo user = new UserInfo();
        user.userId = 7002;
        user.nickName = "阿福";
        CoreManager2.getUserCore().putUserInfo(user);
        PersonInfoHandlerApi api = CoreApiManager.getInstance().getApi(PersonInfoHandlerApi.class);

        List<Object> answers = new ArrayList<>();
        api.requestEntUserInfo(7001, answers::add);
        api.requestUserInfo(7002, answers::add);
        api.requestUserInfo(7003, answers::add);
        // The await waits for the two stored uids. Idling afterwards lets any late callback for
        // 7003 land, and the size check of 2 then shows that 7003 got no answer.
        assertTrue(PluginHost.await(() -> answers.size() >= 2));
        ShadowLooper.idleMainLooper();
        assertEquals(2, answers.size());
        assertTrue(answers.contains(anchor));
        assertTrue(answers.contains(user));
    }

    @Test
    public void planeIconShowsTheDefaultUntilItsImageLoads() throws Exception {
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        // The PNG is served for /ok.png and null for any other path, so /bad.png gets no picture.
        server.start(uri -> uri.equals("/ok.png") ? png.toByteArray() : null);
        PluginHost host = PluginHost.start();
        com.yy.mobile.image.RecycleImageView loaded = new com.yy.mobile.image.RecycleImageView(host.hostActivity);
        com.yy.mobile.image.RecycleImageView failed = new com.yy.mobile.image.RecycleImageView(host.hostActivity);
        com.yy.mobile.ui.utils.PlaneIconHelper.bindPlaneIcon(loaded, "http://icons.example/ok.png", R.drawable.feiji_icon01_32);
        com.yy.mobile.ui.utils.PlaneIconHelper.bindPlaneIcon(failed, "http://icons.example/bad.png", R.drawable.feiji_icon02_32);
        // The default drawable is set as the background at once, before any load finishes.
        assertNotNull(loaded.getBackground());
        // A successful load clears loaded's background; the await also waits until the /bad.png
        // request has been made.
        assertTrue(PluginHost.await(() -> loaded.getBackground() == null && server.requests.contains("GET /bad.png")));
        ShadowLooper.idleMainLooper();
        // After idling, the failed load has left its default background in place.
        assertNotNull(failed.getBackground());
    }
}
