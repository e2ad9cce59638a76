// Stand-in for FFmpegMediaMetadataRetriever: frames and metadata of a media source through Android's MediaMetadataRetriever.
package wseemann.media;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.util.HashMap;

public class FFmpegMediaMetadataRetriever {

    /**
     * Decoding uses Android's retriever here, not FFmpeg as the real library does.
     */
    private final MediaMetadataRetriever retriever = new MediaMetadataRetriever();

    public void setDataSource(String uri, HashMap<String, String> headers) throws IllegalArgumentException {
        retriever.setDataSource(uri, headers);
    }

    public Bitmap getFrameAtTime() {
        return retriever.getFrameAtTime();
    }

    public void release() {
        try {
            retriever.release();
        } catch (java.io.IOException e) {
            e.printStackTrace();
        }
    }
}
