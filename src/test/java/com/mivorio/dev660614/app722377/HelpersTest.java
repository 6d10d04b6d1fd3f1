/*
 * Unit tests under Robolectric pin the behaviour of several small app helpers. They cover colour
 * maths and a flag check, the analytics wrapper's logging and session end, and the interstitial
 * helper's rule for when a queued action runs. They also cover the asset content provider's
 * metadata and its failure on a missing path, and the audio receiver's handling of intents it
 * should ignore. Each test drives the real helper and checks return values, Robolectric's captured
 * log or static fields the helper exposes.
 */
package com.mivorio.dev660614.app722377;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.OpenableColumns;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    /**
     * Content URI prefix for the asset provider; the asset path is appended after the slash, the
     * same path the other tests open through AssetManager.
     */
    private static final String PROVIDER = "content://com.mivorio.dev660614.app722377.provider.FileAssetProvider/";

    /** An interstitial whose state and readiness the test sets. */
    static final class TestInterstitial extends InterstitialHelperBase {
        /**
         * Returned as the ad state, so each phase of the interstitial test picks the moment the
         * queued action fires.
         */
        int state;
        /**
         * One switch drives loaded, ready and shown together; setting it false makes requestAd
         * report that no ad is available.
         */
        boolean ready = true;
        @Override protected void loadAd() { }
        @Override protected boolean isAdLoaded() { return ready; }
        @Override protected boolean isAdReady() { return ready; }
        @Override protected int getAdState() { return state; }
        @Override protected boolean showAd(Activity activity) { return ready; }
    }

    @Test
    public void colourRules() {
        double[] lab = {50, 2.6772, -79.7751};
        // Identical colours must give a distance of exactly zero.
        assertEquals(0, ColorUtils.deltaE2000(lab, lab), 1e-9);
        // A small chroma shift at equal lightness gives 2.0425, checked to four decimals.
        assertEquals(2.0425, ColorUtils.deltaE2000(lab, new double[] {50, 0, -82.7485}), 1e-4);
        // Hues on either side of the wrap.
        assertEquals(7.1792, ColorUtils.deltaE2000(new double[] {50, 2.49, -0.001}, new double[] {50, -2.49, 0.001}), 1e-4);
        assertEquals(7.2195, ColorUtils.deltaE2000(new double[] {50, 2.49, -0.001}, new double[] {50, -2.49, 0.0011}), 1e-4);

        // Each channel is scaled by 0.8 (200 to 160, 100 to 80, 50 to 40), and the result is fully
        // opaque because Color.rgb sets alpha to 255 while the input alpha was 10.
        assertEquals(Color.rgb(160, 80, 40), ColorUtils.darkenColor(Color.argb(10, 200, 100, 50)));
        assertFalse(ColorUtils.isDarkColor(Color.GREEN));
        assertTrue(ColorUtils.isDarkColor(Color.BLUE));
        // Only these two inputs are pinned: 12 counts as set and 7 does not.
        assertTrue(BitFlags.isFlagSet(12));
        assertFalse(BitFlags.isFlagSet(7));
    }

    @Test
    public void analyticsSendsBlankPageTypesWithoutTypeAndNothingAfterTheSessionEnds() {
        // Clearing first makes the page view the first entry under the tag, whatever earlier tests
        // logged.
        ShadowLog.clear();
        AnalyticsTracker.trackPageView("");
        // A blank page type adds no type key, so only the package name is left in the parameter
        // map.
        assertTrue(ShadowLog.getLogsForTag("Analytics").get(0).msg.endsWith("page_view {package_name=com.mivorio.dev660614.app722377}"));
        AnalyticsTracker.endSession();
        assertFalse(AnalyticsTracker.isTrackingEnabled());
        // This is sent after the session has ended, so the check is that no banner_ad line appears
        // at all.
        AnalyticsTracker.trackBannerAd();
        assertFalse(ShadowLog.getLogsForTag("Analytics").toString().contains("banner_ad"));
    }

    @Test
    public void interstitialRunsTheActionOnceAtTheStateItNames() {
        List<String> ran = new ArrayList<>();
        TestInterstitial ad = new TestInterstitial();
        // With BEFORE_SHOW the action runs inside requestAd itself, and the close that follows
        // must not run it a second time.
        ad.state = AdState.BEFORE_SHOW;
        assertTrue(ad.requestAd(() -> ran.add("before")));
        ad.onAdClosed();

        ad.state = AdState.AFTER_CLOSE;
        ad.requestAd(() -> ran.add("close"));
        // A failure does not fire an AFTER_CLOSE action, as the unchanged list shows; the first
        // close then runs it and the second close adds nothing.
        ad.onAdFailed();
        assertEquals(List.of("before"), ran);
        ad.onAdClosed();
        ad.onAdClosed();

        ad.state = AdState.AFTER_CLOSE_OR_FAILURE;
        ad.requestAd(() -> ran.add("failure"));
        // Under AFTER_CLOSE_OR_FAILURE, a failure on its own is enough to run the action.
        ad.onAdFailed();

        ad.ready = false;
        ad.state = AdState.AFTER_CLOSE;
        // With no ad ready, requestAd returns false and runs the action straight away, with no
        // close or failure callback needed.
        assertFalse(ad.requestAd(() -> ran.add("no ad")));
        assertEquals(List.of("before", "close", "failure", "no ad"), ran);
    }

    @Test
    public void providerReportsNameAndSizeAndRefusesMissingAssets() throws Exception {
        Uri photo = Uri.parse(PROVIDER + "Gallery119369/gallery_722377_660614_119369/photo_3.png");
        // The query goes through the application's content resolver, so the provider has to be
        // registered for the URI to resolve.
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(photo, null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals("photo_3.png", cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            // SIZE is the asset's length in bytes, which is 576 for this file.
            assertEquals(576, cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE)));
        }
        assertEquals("image/jpeg", RuntimeEnvironment.getApplication().getContentResolver().getType(photo));

        Uri missing = Uri.parse(PROVIDER + "missing.png");
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(missing, null, null, null, null)) {
            // For a missing asset the query still returns a cursor, but it has no SIZE column, so
            // getColumnIndex gives -1.
            assertEquals(-1, cursor.getColumnIndex(OpenableColumns.SIZE));
        }
        FileNotFoundException e = assertThrows(FileNotFoundException.class,
                () -> RuntimeEnvironment.getApplication().getContentResolver().openAssetFileDescriptor(missing, "r"));
        // The message carries the full URI, so a caller can see which asset failed to open.
        assertEquals("Unable to open " + missing, e.getMessage());
    }

    @Test
    public void audioReceiverIgnoresOtherActionsAndUnpendedPauses() {
        // The receiver is built directly, so no registration or broadcast is involved.
        InterstitialHelperBase.AudioServiceReceiver receiver = new InterstitialHelperBase.AudioServiceReceiver();
        receiver.onReceive(RuntimeEnvironment.getApplication(), new Intent("other"));
        // This is a static field, so it is set explicitly to make the pause below arrive while
        // nothing is pending.
        InterstitialHelperBase.audioPending = false;
        // A Paused extra under the empty key, with nothing pending, must leave the current audio
        // item unset.
        receiver.onReceive(RuntimeEnvironment.getApplication(), new Intent("").putExtra("", "Paused"));
        assertNull(InterstitialHelperBase.currentAudioItem);
    }
}
