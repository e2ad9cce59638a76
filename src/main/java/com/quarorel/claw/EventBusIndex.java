/*
 * Lookup table that EventBus can consult instead of scanning subscriber classes by reflection. The
 * static block fills one map, keyed by subscriber class, with a SimpleSubscriberInfo for each of
 * 20 classes; each entry lists method name, event type and thread mode. getSubscriberInfo answers
 * with an exact-class lookup and returns null for any class not listed. Every entry sets the
 * superclass-check flag, so EventBus keeps walking up a subscriber's superclasses, and a listed
 * base class such as BaseLiveActivity still supplies its methods to subclasses that register. Each
 * method name must match a real method taking that event type, or the lookup of that method fails.
 */
package com.quarorel.claw;

import com.quarorel.claw.bean.FastEnterRoomEvent;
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
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class EventBusIndex implements SubscriberInfoIndex {
  /**
   * Filled only inside the static initializer; class initialization completes before any read, so
   * readers see every entry.
   */
  private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

  static {
    SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

    // The true argument is the superclass-check flag that the overview covers.
    putIndex(new SimpleSubscriberInfo(RechargeFragment.class, true, new SubscriberMethodInfo[] {
        new SubscriberMethodInfo("onEvent", FlagHolder.class, ThreadMode.MAIN),
    }));

    putIndex(new SimpleSubscriberInfo(T3Fragment.class, true, new SubscriberMethodInfo[] {
        new SubscriberMethodInfo("onEvent", PrizesEvent.class, ThreadMode.MAIN),
    }));

    putIndex(new SimpleSubscriberInfo(GameDetailActivity.class, true, new SubscriberMethodInfo[] {
        new SubscriberMethodInfo("onEvent", TextBuilder.class, ThreadMode.MAIN),
    }));

    putIndex(new SimpleSubscriberInfo(ExchangeFragment.class, true, new SubscriberMethodInfo[] {
        new SubscriberMethodInfo("onEvent", PrizesEvent.class, ThreadMode.MAIN),
    }));

    // Event types can be nested classes, here ImMessageDialog.ActivityResult.
    putIndex(new SimpleSubscriberInfo(ImMessageDialog.class, true, new SubscriberMethodInfo[] {
        new SubscriberMethodInfo("onEvent", ImMessageDialog.ActivityResult.class, ThreadMode.MAIN),
    }));

    putIndex(new SimpleSubscriberInfo(DynamicAvatarActivity.class, true, new SubscriberMethodInfo[] {
        new SubscriberMethodInfo("onEvent", MixedData.class, ThreadMode.MAIN),
    }));

    // An entry without a thread mode uses EventBus's default POSTING mode and runs on the posting
    // thread; here HdPageEvent runs that way and HdListEvent on the main thread.
    putIndex(new SimpleSubscriberInfo(HdCategoryActivity.class, true, new SubscriberMethodInfo[] {
        new SubscriberMethodInfo("onEvent", HdPageEvent.class),
        new SubscriberMethodInfo("onEvent", HdListEvent.class, ThreadMode.MAIN),
    }));

    putIndex(new SimpleSubscriberInfo(PrizesStatusFragment.class, true, new SubscriberMethodInfo[] {
        new SubscriberMethodInfo("onEvent", PrizesEvent.class, ThreadMode.MAIN),
    }));

    putIndex(new SimpleSubscriberInfo(ProductVoteActivity.class, true, new SubscriberMethodInfo[] {
        new SubscriberMethodInfo("onEvent", IntPair.class, ThreadMode.MAIN),
    }));

    // Ten onEvent overloads plus onNetworkChange. ImmutableInt and NumberHolder take the default
    // POSTING mode, and the rest run on the main thread. FlagHolder is also received by
    // RechargeFragment, HdMainActivity, RoomUnlockDialog and LiveBottomPresenter.
    putIndex(new SimpleSubscriberInfo(BaseLiveActivity.class, true, new SubscriberMethodInfo[] {
        new SubscriberMethodInfo("onEvent", LiveViewEvent.class, ThreadMode.MAIN),
        new SubscriberMethodInfo("onEvent", SimpleFlag.class, ThreadMode.MAIN),
        new SubscriberMethodInfo("onEvent", StatusFlag.class, ThreadMode.MAIN),
        new SubscriberMethodInfo("onEvent", BoolHolder.class, ThreadMode.MAIN),
        new SubscriberMethodInfo("onEvent", LiveStateEvent.class, ThreadMode.MAIN),
        new SubscriberMethodInfo("onEvent", LiveRoomEvent.class, ThreadMode.MAIN),
        new SubscriberMethodInfo("onEvent", UserHolder.class, ThreadMode.MAIN),
        new SubscriberMethodInfo("onEvent", FlagHolder.class, ThreadMode.MAIN),
        new SubscriberMethodInfo("onEvent", ImmutableInt.class),
        new SubscriberMethodInfo("onEvent", NumberHolder.class),
        new SubscriberMethodInfo("onNetworkChange", EventMessage.class, ThreadMode.MAIN),
    }));

    // HdPageEvent runs in POSTING mode here as well, so both Hd screens handle it on the thread
    // that posted it.
    putIndex(new SimpleSubscriberInfo(HdMainActivity.class, true, new SubscriberMethodInfo[] {
        new SubscriberMethodInfo("onEvent", FlagHolder.class, ThreadMode.MAIN),
        new SubscriberMethodInfo("onEvent", HdListEvent.class, ThreadMode.MAIN),
        new SubscriberMethodInfo("onEvent", RefreshAction.class, ThreadMode.MAIN),
        new SubscriberMethodInfo("onEvent", ModeHolder.class, ThreadMode.MAIN),
        new SubscriberMethodInfo("onEvent", HdPageEvent.class),
        new SubscriberMethodInfo("onEvent", FastEnterRoomEvent.class, ThreadMode.MAIN),
    }));

    // PrizesEvent goes to six subscribers: T1Fragment, T2Fragment, T3Fragment, ExchangeFragment,
    // PrizesStatusFragment and DepositFragment.
    putIndex(new SimpleSubscriberInfo(T1Fragment.class, true, new SubscriberMethodInfo[] {
        new SubscriberMethodInfo("onEvent", PrizesEvent.class, ThreadMode.MAIN),
    }));

    putIndex(new SimpleSubscriberInfo(RoomUnlockDialog.class, true, new SubscriberMethodInfo[] {
        new SubscriberMethodInfo("onEvent", FlagHolder.class, ThreadMode.MAIN),
    }));

    putIndex(new SimpleSubscriberInfo(MineActivity.class, true, new SubscriberMethodInfo[] {
        new SubscriberMethodInfo("onEvent", IntValueHolder.class, ThreadMode.MAIN),
    }));

    putIndex(new SimpleSubscriberInfo(T2Fragment.class, true, new SubscriberMethodInfo[] {
        new SubscriberMethodInfo("onEvent", PrizesEvent.class, ThreadMode.MAIN),
    }));

    putIndex(new SimpleSubscriberInfo(WawaGameFragment.class, true, new SubscriberMethodInfo[] {
        new SubscriberMethodInfo("onEvent", TextBuilder.class, ThreadMode.MAIN),
    }));

    putIndex(new SimpleSubscriberInfo(DepositFragment.class, true, new SubscriberMethodInfo[] {
        new SubscriberMethodInfo("onEvent", PrizesEvent.class, ThreadMode.MAIN),
    }));

    // ASYNC mode runs onEvent on a background thread apart from the posting thread, so that
    // handler must not touch views directly.
    putIndex(new SimpleSubscriberInfo(CatchRecordFragment.class, true, new SubscriberMethodInfo[] {
        new SubscriberMethodInfo("onEvent", CountHolder.class, ThreadMode.ASYNC),
    }));

    putIndex(new SimpleSubscriberInfo(LiveBottomPresenter.class, true, new SubscriberMethodInfo[] {
        new SubscriberMethodInfo("onEvent", FlagHolder.class, ThreadMode.MAIN),
    }));

    putIndex(new SimpleSubscriberInfo(MyPrizesActivity.class, true, new SubscriberMethodInfo[] {
        new SubscriberMethodInfo("onEvent", PrizeRefreshEvent.class, ThreadMode.MAIN),
    }));

  }

  /**
   * Keyed by info.getSubscriberClass(). A class listed twice keeps only its last entry.
   */
  private static void putIndex(SubscriberInfo info) {
    // A class added twice would keep only its last entry; the 20 classes listed here are all
    // distinct.
    SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
  }

  @Override
  public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
    // Exact-class lookup: a subclass of a listed class gets null for itself and is matched once
    // EventBus moves up to the listed superclass.
    SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
    if (info != null) {
      return info;
    } else {
      // Null tells EventBus to find this class's subscriber methods by reflection instead.
      return null;
    }
  }
}
