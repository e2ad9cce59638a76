/*
 * Recharge screen content that lists products in a two-column grid, shows the coin balance and
 * coupons, and starts a recharge through RechargePresenter. The selected state of the WeChat and
 * Alipay rows is the only record of the chosen payment type, and selectedPayType reads it when a
 * product is tapped. setViewData first shows the cached product list, then asks the presenter to
 * reload products, banner and user. FlagHolder events on the event bus redraw the balance. Payment
 * results appear in a reused RechargeResultDialog; after a success inside RechargeActivity, the
 * presenter loads privilege changes that RewardDialogs shows.
 */
package com.quarorel.claw.ui.recharge;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.constraint.ConstraintSet;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.TypedValue;
import android.view.View;

import com.quarorel.claw.R;
import com.quarorel.claw.bean.FlagHolder;
import com.quarorel.claw.cache.user.UserSession;
import com.quarorel.claw.cache.util.AppConfigCache;
import com.quarorel.claw.cache.util.AppConfigUtil;
import com.quarorel.claw.databinding.FragmentRechargeContentBinding;
import com.quarorel.claw.models.level.PrivilegeChangeBean;
import com.quarorel.claw.models.rich.RechargeBannerBean;
import com.quarorel.claw.models.rich.RechargeProductItem;
import com.quarorel.claw.models.user.Rich;
import com.quarorel.claw.utils.main.dialog.RewardDialogs;
import com.quarorel.claw.wxapi.WXEntryActivity;
import com.quararen.toast.Toaster;
import com.quararen.util.ViewUtil;
import com.gallania.base.BaseMvpFragment;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RechargeFragment extends BaseMvpFragment<RechargePresenter, FragmentRechargeContentBinding> implements
        RechargeContract.View {
    /**
     * Pixel height of the theme's action bar, used as top padding for the coupon row; it stays 0
     * when the attribute does not resolve.
     */
    private int actionBarHeight = 0;
    private RechargeResultDialog payResultDialog;
    private RewardDialogs privilegeDialog;


    /**
     * Keeps exactly one payment row selected; a WeChat tap while WeChat pay is disabled only shows
     * a toast and leaves the selection as it was.
     */
    private View.OnClickListener paymentTypeListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.cl_wechat_pay) {
                if(!AppConfigCache.getInstance().isWxPayEnabled()) {
                    Toaster.showShortRes(getActivityContext(), R.string.wx_pay_not_open);
                    return;
                }
                mBinding.clWechatPay.setSelected(true);
                mBinding.clAliPay.setSelected(false);
            } else {
                mBinding.clWechatPay.setSelected(false);
                mBinding.clAliPay.setSelected(true);
            }
        }
    };

    private PayType selectedPayType() {
        // Anything other than a selected WeChat row counts as Alipay, including when neither row
        // is selected.
        return (mBinding.clWechatPay.isSelected()) ? PayType.WeiXin : PayType.AliPay;
    }

    /**
     * Sets only the ":source" argument, while newInstanceWithAgain sets only ":again", so each
     * instance carries just one of the two.
     */
    public static RechargeFragment newInstanceWithSource(int source) {
        Bundle bundle = new Bundle();
        bundle.putInt(":source", source);
        RechargeFragment rechargingFragment = new RechargeFragment();
        rechargingFragment.setArguments(bundle);
        return rechargingFragment;
    }

    public static RechargeFragment newInstanceWithAgain(boolean again) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(":again", again);
        RechargeFragment rechargingFragment = new RechargeFragment();
        rechargingFragment.setArguments(bundle);
        return rechargingFragment;
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.fragment_recharge_content;
    }

    /**
     * 初始化view
     *
     * @param view
     */
    @Override
    protected void initView(View view) {
        TypedValue tv = new TypedValue();
        //Actionbar的高
        if (getActivity() != null && getActivity().getTheme() != null && getActivity().getTheme().resolveAttribute
                (android.R.attr.actionBarSize, tv, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
        }

        // With the WeChat config off, the WeChat row is hidden, never gets a click listener and
        // Alipay is preselected; otherwise the last used payment type picks the initial row.
        if (AppConfigCache.getInstance().isWxConfigOff()) {
            mBinding.clWechatPay.setVisibility(View.GONE);
            mBinding.clAliPay.setSelected(true);
        } else {
            mBinding.clWechatPay.setVisibility(View.VISIBLE);
            if (AppConfigUtil.getInstance().getLastPaymentType() == PayType.WeiXin) {
                mBinding.clAliPay.setSelected(false);
                mBinding.clWechatPay.setSelected(true);
            } else {
                mBinding.clAliPay.setSelected(true);
                mBinding.clWechatPay.setSelected(false);
            }
            mBinding.clWechatPay.setOnClickListener(paymentTypeListener);
        }

        mBinding.clAliPay.setOnClickListener(paymentTypeListener);

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager
                .VERTICAL);
        mBinding.productRv.addItemDecoration(new ProductItemDecoration(ViewUtil.dpToPx(15.0F), ViewUtil.dpToPx(15.0F), true));
        // Removing the item animator avoids change animations when setNewData swaps the product
        // list.
        mBinding.productRv.setItemAnimator(null);
        mBinding.productRv.setLayoutManager(layoutManager);
        mBinding.productRv.setHasFixedSize(true);
        mBinding.productRv.setAdapter(mPresenter.getAdapter());

        mPresenter.getAdapter().setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                RechargeProductItem item = (RechargeProductItem) mPresenter.getAdapter().getItem(position);
                // A tap on a position without an item starts no recharge.
                if (item != null) {
                    mPresenter.recharge(selectedPayType(), mPresenter.getSource(), item);
                }
            }
        });

        privilegeDialog = new RewardDialogs(this);
    }


    /**
     * 去加载业务数据
     *
     * @param savedInstanceState
     */
    @Override
    protected void setViewData(Bundle savedInstanceState) {
        // The cached list is drawn first so the grid is not empty while loadProducts runs; a null
        // cache leaves the grid as it is.
        showProducts(AppConfigUtil.getInstance().getLastChargeList());
        mPresenter.loadProducts();
        mPresenter.loadBanner();
        mPresenter.refreshUser();
        showUser(UserSession.getRich());
        // Registered here and unregistered in onDestroyView, so FlagHolder events reach the
        // fragment only while its view exists.
        registerEventBus(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FlagHolder holder) {
        // The event payload is not read; the balance is redrawn from UserSession.
        showUser(UserSession.getRich());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void showBanner(RechargeBannerBean bannerBeans) {
        // Scrolls the page to the top when the banner data arrives.
        mBinding.nestedScrollView.fullScroll(View.FOCUS_UP);
    }


    @Override
    public void showUser(Rich user) {
        mBinding.tvBalance.setText(user.coin + "");
        ConstraintSet layOutSet = new ConstraintSet();
        layOutSet.clone(mBinding.clBalance);
        // Example: a coupon count of 3 shows the coupon row with the count and remaining days and
        // pins llBalance to both the top and the bottom of the parent (id 0). A count of 0 hides
        // the row, clears the bottom link and keeps only the top one.
        if (user.coupon > 0) {
            layOutSet.setVisibility(mBinding.llCouponsRemain.getId(), View.VISIBLE);
            mBinding.couponsTv.setText(String.format(getString(R.string.coupon), user.coupon));
            mBinding.couponsRemainTv.setText(String.format(getString(R.string.coupon_days), user.couponDays));
            mBinding.llCouponsRemain.setPadding(0, actionBarHeight, 0, 0);
            layOutSet.connect(mBinding.llBalance.getId(), ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM);
            layOutSet.connect(mBinding.llBalance.getId(), ConstraintSet.TOP, 0, ConstraintSet.TOP);
        } else {
            layOutSet.clear(mBinding.llBalance.getId(), ConstraintSet.BOTTOM);
            layOutSet.connect(mBinding.llBalance.getId(), ConstraintSet.TOP, 0, ConstraintSet.TOP);
            layOutSet.setVisibility(mBinding.llCouponsRemain.getId(), View.GONE);
        }
        // The cloned set changes nothing on screen until it is applied to clBalance.
        layOutSet.applyTo(mBinding.clBalance);
    }


    @Override
    public void showProducts(List<RechargeProductItem> products) {
        if (mPresenter.getAdapter() != null) {
            // A null list is ignored so the current products stay visible.
            if (products != null) {
                mPresenter.getAdapter().setNewData(products);
            }
        }
    }

    @Override
    public void showPayResult(boolean success, String message) {
        if (payResultDialog == null) {
            payResultDialog = new RechargeResultDialog(getActivity());
        }
        payResultDialog.showResult(success, message);
        // The listener is replaced on each call so it sees the latest success value; privilege
        // loading happens only when the host activity is a RechargeActivity.
        payResultDialog.setOnDismissListener((DialogInterface.OnDismissListener) dialog -> {
            if (success) {
                if (getActivity() instanceof RechargeActivity) {
                    mPresenter.loadPrivilege();
                }
            }
        });
        payResultDialog.show();
    }

    @Override
    public void showPrivilege(PrivilegeChangeBean privilege) {
        if (privilegeDialog != null) {
            privilegeDialog.showLevelUpgrade(privilege, null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The adapter's banners are refreshed only when the activity is finishing, not on ordinary
        // pauses.
        if (getActivity() != null && getActivity().isFinishing()) {
            mPresenter.getAdapter().refreshBanners();
        }
    }

    @Override
    public void onDestroyView() {
        // Clears the pending subscriber set on WXEntryActivity before the view goes away.
        WXEntryActivity.setPendingSubscriber(null);
        unregisterEventBus(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
