/*
 * Loads a URL into a SuperDraweeView through Glide as a bitmap, then redraws the bitmap clipped to
 * a rounded rectangle with its own radius for each corner. The dp radii are converted to pixels
 * once, when the transformation is built.
 */
package com.dtk.lib_view.imageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * 用Glide加载圆角图片，四个角的半径单位为dp
 */
public class RoundImageLoader {

    public static void load(String url, SuperDraweeView view, float radius) {
        // Uses the same radius for all four corners.
        load(url, view, radius, radius, radius, radius);
    }

    public static void load(String url, SuperDraweeView view, float topLeft, float topRight, float bottomRight,
                            float bottomLeft) {
        // The view's context serves both the Glide request and the dp-to-pixel density.
        Context context = view.getContext();
        Glide.with(context).load(url).asBitmap()
                .transform(new RoundTransformation(context, topLeft, topRight, bottomRight, bottomLeft))
                .into(view);
    }

    private static class RoundTransformation extends BitmapTransformation {

        /**
         * Two values per corner, x and y radius, in the clockwise order top-left, top-right,
         * bottom-right, bottom-left that Path.addRoundRect expects.
         */
        private final float[] radii;

        RoundTransformation(Context context, float topLeft, float topRight, float bottomRight, float bottomLeft) {
            super(context);
            // Example: topLeft 4dp at density 3.0 becomes 12px for both the x and y radius of that
            // corner.
            float d = context.getResources().getDisplayMetrics().density;
            radii = new float[]{topLeft * d, topLeft * d, topRight * d, topRight * d,
                    bottomRight * d, bottomRight * d, bottomLeft * d, bottomLeft * d};
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // The output has the source bitmap's own size, not outWidth by outHeight.
            Bitmap result = Bitmap.createBitmap(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // The shader fills the path with the source pixels at their own positions, so drawing
            // the rounded path copies the image and leaves the corners transparent.
            paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            Path path = new Path();
            path.addRoundRect(new RectF(0, 0, result.getWidth(), result.getHeight()), radii, Path.Direction.CW);
            new Canvas(result).drawPath(path, paint);
            return result;
        }

        @Override
        public String getId() {
            // Glide uses this id in its cache key; including the radii keeps images with different
            // corners from sharing a cached result.
            return "RoundTransformation" + java.util.Arrays.toString(radii);
        }
    }
}
