/*
 * Builds an in-memory M3U playlist from a cached file and serves segment URLs and durations to the
 * multipart video view. parse reads the file line by line, trims each line and feeds every
 * non-empty one to parseLine. parseLine creates the header on #EXTM3U and forwards other #EXT-X
 * tags to it. Each #EXTINF opens a new M3USegment, and the plain line after it fills in that
 * segment's URI.
 */
package com.quarorel.claw.ui.live.media.m3u;

import android.text.TextUtils;

import com.quarorel.claw.ui.live.media.MultipartVideoView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class M3UPlaylist implements MultipartVideoView.SegmentList, M3ULineParser {
    public static final String TAG_HEADER = "#EXTM3U";
    public static final String TAG_EXT_X = "#EXT-X";
    public static final String TAG_EXTINF = "#EXTINF";
    public static final String TAG_ENDLIST = "#EXT-X-ENDLIST";

    private M3UHeader header;
    private List<M3USegment> segments = new ArrayList<>(5);
    private M3USegment currentSegment;

    /**
     * Prefix for relative segment URIs; getSegmentUrl joins it to them with a slash.
     */
    public String baseUrl;

    public M3UPlaylist(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public static M3UPlaylist parse(File cacheFile, String baseUrl) {
        M3UPlaylist playlist = new M3UPlaylist(baseUrl);
        BufferedReader reader = null;
        String line;

        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(cacheFile)));

            while (true) {
                line = reader.readLine();

                if (line == null) {
                    break;
                }

                line = trimLine(line);

                if (!TextUtils.isEmpty(line)) {
                    playlist.parseLine(line);
                }
            }
        } catch (Exception e) {
            // Any failure, including a bad number in a tag, stops reading, and the segments parsed
            // so far are still returned.
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return playlist;
    }

    private static String trimLine(String line) {
        if (line == null) {
            return null;
        }

        return line.trim();
    }

    @Override
    public void parseLine(String line) {
        if (TAG_HEADER.equalsIgnoreCase(line)) {
            header = new M3UHeader();
            return;
        }

        if (line.startsWith(TAG_EXT_X)) {
            // Clearing the current segment stops later plain lines from being taken as its URI.
            if (TAG_ENDLIST.equalsIgnoreCase(line)) {
                currentSegment = null;
            } else {
                // Relies on #EXTM3U having come first, since header is only created there.
                header.parseLine(line);
            }

            return;
        }

        if (line.startsWith(TAG_EXTINF)) {
            currentSegment = new M3USegment();
            currentSegment.parseLine(line);
            segments.add(currentSegment);
        } else if (currentSegment != null) {
            // A non-tag line after #EXTINF becomes the segment URI; if several follow, the last
            // one wins. Lines before the first #EXTINF are dropped because no segment exists yet.
            currentSegment.parseLine(line);
        }
    }

    @Override
    public String getSegmentUrl(int index) {
        String url = segments.get(index).url;

        if (url != null && url.matches("^[A-Za-z][A-Za-z0-9+.-]*://.*")) {
            return url;
        }

        return baseUrl + "/" + url;
    }

    @Override
    public int getSegmentDuration(int index) {
        // An index past the end reports zero duration instead of throwing.
        if (index < segments.size()) {
            return segments.get(index).durationMs;
        }

        return 0;
    }

    @Override
    public int getSegmentCount() {
        return segments.size();
    }

    public M3UHeader getHeader() {
        return header;
    }

    public List<M3USegment> getSegments() {
        return segments;
    }
}
