/*
 * Links a caller's pending action to the lifecycle of an interstitial ad that subclasses load and
 * show. requestAd stores a Runnable, and getAdState decides whether it runs at once, after the ad
 * closes, or after the ad fails. Each run clears the action, so it executes at most once. The file
 * also holds static state for a receiver of audio-player broadcasts.
 */
package com.mivorio.dev660614.app722377;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class InterstitialHelperBase {
    protected abstract void loadAd();

    protected abstract boolean isAdLoaded();

    protected abstract boolean isAdReady();

    protected abstract int getAdState();

    protected abstract boolean showAd(Activity activity);

    boolean active = true;

    /**
     * Stores the specified action and runs it before or after the ad is shown, depending on the ad state.
     * @param pendingAction Action to execute around the ad
     * @return the result of {@link #isAdReady()}
     */
    public final boolean requestAd(Runnable pendingAction) {
        // Replaces any earlier action that has not run yet.
        _pendingAction = pendingAction;

        // In the BEFORE_SHOW state the action runs first; the check below can then call
        // runPendingAction again, but that second call does nothing because the action was
        // cleared.
        if (getAdState() == AdState.BEFORE_SHOW) {
            runPendingAction();
            AdHelper.onInterstitialFinished();
        }
        boolean adReady = isAdReady();
        // When no ad is ready, the action runs now whatever the state; AFTER_SHOW runs it now as
        // well.
        if (!adReady || getAdState() == AdState.AFTER_SHOW) {
            runPendingAction();
            AdHelper.onInterstitialFinished();
        }
        return adReady;
    }

    protected void onAdDismissed() {
    }

    protected final void onAdClosed() {
        // Only the two AFTER_CLOSE states run the action here; in the other states requestAd has
        // already run it.
        if (getAdState() == AdState.AFTER_CLOSE || getAdState() == AdState.AFTER_CLOSE_OR_FAILURE) {
            runPendingAction();
        }
        AdHelper.onInterstitialFinished();
    }

    protected final void onAdFailed() {
        int adState = getAdState();
        // Only AFTER_CLOSE_OR_FAILURE runs the action when the ad fails; AFTER_CLOSE does not.
        if (adState == AdState.AFTER_CLOSE_OR_FAILURE) {
            runPendingAction();
        }
        AdHelper.onInterstitialFinished();
    }

    private void runPendingAction() {
        if (_pendingAction != null) {
            _pendingAction.run();
            _pendingAction = null;
        }
    }

    private Runnable _pendingAction;

    //region Audio broadcast receiver
    static boolean audioPending = false;
    static Context _context;
    static AudioItem currentAudioItem;
    static AudioServiceReceiver audioReceiver;
    public static class AudioServiceReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                if (!"".equals(intent.getAction())) {
                    return;
                }

                String stateValue = intent.getStringExtra("");
                // Enum.valueOf throws if the extra is missing or names no PlayerState.
                Player.PlayerState playerState = Player.PlayerState.valueOf(stateValue);

                switch(playerState) {
                    case Paused:
                        // On a Paused state with audioPending set, the parcelable extra is stored
                        // as the current item and the flag is cleared.
                        if (audioPending) {
                            currentAudioItem = intent.getParcelableExtra("");
                            audioPending = false;
                        }
                        break;

                    default:
                        break;
                }
            }
        }
    }
//endregion
}
