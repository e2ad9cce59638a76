/*
 * Shows one fragment at a time in a container, creating the fragment for an index on first use and
 * reusing it afterwards. Each index maps to a tag built from the container id and the index; the
 * tag is cached in a map and also looked up in the FragmentManager. In replace mode the
 * container's fragment is replaced; otherwise every known fragment is hidden and the chosen one is
 * added or shown.
 */
package com.quararen.frame.switcher;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.HashMap;
import java.util.Map;

/**
 * Fragment切换
 */

public abstract class FragmentSwitcher {

    private Map<String, Fragment> fragments = null;
    private FragmentManager fragmentManager = null;
    private int currentIndex = 0;
    private Fragment currentFragment = null;

    private boolean replaceMode = false;


    public FragmentSwitcher(FragmentManager fragmentManager, boolean replaceMode) {
        this.fragmentManager = fragmentManager;
        this.replaceMode = replaceMode;
        fragments = new HashMap<>();
    }

    public FragmentSwitcher(FragmentManager fragmentManager) {
        this(fragmentManager, false);
    }

    protected abstract Fragment createFragment(int position);

    protected abstract int getContainerId();


    /**
     * 切换到指定index的fragment,如果不存在则新建fragment
     *
     * @param index 对应的fragment
     */
    public Fragment selectFragment(int index) {
        this.currentIndex = index;
        Fragment fragment = switchFragment(index);
        // The previous fragment is hidden from menus and from the user only when a different
        // fragment was selected.
        if (fragment != currentFragment && currentFragment != null) {
            currentFragment.setMenuVisibility(false);
            currentFragment.setUserVisibleHint(false);
        }
        currentFragment = fragment;
        return fragment;
    }

    private Fragment switchFragment(int index) {
        Fragment fragment = null;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (replaceMode) {
            String tag = buildTag(getContainerId(), index);
            fragment = findByTag(tag);
            if (fragment == null) {
                fragment = createFragment(index);
                // Replaced fragments stay in the cache, so coming back to an index reuses the same
                // instance.
                fragments.put(tag, fragment);
            }
            transaction.replace(getContainerId(), fragment, tag);

        } else {

            // Hides every cached fragment, the target included; the show below, in the same
            // transaction, makes the target visible again.
            for (String tag : fragments.keySet()) {
                Fragment fra = findByTag(tag);
                if (fra != null) {
                    transaction.hide(fra);
                }
            }
            String tag = buildTag(getContainerId(), index);
            fragment = findByTag(tag);
            if (fragment == null) {
                fragment = createFragment(index);
                fragments.put(tag, fragment);
                transaction.add(getContainerId(), fragment, tag);
            }

            transaction.show(fragment);

        }
        // Committing with state loss allowed lets a switch happen after state is saved; executing
        // pending work attaches the fragment before it is returned.
        transaction.commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();
        return fragment;
    }

    private Fragment findByTag(String tag) {
        // Checks the cache first and then the FragmentManager, so a fragment restored under the
        // same tag is reused and cached.
        Fragment fragment = fragments.get(tag);
        if (fragment == null) {
            fragment = fragmentManager.findFragmentByTag(tag);
            if (fragment != null) {
                fragments.put(tag, fragment);
            }
        }
        return fragment;
    }

    public Fragment getFragmentAt(int index) {
        return findByTag(buildTag(getContainerId(), index));
    }

    public Fragment getCurrentFragment() {
        return currentFragment;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    /**
     * Counts the fragments created or found so far, not the number of indexes a subclass can
     * create.
     */
    public int getCount() {
        return fragments.size();
    }

    public void clear() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (String tag : fragments.keySet()) {
            Fragment fragment = fragments.get(tag);
            if (fragment != null) {
                transaction.remove(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();
        // Emptying the cache after the removal makes the next selection create fresh fragments.
        fragments.clear();
    }

    private static String buildTag(int viewId, long id) {
        // For container 7 and index 2 this gives "finalframe:switcher:7:2".
        return "finalframe:switcher:" + viewId + ":" + id;
    }





}
