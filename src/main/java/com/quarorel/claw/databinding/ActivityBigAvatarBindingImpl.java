/*
 * Connects the big-avatar screen's views to a BigAvatarActivity and sends their taps back to it.
 * The constructor takes the views out of an eight-slot array built from the inflated tree, creates
 * six numbered click listeners and schedules a first binding pass. setActivity and invalidateAll
 * record what changed as bits in mDirtyFlags (0x1 for a new activity, 0x2 for a full refresh) and
 * then request a rebind. executeBindings takes and clears those bits, attaches the listeners on a
 * full refresh and recomputes the visibility of the four action texts from the activity's
 * edit-mode and editable flags. A tap arrives in onItemClick with its listener's number, and that
 * number selects the activity method to run.
 */
package com.quarorel.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarorel.claw.R;
import com.quarorel.claw.listener.IndexedClickListener;
import com.quarorel.claw.ui.avatar.BigAvatarActivity;

public class ActivityBigAvatarBindingImpl extends ActivityBigAvatarBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps the app bar's id to slot 7 of the binding array, which is the slot the private
        // constructor casts to AppBarLayout.
        sViewsWithIds.put(R.id.appbar_layout, 7);
    }
    @NonNull
    private final CoordinatorLayout coordinatorLayout;
    @NonNull
    private final TextView tvFirstAction;
    @NonNull
    private final TextView tvSecondAction;
    @NonNull
    private final TextView tvThirdAction;
    @NonNull
    private final TextView tvFourthAction;
    @NonNull
    private final ImageView ivClose;
    // click listeners, each reporting its source id to onItemClick
    @Nullable
    private final View.OnClickListener clickListener4;
    @Nullable
    private final View.OnClickListener clickListener5;
    @Nullable
    private final View.OnClickListener clickListener2;
    @Nullable
    private final View.OnClickListener clickListener3;
    @Nullable
    private final View.OnClickListener clickListener1;
    @Nullable
    private final View.OnClickListener clickListener6;
    /**
     * Dirty bits: 0x1 means the activity was replaced and 0x2 means everything must be rebound.
     * Starting at -1, with every bit set, keeps hasPendingBindings true until the constructor's
     * invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;
    public ActivityBigAvatarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 8 slots: index 0 holds the root CoordinatorLayout and
        // indexes 1 to 7 hold the views this binding keeps.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityBigAvatarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[7]
            , (ImageView) bindings[1]
            );
        // Each view's tag is cleared once the view is held in a field. avatarImage came from slot
        // 1 through the superclass constructor.
        this.avatarImage.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.tvFirstAction = (TextView) bindings[2];
        this.tvFirstAction.setTag(null);
        this.tvSecondAction = (TextView) bindings[3];
        this.tvSecondAction.setTag(null);
        this.tvThirdAction = (TextView) bindings[4];
        this.tvThirdAction.setTag(null);
        this.tvFourthAction = (TextView) bindings[5];
        this.tvFourthAction.setTag(null);
        this.ivClose = (ImageView) bindings[6];
        this.ivClose.setTag(null);
        setRootTag(root);
        // The listener numbers are the case labels in onItemClick: 1 is the avatar image, 2 to 5
        // are the four action texts in order, and 6 is the close icon, as wired in
        // executeBindings.
        clickListener4 = new IndexedClickListener(this, 4);
        clickListener5 = new IndexedClickListener(this, 5);
        clickListener2 = new IndexedClickListener(this, 2);
        clickListener3 = new IndexedClickListener(this, 3);
        clickListener1 = new IndexedClickListener(this, 1);
        clickListener6 = new IndexedClickListener(this, 6);
        // Replaces the initial -1 with 0x2 and requests the first pass, so listeners and
        // visibilities are applied even if setActivity is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR drops any earlier bits. 0x2 on its own still
                // passes both the listener check and the 0x3 visibility check.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 20, the activity variable, is accepted, and its value goes through setActivity.
        // Any other id leaves the binding untouched and returns false. A value that is not a
        // BigAvatarActivity fails the cast with ClassCastException.
        if (20 == variableId) {
            setActivity((BigAvatarActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable BigAvatarActivity Activity) {
        // The field is written before the 0x1 bit is raised, so the next executeBindings pass
        // reads the new activity.
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 20, the same id setVariable accepts, before asking for a
        // rebind.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, because with no watched fields there is no id to match.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits inside the lock means a change that arrives during this
        // pass sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int activityVisibleToActivityEditVisibility = 0;
        boolean activityIsAvatarEditable = false;
        int activityVisibleToActivityEditVisibility1 = 0;
        BigAvatarActivity activity = this.activity;
        boolean activityIsEditMode = false;
        int activityIsAvatarEditableViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null activity leaves both flags false. The pass then hides the first, second
                // and third action texts and shows the fourth.
                if (activity != null) {
                    // read activity.isEditMode()
                    activityIsEditMode = activity.isEditMode();
                    // read activity.isAvatarEditable()
                    activityIsAvatarEditable = activity.isAvatarEditable();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(activityIsEditMode) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(activityIsAvatarEditable) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read activity.isEditMode() ? View.GONE : View.VISIBLE
                activityVisibleToActivityEditVisibility = activityIsEditMode ? View.GONE : View.VISIBLE;
                // read activity.isEditMode() ? View.VISIBLE : View.GONE
                activityVisibleToActivityEditVisibility1 = activityIsEditMode ? View.VISIBLE : View.GONE;
                // read activity.isAvatarEditable() ? View.VISIBLE : View.GONE
                activityIsAvatarEditableViewVISIBLEViewGONE = activityIsAvatarEditable ? View.VISIBLE : View.GONE;
        }
        // The listeners never change, so they are attached only on a full refresh (bit 0x2) and
        // not when only the activity is replaced.
        if ((dirtyFlags & 0x2L) != 0) {

            this.avatarImage.setOnClickListener(clickListener1);
            this.tvFirstAction.setOnClickListener(clickListener2);
            this.tvSecondAction.setOnClickListener(clickListener3);
            this.tvThirdAction.setOnClickListener(clickListener4);
            this.tvFourthAction.setOnClickListener(clickListener5);
            this.ivClose.setOnClickListener(clickListener6);
        }
        // Example: in edit mode with a non-editable avatar, the first and second texts become
        // VISIBLE and the third and fourth become GONE. Outside edit mode with an editable avatar,
        // the first and second are GONE and the third and fourth are VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {

            this.tvFirstAction.setVisibility(activityVisibleToActivityEditVisibility1);
            this.tvSecondAction.setVisibility(activityVisibleToActivityEditVisibility1);
            this.tvThirdAction.setVisibility(activityIsAvatarEditableViewVISIBLEViewGONE);
            this.tvFourthAction.setVisibility(activityVisibleToActivityEditVisibility);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity
        BigAvatarActivity activity = this.activity;



        // Each case checks the activity for null itself, so a tap made while no activity is set
        // does nothing. A number outside 1 to 6 matches no case.
        switch(sourceId) {
            // This is the close icon. It does the same as case 1, the avatar image.
            case 6: {
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.finish();
                }
                break;
            }
            // This is the fourth action text, which is shown only outside edit mode.
            case 5: {
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.saveImage();
                }
                break;
            }
            // This is the third action text, which is shown only when isAvatarEditable is true.
            case 4: {
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.openDynamicAvatar();
                }
                break;
            }
            // This is the second action text, which is shown only in edit mode, like the first.
            case 3: {
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.pickFromGallery();
                }
                break;
            }
            // This is the first action text, which is visible only while isEditMode is true.
            case 2: {
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.takePhoto();
                }
                break;
            }
            // Tapping the avatar image closes the screen, the same as the close icon in case 6.
            case 1: {
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {



                    activity.finish();
                }
                break;
            }
        }
    }
}
