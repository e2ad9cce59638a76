/*
 * Shows one ShareChannel as an icon and a label. The icon comes from iconRes and the label text
 * from title, and the label is visible only when checked is true. The ShareChannel itself is not
 * observed, so setShareItem and invalidateAll are the only triggers. Each sets a bit in dirtyFlags
 * under synchronized(this) and requests a rebind, and executeBindings clears the bits and rewrites
 * the icon, label visibility and label text together.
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

import com.quarorel.claw.share.ShareChannel;

public class ItemShareViewBindingImpl extends ItemShareViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There is no id map: the three slots are the root container, the icon and the label, and
        // this class holds or writes all three.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final ImageView iconImg;
    @NonNull
    private final TextView labelText;

    public ItemShareViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemShareViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange returns
        // false.
        super(bindingComponent, root, 0
        );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.iconImg = (ImageView) bindings[1];
        this.iconImg.setTag(null);
        this.labelText = (TextView) bindings[2];
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the single mask 0x3, so the first pass sets the icon, visibility
                // and text.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the id of the shareItem variable
        if (13 == variableId) {
            setShareItem((ShareChannel) variable);
        }
        else {
            // Unknown ids return false and leave shareItem unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShareItem(@Nullable ShareChannel ShareItem) {
        // Later changes to fields of the same ShareChannel are not seen; call this again or
        // invalidateAll to refresh the row.
        this.shareItem = ShareItem;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed objects there is nothing to route.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean shareItemChecked = false;
        int shareItemIconRes = 0;
        String shareItemTitle = null;
        int shareItemCheckedViewVISIBLEViewGONE = 0;

        // Snapshot and clear under the lock, so a setShareItem during this pass triggers another
        // one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ShareChannel shareItem = this.shareItem;
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item, checked stays false, iconRes stays 0 and title stays null, so
                // the label is hidden and its text cleared.
                if (shareItem != null) {
                    // read shareItem.checked
                    shareItemChecked = shareItem.checked;
                    // read shareItem.iconRes
                    shareItemIconRes = shareItem.iconRes;
                    // read shareItem.title
                    shareItemTitle = shareItem.title;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(shareItemChecked) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read shareItem.checked ? View.VISIBLE : View.GONE
                shareItemCheckedViewVISIBLEViewGONE = ((shareItemChecked) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The icon, visibility and text always change together, because both bits fall under
            // the one mask 0x3.
            ShareChannel.setImageSource(this.iconImg, shareItemIconRes);
            this.labelText.setVisibility(shareItemCheckedViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.labelText, shareItemTitle);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
