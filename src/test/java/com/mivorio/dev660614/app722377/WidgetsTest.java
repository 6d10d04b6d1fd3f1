/*
 * Robolectric tests, with native graphics so drawing produces real pixels, cover the app's view
 * and Glide helpers. These include the colour-filter image target, Glide options, a tinted image
 * view and the texture-size probe. They also cover menu icon tinting, the placeholder shading, the
 * animation helpers, the caption panel, and the sampled decoder together with the image loader.
 * Several helpers keep static fields, such as SampledBitmapDecoder's size cap, so the tests that
 * set them put them back to zero afterwards.
 */
package com.mivorio.dev660614.app722377;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.PixelFormat;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RecordingCanvas;
import android.graphics.RenderNode;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;

import java.io.InputStream;
import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WidgetsTest {
    /**
     * JUnit makes a new test instance for each test, so each test gets a fresh activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** An animatable drawable as Glide would hand one to a target. */
    static final class Animated extends GlideDrawable {
        final int width, height;
        /**
         * These fields record what the target calls, so the test can check the loop count, running
         * state and filter it was given.
         */
        int loopCount;
        boolean running;
        ColorFilter filter;

        Animated(int width, int height) { this.width = width; this.height = height; }
        /**
         * This reports not animated, yet the target still sets its loop count and starts it, as
         * the first test checks.
         */
        @Override public boolean isAnimated() { return false; }
        @Override public void setLoopCount(int loopCount) { this.loopCount = loopCount; }
        @Override public void start() { running = true; }
        @Override public void stop() { running = false; }
        @Override public boolean isRunning() { return running; }
        @Override public int getIntrinsicWidth() { return width; }
        @Override public int getIntrinsicHeight() { return height; }
        @Override public void draw(Canvas canvas) { }
        @Override public void setAlpha(int alpha) { }
        @Override public void setColorFilter(ColorFilter colorFilter) { filter = colorFilter; }
        @Override public int getOpacity() { return PixelFormat.OPAQUE; }
    }

    /**
     * Renders the drawable into a fresh ARGB_8888 bitmap of the given size and reads one pixel
     * back.
     */
    private static int pixel(Drawable drawable, int width, int height, int x, int y) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(bitmap));
        return bitmap.getPixel(x, y);
    }

    @Test
    public void colorFilterTargetFiltersSquaresStartsStopsAndRefilters() {
        ImageView view = new ImageView(activity);
        // A nearly square view, 100 wide and 102 high.
        view.layout(0, 0, 100, 102);
        ColorFilterImageViewTarget target = new ColorFilterImageViewTarget(view, new ColorMatrix());
        Animated drawable = new Animated(50, 51);
        target.onResourceReady(drawable, null);
        // The 50x51 resource is shown as a 100x100 drawable in this view, so the target wraps it
        // square at the view's width.
        assertEquals(100, view.getDrawable().getIntrinsicWidth());
        assertEquals(100, view.getDrawable().getIntrinsicHeight());
        assertNotNull(drawable.filter);
        // The target sets a loop count of -1 and starts the drawable, which is already running
        // right after onResourceReady.
        assertEquals(-1, drawable.loopCount);
        assertTrue(drawable.running);
        // onStop and onStart stop and restart the same drawable.
        target.onStop();
        assertFalse(drawable.running);
        target.onStart();
        assertTrue(drawable.running);
        ColorFilter first = drawable.filter;
        target.setColorMatrix(new ColorMatrix());
        // A new matrix installs a new filter object on the drawable already shown.
        assertNotSame(first, drawable.filter);

        // In a 100x200 view the same 50x51 resource is set unchanged, so the squaring depends on
        // the view's shape.
        view.layout(0, 0, 100, 200);
        Animated tall = new Animated(50, 51);
        target.onResourceReady(tall, null);
        assertSame(tall, view.getDrawable());
    }

    @Test
    public void glideConfigurationPrefersArgb8888() throws Exception {
        GlideBuilder builder = new GlideBuilder(activity);
        new GlideConfiguration().applyOptions(activity, builder);
        // GlideBuilder offers no getter for the decode format, so the private field is read by
        // name, and the test depends on that field name.
        Field decodeFormat = GlideBuilder.class.getDeclaredField("decodeFormat");
        decodeFormat.setAccessible(true);
        assertEquals(DecodeFormat.PREFER_ARGB_8888, decodeFormat.get(builder));
    }

    @Test
    public void tintableImageViewTintsFromItsStateList() {
        // tintColor points at a colour state list, so the filter colour follows the view's
        // drawable state.
        TintableImageView view = new TintableImageView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.tintColor, "@android:color/primary_text_light").build());
        int enabled = ((PorterDuffColorFilter) view.getColorFilter()).getColor();
        view.setEnabled(false);
        int disabled = ((PorterDuffColorFilter) view.getColorFilter()).getColor();
        assertNotEquals(enabled, disabled);
        // When disabled, the tint matches the colour the list gives for an empty state set.
        assertEquals(activity.getColorStateList(android.R.color.primary_text_light).getColorForState(new int[0], 0), disabled);
    }

    @Test
    public void maxTextureLayoutReadsLimitsFromHardwareCanvasOnly() {
        MaxTextureSizeLinearLayout layout = new MaxTextureSizeLinearLayout(activity, null);
        // The cap is static and shared with the decoder, so it is zeroed for the software-canvas
        // check to start from a known value.
        SampledBitmapDecoder.maxWidth = 0;
        // A bitmap-backed canvas is not hardware accelerated, so the limits are left unread.
        layout.onDraw(new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)));
        assertEquals(0, SampledBitmapDecoder.maxWidth);
        // The layout is still flagged as not drawing after the software pass.
        assertTrue(layout.willNotDraw());

        // A RenderNode recording canvas is hardware accelerated and reports real maximum bitmap
        // sizes, which onDraw copies into the decoder's cap.
        RecordingCanvas canvas = new RenderNode("test").beginRecording();
        layout.onDraw(canvas);
        assertEquals(canvas.getMaximumBitmapWidth(), SampledBitmapDecoder.maxWidth);
        assertEquals(canvas.getMaximumBitmapHeight(), SampledBitmapDecoder.maxHeight);
        assertTrue(SampledBitmapDecoder.maxWidth > 0);
        // Reset so that later tests decode without a cap.
        SampledBitmapDecoder.maxWidth = SampledBitmapDecoder.maxHeight = 0;
    }

    @Test
    public void menuIconTinterAndPlaceholderDraw() {
        RoboMenuItem item = new RoboMenuItem();
        item.setIcon(new ColorDrawable(Color.WHITE));
        MenuIconTinter.tintIcon(item, Color.RED);
        // A white icon tinted red draws pure red at its one pixel.
        assertEquals(Color.RED, pixel(item.getIcon(), 1, 1, 0, 0));
        // A null item and an item without an icon are both accepted without throwing.
        MenuIconTinter.tintIcon(null, Color.RED);
        MenuIconTinter.tintIcon(new RoboMenuItem(), Color.RED);

        Drawable placeholder = PlaceholderDrawables.placeholderDrawable();
        // Repeated calls return the same drawable instance.
        assertSame(placeholder, PlaceholderDrawables.placeholderDrawable());
        assertEquals(0, Color.alpha(pixel(placeholder, 10, 100, 5, 0)));
        // OR-ing in full alpha compares only the RGB values, so the bottom row is black whatever
        // its alpha. The next two asserts show alpha near opaque at the bottom and under 50 just
        // past the middle, while the top row is clear.
        assertEquals(Color.BLACK, pixel(placeholder, 10, 100, 5, 99) | 0xff000000);
        assertTrue(Color.alpha(pixel(placeholder, 10, 100, 5, 99)) > 200);
        assertTrue(Color.alpha(pixel(placeholder, 10, 100, 5, 55)) < 50);
    }

    @Test
    public void animationsStartOnShownViewsAndHideWhenDone() {
        View view = new View(activity);
        AlphaAnimation animation = new AlphaAnimation(1, 0);
        view.setVisibility(View.GONE);
        // A GONE view gets no animation started.
        new AnimationStarter(view, animation).run();
        assertNull(view.getAnimation());
        view.setVisibility(View.INVISIBLE);
        // An INVISIBLE view does get the animation.
        new AnimationStarter(view, animation).run();
        assertSame(animation, view.getAnimation());

        // Called directly, as the animation's end callback would be, and it sets the view to GONE.
        new HideOnAnimationEnd(view).onAnimationEnd(animation);
        assertEquals(View.GONE, view.getVisibility());
    }

    @Test
    public void slidingPanelShowsAtTheBottomAndHides() {
        // The panel's RelativeLayout params come from the layout file, even though the page is
        // inflated with a null parent.
        View page = activity.getLayoutInflater().inflate(R.layout.photo_viewer_page, null);
        SlidingPanel panel = page.findViewById(R.id.caption_panel);
        panel.setPanelVisible(true, true);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // Showing the panel pins it to the parent's bottom; RelativeLayout.TRUE is what getRule
        // returns for a rule that is set.
        assertEquals(RelativeLayout.TRUE, ((RelativeLayout.LayoutParams) panel.getLayoutParams()).getRule(RelativeLayout.ALIGN_PARENT_BOTTOM));
        // This call to show the panel also attaches a 300 ms animation.
        assertEquals(300, panel.getAnimation().getDuration());
        panel.setPanelVisible(false, false);
        // Hiding the panel with both flags false leaves it GONE.
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void decoderSamplesDownToTheCapAndLoaderServesCachedPhotosAtOnce() throws Exception {
        String path = "Gallery119369/gallery_722377_660614_119369/photo_1.png";
        SampledBitmapDecoder.maxWidth = SampledBitmapDecoder.maxHeight = 100;
        try (InputStream stream = activity.getAssets().open(path)) {
            // Under a 100-pixel cap this asset decodes to a width of 80 pixels.
            assertEquals(80, SampledBitmapDecoder.decodeSampled(stream).getWidth());
        } finally {
            // finally resets the static cap even if the decode throws.
            SampledBitmapDecoder.maxWidth = SampledBitmapDecoder.maxHeight = 0;
        }

        ImageLoader loader = ImageLoader.create(activity);
        ImageView view = new ImageView(activity);
        view.setTag("OTHER");
        // The image is not cached yet, so load returns null and the loading happens in the
        // background.
        assertNull(loader.load(path, new ImageViewTarget(view, path)));
        // Polls the main looper until the cache answers a load with no target.
        Screens.idleUntil(() -> loader.load(path, null) != null);
        // The view's tag did not match the path, so the delivered image was not applied.
        assertNull(view.getDrawable());
        view.setTag(path.toUpperCase());
        // The tag comparison ignores case: an upper-case tag still matches, so the drawable is set
        // and the tag is cleared.
        new ImageViewTarget(view, path).onImageLoaded(loader.load(path, null));
        assertNotNull(view.getDrawable());
        assertNull(view.getTag());
    }
}
