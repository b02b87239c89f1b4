/*
 * Glide BitmapTransformation that redraws the source at full size with rounded corners, painting
 * it through a BitmapShader into a pooled or new ARGB_8888 bitmap.
 */
package com.ixvafen.makefriends.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/** Glide transformation: rounds the image's corners (radius in dp, 4 by default). */
public class GlideRound extends BitmapTransformation {

    private final float radius;

    public GlideRound(Context context) {
        this(context, 4);
    }

    public GlideRound(Context context, int dp) {
        super(context);
        // Converts dp to pixels with the system display density, not the passed context's; density
        // 3 and 4 dp give 12 px.
        radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int w = toTransform.getWidth();
        int h = toTransform.getHeight();
        Bitmap result = pool.get(w, h, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        // The rectangle covers the whole source, so only the corners lose pixels.
        canvas.drawRoundRect(new RectF(0f, 0f, w, h), radius, radius, paint);
        return result;
    }

    @Override
    public String getId() {
        // Adds the rounded pixel radius to the key, so each radius is cached on its own, e.g. 12
        // px ends the key with 12.
        return getClass().getName() + Math.round(radius);
    }
}
