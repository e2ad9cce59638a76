/*
 * A retained DialogFragment whose content arrives after show(): a layout id, a ready View or a
 * child Fragment. DialogOptions.build() packs style, gravity, the full-screen flag, the root
 * layout and outside-touch cancel into arguments, which onCreate reads back. onCreateDialog and
 * onStart turn those arguments into the dialog theme and into the window's size, gravity and
 * animation. Because show() commits asynchronously, each showWith method stores its content step
 * in a PendingAction, and onViewCreated runs that step after the root's first layout. Removing
 * attached content from the root dismisses the dialog. A real dismiss drops the pending step and
 * empties the root.
 */
package com.quararen.dialogfragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import com.quararen.dialog.AppResources;

/**
 * The dialog all you need
 *
 */
public class CommonDialogFragment extends DialogFragment {

    private interface ViewReadyCallback {
        void onReady();
    }

    /**
     * Holds at most one deferred step; setting a new one replaces the old, and run() does not
     * clear it, so the step can run again when the view is created again.
     */
    private static class PendingAction {
        /**
         * 页面准备完成之后需要执行的动作
         */
        private ViewReadyCallback action;

        void setAction(ViewReadyCallback action) {
            this.action = action;
        }

        void run() {
            if (this.action != null) {
                this.action.onReady();
            }
        }

        void clear() {
            action = null;
        }
    }

    /**
     * 供延迟动作调用，把视图加入根布局
     */
    static void attachPendingView(CommonDialogFragment dialog, View view) {
        // Forwards straight to attachView, which does nothing unless the fragment is added.
        dialog.attachView(view);
    }

    private DialogInterface.OnShowListener onShowListener;
    private DialogInterface.OnDismissListener onDismissListener;
    private DialogInterface.OnCancelListener onCancelListener;

    /**
     * Rebuilt from the arguments in each onCreate; every later lifecycle step reads it.
     */
    private DialogOptions options;
    /**
     * Created in the constructor, set to null on a real dismiss and created again by the showWith
     * methods, so the same instance can be shown again.
     */
    private PendingAction pendingAction;
    /**
     * The inflated root layout; content views and child fragments go into it.
     */
    private ViewGroup rootView;
    /**
     * Saved in onCreateView so that the layout-id path can inflate its content inside the pending
     * step.
     */
    private LayoutInflater inflater;
    private String logTag = CommonDialogFragment.class.getSimpleName();
    public CommonDialogFragment() {
        pendingAction = new PendingAction();
        // Retaining the instance keeps listeners, options and the pending step across
        // configuration changes, so a recreated view gets the same content again.
        setRetainInstance(true);

    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    public void setOnShowListener(DialogInterface.OnShowListener onShowListener) {
        this.onShowListener = onShowListener;
    }

    public void setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments such as those set by DialogOptions.build(); each key falls back to
        // the DialogOptions default when it is absent.
        Bundle arguments = getArguments();
        options = new DialogOptions();
        options.setStyle(arguments.getInt("style", options.style));
        options.setGravity(arguments.getInt("gravity", options.gravity));
        boolean isFullScreen = arguments.getBoolean("isFullScreen", options.fullScreen);
        options.setFullScreen(isFullScreen);
        int rootLayout = arguments.getInt("rootLayout", options.rootLayout);
        options.setRootLayout(rootLayout);
        boolean isCancelOnTouchOutSize = arguments.getBoolean("cancelOnTouchOutside", options.cancelOnTouchOutside);
        options.setCancelOnTouchOutside(isCancelOnTouchOutSize);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getActivity(), options.style);
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        // Inflated against the container without attaching; content is added to it later, so it
        // has to be a ViewGroup.
        View rootView = inflater.inflate(options.rootLayout, container, false);
        if (!(rootView instanceof ViewGroup)) {
            throw new RuntimeException("the rootLayout must be viewGroup");
        }
        this.rootView = (ViewGroup) rootView;
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().setCanceledOnTouchOutside(this.options.cancelOnTouchOutside);

        // The dialog's own show callback reads the onShowListener field only at show time, so a
        // listener set through setOnShowListener any time before then is still called.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                if (onShowListener != null) {
                    onShowListener.onShow(dialog);
                }
            }
        });

        if (rootView != null) {
            // The pending step waits for the first global layout, so the root is attached and
            // measured before any content goes in.
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removed first because adding content triggers another layout pass, which
                    // would otherwise run the step a second time.
                    rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    if (pendingAction != null) {
                        pendingAction.run();
                    }
                }
            });
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, once the dialog window exists; full screen overrides the
        // gravity-based sizing, but gravity and animation are still applied.
        Window window = getDialog().getWindow();
        if (window != null) {
            if (options.fullScreen) {
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            } else {
                if (options.gravity == Gravity.CENTER) {
                    // 如果显示在中间，默认由控件本身来决定
                    window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                } else {
                    // For example, gravity LEFT gives a window that wraps its width and fills the
                    // height, while TOP or BOTTOM reach the inner else branch.
                    if (options.gravity == Gravity.LEFT || options.gravity == Gravity.RIGHT) {
                        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.MATCH_PARENT);
                    } else {
                        // 其它的 topdialog 和 bottomdialog 都宽度满屏
                        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    }
                }
            }

            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = this.options.gravity;
            window.setAttributes(layoutParams);
            window.setWindowAnimations(getAnimationStyle());
        }

    }

    @StyleRes
    protected int getAnimationStyle() {
        int animStyleId;
        switch (options.gravity) {
            case Gravity.LEFT:
                animStyleId = AppResources.Style.DialogLeftAnim;
                break;
            case Gravity.RIGHT:
                animStyleId = AppResources.Style.DialogRightAnim;
                break;
            case Gravity.TOP:
                animStyleId = AppResources.Style.DialogTopAnim;
                break;
            case Gravity.BOTTOM:
                animStyleId = AppResources.Style.DialogBottomAnim;
                break;
            default:
                animStyleId = AppResources.Style.DialogBottomAnim;
        }
        return animStyleId;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (onCancelListener != null) {
            onCancelListener.onCancel(dialog);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        Log.i(logTag,"onDismiss");
        // A configuration change only tears down the view; the retained content is attached again.
        if (getActivity() != null && getActivity().isChangingConfigurations()) {
            return;
        }
        // On a real dismissal the listener is told, the pending step is dropped so a later layout
        // cannot add content again, and the root is emptied.
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
        if (pendingAction != null) {
            pendingAction.clear();
            pendingAction = null;
        }
        if (rootView != null) {
            // When this is reached through dismiss() or dismissAllowingStateLoss(), the hierarchy
            // listener is already cleared, so emptying the root does not call dismiss again.
            rootView.removeAllViews();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.i(logTag,"onDestroyView");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.i(logTag,"onDetach");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(logTag,"onDestroy");
    }

    public CommonDialogFragment showDialog(FragmentManager fm) {
        // The tag is built from the class name, so two instances of the same class share it.
        super.show(fm, "dialogfragment_" + this.getClass().getSimpleName());
        return this;
    }

    /**
     * 显示layoutId 指定的布局
     */
    public CommonDialogFragment showWithLayoutId(FragmentManager fm, @LayoutRes final int layoutId) {
        // Content for this path is inflated only in the pending step, with the inflater saved in
        // onCreateView.
        super.show(fm, "dialogfragment_layoutid_" + layoutId);
        if (pendingAction == null) {
            pendingAction = new PendingAction();
        }
        pendingAction.setAction(new ViewReadyCallback() {
            @Override
            public void onReady() {
                View view = inflater.inflate(layoutId, null);
                // Passing true attaches at once, because the step itself already runs after the
                // layout.
                attachViewOrDefer(true, view);
            }
        });
        return this;
    }

    /**
     * 显示指定的视图
     */
    public CommonDialogFragment showWithView(FragmentManager fm, final View view) {
        // Reading view.getId() needs a non-null view; the view itself is attached later, by the
        // pending step.
        super.show(fm, "dialogfragment_viewid_" + view.getId());
        attachViewOrDefer(false, view);
        return this;
    }

    /**
     * true attaches immediately; false stores the attach as the pending step, replacing any
     * earlier step.
     */
    private void attachViewOrDefer(boolean attachNow, final View view) {

        if (attachNow) {
            attachView(view);
        } else {
            if (pendingAction == null) {
                pendingAction = new PendingAction();
            }
            pendingAction.setAction(new ViewReadyCallback() {
                @Override
                public void onReady() {
                    CommonDialogFragment.attachPendingView(CommonDialogFragment.this, view);
                }
            });
        }
    }

    private void attachView(View view) {
        // Does nothing when the fragment is not added. A view that already sits in another parent
        // is detached first, because a View can have only one parent.
        if (isAdded()) {
            if(view.getParent() != null){
                ((ViewGroup)view.getParent()).removeView(view);
            }
            rootView.addView(view);
            // Any child that later leaves the root closes the dialog, so content can close it by
            // removing itself, for example with removeFromParent. If state is already saved, it
            // dismisses allowing state loss, because a plain dismiss commits a transaction, which
            // is not allowed after state is saved.
            rootView.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
                @Override
                public void onChildViewAdded(View parent, View child) {

                }

                @Override
                public void onChildViewRemoved(View parent, View child) {
                    if (parent == rootView) {
                        if (isStateSaved()) {
                            dismissAllowingStateLoss();
                        } else {
                            dismiss();
                        }
                    }
                }
            });
        }
    }

    /**
     * 以 Fragment 作为内容显示
     */
    public CommonDialogFragment showWithFragment(FragmentManager fm, final Fragment fragment) {

        // Same deferred flow as the other show methods; the child fragment goes into the root
        // view's id through the child fragment manager.
        super.show(fm, "dialogfragment_fragment_" + fragment.getClass().getName());
        if (pendingAction == null) {
            pendingAction = new PendingAction();
        }
        pendingAction.setAction(new ViewReadyCallback() {
            @Override
            public void onReady() {
                //需要检查是否已经 added
                if (isAdded() && !isStateSaved()) {
                    FragmentManager fragmentManager = getChildFragmentManager();
                    FragmentTransaction ft = fragmentManager.beginTransaction();
                    ft.replace(rootView.getId(), fragment, fragment.getClass().getSimpleName());
                    ft.commit();
                }
            }
        });

        return this;
    }

    /**
     * 使用这种方式注意在后台返回到前台的时候不要出现 onSaveInstanceState 的异常
     */
    public CommonDialogFragment showWithFragmentSafely(FragmentManager fm, final Fragment fragment) {
        super.show(fm, "dialogfragment_fragment_" + fragment.getClass().getName());
        if (pendingAction == null) {
            pendingAction = new PendingAction();
        }
        pendingAction.setAction(new ViewReadyCallback() {
            @Override
            public void onReady() {
                //需要检查是否已经 added
                if (isAdded()) {
                    FragmentManager fragmentManager = getChildFragmentManager();
                    FragmentTransaction ft = fragmentManager.beginTransaction();
                    ft.replace(rootView.getId(), fragment, fragment.getClass().getSimpleName());
                    ft.commitAllowingStateLoss();
                }
            }
        });

        return this;
    }


    @Override
    public void dismiss() {
        // Clears the hierarchy listener first, so that onDismiss emptying the root does not start
        // a second dismiss.
        if (rootView != null) {
            rootView.setOnHierarchyChangeListener(null);
        }
        super.dismiss();
    }

    /**
     * 从父容器里移除自己
     */
    public static void removeFromParent(@NonNull View view) {
        // When the view was attached by attachView, removing it also dismisses its dialog through
        // the hierarchy listener.
        if(view.getParent() != null){
            ((ViewGroup)view.getParent()).removeView(view);
        }
    }

    /**
     * 通过递归查找最近的 DialogFragment 然后关闭它
     */
    public static void dismissFromParent(@NonNull Fragment fragment) {

        // Closes the nearest enclosing CommonDialogFragment of a fragment, such as one shown with
        // showWithFragment; does nothing when no ancestor is one.
        Fragment parent = findDialogParent(fragment);
        if (parent != null && parent instanceof CommonDialogFragment) {
            CommonDialogFragment commonDialogFragment = (CommonDialogFragment) parent;
            if (commonDialogFragment.isStateSaved()) {
                commonDialogFragment.dismissAllowingStateLoss();
            } else {
                commonDialogFragment.dismiss();
            }
        }
    }

    /**
     * 向上找父Fragment
     */
    private static Fragment findDialogParent(@NonNull Fragment fragment) {
        // Walks getParentFragment upward and stops at the first CommonDialogFragment, or at the
        // top, where it returns null.
        Fragment parent = fragment.getParentFragment();
        if (parent != null && !(parent instanceof CommonDialogFragment)) {
            return findDialogParent(parent);
        } else {
            return parent;
        }
    }

    @Override
    public void dismissAllowingStateLoss() {
        if (rootView != null) {
            rootView.setOnHierarchyChangeListener(null);
        }
        super.dismissAllowingStateLoss();
    }


    /**
     * Holds the settings; build() writes each one under the argument key that onCreate reads, so
     * the key strings in both places must match.
     */
    public static class DialogOptions {
        int style = AppResources.Style.TranslucentDialog;
        int gravity = Gravity.CENTER;
        boolean fullScreen = false;
        int rootLayout = AppResources.Layout.lib_dialog_layout_common;
        boolean cancelOnTouchOutside = true;


        public DialogOptions setStyle(@StyleRes int id) {
            style = id;
            return this;
        }

        public DialogOptions setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public DialogOptions setFullScreen(boolean fullScreen) {
            this.fullScreen = fullScreen;
            return this;
        }

        public DialogOptions setRootLayout(int rootLayout) {
            this.rootLayout = rootLayout;
            return this;
        }

        public DialogOptions setCancelOnTouchOutside(boolean cancelOnTouchOutside) {
            this.cancelOnTouchOutside = cancelOnTouchOutside;
            return this;
        }

        public CommonDialogFragment build() {
            Bundle arguments = new Bundle();
            arguments.putInt("gravity", gravity);
            arguments.putInt("style", style);
            arguments.putBoolean("isFullScreen", fullScreen);
            arguments.putInt("rootLayout", rootLayout);
            arguments.putBoolean("cancelOnTouchOutside", cancelOnTouchOutside);
            CommonDialogFragment commonDialogFragment = new CommonDialogFragment();
            commonDialogFragment.setArguments(arguments);
            return commonDialogFragment;
        }
    }
}
