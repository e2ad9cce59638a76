/*
 * Dialog that shows how much more the user must recharge to unlock the current room's level, and
 * switches to a success state when an event shows their rich level has reached it. afterInit reads
 * the level info and the remaining amount, wires the three buttons and registers on the event bus;
 * dispatchDismiss unregisters. setUnlockClickListener has to be called before the second button is
 * tapped.
 */
package com.quarorel.claw.ui.live.kt;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.quarorel.claw.R;
import com.quarorel.claw.bean.FlagHolder;
import com.quarorel.claw.cache.user.UserSession;
import com.quarorel.claw.cache.util.AppConfigCache;
import com.quarorel.claw.databinding.RoomUnlockDialogBinding;
import com.quarorel.claw.models.RoomLevelInfo;
import com.quarorel.claw.ui.dialog.BaseDialog;
import com.quarorel.claw.ui.live.GameManager;
import com.quararen.util.ClickUtils;
import com.gallania.base.event.EventBusHolder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shown when the room's level is locked; turns into a success state when a FlagHolder event reports
 * the user has reached the level.
 */
public class RoomUnlockDialog extends BaseDialog<RoomUnlockDialogBinding> {
    private View.OnClickListener unlockClickListener;
    private RoomLevelInfo roomLevel;

    public RoomUnlockDialog(FragmentActivity context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.room_unlock_dialog;
    }

    @Override
    protected void afterInit() {
        super.afterInit();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // The room's wawa.level keys both the level-info lookup and the remaining-recharge lookup.
        roomLevel = AppConfigCache.getInstance().getRoomLevelInfo(GameManager.getInstance().getRoom().wawa.level);
        int willNum = UserSession.getRich().getWillRechargeNum(GameManager.getInstance().getRoom().wawa.level);
        // Missing level info, or nothing left to pay, shows the fixed locked-room text instead of
        // the amounts.
        if (roomLevel == null || willNum <= 0) {
            binding.titleTv.setText("当前房间已被锁，请重启应用\n若还是被锁，请联系客服");
        } else {
            binding.contentTv.setText(String.format("解锁%s", roomLevel.name));
            // floor is shown divided by 100 with integer division; for example, 50050 shows as
            // 500.
            binding.titleTv.setText(String.format("累计充值达%d元方可解锁，\n还需充值 %d 元", roomLevel.floor / 100, willNum));
        }
        // Buttons 1 and 3 both dismiss; button 3 is the only one left visible after success.
        ClickUtils.onClickDebounced(binding.roomUnlockDialogBtn1, aVoid -> dismiss());
        ClickUtils.onClickDebounced(binding.roomUnlockDialogBtn2, aVoid -> unlockClickListener.onClick(null));
        ClickUtils.onClickDebounced(binding.roomUnlockDialogBtn3, aVoid -> dismiss());
        // Paired with the unregister in dispatchDismiss, so a closed dialog stops receiving
        // events.
        EventBusHolder.getBus().register(this);
    }

    @Override
    protected void dispatchDismiss() {
        super.dispatchDismiss();
        EventBusHolder.getBus().unregister(this);
    }

    public void setUnlockClickListener(View.OnClickListener unlockClickListener) {
        this.unlockClickListener = unlockClickListener;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FlagHolder event) {
        // Any FlagHolder event triggers this recheck without reading the event itself; for
        // example, room level 3 and richLevel 3 count as unlocked.
        if (UserSession.getRich().richLevel >= GameManager.getInstance().getRoom().wawa.level) {
            binding.titleTv.setText("恭喜你，解锁成功");
            binding.roomLockLevelIv.setImageResource(R.drawable.game_startbtn_unlock);
            binding.roomUnlockDialogBtn1.setVisibility(View.GONE);
            binding.roomUnlockDialogBtn2.setVisibility(View.GONE);
            binding.roomUnlockDialogBtn3.setVisibility(View.VISIBLE);
        }
    }
}
