package com.t20000.lvji.util.composite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.List;

/**
 * Composes a group's avatar from its members' avatars: up to nine in a grid on a light square.
 */
public class CompositeImageUtils {
    private static final int MAX = 9;

    private static class Singleton {
        private static final CompositeImageUtils instance = new CompositeImageUtils();
    }

    public static CompositeImageUtils getInstance() {
        return Singleton.instance;
    }

    /** The app property that keeps the addresses a group's composed avatar was made from. */
    public String getSpKey(String groupId) {
        return "GroupAvatar." + groupId;
    }

    /** A size x size image of the avatars (null ones drawn as grey cells): 1, 2x2 or 3x3. */
    public Bitmap composite(List<Bitmap> avatars, int size) {
        // Avatars past the ninth are ignored, and an empty list gives the bare background. A count
        // of 1 uses one column, 2 to 4 use two, and 5 to 9 use three.
        int count = Math.min(MAX, avatars.size());
        int columns = count <= 1 ? 1 : count <= 4 ? 2 : 3;
        int gap = size / 30;
        // With size 300 and three columns, gap = 10 and cell = (300 - 40) / 3 = 86. Cells then
        // start at 10, 106 and 202, and the rounding remainder stays as a margin at the right and
        // bottom.
        int cell = (size - gap * (columns + 1)) / columns;
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.rgb(0xEE, 0xEE, 0xEE));
        Paint grey = new Paint();
        grey.setColor(Color.rgb(0xCF, 0xCF, 0xCF));
        for (int i = 0; i < count; i++) {
            int left = gap + (i % columns) * (cell + gap);
            int top = gap + (i / columns) * (cell + gap);
            Rect rect = new Rect(left, top, left + cell, top + cell);
            if (avatars.get(i) == null) {
                canvas.drawRect(rect, grey);
            } else {
                canvas.drawBitmap(avatars.get(i), null, rect, null);
            }
        }
        return result;
    }
}
