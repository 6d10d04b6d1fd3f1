package com.mivorio.dev660614.app722377;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.NavUtils;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

final class Navigator {
    private Navigator() { }

    /**
     * Starts the intent through the interstitial gate, which runs it before or after an ad.
     */
    static void navigate(Activity activity, Intent intent) {
        AdHelper.interstitial.requestAd(new StartActivityTask(activity, intent));
    }

    /**
     * Shows the app's label and version.
     */
    static boolean openAbout(AppCompatActivity activity) {
        String version = "";
        try {
            version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        new AlertDialog.Builder(activity)
                .setTitle(activity.getApplicationInfo().loadLabel(activity.getPackageManager()))
                .setMessage(version)
                .setPositiveButton(android.R.string.ok, null)
                .show();
        return true;
    }

    /**
     * Returns to the parent screen that the manifest names, and closes this one.
     */
    static boolean navigateUp(AppCompatActivity activity) {
        Intent upIntent = NavUtils.getParentActivityIntent(activity);
        if (upIntent != null) {
            upIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(upIntent);
        }
        activity.finish();
        return true;
    }
}
