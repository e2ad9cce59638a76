// Stand-in for androidndkgif's GifImageIterator: decodes a GIF frame by frame.
package com.waynejo.androidndkgif;

import com.bumptech.glide.gifdecoder.StandardGifDecoder;

public class GifImageIterator {

    private StandardGifDecoder decoder;
    private int index;

    GifImageIterator(StandardGifDecoder decoder) {
        this.decoder = decoder;
    }

    public boolean hasNext() {
        return decoder != null && index < decoder.getFrameCount();
    }

    public GifImage next() {
        if (!hasNext()) {
            return null;
        }
        index++;
        decoder.advance();
        int delayMs = decoder.getNextDelay();
        return new GifImage(decoder.getNextFrame(), delayMs);
    }

    public void close() {
        if (decoder != null) {
            decoder.clear();
            decoder = null;
        }
    }
}
