/*
 * Dialog fragment that shows caller content inside a frame, with theme, gravity, full-screen size
 * and a slide animation taken from its arguments. Content requests (a layout, a view or a child
 * fragment) are queued as subscriptions on a PublishSubject and run only when onStart emits on it,
 * after the window is configured and the view exists. onStart swaps in a fresh subject before
 * emitting, so each queued request runs once. On dismiss the subject is ended with an error, which
 * the empty error actions absorb, and the frame is emptied.
 */
package com.gallania.base.widget.dialog;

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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.quararen.util.Logger;
import com.gallania.base.ResourceIds;

import rx.subjects.PublishSubject;

/**
 * 基础dialog
 */
@Deprecated
public class CommonDialogFragment extends DialogFragment {

    /**
     * Queue of content actions waiting for the next onStart; it is null after releaseContent.
     */
    PublishSubject subject;
    /**
     * Defaults used when the arguments omit the style or gravity keys.
     */
    private int themeRes = ResourceIds.StyleIds.TranslucentDialog;
    private int gravity = Gravity.CENTER;
    private boolean fullScreen = false;
    private FrameLayout contentFrame;
    private DialogInterface.OnDismissListener dismissListener;
    private LayoutInflater layoutInflater;
    /**
     * Arguments are read back in onCreate; keys not set here keep the field defaults, so
     * fullScreen stays false.
     */
    public static CommonDialogFragment newInstance(int gravity) {
        Bundle args = new Bundle();
        args.putInt("gravity", gravity);
        CommonDialogFragment fragment = new CommonDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static CommonDialogFragment newInstance(int gravity, boolean fullScreen) {
        Bundle args = new Bundle();
        args.putInt("gravity", gravity);
        args.putBoolean("isFull", fullScreen);
        CommonDialogFragment fragment = new CommonDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static CommonDialogFragment newInstance(@StyleRes int theme, int gravity, boolean fullScreen) {
        Bundle args = new Bundle();
        args.putInt("style", theme);
        args.putInt("gravity", gravity);
        args.putBoolean("isFull", fullScreen);
        CommonDialogFragment fragment = new CommonDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static CommonDialogFragment newInstance(@StyleRes int theme, int gravity) {
        Bundle args = new Bundle();
        args.putInt("style", theme);
        args.putInt("gravity", gravity);
        CommonDialogFragment fragment = new CommonDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public CommonDialogFragment() {
        subject = PublishSubject.create();
    }

    public void setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Missing keys fall back to the current field values; a missing isFull means not full
            // screen.
            themeRes = bundle.getInt("style", themeRes);
            gravity = bundle.getInt("gravity", gravity);
            fullScreen = bundle.getBoolean("isFull", false);
        }
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Uses the theme from the arguments; DialogFragment then places the view from onCreateView
        // into this dialog.
        return new Dialog(getActivity(), themeRes);
    }

    /**
     * Final so subclasses cannot replace the frame layout; it also stores the inflater that
     * setContentLayout uses later.
     */
    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.layoutInflater = inflater;
        View v;
        v = inflater.inflate(ResourceIds.LayoutIds.layout_common_dialog, container, false);
        contentFrame = v.findViewById(ResourceIds.ViewIds.dialog_content);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both this dismiss listener and onDismiss call releaseContent, so it can run twice per
        // dismissal.
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                onShown();
            }
        });
        getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                releaseContent();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();

        // Sizes the window by case. fullScreen fills both ways, CENTER wraps both, LEFT or RIGHT
        // wraps the width and fills the height, and anything else, such as BOTTOM, gives a
        // full-width sheet that wraps its height.
        Window window = getDialog().getWindow();
        if (fullScreen) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        } else if (gravity == Gravity.CENTER) {
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        } else if (gravity == Gravity.LEFT || gravity == Gravity.RIGHT) {
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.MATCH_PARENT);
        } else {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }

        // Gravity is compared for exact equality, so a combined value such as BOTTOM|RIGHT falls
        // into the last size case and gets the default bottom animation.
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = gravity;
        window.setAttributes(params);
        window.setWindowAnimations(getWindowAnimation());
        //触发显示
        PublishSubject pending = subject;
        subject = PublishSubject.create();
        pending.onNext(null);
    }

    @StyleRes
    protected int getWindowAnimation() {

        // Picks a slide-in style matching the gravity; BOTTOM and any unlisted value use the
        // bottom animation.
        int animation = 0;
        switch (gravity) {
            case Gravity.LEFT:
                animation = ResourceIds.StyleIds.DialogLeftAnim;
                break;
            case Gravity.TOP:
                animation = ResourceIds.StyleIds.DialogTopAnim;
                break;
            case Gravity.RIGHT:
                animation = ResourceIds.StyleIds.DialogRightAnim;
                break;
            case Gravity.BOTTOM:
            default:
                animation = ResourceIds.StyleIds.DialogBottomAnim;
                break;
        }
        return animation;
    }

    /**
     * Inflation waits until onStart, when layoutInflater is set; inside that callback the view is
     * added at once rather than queued again.
     */
    public CommonDialogFragment setContentLayout(@LayoutRes final int layoutRes) {
        //等待布局完成
        subject.subscribe(new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        setContent(true, layoutInflater.inflate(layoutRes, null));
                    }
                },
                new rx.functions.Action1() {
                    @Override
                    public void call(Object throwable) {

                    }
                });

        return this;
    }

    /**
     * Unlike setContentLayout, the caller creates the view now, and only its insertion waits for
     * onStart.
     */
    public CommonDialogFragment setContentView(final View view) {
        setContent(false, view);
        return this;
    }

    /**
     * immediate is true only when the call is already running inside a subject emission.
     */
    private void setContent(boolean immediate, final View view) {
        if (immediate) {
            addContentView(view);
        } else {
            subject.subscribe(new rx.functions.Action1() {
                          @Override
                          public void call(Object o) {
                              addContentView(view);
                          }
                      },
                    new rx.functions.Action1() {
                        @Override
                        public void call(Object throwable) {

                        }
                    });
        }
    }

    /**
     * Does nothing once the fragment is no longer added, so late emissions do not touch a detached
     * frame. The hierarchy watcher only logs.
     */
    private void addContentView(View view) {
        if (isAdded()) {
            contentFrame.addView(view);
            contentFrame.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
                @Override
                public void onChildViewAdded(View parent, View child) {
                    Logger.log("parent:" + parent.getClass().getName() + " child:" + child.getClass().getName());
                }

                @Override
                public void onChildViewRemoved(View parent, View child) {

                    Logger.log("parent:" + parent.getClass().getName() + " child:" + child.getClass().getName());

                    if (parent == contentFrame) {
                    }
                }
            });
        }
    }

    /**
     * 显示fragment
     * replace 和 remove 一样移除fragment
     */
    public CommonDialogFragment replaceFragment(final Fragment fragment) {
        // The child transaction runs at the next onStart and targets dialog_content, replacing
        // whatever is there; the tag is the fragment's simple class name. commit() throws if state
        // has already been saved.
        subject.subscribe(new rx.functions.Action1() {
                      @Override
                      public void call(Object o) {
                          if (isAdded()) {
                              FragmentManager manager = getChildFragmentManager();
                              FragmentTransaction transaction = manager.beginTransaction();
                              transaction.replace(ResourceIds.ViewIds.dialog_content, fragment, fragment.getClass().getSimpleName());
                              transaction.commit();
                          }
                      }
                  },
                new rx.functions.Action1() {
                    @Override
                    public void call(Object throwable) {

                    }
                });
        return this;
    }

    /**
     * 显示fragment
     * replace 和 remove 一样移除fragment
     */
    public CommonDialogFragment replaceFragmentAllowingStateLoss(final Fragment fragment) {
        // Same as replaceFragment, but the commit goes through even after state is saved, and the
        // change may then be lost if the state is restored.
        subject.subscribe(new rx.functions.Action1() {
                      @Override
                      public void call(Object o) {
                          if (isAdded()) {
                              FragmentManager manager = getChildFragmentManager();
                              FragmentTransaction transaction = manager.beginTransaction();
                              transaction.replace(ResourceIds.ViewIds.dialog_content, fragment, fragment.getClass().getSimpleName());
                              transaction.commitAllowingStateLoss();
                          }
                      }
                  },
                new rx.functions.Action1() {
                    @Override
                    public void call(Object throwable) {

                    }
                });
        return this;
    }

    protected void onShown() {

    }

    /**
     * The external listener runs after the base dismissal handling and before content is released.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
        releaseContent();
    }

    /**
     * Ending the subject with an error drops every queued action, runs their empty error callbacks
     * and stops later emissions from reaching them; the frame is then emptied. On a second call
     * the subject is already null and the frame already empty.
     */
    protected void releaseContent() {
        if (subject != null) {
            subject.onError(null);
            subject = null;
        }
        if (contentFrame != null) {
            contentFrame.removeAllViews();
        }
    }

    @Override
    public void dismiss() {
        // Removes the logging listener before the views are cleared, if onCreateView has already
        // run.
        if (contentFrame != null) {
            contentFrame.setOnHierarchyChangeListener(null);
        }
        super.dismiss();
    }

    /**
     * Removes the logging listener in the same way as dismiss() before the dismissal that
     * tolerates lost state.
     */
    @Override
    public void dismissAllowingStateLoss() {
        if (contentFrame != null) {
            contentFrame.setOnHierarchyChangeListener(null);
        }
        super.dismissAllowingStateLoss();
    }
}
