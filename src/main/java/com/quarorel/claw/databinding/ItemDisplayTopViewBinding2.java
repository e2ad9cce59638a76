/*
 * Concrete binding that copies the strings of a LevelModel into the spoils text, five level texts
 * and a second spoils text. setLevel stores the model, sets dirty bit 0x1 and requests a rebind,
 * while invalidateAll sets bit 0x2. executeBindings later takes both bits under the lock and, if
 * either is set, reads all six strings and writes them in one pass. The model itself is not
 * observed, so edits inside a LevelModel already set reach the views only after another setLevel
 * or invalidateAll.
 */
package com.quarorel.claw.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

public class ItemDisplayTopViewBinding2 extends ItemDisplayTopViewBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    ;
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final TextView spoilsTextMirror;

    public ItemDisplayTopViewBinding2(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0, the six parent texts at 1 to 6 and the mirror spoils text at
        // 7; with no id table, every slot is located by tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemDisplayTopViewBinding2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields: the LevelModel is held as a plain variable, not watched for changes.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        // The tags were needed only to locate the views, so they are reset to null once the
        // references are held.
        this.spoilsText.setTag(null);
        this.level1Text.setTag(null);
        this.level2Text.setTag(null);
        this.level3Text.setTag(null);
        this.level4Text.setTag(null);
        this.level5Text.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.spoilsTextMirror = (TextView) bindings[7];
        this.spoilsTextMirror.setTag(null);
        // Lets bindView on this root return the binding.
        setRootTag(root);
        // Runs after the field initializer, so the all-ones value becomes 0x2 and the first rebind
        // fills every text from the current level (null at this point).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-refresh bit; together with setLevel's 0x1 it forms the 0x3 mask
            // tested in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 25 is the binding id of the level variable
        if (25 == variableId) {
            setLevel((com.quarorel.claw.models.display.LevelModel) variable);
        }
        else {
            // Other ids are refused so the caller knows the variable does not belong to this
            // layout.
            return false;
        }
        return true;
    }

    @Override
    public void setLevel(@Nullable com.quarorel.claw.models.display.LevelModel Level) {
        // The model is stored before the dirty bit is set so that the rebind reads the new model;
        // notifyPropertyChanged(25) informs listeners on this binding, and requestRebind only
        // schedules executeBindings instead of running it now.
        this.level = Level;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so there are no cases and the result is always false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock, so a setLevel that arrives after this point sets
            // its bit again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String levelLevel4 = null;
        java.lang.String levelSpoilsString = null;
        java.lang.String levelLevel3 = null;
        java.lang.String levelLevel2 = null;
        // The field is copied once, so all six reads come from the same model even if setLevel
        // replaces it meanwhile.
        com.quarorel.claw.models.display.LevelModel level = this.level;
        java.lang.String levelLevel5 = null;
        java.lang.String levelLevel1 = null;

        // Example: after a single setLevel, dirtyFlags is 0x1 and 0x1 & 0x3 is 1, so the strings
        // are read; with flags at 0, nothing is read or written.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model every string stays null, so the texts below are cleared rather
                // than left showing old values.
                if (level != null) {
                    // read level.level4
                    levelLevel4 = level.getLevel4();
                    // read level.spoilsString
                    levelSpoilsString = level.getSpoilsString();
                    // read level.level3
                    levelLevel3 = level.getLevel3();
                    // read level.level2
                    levelLevel2 = level.getLevel2();
                    // read level.level5
                    levelLevel5 = level.getLevel5();
                    // read level.level1
                    levelLevel1 = level.getLevel1();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.spoilsText, levelSpoilsString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.level1Text, levelLevel1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.level2Text, levelLevel2);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.level3Text, levelLevel3);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.level4Text, levelLevel4);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.level5Text, levelLevel5);
            // The spoils string is written a second time, to the mirror view that only this class
            // holds.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.spoilsTextMirror, levelSpoilsString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
