/*
 * Loads image albums and photo lists from the device's external MediaStore images table and caches
 * the latest results in a lazily created singleton. queryLocalAlbum, queryAllPhotos and
 * queryPhotos first ask for storage permission through AndPermission, and only their grant
 * handlers call the matching load method. Each load method runs a CursorLoader query with
 * loadInBackground, builds a fresh list, copies it into the cached list and hands it to a
 * PhotoLoadCallback. A denial is only logged, so the callback gets nothing. getAlbumInfos and
 * getPhotoInfos return whatever the most recent load stored, and an empty list before any load.
 */
package com.yy.mobile.photoselect;

import android.Manifest;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.CursorLoader;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;
import com.yy.mobile.permission.PermissionGrantAction;
import com.yy.mobile.util.FileUtils2;
import com.yy.mobile.util.ThreadUtils;
import com.yy.mobile.util.log.Logger;

import java.text.CollationKey;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PhotoPickHelper {

    private static final String TAG = "PhotoPickHelper";
    /**
     * Album list from the last loadLocalAlbums call. It is refilled in place, so references handed
     * out by getAlbumInfos see later loads.
     */
    private List<AlbumInfo> albumInfos;
    /**
     * Photo list shared by loadAllPhotos and loadPhotosInAlbum. Whichever ran last decides its
     * contents, so an album query replaces an all-photos result and the reverse.
     */
    private List<PhotoInfo> photoInfos;

    private static PhotoPickHelper instance;

    private PhotoPickHelper() {
        albumInfos = new ArrayList<>();
        photoInfos = new ArrayList<>();
    }

    /**
     * Creates the instance on first call. The null check is repeated under the class lock so that
     * two first callers racing past the outer check still build only one helper.
     */
    public static PhotoPickHelper getInstance() {
        if (instance == null) {
            synchronized (PhotoPickHelper.class) {
                if (instance == null) {
                    instance = new PhotoPickHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Entry point for the album list: the storage permission group is requested and, once it is
     * granted, loadLocalAlbums delivers the sorted albums to callback. On denial nothing reaches
     * callback.
     */
    public void queryLocalAlbum(final Context context, final PhotoLoadCallback callback) {
        AndPermission.with(context)
                .runtime()
                .permission(Permission.Group.STORAGE)
                .onGranted(new PermissionGrantAction<List<String>>(context) {
                    @Override
                    public void onGranted(List<String> permissions) {
                        loadLocalAlbums(context, callback);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        Logger.info(TAG, "queryLocalAlbum denied storage permission");
                    }
                })
                .start();
    }


    /**
     * Builds one AlbumInfo per image bucket via queryMedia, orders them, then stores and delivers
     * them in that order. If queryMedia gets no cursor or fails, the list stays empty and an empty
     * list is still delivered.
     */
    public void loadLocalAlbums(Context mContext, PhotoLoadCallback callback) {
        final List<AlbumInfo> localInfos = new ArrayList<>();
        queryMedia(mContext, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, localInfos);

        // A sort failure is logged and the list is kept in whatever order it reached, so storing
        // and delivery still happen.
        try {
            // Camera first, then DCIM, then Screenshots, the rest by collated name
            Collections.sort(localInfos, new Comparator<AlbumInfo>() {
                @Override
                public int compare(AlbumInfo o1, AlbumInfo o2) {
                    if (o1.folder.trim().equalsIgnoreCase("Camera") || o1.folder.trim().equals("相机")) {
                        return -1;
                    } else if (o2.folder.trim().equalsIgnoreCase("Camera") || o2.folder.trim().equals("相机")) {
                        return 1;
                    } else if (o1.folder.trim().equalsIgnoreCase("DCIM")) {
                        return -1;
                    } else if (o2.folder.trim().equalsIgnoreCase("DCIM")) {
                        return 1;
                    } else if (o1.folder.trim().equalsIgnoreCase("Screenshots") || o1.folder.trim().equals("截屏")) {
                        return -1;
                    } else if (o2.folder.trim().equalsIgnoreCase("Screenshots") || o2.folder.trim().equals("截屏")) {
                        return 1;
                    } else {
                        // Remaining names are compared trimmed and lower-cased with the default
                        // locale's Collator. For example, "alpha" sorts before "Beta" even though
                        // 'B' precedes 'a' in plain char order.
                        Collator instance = Collator.getInstance();
                        CollationKey c1 = instance.getCollationKey(o1.folder.trim().toLowerCase());
                        CollationKey c2 = instance.getCollationKey(o2.folder.trim().toLowerCase());
                        return c1.compareTo(c2);
                    }
                }
            });
        } catch (Throwable e) {
            Logger.error(TAG, e);
        }
        // Cleared and refilled rather than reassigned, so the cache stays a separate list from
        // localInfos, which the callback receives.
        albumInfos.clear();
        albumInfos.addAll(localInfos);

        callback.onAlbumInfos(localInfos);
    }


    /**
     * Same flow as queryLocalAlbum, but it names the read and write external storage permissions
     * directly instead of the storage group, then loads every image regardless of album.
     */
    public void queryAllPhotos(final Context context, PhotoLoadCallback callback) {
        Logger.info(TAG, "-- queryAllPhotos context = " + context);

        AndPermission.with(context)
                .runtime()
                .permission(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE
                        , Manifest.permission.WRITE_EXTERNAL_STORAGE})

                .onGranted(new PermissionGrantAction<List<String>>(context) {
                    @Override
                    public void onGranted(final List<String> data) {
                        Logger.info(TAG, "-- queryAllPhotos granted data = " + data);
                        loadAllPhotos(context, callback);

                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        Logger.info(TAG, "-- queryAllPhotos denied storage permission");
                    }
                })
                .start();
    }

    /**
     * Rows come back sorted ascending by DATE_MODIFIED, and only paths that FileUtils2 accepts as
     * images are kept. The list is then reversed so the newest comes first: with modified times
     * 10, 20 and 30, the delivered order is 30, 20, 10.
     */
    final void loadAllPhotos(Context mContext, PhotoLoadCallback callback) {
        final List<PhotoInfo> localInfos = new ArrayList<>();

        String[] projImage = {MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.ORIENTATION};

        CursorLoader cursorLoader = new CursorLoader(mContext,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projImage,
                null,
                null,
                MediaStore.Images.Media.DATE_MODIFIED);

        try {
            // Called directly, so the query runs on whatever thread called this method.
            Cursor cursor = cursorLoader.loadInBackground();
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                    String idString = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
                    PhotoInfo info = new PhotoInfo();
                    info.image = path;
                    if (isImageFile(info.image, idString)) {
                        localInfos.add(info);
                    }
                }
                if(!cursor.isClosed()) {
                    cursor.close();
                }
            }
        } catch (SecurityException e) {
            // Only SecurityException is caught here. The cached and delivered lists then hold just
            // the rows read before the failure, or none.
            Logger.error(TAG, e);
        }

        photoInfos.clear();
        Collections.reverse(localInfos);
        photoInfos.addAll(localInfos);
        // The callback is posted through ThreadUtils.post here, whereas loadPhotosInAlbum invokes
        // it directly.
        ThreadUtils.post(new Runnable() {
            @Override
            public void run() {
                callback.onPhotoInfos(localInfos);
            }
        });
    }




    /**
     * Requests the storage group and, once it is granted, loads the images of the bucket whose
     * BUCKET_ID equals bucketId.
     */
    public void queryPhotos(final Context context, final String bucketId, final PhotoLoadCallback callback) {
        AndPermission.with(context)
                .runtime()
                .permission(Permission.Group.STORAGE)
                .onGranted(new PermissionGrantAction<List<String>>(context) {
                    @Override
                    public void onGranted(List<String> permissions) {
                        loadPhotosInAlbum(context, bucketId, callback);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        Logger.info(TAG, "queryPhotos denied storage permission");
                    }
                })
                .start();
    }


    final void loadPhotosInAlbum(Context mContext, String bucketId, PhotoLoadCallback callback) {
        final List<PhotoInfo> localInfos = new ArrayList<>();

        String[] projImage = {MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.ORIENTATION};
        // bucketId is bound as a selection argument, so it is passed as text and not spliced into
        // the SQL.
        String selection = MediaStore.Images.Media.BUCKET_ID + "=?";
        String[] selectionArgs = new String[]{String.valueOf(bucketId)};
        CursorLoader cursorLoader = new CursorLoader(mContext,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projImage,
                selection,
                selectionArgs,
                MediaStore.Images.Media.DATE_MODIFIED);
        try {
            Cursor cursor = cursorLoader.loadInBackground();
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                    String idString = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
                    PhotoInfo info = new PhotoInfo();
                    info.image = path;
                    if (isImageFile(info.image, idString)) {
                        localInfos.add(info);
                    }
                    if (!Logger.isLogLevelAboveDebug()) {
                        Logger.debug(TAG, "photodev, PhotoInfo = " + info);
                    }
                }
                if(!cursor.isClosed()) {
                    cursor.close();
                }
            }
        } catch (SecurityException e) {
            Logger.error(TAG, e);
        }

        photoInfos.clear();
        // Same newest-first reversal as loadAllPhotos, applied to this bucket's rows.
        Collections.reverse(localInfos);
        photoInfos.addAll(localInfos);
        callback.onPhotoInfos(localInfos);
    }

    /**
     * Adds one AlbumInfo per bucket to localInfos: folder from BUCKET_DISPLAY_NAME, count from the
     * grouped count column, and image, imageId and bucketId from the row the group returns. A null
     * cursor or any thrown error leaves localInfos as filled so far.
     */
    private void queryMedia(Context mContext, Uri uriExternal, List<AlbumInfo> localInfos) {
        AlbumInfo info;
        int id;
        int count = 0;
        String cameraImagePath = null;
        //selection: 指定查询条件, 按 bucket_id 分组
        String selection = " 1=1 ) group by (bucket_id";
        // The selection text closes and reopens parentheses. Once the provider wraps it as WHERE (
        // ... ), the statement reads WHERE (1=1) GROUP BY (bucket_id), yielding one row per
        // bucket, and the count column then counts that bucket's images.
        String[] projImage = {MediaStore.Images.Media._ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.BUCKET_ID,
                "count(" + MediaStore.Images.Media._ID + ")",
                MediaStore.Images.Media.DATA};
        //定义media的loader
        CursorLoader cursorLoader = new CursorLoader(mContext, uriExternal, projImage, selection, null, null);
        try {
            Cursor cursor = cursorLoader.loadInBackground();

            // 无数据
            if (cursor == null) {
                return;
            }
            while (cursor.moveToNext()) {
                // Despite its name, this variable holds the display name, which becomes folder;
                // the real bucket id is read into bucketIdKey below.
                String bucketId = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
                // Index 3 is the count(_id) entry, the fourth column of projImage; reading it by
                // position avoids looking up the expression's column name.
                count = cursor.getInt(3);
                // 封面图
                cameraImagePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                String bucketIdKey = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID));
                // In a grouped row, _ID and DATA come from whichever image of the bucket the query
                // returns, and that image serves as the album's cover.
                id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));

                info = new AlbumInfo();
                info.folder = bucketId;
                info.count = count;
                info.image = cameraImagePath;
                info.bucketId = bucketIdKey;
                info.imageId = id;

                localInfos.add(info);
                // Guarded so the debug strings are only built when debug logging is enabled.
                if (!Logger.isLogLevelAboveDebug()) {
                    Logger.debug(TAG, "photodev, id = " + id);
                }
                if (!Logger.isLogLevelAboveDebug()) {
                    Logger.debug(TAG, "photodev, AlbumInfo = " + info);
                }
            }
            if(!cursor.isClosed()) {
                cursor.close();
            }
        } catch (SecurityException e) {
            Logger.error(TAG, e);
        } catch (Throwable e) {
            Logger.error(TAG, e);
        }
    }

    /**
     * idString is not consulted; the result rests only on FileUtils2.isImageFile for the path.
     */
    private static boolean isImageFile(final String path, String idString) {

        if(FileUtils2.isImageFile(path)) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Returns the cached list itself, not a copy, so later loads change what callers hold.
     */
    public List<AlbumInfo> getAlbumInfos() {
        return albumInfos;
    }

    public List<PhotoInfo> getPhotoInfos() {
        return photoInfos;
    }
}
