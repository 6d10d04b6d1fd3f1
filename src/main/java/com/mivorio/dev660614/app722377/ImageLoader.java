/*
 * Loads bitmaps from the app's assets off the main thread. load returns a cached drawable
 * immediately, or it queues a request and returns null; a worker thread later decodes the asset,
 * caches it and posts the result to the callback through the handler. The request list and the
 * loaderThread field are shared with the worker, guarded by the ImageLoader monitor, and the
 * worker thread is recreated after each time the queue runs empty.
 */
package com.mivorio.dev660614.app722377;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

public class ImageLoader {

    private final static String TAG = ImageLoader.class.getName();

    private final ArrayList<ImageRequest> requests;
    /**
     * The no-argument Handler binds to the Looper of the thread that calls create, so callbacks
     * run there and that thread must have a Looper.
     */
    private final Handler handler = new Handler();
    private final LoaderTask loaderTask = new LoaderTask();
    /**
     * Once the context is collected, the worker drops queued requests without calling their
     * callbacks.
     */
    private WeakReference<Context> contextRef = null;
    private Thread loaderThread = new Thread(loaderTask);
    final ImageCache cache;

    private ImageLoader(ImageCache cache, Context context) {
        this.cache = cache;
        this.requests = new ArrayList<>();
        this.contextRef = new WeakReference<>(context);
    }

    public static ImageLoader create(Context context) {
        final ImageCache cache = new MemoryImageCache();
        return new ImageLoader(cache, context);
    }

    /**
     * Synchronized on the same monitor the worker uses to check for an empty queue, so a new
     * request cannot slip in after that check. A cache entry whose bitmap has been reclaimed falls
     * through and is loaded again; duplicate URLs are queued as separate requests.
     */
    public synchronized final BitmapDrawable load(final String url, ImageCallback callback) {
        if(cache.contains(url)) {
            final Bitmap bitmap = cache.get(url);
            if(bitmap != null)
                return new BitmapDrawable(bitmap);
        }
        ImageRequest request = new ImageRequest(url, callback);
        requests.add(request);
        // NEW covers the first call and the fresh thread the worker leaves behind on exit.
        // TERMINATED covers a worker that ended any other way. A running worker picks the request
        // up itself.
        if(loaderThread.getState() == Thread.State.NEW)
            loaderThread.start();
        else if(loaderThread.getState() == Thread.State.TERMINATED) {
            loaderThread = new Thread(loaderTask);
            loaderThread.start();
        }
        return null;
    }

    final class LoaderTask implements Runnable {
        @Override
        public final void run() {
            // Locking the shared task prevents a newly started thread from draining the queue
            // while the previous thread is still leaving run.
            synchronized(this) {
                // Drains the queue in FIFO order; the thread ends when it is empty, leaving a new
                // thread that the next load() starts.
                while(true) {
                    final ImageRequest request;
                    synchronized(ImageLoader.this) {
                        if(ImageLoader.this.requests.size() == 0) {
                            loaderThread = new Thread(loaderTask);
                            break;
                        }
                        request = ImageLoader.this.requests.remove(0);
                    }
                    if(request == null)
                        break;
                    // contains is checked before get because MemoryImageCache.get throws for a
                    // missing key.
                    if(ImageLoader.this.cache.contains(request.url) && ImageLoader.this.cache.get(request.url) != null) {
                        // Already cached; deliver the result on the handler.
                        handler.post(new Runnable() {
                            @Override
                            public final void run() {
                                if(request.callback != null) {
                                    // The bitmap is read again here because the soft reference may
                                    // have been cleared since the worker checked it.
                                    final Bitmap bitmap = ImageLoader.this.cache.get(request.url);
                                    if (bitmap != null)
                                        request.callback.onImageLoaded(new BitmapDrawable(bitmap));
                                }
                            }
                        });
                        continue;
                    }
                    Context context = null;
                    if(ImageLoader.this.contextRef != null)
                        context = ImageLoader.this.contextRef.get();
                    if(context != null) {
                        try {
                            // The url is opened as a path inside the app's assets.
                            final InputStream stream = context.getResources().getAssets().open(request.url);
                            try {
                                // A null decode result is neither cached nor reported, and an
                                // IOException from opening or decoding also drops the request
                                // without a callback.
                                final Bitmap bitmap = SampledBitmapDecoder.decodeSampled(stream);
                                if(bitmap != null) {
                                    cache.put(request.url, bitmap);
                                    final BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
                                    handler.post(new Runnable() {
                                        @Override
                                        public final void run() {
                                            if(request.callback != null)
                                                request.callback.onImageLoaded(drawable);
                                        }
                                    });
                                }
                            }
                            finally { stream.close(); }
                        }
                        catch (IOException ignored) { }
                    }
                }
            }
        }
    }

    protected interface ImageCache {
        Bitmap get(String url);

        void put(String url, Bitmap bitmap);

        /**
         * Returns true if the cache contains an entry for the given key.
         */
        boolean contains(String key);
    }

    protected static final class MemoryImageCache implements ImageCache {
        private final HashMap<String, SoftReference<Bitmap>> map = new HashMap<>();

        public MemoryImageCache() { }

        @Override
        public synchronized final Bitmap get(String url) {
            // Throws NullPointerException when the key is absent and returns null when the bitmap
            // has been reclaimed, so callers check contains first and then check for null.
            return this.map.get(url).get();
        }

        @Override
        public synchronized final void put(String url, Bitmap bitmap) {
            // Soft references let the garbage collector reclaim bitmaps under memory pressure; the
            // key stays in the map, so contains still returns true afterwards.
            this.map.put(url, new SoftReference<>(bitmap));
        }

        @Override
        public synchronized final boolean contains(String key) {
            return this.map.containsKey(key);
        }
    }

    public interface ImageCallback {
        void onImageLoaded(BitmapDrawable bitmapDrawable);
    }

    final class ImageRequest {
        final String url;
        final ImageCallback callback;

        public ImageRequest(String url, ImageCallback callback) {
            this.url = url;
            this.callback = callback;
        }
    }
}
