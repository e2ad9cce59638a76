/*
 * Full-screen recharge host that shows a transparent toolbar and places one RechargeFragment in
 * its container. Callers may pass a source value through startWithSource. initView reads that
 * value, with a default when it is absent, and setViewData hands it to the fragment. The toolbar
 * menu opens the coin page, and a debounced button opens the support chat in BrowserActivity.
 */
package com.quarorel.claw.ui.recharge;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import com.quarorel.claw.R;
import com.quarorel.claw.databinding.RechargeBinding;
import com.quarorel.claw.ui.web.BrowserActivity;
import com.quarorel.claw.utils.Constants;
import com.quararen.util.ClickUtils;
import com.quararen.util.StatusBarUtil;
import com.gallania.base.BaseActivity;

public class RechargeActivity extends BaseActivity<RechargeBinding> {

    private static final String SOURCE_KEY = "source";

    public static void startWithSource(Context context, int source) {
        Intent intent = new Intent(context, RechargeActivity.class);
        intent.putExtra(SOURCE_KEY, source);
        context.startActivity(intent);
    }


    /**
     * Starts without a source extra, so initView falls back to the RechargeSource.Room value.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, RechargeActivity.class);
        context.startActivity(intent);
    }

    /**
     * Set in initView and read in setViewData, so it must be read from the intent before the
     * fragment is built.
     */
    private int source;
    @Override
    protected boolean checkData(Bundle savedInstanceState) {
        return true;
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.activity_rechage;
    }

    @Override
    protected boolean isToolBarEnable() {
        return false;
    }


    @Override
    protected void invokeTheme() {
        // Clearing this flag makes the navigation bar opaque so content is not drawn beneath it;
        // the flag exists only from KitKat on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

    @Override
    protected int requestNavigationIcon() {
        return R.mipmap.icon_back_white;
    }

    @Override
    protected int requestToolBarBackgroundRes() {
        return R.drawable.shape_transparent;
    }

    /**
     * 初始化view
     *
     * @param view
     */
    @Override
    protected void initView(View view) {
        setToolbar(mBinding.toolbar);
        getToolbar().setTitleTextColor(Color.WHITE);
        // Top padding equal to the status bar height keeps the toolbar below the status bar.
        getToolbar().setPadding(0, StatusBarUtil.getStatusBarHeight((Context) this),0,0);
        setTitle(R.string.activity_recharge_title);
        // Debounced so that repeated taps do not open several browser pages.
        ClickUtils.onClickDebounced(mBinding.serverBtn,o->{
            BrowserActivity.start(this, "https://www.sobot.com/chat/h5/index.html?sysNum=YOUR_SOBOT_SYS_NUM&source=2");
        });
        source = getIntent().getIntExtra(SOURCE_KEY, RechargeSource.Room.getValue());
    }

    /**
     * 加载业务数据
     *
     * @param savedInstanceState
     */
    @Override
    protected void setViewData(Bundle savedInstanceState) {
        FragmentManager fm = getSupportFM();
        FragmentTransaction transaction = fm.beginTransaction();
        // Using replace rather than add keeps a single fragment in the container.
        transaction.replace(R.id.container, RechargeFragment.newInstanceWithSource(source));
        transaction.commit();
    }

    @Override
    public int requestMenuId() {
        return R.menu.menu_payment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The cost-record item opens the coin page and reports the click as handled; every other
        // item goes to the base class.
        boolean used = false;
        if (item.getItemId() == R.id.action_cost_record){
            BrowserActivity.start(getActivityContext(), Constants.WebUrls.COIN_PAGE_URL);
            used = true;
        }else{
            used = super.onMenuItemClick(item);
        }
        return used;
    }
}
