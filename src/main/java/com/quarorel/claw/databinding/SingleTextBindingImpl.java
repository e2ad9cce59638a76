/*
 * Binds the text variable of FlowItemBinding into its single TextView. setText stores the value,
 * sets bit 0x1 and schedules a rebind; executeBindings then writes the stored text into the view.
 * Bit 0x2 comes from invalidateAll, and both bits share dirtyFlags under this object's monitor.
 */
package com.quarorel.claw.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class SingleTextBindingImpl extends FlowItemBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;


    /**
     * No id table is needed: the root TextView in slot 0 is the only view found, which is why the
     * array length below is 1.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // OnDirty Flag
    private long dirtyFlags = -1;

    public SingleTextBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private SingleTextBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[0]
        );

        // textView is the root, so its marker tag is cleared before setRootTag attaches this
        // binding to it.
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full rebind; setText uses 0x1.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is cast to CharSequence; any other id returns false.
        if (4 == variableId) {
            setText((CharSequence) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setText(@Nullable CharSequence Text) {
        this.text = Text;
        synchronized(this) {
            // The bit is ORed in, so a pending 0x2 is kept.
            dirtyFlags |= 0x1L;
        }
        // Observers of property 4, the same id that setVariable accepts, are notified before the
        // rebind is scheduled.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The text is read once, so the view gets a single value even if setText runs during the
        // pass.
        CharSequence text = this.text;
        // Example: after construction the flags are 0x2, and setText makes them 0x3. This pass
        // reads 0x3 and clears the field to 0; 0x3 & 0x3 is nonzero, so the text is applied.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView, text);
        }
    }

}
