/*
 * Finds the views of fragment_personal once and keeps the dirty-flag state that the data-binding
 * runtime checks. The public constructor calls mapBindings with a table from view id to slot,
 * which fills a 32-slot array. The private constructor casts each slot into the matching
 * superclass field. Slots 0 and 1, a FrameLayout and a LinearLayout, are not in the id table and
 * go into private fields. mDirtyFlags drives rebinding: invalidateAll sets it and asks for a
 * rebind, hasPendingBindings reports it, and executeBindings clears it, all under the same lock.
 */
package com.quarorel.claw.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.quarorel.claw.R;

public class FragmentPersonalBindingImpl extends FragmentPersonalBinding {

    /**
     * There are no included layouts, so mapBindings binds nothing from include tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to array slots. For example, R.id.avatar_iv goes to slot 7, which the
        // private constructor casts to FinalCircleImageView and passes as avatarIv. Every slot
        // must stay below the array size of 32.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.line_level, 2);
        sViewsWithIds.put(R.id.profile_my_wallet_line, 3);
        sViewsWithIds.put(R.id.refreshLayout, 4);
        sViewsWithIds.put(R.id.img_edit, 5);
        sViewsWithIds.put(R.id.iv_message, 6);
        sViewsWithIds.put(R.id.avatar_iv, 7);
        sViewsWithIds.put(R.id.ll_profile_name_root, 8);
        sViewsWithIds.put(R.id.name_tv, 9);
        sViewsWithIds.put(R.id.gender_iv, 10);
        sViewsWithIds.put(R.id.tv_zyno, 11);
        sViewsWithIds.put(R.id.iv_rank, 12);
        sViewsWithIds.put(R.id.ll_display_case, 13);
        sViewsWithIds.put(R.id.reward_tv, 14);
        sViewsWithIds.put(R.id.profile_account, 15);
        sViewsWithIds.put(R.id.icon, 16);
        sViewsWithIds.put(R.id.content_tv, 17);
        sViewsWithIds.put(R.id.recharge_tv, 18);
        sViewsWithIds.put(R.id.profile_my_level, 19);
        sViewsWithIds.put(R.id.profile_my_wallet, 20);
        sViewsWithIds.put(R.id.profile_my_doll, 21);
        sViewsWithIds.put(R.id.profile_doll_fragments, 22);
        sViewsWithIds.put(R.id.doll_fragments_num_tv, 23);
        sViewsWithIds.put(R.id.profile_my_back_pack, 24);
        sViewsWithIds.put(R.id.profile_doll_transform, 25);
        sViewsWithIds.put(R.id.profile_game_record, 26);
        sViewsWithIds.put(R.id.profile_mine_collect, 27);
        sViewsWithIds.put(R.id.profile_fish_balls_mall, 28);
        sViewsWithIds.put(R.id.profile_feedback, 29);
        sViewsWithIds.put(R.id.profile_setting, 30);
        sViewsWithIds.put(R.id.iv_float, 31);
    }
    /**
     * Starts with every bit set, so a rebind is pending from the start; the constructor's
     * invalidateAll then sets it to 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * The 32 passed here sizes the bindings array as slots 0 to 31, and 31 is the highest slot in
     * sViewsWithIds.
     */
    public FragmentPersonalBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    /**
     * Each index cast here must match the slot its id has in sViewsWithIds. If a slot changes
     * there, the cast here must change with it.
     */
    private FragmentPersonalBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (la.shanggou.live.widget.FinalCircleImageView) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (android.view.View) bindings[2]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[22]
            , (la.shanggou.live.widget.CustomItemView) bindings[25]
            , (la.shanggou.live.widget.CustomItemView) bindings[29]
            , (la.shanggou.live.widget.CustomItemView) bindings[28]
            , (la.shanggou.live.widget.CustomItemView) bindings[26]
            , (la.shanggou.live.widget.CustomItemView) bindings[27]
            , (la.shanggou.live.widget.CustomItemView) bindings[24]
            , (la.shanggou.live.widget.CustomItemView) bindings[21]
            , (la.shanggou.live.widget.CustomItemView) bindings[19]
            , (la.shanggou.live.widget.CustomItemView) bindings[20]
            , (android.view.View) bindings[3]
            , (la.shanggou.live.widget.CustomItemView) bindings[30]
            , (android.widget.TextView) bindings[18]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the binding tag on the two views found without an id, because mapping is done.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Tags root with this binding, so a later bind on the same root view finds this object.
        setRootTag(root);
        // Schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes the flag under the lock shared with hasPendingBindings and executeBindings;
        // requestRebind is called after the lock is released.
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step. An invalidateAll that lands after the
        // clear sets the flag again, and the next rebind handles it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
