/*
 * Hosts the doll panel of a live room: a sticky scrolling layout around a two-page ViewPager
 * showing doll details on page 0 and catch records on page 1. The bundle's uid and doll_rid, each
 * defaulting to -1, feed the detail and record fragments when the adapter is built. The pager and
 * the two radio buttons are kept in step both ways: a button click moves the pager, and a page
 * change checks the matching button. When the sticky layout reaches the top, scrolling is switched
 * back on and a SimpleFlag(true) is posted on the event bus.
 */
package com.quarorel.claw.ui.live.base.dolldetail;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.quarorel.claw.R;
import com.quarorel.claw.bean.SimpleFlag;
import com.quarorel.claw.ui.fragment.detail.DollDetailsFragment;
import com.quarorel.claw.ui.fragment.record.CatchRecordFragment;
import com.quarorel.claw.ui.live.LiveType;
import com.quarorel.claw.ui.live.LiveViewFactory;
import com.quarorel.claw.widget.LiveStickLayoutK;
import com.gallania.base.BaseFragment;
import com.gallania.base.event.EventBusHolder;

public class BaseDollFragment<T extends BaseDollFragment> extends BaseFragment<ViewDataBinding> implements LiveViewFactory {

    private int uid;
    private int dollRid;

    @NonNull
    public DollViewHolder views;
    private DollPagerAdapter pagerAdapter;

    /**
     * Builds its own holder through bindViews, separate from the one that initView assigns to
     * views.
     */
    @Override
    public Object createViewHolder() {
        return bindViews();
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        uid = bundle.getInt("uid", -1);
        dollRid = bundle.getInt("doll_rid", -1);
    }

    @Override
    public int requestLayoutId() {
        return R.layout.fragment_doll;
    }

    public DollViewHolder bindViews() {
        DollViewHolder vs = new DollViewHolder();
        vs.stickLayout = getContentView().findViewById(R.id.id_stick_jns_scrollview);
        vs.radioGroup = getContentView().findViewById(R.id.id_stick_radio_group);
        vs.detailButton = getContentView().findViewById(R.id.rb_detail);
        vs.recordButton = getContentView().findViewById(R.id.rb_record);
        vs.viewPager = getContentView().findViewById(R.id.id_stick_viewPager);
        vs.stickView = getContentView().findViewById(R.id.id_stick_view);
        return vs;
    }

    @Override
    public LiveType requestLiveType() {
        return LiveType.Normal;
    }

    /**
     * Guarded against a null holder because it may be called before initView has bound the views;
     * showRecordPage has no such guard and needs initView to have run.
     */
    public void setScrollEnabled(boolean enable) {
        if (views != null) {
            views.stickLayout.setEnableScroll(enable);
        }
    }

    @Override
    protected void initView(View view) {
        views = bindViews();
        views.stickLayout.scrollOnTop(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                views.stickLayout.setEnableScroll(true);
                EventBusHolder.getBus().post(new SimpleFlag(true));
                return null;
            }
        });
        // Child fragment manager is used so the two page fragments belong to this fragment rather
        // than to the activity.
        pagerAdapter = new DollPagerAdapter(getChildFragmentManager());
        views.viewPager.setAdapter(pagerAdapter);
    }

    @Override
    protected void initListener(Bundle savedInstanceState) {
        views.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The isChecked test avoids checking a button that is already selected when a
                // click has just moved the pager.
                switch (position) {
                    case 0:
                        if (!views.detailButton.isChecked()) {
                            views.radioGroup.check(views.detailButton.getId());
                        }
                        break;
                    case 1:
                        if (!views.recordButton.isChecked()) {
                            views.radioGroup.check(views.recordButton.getId());
                        }
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        views.detailButton.setOnClickListener(view -> views.viewPager.setCurrentItem(0));
        views.recordButton.setOnClickListener(view -> views.viewPager.setCurrentItem(1));
    }

    public void setLayoutVisibility(int visibility) {
        if (views != null) {
            views.stickLayout.setVisibility(visibility);
        }
    }

    public void showRecordPage() {
        views.viewPager.setCurrentItem(1);
    }

    public class DollViewHolder {

        public LiveStickLayoutK stickLayout;
        public RadioGroup radioGroup;
        public RadioButton detailButton;
        public RadioButton recordButton;
        public ViewPager viewPager;
        public View stickView;

    }

    private class DollPagerAdapter extends FragmentPagerAdapter {

        /**
         * Filled by getString when the adapter is built, so the fragment must already be attached;
         * initView meets this. Its length of 2 sets the page count.
         */
        private String[] titles = {
                getString(R.string.activity_doll_detail),
                getString(R.string.live_recent_catch_result)
        };

        CatchRecordFragment recordFragment;
        DollDetailsFragment detailFragment;

        public DollPagerAdapter(FragmentManager fm) {
            super(fm);
            recordFragment = CatchRecordFragment.newInstance(dollRid);
            detailFragment = DollDetailsFragment.newInstance(uid);
        }

        /**
         * Position 1 gives the record page; every other position, including 0, gives the detail
         * page.
         */
        @Override
        public Fragment getItem(int position) {
            if (position == 1)
                return recordFragment;
            return detailFragment;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

}
