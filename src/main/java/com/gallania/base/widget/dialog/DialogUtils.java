/*
 * Static helpers that open a CommonDialogFragment on a FragmentManager, fill it with a layout
 * resource, a ready View or a child Fragment, and later close it from inside. Each
 * ActivityProvider overload takes the provider's support FragmentManager and delegates to the
 * FragmentManager overload with the same arguments. Every show method returns null if the manager
 * has already saved its state. Otherwise it creates the dialog with the given theme and gravity,
 * calls show, then hands over the content, and returns the dialog. The dismiss helpers walk up
 * from a fragment hosted in the dialog to find that dialog.
 */
package com.gallania.base.widget.dialog;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;

import com.quararen.core.ActivityProvider;

@Deprecated
public class DialogUtils {
    
    public static CommonDialogFragment showDialog(@NonNull ActivityProvider activityProvider, int layoutResId, int gravity) {
        return showDialog(activityProvider.getSupportFM(), layoutResId, gravity);
    }
    
    /**
     * 显示dialog
     * @param layoutResId 布局id
     * @param gravity 对齐方式
     */
    public static CommonDialogFragment showDialog(@NonNull FragmentManager fm, int layoutResId, int gravity) {
        if (fm.isStateSaved()) {
            return null;
        }
        CommonDialogFragment commonDialogFragment = CommonDialogFragment.newInstance(gravity);
        // Every dialog these helpers open uses the class's simple name as its tag, so several open
        // dialogs share one tag and findFragmentByTag returns just one of them.
        commonDialogFragment.show(fm, commonDialogFragment.getClass().getSimpleName());
        // Content is set on the instance after show has been called, and that same instance is
        // returned so the caller can keep configuring or dismiss it.
        commonDialogFragment.setContentLayout(layoutResId);
        return commonDialogFragment;
    }
    
    public static CommonDialogFragment showDialog(@NonNull ActivityProvider activityProvider, int layoutResId, int theme, int gravity) {
        return showDialog(activityProvider.getSupportFM(), layoutResId, theme, gravity);
    }
    
    /**
     * 显示dialog
     * @param layoutResId 布局id
     * @param theme 主题
     * @param gravity 对齐方式
     */
    public static CommonDialogFragment showDialog(@NonNull FragmentManager fm, int layoutResId, int theme, int gravity) {
        if (fm.isStateSaved()) {
            return null;
        }
        // Same flow as the gravity-only overload, with the theme also passed to newInstance.
        CommonDialogFragment commonDialogFragment = CommonDialogFragment.newInstance(theme, gravity);
        commonDialogFragment.show(fm, commonDialogFragment.getClass().getSimpleName());
        commonDialogFragment.setContentLayout(layoutResId);
        return commonDialogFragment;
    }
    
    public static CommonDialogFragment showDialogWithView(@NonNull ActivityProvider activityProvider, View view, int gravity) {
        return showDialogWithView(activityProvider.getSupportFM(), view, gravity);
    }
    
    /**
     * 显示dialog
     * @param view content
     * @param gravity 对齐方式
     */
    public static CommonDialogFragment showDialogWithView(@NonNull FragmentManager fm, View view, int gravity) {
        if (fm.isStateSaved()) {
            return null;
        }
        // Same guard and show order as showDialog, but a ready View is passed to setContentView
        // instead of a layout id.
        CommonDialogFragment commonDialogFragment = CommonDialogFragment.newInstance(gravity);
        commonDialogFragment.show(fm, commonDialogFragment.getClass().getSimpleName());
        commonDialogFragment.setContentView(view);
        return commonDialogFragment;
    }
    
    public static CommonDialogFragment showDialogWithView(@NonNull ActivityProvider activityProvider, View view, int theme, int gravity) {
        return showDialogWithView(activityProvider.getSupportFM(), view, theme, gravity);
    }
    
    /**
     * 显示dialog
     * @param view content
     * @param theme 主题
     * @param gravity 对齐方式
     */
    public static CommonDialogFragment showDialogWithView(@NonNull FragmentManager fm, View view, int theme, int gravity) {
        if (fm.isStateSaved()) {
            return null;
        }
        CommonDialogFragment commonDialogFragment = CommonDialogFragment.newInstance(theme, gravity);
        commonDialogFragment.show(fm, commonDialogFragment.getClass().getSimpleName());
        commonDialogFragment.setContentView(view);
        return commonDialogFragment;
    }
    
    public static CommonDialogFragment showDialogWithFragment(@NonNull ActivityProvider activityProvider, @NonNull Fragment fragment, int gravity) {
        return showDialogWithFragment(activityProvider.getSupportFM(), fragment, gravity);
    }
    
    /**
     * 利用fragment展示dialog
     * @param gravity 对齐方式
     */
    public static CommonDialogFragment showDialogWithFragment(@NonNull FragmentManager fm, @NonNull Fragment fragment, int gravity) {
        if (fm.isStateSaved()) {
            return null;
        }
        CommonDialogFragment commonDialogFragment = CommonDialogFragment.newInstance(gravity);
        commonDialogFragment.show(fm, commonDialogFragment.getClass().getSimpleName());
        // The child fragment goes to replaceFragment after show; dismissDialog can later reach
        // this dialog from that fragment through findHostFragment.
        commonDialogFragment.replaceFragment(fragment);
        return commonDialogFragment;
    }
    
    public static CommonDialogFragment showDialogWithFragment(@NonNull ActivityProvider activityProvider, @NonNull Fragment fragment, int theme, int gravity) {
        return showDialogWithFragment(activityProvider.getSupportFM(), fragment, theme, gravity);
    }
    
    /**
     * 利用fragment展示dialog
     * @param theme 主题
     * @param gravity 对齐方式
     */
    public static CommonDialogFragment showDialogWithFragment(@NonNull FragmentManager fm, @NonNull Fragment fragment, int theme, int gravity) {
        if (fm.isStateSaved()) {
            return null;
        }
        CommonDialogFragment commonDialogFragment = CommonDialogFragment.newInstance(theme, gravity);
        commonDialogFragment.show(fm, commonDialogFragment.getClass().getSimpleName());
        commonDialogFragment.replaceFragment(fragment);
        return commonDialogFragment;
    }
    
    public static CommonDialogFragment showDialogWithTarget(@NonNull FragmentManager fm, @NonNull Fragment fragment, int theme, int gravity) {
        if (fm.isStateSaved()) {
            return null;
        }
        CommonDialogFragment commonDialogFragment = CommonDialogFragment.newInstance(theme, gravity);
        commonDialogFragment.show(fm, commonDialogFragment.getClass().getSimpleName());
        // Unlike showDialogWithFragment, this variant hands the child over through
        // replaceFragmentAllowingStateLoss.
        commonDialogFragment.replaceFragmentAllowingStateLoss(fragment);
        return commonDialogFragment;
    }
    
    public static CommonDialogFragment showDialogWithTarget(@NonNull FragmentManager fm, @NonNull Fragment fragment, int gravity) {
        if (fm.isStateSaved()) {
            return null;
        }
        // This overload takes no theme, passes an extra true to newInstance(gravity, boolean), and
        // uses the normal replaceFragment.
        CommonDialogFragment commonDialogFragment = CommonDialogFragment.newInstance(gravity, true);
        commonDialogFragment.show(fm, commonDialogFragment.getClass().getSimpleName());
        commonDialogFragment.replaceFragment(fragment);
        return commonDialogFragment;
    }
    
    public static CommonDialogFragment showCancelableDialog(@NonNull FragmentManager fm, @NonNull Fragment fragment, int theme, int gravity) {
        if (fm.isStateSaved()) {
            return null;
        }
        // Uses the three-argument newInstance(theme, gravity, true); the rest matches
        // showDialogWithFragment with a theme.
        CommonDialogFragment commonDialogFragment = CommonDialogFragment.newInstance(theme, gravity, true);
        commonDialogFragment.show(fm, commonDialogFragment.getClass().getSimpleName());
        commonDialogFragment.replaceFragment(fragment);
        return commonDialogFragment;
    }
    
    public static void removeFromParent(@NonNull View view) {
        // Precondition: the view must have a ViewGroup parent. With no parent, getParent() returns
        // null and removeView throws a NullPointerException, and any other ViewParent type makes
        // the cast fail.
        ViewGroup parent = (ViewGroup) view.getParent();
        parent.removeView(view);
    }

    /**
     * 关闭dialog
     * @param who fragment dialog里的fragment
     */
    public static void dismissDialog(@NonNull Fragment who) {
        // Nothing happens when no CommonDialogFragment is found above who, for example when who
        // sits directly in an activity.
        Fragment parentFragment = findHostFragment(who);
        if (parentFragment != null && parentFragment instanceof CommonDialogFragment) {
            ((CommonDialogFragment) parentFragment).dismiss();
        }
    }

    /**
     * 关闭 fragment dialog
     * @param who fragment dialog里的fragment
     */
    public static void dismissDialogAllowingStateLoss(@NonNull Fragment who) {
        Fragment parentFragment = findHostFragment(who);
        // dismissAllowingStateLoss can run after the host state has been saved, where a plain
        // dismiss would fail on commit.
        if (parentFragment != null && parentFragment instanceof CommonDialogFragment) {
            ((CommonDialogFragment) parentFragment).dismissAllowingStateLoss();
        }
    }

    /**
     * Walks up getParentFragment() recursively and returns the first ancestor that is a
     * CommonDialogFragment, or null when the chain ends first. For a chain who→A→D, where D is the
     * dialog, it reads A, recurses on A, reads D and returns D. The fragment passed in is never
     * checked itself.
     */
    private static Fragment findHostFragment(@NonNull Fragment who) {
        Fragment parentFragment = who.getParentFragment();
        //有parentfragment不是dialog
        if (parentFragment != null && !(parentFragment instanceof CommonDialogFragment)) {
            parentFragment = findHostFragment(parentFragment);
        }
        return parentFragment;
    }

}
