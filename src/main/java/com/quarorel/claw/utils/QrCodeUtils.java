/*
 * Encodes text as a QR code with ZXing, copies the bit matrix into an ARGB bitmap pixel by pixel,
 * then draws a resource logo scaled into a centered square.
 */
package com.quarorel.claw.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * 生成二维码图片，中间叠加 logo。
 */
public class QrCodeUtils {

    /**
     * logo 边长为二维码的 1/5；内容无法编码时返回 null。
     */
    public static Bitmap createQrCode(Context context, String content, int width, int height, int logoRes) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // 高纠错等级，留出 logo 遮挡的余量
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        // Uses a one-module quiet zone, smaller than ZXing's default, so the code fills more of
        // the bitmap.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
        // Pixels are stored row by row: pixel (x, y) sits at y * width + x, which matches the
        // stride of width passed to setPixels.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

        Bitmap logo = BitmapFactory.decodeResource(context.getResources(), logoRes);
        if (logo != null) {
            // The logo's side is a fifth of the shorter side. For 500 x 400 that is 80, placed at
            // left 210 and top 160; the null source rect scales the whole logo into that square.
            int size = Math.min(width, height) / 5;
            int left = (width - size) / 2;
            int top = (height - size) / 2;
            new Canvas(bitmap).drawBitmap(logo, null, new Rect(left, top, left + size, top + size), null);
        }
        return bitmap;
    }
}
