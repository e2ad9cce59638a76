/*
 * Maps area ids 1 to 5 to map areas.
 */
package com.quarorel.claw.state;

public enum MapArea {
    NewBeach(1), MoonBay(2), SunIsland(3), PirateBoat(4), StormSea(5);

    private int id;

    MapArea(int id) {
        this.id = id;
    }

    /**
     * An unknown id such as 0 or 6 falls back to NewBeach instead of failing; the enum has no
     * getter for id.
     */
    public static MapArea fromId(int id) {
        switch (id) {
            case 1:
                return NewBeach;
            case 2:
                return MoonBay;
            case 3:
                return SunIsland;
            case 4:
                return PirateBoat;
            case 5:
                return StormSea;
        }

        return NewBeach;
    }
}
