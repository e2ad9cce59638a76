/*
 * Builds each screen's content view, optionally below a Toolbar that this class sets up from the
 * request* hooks, and keeps the toolbar title in step with the activity title. The activity serves
 * as its own ActivityProvider, so those getters hand back itself, its fragment managers or its
 * inflater. Subclasses choose the binding type B; mBinding is set only when the inflated layout is
 * a data-binding one.
 */
package com.gallania.base;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.gallania.base.event.EventBusHolder;
import com.quararen.core.ActivityProvider;
import com.quararen.permission.PermissionHelper;

/**
 * Activity基类：onCreate依次调用 invokeTheme、checkData（失败时 showCheckDataToast 并关闭）、
 * parseArguments、restoreState、建立布局与mBinding、initView、setViewData、initData。
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity
        implements ActivityProvider, Toolbar.OnMenuItemClickListener {

    /**
     * Stays null when the layout root carries no String tag.
     */
    protected B mBinding;
    /**
     * The inflated requestLayoutId view; mContainer is what was set as content view (the same
     * view, or the layout holding toolbar and it).
     */
    protected View mRootView;
    protected View mContainer;
    /**
     * Main-thread handler for the page's delayed work; cleared in onDestroy.
     */
    protected final Handler baseHandler = new Handler(Looper.getMainLooper());
    protected Toolbar mToolbar;
    /**
     * Created on the first getPermissionHelper call.
     */
    private PermissionHelper permissionHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        invokeTheme();
        super.onCreate(savedInstanceState);
        // The layout is in place before checkData, which may style the window around it.
        mContainer = createContentView();
        setContentView(mContainer);
        // On failure the content view is already set, but parseArguments and all later hooks are
        // skipped.
        if (!checkData(savedInstanceState)) {
            showCheckDataToast();
            finish();
            return;
        }
        // parseArguments runs only when the intent has extras, and restoreState only on
        // re-creation.
        if (getIntent().getExtras() != null) {
            parseArguments(getIntent().getExtras());
        }
        if (savedInstanceState != null) {
            restoreState(savedInstanceState);
        }
        // Receives mRootView, the inflated page layout, not the container that also holds the
        // toolbar.
        initView(mRootView);
        setViewData(savedInstanceState);
        initData(savedInstanceState);
    }

    /**
     * Inflates requestLayoutId; a root tagged for data binding gets mBinding. With the toolbar
     * enabled the content sits below a Toolbar in a vertical LinearLayout.
     */
    private View createContentView() {
        LayoutInflater inflater = getLayoutInflater();
        if (!isToolBarEnable()) {
            // With no parent the root's own layout attributes are not used; setContentView gives
            // it full size.
            mRootView = inflater.inflate(requestLayoutId(), null, false);
            bindRoot(mRootView);
            return mRootView;
        }
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        Toolbar toolbar = new Toolbar(this);
        layout.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Inflated against the LinearLayout without attaching, so its attributes are read as
        // LinearLayout params. It is then added with height 0 and weight 1 to fill the space below
        // the toolbar.
        mRootView = inflater.inflate(requestLayoutId(), layout, false);
        bindRoot(mRootView);
        layout.addView(mRootView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setToolbar(toolbar);
        return layout;
    }

    private void bindRoot(View view) {
        // A String tag on the root is taken as the mark of a data-binding layout.
        if (view.getTag() instanceof String) {
            mBinding = DataBindingUtil.bind(view);
        }
    }

    /**
     * Takes over a toolbar: background, navigation icon (back on click), menu and current title;
     * null means the screen has none.
     */
    public void setToolbar(Toolbar toolbar) {
        mToolbar = toolbar;
        if (toolbar == null) {
            return;
        }
        // Zero means keep the default. Each request* hook is called twice here, so it should
        // return the same value both times.
        if (requestToolBarBackgroundRes() != 0) {
            toolbar.setBackgroundResource(requestToolBarBackgroundRes());
        }
        // Returning 0 from requestNavigationIcon leaves no icon and no back handler; the default
        // is the AppCompat back arrow.
        if (requestNavigationIcon() != 0) {
            toolbar.setNavigationIcon(requestNavigationIcon());
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
        if (requestMenuId() != 0) {
            // Cleared first so a second setToolbar call does not add the menu items twice.
            toolbar.getMenu().clear();
            toolbar.inflateMenu(requestMenuId());
            toolbar.setOnMenuItemClickListener(this);
        }
        // Takes the title as it is now; later changes arrive through onTitleChanged.
        toolbar.setTitle(getTitle());
    }

    public View getRootView() {
        return mRootView;
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message, so delayed work posted here
        // does not run on a destroyed page.
        baseHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (mToolbar != null) {
            mToolbar.setTitle(title);
        }
    }

    protected abstract int requestLayoutId();

    /**
     * Runs before super.onCreate, where the window can still be changed.
     */
    protected void invokeTheme() {
    }

    protected boolean checkData(Bundle savedInstanceState) {
        return true;
    }

    protected void showCheckDataToast() {
        Toast.makeText(this, "参数错误", Toast.LENGTH_SHORT).show();
    }

    protected void parseArguments(Bundle extras) {
    }

    protected void restoreState(Bundle savedInstanceState) {
    }

    /**
     * Every screen gets a toolbar unless a subclass returns false.
     */
    protected boolean isToolBarEnable() {
        return true;
    }

    protected int requestToolBarBackgroundRes() {
        return 0;
    }

    protected int requestNavigationIcon() {
        return android.support.v7.appcompat.R.drawable.abc_ic_ab_back_material;
    }

    /**
     * Zero means no menu.
     */
    public int requestMenuId() {
        return 0;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }

    protected void initView(View view) {
    }

    protected void setViewData(Bundle savedInstanceState) {
    }

    protected void initData(Bundle savedInstanceState) {
    }

    public PermissionHelper getPermissionHelper() {
        if (permissionHelper == null) {
            permissionHelper = new PermissionHelper(this);
        }
        return permissionHelper;
    }

    public void showToast(CharSequence msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void setStatusBarColor(int colorRes) {
        // colorRes is a colour resource id, resolved here; below API 21 the call does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, colorRes));
        }
    }

    public void hideSoftInputView() {
        View focus = getCurrentFocus();
        // Without a focused view there is no window token, and the keyboard is left as is.
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public void registerEventBus(Object subscriber) {
        // Checked first so registering the same subscriber twice has no effect.
        if (!EventBusHolder.getBus().isRegistered(subscriber)) {
            EventBusHolder.getBus().register(subscriber);
        }
    }

    public void unregisterEventBus(Object subscriber) {
        EventBusHolder.getBus().unregister(subscriber);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        // Unchecked cast: a wrong T shows up as ClassCastException where the result is assigned.
        return (T) findViewById(id);
    }

    public ActivityProvider getActivityHandler() {
        return this;
    }

    @Override
    public FragmentManager getFM() {
        return getFragmentManager();
    }

    @Override
    public LayoutInflater getLayInflater() {
        return getLayoutInflater();
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public android.support.v4.app.FragmentManager getSupportFM() {
        return getSupportFragmentManager();
    }
}
