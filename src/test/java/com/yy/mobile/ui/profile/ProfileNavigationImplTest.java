/*
 * Exercises two ProfileNavigation paths. showSelectedPhotos starts PhotoDisplayActivity with one
 * chosen path. That page decodes the file into an ImageView and finishes on a tap.
 * showPhotoPreview starts PictureTakerActivity for result, which asks the camera to write into a
 * file-provider URI. On RESULT_OK it returns the file's path under KEY_PATH. NATIVE graphics mode
 * makes the real bitmap encoding and decoding work.
 */
package com.yy.mobile.ui.profile;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.net.Uri;
import android.widget.ImageView;

import com.yy.mobile.plugin.pluginunionmain.PluginHost;
import com.yy.mobile.ui.common.PhotoDisplayActivity;
import com.yy.mobile.ui.profile.takephoto.PictureTakerActivity;
import com.yy.mobile.ui.profile.uicore.ProfileNavigation;
import com.yymobile.core.CoreManager3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile navigation the Darts registry hands out shows a chosen photo and takes a new one. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileNavigationImplTest {

    @Test
    public void selectedPhotoIsShownAndATakenPhotoReturnsItsPath() throws Exception {
        PluginHost host = PluginHost.start();
        ProfileNavigation navigation = CoreManager3.getCore(ProfileNavigation.class);

        // A real 40 by 30 JPEG is written so the display page has an actual image to decode.
        File picture = new File(host.app.getCacheDir(), "b.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // With the arguments 9, 1, 0 and two paths, the display intent's url extra is the second
        // path.
        navigation.showSelectedPhotos(host.hostActivity, 9, 1, 0, new ArrayList<>(Arrays.asList("/sdcard/a.jpg", picture.getPath())));
        Intent display = host.nextStarted();
        assertEquals(PhotoDisplayActivity.class.getName(), display.getComponent().getClassName());
        assertEquals(picture.getPath(), display.getStringExtra("url"));
        PhotoDisplayActivity shown = Robolectric.buildActivity(PhotoDisplayActivity.class, display).setup().get();
        // The image view is the first child of the content frame.
        ImageView image = (ImageView) ((android.view.ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0);
        // The drawable's intrinsic size matches the 40 by 30 bitmap, so the file was decoded at
        // full size.
        assertEquals(Arrays.asList(40, 30), Arrays.asList(image.getDrawable().getIntrinsicWidth(), image.getDrawable().getIntrinsicHeight()));
        image.performClick();
        assertTrue(shown.isFinishing());

        // Request code 7 must come back unchanged on the for-result start of PictureTakerActivity.
        navigation.showPhotoPreview(host.hostActivity, 1, 0, 7);
        ShadowActivity.IntentForResult take = shadowOf(host.hostActivity).getNextStartedActivityForResult();
        assertEquals(7, take.requestCode);
        assertEquals(PictureTakerActivity.class.getName(), take.intent.getComponent().getClassName());
        PictureTakerActivity taker = Robolectric.buildActivity(PictureTakerActivity.class, take.intent).setup().get();
        // Setting up the taker page immediately starts the camera capture for result.
        ShadowActivity.IntentForResult camera = shadowOf((Activity) taker).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera is handed a content URI of the plug-in's file provider, and writes the picture through it.
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content://com.yy.mobile.plugin.pluginunionmain.file.path.share", output.getScheme() + "://" + output.getAuthority());
        // Opening the output stream creates the empty file behind the URI, which the isFile check
        // below depends on.
        host.app.getContentResolver().openOutputStream(output).close();
        // Delivers RESULT_OK for the camera intent. The taker must then finish with RESULT_OK and
        // a KEY_PATH path ending in the URI's last segment.
        shadowOf((Activity) taker).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_OK, shadowOf((Activity) taker).getResultCode());
        String path = shadowOf((Activity) taker).getResultIntent().getStringExtra(PictureTakerActivity.KEY_PATH);
        assertTrue(path, new File(path).isFile() && path.endsWith("/" + output.getLastPathSegment()));
    }
}
