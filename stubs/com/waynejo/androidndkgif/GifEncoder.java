// Stand-in for androidndkgif's GifEncoder: writes frames to an animated GIF89a file in Java (per-frame palette, LZW).
package com.waynejo.androidndkgif;

import android.graphics.Bitmap;

import java.io.BufferedOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

public class GifEncoder {

    public enum EncodingType {
        ENCODING_TYPE_SIMPLE_FAST,
        ENCODING_TYPE_FAST,
        ENCODING_TYPE_NORMAL_LOW_MEMORY,
        ENCODING_TYPE_STABLE_HIGH_MEMORY
    }

    private OutputStream out;
    private int width;
    private int height;
    private int[] dict;
    private byte[] block;
    private int blockLength;
    private int bitBuffer;
    private int bitCount;

    /**
     * The encodingType argument is never read, so all four types produce the same Java-encoded
     * file; the library instead passes the type on to its native encoder.
     */
    public void init(int width, int height, String path, EncodingType encodingType) throws FileNotFoundException {
        this.width = width;
        this.height = height;
        out = new BufferedOutputStream(new FileOutputStream(path));
        dict = new int[4096 << 8];
        block = new byte[255];
        try {
            out.write("GIF89a".getBytes("US-ASCII"));
            writeShort(width);
            writeShort(height);
            // 无全局色表，每帧带自己的色表
            out.write(new byte[]{0x70, 0, 0});
            // NETSCAPE2.0 扩展：无限循环
            out.write(new byte[]{0x21, (byte) 0xff, 0x0b});
            out.write("NETSCAPE2.0".getBytes("US-ASCII"));
            out.write(new byte[]{3, 1, 0, 0, 0});
        } catch (IOException e) {
            close();
            throw new FileNotFoundException(e.getMessage());
        }
    }

    public boolean encodeFrame(Bitmap bitmap, int delayMs) {
        if (out == null) {
            return false;
        }
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] palette = new int[256];
        byte[] indices = new byte[pixels.length];
        boolean transparent = quantize(pixels, palette, indices);
        try {
            // 图形控制扩展：整帧替换，透明色为 0 号
            out.write(new byte[]{0x21, (byte) 0xf9, 4, (byte) (2 << 2 | (transparent ? 1 : 0))});
            writeShort(delayMs / 10);
            out.write(new byte[]{0, 0});
            out.write(0x2c);
            writeShort(0);
            writeShort(0);
            writeShort(width);
            writeShort(height);
            out.write(0x87);
            for (int color : palette) {
                out.write(color >> 16 & 0xff);
                out.write(color >> 8 & 0xff);
                out.write(color & 0xff);
            }
            writeLzw(indices);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public void close() {
        if (out == null) {
            return;
        }
        try {
            out.write(0x3b);
            out.close();
        } catch (IOException ignored) {
        }
        out = null;
        dict = null;
    }

    /**
     * 按 15 位颜色统计，取出现最多的颜色做色表，每个像素映射到最近的色表项；有半透明以下的像素时 0 号留作透明色。
     */
    private static boolean quantize(int[] pixels, int[] palette, byte[] indices) {
        int[] histogram = new int[1 << 15];
        boolean transparent = false;
        for (int p : pixels) {
            if (p >>> 24 < 0x80) {
                transparent = true;
            } else {
                histogram[rgb15(p)]++;
            }
        }
        int used = 0;
        long[] bins = new long[1 << 15];
        for (int i = 0; i < histogram.length; i++) {
            if (histogram[i] > 0) {
                bins[used++] = (long) histogram[i] << 15 | i;
            }
        }
        Arrays.sort(bins, 0, used);
        int first = transparent ? 1 : 0;
        int count = Math.min(used, 256 - first);
        for (int i = 0; i < count; i++) {
            int bin = (int) (bins[used - 1 - i] & 0x7fff);
            palette[first + i] = (bin >> 10 & 31) << 19 | (bin >> 5 & 31) << 11 | (bin & 31) << 3 | 0x040404;
        }
        int[] map = new int[1 << 15];
        Arrays.fill(map, -1);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            if (p >>> 24 < 0x80) {
                indices[i] = 0;
                continue;
            }
            int bin = rgb15(p);
            if (map[bin] < 0) {
                map[bin] = nearest(palette, first, first + count, p);
            }
            indices[i] = (byte) map[bin];
        }
        return transparent;
    }

    private static int rgb15(int p) {
        return (p >> 19 & 31) << 10 | (p >> 11 & 31) << 5 | (p >> 3 & 31);
    }

    private static int nearest(int[] palette, int from, int to, int p) {
        int best = from, bestDistance = Integer.MAX_VALUE;
        for (int i = from; i < to; i++) {
            int dr = (palette[i] >> 16 & 0xff) - (p >> 16 & 0xff);
            int dg = (palette[i] >> 8 & 0xff) - (p >> 8 & 0xff);
            int db = (palette[i] & 0xff) - (p & 0xff);
            int distance = dr * dr + dg * dg + db * db;
            if (distance < bestDistance) {
                bestDistance = distance;
                best = i;
            }
        }
        return best;
    }

    /** GIF 的变长 LZW：8 位最小码长，码表满 4096 时发清除码重来 */
    private void writeLzw(byte[] indices) throws IOException {
        final int clearCode = 256, endCode = 257;
        out.write(8);
        Arrays.fill(dict, 0);
        int codeSize = 9, nextCode = 258;
        writeCode(clearCode, codeSize);
        int prefix = indices[0] & 0xff;
        for (int i = 1; i < indices.length; i++) {
            int k = indices[i] & 0xff;
            int key = prefix << 8 | k;
            if (dict[key] != 0) {
                prefix = dict[key];
                continue;
            }
            writeCode(prefix, codeSize);
            if (nextCode < 4096) {
                dict[key] = nextCode++;
                if (nextCode > 1 << codeSize && codeSize < 12) {
                    codeSize++;
                }
            } else {
                writeCode(clearCode, codeSize);
                Arrays.fill(dict, 0);
                codeSize = 9;
                nextCode = 258;
            }
            prefix = k;
        }
        writeCode(prefix, codeSize);
        writeCode(endCode, codeSize);
        if (bitCount > 0) {
            writeByte(bitBuffer & 0xff);
        }
        bitBuffer = 0;
        bitCount = 0;
        if (blockLength > 0) {
            out.write(blockLength);
            out.write(block, 0, blockLength);
            blockLength = 0;
        }
        out.write(0);
    }

    private void writeCode(int code, int codeSize) throws IOException {
        bitBuffer |= code << bitCount;
        bitCount += codeSize;
        while (bitCount >= 8) {
            writeByte(bitBuffer & 0xff);
            bitBuffer >>>= 8;
            bitCount -= 8;
        }
    }

    private void writeByte(int b) throws IOException {
        block[blockLength++] = (byte) b;
        if (blockLength == 255) {
            out.write(255);
            out.write(block);
            blockLength = 0;
        }
    }

    private void writeShort(int value) throws IOException {
        out.write(value & 0xff);
        out.write(value >> 8 & 0xff);
    }
}
