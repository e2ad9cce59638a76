/*
 * Binds an ExpressDetail onto one express-tracking row, writing only its time into timeText.
 * setExpressDetail stores the value and sets dirty bit 1, while invalidateAll sets bit 2, and each
 * then requests a rebind. executeBindings reads and clears the bits under the object lock and
 * writes the time when either bit was set. The remaining views are looked up and exposed but never
 * written here.
 */
package com.quarorel.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarorel.claw.R;
import com.quarorel.claw.models.express.ExpressDetail;

public class ItemExpressDetailBindingImpl extends ItemExpressDetailBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Bit 1 marks a new ExpressDetail and bit 2 marks a full invalidation. Every read and write of
     * this field happens under synchronized(this).
     */
    private long dirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        // These ids fill slots 2–5. Slot 0 is the root layout and slot 1 the time text, both found
        // by tag and untagged in the constructor.
        viewsWithIds.put(R.id.time_line, 2);
        viewsWithIds.put(R.id.time_line_node, 3);
        viewsWithIds.put(R.id.info, 4);
        viewsWithIds.put(R.id.divider_line, 5);
    }

    public ItemExpressDetailBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // 6 is the array size, covering slots 0–5.
        this(component, root, mapBindings(component, root, 6, includes, viewsWithIds));
    }

    private ItemExpressDetailBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (TextView) bindings[1], (View) bindings[5], (TextView) bindings[4], (View) bindings[2], (ImageView) bindings[3]);
        // Sets every bit first; invalidateAll below then replaces the value with 2.
        this.dirtyFlags = -1L;
        this.timeText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning overwrites any pending bit 1, but the mask 3 in executeBindings still
            // covers a full refresh.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true while any bit is set.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 13 is handled, matching notifyPropertyChanged below. Other ids return false and
        // leave the state alone.
        if (13 == variableId) {
            this.setExpressDetail((ExpressDetail)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setExpressDetail(@Nullable ExpressDetail ExpressDetail) {
        this.expressDetail = ExpressDetail;
        synchronized(this) {
            // The lock keeps this bit from being lost if executeBindings is reading and clearing
            // the flags at the same time.
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, because the constructor passed 0 observable fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Bits set after this clear start the next pass.
            this.dirtyFlags = 0L;
        }

        ExpressDetail expressDetail = this.expressDetail;
        String expressDetailTime = null;
        // A null ExpressDetail leaves the time null, so timeText is cleared.
        if ((3L & dirtyFlags) != 0L && expressDetail != null) {
            expressDetailTime = expressDetail.time;
        }

        if ((3L & dirtyFlags) != 0L) {
            // Only timeText is written. The info, divider and time-line views keep whatever the
            // layout or other code gave them.
            TextViewBindingAdapter.setText(this.timeText, expressDetailTime);
        }

    }
}
