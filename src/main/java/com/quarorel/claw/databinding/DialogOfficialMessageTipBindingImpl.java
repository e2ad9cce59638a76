/*
 * Concrete binding for dialog_official_message_tip that wires two clicks to the bound TipDialog.
 * Two IndexedClickListeners route back into onItemClick, with index 1 for the root FrameLayout and
 * 2 for the close ImageButton. Index 1 calls item.notifyListener() and index 2 calls
 * item.dismiss(). Dirty bit 0x2 stands for the listener setup and bit 0x1 for item changes, but
 * executeBindings acts only on 0x2. The listeners are therefore attached on the first pass after
 * invalidateAll, and each click reads this.item at the moment it happens.
 */
package com.quarorel.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.quarorel.claw.R;
import com.quarorel.claw.listener.IndexedClickListener;

/**
 * 公告窗口 DataBinding
 */
public class DialogOfficialMessageTipBindingImpl extends DialogOfficialMessageTipBinding implements IndexedClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * title lands in slot 2 and content in slot 3. Slot 1, the close button, has no entry here, so
     * mapBindings finds it by its view tag rather than an id, and the constructor clears that tag
     * once it is captured.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.title, 2);
        viewsWithIds.put(R.id.content, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final android.widget.ImageButton closeButton;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener closeClickListener;
    @Nullable
    private final android.view.View.OnClickListener rootClickListener;

    public DialogOfficialMessageTipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private DialogOfficialMessageTipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 gives one observable slot, index 0, which setItem uses for the item.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.closeButton = (android.widget.ImageButton) bindings[1];
        this.closeButton.setTag(null);
        setRootTag(root);
        // listeners
        this.closeClickListener = new com.quarorel.claw.listener.IndexedClickListener(this, 2);
        this.rootClickListener = new com.quarorel.claw.listener.IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        // Only id 20 is handled, the same id setItem passes to notifyPropertyChanged; any other id
        // returns false and leaves the binding unchanged.
        if (20 == variableId) {
            setItem((com.quarorel.claw.ui.dialog.TipDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.quarorel.claw.ui.dialog.TipDialog Item) {
        // Moves observation in slot 0 to the new item before storing it, so later field changes on
        // that item reach onFieldChange.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized(this) {
            // Sets only the item bit; because executeBindings binds nothing for that bit, the
            // rebind leaves the listeners as they are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemChanged((com.quarorel.claw.ui.dialog.TipDialog) object, fieldId);
        }
        return false;
    }
    private boolean onItemChanged(com.quarorel.claw.ui.dialog.TipDialog Item, int fieldId) {
        // Only field id 0 marks the item dirty and returns true; other ids report no change.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quarorel.claw.ui.dialog.TipDialog item = this.item;
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            this.rootLayout.setOnClickListener(rootClickListener);
            this.closeButton.setOnClickListener(closeClickListener);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        switch(callbackArg_0) {
            case 1: {
                // item != null
                boolean itemJavaLangObjectNull = false;
                // item
                com.quarorel.claw.ui.dialog.TipDialog item = this.item;



                // With no item set, the click is ignored rather than throwing.
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {




                    item.notifyListener();
                }
                break;
            }
            case 2: {
                // item != null
                boolean itemJavaLangObjectNull = false;
                // item
                com.quarorel.claw.ui.dialog.TipDialog item = this.item;



                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {




                    item.dismiss();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
