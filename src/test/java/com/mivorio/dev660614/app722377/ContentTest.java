/*
 * Drives the photo screen Gallery119369_Content under Robolectric through paging, menus, share and
 * wallpaper intents, caption toggling across a state restore, and Up. The @Before method opens a
 * fresh screen at pager position 2 for each test. page(i) reaches a page through the fragment the
 * pager adapter keeps for position i. Photo files are numbered from 1, so position p shares
 * photo_(p+1).
 */
package com.mivorio.dev660614.app722377;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.android.internal.view.menu.ContextMenuBuilder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class ContentTest {
    private ActivityController<Gallery119369_Content> controller;
    private Gallery119369_Content activity;

    @Before
    public void openAtThirdPhoto() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Gallery119369_Content.class).putExtra("index_position", 2);
        controller = Robolectric.buildActivity(Gallery119369_Content.class, intent).setup();
        activity = controller.get();
    }

    private PhotoViewerFragment page(int i) {
        return (PhotoViewerFragment) activity.pagerAdapter.fragmentRefs.get(i).get();
    }

    private int panelVisibility(int i) {
        return page(i).getView().findViewById(R.id.caption_panel).getVisibility();
    }

    /**
     * Share is wrapped in a chooser, so the ACTION_SEND intent is taken from its EXTRA_INTENT and
     * that intent's EXTRA_STREAM is returned.
     */
    private Uri sharedStream(Intent chooser) {
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getParcelableExtra(Intent.EXTRA_STREAM);
    }

    private static String assetUri(int n) {
        return "content://com.mivorio.dev660614.app722377.provider.FileAssetProvider/Gallery119369/gallery_722377_660614_119369/photo_" + n + ".png";
    }

    @Test
    public void opensAtTheTappedPhotoAndShowsItWithCaptionsHidden() throws Exception {
        assertEquals(2, activity.viewPager.getCurrentItem());
        ImageView photo = page(2).getView().findViewById(R.id.photo);
        // The photo may be set after the page is built, so the test waits for a drawable instead
        // of asserting one at once.
        Screens.idleUntil(() -> photo.getDrawable() != null);
        assertEquals(View.GONE, panelVisibility(2));
        assertEquals(1, ActivityNavigation.indexOfActivity(activity));
    }

    @Test
    public void swipingMovesToTheNextPhoto() {
        long t = SystemClock.uptimeMillis();
        int y = activity.viewPager.getHeight() / 2;
        int width = activity.viewPager.getWidth();
        // A right-to-left drag. With a width of 480, the finger goes down at 470, moves 40 px per
        // 10 ms step to 70, and lifts at 80: about five sixths of the width. The pager is expected
        // to move on from 2 to 3.
        activity.viewPager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, width - 10, y, 0));
        for (int step = 1; step <= 10; step++)
            activity.viewPager.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 10, MotionEvent.ACTION_MOVE, width - 10 - step * width / 12, y, 0));
        activity.viewPager.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, width / 6, y, 0));
        assertEquals(3, activity.viewPager.getCurrentItem());
    }

    @Test
    public void optionsMenuHoldsWallpaperAndShareIconButNoCaptions() {
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        assertNull(menu.findItem(R.id.captions));
        assertNotNull(menu.findItem(R.id.set_as_wallpaper));
        assertNotNull(menu.findItem(R.id.share).getIcon());
        assertNotNull(menu.findItem(R.id.about));
    }

    @Test
    public void shareFromOptionsAndContextMenuActOnTheCurrentPage() {
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.share));
        assertEquals(assetUri(3), sharedStream(shadowOf(activity).getNextStartedActivity()).toString());

        activity.viewPager.setCurrentItem(4);
        ContextMenuBuilder menu = new ContextMenuBuilder(activity);
        // The menu is built from page 4's photo view, which its fragment registered for context
        // menus. The second of its two items shares photo_5.
        page(4).getView().findViewById(R.id.photo).createContextMenu(menu);
        assertEquals(2, menu.size());
        activity.onContextItemSelected(menu.getItem(1));
        assertEquals(assetUri(5), sharedStream(shadowOf(activity).getNextStartedActivity()).toString());
    }

    @Test
    public void wallpaperFromOptionsCopiesTheCurrentPhotoAndOffersTheChooser() {
        Robolectric.setupContentProvider(LegacyMediaProvider.class, MediaStore.AUTHORITY);
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.set_as_wallpaper));
        // Without the storage permission, the first selection only requests it, with request code
        // 2. After the grant, the same selection starts a chooser around ACTION_ATTACH_DATA.
        assertEquals(2, shadowOf(activity).getLastRequestedPermission().requestCode);

        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.set_as_wallpaper));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent attach = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
    }

    @Test
    public void captionsToggleOnLivePagesAndSurviveRestore() {
        // The captions item is absent from the options menu. Handing its id straight to
        // onOptionsItemSelected still shows the panel on the current page and on the already-built
        // next one.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.captions));
        assertEquals(View.VISIBLE, panelVisibility(2));
        assertEquals(View.VISIBLE, panelVisibility(3));

        Bundle state = new Bundle();
        // The setting is saved under "CaptionState". A screen built from the same intent with that
        // state shows the panel on its current page.
        controller.saveInstanceState(state);
        assertTrue(state.getBoolean("CaptionState"));
        Gallery119369_Content restored = Robolectric.buildActivity(Gallery119369_Content.class, activity.getIntent()).setup(state).get();
        // Reassigned so that page() and panelVisibility() read the restored screen's adapter.
        activity = restored;
        assertEquals(View.VISIBLE, panelVisibility(restored.viewPager.getCurrentItem()));
    }

    @Test
    public void upReturnsToTheGrid() {
        // Up is expected to start the grid Gallery119369 and finish this screen, as
        // Navigator.navigateUp does with the parent intent.
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertEquals(Gallery119369.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
