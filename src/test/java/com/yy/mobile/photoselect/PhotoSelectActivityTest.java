/*
 * Drives the photo picker under Robolectric against a fake media provider. startWithPhotos writes
 * five small files to the cache directory and inserts a row for each; each test then routes to the
 * picker through ARouter, builds the started activity by hand and reads its RecyclerView through
 * laidOut. The tests check the camera tile's capture request, the crop result, a camera result
 * that arrives after recreation, and the album chooser's order and result.
 */
package com.yy.mobile.photoselect;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.mobile.plugin.pluginunionmain.PluginHost;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.utils.ImageUtils;
import com.yy.mobile.util.FileUtils2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The photo picker lists the MediaStore photos, switches albums and returns the cropped photo. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoSelectActivityTest {

    /** The system's media store as far as the picker reads it: one images table. */
    public static class MediaProvider extends ContentProvider {
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // A null path gives an in-memory database, so each provider instance starts empty.
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT, orientation INTEGER,"
                    + " bucket_id TEXT, bucket_display_name TEXT, date_modified INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
            builder.setTables("images");
            // The URI is ignored, so every MediaStore query reads this one table; the picker's
            // selection, arguments and order pass through unchanged.
            return builder.query(db, projection, selection, args, null, null, sortOrder);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Appends the new row id to the given URI, which is what a content provider's insert
            // is expected to return.
            return ContentUris.withAppendedId(uri, db.insert("images", null, values));
        }

        @Override
        public String getType(Uri uri) { return null; }

        @Override
        public int delete(Uri uri, String selection, String[] args) { return 0; }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * File paths in insert order, one for each row.
     */
    private final List<String> paths = new ArrayList<>();

    private PluginHost startWithPhotos() throws Exception {
        PluginHost host = PluginHost.start();
        // Grants storage and camera up front, so the picker's permission checks pass.
        shadowOf(host.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Registers the provider under the "media" authority that MediaStore's URIs use, so the
        // picker's queries reach it.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        // Each row holds the file name, bucket id, album name and date_modified; "zoo" holds both
        // c.png and notes.txt.
        String[][] rows = {{"a.png", "b1", "Camera", "1"}, {"c.png", "b2", "zoo", "2"}, {"d.png", "b3", "Apple", "3"},
                {"e.png", "b4", "Screenshots", "4"}, {"notes.txt", "b2", "zoo", "5"}};
        for (String[] row : rows) {
            File file = new File(host.app.getCacheDir(), row[0]);
            // Every file, notes.txt included, holds a real 40 by 30 PNG, so only its name sets the
            // text file apart.
            ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);
            ContentValues values = new ContentValues();
            values.put("_data", file.getPath());
            values.put("bucket_id", row[1]);
            values.put("bucket_display_name", row[2]);
            values.put("date_modified", Long.parseLong(row[3]));
            host.app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            paths.add(file.getPath());
        }
        return host;
    }

    /**
     * RecyclerView creates view holders only during layout, so the list is measured and laid out
     * at 1080 by 4000 first; the result is null for a position that did not fit.
     */
    private static RecyclerView.ViewHolder laidOut(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position);
    }

    /**
     * Opens the picker, taps the camera tile and then a photo, and uses the crop.
     */
    @Test
    public void photosAreListedAndTheCropReturnsItsPath() throws Exception {
        PluginHost host = startWithPhotos();
        ARouter.getInstance().build("/photos/photoSelectActivity").navigation(host.hostActivity);
        // Robolectric does not start activities on its own, so the intent the route produced is
        // built into the picker here.
        PhotoSelectActivity picker = Robolectric.buildActivity(PhotoSelectActivity.class, host.nextStarted()).setup().get();
        RecyclerView list = picker.findViewById(R.id.mPhotoSelectRecyclerView);
        // The camera tile, then the four pictures newest first (the text file is left out).
        assertTrue(PluginHost.await(() -> list.getAdapter().getItemCount() == 5));

        // Position 0 is the camera tile.
        laidOut(list, 0).itemView.findViewById(R.id.img_photo).performClick();
        // The camera permission is checked in the background; then the camera is asked for a picture.
        assertTrue(PluginHost.await(() -> shadowOf(host.app).peekNextStartedActivity() != null));
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(host.app).getNextStartedActivity().getAction());

        // Position 1 is the first picture, e.png with date_modified 4, and tapping it opens the
        // crop view.
        laidOut(list, 1).itemView.findViewById(R.id.img_photo).performClick();
        assertEquals(View.VISIBLE, picker.findViewById(R.id.clip_image_view).getVisibility());
        picker.findViewById(R.id.btn_use).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf((Activity) picker).getResultCode());
        // The saved path of the picked photo comes back under this extra; the assertion message
        // shows it if the check fails.
        String saved = shadowOf((Activity) picker).getResultIntent().getStringExtra("take_pic_local_path_key");
        assertTrue(saved, ImageUtils.isImagePath(saved));
    }

    /**
     * Checks that a capture result still reaches the crop view when the picker is re-created while
     * the camera is open.
     */
    @Test
    public void cameraPhotoTakenBeforeRecreationReachesTheEditor() throws Exception {
        PluginHost host = startWithPhotos();
        ARouter.getInstance().build("/photos/photoSelectActivity").navigation(host.hostActivity);
        ActivityController<PhotoSelectActivity> controller =
                Robolectric.buildActivity(PhotoSelectActivity.class, host.nextStarted()).setup();
        RecyclerView list = controller.get().findViewById(R.id.mPhotoSelectRecyclerView);
        assertTrue(PluginHost.await(() -> list.getAdapter().getItemCount() == 5));
        laidOut(list, 0).itemView.findViewById(R.id.img_photo).performClick();
        assertTrue(PluginHost.await(() -> shadowOf(host.app).peekNextStartedActivity() != null));
        Intent capture = shadowOf(host.app).getNextStartedActivity();
        // The capture intent's output URI names the file the picker expects, and its last segment
        // is reused below.
        String name = ((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getLastPathSegment();

        // The system drops the picker while the camera is open, then brings it back for the result.
        PhotoSelectActivity picker = controller.recreate().get();
        // The re-created instance must still know where the capture was meant to go; a real JPEG
        // is written there, as the camera would do, before the result arrives.
        File photo = FileUtils2.getFile(picker, name);
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        shadowOf((Activity) picker).receiveResult(capture, Activity.RESULT_OK, null);
        // isShown is true only when the view and all of its parents are visible.
        assertTrue("the camera photo is not in the editor", picker.findViewById(R.id.clip_image_view).isShown());
    }

    /**
     * Opens the album chooser from the picker, checks its order and counts, picks "zoo", and
     * checks that the picker then lists only that album.
     */
    @Test
    public void albumsAreSortedAndTheChosenOneIsListed() throws Exception {
        PluginHost host = startWithPhotos();
        ARouter.getInstance().build("/photos/photoSelectActivity").navigation(host.hostActivity);
        PhotoSelectActivity picker = Robolectric.buildActivity(PhotoSelectActivity.class, host.nextStarted()).setup().get();
        picker.findViewById(R.id.mTxtBack).performClick();
        ShadowActivity.IntentForResult albumsIntent = shadowOf((Activity) picker).getNextStartedActivityForResult();
        // The request code that the picker's result handling must match; the result is fed back
        // with the same intent below.
        assertEquals(274, albumsIntent.requestCode);
        AlbumSelectorActivity albums = Robolectric.buildActivity(AlbumSelectorActivity.class, albumsIntent.intent).setup().get();
        RecyclerView albumList = albums.findViewById(R.id.mAlbumRecyclerView);
        // Four albums, one for each bucket id from b1 to b4.
        assertTrue(PluginHost.await(() -> albumList.getAdapter().getItemCount() == 4));
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            // Rows are created and bound by hand without layout, each with a fresh holder of view
            // type 0.
            RecyclerView.ViewHolder row = albumList.getAdapter().createViewHolder(albumList, 0);
            albumList.getAdapter().bindViewHolder(row, i);
            names.add(((TextView) row.itemView.findViewById(R.id.txt_name)).getText() + " "
                    + ((TextView) row.itemView.findViewById(R.id.txt_count)).getText());
            // The last row is "zoo"; its click sets the result and finishes the chooser.
            if (i == 3) {
                row.itemView.findViewById(R.id.container).performClick();
            }
        }
        // "zoo (2)" counts the notes.txt row as well, while the picker below lists a single item
        // for that album.
        assertEquals(Arrays.asList("Camera (1)", "Screenshots (1)", "Apple (1)", "zoo (2)"), names);
        assertTrue(albums.isFinishing());
        Intent chosen = shadowOf((Activity) albums).getResultIntent();
        // The chosen bucket id travels back to the picker in the result intent.
        assertEquals("b2", chosen.getStringExtra("bucket_id"));

        shadowOf((Activity) picker).receiveResult(albumsIntent.intent, Activity.RESULT_OK, chosen);
        RecyclerView list = picker.findViewById(R.id.mPhotoSelectRecyclerView);
        // Only one item for bucket b2, against five for the full list.
        assertTrue(PluginHost.await(() -> list.getAdapter().getItemCount() == 1));
    }
}
