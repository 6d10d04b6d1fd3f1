/*
 * Shows the gallery's bundled asset photos as swipeable pages, one page per entry in the
 * photo-file string array, and lets the user share the current photo or set it as wallpaper. The
 * pager adapter builds each page from three parallel resource arrays of files, titles and
 * captions. It keeps weak references to live pages so that a caption toggle can reach pages other
 * than the current one. Setting a wallpaper first passes a storage-permission check, then either
 * streams the asset straight to WallpaperManager or copies it to the public Pictures folder,
 * registers it with MediaStore and opens a "set as" chooser. Caption visibility survives
 * recreation under the "CaptionState" key.
 */
package com.mivorio.dev660614.app722377;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.util.TypedValue;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class Gallery119369_Content extends MivorioActivity implements ViewPager.OnPageChangeListener {
    PhotoPagerAdapter pagerAdapter;
    PhotoViewPager viewPager;
    int selectedIndex = -1;
    /**
     * Static, so one helper is shared by every instance of this activity; isAdEnabled consults it.
     */
    private static MivorioActivity.ActivityHelper adHelper = new MivorioActivity.ActivityHelper();
    /**
     * When true, onCreate opens the pager at the page given by the "index_position" intent extra.
     */
    private boolean useIntentIndex = true;
    /**
     * Evaluated once per instance at construction; it gates the wallpaper menu entries and the
     * whole of setAsWallpaper.
     */
    private boolean wallpaperEnabled = !DeviceCapabilities.isWallpaperRestricted();
    private boolean shareEnabled = true;
    private boolean captionsDefault = false;

    /**
     * Listens for ACTION_WALLPAPER_CHANGED; it is registered in onCreate and unregistered in
     * onDestroy, and those two calls must stay paired.
     */
    private final BroadcastReceiver wallpaperReceiver = new WallpaperSetReceiver();
    /**
     * Set just before this activity writes a wallpaper stream itself, and cleared on failure or
     * when the change broadcast arrives, so the success toast follows only those direct writes.
     */
    private boolean wallpaperPending = false;
    private boolean captionsVisible = captionsDefault;
    /**
     * ensureStoragePermission sets this to 2, the same code that onRequestPermissionsResult
     * matches in its case 2.
     */
    private int permissionRequestCode;
    /**
     * Stays null until onCreate creates it, and is handed to every page fragment the adapter
     * builds.
     */
    private ImageLoader imageLoader = null;

    public final class PhotoPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Maps a page index to the fragment last instantiated there; the references are weak so
         * that pages the state adapter drops can still be collected, and the caption toggle reads
         * this map.
         */
        Map<Integer, WeakReference<Fragment>> fragmentRefs;

        public PhotoPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            fragmentRefs = new HashMap<>();
        }

        @Override
        public final Fragment getItem (int i) {
            // Builds page i from the same index in the files, titles and captions arrays, so
            // titles and captions must be at least as long as the files array; with no Resources
            // it returns null.
            Fragment fragment = null;
            Resources resources = getResources();
            if (resources != null) {
                String[] photoPaths = resources.getStringArray(R.array.Gallery119369_photo_files);
                String[] photoTitles = resources.getStringArray(R.array.Gallery119369_photo_titles);
                String[] photoCaptions = resources.getStringArray(R.array.Gallery119369_photo_captions);
                if (photoPaths != null && photoTitles != null && photoCaptions != null) {
                    // Prefixes the bare file name with the gallery's asset folder, the same prefix
                    // that getPhotoPath uses.
                    String path = "Gallery119369/gallery_722377_660614_119369/" + photoPaths[i];
                    fragment = PhotoViewerFragment.newInstance(path, photoTitles[i], photoCaptions[i], captionsVisible, imageLoader);
                }
            }
            return fragment;
        }

        @Override
        public final int getCount() {
            // The page count comes only from the photo-file array; titles and captions are not
            // checked here.
            Resources resources = getResources();
            String[] photoPaths = resources.getStringArray(R.array.Gallery119369_photo_files);
            return photoPaths.length;
        }

        @Override
        public final Object instantiateItem(ViewGroup viewGroup, int i) {
            // updateFragment also calls this to reach an existing page, so each call refreshes the
            // map entry for i.
            Object result = super.instantiateItem(viewGroup, i);
            if (result != null) {
                PhotoViewerFragment fragment = (PhotoViewerFragment)result;
                WeakReference<Fragment> fragmentRef = fragmentRefs.get(i);
                if (fragmentRef != null) {
                    // Clears and replaces any older reference for this index, so the map always
                    // points at the fragment returned most recently.
                    fragmentRef.clear();
                }
                fragmentRefs.put(i, new WeakReference<Fragment>(fragment));
            }

            return result;
        }

        @Override
        public final void destroyItem(ViewGroup viewGroup, int i, Object object) {
            super.destroyItem(viewGroup, i, object);
            // The entry is cleared but kept in the map, so a later lookup yields null rather than
            // a destroyed fragment.
            WeakReference<Fragment> fragmentRef = fragmentRefs.get(i);
            if (fragmentRef != null) {
                fragmentRef.clear();
            }
        }
    }

    private final class WallpaperSetReceiver extends BroadcastReceiver {
        private WallpaperSetReceiver() {
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            // The toast appears only while a direct wallpaper write is pending, and the flag is
            // reset so later wallpaper changes made elsewhere stay silent.
            if (wallpaperPending) {
                Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
                wallpaperPending = false;
            }
        }
    }

    private Uri savePhotoToStorage(int i, boolean bForWallpaper) {
        Uri destUri = null;
        String assetFileName = getPhotoPath(i);
        if (assetFileName != "") {
            Uri assetUri = Uri.parse(assetFileName);
            if (assetUri != null) {
                String fileName = assetUri.getLastPathSegment();
                String fileExt = fileName.substring(fileName.lastIndexOf("."));
                if (bForWallpaper) {
                    if (fileName == null || "".equals(fileName)) {
                        fileName = "wallpaper";
                        fileExt = ".jpg";
                    } else {
                        fileExt = fileName.substring(fileName.lastIndexOf("."));
                        fileName = "wallpaper";
                    }
                } else if (fileName == null || "".equals(fileName)) {
                    fileName = "image";
                    fileExt = ".jpg";
                }

                File destDir;
                // From API 8 the public Pictures directory is used; older devices build the same
                // Pictures path from the external storage root.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
                    destDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), File.separator + "Cute Pineapple wallpapers");
                } else {
                    destDir = new File(Environment.getExternalStorageDirectory() + File.separator + "Pictures" + File.separator + "Cute Pineapple wallpapers");
                }
                if(!destDir.exists()) {
                    // The result of mkdirs is not checked; if the folder cannot be made, the copy
                    // below throws an IOException and the method returns null.
                    destDir.mkdirs();
                }

                String destPath = destDir.getAbsolutePath();
                if (destPath != null) {
                    destPath = uniqueFilePath(destPath, fileName, fileExt);
                }

                if (destPath != null) {
                    destUri = Uri.parse(destPath);
                }

                File destFile = null;
                if (destUri != null) {
                    destFile = new File(destUri.getPath());
                }

                if (destFile != null) {
                    try {
                        // AssetManager.openFd works only for assets stored uncompressed; otherwise
                        // it throws an IOException and the catch block turns the result into null.
                        copyAssetToFile(getResources().getAssets().openFd(assetFileName), destFile);
                        // Asks the media scanner to index the new file; the scan is asynchronous,
                        // which is why setAsWallpaper inserts a MediaStore row itself when its
                        // query finds none.
                        Intent mediaScanIntent = new Intent( Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, destUri );
                        sendBroadcast(mediaScanIntent);
                    } catch (IOException e) {
                        e.printStackTrace();
                        destUri = null;
                    }
                }
            }
        }

        return destUri;
    }

    private static String uniqueFilePath(String destPath, String fileName, String fileExt) {
        int fileCounter = 0;
        String testFileName = fileName + fileExt;
        File destFile = new File(destPath, testFileName);
        while (destFile.exists()) {
            ++fileCounter;
            testFileName = fileName + String.valueOf(fileCounter) + fileExt;
            destFile = new File(destPath, testFileName);
        }
        return "file://" + destPath + File.separator + testFileName;
    }

    private void updateFragment(int i, boolean captionsVisible, boolean animated) {
        // The range check lets callers pass i + 1 on the last page without error.
        if (i >= 0 && i < pagerAdapter.getCount()) {
            // instantiateItem returns the existing page fragment when there is one, so the caption
            // state goes to the page the pager already holds.
            PhotoViewerFragment fragment = (PhotoViewerFragment) pagerAdapter.instantiateItem(viewPager, i);
            if (fragment != null) {
                fragment.setCaptionVisible(captionsVisible, animated);
            }
        }
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
        // ignore this method
    }

    @Override
    public final void onPageScrolled(int i, float v, int pixels) {
        // While a drag is in progress, page i and the page after it are both partly visible, so
        // both receive the current caption state without animation.
        updateFragment(i, captionsVisible, false);
        updateFragment(i + 1, captionsVisible, false);
    }

    @Override
    protected final boolean isAdEnabled() {
        return adHelper.isEnabled(this, "none");
    }

    @Override
    protected final boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected final void setLayout() {
        setContentView(R.layout.photo_main);
    }

    @Override
    public final void onPageSelected(int i) {
        // The newly selected page gets the caption state without animation, in case it was created
        // before the last toggle.
        updateFragment(i, captionsVisible, false);
    }

    /**
     * Streams the asset into dest through an 8 KB buffer, replacing any existing content, and
     * stops when read returns -1. Errors are printed and rethrown, and savePhotoToStorage turns
     * them into a null Uri.
     */
    private static void copyAssetToFile(AssetFileDescriptor source, File dest) throws IOException {
        BufferedInputStream inputStream = null;
        BufferedOutputStream outputStream = null;
        try {
            byte[] buffer = new byte[8192];
            inputStream = new BufferedInputStream(source.createInputStream());
            outputStream = new BufferedOutputStream(new FileOutputStream(dest));
            int count;
            while ((count = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, count);
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        } finally {
            try {
                if (inputStream != null)
                    inputStream.close();
                if (outputStream != null)
                    outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
                throw e;
            }
        }
    }

    private Intent createShareIntent(int i) {
        // Returns null when sharing is off or the index has no photo; otherwise it returns a
        // chooser around an ACTION_SEND intent.
        Intent shareIntent = null;
        if (shareEnabled) {
            if (shareEnabled) {
                shareIntent = new Intent(Intent.ACTION_SEND);

                // The MIME type is always image/jpeg, whatever the asset's extension.
                String mimeType = "image/jpeg";
                shareIntent.setType(mimeType);

                String pathToAssetFile = getPhotoPath(i);
                if (pathToAssetFile != "") {
                    // The stream is a content URI on the app's FileAssetProvider authority
                    // followed by the asset-relative path from getPhotoPath.
                    String assetUriString = "content://com.mivorio.dev660614.app722377.provider.FileAssetProvider/" + pathToAssetFile;
                    Uri assetUri = Uri.parse(assetUriString);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, assetUri);
                } else {
                    shareIntent = null;
                }
            }

            if (shareIntent != null) {
                shareIntent = Intent.createChooser(shareIntent, getString(R.string.share_using));
            }
        }
        return shareIntent;
    }

    @Override
    public final String[] getClassNames() {
        return getResources().getStringArray(R.array.activity_000_classes);
    }

    @Override
    protected final String getScreenName() {
        return "Photo";
    }

    @Override
    public final int getThemeResId() {
        // Swaps each of the two unpinned detail themes for its pinned counterpart; any other theme
        // is returned unchanged.
        int themeId = super.getThemeResId();
        if (themeId == R.style.DetailOverrides_UnpinnedWithBackgroundImage) {
            themeId = R.style.DetailOverrides_PinnedWithBackgroundImage;
        } else if (themeId == R.style.DetailOverrides_UnpinnedNoImage) {
            themeId = R.style.DetailOverrides_PinnedNoImage;
        }
        return themeId;
    }

    @Override
    protected final String getTitleText() {
        return getString(R.string.Gallery119369_activity_title);
    }

    private String getPhotoPath(int i) {
        // Returns the asset-relative path for index i, or an empty string when i is out of range
        // or the array entry is blank; callers treat the empty string as meaning there is no
        // photo.
        String photoFileName = "";
        Resources resources = getResources();
        String[] photoPaths = resources.getStringArray(R.array.Gallery119369_photo_files);
        if (i >= 0 && i < photoPaths.length) {
            if (!"".equals(photoPaths[i])) {
                photoFileName = "Gallery119369/gallery_722377_660614_119369/" + photoPaths[i];
            }
        }
        return photoFileName;
    }

    /**
     * Uses one of two routes. Below API 9, unless WallpaperCompat prefers a chooser, it streams
     * the asset directly to WallpaperManager. Otherwise it copies the photo to storage, finds or
     * creates its MediaStore row and launches an ATTACH_DATA chooser. If no app can handle that
     * chooser, it uses the WallpaperCompat fallback or, failing that, the direct stream.
     */
    private void setAsWallpaper(int i) {
        if (wallpaperEnabled) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD && !WallpaperCompat.preferChooser()) {
                String photoPath = getPhotoPath(i);
                if (photoPath != "") {
                    try {
                        // The flag is raised before setStream because the change broadcast can
                        // arrive as soon as the wallpaper is written; an IOException lowers it
                        // again.
                        wallpaperPending = true;
                        InputStream imageStream = getResources().getAssets().open(photoPath);
                        try { WallpaperManager.getInstance(this).setStream(imageStream); } finally { imageStream.close(); }
                    } catch (IOException e) {
                        wallpaperPending = false;
                        Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                    }
                }
            } else if (wallpaperEnabled) {
                String mediaPath = getPhotoPath(i);
                if (mediaPath != "") {
                    // wallpaperEnabled is always true in this branch, so the copy is saved under
                    // the "wallpaper" base name.
                    Uri fileUri = savePhotoToStorage(i, wallpaperEnabled);
                    if (fileUri == null) {
                        Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                        return;
                    }
                    File file = new File(fileUri.getPath());
                    String filePath = file.getAbsolutePath();

                    Intent intent = null;
                    // Looks up an existing MediaStore row whose DATA column matches the copied
                    // file's absolute path.
                    Cursor contentCursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ", new String[]{filePath}, null);
                    Uri contentUri = null;
                    if (contentCursor != null && contentCursor.moveToFirst()) {
                        int imageId = contentCursor.getInt(contentCursor.getColumnIndex(MediaStore.MediaColumns._ID));
                        contentUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(imageId));
                    } else if (file.exists()) {
                        ContentValues values = new ContentValues();
                        values.put(MediaStore.Images.Media.DATA, filePath);
                        contentUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    }
                    if (contentCursor != null) {
                        contentCursor.close();
                    }

                    if (contentUri != null) {
                        // ACTION_ATTACH_DATA is the system "set as" action; the extra "mimeType"
                        // repeats the type for receivers that read it from the extras.
                        intent = new Intent(Intent.ACTION_ATTACH_DATA);
                        intent.setDataAndType(contentUri, "image/*");
                        intent.putExtra("mimeType", "image/*");
                    }

                    if (intent != null) {
                        Intent chooserIntent = Intent.createChooser(intent, getString(R.string.set_as_chooser_title));
                        chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        try {
                            startActivity(chooserIntent);
                        } catch (ActivityNotFoundException e) {
                            if (WallpaperCompat.hasFallback()) {
                                WallpaperCompat.handleFallback(this);
                            } else {
                                try {
                                    String photoPath = getPhotoPath(i);
                                    if (photoPath != "") {
                                        try {
                                            wallpaperPending = true;
                                            InputStream imageStream = getResources().getAssets().open(photoPath);
                                            try { WallpaperManager.getInstance(this).setStream(imageStream); } finally { imageStream.close(); }
                                        } catch (IOException e2) {
                                            wallpaperPending = false;
                                            Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                                        }
                                    }
                                } catch (NullPointerException ex) {
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Proceeds straight to setAsWallpaper only when WRITE_EXTERNAL_STORAGE is already granted;
     * otherwise the wallpaper step runs from onRequestPermissionsResult after the user grants it.
     * When Android says a rationale is due, a dialog comes first: OK requests the permission and
     * Cancel does nothing.
     */
    private void ensureStoragePermission() {
        permissionRequestCode = 2;
        int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                String message = getString(R.string.file_save_permission_request);
                DialogInterface.OnClickListener okListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        switch (i) {
                            case DialogInterface.BUTTON_POSITIVE:
                                ActivityCompat.requestPermissions(Gallery119369_Content.this, new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, permissionRequestCode);
                                break;

                            case DialogInterface.BUTTON_NEGATIVE:
                                break;
                        }
                    }
                };

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(message).setPositiveButton(android.R.string.ok, okListener).setNegativeButton(android.R.string.cancel, okListener).create().show();
            } else {
                // The literal 2 equals permissionRequestCode, so the result reaches the same case
                // 2.
                ActivityCompat.requestPermissions(this, new String[]{ Manifest.permission.WRITE_EXTERNAL_STORAGE }, 2);
            }
        } else {
            setAsWallpaper(viewPager.getCurrentItem());
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        int i = viewPager.getCurrentItem();
        if (i != -1) {
            // The group ids match those added in onCreateContextMenu: 1 for wallpaper and 3 for
            // share; group 2 is consumed without any action.
            switch (item.getGroupId()) {
                case 1: // Set as wallpaper...
                    if (wallpaperEnabled) {
                        ensureStoragePermission();
                    }
                    break;

                case 2:
                    break;

                case 3: {
                    if (shareEnabled) {
                        Intent shareIntent = createShareIntent(i);
                        if (shareIntent != null) {
                            startActivity(shareIntent);
                        }
                    }
                    break;
                }

                default:
                    return super.onContextItemSelected(item);
            }
            return true;
        } else {
            return super.onContextItemSelected(item);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: imageLoader is created before the adapter so that new pages receive
        // it, and the pager is wired before it jumps to the requested index.
        initialize();

        if (savedInstanceState != null) {
            // A saved bundle without the key falls back to true, not to captionsDefault.
            captionsVisible = savedInstanceState.getBoolean("CaptionState", true);
        } else {
            captionsVisible = captionsDefault;
        }

        // Create the image manager
        imageLoader = ImageLoader.create(this);
        // Create the wallpaper change intent receiver
        IntentFilter filter = new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED);
        registerReceiver(wallpaperReceiver, filter);

        pagerAdapter = new PhotoPagerAdapter(getSupportFragmentManager());

        viewPager = findViewById(R.id.pager);
        // Converts 16dp into pixels for the gap between pages; at a density of 2.0 the gap is 32
        // px.
        viewPager.setPageMargin((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics()));
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(this);
        if (useIntentIndex) {
            int selectedIndex = -1;
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                selectedIndex = extras.getInt("index_position", -1);
            }
            if (selectedIndex != -1) {
                // Passing false jumps to the page without a scroll animation.
                viewPager.setCurrentItem(selectedIndex, false);
            }
        }

        LinearLayout adLayout = findViewById(R.id.contentAdLayout);
        AdHelper.addBanner(this, adLayout, AdSize.AdPlacement.CONTENT);
    }

    @Override
    public void onCreateContextMenu(ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo contextMenuInfo) {
        super.onCreateContextMenu(contextMenu, view, contextMenuInfo);
        contextMenu.setHeaderTitle(R.string.photo_context_menu_title);
        // The group id carries the action (1 for wallpaper, 3 for share), and
        // onContextItemSelected dispatches on it.
        if (wallpaperEnabled) {
            contextMenu.add(1, 0, 0, R.string.photo_context_menu_wallpaper);
        }
        if (shareEnabled) {
            contextMenu.add(3, 0, 0, R.string.photo_context_menu_share);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.photo_viewer_options_menu, menu);
        if (menu != null) {
            // The captions item stays only when captionsDefault is true, and the wallpaper item
            // only when wallpaper setting is enabled.
            if (!captionsDefault) {
                menu.removeItem(R.id.captions);
            }
            if (!wallpaperEnabled) {
                menu.removeItem(R.id.set_as_wallpaper);
            }
        }
        if (shareEnabled) {
            // The share item is added in code rather than inflated, and it is always shown as a
            // toolbar action.
            MenuItem shareItem = menu.add(0, R.id.share, 0, R.string.options_menu_share);
            if (shareItem != null) {
                shareItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                shareItem.setIcon(R.drawable.ic_share_black_24dp);
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registerReceiver call in onCreate.
        unregisterReceiver(wallpaperReceiver);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        int i = viewPager.getCurrentItem();
        switch(item.getItemId()) {
            case R.id.set_as_wallpaper: {
                ensureStoragePermission();
                break;
            }
            case R.id.share: {
                startActivity(createShareIntent(i));
                break;
            }

            case R.id.captions: {
                // Toggle the caption visibility setting
                captionsVisible = !captionsVisible;
                // Cause the current fragment to refresh
                int currentIndex = viewPager.getCurrentItem();
                updateFragment(currentIndex, captionsVisible, true);
                // Cause all the other fragments to refresh
                for (int fragmentIndex = 0; fragmentIndex < pagerAdapter.getCount(); ++fragmentIndex) {
                    WeakReference<Fragment> fragmentRef = pagerAdapter.fragmentRefs.get(fragmentIndex);
                    PhotoViewerFragment fragment = (PhotoViewerFragment)(fragmentRef != null ? fragmentRef.get() : null);
                    if (fragmentIndex != currentIndex && fragment != null) {
                        fragment.setCaptionVisible(captionsVisible, false);
                    }
                }
                break;
            }

            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch(requestCode) {
            case 2: {
                // An empty grantResults array, as when the request is interrupted, is treated as a
                // denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    setAsWallpaper(viewPager.getCurrentItem());
                }
                break;
            }

            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Reads the same key as onCreate, with the same fallback of true.
            captionsVisible = savedInstanceState.getBoolean("CaptionState", true);
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            // Saved so that onCreate and onRestoreInstanceState can bring back the caption toggle
            // after recreation.
            outState.putBoolean("CaptionState", captionsVisible);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
