/*
 * Exposes three views of the activity_info_edit layout as final fields: an EditText, an ImageView
 * and a TextView. It also offers static factories that create the binding either by inflating that
 * layout or by attaching to a view that is already inflated. Every inflate overload ends in
 * DataBindingUtil with R.layout.activity_info_edit and uses the default binding component when the
 * caller gives none. The concrete subclass supplies the views through the protected constructor.
 */
package com.quarorel.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quarorel.claw.R;

/**
 * Edits one line of profile text, with a clear button and a length counter.
 */
public abstract class ActivityInfoEditBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText editText;

    @NonNull
    public final android.widget.ImageView bottomClear;

    @NonNull
    public final android.widget.TextView textView;

    /**
     * Subclasses pass views already found in the inflated tree. The fields are final, so they stay
     * the same for the life of the binding.
     */
    protected ActivityInfoEditBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.EditText editText
        , android.widget.ImageView bottomClear
        , android.widget.TextView textView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.editText = editText;
        this.bottomClear = bottomClear;
        this.textView = textView;
    }

    @NonNull
    public static ActivityInfoEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInfoEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true, the new view is added to root. With root null, there is no
        // parent to supply layout params.
        return DataBindingUtil.<ActivityInfoEditBinding>inflate(inflater, R.layout.activity_info_edit, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInfoEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, so the caller must add the returned binding's
        // root view to a hierarchy itself.
        return DataBindingUtil.<ActivityInfoEditBinding>inflate(inflater, R.layout.activity_info_edit, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityInfoEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInfoEditBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of an activity_info_edit layout, because the cast relies on
        // the binding the library creates for that layout id.
        return (ActivityInfoEditBinding) bind(bindingComponent, view, R.layout.activity_info_edit);
    }
}
