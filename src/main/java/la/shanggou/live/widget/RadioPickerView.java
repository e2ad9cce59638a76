/*
 * Adds single selection on top of PickerPagerView. It sets item views' selected state, keeps the
 * current choice in selectedView and selectedPosition (null and -1 mean none) and reports changes
 * to SelectChangeListener. setToggleMode swaps in per-view toggling instead, which is reported
 * through SelectViewListener and does not touch the single-selection fields.
 */
package la.shanggou.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

/**
 * 传递状态至外部
 */
public class RadioPickerView extends PickerPagerView {

    private int selectedPosition = -1;
    private View selectedView;
    private SelectChangeListener selectChangeListener;
    private SelectViewListener selectViewListener;

    public RadioPickerView(Context context) {
        super(context);
    }

    /**
     * Only this constructor installs the radio click handler; the one-argument constructor
     * installs none.
     */
    public RadioPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnItemClickListener(new PickerItemClickListener() {
            @Override
            public void onClick(View child, int idx) {
                selectItem(child, idx);
            }
        });
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public View getSelectedView() {
        return selectedView;
    }

    /**
     * Replaces the radio handler, so from then on clicks no longer update selectedView or
     * selectedPosition.
     */
    public void setToggleMode() {
        setOnItemClickListener(new PickerItemClickListener() {
            @Override
            public void onClick(View child, int idx) {
                toggleView(child, idx);
            }
        });
    }

    private void toggleView(View child, int idx) {
        // A negative idx means the clicked view was not in the child list, so nothing happens.
        if (idx >= 0) {
            if (!child.isSelected()) {
                child.setSelected(true);
            } else{
                child.setSelected(false);
            }
            if (selectViewListener != null) {
                selectViewListener.onViewSelected(child, idx, child.isSelected());
            }
        }
    }

    public void clearSelection() {
        List<View> children = getChildList();
        // Does nothing when no children are tracked, even if selectedView is set. The listener
        // receives idx -1 for this deselection.
        if (children != null && children.size() > 0) {
            if (selectedView != null) {
                deselectView(selectedView, -1);
            }
            selectedPosition = -1;
            selectedView = null;
        }
    }

    private void selectItem(View child, int idx) {
        if (idx >= 0) {
            // Clicking the view that is already selected clears the selection, so a second tap
            // turns it off.
            if (child.isSelected()){
                deselectView(selectedView, idx);
            } else {
                if (selectedView != null) {
                    // The old selection is reported first as (oldView, -1, false). For example,
                    // picking item 3 while item 1 is selected fires that event and then (view3, 3,
                    // true).
                    deselectView(selectedView, -1);
                }
                selectView(child, idx);
            }
        }
    }

    private void selectView(View child, int idx) {
        selectedView = child;
        selectedPosition = idx;
        selectedView.setSelected(true);
        if (selectChangeListener != null) {
            selectChangeListener.onSelectionChanged(child, idx, true);
        }
    }

    private void deselectView(View child, int idx) {
        // The fields are cleared before the listener runs, so the listener sees no selection.
        selectedPosition = -1;
        selectedView = null;
        child.setSelected(false);
        if (selectChangeListener != null) {
            selectChangeListener.onSelectionChanged(child, idx, false);
        }
    }

    public interface SelectChangeListener {
        public void onSelectionChanged(View child, int idx, boolean select);
    }

    public interface SelectViewListener {
        public void onViewSelected(View child, int idx, boolean select);
    }

    public void setSelectChangeListener(SelectChangeListener listener) {
        this.selectChangeListener = listener;
    }

    public void setSelectViewListener(SelectViewListener listener) {
        this.selectViewListener = listener;
    }

}
