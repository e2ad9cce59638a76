package com.quararen.frame.finder;

import android.app.Activity;
import android.view.View;

/**
 * 类功能描述：View的代理类，用以查找子View
 * <p/>
 * ViewFinder
 */
public class ViewFinder {


    /**
     * 一个View中去查找其他View
     *
     * @param view      查找的View
     * @param subViewId 被查找的View的Id
     * @return The view contained in this view identified by specified <code>subViewId</code>
     */
    public static <T extends View> T findView(View view, int subViewId) {
        return view.findViewById(subViewId);
    }

    /**
     * 提供给Activity更方便的findView功能
     *
     * @param target 查找的Activity
     * @return The view contained in this view identified by specified <code>viewId</code>
     */
    public static <T extends View> T findView(Activity target, int viewId) {
        // A null activity yields null instead of throwing; the View overload has no such check.
        if (target == null) {
            return null;
        }
        return target.findViewById(viewId);
    }
}
