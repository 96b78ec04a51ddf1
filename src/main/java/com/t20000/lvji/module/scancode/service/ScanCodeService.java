/*
 * Returns from onBind a stub whose create2DCode encodes text as a QR code with ZXing and turns the
 * module matrix into a black-and-white bitmap, or returns null when encoding fails.
 */
package com.t20000.lvji.module.scancode.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.IBinder;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

/**
 * The scan-code service the app binds to (action: IScanCodeService's name): makes QR code images
 * with ZXing.
 */
public class ScanCodeService extends Service {
    private final IScanCodeService.Stub binder = new IScanCodeService.Stub() {
        @Override
        public Bitmap create2DCode(String content, int width, int height) {
            // UTF-8 lets non-ASCII text be encoded; a margin of 1 keeps a one-module quiet zone.
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            hints.put(EncodeHintType.MARGIN, 1);
            try {
                BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
                // The bitmap takes the matrix's own size, which can exceed the requested width and
                // height.
                int w = matrix.getWidth();
                int h = matrix.getHeight();
                int[] pixels = new int[w * h];
                for (int y = 0; y < h; y++) {
                    for (int x = 0; x < w; x++) {
                        // Row-major order: pixel (x, y) goes to index y * w + x, so (2, 1) in a
                        // 100-wide matrix lands at 102.
                        pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                    }
                }
                return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
            } catch (WriterException | IllegalArgumentException e) {
                // A null here reaches a remote caller as the 0 flag in the reply parcel.
                return null;
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
