/*
 * Groups wardrobe items three per row, as left, center and right slots.
 */
package com.quarorel.claw.models.doll;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Wardrobe3Model implements Serializable {

    public WardrobeModel leftModel;
    public WardrobeModel centerModel;
    public WardrobeModel rightModel;

    /**
     * Index 0, 1 and 2 map to left, center and right. Any other index, or an empty slot, returns
     * null.
     */
    public WardrobeModel get(int index) {
        WardrobeModel model = null;
        switch (index) {
            case 0:
                model = leftModel;
                break;

            case 1:
                model = centerModel;
                break;

            case 2:
                model = rightModel;
                break;
        }
        return model;
    }

    /**
     * 按每三个一组拆分列表
     */
    public static List<Wardrobe3Model> getWardrobe3ModelList(List<WardrobeModel> list) {
        // A null input list returns null, while an empty list returns an empty result.
        List<Wardrobe3Model> wardrobe3Models = null;
        if (list != null) {
            wardrobe3Models = new ArrayList<>();
            // Steps by three, and the last group may be partly filled. Seven items give groups
            // starting at 0, 3 and 6, and the third group holds only its left slot.
            for (int i = 0; i < list.size(); i += 3) {
                Wardrobe3Model model = new Wardrobe3Model();
                model.leftModel = list.get(i);

                if (i + 1 < list.size()) model.centerModel = list.get(i + 1);

                if (i + 2 < list.size()) model.rightModel = list.get(i + 2);

                wardrobe3Models.add(model);
            }
        }
        return wardrobe3Models;
    }
}
