/*
 * Exposes the four views of the fragment_display_share layout as final fields and provides inflate
 * and bindView factories. Overloads without a DataBindingComponent use DataBindingUtil's default
 * and defer to the fuller overload. Every path ends in DataBindingUtil.inflate or
 * ViewDataBinding.bind with the fragment_display_share layout id. The fields are set once by the
 * constructor, from the views that FragmentDisplayShareBindingImpl finds.
 */
package com.quarorel.claw.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quarorel.claw.R;
import com.quarorel.claw.share.ShareBottomView;

public abstract class FragmentDisplayShareBinding extends ViewDataBinding {

    /**
     * Parameters follow the slots the subclass passes: scrollView takes slot 1, displayList 3,
     * shareBottom 4 and displayNum 2.
     */
    protected FragmentDisplayShareBinding(
            android.databinding.DataBindingComponent _bindingComponent, View _root,
            int _localFieldCount
            , NestedScrollView scrollView
            , RecyclerView displayList
            , ShareBottomView shareBottom
            , TextView displayNum
    ) {
        // _localFieldCount goes to ViewDataBinding unchanged; FragmentDisplayShareBindingImpl
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);

        this.scrollView = scrollView;
        this.displayList = displayList;
        this.shareBottom = shareBottom;
        this.displayNum = displayNum;
    }

    @Nullable
    public static FragmentDisplayShareBinding inflate(@NonNull LayoutInflater inflater) {
        // getDefaultComponent returns null until a default component has been set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDisplayShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false returns a detached tree, so the root's layout_
        // attributes get no parent LayoutParams.
        return android.databinding.DataBindingUtil.<FragmentDisplayShareBinding>inflate(inflater, com.quarorel.claw.R.layout.fragment_display_share, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentDisplayShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDisplayShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated root is added to root; the binding is returned
        // either way.
        return android.databinding.DataBindingUtil.<FragmentDisplayShareBinding>inflate(inflater, com.quarorel.claw.R.layout.fragment_display_share, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentDisplayShareBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDisplayShareBinding bindView(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // view must be the root of a fragment_display_share layout; the result of bind is cast to
        // this type.
        return (FragmentDisplayShareBinding) bind(bindingComponent, view, R.layout.fragment_display_share);
    }

    @NonNull
    public final RecyclerView displayList;

    @NonNull
    public final ShareBottomView shareBottom;

    @NonNull
    public final TextView displayNum;

    @NonNull
    public final NestedScrollView scrollView;
}
