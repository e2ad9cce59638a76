// Stand-in for androidndkgif's GifDecoder: GIF decoding in Java through Glide's StandardGifDecoder.
package com.waynejo.androidndkgif;

import android.graphics.Bitmap;

import com.bumptech.glide.gifdecoder.StandardGifDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class GifDecoder {

    /** 读不到或解析失败时返回 null */
    public GifImageIterator loadUsingIterator(String filePath) {
        byte[] data;
        try (InputStream in = new FileInputStream(filePath)) {
            data = new byte[(int) new File(filePath).length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) break;
                read += n;
            }
        } catch (IOException e) {
            return null;
        }
        StandardGifDecoder decoder = new StandardGifDecoder(new com.bumptech.glide.gifdecoder.GifDecoder.BitmapProvider() {
            @Override
            public Bitmap obtain(int width, int height, Bitmap.Config config) {
                return Bitmap.createBitmap(width, height, config);
            }

            @Override
            public void release(Bitmap bitmap) {
            }

            @Override
            public byte[] obtainByteArray(int size) {
                return new byte[size];
            }

            @Override
            public void release(byte[] bytes) {
            }

            @Override
            public int[] obtainIntArray(int size) {
                return new int[size];
            }

            @Override
            public void release(int[] array) {
            }
        });
        if (decoder.read(data) != StandardGifDecoder.STATUS_OK || decoder.getFrameCount() <= 0) {
            return null;
        }
        return new GifImageIterator(decoder);
    }
}
