/*
 * Declares the profile-edit layout's ten view fields, a bindable reference to the
 * ProfileEditActivity, and static factories that inflate the layout or bind an existing view. The
 * concrete subclass stores the activity through setActivity, and getActivity reads it back;
 * ActivityProfileEditBinding2 uses it to route clicks. Factories without a component pass
 * DataBindingUtil.getDefaultComponent(), those without a parent inflate detached, and each casts
 * the result to this type.
 */
package com.quarorel.claw.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quarorel.claw.R;
import com.quarorel.claw.ui.profileedit.ProfileEditActivity;

import la.shanggou.live.widget.FinalCircleImageView;

public abstract class ActivityProfileEditBinding extends ViewDataBinding {
    @NonNull
    public final TextView ageView;
    @NonNull
    public final FinalCircleImageView avatarView;
    @NonNull
    public final TextView emotionView;
    @NonNull
    public final TextView genderView;
    @NonNull
    public final TextView jobView;
    @NonNull
    public final TextView locationView;
    @NonNull
    public final TextView nicknameView;
    /**
     * headerLabelOne and headerLabelTwo are the views with ids textView2 and textView5 in the
     * subclass's slot mapping, and zyNoView is zy_no.
     */
    @NonNull
    public final TextView headerLabelOne;
    @NonNull
    public final TextView headerLabelTwo;
    @NonNull
    public final TextView zyNoView;
    @Bindable
    protected ProfileEditActivity activity;

    /**
     * Views arrive already cast and in this fixed order; localFieldCount is handed to
     * ViewDataBinding unchanged.
     */
    protected ActivityProfileEditBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                         TextView ageView, FinalCircleImageView avatarView, TextView emotionView, TextView genderView, TextView jobView, TextView locationView, TextView nicknameView, TextView headerLabelOne, TextView headerLabelTwo, TextView zyNoView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ageView = ageView;
        this.avatarView = avatarView;
        this.emotionView = emotionView;
        this.genderView = genderView;
        this.jobView = jobView;
        this.locationView = locationView;
        this.nicknameView = nicknameView;
        this.headerLabelOne = headerLabelOne;
        this.headerLabelTwo = headerLabelTwo;
        this.zyNoView = zyNoView;
    }

    /**
     * Returns the last value given to setActivity, which may be null.
     */
    @Nullable
    public ProfileEditActivity getActivity() {
        return activity;
    }

    /**
     * getActivity reads the field directly, so an implementation has to write activity for the
     * getter to return it.
     */
    public abstract void setActivity(@Nullable ProfileEditActivity activity);

    @NonNull
    public static ActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot,
                                                     @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true, DataBindingUtil adds the inflated layout to root.
        return (ActivityProfileEditBinding) DataBindingUtil.<ActivityProfileEditBinding>inflate(
                inflater, R.layout.activity_profile_edit, root, attachToRoot, bindingComponent
        );
    }

    @Nullable
    public static ActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the result is attached nowhere and the caller places it.
        return (ActivityProfileEditBinding) DataBindingUtil.<ActivityProfileEditBinding>inflate(
                inflater, R.layout.activity_profile_edit, null, false, bindingComponent
        );
    }

    @NonNull
    public static ActivityProfileEditBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProfileEditBinding bindView(@NonNull View view,
                                                      @Nullable DataBindingComponent bindingComponent) {
        // Binds a view already inflated from activity_profile_edit instead of creating a new one.
        return (ActivityProfileEditBinding) bind(bindingComponent, view, R.layout.activity_profile_edit
        );
    }

}
