/*
 * The callback LinkagePicker calls when the user confirms a selection.
 */
package com.quararen.wheelpicker.listener;

/**
 * 三级联动选择的结果：各级的位置和名称，没有数据的一级名称为 null
 */
public interface OnItemSelectListener {
    void onItemSelected(int firstIndex, String first, int secondIndex, String second, int thirdIndex, String third);
}
