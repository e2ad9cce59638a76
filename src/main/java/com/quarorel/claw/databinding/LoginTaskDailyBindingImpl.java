/*
 * Binds the daily task layout by mapping sixteen child ids to slots 1 to 16 of a seventeen-slot
 * array, with the root frame in slot 0. The public constructor runs mapBindings once. The private
 * constructor reorders the slots into the superclass parameter list. The layout has no variables,
 * so invalidateAll, hasPendingBindings and executeBindings only set, test and clear one pending
 * flag. Each new instance ends construction with a pending rebind.
 */
package com.quarorel.claw.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.quarorel.claw.R;

public class LoginTaskDailyBindingImpl extends LoginTaskDailyBinding  {
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Slot numbers must match the indexes read in the private constructor. Moving an id here
        // without changing that list would hand a view to the wrong field, or fail on the cast.
        viewIdMap.put(R.id.rl_take_picture, 1);
        viewIdMap.put(R.id.rl_coin_layout, 2);
        viewIdMap.put(R.id.iv_get_coin, 3);
        viewIdMap.put(R.id.tv_x, 4);
        viewIdMap.put(R.id.tv_coin, 5);
        viewIdMap.put(R.id.tv_add_ani, 6);
        viewIdMap.put(R.id.dv_one, 7);
        viewIdMap.put(R.id.dv_two, 8);
        viewIdMap.put(R.id.dv_third, 9);
        viewIdMap.put(R.id.dv_four, 10);
        viewIdMap.put(R.id.dv_five, 11);
        viewIdMap.put(R.id.dv_six, 12);
        viewIdMap.put(R.id.dv_sev, 13);
        viewIdMap.put(R.id.tv_sign_num, 14);
        viewIdMap.put(R.id.iv_close, 15);
        viewIdMap.put(R.id.iv_receive, 16);
    }

    /**
     * All bits start set, so hasPendingBindings is true before invalidateAll narrows the flags to
     * bit 0.
     */
    private long dirtyFlags = -1L;

    public LoginTaskDailyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots cover the root plus the sixteen mapped ids. A smaller count would leave later
        // ids without a place in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includes, viewIdMap));
    }

    private LoginTaskDailyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the parameter order, not the id order: dayFiveView takes slot 11 (dv_five),
        // dayOneView slot 7 (dv_one), and dayThreeView slot 9 (dv_third).
        super(bindingComponent, root, 0
                , (com.quarorel.claw.widget.DailyItemView) bindings[11]
                , (com.quarorel.claw.widget.DailyItemView) bindings[10]
                , (com.quarorel.claw.widget.DailyItemView) bindings[7]
                , (com.quarorel.claw.widget.DailyItemView) bindings[13]
                , (com.quarorel.claw.widget.DailyItemView) bindings[12]
                , (com.quarorel.claw.widget.DailyItemView) bindings[9]
                , (com.quarorel.claw.widget.DailyItemView) bindings[8]
                , (android.widget.FrameLayout) bindings[0]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[3]
                , (com.quarorel.claw.widget.LoginImgButton) bindings[16]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (la.shanggou.live.widget.AniAddTextView) bindings[5]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[4]
        );
        // Only the root tag is cleared, because every child is found by id and none by tag.
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 is the only flag, because no variable has a bit of its own.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id without storing anything, since this binding declares no
        // variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are swapped to zero under the lock, so hasPendingBindings turns false. No view
        // is changed afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
