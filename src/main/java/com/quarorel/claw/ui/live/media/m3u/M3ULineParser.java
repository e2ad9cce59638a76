/*
 * Common contract for consuming M3U playlist text one line at a time.
 */
package com.quarorel.claw.ui.live.media.m3u;

public interface M3ULineParser {
    void parseLine(String line);
}
