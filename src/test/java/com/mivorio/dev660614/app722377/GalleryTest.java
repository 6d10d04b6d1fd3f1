/*
 * Drives the grid screen Gallery119369 under Robolectric. It checks start-up title, thumbnails,
 * hidden ad and analytics log, the bitmap decoder, taps into the photo screen, the long-press
 * wallpaper and share menu, the storage-permission flow, and the wallpaper copy with its
 * direct-set route. longPress(i) builds the context menu of grid child i: its group 1 item is
 * wallpaper and its group 3 item is share. chosen() unwraps the intent a chooser carries.
 */
package com.mivorio.dev660614.app722377;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.internal.view.menu.ContextMenuBuilder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    private Gallery119369 activity;
    private LegacyMediaProvider media;

    @Before
    public void startGrid() {
        // Registered before the grid exists, so wallpaper saves made during a test go to this
        // provider, whose recorded paths the copy test reads.
        media = Robolectric.setupContentProvider(LegacyMediaProvider.class, MediaStore.AUTHORITY);
        activity = Robolectric.buildActivity(Gallery119369.class).setup().get();
    }

    private RecyclerView grid() {
        return activity.findViewById(R.id.recycler);
    }

    private ContextMenuBuilder longPress(int position) {
        ContextMenuBuilder menu = new ContextMenuBuilder(activity);
        grid().getChildAt(position).createContextMenu(menu);
        return menu;
    }

    private Intent chosen(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void startShowsTitleThumbnailsNoAdAndLogsLaunchAndPageView() throws Exception {
        assertEquals("Gallery", activity.getTitle().toString());
        assertEquals(5, grid().getAdapter().getItemCount());
        // Thumbnails may arrive after the rows are bound, so the test waits until all five rows
        // show a drawable.
        Screens.idleUntil(() -> {
            for (int i = 0; i < grid().getChildCount(); i++)
                if (((ImageView) grid().getChildAt(i).findViewById(R.id.thumbnail)).getDrawable() == null)
                    return false;
            return grid().getChildCount() == 5;
        });
        // No banner is expected: addBanner hides the layout when the screen's ads are off or no
        // handler adds a banner.
        assertEquals(View.GONE, activity.findViewById(R.id.contentAdLayout).getVisibility());
        String log = ShadowLog.getLogsForTag("Analytics").toString();
        // Equal first and last positions mean app_launch was logged at most once; the next line
        // proves it was logged at all.
        assertEquals(log.indexOf("event app_launch"), log.lastIndexOf("event app_launch"));
        assertTrue(log, log.contains("event app_launch"));
        // onStart logs a page view with the screen's page title; the grid's is expected to carry
        // "Photo Index".
        assertTrue(log, log.contains("activity_type=Photo Index"));
    }

    /**
     * NATIVE graphics mode decodes the PNG pixels, so the sampled bitmap has a real width,
     * expected here to be 160.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void decoderReadsAPlainBufferedStreamAfterTheBoundsPass() throws Exception {
        // A plain BufferedInputStream is passed, so the decoder must read the pixels from the same
        // stream after reading the bounds.
        try (InputStream in = new BufferedInputStream(activity.getAssets().open("Gallery119369/gallery_722377_660614_119369/photo_3.png"))) {
            Bitmap bitmap = SampledBitmapDecoder.decodeSampled(in);
            assertNotNull(bitmap);
            assertEquals(160, bitmap.getWidth());
        }
    }

    @Test
    public void tapOpensContentScreenAtThatPhoto() {
        grid().getChildAt(3).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Gallery119369_Content.class.getName(), started.getComponent().getClassName());
        assertEquals(3, started.getIntExtra("index_position", -1));
    }

    @Test
    public void longPressOffersWallpaperAndShareForThatPhoto() {
        ContextMenuBuilder menu = longPress(2);
        assertEquals(2, menu.size());
        assertEquals(1, menu.getItem(0).getGroupId());
        assertEquals(3, menu.getItem(1).getGroupId());
        assertEquals(2, menu.getItem(1).getItemId());
    }

    @Test
    public void restrictedDeviceOffersShareOnly() {
        // With set-wallpaper disallowed, DeviceCapabilities.isWallpaperRestricted is true on API
        // 24 and up. A grid built after the change offers only the share group.
        shadowOf(WallpaperManager.getInstance(activity)).setIsSetWallpaperAllowed(false);
        activity = Robolectric.buildActivity(Gallery119369.class).setup().get();
        ContextMenuBuilder menu = longPress(0);
        assertEquals(1, menu.size());
        assertEquals(3, menu.getItem(0).getGroupId());
    }

    @Test
    public void shareOffersAnAssetUriThatTheProviderOpens() throws Exception {
        activity.onContextItemSelected(longPress(1).getItem(1));
        Intent send = chosen(shadowOf(activity).getNextStartedActivity());
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // Position 1 shares photo_2 through the provider's content URI, and the stream the
        // resolver opens must match the asset byte for byte.
        assertEquals("content://com.mivorio.dev660614.app722377.provider.FileAssetProvider/Gallery119369/gallery_722377_660614_119369/photo_2.png", uri.toString());
        try (InputStream shared = activity.getContentResolver().openInputStream(uri);
             InputStream asset = activity.getAssets().open("Gallery119369/gallery_722377_660614_119369/photo_2.png")) {
            assertArrayEquals(asset.readAllBytes(), shared.readAllBytes());
        }
    }

    @Test
    public void wallpaperExplainsBeforeAskingForStoragePermission() {
        // With a rationale due, choosing wallpaper first shows an explanation and requests
        // nothing. The request, code 2, follows only the positive button and a main-looper idle.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        activity.onContextItemSelected(longPress(0).getItem(0));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.file_save_permission_request), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertNull(shadowOf(activity).getLastRequestedPermission());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, shadowOf(activity).getLastRequestedPermission().requestCode);
    }

    @Test
    public void grantedWallpaperCopiesThePhotoAndOffersTheSetAsChooser() throws Exception {
        activity.onContextItemSelected(longPress(4).getItem(0));
        // Position 4 is photo_5. The grant is delivered by hand with request code 2 and result 0,
        // PERMISSION_GRANTED, after which the photo is expected under Pictures.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(2, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[] {0});
        File copy = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Cute Pineapple wallpapers/wallpaper.png");
        try (InputStream asset = activity.getAssets().open("Gallery119369/gallery_722377_660614_119369/photo_5.png")) {
            assertArrayEquals(asset.readAllBytes(), java.nio.file.Files.readAllBytes(copy.toPath()));
        }
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, shadowOf((Application) RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
        Intent attach = chosen(shadowOf(activity).getNextStartedActivity());
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
        assertEquals("image/*", attach.getType());
        assertEquals(copy.getAbsolutePath(), media.paths.get(0));

        // A second copy does not overwrite the first.
        activity.onContextItemSelected(longPress(4).getItem(0));
        // The second copy is expected as wallpaper1.png beside the first.
        assertTrue(new File(copy.getParentFile(), "wallpaper1.png").exists());
    }

    @Test
    public void withNoChooserTheWallpaperIsSetAndToasted() throws Exception {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // checkActivities(true) makes a start fail when no activity resolves the intent. The
        // chooser therefore cannot open, and the photo is expected to be set straight through
        // WallpaperManager.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.onContextItemSelected(longPress(1).getItem(0));
        assertNotNull(shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        // The toast is expected only after ACTION_WALLPAPER_CHANGED, so the test sends that
        // broadcast itself before waiting.
        activity.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        Screens.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.wallpaper_set_successfully), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutShowsLabelAndVersion() {
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(R.id.about)));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's message is the app's version name, expected here as "1.0".
        assertEquals("1.0", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }
}
