package com.quarorel.claw;

import com.quarorel.claw.bean.FlagHolder;
import com.quarorel.claw.bean.HdPageEvent;
import com.quarorel.claw.bean.ImmutableInt;
import com.quarorel.claw.bean.IntPair;
import com.quarorel.claw.bean.LiveRoomEvent;
import com.quarorel.claw.bean.LiveStateEvent;
import com.quarorel.claw.bean.LiveViewEvent;
import com.quarorel.claw.bean.MixedData;
import com.quarorel.claw.bean.NumberHolder;
import com.quarorel.claw.bean.SimpleFlag;
import com.quarorel.claw.bean.StatusFlag;
import com.quarorel.claw.bean.TextBuilder;
import com.quarorel.claw.ui.avatar.DynamicAvatarActivity;
import com.quarorel.claw.ui.exchange.ExchangeFragment;
import com.quarorel.claw.ui.fragment.record.CatchRecordFragment;
import com.quarorel.claw.ui.game.GameDetailActivity;
import com.quarorel.claw.ui.game.wawa.WawaGameFragment;
import com.quarorel.claw.ui.live.base.BaseLiveActivity;
import com.quarorel.claw.ui.live.base.bottom.LiveBottomPresenter;
import com.quarorel.claw.ui.live.kt.RoomUnlockDialog;
import com.quarorel.claw.ui.main.profile.MineActivity;
import com.quarorel.claw.ui.nim.ImMessageDialog;
import com.quarorel.claw.ui.prizes.MyPrizesActivity;
import com.quarorel.claw.ui.prizes.T1Fragment;
import com.quarorel.claw.ui.prizes.T2Fragment;
import com.quarorel.claw.ui.prizes.T3Fragment;
import com.quarorel.claw.ui.prizes.deposit.DepositFragment;
import com.quarorel.claw.ui.prizes.status.PrizesStatusFragment;
import com.quarorel.claw.ui.recharge.RechargeFragment;
import com.quarorel.claw.utils.event.BoolHolder;
import com.quarorel.claw.utils.event.CountHolder;
import com.quarorel.claw.utils.event.HdListEvent;
import com.quarorel.claw.utils.event.IntValueHolder;
import com.quarorel.claw.utils.event.ModeHolder;
import com.quarorel.claw.utils.event.PrizeRefreshEvent;
import com.quarorel.claw.utils.event.PrizesEvent;
import com.quarorel.claw.utils.event.RefreshAction;
import com.quarorel.claw.utils.event.UserHolder;
import com.quarorel.hd.ui.category.HdCategoryActivity;
import com.quarorel.hd.ui.main.HdMainActivity;
import com.quarorel.pick.ui.vote.ProductVoteActivity;
import com.gallania.base.event.EventMessage;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.a.b_2;
import org.greenrobot.eventbus.a.c_2;
import org.greenrobot.eventbus.a.d_2;
import org.greenrobot.eventbus.a.e_2;

/**
 * Lookup table from subscriber class to its handler methods, read by EventBus through
 * getSubscriberInfo.
 */
public class EventBusIndex implements d_2 {
  private static final Map<Class<?>, c_2> SUBSCRIBER_INDEX;

  static {
    SUBSCRIBER_INDEX = new HashMap<Class<?>, c_2>();

    // Each entry names a handler by string, with its event type and thread mode. Renaming or
    // retyping an onEvent or onNetworkChange method must be mirrored here, since the compiler does
    // not check these strings.
    putIndex(new b_2(RechargeFragment.class, true, new e_2[] {
        new e_2("onEvent", FlagHolder.class, ThreadMode.MAIN),
    }));

    putIndex(new b_2(T3Fragment.class, true, new e_2[] {
        new e_2("onEvent", PrizesEvent.class, ThreadMode.MAIN),
    }));

    putIndex(new b_2(GameDetailActivity.class, true, new e_2[] {
        new e_2("onEvent", TextBuilder.class, ThreadMode.MAIN),
    }));

    putIndex(new b_2(ExchangeFragment.class, true, new e_2[] {
        new e_2("onEvent", PrizesEvent.class, ThreadMode.MAIN),
    }));

    putIndex(new b_2(ImMessageDialog.class, true, new e_2[] {
        new e_2("onEvent", ImMessageDialog.ActivityResult.class, ThreadMode.MAIN),
    }));

    putIndex(new b_2(DynamicAvatarActivity.class, true, new e_2[] {
        new e_2("onEvent", MixedData.class, ThreadMode.MAIN),
    }));

    // Entries without a ThreadMode take the default mode of that constructor.
    putIndex(new b_2(HdCategoryActivity.class, true, new e_2[] {
        new e_2("onEvent", HdPageEvent.class),
        new e_2("onEvent", HdListEvent.class, ThreadMode.MAIN),
    }));

    putIndex(new b_2(PrizesStatusFragment.class, true, new e_2[] {
        new e_2("onEvent", PrizesEvent.class, ThreadMode.MAIN),
    }));

    putIndex(new b_2(ProductVoteActivity.class, true, new e_2[] {
        new e_2("onEvent", IntPair.class, ThreadMode.MAIN),
    }));

    // Eleven event types. Each goes to its own onEvent overload except EventMessage, which goes to
    // onNetworkChange.
    putIndex(new b_2(BaseLiveActivity.class, true, new e_2[] {
        new e_2("onEvent", LiveViewEvent.class, ThreadMode.MAIN),
        new e_2("onEvent", SimpleFlag.class, ThreadMode.MAIN),
        new e_2("onEvent", StatusFlag.class, ThreadMode.MAIN),
        new e_2("onEvent", BoolHolder.class, ThreadMode.MAIN),
        new e_2("onEvent", LiveStateEvent.class, ThreadMode.MAIN),
        new e_2("onEvent", LiveRoomEvent.class, ThreadMode.MAIN),
        new e_2("onEvent", UserHolder.class, ThreadMode.MAIN),
        new e_2("onEvent", FlagHolder.class, ThreadMode.MAIN),
        new e_2("onEvent", ImmutableInt.class),
        new e_2("onEvent", NumberHolder.class),
        new e_2("onNetworkChange", EventMessage.class, ThreadMode.MAIN),
    }));

    putIndex(new b_2(HdMainActivity.class, true, new e_2[] {
        new e_2("onEvent", FlagHolder.class, ThreadMode.MAIN),
        new e_2("onEvent", HdListEvent.class, ThreadMode.MAIN),
        new e_2("onEvent", RefreshAction.class, ThreadMode.MAIN),
        new e_2("onEvent", ModeHolder.class, ThreadMode.MAIN),
        new e_2("onEvent", HdPageEvent.class),
    }));

    putIndex(new b_2(T1Fragment.class, true, new e_2[] {
        new e_2("onEvent", PrizesEvent.class, ThreadMode.MAIN),
    }));

    putIndex(new b_2(RoomUnlockDialog.class, true, new e_2[] {
        new e_2("onEvent", FlagHolder.class, ThreadMode.MAIN),
    }));

    putIndex(new b_2(MineActivity.class, true, new e_2[] {
        new e_2("onEvent", IntValueHolder.class, ThreadMode.MAIN),
    }));

    putIndex(new b_2(T2Fragment.class, true, new e_2[] {
        new e_2("onEvent", PrizesEvent.class, ThreadMode.MAIN),
    }));

    putIndex(new b_2(WawaGameFragment.class, true, new e_2[] {
        new e_2("onEvent", TextBuilder.class, ThreadMode.MAIN),
    }));

    putIndex(new b_2(DepositFragment.class, true, new e_2[] {
        new e_2("onEvent", PrizesEvent.class, ThreadMode.MAIN),
    }));

    // The only ASYNC handler, so it runs off the main thread.
    putIndex(new b_2(CatchRecordFragment.class, true, new e_2[] {
        new e_2("onEvent", CountHolder.class, ThreadMode.ASYNC),
    }));

    putIndex(new b_2(LiveBottomPresenter.class, true, new e_2[] {
        new e_2("onEvent", FlagHolder.class, ThreadMode.MAIN),
    }));

    putIndex(new b_2(MyPrizesActivity.class, true, new e_2[] {
        new e_2("onEvent", PrizeRefreshEvent.class, ThreadMode.MAIN),
    }));

  }

  /**
   * Keyed by info.a(). A class listed twice keeps only its last entry.
   */
  private static void putIndex(c_2 info) {
    SUBSCRIBER_INDEX.put(info.a(), info);
  }

  @Override
  public c_2 getSubscriberInfo(Class<?> subscriberClass) {
    // Unlisted classes give null. The map is filled once in the static block and is only read
    // after that.
    c_2 info = SUBSCRIBER_INDEX.get(subscriberClass);
    if (info != null) {
      return info;
    } else {
      return null;
    }
  }
}
