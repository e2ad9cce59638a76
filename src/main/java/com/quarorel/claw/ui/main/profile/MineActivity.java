/*
 * Shows the signed-in user's profile: avatar, name, level, coin and fish-ball balances, an
 * optional wallet card, and entries that open other screens, web pages or a dialog. Cached user
 * and wealth from UserSession fill the views first; the presenter then reloads both from the
 * server and calls back showUser, showRich and finishRefresh. A reload is triggered by
 * pull-to-refresh, by the red-packet manager's change callback, and 600 ms after each resume,
 * where refreshPending keeps the delayed auto refresh from stacking while one is pending. An event
 * bus subscription keeps the message icon in step with the unread count.
 */
package com.quarorel.claw.ui.main.profile;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.quarorel.claw.R;
import com.quarorel.claw.cache.user.UserSession;
import com.quarorel.claw.cache.util.AppConfigCache;
import com.quarorel.claw.databinding.FragmentPersonalBinding;
import com.quarorel.claw.models.doll.DisplayTransBean;
import com.quarorel.claw.models.level.LevelInfo;
import com.quarorel.claw.models.user.Rich;
import com.quarorel.claw.models.user.User;
import com.quarorel.claw.redpacket.RedPacketManager;
import com.quarorel.claw.ui.displaycase.DisplayActivity;
import com.quarorel.claw.ui.exchange.ExchangeDialog;
import com.quarorel.claw.ui.fishball.FishBallActivity;
import com.quarorel.claw.ui.game.GameHistoryActivity;
import com.quarorel.claw.ui.nim.ContactActivity;
import com.quarorel.claw.ui.prizes.MyPrizesActivity;
import com.quarorel.claw.ui.profileedit.ProfileEditActivity;
import com.quarorel.claw.ui.recharge.RechargeActivity;
import com.quarorel.claw.ui.recharge.RechargeSource;
import com.quarorel.claw.ui.setting.SettingActivity;
import com.quarorel.claw.ui.web.BrowserActivity;
import com.quarorel.claw.utils.Constants;
import com.quarorel.claw.utils.i.UserLevelResources;
import com.quarorel.claw.utils.event.IntValueHolder;
import com.quarorel.hd.ui.category.HdCategoryActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.quararen.cache.CacheFacade;
import com.quararen.cache.config.ImageTransform;
import com.quararen.toast.Toaster;
import com.quararen.util.DrawableUtils;
import com.quararen.util.ThreadUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.stat.StatService;
import com.gallania.base.BaseMvpActivity;

import java.text.DecimalFormat;
import java.util.Properties;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("DefaultLocale")
public class MineActivity
        extends BaseMvpActivity<ProfilePresenterImpl, FragmentPersonalBinding>
        implements View.OnClickListener, ProfileContract.ProfileView {

    /**
     * Milliseconds the pull-to-refresh header stays before closing.
     */
    private static final int FINISH_REFRESH_DELAY = 1000;

    SmartRefreshLayout refreshLayout;
    /**
     * Set when the delayed auto refresh starts a load and cleared in finishRefresh;
     * pull-to-refresh neither checks nor sets it.
     */
    private boolean refreshPending = false;


    public static void start(@NonNull Context context) {
        context.startActivity(new Intent(context, MineActivity.class));
    }

    /**
     * Posted from onResume; skips the load if an earlier auto refresh has not yet reached
     * finishRefresh.
     */
    private Runnable autoRefreshRunnable = () -> {
        if (refreshPending) {
            return;
        }
        refreshPending = true;
        presenter.loadProfile();
    };

    @Override protected boolean isToolBarEnable() {
        return false;
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.fragment_personal;
    }

    @Override
    protected void initView(View view) {
        refreshLayout = mBinding.refreshLayout;
        // The cast gives the lambda its target listener type.
        refreshLayout.setOnRefreshListener((com.scwang.smartrefresh.layout.listener.OnRefreshListener) refreshLayout -> {
            Log.i("xyz", "onRefresh");
            loadData();
        });
        mBinding.profileMyDoll.setOnClickListener(this);
        mBinding.profileAccount.setOnClickListener(this);
        mBinding.profileDollFragments.setOnClickListener(this);
        mBinding.profileGameRecord.setOnClickListener(this);
        mBinding.profileFishBallsMall.setOnClickListener(this);
        mBinding.profileFeedback.setOnClickListener(this);
        mBinding.profileSetting.setOnClickListener(this);
        mBinding.profileMyBackPack.setOnClickListener(this);
        mBinding.profileDollTransform.setOnClickListener(this);
        mBinding.profileMineCollect.setOnClickListener(this);
        mBinding.imgEdit.setOnClickListener(this);
        mBinding.ivMessage.setOnClickListener(this);
        mBinding.llDisplayCase.setOnClickListener(this);
        mBinding.avatarIv.setOnClickListener(this);
        mBinding.profileMyLevel.setOnClickListener(this);
        mBinding.llProfileNameRoot.setOnClickListener(this);

        // The level entry and its divider are made visible only when a level center URL is
        // configured; otherwise they keep their layout visibility.
        if(!TextUtils.isEmpty(AppConfigCache.getInstance().getLevelCenterUrl())){
            mBinding.lineLevel.setVisibility(View.VISIBLE);
            mBinding.profileMyLevel.setVisibility(View.VISIBLE);
        }

        // Starts each new view with no auto refresh counted as pending.
        refreshPending = false;

        // Needed for onEvent to receive unread-count events; undone in onDestroy.
        registerEventBus(this);
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        // Cached user first, so the screen is filled before the network reload.
        showUser(UserSession.getUser());
        // Initial message icon from the messaging SDK's unread total; later changes arrive through
        // onEvent.
        int count = NIMClient.getService(MsgService.class).getTotalUnreadCount();
        if (count > 0) {
            mBinding.ivMessage.setImageResource(R.mipmap.ic_send_nim_message_unread);
        } else {
            mBinding.ivMessage.setImageResource(R.mipmap.ic_send_nim_message);
        }

        // With the prentice feature off, both the floating entry and the wallet card are hidden.
        if(AppConfigCache.getInstance().isPrenticeEnabled()){
            mBinding.ivFloat.setVisibility(View.VISIBLE);
            mBinding.ivFloat.setOnClickListener(this);
            updateWithdrawCard();
        }else{
            mBinding.ivFloat.setVisibility(View.GONE);
            mBinding.profileMyWallet.setVisibility(View.GONE);
        }
        // A red-packet change reloads both user and wealth through the presenter.
        RedPacketManager.getInstance().register(this,new RedPacketManager.Listener(){
            @Override
            public void onChanged() {
                if(presenter!=null){
                    presenter.loadProfile();
                }
            }
        });
    }

    private void updateWithdrawCard(){
        Rich rich = UserSession.getRich();
        // Hides the card when there is no wealth data or the money value is negative.
        if(rich != null && rich.money >= 0){
            // money is divided by 100 and shown with two decimals: 150 becomes 1.50 and 5 becomes
            // 0.05.
            String moneyString = new DecimalFormat("0.00").format(rich.money/100.0);
            String subtitle = "邀请收徒赚奖金";
            // Values of 100 or more switch the subtitle to the second text; 99 keeps the first
            // text, while 100 shows 1.00 with the second.
            if(rich.money >= 100){
                subtitle = "一元提现";
            }
            mBinding.profileMyWallet.setTitle(moneyString + "元");
            mBinding.profileMyWallet.setInfo(subtitle);
            mBinding.profileMyWallet.setVisibility(View.VISIBLE);
            // The click listener is attached only when the card is shown.
            mBinding.profileMyWallet.setOnClickListener(this);
        }else{
            mBinding.profileMyWallet.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IntValueHolder valueHolder) {
        // Any positive count shows the unread icon; zero or a negative value shows the plain one.
        if (valueHolder.value > 0) {
            mBinding.ivMessage.setImageResource(R.mipmap.ic_send_nim_message_unread);
        } else {
            mBinding.ivMessage.setImageResource(R.mipmap.ic_send_nim_message);
        }
    }

    @Override
    public void onClick(View v) {
        // Each entry opens its own screen, page or dialog; ids not listed are ignored.
        switch (v.getId()) {
            case R.id.ll_display_case:
                DisplayTransBean transBean = new DisplayTransBean();
                transBean.uid = UserSession.getUid();
                startActivity(DisplayActivity.newIntent(getActivityContext(), transBean));
                break;
            case R.id.img_edit:
                // The edit icon closes this screen rather than opening an editor; profile editing
                // is reached from the avatar or the name row.
                finish();
                break;
            case R.id.iv_message:
                ContactActivity.start(getActivityContext());
                break;
            case R.id.avatar_iv:
            case R.id.ll_profile_name_root:
                ProfileEditActivity.start(getActivityContext());
                break;

            case R.id.profile_account:
                RechargeActivity.startWithSource(getActivityContext(), RechargeSource.User.getValue());
                break;
            case R.id.profile_my_doll:
                MyPrizesActivity.start(getActivityContext());
                break;
            case R.id.profile_doll_fragments:
                BrowserActivity.startHidingToolbar(getActivityContext(), Constants.WebUrls.piecePageUrl);
                // The fragment badge is hidden once the page is opened.
                mBinding.dollFragmentsNumTv.setVisibility(View.GONE);
                break;
            case R.id.profile_my_back_pack:
                BrowserActivity.start(getActivityContext(), Constants.WebUrls.bagPageUrl);
                break;
            case R.id.profile_doll_transform:
                ExchangeDialog.show(getSupportFM());
                break;
            case R.id.profile_game_record:
                GameHistoryActivity.start(getActivityContext());
                break;
            case R.id.profile_mine_collect:
                HdCategoryActivity.start(getActivityContext(), getString(R.string.profile_mine_collect),
                        520);
                break;
            case R.id.profile_fish_balls_mall:
                // Uses the native mall when no shop URL is configured, otherwise the configured
                // page.
                if(TextUtils.isEmpty(AppConfigCache.getInstance().getShopUrl())){
                    FishBallActivity.start(getActivityContext());
                }else{
                    BrowserActivity.start(getActivityContext(), AppConfigCache.getInstance().getShopUrl());
                }
                break;
            case R.id.profile_feedback:
                BrowserActivity.start(getActivityContext(), Constants.WebUrls.helpPageUrl);
                break;
            case R.id.profile_setting:
                SettingActivity.start(getActivityContext());
                break;
            case R.id.iv_float:
                // Records a custom analytics event with no properties before opening the share
                // page.
                StatService.trackCustomKVEvent(this, "ApprenticeFromMine", new Properties());
                BrowserActivity.start(getActivityContext(), Constants.WebUrls.enlighteningSharePageUrl);
                break;
            case R.id.profile_my_level:
                BrowserActivity.start(getActivityContext(), AppConfigCache.getInstance().getLevelCenterUrl());
                break;
            case R.id.profile_my_wallet:
                BrowserActivity.start(getActivityContext(),Constants.WebUrls.pursePageUrl);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the setting entry's notice mark on every resume, so a binding made on another
        // screen is reflected.
        if (!UserSession.hasBinding()) {
            mBinding.profileSetting.setInfoResourceId(R.drawable.ic_notice);
        } else {
            mBinding.profileSetting.setInfoDrawable(null);
        }
        // Removing any queued run before posting means rapid resumes lead to at most one auto
        // refresh, 600 ms after the last.
        ThreadUtils.cancel(autoRefreshRunnable);
        ThreadUtils.postDelayed(autoRefreshRunnable, 600);

        // Shows cached wealth at once; the delayed reload replaces it.
        showRich(UserSession.getRich());
    }

    @Override
    public void showUser(User user) {
        // A null user leaves the current views unchanged.
        if (user == null) {
            return;
        }

        // The avatar shows the portrait placeholder while loading and on error, center-cropped.
        CacheFacade.with(this).load(user.getMediumPortraitUrl())
                .preload(R.mipmap.pic_portrait)
                .error(R.mipmap.pic_portrait)
                .transform(ImageTransform.CENTER_CROP)
                .with(mBinding.avatarIv);
        mBinding.rewardTv.setText(String.format("%d", user.spoils));
        mBinding.nameTv.setText(user.nickname);
        mBinding.genderIv.setImageDrawable(DrawableUtils.getAvatar(getActivityContext(), user.gender));
        mBinding.tvZyno.setText(String.format("%s%d", getString(R.string.zyyu_no), user.no));
        // Repeats the feature check from setViewData so each user reload reapplies it.
        if(AppConfigCache.getInstance().isPrenticeEnabled()){
            mBinding.ivFloat.setVisibility(View.VISIBLE);
            mBinding.ivFloat.setOnClickListener(this);
        }else{
            mBinding.ivFloat.setVisibility(View.GONE);
        }

        LevelInfo levelInfo = user.getLevel();
        // The rank icon is only updated when level data is present; otherwise the previous icon
        // stays.
        if (levelInfo != null){
            int levelResId = UserLevelResources.getLevelIconRes(levelInfo.getLevel());
            mBinding.ivRank.setImageResource(levelResId);
        }

        if (!UserSession.hasBinding()) {
            mBinding.profileSetting.setInfoResourceId(R.drawable.ic_notice);
        } else {
            mBinding.profileSetting.setInfoDrawable(null);
        }
    }

    @Override
    public void showRich(Rich rich) {
        // A null result leaves the balances as they are.
        if (rich == null) {
            return;
        }
        mBinding.contentTv.setText(String.format("%d", rich.coin));
        // Puts the fish-ball icon to the left of the info text, which shows the raw count.
        mBinding.profileFishBallsMall.getInfoTextView().setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivityContext(), R.mipmap.ic_fish_ball), null, null, null);

        mBinding.profileFishBallsMall.getInfoTextView().setTextColor(getResources().getColor(R.color.colorText_4c4c4c));
        mBinding.profileFishBallsMall.setInfo("" + rich.fishball);
        // Each wealth update also redraws the wallet card, or keeps it hidden when the feature is
        // off.
        if(AppConfigCache.getInstance().isPrenticeEnabled()){
            updateWithdrawCard();
        }else{
            mBinding.profileMyWallet.setVisibility(View.GONE);
        }

    }

    @Override
    public void finishRefresh() {
        // Cleared even when the load was started by pull-to-refresh, letting the next auto refresh
        // proceed.
        refreshPending = false;
        //delay 1 second to finish refresh.
        refreshLayout.finishRefresh(FINISH_REFRESH_DELAY);
    }

    public void loadData() {
        presenter.loadProfile();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEventBus(this);
        // Cancels a queued auto refresh so it cannot call the presenter after destruction.
        if (autoRefreshRunnable != null) {
            ThreadUtils.cancel(autoRefreshRunnable);
        }
    }
}
