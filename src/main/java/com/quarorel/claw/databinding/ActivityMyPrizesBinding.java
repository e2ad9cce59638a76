/*
 * Declares the view fields of the my-prizes layout and static factories that inflate it or bind an
 * existing view. Factories without a component argument pass DataBindingUtil.getDefaultComponent()
 * to the matching overload. Those without a parent inflate with a null parent and attachToRoot
 * false. Each result is cast to this type, so it relies on DataBindingUtil producing a subclass
 * for R.layout.activity_my_prizes, such as ActivityMyPrizesBinding2.
 */
package com.quarorel.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarorel.claw.R;
import com.quarorel.claw.widget.tab.MainTabLayout;

public abstract class ActivityMyPrizesBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layoutBoard;
    @NonNull
    public final MainTabLayout tabLayout;
    @NonNull
    public final TextView tvBoard;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Fields are set once here and never reassigned; localFieldCount goes straight to
     * ViewDataBinding, and ActivityMyPrizesBinding2 passes 0.
     */
    protected ActivityMyPrizesBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                      LinearLayout layoutBoard, MainTabLayout tabLayout, TextView tvBoard, ViewPager viewPager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.layoutBoard = layoutBoard;
        this.tabLayout = tabLayout;
        this.tvBoard = tvBoard;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityMyPrizesBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyPrizesBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot,
                                                  @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated hierarchy is added to root; with false, root only
        // supplies layout parameters.
        return (ActivityMyPrizesBinding) DataBindingUtil.<ActivityMyPrizesBinding>inflate(
                inflater, R.layout.activity_my_prizes, root, attachToRoot, bindingComponent
        );
    }

    @Nullable
    public static ActivityMyPrizesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyPrizesBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable DataBindingComponent bindingComponent) {
        // Same as the four-argument overload with a null parent, so the result is not attached to
        // any view.
        return (ActivityMyPrizesBinding) DataBindingUtil.<ActivityMyPrizesBinding>inflate(
                inflater, R.layout.activity_my_prizes, null, false, bindingComponent
        );
    }

    @NonNull
    public static ActivityMyPrizesBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyPrizesBinding bindView(@NonNull View view,
                                                   @Nullable DataBindingComponent bindingComponent) {
        // Binds a view that is already inflated instead of creating one; the view must come from
        // activity_my_prizes for the cast to succeed.
        return (ActivityMyPrizesBinding) bind(bindingComponent, view, R.layout.activity_my_prizes
        );
    }

}
