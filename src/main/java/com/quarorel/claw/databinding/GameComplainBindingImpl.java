/*
 * Fills the complain layout from a GameHistoryBean and forwards clicks to a GameComplainActivity,
 * both supplied as variables. setHistory and setActivity store the value, set a dirty bit and
 * request a rebind. The Wawa read from the history is registered as observed field 0, so its
 * changes come back through onFieldChange and set more bits. executeBindings takes and clears the
 * bits under the lock and updates only the views whose masks match. The three click listeners are
 * IndexedClickListener instances that call onItemClick with a fixed source id.
 */
package com.quarorel.claw.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.quarorel.claw.R;
import com.quarorel.claw.listener.IndexedClickListener;

public class GameComplainBindingImpl extends GameComplainBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
       // Id-bearing views take slots 6 to 15 of the sixteen-slot array. Slots 0 to 5 are tagged
       // views, including the root in slot 0 and the submit button in slot 5.
       sViewsWithIds = new SparseIntArray();
       sViewsWithIds.put(R.id.nested_scroll_view, 6);
       sViewsWithIds.put(R.id.title_NO_1, 7);
       sViewsWithIds.put(R.id.title_1, 8);
       sViewsWithIds.put(R.id.history_info, 9);
       sViewsWithIds.put(R.id.doll_iv, 10);
       sViewsWithIds.put(R.id.coin_count_tv, 11);
       sViewsWithIds.put(R.id.title_NO_2, 12);
       sViewsWithIds.put(R.id.title_2, 13);
       sViewsWithIds.put(R.id.complain_reason_list, 14);
       sViewsWithIds.put(R.id.complain_custom_reason, 15);
    }
    /**
     * Bits: 0x1 Wawa change with field id 0, 0x2 history set, 0x4 activity set, 0x8 Wawa field 16
     * changed, 0x10 full invalidation. All bits stay set until the constructor's invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.support.v7.widget.AppCompatButton submitButton;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public GameComplainBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private GameComplainBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.support.design.widget.TextInputEditText) bindings[15]
            , (android.support.v7.widget.RecyclerView) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.support.v4.widget.NestedScrollView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.titleView.setTag(null);
        this.nameView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton = (android.support.v7.widget.AppCompatButton) bindings[5];
        this.submitButton.setTag(null);
        this.infoView.setTag(null);
        this.timeView.setTag(null);
        setRootTag(root);
        // Each listener carries the source id that onItemClick switches on: 3 for the submit
        // button, 1 for infoView and 2 for titleView, as wired in executeBindings.
        mCallback3 = new IndexedClickListener(this, 3);
        mCallback1 = new IndexedClickListener(this, 1);
        mCallback2 = new IndexedClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns only 0x10, replacing other pending bits. Because 0x10 falls inside every
                // mask in executeBindings, all views still refresh.
                mDirtyFlags = 0x10L;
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
        // Id 5 goes to setHistory and id 20 to setActivity. Other ids return false and change
        // nothing, and a value of the wrong type makes the cast throw ClassCastException.
        if (5 == variableId) {
            setHistory((com.quarorel.claw.models.game.GameHistoryBean) variable);
        }
        else if (20 == variableId) {
            setActivity((com.quarorel.claw.ui.game.complain.GameComplainActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHistory(@Nullable com.quarorel.claw.models.game.GameHistoryBean History) {
        this.history = History;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies property-change callbacks registered on this binding with id 5, then schedules
        // the rebind.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable com.quarorel.claw.ui.game.complain.GameComplainActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onWawaChanged((com.quarorel.claw.models.core.Wawa) object, fieldId);
        }
        return false;
    }
    private boolean onWawaChanged(com.quarorel.claw.models.core.Wawa Wawa, int fieldId) {
        // Field id 0 sets 0x1 and field id 16 sets 0x8. Both fall under mask 0x1b, so either
        // refreshes the name text, but neither matches 0x12, so the dateline stays as it was. Any
        // other field id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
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
        java.lang.String nameView = null;
        java.lang.String timeViewGetDateline = null;
        com.quarorel.claw.models.game.GameHistoryBean history = this.history;
        com.quarorel.claw.models.core.Wawa historyWawa = null;
        com.quarorel.claw.ui.game.complain.GameComplainActivity activity = this.activity;
        java.lang.String wawaName = null;

        // 0x1b covers 0x1, 0x2, 0x8 and 0x10, every bit except the activity bit 0x4. For example,
        // after only setActivity, dirtyFlags is 0x4, this block is skipped and no text changes.
        if ((dirtyFlags & 0x1bL) != 0) {

                // The dateline is read only when the history itself changed (0x2) or everything is
                // invalid (0x10).
                if ((dirtyFlags & 0x12L) != 0 && history != null) {
                    // read history.dateline
                    timeViewGetDateline = history.getDateline();
                }

                if (history != null) {
                    // read history.wawa
                    historyWawa = history.getWawa();
                }
                // Registering here moves observation to the current Wawa, or stops it when the
                // history or its Wawa is null, so a Wawa that has been replaced is no longer
                // followed.
                updateRegistration(0, historyWawa);


                // read history.wawa.name
                wawaName = ((historyWawa) != null) ? historyWawa.getName() : null;

                nameView = wawaName;
        }
        // Listeners are attached only on a full invalidation; they read this.activity at click
        // time, so setActivity needs no rebind of them.
        if ((dirtyFlags & 0x10L) != 0) {

            this.submitButton.setOnClickListener(mCallback3);
            this.infoView.setOnClickListener(mCallback1);
            this.titleView.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, nameView);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, timeViewGetDateline);
        }
    }

    // Dispatches a click to the activity by the listener's source id
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads this.activity when the click happens and does nothing if it is null. For
        // example, a tap on the submit button (source 3) before setActivity is ignored; source 1
        // calls playVideo and source 2 calls openHistory.
        switch(sourceId) {
            case 3: {
                com.quarorel.claw.ui.game.complain.GameComplainActivity activity1 = this.activity;
                boolean activity1JavaLangObjectNull = false;


                activity1JavaLangObjectNull = (activity1) != (null);
                if (activity1JavaLangObjectNull) {



                    activity1.submitComplaint();
                }
                break;
            }
            case 1: {
                boolean activityJavaLangObjectNull1 = false;
                com.quarorel.claw.ui.game.complain.GameComplainActivity activity2 = this.activity;


                activityJavaLangObjectNull1 = (activity2) != (null);
                if (activityJavaLangObjectNull1) {



                    activity2.playVideo();
                }
                break;
            }
            case 2: {
                com.quarorel.claw.ui.game.complain.GameComplainActivity activity3 = this.activity;
                boolean activity3JavaLangObjectNull = false;


                activity3JavaLangObjectNull = (activity3) != (null);
                if (activity3JavaLangObjectNull) {



                    activity3.openHistory();
                }
                break;
            }
        }
    }
}
