/*
 * Serves the app's bundled assets to other apps through content URIs, taking the URI path without
 * its leading slash as the asset path. openAssetFile and openTypedAssetFile both return an
 * AssetManager file descriptor for that path. query opens the same asset only to learn its length,
 * and answers with a one-row cursor of name, size, MIME type and data. The AssetManager is fetched
 * once in onCreate and shared by all three. Write operations change nothing.
 */
package com.mivorio.dev660614.app722377;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.FileNotFoundException;
import java.io.IOException;

public class FileAssetProvider extends ContentProvider {
    /**
     * Set in onCreate and used by every open and query; asset paths are relative to the assets
     * root.
     */
    private AssetManager assets;
    @Override public int delete(final Uri uri, final String selection, final String[] selectionArgs) { return 0; }
    /**
     * Every URI reports JPEG, whatever asset it names.
     */
    @Override public String getType(final Uri uri) { return "image/jpeg"; }
    @Override public Uri insert(final Uri uri, final ContentValues values) {return null; }
    @Override public boolean onCreate() {assets = getContext().getAssets(); return true; }
    @Override public ParcelFileDescriptor openFile(final Uri uri, final String mode) { return null; }
	private static String getErrorMessage(final Uri uri) {
        // Formats the unable_to_open_file string with the URI.
        return MivorioApplication.getInstance().getString(R.string.unable_to_open_file, uri);
    }
    @Override
    public AssetFileDescriptor openAssetFile(final Uri uri, final String mode) throws FileNotFoundException {final String localPath = uri.getPath().substring(1);
        if (localPath == null)
            throw new FileNotFoundException(getErrorMessage(uri));
        // Any IOException is swallowed so that every failure reaches the caller as the same
        // FileNotFoundException below.
        try {return assets.openFd(localPath);} catch (final IOException x) {}
        throw new FileNotFoundException(getErrorMessage(uri));
    }
    @Override
	public AssetFileDescriptor openTypedAssetFile(final Uri uri, final String mimeTypeFilter, final Bundle opts) throws FileNotFoundException {final String localPath = uri.getPath().substring(1);
        if (localPath == null)
           throw new FileNotFoundException(getErrorMessage(uri));
        try {return assets.openFd(localPath);} catch (final IOException x) {}
        throw new FileNotFoundException(getErrorMessage(uri));
    }
    @Override
	public Cursor query(final Uri uri, final String[] projection, final String selection, final String[] selectionArgs, final String sortOrder) {long fileSize = 0;
        final String localPath = uri.getPath().substring(1);
        if (localPath != null) {
            try {
                final AssetFileDescriptor descriptor = assets.openFd(localPath);
                if (descriptor != null) {
	                fileSize = descriptor.getLength();
	                // Only the length is needed, so the descriptor is closed at once.
	                descriptor.close();
                }
            } catch (final IOException x) {}
        }
        // A 24000-byte asset gives four columns (name, size, MIME type, data), while an unreadable
        // asset gives three, with SIZE left out.
        final String[] columnNames = (fileSize == 0) ? new String[] {OpenableColumns.DISPLAY_NAME, MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.DATA} : new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE, MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.DATA};
        final MatrixCursor matrixCursor = new MatrixCursor(columnNames);
        if (fileSize == 0) {
            // The DATA column holds the last path segment, such as a.jpg, not a filesystem path.
            matrixCursor.addRow(new Object[] {uri.getLastPathSegment(), "image/jpeg", uri.getLastPathSegment()});
        }
    	else
        	matrixCursor.addRow(new Object[] {uri.getLastPathSegment(), fileSize, "image/jpeg", uri.getLastPathSegment()});
        return matrixCursor;
    }
    @Override public int update(final Uri uri, final ContentValues values, final String selection, final String[] selectionArgs) { return 0; }
}
