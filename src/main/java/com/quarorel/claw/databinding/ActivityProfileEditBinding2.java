/*
 * Binds the profile-edit layout to its view fields, attaches click listeners to eight item
 * containers, and forwards their clicks to the ProfileEditActivity held in the activity field.
 * Each listener is an IndexedClickListener built with this binding as ClickCallback and a fixed
 * index, and onItemClick switches on that index to pick the activity method. setVariable or
 * setActivity stores the activity, sets dirty bit 0x1 and requests a rebind. executeBindings
 * attaches listeners only when bit 0x2 is set, which the all-ones starting value and invalidateAll
 * provide. onItemClick reads the activity when the click happens, so changing it needs no listener
 * reattachment.
 */
package com.quarorel.claw.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.quarorel.claw.R;

public class ActivityProfileEditBinding2 extends ActivityProfileEditBinding implements com.quarorel.claw.listener.IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // view ids without binding expressions, mapped to their index in the bindings array
    static {
        // Ids listed here take slots 13 to 22; slots 0 to 12 hold the scroll root and the
        // containers the constructor reads directly, so mapBindings is given 23 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 13);
        sViewsWithIds.put(R.id.nickname, 14);
        sViewsWithIds.put(R.id.zy_no, 15);
        sViewsWithIds.put(R.id.gender, 16);
        sViewsWithIds.put(R.id.location, 17);
        sViewsWithIds.put(R.id.textView2, 18);
        sViewsWithIds.put(R.id.age, 19);
        sViewsWithIds.put(R.id.emotion, 20);
        sViewsWithIds.put(R.id.job, 21);
        sViewsWithIds.put(R.id.textView5, 22);
    }

    // views
    @NonNull
    private final android.support.v4.widget.NestedScrollView scrollView;
    @NonNull
    private final android.widget.LinearLayout profileHeader;
    /**
     * Container fields are private and used only to clear tags and attach listeners; the public
     * text and image views come from the parent.
     */
    @NonNull
    private final android.widget.FrameLayout avatarItem;
    @NonNull
    private final android.widget.LinearLayout nicknameItem;
    @NonNull
    private final android.widget.FrameLayout zyNoItem;
    @NonNull
    private final android.widget.LinearLayout genderItem;
    @NonNull
    private final android.widget.FrameLayout locationItem;
    @NonNull
    private final android.widget.FrameLayout ageItem;
    @NonNull
    private final android.widget.FrameLayout emotionItem;
    @NonNull
    private final android.widget.FrameLayout jobItem;
    @NonNull
    private final android.widget.LinearLayout contactItem;
    @NonNull
    private final android.widget.FrameLayout addressItem;
    @NonNull
    private final android.widget.FrameLayout signatureItem;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mLocationCallback;
    /**
     * Listener fields are final and built once in the constructor; the method a click reaches
     * depends on the index each was built with, not on the field name.
     */
    @Nullable
    private final android.view.View.OnClickListener mGenderCallback;
    @Nullable
    private final android.view.View.OnClickListener mBirthdayCallback;
    @Nullable
    private final android.view.View.OnClickListener mAvatarCallback;
    @Nullable
    private final android.view.View.OnClickListener mNicknameCallback;
    @Nullable
    private final android.view.View.OnClickListener mAddressCallback;
    @Nullable
    private final android.view.View.OnClickListener mJobCallback;
    @Nullable
    private final android.view.View.OnClickListener mEmotionCallback;

    public ActivityProfileEditBinding2(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private ActivityProfileEditBinding2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order: ageView is slot 19 (id age), avatarView
        // slot 13 (id avatar), headerLabelOne slot 18 (id textView2) and zyNoView slot 15 (id
        // zy_no).
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[19]
                , (la.shanggou.live.widget.FinalCircleImageView) bindings[13]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[15]
        );
        // The root is a NestedScrollView here, unlike the LinearLayout roots of the other
        // bindings; a different root type in the layout throws ClassCastException.
        this.scrollView = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.profileHeader = (android.widget.LinearLayout) bindings[1];
        this.profileHeader.setTag(null);
        this.avatarItem = (android.widget.FrameLayout) bindings[10];
        this.avatarItem.setTag(null);
        this.nicknameItem = (android.widget.LinearLayout) bindings[11];
        this.nicknameItem.setTag(null);
        this.zyNoItem = (android.widget.FrameLayout) bindings[12];
        this.zyNoItem.setTag(null);
        this.genderItem = (android.widget.LinearLayout) bindings[2];
        this.genderItem.setTag(null);
        this.locationItem = (android.widget.FrameLayout) bindings[3];
        this.locationItem.setTag(null);
        this.ageItem = (android.widget.FrameLayout) bindings[4];
        this.ageItem.setTag(null);
        this.emotionItem = (android.widget.FrameLayout) bindings[5];
        this.emotionItem.setTag(null);
        this.jobItem = (android.widget.FrameLayout) bindings[6];
        this.jobItem.setTag(null);
        this.contactItem = (android.widget.LinearLayout) bindings[7];
        this.contactItem.setTag(null);
        this.addressItem = (android.widget.FrameLayout) bindings[8];
        this.addressItem.setTag(null);
        this.signatureItem = (android.widget.FrameLayout) bindings[9];
        this.signatureItem.setTag(null);
        setRootTag(root);
        // listeners
        mLocationCallback = new com.quarorel.claw.listener.IndexedClickListener(this, 4);
        // Indices 1 to 8 are each used once and match the cases in onItemClick; for example, index
        // 3 in mGenderCallback leads to editGender.
        mGenderCallback = new com.quarorel.claw.listener.IndexedClickListener(this, 3);
        mBirthdayCallback = new com.quarorel.claw.listener.IndexedClickListener(this, 5);
        mAvatarCallback = new com.quarorel.claw.listener.IndexedClickListener(this, 1);
        mNicknameCallback = new com.quarorel.claw.listener.IndexedClickListener(this, 2);
        mAddressCallback = new com.quarorel.claw.listener.IndexedClickListener(this, 8);
        mJobCallback = new com.quarorel.claw.listener.IndexedClickListener(this, 6);
        mEmotionCallback = new com.quarorel.claw.listener.IndexedClickListener(this, 7);
        // Called after the listeners exist, so the rebind it requests attaches non-null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the listener bit, replacing rather than adding to earlier bits; since
            // executeBindings tests only 0x2, dropping a pending 0x1 changes nothing.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 20 is handled, the same id setActivity passes to notifyPropertyChanged;
        // any other id returns false, and a value for id 20 that is not a ProfileEditActivity
        // throws ClassCastException.
        if (20 == variableId) {
            setActivity((com.quarorel.claw.ui.profileedit.ProfileEditActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.quarorel.claw.ui.profileedit.ProfileEditActivity Activity) {
        // The field is written before the flag and the notification, so observers and the rebind
        // see the new value; null is allowed and makes later clicks do nothing.
        this.activity = Activity;
        synchronized (this) {
            // ORs in the activity bit so a pending listener bit survives; for example, 0x2 becomes
            // 0x3 and listeners are still attached on the next rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quarorel.claw.ui.profileedit.ProfileEditActivity activity = this.activity;

        // Bit 0x2 gates listener attachment: after only setActivity the flags are 0x1, 0x1 & 0x2
        // is 0, and no listener is touched; the first rebind sees all ones or 0x2 and attaches
        // them.
        if ((dirtyFlags & 0x2L) != 0) {
            // Each pairing fixes the action of a container: avatarItem gets the listener built
            // with index 7, which onItemClick sends to editEmotion, and zyNoItem gets index 8,
            // sent to openAddressManager.
            this.avatarItem.setOnClickListener(mEmotionCallback);
            this.zyNoItem.setOnClickListener(mAddressCallback);
            this.locationItem.setOnClickListener(mAvatarCallback);
            this.ageItem.setOnClickListener(mNicknameCallback);
            this.emotionItem.setOnClickListener(mGenderCallback);
            this.jobItem.setOnClickListener(mLocationCallback);
            this.addressItem.setOnClickListener(mBirthdayCallback);
            this.signatureItem.setOnClickListener(mJobCallback);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId, android.view.View view) {
        // localize variables for thread safety
        com.quarorel.claw.ui.profileedit.ProfileEditActivity activity = this.activity;
        // activity != null
        boolean hasActivity = false;


        // With no activity set, every click is ignored; an index outside 1 to 8 matches no case
        // and is ignored as well.
        hasActivity = (activity) != (null);
        if (hasActivity) {
            // Cases correspond one-to-one with the listener indices built in the constructor, so
            // adding a listener needs a new index and a matching case here.
            switch (sourceId) {
                case (8): {
                    activity.openAddressManager();
                    break;
                }
                case (1): {
                    activity.openAvatarPicker();
                    break;
                }
                case (6): {
                    activity.editJob();
                    break;
                }
                case (7): {
                    activity.editEmotion();
                    break;
                }
                case (2): {
                    activity.editNickname();
                    break;
                }
                case (3): {
                    activity.editGender();
                    break;
                }
                case (4): {
                    activity.editLocation();
                    break;
                }
                case (5): {
                    activity.editBirthday();
                    break;
                }
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): click listeners
    flag mapping end*/
}
