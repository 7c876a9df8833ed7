package com.commit451.bitmapji;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Stand-in for the Bitmapji library (not served): draws an emoji into a square bitmap.
 */
public final class Bitmapji {

    private Bitmapji() {
    }

    /** A square bitmap of the given side showing the emoji, centred. */
    public static Bitmap create(Context context, String emoji, float size) {
        Bitmap bitmap = Bitmap.createBitmap((int) size, (int) size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(size * 0.8f);
        paint.setTextAlign(Paint.Align.CENTER);
        float baseline = size / 2f - (paint.descent() + paint.ascent()) / 2f;
        new Canvas(bitmap).drawText(emoji, size / 2f, baseline, paint);
        return bitmap;
    }
}
