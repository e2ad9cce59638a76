/*
 * Resolves an Android Lifecycle from a context or an MVP view. When none applies, it throws in
 * debug builds and logs and returns null otherwise.
 */
package com.quararen.frame.mvp;

import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.quararen.util.AppConfig;
import com.quararen.util.Logger;

public class LifecycleUtils {

    public static Lifecycle getLifecycle3(Context context) {
        Lifecycle lifecycle = null;
        // Only a FragmentActivity context supplies a Lifecycle here; any other context takes the
        // debug or logging branch.
        if (context instanceof FragmentActivity) {
            lifecycle = ((FragmentActivity) context)
                    .getLifecycle();
        } else if (AppConfig.DebugConfig.isDebug) {
            throw new RuntimeException("lifecycle is null, check your Activity or Fragment");
        } else {
            Logger.error("lifecycle is null, check your Activity or Fragment");
        }
        return lifecycle;
    }

    public static Lifecycle getLifecycle2(MvpView mvpView) {
        Lifecycle lifecycle = null;
        // Checks run in order: activity, then fragment, then View. A View uses the lifecycle of
        // the context it was created with.
        if (mvpView instanceof FragmentActivity) {
            lifecycle = ((FragmentActivity) mvpView)
                    .getLifecycle();
        } else if (mvpView instanceof Fragment) {
            lifecycle = ((Fragment) mvpView).getLifecycle();
        } else if (mvpView instanceof View) {
            Context context = ((View) mvpView).getContext();
            lifecycle = getLifecycle3(context);
        } else if (AppConfig.DebugConfig.isDebug) {
            throw new RuntimeException("lifecycle is null, check your Activity or Fragment");
        } else {
            Logger.error("lifecycle is null, check your Activity or Fragment");
        }
        return lifecycle;
    }


}
