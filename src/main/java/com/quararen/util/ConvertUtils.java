/*
 * Converts between input streams, byte arrays, UTF-8 strings, bitmaps and hex text. Each method
 * works alone and keeps no state. The two stream readers differ: readString closes its stream and
 * swallows read errors, while readBytes leaves the stream open and lets IOException propagate.
 */
package com.quararen.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

public class ConvertUtils {

    public static byte[] readBytes(InputStream inputStream) throws IOException {
        // 一次性读取
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        int b;
        // Reads one byte per call until read returns -1; closing the stream is left to the caller.
        while ((b = inputStream.read()) != -1) {
            bos.write(b);
        }
        byte[] bytes = bos.toByteArray();
        bos.close();
        return bytes;
    }

    public static String readString(InputStream input) {
        String rs = null;
        if (null != input) {
            byte[] buffer = new byte[4096];
            int n = 0;
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            try {
                while (-1 != (n = input.read(buffer))) {
                    // Bytes are collected and decoded once at the end, so a multi-byte UTF-8
                    // character is never split at a chunk edge.
                    bos.write(buffer, 0, n);
                }
            } catch (IOException e) {
                // A read failure is only printed, so the bytes gathered so far are still decoded
                // and returned.
                e.printStackTrace();
            } finally {
                try {
                    if (null != input)
                        input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            rs = new String(bos.toByteArray(), Charset.forName("utf-8"));
        }
        return rs;
    }

    /**
     * bitmap to bytes
     *
     * @param bitmap bitmap
     * @return bytes
     */
    public static byte[] bitmapToBytes(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
        return bos.toByteArray();
    }

    /**
     * bytes to bitmap
     *
     * @param bytes bytes
     * @return bitmap
     */
    public static Bitmap bytesToBitmap(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        // decodeByteArray returns null when the bytes are not a decodable image.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }


    public static byte[] hexToBytes(String hexString) {
        byte[] data = null;
        // An odd-length string yields null; otherwise each pair of characters becomes one byte,
        // e.g. "0aFF" gives {0x0A, (byte) 0xFF = -1}. A non-hex pair makes parseInt throw
        // NumberFormatException.
        if (hexString.length() % 2 == 0) {
            data = new byte[hexString.length() / 2];
            for (int index = 0; index < hexString.length() / 2; index++) {
                String byteValue = hexString.substring(index * 2, index * 2 + 2);
                Integer val = Integer.parseInt(byteValue, 16);
                data[index] = val.byteValue();
            }
        }
        return data;
    }


    public static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Each byte becomes two uppercase digits plus a space, so {0x0A, -1} gives "0A FF "
            // with a trailing space; formatting a byte with %X prints its unsigned value.
            sb.append(String.format("%02X ", b));
        }
        return sb.toString();
    }
}
