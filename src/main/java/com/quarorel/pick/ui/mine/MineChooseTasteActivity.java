/*
 * Hosts two swipeable tabs of product lists, MineProductFragment first and MineFollowFragment
 * second, each under a custom tab view with a title and a dot. Both fragments call back through
 * ProductActionListener, which this activity implements. A picked item opens a bottom share sheet,
 * and an unread-state change shows or hides the dot on the tab at the given index. Activity
 * results go to a shared dispatcher after the base handling.
 */
package com.quarorel.pick.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.quarorel.claw.R;
import com.quarorel.claw.databinding.TasteMineChooseBinding;
import com.quarorel.claw.share.ShareBottomView;
import com.quarorel.claw.share.ShareUtils;
import com.quarorel.pick.models.ProductBean;
import com.quarorel.pick.ui.mine.fragment.MineFollowFragment;
import com.quarorel.pick.ui.mine.fragment.MineProductFragment;
import com.quarorel.pick.ui.mine.listener.ProductActionListener;
import com.quararen.share.ActivityResultDispatcher;
import com.quararen.toast.Toaster;
import com.quararen.util.MainThreadUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.gallania.base.BaseActivity;
import com.gallania.base.g.event.MySelectionPvEvent;
import com.gallania.base.widget.dialog.BottomDialog;

public class MineChooseTasteActivity extends BaseActivity<TasteMineChooseBinding> implements ProductActionListener<ProductBean> {

    private TastePagerAdapter pagerAdapter;

    public static void start(@NonNull Context context) {

        Intent intent = createIntent(context);
        context.startActivity(intent);
    }

    private static Intent createIntent(Context context) {

        Intent intent = new Intent(context, MineChooseTasteActivity.class);

        // The event is tracked while the intent is built, so each call to start() records one page
        // view before the activity is launched.
        MySelectionPvEvent pvEvent = new MySelectionPvEvent();
        pvEvent.trackEvent();
        return intent;
    }

    @Override
    protected boolean checkData(Bundle savedInstanceState) {
        return true;
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.taste_mine_choose_activity;
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {

        pagerAdapter = new TastePagerAdapter(getSupportFM());
        // A limit equal to the page count (2) keeps both fragments and their views attached when
        // switching tabs, instead of destroying the one off screen.
        mBinding.viewPager.setOffscreenPageLimit(MineChooseTasteActivity.TastePagerAdapter.PAGE_COUNT);
        mBinding.viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager creates one tab per page. Because getPageTitle returns null those
        // tabs have no text, so the loop below must run after this line to install the titled
        // custom views.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);

        // custom tab view
        for (int i = 0; i < MineChooseTasteActivity.TastePagerAdapter.PAGE_COUNT; i++) {
            TabLayout.Tab tab = mBinding.tabLayout.getTabAt(i);
            if (tab != null) {
                View tabView = pagerAdapter.createTabView(i);
                tab.setCustomView(tabView);
            }
        }
    }

    /**
     * A fixed two-page adapter whose fragments are created once in the constructor and given the
     * enclosing activity as their listener, so tab callbacks land in onProductSelected or
     * updateTabPoint.
     */
    private class TastePagerAdapter extends FragmentPagerAdapter {

        private static final int PAGE_COUNT = 2;

        private MineProductFragment productFragment;
        private MineFollowFragment followFragment;

        TastePagerAdapter(FragmentManager fm) {
            super(fm);
            if (productFragment == null) {
                productFragment = new MineProductFragment();
            }
            if (followFragment == null) {
                followFragment = new MineFollowFragment();
            }

            // 事件监听
            productFragment.setListener(MineChooseTasteActivity.this);
            followFragment.setListener(MineChooseTasteActivity.this);

        }

        @Override
        public CharSequence getPageTitle(int position) {
            return null;
        }

        @Override
        public Fragment getItem(int position) {

            // Position 0 is the product list, and any other position falls through to the follow
            // list. The tab types the fragments pass to updateTabPoint must match this order for a
            // dot to land on the right tab.
            switch (position) {
                case 0:
                    return productFragment;
                case 1:
                default:
                    return followFragment;
            }
        }

        @Override
        public int getCount() {
            return PAGE_COUNT;
        }

        private View createTabView(int pos) {

            // The view is inflated without a parent so the TabLayout can attach it. Position 0
            // gets the taste_tab_mine_choose string and any other position gets
            // taste_tab_mine_follows.
            View view = LayoutInflater.from(getActivityContext()).inflate(R.layout.taste_tab_custom_view, null);
            TextView tabTv = view.findViewById(R.id.tab_tv);
            String tabTitle = pos == 0 ?
                    getString(R.string.taste_tab_mine_choose)
                    : getString(R.string.taste_tab_mine_follows);
            tabTv.setText(tabTitle);

            return view;
        }
    }

    private void showShareDialog(ProductBean productBean) {

        // A dialog cannot attach its window to an activity that is finishing or destroyed, so the
        // sheet is skipped then.
        if (isDestroyed() || isFinishing()) {
            return;
        }

        if (productBean == null) {
            return;
        }

        BottomDialog dialog = new BottomDialog(this, R.style.BottomViewWhiteWithDim);
        ShareBottomView bottomView = new ShareBottomView(this);
        bottomView.setDescribe(String.format(
                getString(R.string.pick_product_share),
                productBean.getName()));
        dialog.addContentView(bottomView);
        dialog.show();

        // The first callback maps the platform the user tapped to its name and passes it, with the
        // value 6 and the product, to ShareUtils.shareProduct. The second callback receives the
        // outcome.
        bottomView.bindInfoWithListener(platform -> ShareUtils.shareProduct(
                ShareUtils.platformName(platform),
                6,
                productBean), new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA media) {

            }

            @Override
            public void onResult(SHARE_MEDIA media) {

            }

            // Share callbacks may arrive off the UI thread, so both toasts are posted to the main
            // thread. An error shows the throwable's message, and a cancel shows share_failed.
            @Override
            public void onError(SHARE_MEDIA media, Throwable throwable) {
                MainThreadUtils.runOnMainThread(() -> Toaster.showShort(getActivityContext(), throwable.getMessage()));
            }

            @Override
            public void onCancel(SHARE_MEDIA media) {
                MainThreadUtils.runOnMainThread(() -> Toaster.showShortRes(getActivityContext(), R.string.share_failed));
            }
        });
    }

    @Override
    public void onProductSelected(ProductBean data) {
        showShareDialog(data);
    }

    @Override
    public void updateTabPoint(int position, boolean isShown) {
        // Negative positions are ignored, and a tab without a custom view has no dot to toggle.
        // GONE, unlike INVISIBLE, also frees the dot's space.
        if (position > -1) {
            TabLayout.Tab tab = mBinding.tabLayout.getTabAt(position);
            if (tab != null) {
                final View tabView = tab.getCustomView();
                if (null != tabView) {
                    // The custom tab layout holds the dot taste_tab_point.
                    final View v = tabView.findViewById(R.id.taste_tab_point);
                    v.setVisibility(isShown ? View.VISIBLE : View.GONE);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result is passed on to the dispatcher singleton after the base class has handled
        // it, whatever its request code.
        ActivityResultDispatcher.INSTANCE.handleActivityResult(requestCode, resultCode, data);
    }
}
