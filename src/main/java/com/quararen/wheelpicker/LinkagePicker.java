/*
 * Builds a bottom-anchored dialog in code, with a cancel/confirm bar and three NumberPicker wheels
 * filled from the subclass's provide methods. setWheel loads each wheel from a list of names.
 * Changing the first wheel refills the second and third from position 0, and changing the second
 * refills the third. The indexes set before show only seed the wheels. On confirm, the wheels'
 * current positions are stored back into those fields and reported, with their names, to the
 * listener.
 */
package com.quararen.wheelpicker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.List;

/**
 * 底部弹出的三级联动滚轮：改变前一级时刷新后面各级，点“确定”时回调选中项
 */
public abstract class LinkagePicker {
    protected final Activity activity;
    private com.quararen.wheelpicker.listener.OnItemSelectListener onItemSelectListener;
    /**
     * The starting positions default to 0. They are clamped to each wheel's range on show and
     * overwritten on confirm.
     */
    private int firstIndex;
    private int secondIndex;
    private int thirdIndex;
    /**
     * When this is false, the third wheel is still built and filled but is not added to the
     * layout.
     */
    private boolean showThirdWheelView = true;

    public LinkagePicker(Activity activity) {
        this.activity = activity;
    }

    /**
     * The provide methods are called again on every show, refresh and confirm, and nothing here
     * caches their results.
     */
    protected abstract List<String> provideFirstData();

    /**
     * firstIndex is the first wheel's position, which can be the placeholder 0 of an empty list,
     * so an index past the data can arrive here.
     */
    protected abstract List<String> provideSecondData(int firstIndex);

    protected abstract List<String> provideThirdData(int firstIndex, int secondIndex);

    public void setSelectedItem(int firstIndex, int secondIndex, int thirdIndex) {
        this.firstIndex = firstIndex;
        this.secondIndex = secondIndex;
        this.thirdIndex = thirdIndex;
    }

    public void setShowThirdWheelView(boolean show) {
        showThirdWheelView = show;
    }

    public void setOnItemSelectListener(com.quararen.wheelpicker.listener.OnItemSelectListener listener) {
        onItemSelectListener = listener;
    }

    public void show() {
        final Dialog dialog = new Dialog(activity);
        // There is no title, so the dialog shows only the bar and the wheels.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(activity);
        TextView cancel = button("取消");
        TextView ok = button("确定");
        // Weight 1 at zero width gives cancel all the bar's spare width, which pushes confirm to
        // the right edge.
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(ok);
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(activity);
        final NumberPicker first = new NumberPicker(activity);
        final NumberPicker second = new NumberPicker(activity);
        final NumberPicker third = new NumberPicker(activity);
        // Zero width with weight 1 splits the row equally among the wheels that are added.
        wheels.addView(first, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(second, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        if (showThirdWheelView) {
            wheels.addView(third, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(wheels);

        // This order is required: the second list is built from the first wheel's clamped value,
        // and the third from both, so each wheel must be set before the next one is filled.
        setWheel(first, provideFirstData(), firstIndex);
        setWheel(second, provideSecondData(first.getValue()), secondIndex);
        setWheel(third, provideThirdData(first.getValue(), second.getValue()), thirdIndex);
        // The third list is built after the second wheel is reset, so second.getValue() reads the
        // new 0, not the old position.
        first.setOnValueChangedListener((picker, oldVal, newVal) -> {
            setWheel(second, provideSecondData(newVal), 0);
            setWheel(third, provideThirdData(newVal, second.getValue()), 0);
        });
        // The third wheel keeps its position, clamped to the new list. In DatePicker, for example,
        // day 31 becomes 30 when the month changes to a 30-day month.
        second.setOnValueChangedListener((picker, oldVal, newVal) ->
                setWheel(third, provideThirdData(first.getValue(), newVal), third.getValue()));

        cancel.setOnClickListener(v -> dialog.dismiss());
        // The fields are updated before the listener runs, so the next show starts from the
        // confirmed positions.
        ok.setOnClickListener(v -> {
            dialog.dismiss();
            firstIndex = first.getValue();
            secondIndex = second.getValue();
            thirdIndex = third.getValue();
            if (onItemSelectListener != null) {
                // Names are fetched again from the provide methods with the stored positions. A
                // placeholder position on an empty list yields a null name.
                onItemSelectListener.onItemSelected(
                        firstIndex, nameAt(provideFirstData(), firstIndex),
                        secondIndex, nameAt(provideSecondData(firstIndex), secondIndex),
                        thirdIndex, nameAt(provideThirdData(firstIndex, secondIndex), thirdIndex));
            }
        });

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        // Gravity and layout are applied to the dialog's window after setContentView, making it
        // full-width at the bottom of the screen.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    private TextView button(String text) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextSize(16);
        // This converts 15 dp with the activity's density, so the padding is 45 px at density 3.
        int padding = (int) (15 * activity.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    /** 没有数据时显示一个空项；选中位置超出时取最后一项 */
    private static void setWheel(NumberPicker wheel, List<String> data, int selected) {
        // An empty list becomes one blank entry, so the range 0..0 still has a value to show.
        String[] values = data.isEmpty() ? new String[]{""} : data.toArray(new String[0]);
        // Clearing the displayed values first keeps the old array from being paired with the new
        // range, for example a 12-entry array while the range grows to 0..30.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(values.length - 1);
        wheel.setDisplayedValues(values);
        // Wrapping is turned off after the range is set, so the wheel stops at both ends.
        wheel.setWrapSelectorWheel(false);
        // The selection is clamped to the list. For example, 5 on a 3-item list gives 2, and -1
        // gives 0.
        wheel.setValue(Math.max(0, Math.min(selected, values.length - 1)));
    }

    private static String nameAt(List<String> data, int index) {
        // An index at or past the end, such as 0 on an empty list, gives null.
        return index < data.size() ? data.get(index) : null;
    }

    /**
     * A nested interface that extends the listener and adds no methods, so either type can be
     * passed to setOnItemSelectListener.
     */
    public interface OnItemSelectListener extends com.quararen.wheelpicker.listener.OnItemSelectListener {
    }
}
