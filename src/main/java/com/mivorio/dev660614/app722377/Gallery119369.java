/*
 * Shows a grid of photo thumbnails read from assets and opens a detail screen when one is tapped.
 * A long press offers a context menu to set the photo as wallpaper or to share it. Photos are
 * named by their position in string-array resources, and getAssetPath maps a position to an asset
 * path. Setting a wallpaper needs WRITE_EXTERNAL_STORAGE, so the menu handler saves the position
 * in selectedPosition and then either calls applyWallpaper at once or asks for the permission,
 * with onRequestPermissionsResult resuming it under request code 2. A receiver registered in
 * onCreate shows a success toast while wallpaperPending is set.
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
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ContextMenu;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Gallery119369 extends MivorioActivity {
	/**
	 * Built in onCreate once the RecyclerView is found.
	 */
	PhotoAdapter adapter;

	protected RecyclerView.LayoutManager layoutManager;

	protected RecyclerView recyclerView;

	private final BroadcastReceiver wallpaperReceiver = new WallpaperChangeReceiver();

	/**
	 * Request code for the permission dialog; the menu handler sets it to 2, which matches the
	 * case handled in onRequestPermissionsResult.
	 */
	int pendingRequestCode;

	/**
	 * Holds the photo position across the asynchronous permission request, so applyWallpaper can
	 * use it after the permission is granted.
	 */
	private int selectedPosition;

	/**
	 * -1 means the index has not been looked up yet; onCreate fills it from ActivityNavigation.
	 */
	int activityIndex = -1;

	/**
	 * Both values are derived from the display size in onCreate; each view holder reads
	 * thumbnailSize to size a square thumbnail.
	 */
	private int columns = 0;
	private int thumbnailSize = 0;


	/**
	 * 1 selects a grid with spacing decoration, and 0 or any other value selects a plain list.
	 */
	private int layoutType = 1;

	private static ActivityHelper activityHelper = new ActivityHelper();

	private Uri saveImageToPictures(final int position, final boolean forWriting) {
		// Determine URI of the image
		File imageFile = null;
		final String path = getAssetPath(position);
		if (path == "")
			return null;
		final Uri uri = Uri.parse(path);

		if (uri != null) {
			String name = uri.getLastPathSegment();
			// The extension includes the dot: beach.jpg gives .jpg.
			String ext = name.substring(name.lastIndexOf("."));
			if (forWriting) {
				if ((name != null) && !"".equals(name)) { // filename is available
					ext = name.substring(name.lastIndexOf("."));
					name = "wallpaper";
				}
				else {
					name = "wallpaper";
					ext = ".jpg";
				}
			}
			else if ((name == null) || "".equals(name)) {
				name = "image";
				ext = ".jpg";
			}
			File directory;
			// API 8 and above use the public Pictures directory, and older versions build the same
			// folder by hand under external storage; both add the same subfolder.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO)
				directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), File.separator + "Cute Pineapple wallpapers");
			else
				directory = new File(Environment.getExternalStorageDirectory() + File.separator + "Pictures" + File.separator + "Cute Pineapple wallpapers");

			// Creates the folder and any missing parents before a free file name is chosen inside
			// it.
			if (!directory.exists())
				directory.mkdirs();
			String originalPath = directory.getAbsolutePath();
			if (originalPath != null)
				originalPath = uniqueFilePath(originalPath, name, ext);
			Uri fileUri = null;
			if (originalPath != null) {
				fileUri = Uri.parse(originalPath);
				if (fileUri != null) {
					final String filename = fileUri.getPath();
					imageFile = new File(filename);
				}
			}
			if (imageFile != null) {
				// Copy file to sd card
				try {
					// Reads the asset through a file descriptor and writes it to the chosen file.
					copyAssetToFile( getResources().getAssets().openFd(path), imageFile);
					// Make file visible to media scanner
					sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, fileUri));
					return fileUri;
				}
				catch (final IOException e) {
					e.printStackTrace();
					return null;
				}
			}
			// Only reached when no target file could be built, and fileUri is then still null.
			return fileUri;
		}
		return null;
	}
	
	/**
	 * Maps a position to an asset path by prefixing the gallery folder to the entry in
	 * R.array.Gallery119369_photo_files; an empty entry yields "", which callers treat as no
	 * image. Positions come from the adapter, which lists R.array.Gallery119369_photo_index_files,
	 * so the same index is used on this second array.
	 */
	private String getAssetPath(final int position) {
		final String[] mediaFiles = getResources().getStringArray(R.array.Gallery119369_photo_files);
		
		return ((!"".equals(mediaFiles[position])) ? "Gallery119369/gallery_722377_660614_119369/" + mediaFiles[position] : "");
	}
	
	private static String uniqueFilePath(final String dirname, final String fname, final String ext) {
		String path = fname + ext;
		File f = new File(dirname, path);
		int n = 0;
		while (f.exists()) {
			n++;
			path = fname + n + ext;
			f = new File(dirname, path);
		}
		return "file://" + dirname + File.separator + path;
	}

	/**
	 * Copies in chunks of 8192 bytes and rethrows any IOException after logging it; the finally
	 * block closes both streams whether the copy succeeds or fails.
	 */
	private static void copyAssetToFile(final AssetFileDescriptor assetDescriptor, final File file) throws IOException {
		InputStream inputStream = null;
		OutputStream outputStream = null;
		try {
            final byte[] buffer = new byte[8192];
			inputStream = new BufferedInputStream(assetDescriptor.createInputStream());
			outputStream = new BufferedOutputStream(new FileOutputStream(file));

			int count;
			while ((count = inputStream.read(buffer)) != -1) {
				outputStream.write(buffer, 0, count);
			}
		} catch (final IOException e) {
			e.printStackTrace();
			throw e;
		} finally {
			try {
				if (inputStream != null)
					inputStream.close();
				if (outputStream != null)
					outputStream.close();
			} catch (final IOException e) {
				e.printStackTrace();
				throw e;
			}
		}
	}
/**
 * False when DeviceCapabilities.isRestricted() is true; it gates the wallpaper menu item and each
 * step of applyWallpaper.
 */
private boolean canSetWallpaper = !DeviceCapabilities.isRestricted();
private boolean canShare = true;
/**
 * Raised just before a direct WallpaperManager.setStream call. It is cleared on an IOException, or
 * by WallpaperChangeReceiver after it shows the success toast.
 */
private boolean wallpaperPending = false;
/**
 * Sets the photo at position as wallpaper. Where the platform allows it, the photo is exposed
 * through MediaStore and handed to a "set as" chooser, and the asset stream is passed straight to
 * WallpaperManager when no chooser app exists. On other platforms only the direct stream is used.
 */
private void applyWallpaper(final int position) {
    boolean addToMediaStore = false; 
    if (canSetWallpaper == false)
    	return;

	    // API 9 and above, or a device where WallpaperCompat reports stream support, takes the
	    // MediaStore route; any other device drops to the direct setStream branch below.
	    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD || WallpaperCompat.isSetStreamSupported()) {
	    	addToMediaStore = true;
	    }
	    
		if (addToMediaStore && canSetWallpaper) {
			final String mediaFilePath = getAssetPath(position);
			if (mediaFilePath == "") {return;}
			// Copy the image to the pictures folder, then look it up in the media store and add it there if it is missing.
			Uri contentURI = null;
			// canSetWallpaper is true here, so forWriting is true and the copy is named
			// "wallpaper".
			final Uri filePath = saveImageToPictures(position, canSetWallpaper); // Make file available to the media scanner
			if (filePath == null) {
				Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
				return;
			}
			final File file = new File(filePath.getPath());
			final String absolutePath = file.getAbsolutePath();
			final String projection = MediaStore.Images.Media._ID;
			final String selection = MediaStore.Images.Media.DATA + "=? ";
			final String[] selectionArgs = {absolutePath};
			// Looks up the copy's MediaStore row by matching its absolute path in the DATA column.
			final Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{projection}, selection, selectionArgs, null);
			if ((cursor != null) && cursor.moveToFirst()) {
				final int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media._ID));
				final Uri baseUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
				contentURI = Uri.withAppendedPath(baseUri, String.valueOf(id));
			} else if (file.exists()) {
				final ContentValues values = new ContentValues();
				values.put(MediaStore.Images.Media.DATA, absolutePath);
				contentURI = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
			}
			if (cursor != null)
				cursor.close();
			if ((contentURI != null) && canSetWallpaper) {
				// ACTION_ATTACH_DATA with an image content Uri lets the user pick an app to set it
				// as wallpaper; the extra repeats the MIME type.
				final Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
				intent.setDataAndType(contentURI, "image/*");
				intent.putExtra("mimeType", "image/*");
				Intent chooserIntent = Intent.createChooser(intent, getString(R.string.set_as_chooser_title));
				// The chooser is started in a new task.
				chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	
				try {
					startActivity(chooserIntent);
				}
				catch (final ActivityNotFoundException e) {
					// Couldn't find a wallpaper setter.
					if (WallpaperCompat.hasWallpaperSetter()) {
						WallpaperCompat.openWallpaperSetter(this); 
					}
					else { // Failed to find a wallpaper setter
						// When no setter exists either, the asset stream is given straight to
						// WallpaperManager; wallpaperPending is raised first so the receiver can
						// confirm success.
						try {
							// Open asset file and set wallpaper
							if (mediaFilePath != "") {
								try {
									wallpaperPending = true;
									final InputStream is = getResources().getAssets().open(mediaFilePath);
									try { WallpaperManager.getInstance(this).setStream(is); } finally { is.close(); }
								}
								catch (final IOException ioe) {
									wallpaperPending = false;
									Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
								}
							}
						}
						catch (final NullPointerException ne) {
						}
					}
				}
			}
		}
		else {
			// Set the wallpaper directly from the asset file
			final String mediaFilePath = getAssetPath(position);
			// Devices that take this branch set the wallpaper without copying the file or asking
			// MediaStore.
			if (mediaFilePath != "") {
				try {
					wallpaperPending = true;
					final InputStream is = getResources().getAssets().open(mediaFilePath);
					try { WallpaperManager.getInstance(this).setStream(is); } finally { is.close(); }
				}
				catch (final IOException ioe) {
					wallpaperPending = false;
					Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
				}
			}
		}
}


	@Override
	protected final boolean shouldHideAds() {
		return false;
	}

	@Override 
	public final String[] getActivityClasses() {
		// The list of activity classes comes from the activity_000_classes resource.
		return getResources().getStringArray(R.array.activity_000_classes);
	}
	
	@Override
	protected final String getPageTitle() {
		return "Photo Index";
	}
	
	@Override
	protected final String getActivityTitle() {
		return getString(R.string.Gallery119369_activity_title);
	}

	private int lastOffset = -1;

	@Override
	protected final boolean showAds() {
		// Whether ads show is decided by ActivityHelper under the key "none".
		return activityHelper.isEnabled(this, "none");
	}

	@Override
	protected final void setMainLayout() {
		setContentView(R.layout.photo_index_main);
	}
	
	@Override 
	public void onBackPressed() {
		super.onBackPressed();
	}
	
	@Override
	public boolean onContextItemSelected(final MenuItem item) {
		boolean result;
		final int id = item.getItemId();
		if (id != -1) {	//	 If item selected in context menu is not the description/header then process it
			final int groupId = item.getGroupId();
			switch (groupId) {
				case 1 : {
					// Wallpaper
					if (canSetWallpaper) {
						pendingRequestCode = 2;
						selectedPosition = id;
						// If the permission is already granted the wallpaper is applied at once;
						// otherwise a rationale dialog or a direct permission request follows, and
						// the work resumes in onRequestPermissionsResult.
						final boolean wallpaperPermissionGranted = (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
						if (wallpaperPermissionGranted)
							applyWallpaper(selectedPosition);
						else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
								// Show an explanation to the user *asynchronously* -- don't block this thread waiting for the user's response! After the user sees the	explanation, request the permission again.
								final String msg = getString(R.string.file_save_permission_request);
									final DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
							        	@Override public void onClick(final DialogInterface dialog, final int button) {
	                                            switch (button) {
	                                            case DialogInterface.BUTTON_POSITIVE:  // ok
	                                                // pendingRequestCode was set to 2 above, so this
	                                                // result also reaches the case-2 branch.
	                                                ActivityCompat.requestPermissions(Gallery119369.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, pendingRequestCode);
	                                                break;
	                                            default: // cancel
	                                        		break;
	                                            }
							        	}
							        };
								new AlertDialog.Builder(this)
							    .setMessage(msg)
							    .setPositiveButton(android.R.string.ok, clickListener)
							    .setNegativeButton(android.R.string.cancel, clickListener)
							    .create()
							    .show();
								// After this point nothing is shown as we are awaiting an asynchronous response from the permissions request dialog. When that closes if the permission has been granted it will set the wallpaper.
	
						} else {
							// No explanation needed, we can request the permission.
							ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
							// After this point nothing is shown as we are awaiting an asynchronous response from the permissions request dialog. When that closes if the permission has been granted it will set the wallpaper.
						}
					}
					break;
				}
				// This menu adds no item in group 2, so the case consumes the event and does
				// nothing.
				case 2 :
					break;
				case 3 : {
					// Share
	
					if (canShare) {
							Intent chooserIntent = null;
							if (canShare) {
								final Intent intent = new Intent(Intent.ACTION_SEND);
								intent.setType("image/jpeg");
								final String mediaFilePath = getAssetPath(id);
								if (mediaFilePath != "") {
									intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("content://com.mivorio.dev660614.app722377.provider.FileAssetProvider/" + mediaFilePath));
	
									chooserIntent = Intent.createChooser(intent, getString(R.string.share_using));
								}
	
							}
	
							if (chooserIntent != null) {
								startActivity(chooserIntent);
							}
					}
					break;
				}
				default: {
					result = super.onContextItemSelected(item);
					return result;
				}
			}
		}
		else {
			result = super.onContextItemSelected(item);
			return result;
		}
		result = true;
	return result;
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final IntentFilter wallpaperIntentFilter = new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED);
		// Registered here and unregistered in onDestroy, so the receiver lives for the whole
		// activity.
		registerReceiver(wallpaperReceiver, wallpaperIntentFilter);
		if (activityIndex == -1) {
			activityIndex = ActivityNavigation.indexOfActivity(this);
		}

		initContentView();

        recyclerView = findViewById(R.id.recycler);

		if (recyclerView != null) {
			final Display display = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();

			// On a 1080×1920 display: min(360, 640) = 360, columns = 3, 3 < 3.0 is false, so the
			// size stays 360. On a 1000×1600 display: size 333, columns = 3, and 3 < 3.003 adds a
			// fourth column, so thumbnailSize becomes 1000/4 = 250 and the grid fills the width
			// exactly.
			thumbnailSize = Math.min( display.getWidth()/3, display.getHeight()/3);
			columns = (display.getWidth()) / thumbnailSize;
			if (columns < ((double) display.getWidth())/((double)thumbnailSize))
				columns++;
			thumbnailSize = (display.getWidth()) / columns;
		    recyclerView.setHasFixedSize(true);
		    switch (layoutType) {
			    // default falls through to the linear case, so an unknown layoutType gives a list.
			    default:
	        case 0: // linear layout
	        	layoutManager = new LinearLayoutManager(this);
	        	break;
	        	case 1: // grid layout
	        		layoutManager = new GridLayoutManager(this, columns);
	        		break;
			}
		    recyclerView.setLayoutManager(layoutManager);
		    adapter = new PhotoAdapter(this);
		    // Only the grid gets the spacing decoration.
		    switch (layoutType) {
	        case 0:
	        // Do nothing
	        break;
	        case 1:
	        recyclerView.addItemDecoration(new SpacingDecoration(this));
	        break;
			}
		    recyclerView.setAdapter(adapter);
	
		}
        final LinearLayout adLayout = findViewById(R.id.contentAdLayout);
	    // Attaches a banner ad to the content ad layout.
	    AdHelper.attachBanner(this, adLayout);
	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	    unregisterReceiver(wallpaperReceiver);
	}
	
	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
    public void onRequestPermissionsResult(final int requestCode, final String permissions[], final int[] grantResults) {
        switch (requestCode) {
            case 2: {
	        	// WRITE_EXTERNAL_STORAGE permission checks
	            // If request is cancelled, the result arrays are empty.
	            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
		            	applyWallpaper(selectedPosition);
	            }
	            break;
	        }
            default: {
	    		super.onRequestPermissionsResult(requestCode, permissions, grantResults); // This passes to permissions results to fragments that are running
	        }
            
        }
    }
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * Lists the thumbnails named in R.array.Gallery119369_photo_index_files, one item per entry.
	 * Its fields are initialised through the enclosing activity's resources.
	 */
	public final class PhotoAdapter extends RecyclerView.Adapter {
        private ImageLoader imageLoader = null;

        private Context mContext;
        private final LayoutInflater mInflater;
        int photoFilesArrayId = R.array.Gallery119369_photo_index_files;
        Resources r = getResources();
        String[] photoFiles = r.getStringArray(photoFilesArrayId);

		public PhotoAdapter(final Context context) {
            mContext = context;
            mInflater = LayoutInflater.from(mContext);
            imageLoader = ImageLoader.create(context);
        }

        @Override
        public final int getItemCount() {
            return photoFiles.length;
        }



	    public final class PhotoViewHolder extends RecyclerView.ViewHolder
	            implements View.OnClickListener, View.OnCreateContextMenuListener {

            ImageView thumbnail = null;

			/**
			 * The context menu listener is attached only when at least one action is enabled, and
			 * the thumbnail is made a square of thumbnailSize.
			 */
			public PhotoViewHolder(final View itemView) {
				super(itemView);
				itemView.setOnClickListener(this);

	    	    if ((canSetWallpaper || canShare)) {
	    	        itemView.setOnCreateContextMenuListener(this);
	    	    }

	    	    thumbnail = itemView.findViewById(R.id.thumbnail);
	    	    if (thumbnail != null) {
			        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(thumbnailSize, thumbnailSize);
			        thumbnail.setLayoutParams(params);
			    }

			}

			/**
			 * Opens Gallery119369_Content, loaded by class name, with the tapped position in
			 * "index_position" and CLEAR_TOP set; if the class cannot be found, the tap does
			 * nothing.
			 */
			@Override public final void onClick(final View v) {
			    final int position = getAdapterPosition();
			    try {
	                final Class<?> cls = Class.forName("com.mivorio.dev660614.app722377.Gallery119369_Content");
		            final Intent intent = new Intent(Gallery119369.this, cls);
			        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			        intent.putExtra("index_position", position);
	                Navigator.navigate(Gallery119369.this, intent);
	
	            } catch (final ClassNotFoundException ex) {
	            }

			}

			 @Override
		    public final void onCreateContextMenu(final ContextMenu menu, final View v, final ContextMenu.ContextMenuInfo menuInfo) {
				// The position becomes each menu item's id, and onContextItemSelected reads it
				// back as the photo index; the group ids 1 and 3 pick the action.
				final int position = getAdapterPosition();
				menu.setHeaderTitle(R.string.photo_context_menu_title);
	
				if (canSetWallpaper) {
					menu.add(1, position, 0, R.string.photo_context_menu_wallpaper); // GroupId 1 (wallpaper)
				}
				if (canShare) {
					menu.add(3, position, 0, R.string.photo_context_menu_share); // GroupId 3 (share)
				}
			}
		}

		@Override
		public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
	        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.index_grid_entry, parent, false);
	        return new PhotoViewHolder(view);
		}

		// Replace the contents of a view (invoked by the layout manager)
		@Override public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
			final PhotoViewHolder vh = (PhotoViewHolder) holder;
			if (vh != null) {
				if (vh.thumbnail != null) {
					// Uses the same asset folder prefix as getAssetPath.
					final String resourcePath = "Gallery119369/gallery_722377_660614_119369/" + photoFiles[position];
					ImageViewTarget asyncLoadListener = new ImageViewTarget(vh.thumbnail, resourcePath);
					vh.thumbnail.setTag(resourcePath);
		
					// A non-null result is shown at once and the tag cleared. Otherwise the view
					// keeps the path in its tag and the image is left to asyncLoadListener.
					final BitmapDrawable bmp = imageLoader.load(resourcePath, asyncLoadListener);
	
					if (bmp != null) {
						vh.thumbnail.setImageDrawable(bmp);
						vh.thumbnail.setTag(null);
					}
				}
			}
		}

	}
	
	/**
	 * Shows a success toast only while wallpaperPending is set, so wallpapers set through the
	 * chooser or changed elsewhere get no toast.
	 */
	private final class WallpaperChangeReceiver extends BroadcastReceiver {
		@Override
		public final void onReceive(final Context context, final Intent intent) {
			if (wallpaperPending) {
				Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
				wallpaperPending = false;
			}
		}
	}

}
