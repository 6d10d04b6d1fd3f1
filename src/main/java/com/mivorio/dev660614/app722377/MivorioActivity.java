package com.mivorio.dev660614.app722377;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Base of the app's screens. Each hook stands under two names; the base calls the first of each
 * pair, whose default answers from the second, so a screen may override either.
 */
public abstract class MivorioActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be in place before any view is made.
        setTheme(getThemeResId());
        super.onCreate(savedInstanceState);
    }

    /**
     * Sets the layout and the title, and shows Up in the action bar where the toolbar is enabled.
     * Screens call it right after super.onCreate.
     */
    protected void initContentView() {
        setMainLayout();
        setTitle(getActivityTitle());
        ActionBar actionBar = getSupportActionBar();
        if (isToolbarEnabled() && actionBar != null)
            actionBar.setDisplayHomeAsUpEnabled(true);
    }

    protected void initialize() {
        initContentView();
    }

    protected void setMainLayout() {
        setLayout();
    }

    protected void setLayout() {
    }

    protected String getActivityTitle() {
        return getTitleText();
    }

    protected String getTitleText() {
        return getString(R.string.app_name);
    }

    protected String getPageTitle() {
        return getScreenName();
    }

    protected String getScreenName() {
        return "";
    }

    protected boolean showAds() {
        return isAdEnabled();
    }

    protected boolean isAdEnabled() {
        return false;
    }

    public String[] getActivityClasses() {
        return getClassNames();
    }

    public String[] getClassNames() {
        return getResources().getStringArray(R.array.activity_000_classes);
    }

    protected boolean shouldHideAds() {
        return false;
    }

    protected boolean isToolbarEnabled() {
        return false;
    }

    /**
     * Public, as ContextThemeWrapper declares it.
     */
    public int getThemeResId() {
        return R.style.DetailOverrides_UnpinnedNoImage;
    }

    @Override
    protected void onStart() {
        super.onStart();
        AnalyticsTracker.trackPageView(getPageTitle());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.about_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return ActivityNavigation.onOptionsItemSelected(this, item) || super.onOptionsItemSelected(item);
    }

    /**
     * Tells whether the ads of a network run. "none" names no network, so its ads never run.
     */
    static class ActivityHelper {
        boolean isEnabled(Context context, String network) {
            return !"none".equals(network);
        }
    }
}
