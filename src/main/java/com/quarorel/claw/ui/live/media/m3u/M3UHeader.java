/*
 * Holds playlist-level tags of an M3U playlist, filled one line at a time through parseLine.
 * M3UPlaylist sends every #EXT-X line here except the end-list tag.
 */
package com.quarorel.claw.ui.live.media.m3u;

public class M3UHeader implements M3ULineParser {
    /**
     * Stays -1 until a version tag is read, as does mediaSequence.
     */
    int version = -1;
    long mediaSequence = -1L;
    boolean allowCache;
    long targetDuration;

    @Override
    public void parseLine(String line) {
        if (line.startsWith("#EXT-X-VERSION:")) {
            version = Integer.valueOf(line.substring(line.indexOf(":") + 1));
        } else if (line.startsWith("#EXT-X-MEDIA-SEQUENCE:")) {
            mediaSequence = Long.valueOf(line.substring(line.indexOf(":") + 1));
        } else if (line.startsWith("#EXT-X-ALLOW-CACHE")) {
            // Only YES or NO change the flag; any other value leaves it as it was. A malformed
            // number in the other tags throws NumberFormatException.
            switch (line.substring(line.indexOf(":") + 1)) {
                case "YES":
                    allowCache = true;
                    break;
                case "NO":
                    allowCache = false;
                    break;
            }
        } else if (line.startsWith("#EXT-X-TARGETDURATION:")) {
            targetDuration = Long.valueOf(line.substring(line.indexOf(":") + 1));
        }
    }
}
