package com.mivorio.dev660614.app722377;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Places the banner of a screen and holds the interstitial that navigation goes through.
 */
final class AdHelper {
    private AdHelper() { }

    /**
     * Offered the banner layout in this order; the first that adds itself wins.
     */
    private static final FeatureHandler[] bannerHandlers = {
            new NoOpHandler(), new NoOpHandlerBa(), new NoOpHandlerBb(), new NoOpHandlerG(), new NoOpHandlerH(), new NoOpHandlerJ()
    };

    static final InterstitialHelperBase interstitial = new NoAdInterstitial();

    static void attachBanner(Activity activity, LinearLayout layout) {
        addBanner(activity, layout, AdSize.AdPlacement.CONTENT);
    }

    /**
     * Hides the layout when the screen's ads are off or no handler adds a banner to it.
     */
    static void addBanner(Activity activity, LinearLayout layout, AdSize.AdPlacement placement) {
        if (layout == null)
            return;
        boolean added = false;
        if (activity instanceof MivorioActivity && ((MivorioActivity) activity).showAds() && !((MivorioActivity) activity).shouldHideAds()) {
            for (FeatureHandler handler : bannerHandlers) {
                if (handler.isEnabled() && handler.addToLayout(activity, layout, layout.getChildCount())) {
                    added = true;
                    break;
                }
            }
        }
        if (added)
            AnalyticsTracker.trackBannerAd();
        else
            layout.setVisibility(View.GONE);
    }

    /**
     * Called after the interstitial's action has run: the next ad is loaded.
     */
    static void onInterstitialFinished() {
        interstitial.loadAd();
    }

    /**
     * The interstitial of network "none": no ad is ever loaded or ready, so requestAd runs the
     * action at once.
     */
    static final class NoAdInterstitial extends InterstitialHelperBase {
        @Override
        protected void loadAd() {
        }

        @Override
        protected boolean isAdLoaded() {
            return false;
        }

        @Override
        protected boolean isAdReady() {
            return false;
        }

        @Override
        protected int getAdState() {
            return AdState.AFTER_CLOSE_OR_FAILURE;
        }

        @Override
        protected boolean showAd(Activity activity) {
            return false;
        }
    }
}
