/*
 * Wraps Glide to load network and file images into views, custom targets and the cache, through a
 * singleton built on the application context. Most view loads first pass isValidUrl and then
 * loadImageWithOptions or loadDrawableWithOptions. Those add a default option set (center crop, no
 * animation, 5-second timeout) plus the placeholder, then check a stored load mode that Wi-Fi
 * forces to full loading. The high-priority loadGif, loadDrawable and second loadBitmap paths, and
 * loadWithPlaceholder, skip that mode check. downloadDrawable fetches a URL without Glide and
 * blocks its caller until the fetch ends.
 */
package com.me.common.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import me.norvano.cpframe.ui.BaseApplication;

import prefs.PrefsHelper;
import com.bumptech.glide.request.target.CustomTarget;

public class ImageLoader {
    private static volatile ImageLoader instance;

    /**
     * The context is accepted but not kept.
     */
    private ImageLoader(Context context) {
    }

    private boolean isValidUrl(Context context, String url) {
        return (TextUtils.isEmpty(url) || !(url.contains("http://") || url.contains("https://") || url.contains("file://"))) ? false : true;
    }

    private void loadImageWithOptions(Context context, String url, @NonNull ImageView imageView, int placeholderResId, @Nullable RequestOptions options, @Nullable RequestListener<Drawable> listener) {
        RequestOptions requestOptions;
        // An empty URL with a placeholder shows the placeholder without calling Glide. An empty
        // URL with placeholder 0 goes on to Glide. A null context leaves the view untouched.
        if (TextUtils.isEmpty(url) && placeholderResId != 0) {
            imageView.setImageResource(placeholderResId);
        } else if (context == null) {
        } else {
            // No load is started for an Activity that is already finishing.
            if ((context instanceof Activity) && ((Activity) context).isFinishing()) {
                return;
            }
            if (options == null) {
                // The default options apply only when the caller passes none. Caller options are
                // used as given, with the placeholder added on top.
                requestOptions = RequestOptions.centerCropTransform().dontAnimate().timeout(5000);
            } else {
                requestOptions = options;
            }
            if (placeholderResId != 0) {
                // The same resource serves as both placeholder and error image, so it stays
                // visible when a load fails.
                requestOptions = requestOptions.error(placeholderResId).placeholder(placeholderResId);
            }
            // Modes 1 and 2 load the image, mode 4 only shows the placeholder
            int mode = PrefsHelper.getInt(context, "image_load_config_key", 2);
            // On Wi-Fi, the stored mode is replaced by 1, so the preference only takes effect
            // off Wi-Fi. With nothing stored the mode is 2, which still loads.
            if (NetworkHelper.isWifiConnected(context)) {
                mode = 1;
            }
            // A mode of 3, or any value other than 1, 2 or 4, reaches the default case and leaves
            // the view unchanged.
            switch (mode) {
                case 1:
                case 2:
                    if (requestOptions != null) {
                        // skipMemoryCache(false) keeps the memory cache in use, and
                        // disallowHardwareConfig keeps decoded bitmaps out of hardware memory.
                        Glide.with(context).load(url).apply(requestOptions).listener(listener).skipMemoryCache(false).disallowHardwareConfig().into(imageView);
                        return;
                    } else {
                        Glide.with(context).load(url).listener(listener).skipMemoryCache(false).disallowHardwareConfig().into(imageView);
                        return;
                    }
                default:
                    return;
                case 4:
                    if (placeholderResId != 0) {
                        imageView.setImageResource(placeholderResId);
                        return;
                    }
                    return;
            }
        }
    }

    /**
     * Follows the same steps as loadImageWithOptions, but takes a Drawable instead of a resource
     * id for the placeholder and error image.
     */
    private void loadDrawableWithOptions(Context context, String url, @NonNull ImageView imageView, Drawable drawable, @Nullable RequestOptions options, @Nullable RequestListener<Drawable> listener) {
        RequestOptions requestOptions;
        if (TextUtils.isEmpty(url) && drawable != null) {
            imageView.setImageDrawable(drawable);
        } else if (context == null) {
        } else {
            if ((context instanceof Activity) && ((Activity) context).isFinishing()) {
                return;
            }
            if (options == null) {
                requestOptions = RequestOptions.centerCropTransform().dontAnimate().timeout(5000);
            } else {
                requestOptions = options;
            }
            if (drawable != null) {
                requestOptions = requestOptions.error(drawable).placeholder(drawable);
            }
            // Same mode rule: Wi-Fi forces 1, and the preference matters only off Wi-Fi.
            int mode = PrefsHelper.getInt(context, "image_load_config_key", 2);
            if (NetworkHelper.isWifiConnected(context)) {
                mode = 1;
            }
            switch (mode) {
                case 1:
                case 2:
                    if (requestOptions != null) {
                        Glide.with(context).load(url).apply(requestOptions).listener(listener).skipMemoryCache(false).disallowHardwareConfig().into(imageView);
                        return;
                    } else {
                        Glide.with(context).load(url).listener(listener).skipMemoryCache(false).disallowHardwareConfig().into(imageView);
                        return;
                    }
                default:
                    return;
                case 4:
                    if (drawable != null) {
                        imageView.setImageDrawable(drawable);
                        return;
                    }
                    return;
            }
        }
    }

    private ImageView wrapView(ImageView imageView) {
        return imageView;
    }

    /**
     * Uses the context from BaseApplication.
     */
    public static ImageLoader getInstance() {
        return getInstance(BaseApplication.getContext());
    }

    /**
     * Only the application context is kept and handed to Glide, so the singleton holds no
     * Activity. Double-checked locking over the volatile field makes the first caller create it
     * once, and Glide.get runs only with that creation. A null context is passed on as null.
     */
    public static ImageLoader getInstance(Context context) {
        Context applicationContext;
        if (instance == null) {
            if (context != null) {
                applicationContext = context.getApplicationContext();
            } else {
                applicationContext = null;
            }
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader(applicationContext);
                    Glide.get(applicationContext);
                }
            }
        }
        return instance;
    }

    /**
     * Loads the image as a bitmap with no URL check and no mode check. Any exception is swallowed,
     * so a failure leaves the view as it was.
     */
    public void loadWithPlaceholder(ImageView imageView, String url, int placeholderResId) {
        try {
            ImageView wrapView = wrapView(imageView);
            if (placeholderResId != 0) {
                Glide.with(imageView.getContext()).asBitmap().load(url).apply(new RequestOptions().error(placeholderResId).placeholder(placeholderResId)).skipMemoryCache(false).disallowHardwareConfig().into(wrapView);
            } else {
                Glide.with(imageView.getContext()).asBitmap().load(url).skipMemoryCache(false).disallowHardwareConfig().into(wrapView);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Uses no placeholder; an invalid URL leaves the view unchanged.
     */
    public void loadImage(Context context, String url, ImageView imageView) {
        if (isValidUrl(context, url)) {
            loadImageWithResource(context, url, imageView, 0);
        }
    }

    public void loadImageWithResource(Context context, String url, ImageView imageView, int placeholderResId) {
        if (isValidUrl(context, url)) {
            loadImageWithOptions(context, url, imageView, placeholderResId, null, null);
        } else {
            // For an invalid URL the placeholder is set directly, without the mode check.
            imageView.setImageResource(placeholderResId);
        }
    }

    public void loadImageWithDrawable(Context context, String url, ImageView imageView, Drawable drawable) {
        if (isValidUrl(context, url)) {
            loadDrawableWithOptions(context, url, imageView, drawable, null, null);
        } else {
            imageView.setImageDrawable(drawable);
        }
    }

    /**
     * An invalid URL does nothing, and no placeholder is set on this path.
     */
    public void loadImageWithRequest(Context context, String url, ImageView imageView, RequestOptions options) {
        if (isValidUrl(context, url)) {
            loadImageWithOptions(context, url, imageView, 0, options, null);
        }
    }

    public void loadImageWithTransform(Context context, String url, ImageView imageView, int placeholderResId) {
        if (isValidUrl(context, url)) {
            // Because non-null options are passed on, the default center crop and 5-second timeout
            // are not added to this load.
            RequestOptions options = new RequestOptions();
            options.transform(new RoundedCornersTransformation());
            loadImageWithOptions(context, url, imageView, placeholderResId, options, null);
            return;
        }
        imageView.setImageResource(placeholderResId);
    }

    public void loadImageWithTransform(Context context, String url, ImageView imageView, int placeholderResId, int radiusPx) {
        if (isValidUrl(context, url)) {
            RequestOptions options = new RequestOptions();
            // The caller's radius in pixels goes to the transformation; the three-argument form
            // uses its no-argument constructor.
            options.transform(new RoundedCornersTransformation(radiusPx));
            loadImageWithOptions(context, url, imageView, placeholderResId, options, null);
            return;
        }
        imageView.setImageResource(placeholderResId);
    }

    public void loadImageWithTransform(Context context, String url, ImageView imageView, Drawable drawable) {
        if (isValidUrl(context, url)) {
            RequestOptions options = new RequestOptions();
            options.transform(new RoundedCornersTransformation());
            loadDrawableWithOptions(context, url, imageView, drawable, options, null);
            return;
        }
        imageView.setImageDrawable(drawable);
    }

    /**
     * Loads a Drawable into the caller's target, bypassing the memory cache. It stores the
     * transformed resource on disk and uses a 5-second timeout. Caller options are applied last,
     * so they can override these settings. This path has no mode check.
     */
    public void loadBitmap(Context context, String url, int placeholderResId, RequestOptions options, CustomTarget imageTarget) {
        if (isValidUrl(context, url)) {
            if ((context instanceof Activity) && ((Activity) context).isFinishing()) {
                return;
            }
            RequestBuilder requestBuilder = Glide.with(context).asDrawable().load(url).placeholder(placeholderResId).skipMemoryCache(true).timeout(5000).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            if (options != null) {
                requestBuilder = requestBuilder.apply(options);
            }
            requestBuilder.into(imageTarget);
        }
    }

    /**
     * Fetches into Glide's caches without a view, so a later load of the same URL with the same
     * options can be served from cache. Only modes 1 and 2, or any Wi-Fi connection, start the
     * fetch.
     */
    public void preload(Context context, String url, @Nullable RequestOptions options, @Nullable RequestListener<Drawable> listener) {
        if (!isValidUrl(context, url)) {
            return;
        }
        if (options == null) {
            options = RequestOptions.centerCropTransform().dontAnimate().timeout(5000);
        }
        int mode = PrefsHelper.getInt(context, "image_load_config_key", 2);
        if (NetworkHelper.isWifiConnected(context)) {
            mode = 1;
        }
        switch (mode) {
            case 1:
            case 2:
                Glide.with(context).load(url).apply(options).listener(listener).preload();
                return;
            default:
                return;
        }
    }

    public void preloadGif(Context context, String url, @Nullable RequestOptions options, @Nullable RequestListener<GifDrawable> listener) {
        if (!isValidUrl(context, url)) {
            return;
        }
        if (options == null) {
            // The default for GIFs sets only a timeout, with no center crop.
            options = RequestOptions.timeoutOf(5000);
        }
        int mode = PrefsHelper.getInt(context, "image_load_config_key", 2);
        if (NetworkHelper.isWifiConnected(context)) {
            mode = 1;
        }
        switch (mode) {
            case 1:
            case 2:
                Glide.with(context).asGif().apply(options).load(url).listener(listener).preload();
                return;
            default:
                return;
        }
    }

    // Loads on a background thread; the result is read after the thread finishes
    public Drawable downloadDrawable(final String url) {
        // The one-element array lets the anonymous Runnable hand its result back to this method.
        final Drawable[] drawableArr = {null};
        // Android rejects network I/O on the main thread, so the read runs on a new thread. join
        // then makes the call synchronous, so a caller on the main thread still waits for the
        // whole download.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    try (InputStream inputStream = new URL(url).openStream()) {
                        // createFromStream returns null when the bytes cannot be decoded; the name
                        // only labels the source.
                        drawableArr[0] = Drawable.createFromStream(inputStream, "image.jpg");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            // Restores the interrupt flag. The method then returns whatever the worker had stored
            // so far, which may be null.
            Thread.currentThread().interrupt();
        }
        if (drawableArr[0] == null) {
            Log.d("test", "null drawable");
        } else {
            Log.d("test", "not null drawable");
        }
        if (drawableArr[0] != null) {
            thread.isInterrupted();
        }
        return drawableArr[0];
    }

    /**
     * Preloads a GIF into the cache at high priority with a 10-second timeout; the listener
     * receives the GifDrawable. This path has no mode check.
     */
    public void loadGif(Context context, String url, RequestListener<GifDrawable> listener) {
        if (!isValidUrl(context, url)) {
            return;
        }
        Glide.with(context).asGif().apply(RequestOptions.priorityOf(Priority.HIGH).timeout(10000)).load(url).listener(listener).preload();
    }

    /**
     * Delivers a software Bitmap to the target at high priority with a 10-second timeout,
     * regardless of the stored mode.
     */
    public void loadBitmap(Context context, String url, CustomTarget<Bitmap> imageTarget) {
        if (!isValidUrl(context, url)) {
            return;
        }
        Glide.with(context).asBitmap().load(url).apply(RequestOptions.priorityOf(Priority.HIGH).disallowHardwareConfig().dontAnimate().timeout(10000)).into(imageTarget);
    }

    /**
     * Preloads a Drawable and reports the result only through the listener; no view is involved.
     */
    public void loadDrawable(Context context, String url, RequestListener<Drawable> listener) {
        if (!isValidUrl(context, url)) {
            return;
        }
        Glide.with(context).load(url).apply(RequestOptions.priorityOf(Priority.HIGH).disallowHardwareConfig().dontAnimate().timeout(10000)).listener(listener).preload();
    }
}
