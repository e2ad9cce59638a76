package com.quarorel.claw.ui.live.media.m3u;

public class M3USegment implements M3ULineParser {
    public String url;
    public int durationMs;

    @Override
    public void parseLine(String line) {
        // Text from the first comma on is dropped before parsing, so "#EXTINF:9.5," gives 9.5
        // seconds, stored as 9500 ms; a title after the comma is ignored.
        if (line.startsWith("#EXTINF:")) {
            line = line.split(",", 2)[0];
            durationMs = (int) (Float.valueOf(line.substring(line.indexOf(":") + 1)) * 1000);
        } else {
            // Any non-tag line is taken as a relative URL and later joined to the playlist base.
            url = line;
        }
    }
}
