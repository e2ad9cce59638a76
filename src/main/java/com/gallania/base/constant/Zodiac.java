/*
 * Maps ids 1 to 12 to star-sign constants, each with a display name, and works out a sign from a
 * birthday string. `getZodiacByBirthday` parses the month and day, then delegates to
 * `getZodiacName`. That method returns the same display string as the matching constant's
 * `getName` (January 20 gives Aquarius's name), but it returns a `String`, not an enum value.
 * Empty or unparseable input yields "" rather than an exception. `getName` returns the stored
 * label and is separate from the built-in `name()`, which returns the constant identifier.
 */
package com.gallania.base.constant;

import android.text.TextUtils;

public enum Zodiac {
    None(0, ""),
    Aquarius(1, "水瓶座"),
    Pisces(2, "双鱼座"),
    Aries(3, "白羊座"),
    Taurus(4, "金牛座"),
    Gemini(5, "双子座"),
    Cancer(6, "巨蟹座"),
    Leo(7, "狮子座"),
    Virgo(8, "处女座"),
    Libra(9, "天秤座"),
    Scorpio(10, "天蝎座"),
    Sagittarius(11, "射手座"),
    Capricorn(12, "摩羯座");
    private int id;
    private String name;

    Zodiac(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Ids 1 to 12 follow the declaration order. Anything else, including 0 and negatives, gives
     * `None`, whose name is the empty string.
     */
    public static Zodiac fromId(int id) {
        switch (id) {
            case 1:
                return Aquarius;

            case 2:
                return Pisces;

            case 3:
                return Aries;

            case 4:
                return Taurus;

            case 5:
                return Gemini;

            case 6:
                return Cancer;

            case 7:
                return Leo;

            case 8:
                return Virgo;

            case 9:
                return Libra;

            case 10:
                return Scorpio;

            case 11:
                return Sagittarius;

            case 12:
                return Capricorn;

            default:
                return None;
        }
    }

    /**
     * 根据用户生日计算星座
     *
     * @param birthday 1992-05-11
     */
    public static String getZodiacByBirthday(String birthday) {
        // A null or empty birthday returns "" before any parsing.
        if (TextUtils.isEmpty(birthday)) {
            return "";
        }

        String zodiac;
        try {
            // The year part at index 0 is ignored. "1992-05-11" gives month 5 and day 11, which
            // falls in the May 1 to 20 branch and returns Taurus's name.
            String[] dateStr = birthday.split("-");
            int month = Integer.parseInt(dateStr[1]);
            int day = Integer.parseInt(dateStr[2]);
            zodiac = getZodiacName(month, day);
        } catch (Exception e) {
            zodiac = "";
            e.printStackTrace();
        }

        return zodiac;
    }

    /**
     * Each month splits into two day ranges, tested first range first, and the matching sign name
     * is returned. A month outside 1 to 12, or a day outside both ranges, falls through to the
     * final "". For example, month 13 or January 0 returns the empty string.
     */
    public static String getZodiacName(int month, int day) {
        switch (month) {
            case 1:
                // January 19 returns Capricorn's name and January 20 returns Aquarius's name.
                if (day >= 20 && day <= 31)
                    return "水瓶座";
                if (day >= 1 && day <= 19)
                    return "摩羯座";
                break;

            case 2:
                if (day >= 1 && day <= 18)
                    return "水瓶座";
                if (day >= 19 && day <= 31)
                    return "双鱼座";
                break;

            case 3:
                if (day >= 1 && day <= 20)
                    return "双鱼座";
                if (day >= 21 && day <= 31)
                    return "白羊座";
                break;

            case 4:
                if (day >= 1 && day <= 19)
                    return "白羊座";
                if (day >= 20 && day <= 31)
                    return "金牛座";
                break;

            case 5:
                if (day >= 1 && day <= 20)
                    return "金牛座";
                if (day >= 21 && day <= 31)
                    return "双子座";
                break;

            case 6:
                if (day >= 1 && day <= 21)
                    return "双子座";
                if (day >= 22 && day <= 31)
                    return "巨蟹座";
                break;

            case 7:
                if (day >= 1 && day <= 22)
                    return "巨蟹座";
                if (day >= 23 && day <= 31)
                    return "狮子座";
                break;

            case 8:
                if (day >= 1 && day <= 22)
                    return "狮子座";
                if (day >= 23 && day <= 31)
                    return "处女座";
                break;

            case 9:
                if (day >= 1 && day <= 22)
                    return "处女座";
                if (day >= 23 && day <= 31)
                    return "天秤座";
                break;

            case 10:
                if (day >= 1 && day <= 23)
                    return "天秤座";
                if (day >= 24 && day <= 31)
                    return "天蝎座";
                break;

            case 11:
                if (day >= 1 && day <= 21)
                    return "天蝎座";
                if (day >= 22 && day <= 31)
                    return "射手座";
                break;

            case 12:
                if (day >= 1 && day <= 21)
                    return "射手座";
                // Day 21 already satisfies the first December test and returns Sagittarius's name.
                // So this branch only returns Capricorn's name for days 22 to 31; December 25, for
                // example, gives Capricorn.
                if (day >= 21 && day <= 31)
                    return "摩羯座";
                break;
        }
        return "";
    }
}
