/*
 * Maps five background-music entries to audio file names and picks one file name at random through
 * the one-based lookup in fromIndex. All five entries carry the same file name.
 */
package com.quarorel.claw.ui.live;

import java.util.Random;

public enum BgMusic {

    /**
     * The id passed here counts from 0, but fromIndex counts from 1, so Music1 has id 0 and is
     * returned for index 1.
     */
    Music1(0, "game_bg_music_scepter.mp3"),
    Music2(1, "game_bg_music_scepter.mp3"),
    Music3(2, "game_bg_music_scepter.mp3"),
    Music4(3, "game_bg_music_scepter.mp3"),
    Music5(4, "game_bg_music_scepter.mp3");

    private int id;
    private String fileName;

    private BgMusic(int id, String fileName) {
        this.id = id;
        this.fileName = fileName;
    }

    public int getId() {
        return id;
    }

    public String getFileName() {
        return fileName;
    }

    /**
     * Indexes 2 to 5 map to Music2 to Music5. Index 1 and every other value, including 0 and
     * negatives, fall to the default and return Music1.
     */
    public static BgMusic fromIndex(int index) {
        switch (index) {
            case 1:
            default:
                return Music1;
            case 2:
                return Music2;
            case 3:
                return Music3;
            case 4:
                return Music4;
            case 5:
                return Music5;
        }
    }

    public static String randomFileName() {
        // nextInt(5) yields 0 to 4. For example, 0 hits the default and gives Music1, and 3 gives
        // Music3.
        return BgMusic.fromIndex(new Random().nextInt(5)).getFileName();
    }
}
