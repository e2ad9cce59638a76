/*
 * Resolves Android data-binding requests for this app's layouts: given an R.layout id and an
 * inflated root view (or an array of root views), it checks the root's tag and builds the matching
 * binding object. The static block fills layoutToBindingId when the class loads. That map turns an
 * R.layout id into a dense local constant from 1 to 134, which the switch statements dispatch on.
 * getLayoutId works the other way, from a tag string back to an R.layout id through
 * InnerLayoutIdLookup, and convertBrIdToString turns a binding variable id into its name through
 * BindingIdNames. Both lookup tables live in nested holder classes, so each is built on its first
 * use.
 */
package com.quarorel.claw;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.quarorel.claw.databinding.ActivityAccountSafetyBinding;
import com.quarorel.claw.databinding.ActivityBigAvatarBindingImpl;
import com.quarorel.claw.databinding.ActivityBindPhoneBindingImpl;
import com.quarorel.claw.databinding.ActivityBindPhoneSucceedBindingImpl;
import com.quarorel.claw.databinding.ActivityDebrisBindingImpl;
import com.quarorel.claw.databinding.ActivityDisplayBindingImpl;
import com.quarorel.claw.databinding.ActivityDollDetailBindingImpl;
import com.quarorel.claw.databinding.ActivityDollFragmentsBindingImpl;
import com.quarorel.claw.databinding.ActivityDollFragmentsDetailBindingImpl;
import com.quarorel.claw.databinding.ActivityExchangeCoinBindingImpl;
import com.quarorel.claw.databinding.ActivityGameDetailBindingImpl;
import com.quarorel.claw.databinding.ActivityGameHistoryBindingImpl;
import com.quarorel.claw.databinding.ActivityGuideBindingImpl;
import com.quarorel.claw.databinding.ActivityHdMainBindingImpl;
import com.quarorel.claw.databinding.ActivityHistoryLayoutBindingImpl;
import com.quarorel.claw.databinding.ActivityImagePagerBindingImpl;
import com.quarorel.claw.databinding.ActivityInfoEditBindingImpl;
import com.quarorel.claw.databinding.ActivityLoginBindingImpl;
import com.quarorel.claw.databinding.ActivityLoginByPhoneBinding2;
import com.quarorel.claw.databinding.ActivityMyPrizesBinding2;
import com.quarorel.claw.databinding.ActivityOrderConfirmBinding2;
import com.quarorel.claw.databinding.ActivityProfileEditBinding2;
import com.quarorel.claw.databinding.ActivityTestBindingImpl;
import com.quarorel.claw.databinding.ActivityWishBindingImpl;
import com.quarorel.claw.databinding.AddressEditBindingImpl;
import com.quarorel.claw.databinding.AddressManagerBindingImpl;
import com.quarorel.claw.databinding.AngleViewBindingImpl;
import com.quarorel.claw.databinding.BagOpenDialogBindingImpl;
import com.quarorel.claw.databinding.BaseRecyclerViewBindingImpl;
import com.quarorel.claw.databinding.BettingItemBindingImpl;
import com.quarorel.claw.databinding.CatchResultDialogBindingImpl;
import com.quarorel.claw.databinding.CatchResultSuccessBindingImpl;
import com.quarorel.claw.databinding.ComplainReasonBindingImpl;
import com.quarorel.claw.databinding.ConfirmPayDialogBindingImpl;
import com.quarorel.claw.databinding.DailyTaskBindingImpl;
import com.quarorel.claw.databinding.DebrisCommonBindingImpl;
import com.quarorel.claw.databinding.DebrisFourBindingImpl;
import com.quarorel.claw.databinding.DepositExpiredItemBindingImpl;
import com.quarorel.claw.databinding.DepositItemBindingImpl;
import com.quarorel.claw.databinding.DialogCollectDoneBindingImpl;
import com.quarorel.claw.databinding.DialogFirstChargeBindingImpl;
import com.quarorel.claw.databinding.DialogGameResultSuccessBindingImpl;
import com.quarorel.claw.databinding.DialogGameSuccessBindingImpl;
import com.quarorel.claw.databinding.DialogGuideLayoutBindingImpl;
import com.quarorel.claw.databinding.DialogImageBindingImpl;
import com.quarorel.claw.databinding.DialogNoviceGiftCoinBindingImpl;
import com.quarorel.claw.databinding.DialogOfficialMessageTipBindingImpl;
import com.quarorel.claw.databinding.DialogOpenBagBindingImpl;
import com.quarorel.claw.databinding.DollCompletedBindingImpl;
import com.quarorel.claw.databinding.DollDisplayViewBindingImpl;
import com.quarorel.claw.databinding.DollInfoBindingImpl;
import com.quarorel.claw.databinding.DynamicAvatarBindingImpl;
import com.quarorel.claw.databinding.FishBallBindingImpl;
import com.quarorel.claw.databinding.FirstChargeSuccessBinding;
import com.quarorel.claw.databinding.FragmentDepositBindingImpl;
import com.quarorel.claw.databinding.FragmentDisplayShareBindingImpl;
import com.quarorel.claw.databinding.FragmentDollDetailBindingImpl;
import com.quarorel.claw.databinding.FragmentExchangeDialogBindingImpl;
import com.quarorel.claw.databinding.FragmentExpressInfoBindingImpl;
import com.quarorel.claw.databinding.FragmentMpT1BindingImpl;
import com.quarorel.claw.databinding.FragmentPersonalBindingImpl;
import com.quarorel.claw.databinding.FragmentPrizesStatusBindingImpl;
import com.quarorel.claw.databinding.FragmentRechargeContentBindingImpl;
import com.quarorel.claw.databinding.FragmentRecordBindingImpl;
import com.quarorel.claw.databinding.GameComplainBindingImpl;
import com.quarorel.claw.databinding.GameResultDollBindingImpl;
import com.quarorel.claw.databinding.HdCategoryRecyclerViewBindingImpl;
import com.quarorel.claw.databinding.HomeBindingImpl;
import com.quarorel.claw.databinding.IncludeDebrisAwardBindingImpl;
import com.quarorel.claw.databinding.IncludeDialogUserCardLevelBindingImpl;
import com.quarorel.claw.databinding.IncludeExpressTopBindingImpl;
import com.quarorel.claw.databinding.IncludeToolbarHdCenterBindingImpl;
import com.quarorel.claw.databinding.ItemAddressBindingImpl;
import com.quarorel.claw.databinding.ItemAddressEditBindingImpl;
import com.quarorel.claw.databinding.ItemDisplayCaseBinding;
import com.quarorel.claw.databinding.ItemDisplayShareBottomViewBinding;
import com.quarorel.claw.databinding.ItemDisplayTopViewBinding2;
import com.quarorel.claw.databinding.ItemDollFragmentsDetailBindingImpl;
import com.quarorel.claw.databinding.ItemDollIconBinding2;
import com.quarorel.claw.databinding.ItemDollItemViewBinding;
import com.quarorel.claw.databinding.ItemExchangePrizeBindingImpl;
import com.quarorel.claw.databinding.ItemExpressDetailBindingImpl;
import com.quarorel.claw.databinding.ItemFishBallBinding;
import com.quarorel.claw.databinding.ItemFishBallTopViewBinding;
import com.quarorel.claw.databinding.ItemGameRecordBinding2;
import com.quarorel.claw.databinding.ItemHeadContentBindingImpl;
import com.quarorel.claw.databinding.ItemListRecordBinding;
import com.quarorel.claw.databinding.ItemPrizeBindingImpl;
import com.quarorel.claw.databinding.ItemPrizeButtonBindingImpl;
import com.quarorel.claw.databinding.ItemPrizeCountBindingImpl;
import com.quarorel.claw.databinding.ItemPrizeSelectBindingImpl;
import com.quarorel.claw.databinding.ItemPrizeTitleBindingImpl;
import com.quarorel.claw.databinding.ItemRechargeProductBindingImpl;
import com.quarorel.claw.databinding.ItemRechargeProductCardBindingImpl;
import com.quarorel.claw.databinding.ItemRechargeProductHasPrizeBindingImpl;
import com.quarorel.claw.databinding.ItemRoomCoverBindingImpl;
import com.quarorel.claw.databinding.ItemRoomInfoBindingImpl;
import com.quarorel.claw.databinding.ItemShareViewBindingImpl;
import com.quarorel.claw.databinding.LayoutRecyclerviewBindingImpl;
import com.quarorel.claw.databinding.LayoutShareBottomBindingImpl;
import com.quarorel.claw.databinding.LayoutVideoPlayerBindingImpl;
import com.quarorel.claw.databinding.LevelUpgradeFragmentBindingImpl;
import com.quarorel.claw.databinding.LoginItemViewBindingImpl;
import com.quarorel.claw.databinding.LoginTaskDailyBindingImpl;
import com.quarorel.claw.databinding.PaymentDialogBindingImpl;
import com.quarorel.claw.databinding.PickActivityProductVoteBindingImpl;
import com.quarorel.claw.databinding.PickRecyclerItemProductBindingImpl;
import com.quarorel.claw.databinding.PrivilegeItemBindingImpl;
import com.quarorel.claw.databinding.RecyclerWrapperBindingImpl;
import com.quarorel.claw.databinding.RechargeBindingImpl;
import com.quarorel.claw.databinding.RechargeDialogBindingImpl;
import com.quarorel.claw.databinding.RechargePrizeNoticeBindingImpl;
import com.quarorel.claw.databinding.ReportHelpBindingImpl;
import com.quarorel.claw.databinding.RoomUnlockDialogBindingImpl;
import com.quarorel.claw.databinding.ScanDogBindingImpl;
import com.quarorel.claw.databinding.ScreenshotShareBindingImpl;
import com.quarorel.claw.databinding.SettingBindingImpl;
import com.quarorel.claw.databinding.ShareBottomBindingImpl;
import com.quarorel.claw.databinding.SingleTextBindingImpl;
import com.quarorel.claw.databinding.SplashActivityBindingImpl;
import com.quarorel.claw.databinding.TasteMineChooseBindingImpl;
import com.quarorel.claw.databinding.TasteRecyclerItemProductBindingImpl;
import com.quarorel.claw.databinding.TasteTabCustomViewBindingImpl;
import com.quarorel.claw.databinding.ToolbarFragmentBindingImpl;
import com.quarorel.claw.databinding.UpdateDialogBindingImpl;
import com.quarorel.claw.databinding.ViewCountdownBindingImpl;
import com.quarorel.claw.databinding.ViewCustomEmptyBindingImpl;
import com.quarorel.claw.databinding.VpGridItemBindingImpl;
import com.quarorel.claw.databinding.WawaCollectDoneBindingImpl;
import com.quarorel.claw.databinding.WawaItemBindingImpl;
import com.quarorel.claw.databinding.WawaSizeBindingImpl;
import com.quarorel.claw.databinding.WishImgItemBindingImpl;
import com.quarorel.claw.databinding.WeekPrizeSuccessBindingImpl;
import com.quarorel.claw.databinding.WwManagerFragmentLayoutBindingImpl;

import java.util.HashMap;

/**
 * Each layout is registered in four places that must stay in step: a LAYOUT_ constant, a put into
 * layoutToBindingId, a case in the single-view getDataBinder, and a tag key in
 * InnerLayoutIdLookup.sKeys. A layout whose binding constructor takes a View array also needs a
 * case in the array overload. If the put is dropped, getDataBinder returns null for that layout
 * even though its case exists. If the sKeys entry is dropped, getLayoutId returns 0 for its tag,
 * while dispatch by layout id keeps working.
 */
public class LayoutBinderMapper extends DataBinderMapper {
  /**
   * Local ids run densely from 1 to 134 and start at 1 rather than 0 because SparseIntArray.get
   * returns 0 for a key it does not hold. That makes 0 the not-registered marker tested by the > 0
   * checks in both getDataBinder overloads, so a constant of 0 would leave its layout unreachable.
   * Beyond that, the values only need to be distinct, since they serve solely as switch labels.
   */
  private final static int LAYOUT_FRAGMENT_DOLL_DETAIL = 1;

  private final static int LAYOUT_ACTIVITY_DOLL_FRAGMENTS_DETAIL = 2;

  private final static int LAYOUT_DIALOG_SHARE_BOTTOM = 3;

  private final static int LAYOUT_DIALOG_COLLECT_DONE = 4;

  private final static int LAYOUT_INCLUDE_TOOLBAR_HD_CENTER = 5;

  private final static int LAYOUT_PICK_RECYCLER_ITEM_PRODUCT = 6;

  /**
   * Constant names follow the layout file name, not the binding class: local id 7 is
   * rv_item_deposit, whose case builds DepositItemBindingImpl. When tracing a binding class back
   * to its constant, search by the layout name in the tag literal.
   */
  private final static int LAYOUT_RV_ITEM_DEPOSIT = 7;

  private final static int LAYOUT_DIALOG_OFFICIAL_MESSAGE_TIP = 8;

  private final static int LAYOUT_DIALOG_GAME_SUCCESS = 9;

  private final static int LAYOUT_ITEM_DOLL_ICON = 10;

  private final static int LAYOUT_VIEW_CUSTOM_EMPTY = 11;

  private final static int LAYOUT_ACTIVITY_REPORT_HELP = 12;

  private final static int LAYOUT_ITEM_WAWA_SIZE = 13;

  /**
   * angle_view is one of exactly three layouts, together with item_wawa_iv and
   * login_item_view_layout, whose binding class is built from a View array. It therefore has a
   * case in both getDataBinder overloads, and the single-view overload wraps its root in a
   * one-element array.
   */
  private final static int LAYOUT_ANGLE_VIEW = 14;

  private final static int LAYOUT_ITEM_BETTING = 15;

  private final static int LAYOUT_DIALOG_WEEK_PRIZE_SUCCESS = 16;

  private final static int LAYOUT_DIALOG_FIRST_CHARGE_SUCCESS = 17;

  private final static int LAYOUT_ITEM_DOLL_ITEM_VIEW = 18;

  private final static int LAYOUT_ACTIVITY_FISH_BALL = 19;

  private final static int LAYOUT_HD_CATEGORY_HEADER_VIEW = 20;

  private final static int LAYOUT_FRAGMENT_EXCHANGE = 21;

  private final static int LAYOUT_DIALOG_GUIDE_LAYOUT = 22;

  private final static int LAYOUT_ITEM_RECHARGE_PRODUCT = 23;

  private final static int LAYOUT_ACTIVITY_ADDRESS_EDIT = 24;

  private final static int LAYOUT_DIALOG_GAME_RESULT_FAILED = 25;

  private final static int LAYOUT_RV_ITEM_DEPOSIT_EXPIRED = 26;

  private final static int LAYOUT_ACTIVITY_INFO_EDIT = 27;

  private final static int LAYOUT_ACTIVITY_SCAN_DOG = 28;

  private final static int LAYOUT_DIALOG_IMAGE = 29;

  private final static int LAYOUT_ACTIVITY_HISTORY_LAYOUT = 30;

  private final static int LAYOUT_ACTIVITY_ADDRESS_CHOOSE = 31;

  private final static int LAYOUT_ACTIVITY_IMAGE_PAGER = 32;

  /**
   * Second of the three array-built layouts. Its single-view case and its array case construct the
   * same class with the same tag literal, so a change to one must be copied to the other.
   */
  private final static int LAYOUT_ITEM_WAWA_IV = 33;

  private final static int LAYOUT_ACTIVITY_WISH = 34;

  private final static int LAYOUT_ITEM_ADDRESS_EDIT = 35;

  private final static int LAYOUT_LOGIN_LAYOUT_TASK_DAILY = 36;

  private final static int LAYOUT_LAYOUT_SHARE_BOTTOM = 37;

  private final static int LAYOUT_DIALOG_GAME_RESULT_SUCCESS = 38;

  private final static int LAYOUT_DIALOG_PAYMENT = 39;

  private final static int LAYOUT_ACTIVITY_DOLL_DETAIL = 40;

  private final static int LAYOUT_ACTIVITY_DISPLAY = 41;

  private final static int LAYOUT_ITEM_SHARE_VIEW = 42;

  private final static int LAYOUT_FRAGMENT_RECORD = 43;

  private final static int LAYOUT_ACTIVITY_ORDER_CONFIRM = 44;

  private final static int LAYOUT_ITEM_RECHARGE_PRODUCT_HAS_PRIZE = 45;

  private final static int LAYOUT_FRAGMENT_DISPLAY_SHARE = 46;

  private final static int LAYOUT_ACTIVITY_ACCOUNT_SAFETY = 47;

  private final static int LAYOUT_ITEM_LIST_RECORD = 48;

  private final static int LAYOUT_DIALOG_RECHARGE_RESULT = 49;

  private final static int LAYOUT_ACTIVITY_TEST = 50;

  private final static int LAYOUT_ACTIVITY_GAME_DETAIL = 51;

  private final static int LAYOUT_FRAGMENT_MP_T1 = 52;

  private final static int LAYOUT_INCLUDE_EXPRESS_TOP = 53;

  private final static int LAYOUT_ROOM_UNLOCK_DIALOG = 54;

  private final static int LAYOUT_INCLUDE_DIALOG_USER_CARD_LEVEL = 55;

  private final static int LAYOUT_ITEM_DEBRIS_COMMON = 56;

  private final static int LAYOUT_ITEM_EXPRESS_DETAIL = 57;

  private final static int LAYOUT_DIALOG_RECHARGE = 58;

  private final static int LAYOUT_ITEM_PRIZE_SELECT = 59;

  private final static int LAYOUT_ACTIVITY_LOGIN = 60;

  private final static int LAYOUT_ACTIVITY_SCREENSHOT_SHARE = 61;

  private final static int LAYOUT_ACTIVITY_HD_MAIN = 62;

  private final static int LAYOUT_ACTIVITY_BIG_AVATAR = 63;

  private final static int LAYOUT_ITEM_VP_GRID_IV = 64;

  private final static int LAYOUT_TASTE_TAB_CUSTOM_VIEW = 65;

  private final static int LAYOUT_FRAGMENT_PERSONAL = 66;

  private final static int LAYOUT_DIALOG_PACK_DETIAL = 67;

  private final static int LAYOUT_ITEM_RECHARGE_PRODUCT_CARD = 68;

  private final static int LAYOUT_ITEM_DOLLFRAGMENTS_DETAIL = 69;

  private final static int LAYOUT_ACTIVITY_RECHAGE = 70;

  private final static int LAYOUT_DIALOG_OPEN_BAG = 71;

  private final static int LAYOUT_DIALOG_FIRST_CHARGE = 72;

  private final static int LAYOUT_ACTIVITY_GAME_HISTORY = 73;

  private final static int LAYOUT_ACTIVITY_LOGIN_BY_PHONE = 74;

  private final static int LAYOUT_ITEM_TOP_DOLL_DETAIL = 75;

  private final static int LAYOUT_DOLL_DISPLAY_VIEW = 76;

  private final static int LAYOUT_ACTIVITY_ADDRESS_MANAGER = 77;

  private final static int LAYOUT_VIEW_COUNTDOWN = 78;

  private final static int LAYOUT_ACTIVITY_MY_PRIZES = 79;

  private final static int LAYOUT_LEVEL_UPGRADE_FRAGMENT = 80;

  private final static int LAYOUT_DIALOG_CATCH_RESULT = 81;

  private final static int LAYOUT_ACTIVITY_DEBRIS = 82;

  private final static int LAYOUT_ACTIVITY_GAME_COMPLAIN = 83;

  private final static int LAYOUT_ITEM_DEBRIS_FOUR = 84;

  private final static int LAYOUT_INCLUDE_FRAGMENT_TOOLBAR = 85;

  private final static int LAYOUT_FRAGMENT_PRIZES_STATUS = 86;

  private final static int LAYOUT_LAYOUT_RECYCLERVIEW = 87;

  private final static int LAYOUT_ACTIVITY_PROFILE_EDIT = 88;

  private final static int LAYOUT_INCLUDE_DEBRIS_AWARD = 89;

  private final static int LAYOUT_ACTIVITY_GUIDE = 90;

  private final static int LAYOUT_DIALOG_GAME_RESULT_DOLL_FRAGMENT = 91;

  private final static int LAYOUT_ITEM_DAILY_TASK = 92;

  private final static int LAYOUT_ITEM_COMPLAIN_REASON = 93;

  private final static int LAYOUT_ITEM_WAWA_COLLECT_DONE = 94;

  private final static int LAYOUT_HD_CATEGORY_RECYCLER_VIEW = 95;

  private final static int LAYOUT_ITEM_GAME_RECORD = 96;

  private final static int LAYOUT_FRAGMENT_EXCHANGE_DIALOG = 97;

  private final static int LAYOUT_DIALOG_FRAGMENT_CONFIRM_PAY = 98;

  private final static int LAYOUT_ITEM_DISPLAY_TOP_VIEW = 99;

  private final static int LAYOUT_LAYOUT_VIDEO_PLAYER = 100;

  private final static int LAYOUT_ITEM_FISH_BALL_TOP_VIEW = 101;

  private final static int LAYOUT_FRAGMENT_RECHARGE_CONTENT = 102;

  private final static int LAYOUT_ACTIVITY_SPLASH = 103;

  private final static int LAYOUT_ITEM_DOLLFRAGMENTS = 104;

  private final static int LAYOUT_ACTIVITY_DOLL_FRAGMENTS = 105;

  private final static int LAYOUT_DIALOG_UPDATE = 106;

  private final static int LAYOUT_ACTIVITY_SETTING = 107;

  private final static int LAYOUT_ITEM_DISPLAY_SHARE_BOTTOM_VIEW = 108;

  private final static int LAYOUT_ITEM_DISPLAY_CASE = 109;

  private final static int LAYOUT_PICK_ACTIVITY_PRODUCT_VOTE = 110;

  private final static int LAYOUT_TASTE_MINE_CHOOSE_ACTIVITY = 111;

  private final static int LAYOUT_ACTIVITY_BIND_PHONE_SUCCEED = 112;

  private final static int LAYOUT_FLOW_ITEM = 113;

  private final static int LAYOUT_DIALOG_NOVICE_GIFT_COIN = 114;

  private final static int LAYOUT_LIST_ITEM_HEAD_LINE = 115;

  private final static int LAYOUT_FRAGMENT_EXPRESS_INFO = 116;

  private final static int LAYOUT_ITEM_PRIZE = 117;

  private final static int LAYOUT_FRAGMENT_DEPOSIT = 118;

  private final static int LAYOUT_ITEM_RECOMMEND_ROOM = 119;

  private final static int LAYOUT_ACTIVITY_BIND_PHONE = 120;

  private final static int LAYOUT_ITEM_PRIZE_BUTTON = 121;

  private final static int LAYOUT_ITEM_EXCHANGE_PRIZE = 122;

  private final static int LAYOUT_ITEM_ROOM = 123;

  private final static int LAYOUT_ITEM_WISH_IMG_LAYOUT = 124;

  /**
   * Last of the three array-built layouts handled by both overloads. The other 131 registered
   * layouts have a case only in the single-view overload, and the array overload returns null for
   * them.
   */
  private final static int LAYOUT_LOGIN_ITEM_VIEW_LAYOUT = 125;

  private final static int LAYOUT_ITEM_PRIZE_COUNT = 126;

  private final static int LAYOUT_WW_MANAGER_FRAGMENT_LAYOUT = 127;

  private final static int LAYOUT_FRAGMENT_BASE_RECYCLER_VIEW = 128;

  private final static int LAYOUT_ITEM_PRIZE_TITLE = 129;

  private final static int LAYOUT_ITEM_FISH_BALL = 130;

  private final static int LAYOUT_ITEM_ADDRESS = 131;

  private final static int LAYOUT_RECYCLER_ITEM_PRIVILEGE = 132;

  private final static int LAYOUT_ACTIVITY_DYNAMIC_AVATAR = 133;

  /**
   * 134 is the highest local id and equals both the number of constants and the capacity given to
   * layoutToBindingId. A new layout would take 135; the map still grows on its own past its
   * initial capacity, so the capacity only decides whether filling it needs a reallocation.
   */
  private final static int LAYOUT_TASTE_RECYCLER_ITEM_PRODUCT = 134;

  /**
   * Maps an R.layout id to its local constant. SparseIntArray keeps its keys sorted and finds them
   * by binary search, so the order of the put calls has no effect on lookups. A repeated key would
   * overwrite the earlier value rather than add a second entry. The map is filled once in the
   * static block and only read afterwards.
   */
  private static final SparseIntArray layoutToBindingId = new SparseIntArray(134);

  /**
   * Holder for the binding-variable name table. A nested static class is initialized on its first
   * active use, so idToName is built only when convertBrIdToString first runs, not when
   * LayoutBinderMapper loads.
   */
  private static class BindingIdNames {
    /**
     * Sized 29 for ids 0 through 28, the exact set put below. Lookups with any other id, including
     * negative ones, return null from SparseArray.get.
     */
    final static SparseArray<String> idToName = new SparseArray<>(29);

    static {
      // Id 0 is the data binding library's _all id, which a binding uses to report that every
      // bindable property changed. The remaining names are in ASCII order, with ids assigned
      // consecutively in that order, for example 12 isMaster followed by 13 item.
      idToName.put(0, "_all");
      idToName.put(1, "address");
      idToName.put(2, "bean");
      idToName.put(3, "coin");
      idToName.put(4, "content");
      idToName.put(5, "data");
      idToName.put(6, "fishBall");
      idToName.put(7, "fromComplain");
      idToName.put(8, "hot");
      idToName.put(9, "iconUrl");
      idToName.put(10, "inGameDetail");
      idToName.put(11, "info");
      idToName.put(12, "isMaster");
      idToName.put(13, "item");
      idToName.put(14, "medalRes");
      idToName.put(15, "model");
      idToName.put(16, "name");
      idToName.put(17, "picUrl");
      idToName.put(18, "result");
      idToName.put(19, "room");
      idToName.put(20, "self");
      idToName.put(21, "stateBgId");
      idToName.put(22, "stateIdle");
      idToName.put(23, "statePlaying");
      idToName.put(24, "stateResId");
      idToName.put(25, "stats");
      idToName.put(26, "success");
      idToName.put(27, "typeRes");
      // 28 is the highest id. The ids have no gaps, so every value from 0 to 28 resolves to a
      // non-null name, and nothing outside that range does.
      idToName.put(28, "user");
    }
  }

  static {
    // Runs once, when LayoutBinderMapper is initialized, so the map is complete before either
    // getDataBinder overload can read it. The puts follow the constants' numeric order from 1 to
    // 134, one per constant. Each pairs a resource id with its local constant, so the switch
    // statements compare only the small local values and never the resource ids.
    layoutToBindingId.put(R.layout.fragment_doll_detail, LAYOUT_FRAGMENT_DOLL_DETAIL);
    layoutToBindingId.put(R.layout.activity_doll_fragments_detail, LAYOUT_ACTIVITY_DOLL_FRAGMENTS_DETAIL);
    layoutToBindingId.put(R.layout.dialog_share_bottom, LAYOUT_DIALOG_SHARE_BOTTOM);
    layoutToBindingId.put(R.layout.dialog_collect_done, LAYOUT_DIALOG_COLLECT_DONE);
    layoutToBindingId.put(R.layout.include_toolbar_hd_center, LAYOUT_INCLUDE_TOOLBAR_HD_CENTER);
    layoutToBindingId.put(R.layout.pick_recycler_item_product, LAYOUT_PICK_RECYCLER_ITEM_PRODUCT);
    layoutToBindingId.put(R.layout.rv_item_deposit, LAYOUT_RV_ITEM_DEPOSIT);
    layoutToBindingId.put(R.layout.dialog_official_message_tip, LAYOUT_DIALOG_OFFICIAL_MESSAGE_TIP);
    layoutToBindingId.put(R.layout.dialog_game_success, LAYOUT_DIALOG_GAME_SUCCESS);
    layoutToBindingId.put(R.layout.item_doll_icon, LAYOUT_ITEM_DOLL_ICON);
    layoutToBindingId.put(R.layout.view_custom_empty, LAYOUT_VIEW_CUSTOM_EMPTY);
    layoutToBindingId.put(R.layout.activity_report_help, LAYOUT_ACTIVITY_REPORT_HELP);
    layoutToBindingId.put(R.layout.item_wawa_size, LAYOUT_ITEM_WAWA_SIZE);
    layoutToBindingId.put(R.layout.angle_view, LAYOUT_ANGLE_VIEW);
    layoutToBindingId.put(R.layout.item_betting, LAYOUT_ITEM_BETTING);
    layoutToBindingId.put(R.layout.dialog_week_prize_success, LAYOUT_DIALOG_WEEK_PRIZE_SUCCESS);
    layoutToBindingId.put(R.layout.dialog_first_charge_success, LAYOUT_DIALOG_FIRST_CHARGE_SUCCESS);
    layoutToBindingId.put(R.layout.item_doll_item_view, LAYOUT_ITEM_DOLL_ITEM_VIEW);
    layoutToBindingId.put(R.layout.activity_fish_ball, LAYOUT_ACTIVITY_FISH_BALL);
    layoutToBindingId.put(R.layout.hd_category_header_view, LAYOUT_HD_CATEGORY_HEADER_VIEW);
    layoutToBindingId.put(R.layout.fragment_exchange, LAYOUT_FRAGMENT_EXCHANGE);
    layoutToBindingId.put(R.layout.dialog_guide_layout, LAYOUT_DIALOG_GUIDE_LAYOUT);
    layoutToBindingId.put(R.layout.item_recharge_product, LAYOUT_ITEM_RECHARGE_PRODUCT);
    layoutToBindingId.put(R.layout.activity_address_edit, LAYOUT_ACTIVITY_ADDRESS_EDIT);
    layoutToBindingId.put(R.layout.dialog_game_result_failed, LAYOUT_DIALOG_GAME_RESULT_FAILED);
    layoutToBindingId.put(R.layout.rv_item_deposit_expired, LAYOUT_RV_ITEM_DEPOSIT_EXPIRED);
    layoutToBindingId.put(R.layout.activity_info_edit, LAYOUT_ACTIVITY_INFO_EDIT);
    layoutToBindingId.put(R.layout.activity_scan_dog, LAYOUT_ACTIVITY_SCAN_DOG);
    layoutToBindingId.put(R.layout.dialog_image, LAYOUT_DIALOG_IMAGE);
    layoutToBindingId.put(R.layout.activity_history_layout, LAYOUT_ACTIVITY_HISTORY_LAYOUT);
    layoutToBindingId.put(R.layout.activity_address_choose, LAYOUT_ACTIVITY_ADDRESS_CHOOSE);
    layoutToBindingId.put(R.layout.activity_image_pager, LAYOUT_ACTIVITY_IMAGE_PAGER);
    // item_wawa_iv is registered like any other layout. Both overloads have a case for local id
    // 33, so which overload the caller uses decides only whether the binding receives one wrapped
    // view or the caller's whole array.
    layoutToBindingId.put(R.layout.item_wawa_iv, LAYOUT_ITEM_WAWA_IV);
    layoutToBindingId.put(R.layout.activity_wish, LAYOUT_ACTIVITY_WISH);
    layoutToBindingId.put(R.layout.item_address_edit, LAYOUT_ITEM_ADDRESS_EDIT);
    layoutToBindingId.put(R.layout.login_layout_task_daily, LAYOUT_LOGIN_LAYOUT_TASK_DAILY);
    layoutToBindingId.put(R.layout.layout_share_bottom, LAYOUT_LAYOUT_SHARE_BOTTOM);
    layoutToBindingId.put(R.layout.dialog_game_result_success, LAYOUT_DIALOG_GAME_RESULT_SUCCESS);
    layoutToBindingId.put(R.layout.dialog_payment, LAYOUT_DIALOG_PAYMENT);
    layoutToBindingId.put(R.layout.activity_doll_detail, LAYOUT_ACTIVITY_DOLL_DETAIL);
    layoutToBindingId.put(R.layout.activity_display, LAYOUT_ACTIVITY_DISPLAY);
    layoutToBindingId.put(R.layout.item_share_view, LAYOUT_ITEM_SHARE_VIEW);
    layoutToBindingId.put(R.layout.fragment_record, LAYOUT_FRAGMENT_RECORD);
    layoutToBindingId.put(R.layout.activity_order_confirm, LAYOUT_ACTIVITY_ORDER_CONFIRM);
    layoutToBindingId.put(R.layout.item_recharge_product_has_prize, LAYOUT_ITEM_RECHARGE_PRODUCT_HAS_PRIZE);
    layoutToBindingId.put(R.layout.fragment_display_share, LAYOUT_FRAGMENT_DISPLAY_SHARE);
    layoutToBindingId.put(R.layout.activity_account_safety, LAYOUT_ACTIVITY_ACCOUNT_SAFETY);
    layoutToBindingId.put(R.layout.item_list_record, LAYOUT_ITEM_LIST_RECORD);
    layoutToBindingId.put(R.layout.dialog_recharge_result, LAYOUT_DIALOG_RECHARGE_RESULT);
    layoutToBindingId.put(R.layout.activity_test, LAYOUT_ACTIVITY_TEST);
    layoutToBindingId.put(R.layout.activity_game_detail, LAYOUT_ACTIVITY_GAME_DETAIL);
    layoutToBindingId.put(R.layout.fragment_mp_t1, LAYOUT_FRAGMENT_MP_T1);
    layoutToBindingId.put(R.layout.include_express_top, LAYOUT_INCLUDE_EXPRESS_TOP);
    layoutToBindingId.put(R.layout.room_unlock_dialog, LAYOUT_ROOM_UNLOCK_DIALOG);
    layoutToBindingId.put(R.layout.include_dialog_user_card_level, LAYOUT_INCLUDE_DIALOG_USER_CARD_LEVEL);
    layoutToBindingId.put(R.layout.item_debris_common, LAYOUT_ITEM_DEBRIS_COMMON);
    layoutToBindingId.put(R.layout.item_express_detail, LAYOUT_ITEM_EXPRESS_DETAIL);
    layoutToBindingId.put(R.layout.dialog_recharge, LAYOUT_DIALOG_RECHARGE);
    layoutToBindingId.put(R.layout.item_prize_select, LAYOUT_ITEM_PRIZE_SELECT);
    layoutToBindingId.put(R.layout.activity_login, LAYOUT_ACTIVITY_LOGIN);
    layoutToBindingId.put(R.layout.activity_screenshot_share, LAYOUT_ACTIVITY_SCREENSHOT_SHARE);
    layoutToBindingId.put(R.layout.activity_hd_main, LAYOUT_ACTIVITY_HD_MAIN);
    layoutToBindingId.put(R.layout.activity_big_avatar, LAYOUT_ACTIVITY_BIG_AVATAR);
    layoutToBindingId.put(R.layout.item_vp_grid_iv, LAYOUT_ITEM_VP_GRID_IV);
    layoutToBindingId.put(R.layout.taste_tab_custom_view, LAYOUT_TASTE_TAB_CUSTOM_VIEW);
    layoutToBindingId.put(R.layout.fragment_personal, LAYOUT_FRAGMENT_PERSONAL);
    layoutToBindingId.put(R.layout.dialog_pack_detial, LAYOUT_DIALOG_PACK_DETIAL);
    layoutToBindingId.put(R.layout.item_recharge_product_card, LAYOUT_ITEM_RECHARGE_PRODUCT_CARD);
    layoutToBindingId.put(R.layout.item_dollfragments_detail, LAYOUT_ITEM_DOLLFRAGMENTS_DETAIL);
    layoutToBindingId.put(R.layout.activity_rechage, LAYOUT_ACTIVITY_RECHAGE);
    layoutToBindingId.put(R.layout.dialog_open_bag, LAYOUT_DIALOG_OPEN_BAG);
    layoutToBindingId.put(R.layout.dialog_first_charge, LAYOUT_DIALOG_FIRST_CHARGE);
    layoutToBindingId.put(R.layout.activity_game_history, LAYOUT_ACTIVITY_GAME_HISTORY);
    layoutToBindingId.put(R.layout.activity_login_by_phone, LAYOUT_ACTIVITY_LOGIN_BY_PHONE);
    layoutToBindingId.put(R.layout.item_top_doll_detail, LAYOUT_ITEM_TOP_DOLL_DETAIL);
    layoutToBindingId.put(R.layout.doll_display_view, LAYOUT_DOLL_DISPLAY_VIEW);
    layoutToBindingId.put(R.layout.activity_address_manager, LAYOUT_ACTIVITY_ADDRESS_MANAGER);
    layoutToBindingId.put(R.layout.view_countdown, LAYOUT_VIEW_COUNTDOWN);
    layoutToBindingId.put(R.layout.activity_my_prizes, LAYOUT_ACTIVITY_MY_PRIZES);
    layoutToBindingId.put(R.layout.level_upgrade_fragment, LAYOUT_LEVEL_UPGRADE_FRAGMENT);
    layoutToBindingId.put(R.layout.dialog_catch_result, LAYOUT_DIALOG_CATCH_RESULT);
    layoutToBindingId.put(R.layout.activity_debris, LAYOUT_ACTIVITY_DEBRIS);
    layoutToBindingId.put(R.layout.activity_game_complain, LAYOUT_ACTIVITY_GAME_COMPLAIN);
    layoutToBindingId.put(R.layout.item_debris_four, LAYOUT_ITEM_DEBRIS_FOUR);
    layoutToBindingId.put(R.layout.include_fragment_toolbar, LAYOUT_INCLUDE_FRAGMENT_TOOLBAR);
    layoutToBindingId.put(R.layout.fragment_prizes_status, LAYOUT_FRAGMENT_PRIZES_STATUS);
    layoutToBindingId.put(R.layout.layout_recyclerview, LAYOUT_LAYOUT_RECYCLERVIEW);
    layoutToBindingId.put(R.layout.activity_profile_edit, LAYOUT_ACTIVITY_PROFILE_EDIT);
    layoutToBindingId.put(R.layout.include_debris_award, LAYOUT_INCLUDE_DEBRIS_AWARD);
    layoutToBindingId.put(R.layout.activity_guide, LAYOUT_ACTIVITY_GUIDE);
    layoutToBindingId.put(R.layout.dialog_game_result_doll_fragment, LAYOUT_DIALOG_GAME_RESULT_DOLL_FRAGMENT);
    layoutToBindingId.put(R.layout.item_daily_task, LAYOUT_ITEM_DAILY_TASK);
    layoutToBindingId.put(R.layout.item_complain_reason, LAYOUT_ITEM_COMPLAIN_REASON);
    layoutToBindingId.put(R.layout.item_wawa_collect_done, LAYOUT_ITEM_WAWA_COLLECT_DONE);
    layoutToBindingId.put(R.layout.hd_category_recycler_view, LAYOUT_HD_CATEGORY_RECYCLER_VIEW);
    layoutToBindingId.put(R.layout.item_game_record, LAYOUT_ITEM_GAME_RECORD);
    layoutToBindingId.put(R.layout.fragment_exchange_dialog, LAYOUT_FRAGMENT_EXCHANGE_DIALOG);
    layoutToBindingId.put(R.layout.dialog_fragment_confirm_pay, LAYOUT_DIALOG_FRAGMENT_CONFIRM_PAY);
    layoutToBindingId.put(R.layout.item_display_top_view, LAYOUT_ITEM_DISPLAY_TOP_VIEW);
    layoutToBindingId.put(R.layout.layout_video_player, LAYOUT_LAYOUT_VIDEO_PLAYER);
    layoutToBindingId.put(R.layout.item_fish_ball_top_view, LAYOUT_ITEM_FISH_BALL_TOP_VIEW);
    layoutToBindingId.put(R.layout.fragment_recharge_content, LAYOUT_FRAGMENT_RECHARGE_CONTENT);
    layoutToBindingId.put(R.layout.activity_splash, LAYOUT_ACTIVITY_SPLASH);
    layoutToBindingId.put(R.layout.item_dollfragments, LAYOUT_ITEM_DOLLFRAGMENTS);
    layoutToBindingId.put(R.layout.activity_doll_fragments, LAYOUT_ACTIVITY_DOLL_FRAGMENTS);
    layoutToBindingId.put(R.layout.dialog_update, LAYOUT_DIALOG_UPDATE);
    layoutToBindingId.put(R.layout.activity_setting, LAYOUT_ACTIVITY_SETTING);
    layoutToBindingId.put(R.layout.item_display_share_bottom_view, LAYOUT_ITEM_DISPLAY_SHARE_BOTTOM_VIEW);
    layoutToBindingId.put(R.layout.item_display_case, LAYOUT_ITEM_DISPLAY_CASE);
    layoutToBindingId.put(R.layout.pick_activity_product_vote, LAYOUT_PICK_ACTIVITY_PRODUCT_VOTE);
    layoutToBindingId.put(R.layout.taste_mine_choose_activity, LAYOUT_TASTE_MINE_CHOOSE_ACTIVITY);
    layoutToBindingId.put(R.layout.activity_bind_phone_succeed, LAYOUT_ACTIVITY_BIND_PHONE_SUCCEED);
    layoutToBindingId.put(R.layout.flow_item, LAYOUT_FLOW_ITEM);
    layoutToBindingId.put(R.layout.dialog_novice_gift_coin, LAYOUT_DIALOG_NOVICE_GIFT_COIN);
    layoutToBindingId.put(R.layout.list_item_head_line, LAYOUT_LIST_ITEM_HEAD_LINE);
    layoutToBindingId.put(R.layout.fragment_express_info, LAYOUT_FRAGMENT_EXPRESS_INFO);
    layoutToBindingId.put(R.layout.item_prize, LAYOUT_ITEM_PRIZE);
    layoutToBindingId.put(R.layout.fragment_deposit, LAYOUT_FRAGMENT_DEPOSIT);
    layoutToBindingId.put(R.layout.item_recommend_room, LAYOUT_ITEM_RECOMMEND_ROOM);
    layoutToBindingId.put(R.layout.activity_bind_phone, LAYOUT_ACTIVITY_BIND_PHONE);
    layoutToBindingId.put(R.layout.item_prize_button, LAYOUT_ITEM_PRIZE_BUTTON);
    layoutToBindingId.put(R.layout.item_exchange_prize, LAYOUT_ITEM_EXCHANGE_PRIZE);
    layoutToBindingId.put(R.layout.item_room, LAYOUT_ITEM_ROOM);
    layoutToBindingId.put(R.layout.item_wish_img_layout, LAYOUT_ITEM_WISH_IMG_LAYOUT);
    layoutToBindingId.put(R.layout.login_item_view_layout, LAYOUT_LOGIN_ITEM_VIEW_LAYOUT);
    layoutToBindingId.put(R.layout.item_prize_count, LAYOUT_ITEM_PRIZE_COUNT);
    layoutToBindingId.put(R.layout.ww_manager_fragment_layout, LAYOUT_WW_MANAGER_FRAGMENT_LAYOUT);
    layoutToBindingId.put(R.layout.fragment_base_recycler_view, LAYOUT_FRAGMENT_BASE_RECYCLER_VIEW);
    layoutToBindingId.put(R.layout.item_prize_title, LAYOUT_ITEM_PRIZE_TITLE);
    layoutToBindingId.put(R.layout.item_fish_ball, LAYOUT_ITEM_FISH_BALL);
    layoutToBindingId.put(R.layout.item_address, LAYOUT_ITEM_ADDRESS);
    layoutToBindingId.put(R.layout.recycler_item_privilege, LAYOUT_RECYCLER_ITEM_PRIVILEGE);
    layoutToBindingId.put(R.layout.activity_dynamic_avatar, LAYOUT_ACTIVITY_DYNAMIC_AVATAR);
    // Last put, local id 134. A layout missing from this block gets 0 from layoutToBindingId.get,
    // and both getDataBinder overloads then return null for it without reading any view's tag.
    layoutToBindingId.put(R.layout.taste_recycler_item_product, LAYOUT_TASTE_RECYCLER_ITEM_PRODUCT);
  }

  /**
   * Builds the binding for one inflated root view. The R.layout id is translated to a local
   * constant, the root's tag must be non-null, and the case for that constant accepts exactly one
   * tag string. A match constructs that layout's binding class with the component and the view; a
   * mismatch throws IllegalArgumentException. An unregistered layout id yields null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Worked trace: for a layoutId equal to R.layout.dialog_update, the map yields 106 and the
    // switch selects LAYOUT_DIALOG_UPDATE. A root tagged "layout/dialog_update_0" then yields a
    // new UpdateDialogBindingImpl. For a layout id never put into the map, the result here is 0.
    int localizedLayoutId = layoutToBindingId.get(layoutId);
    // The view is not touched until this check passes, so an unregistered layoutId returns null
    // even when view is null. For a registered id, a null view fails at getTag() with a
    // NullPointerException.
    if(localizedLayoutId > 0) {
      // The tag is read once and reused for both the null check and the string comparison inside
      // the chosen case.
      final Object tag = view.getTag();
      // A missing tag and a wrong tag fail differently. A null tag throws a plain RuntimeException
      // here, before any case runs. A non-null tag that does not match throws
      // IllegalArgumentException naming the expected layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is one case for each of the 134 local constants and no default. Every case either
      // returns a binding or throws, so no registered layout falls through to the final return
      // null.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENT_DOLL_DETAIL: {
          // The literal is the receiver of equals, so a tag of a non-String type compares false
          // and reaches the throw instead of failing with a ClassCastException. Matching is exact
          // and case-sensitive: "layout/fragment_doll_detail_1", or the same text in different
          // letter case, is rejected.
          if ("layout/fragment_doll_detail_0".equals(tag)) {
            return new FragmentDollDetailBindingImpl(component, view);
          }
          // Example: passing R.layout.fragment_doll_detail with a root tagged
          // "layout/dialog_update_0" throws with the message "The tag for fragment_doll_detail is
          // invalid. Received: layout/dialog_update_0". The concatenation uses the tag's toString,
          // so a non-String tag is printed that way too.
          throw new IllegalArgumentException("The tag for fragment_doll_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_DOLL_FRAGMENTS_DETAIL: {
          if ("layout/activity_doll_fragments_detail_0".equals(tag)) {
            // The component argument reaches the constructor without any check in this method.
            // Whatever the caller passes, including null, is what the binding receives.
            return new ActivityDollFragmentsDetailBindingImpl(component, view);
          }
          // Each throw is reached only after the local constant has matched, so the message names
          // the layout the caller asked for, not the layout the view was inflated from. The
          // received tag in the message is what identifies the view's real origin.
          throw new IllegalArgumentException("The tag for activity_doll_fragments_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_SHARE_BOTTOM: {
          if ("layout/dialog_share_bottom_0".equals(tag)) {
            // dialog_share_bottom builds ShareBottomBindingImpl, while layout_share_bottom at
            // local id 37 builds LayoutShareBottomBindingImpl. The two share-bottom layouts have
            // separate tags and separate binding classes, so a change to one does not carry over
            // to the other.
            return new ShareBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_COLLECT_DONE: {
          if ("layout/dialog_collect_done_0".equals(tag)) {
            return new DialogCollectDoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_collect_done is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDE_TOOLBAR_HD_CENTER: {
          if ("layout/include_toolbar_hd_center_0".equals(tag)) {
            return new IncludeToolbarHdCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_toolbar_hd_center is invalid. Received: " + tag);
        }
        case  LAYOUT_PICK_RECYCLER_ITEM_PRODUCT: {
          if ("layout/pick_recycler_item_product_0".equals(tag)) {
            return new PickRecyclerItemProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pick_recycler_item_product is invalid. Received: " + tag);
        }
        case  LAYOUT_RV_ITEM_DEPOSIT: {
          if ("layout/rv_item_deposit_0".equals(tag)) {
            return new DepositItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_deposit is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_OFFICIAL_MESSAGE_TIP: {
          if ("layout/dialog_official_message_tip_0".equals(tag)) {
            return new DialogOfficialMessageTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_official_message_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_GAME_SUCCESS: {
          if ("layout/dialog_game_success_0".equals(tag)) {
            return new DialogGameSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_game_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_DOLL_ICON: {
          if ("layout/item_doll_icon_0".equals(tag)) {
            // The class built here ends in Binding2 rather than BindingImpl. Dispatch does not
            // depend on class naming; it only needs a constructor taking a DataBindingComponent
            // and a View, and a ViewDataBinding type to return.
            return new ItemDollIconBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_doll_icon is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEW_CUSTOM_EMPTY: {
          if ("layout/view_custom_empty_0".equals(tag)) {
            return new ViewCustomEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_custom_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_REPORT_HELP: {
          if ("layout/activity_report_help_0".equals(tag)) {
            return new ReportHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report_help is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_WAWA_SIZE: {
          if ("layout/item_wawa_size_0".equals(tag)) {
            return new WawaSizeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_wawa_size is invalid. Received: " + tag);
        }
        case  LAYOUT_ANGLE_VIEW: {
          if ("layout/angle_view_0".equals(tag)) {
            // AngleViewBindingImpl's constructor takes a View array, so the single root is wrapped
            // in a one-element array. The result matches what the array overload builds when it is
            // given that same view alone.
            return new AngleViewBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for angle_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_BETTING: {
          if ("layout/item_betting_0".equals(tag)) {
            return new BettingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_betting is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_WEEK_PRIZE_SUCCESS: {
          if ("layout/dialog_week_prize_success_0".equals(tag)) {
            return new WeekPrizeSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_week_prize_success is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_FIRST_CHARGE_SUCCESS: {
          if ("layout/dialog_first_charge_success_0".equals(tag)) {
            return new FirstChargeSuccessBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_first_charge_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_DOLL_ITEM_VIEW: {
          if ("layout/item_doll_item_view_0".equals(tag)) {
            return new ItemDollItemViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_doll_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_FISH_BALL: {
          if ("layout/activity_fish_ball_0".equals(tag)) {
            return new FishBallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fish_ball is invalid. Received: " + tag);
        }
        case  LAYOUT_HD_CATEGORY_HEADER_VIEW: {
          if ("layout/hd_category_header_view_0".equals(tag)) {
            return new HomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hd_category_header_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_EXCHANGE: {
          if ("layout/fragment_exchange_0".equals(tag)) {
            return new ActivityExchangeCoinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_exchange is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_GUIDE_LAYOUT: {
          if ("layout/dialog_guide_layout_0".equals(tag)) {
            return new DialogGuideLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_guide_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_RECHARGE_PRODUCT: {
          if ("layout/item_recharge_product_0".equals(tag)) {
            return new ItemRechargeProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recharge_product is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_ADDRESS_EDIT: {
          if ("layout/activity_address_edit_0".equals(tag)) {
            // The tag names the layout file while the binding class carries a different name. When
            // renaming either, update the tag literal, the error message, the R.layout reference,
            // the LAYOUT_ constant and the sKeys key together; the class name alone does not
            // connect them.
            return new AddressEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_address_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_GAME_RESULT_FAILED: {
          if ("layout/dialog_game_result_failed_0".equals(tag)) {
            return new CatchResultSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_game_result_failed is invalid. Received: " + tag);
        }
        case  LAYOUT_RV_ITEM_DEPOSIT_EXPIRED: {
          if ("layout/rv_item_deposit_expired_0".equals(tag)) {
            return new DepositExpiredItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_deposit_expired is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_INFO_EDIT: {
          if ("layout/activity_info_edit_0".equals(tag)) {
            return new ActivityInfoEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_info_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_SCAN_DOG: {
          if ("layout/activity_scan_dog_0".equals(tag)) {
            return new ScanDogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan_dog is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_IMAGE: {
          if ("layout/dialog_image_0".equals(tag)) {
            return new DialogImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_HISTORY_LAYOUT: {
          if ("layout/activity_history_layout_0".equals(tag)) {
            return new ActivityHistoryLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_history_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_ADDRESS_CHOOSE: {
          if ("layout/activity_address_choose_0".equals(tag)) {
            return new RecyclerWrapperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_address_choose is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_IMAGE_PAGER: {
          if ("layout/activity_image_pager_0".equals(tag)) {
            return new ActivityImagePagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_WAWA_IV: {
          if ("layout/item_wawa_iv_0".equals(tag)) {
            // Same wrapping as the angle_view case: WawaItemBindingImpl is built from a View
            // array, here of length 1.
            return new WawaItemBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for item_wawa_iv is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_WISH: {
          if ("layout/activity_wish_0".equals(tag)) {
            return new ActivityWishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wish is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_ADDRESS_EDIT: {
          if ("layout/item_address_edit_0".equals(tag)) {
            return new ItemAddressEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_address_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGIN_LAYOUT_TASK_DAILY: {
          if ("layout/login_layout_task_daily_0".equals(tag)) {
            return new LoginTaskDailyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_layout_task_daily is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUT_SHARE_BOTTOM: {
          if ("layout/layout_share_bottom_0".equals(tag)) {
            return new LayoutShareBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_share_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_GAME_RESULT_SUCCESS: {
          if ("layout/dialog_game_result_success_0".equals(tag)) {
            return new DialogGameResultSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_game_result_success is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_PAYMENT: {
          if ("layout/dialog_payment_0".equals(tag)) {
            return new PaymentDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_DOLL_DETAIL: {
          if ("layout/activity_doll_detail_0".equals(tag)) {
            return new ActivityDollDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_doll_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_DISPLAY: {
          if ("layout/activity_display_0".equals(tag)) {
            return new ActivityDisplayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_display is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_SHARE_VIEW: {
          if ("layout/item_share_view_0".equals(tag)) {
            return new ItemShareViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_share_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_RECORD: {
          if ("layout/fragment_record_0".equals(tag)) {
            return new FragmentRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_ORDER_CONFIRM: {
          if ("layout/activity_order_confirm_0".equals(tag)) {
            return new ActivityOrderConfirmBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_RECHARGE_PRODUCT_HAS_PRIZE: {
          if ("layout/item_recharge_product_has_prize_0".equals(tag)) {
            return new ItemRechargeProductHasPrizeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recharge_product_has_prize is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_DISPLAY_SHARE: {
          if ("layout/fragment_display_share_0".equals(tag)) {
            return new FragmentDisplayShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_display_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_ACCOUNT_SAFETY: {
          if ("layout/activity_account_safety_0".equals(tag)) {
            return new ActivityAccountSafetyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_safety is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_LIST_RECORD: {
          if ("layout/item_list_record_0".equals(tag)) {
            return new ItemListRecordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_record is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_RECHARGE_RESULT: {
          if ("layout/dialog_recharge_result_0".equals(tag)) {
            return new RechargePrizeNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_recharge_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_TEST: {
          if ("layout/activity_test_0".equals(tag)) {
            return new ActivityTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_GAME_DETAIL: {
          if ("layout/activity_game_detail_0".equals(tag)) {
            return new ActivityGameDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_MP_T1: {
          if ("layout/fragment_mp_t1_0".equals(tag)) {
            return new FragmentMpT1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mp_t1 is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDE_EXPRESS_TOP: {
          if ("layout/include_express_top_0".equals(tag)) {
            return new IncludeExpressTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_express_top is invalid. Received: " + tag);
        }
        case  LAYOUT_ROOM_UNLOCK_DIALOG: {
          if ("layout/room_unlock_dialog_0".equals(tag)) {
            return new RoomUnlockDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for room_unlock_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDE_DIALOG_USER_CARD_LEVEL: {
          if ("layout/include_dialog_user_card_level_0".equals(tag)) {
            return new IncludeDialogUserCardLevelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_dialog_user_card_level is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_DEBRIS_COMMON: {
          if ("layout/item_debris_common_0".equals(tag)) {
            return new DebrisCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_debris_common is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_EXPRESS_DETAIL: {
          if ("layout/item_express_detail_0".equals(tag)) {
            return new ItemExpressDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_express_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_RECHARGE: {
          if ("layout/dialog_recharge_0".equals(tag)) {
            return new RechargeDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_PRIZE_SELECT: {
          if ("layout/item_prize_select_0".equals(tag)) {
            return new ItemPrizeSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_prize_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_LOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_SCREENSHOT_SHARE: {
          if ("layout/activity_screenshot_share_0".equals(tag)) {
            return new ScreenshotShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_screenshot_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_HD_MAIN: {
          if ("layout/activity_hd_main_0".equals(tag)) {
            return new ActivityHdMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hd_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_BIG_AVATAR: {
          if ("layout/activity_big_avatar_0".equals(tag)) {
            return new ActivityBigAvatarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_big_avatar is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_VP_GRID_IV: {
          if ("layout/item_vp_grid_iv_0".equals(tag)) {
            return new VpGridItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vp_grid_iv is invalid. Received: " + tag);
        }
        case  LAYOUT_TASTE_TAB_CUSTOM_VIEW: {
          if ("layout/taste_tab_custom_view_0".equals(tag)) {
            return new TasteTabCustomViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for taste_tab_custom_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_PERSONAL: {
          if ("layout/fragment_personal_0".equals(tag)) {
            return new FragmentPersonalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_personal is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_PACK_DETIAL: {
          if ("layout/dialog_pack_detial_0".equals(tag)) {
            return new BagOpenDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pack_detial is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_RECHARGE_PRODUCT_CARD: {
          if ("layout/item_recharge_product_card_0".equals(tag)) {
            return new ItemRechargeProductCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recharge_product_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_DOLLFRAGMENTS_DETAIL: {
          if ("layout/item_dollfragments_detail_0".equals(tag)) {
            return new ItemDollFragmentsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dollfragments_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_RECHAGE: {
          if ("layout/activity_rechage_0".equals(tag)) {
            // activity_rechage maps to RechargeBindingImpl. The tag literal, the error text, the
            // constant name and the sKeys key all spell the layout name exactly as written. They
            // must stay identical to one another for this case to be reached and to accept its
            // view.
            return new RechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rechage is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_OPEN_BAG: {
          if ("layout/dialog_open_bag_0".equals(tag)) {
            return new DialogOpenBagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_open_bag is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_FIRST_CHARGE: {
          if ("layout/dialog_first_charge_0".equals(tag)) {
            return new DialogFirstChargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_first_charge is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_GAME_HISTORY: {
          if ("layout/activity_game_history_0".equals(tag)) {
            return new ActivityGameHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_LOGIN_BY_PHONE: {
          if ("layout/activity_login_by_phone_0".equals(tag)) {
            return new ActivityLoginByPhoneBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_by_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_TOP_DOLL_DETAIL: {
          if ("layout/item_top_doll_detail_0".equals(tag)) {
            return new DollInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_top_doll_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_DOLL_DISPLAY_VIEW: {
          if ("layout/doll_display_view_0".equals(tag)) {
            return new DollDisplayViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for doll_display_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_ADDRESS_MANAGER: {
          if ("layout/activity_address_manager_0".equals(tag)) {
            return new AddressManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_address_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEW_COUNTDOWN: {
          if ("layout/view_countdown_0".equals(tag)) {
            return new ViewCountdownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_countdown is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_MY_PRIZES: {
          if ("layout/activity_my_prizes_0".equals(tag)) {
            return new ActivityMyPrizesBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_prizes is invalid. Received: " + tag);
        }
        case  LAYOUT_LEVEL_UPGRADE_FRAGMENT: {
          if ("layout/level_upgrade_fragment_0".equals(tag)) {
            return new LevelUpgradeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for level_upgrade_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_CATCH_RESULT: {
          if ("layout/dialog_catch_result_0".equals(tag)) {
            return new CatchResultDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_catch_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_DEBRIS: {
          if ("layout/activity_debris_0".equals(tag)) {
            return new ActivityDebrisBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_debris is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_GAME_COMPLAIN: {
          if ("layout/activity_game_complain_0".equals(tag)) {
            return new GameComplainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_complain is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_DEBRIS_FOUR: {
          if ("layout/item_debris_four_0".equals(tag)) {
            return new DebrisFourBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_debris_four is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDE_FRAGMENT_TOOLBAR: {
          if ("layout/include_fragment_toolbar_0".equals(tag)) {
            // include_fragment_toolbar builds ToolbarFragmentBindingImpl, and
            // include_toolbar_hd_center at local id 5 builds IncludeToolbarHdCenterBindingImpl.
            // The two toolbar layouts have independent tags, so one cannot be bound through the
            // other's case.
            return new ToolbarFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_fragment_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_PRIZES_STATUS: {
          if ("layout/fragment_prizes_status_0".equals(tag)) {
            return new FragmentPrizesStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_prizes_status is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUT_RECYCLERVIEW: {
          if ("layout/layout_recyclerview_0".equals(tag)) {
            return new LayoutRecyclerviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_recyclerview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_PROFILE_EDIT: {
          if ("layout/activity_profile_edit_0".equals(tag)) {
            return new ActivityProfileEditBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDE_DEBRIS_AWARD: {
          if ("layout/include_debris_award_0".equals(tag)) {
            return new IncludeDebrisAwardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_debris_award is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_GUIDE: {
          if ("layout/activity_guide_0".equals(tag)) {
            return new ActivityGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_GAME_RESULT_DOLL_FRAGMENT: {
          if ("layout/dialog_game_result_doll_fragment_0".equals(tag)) {
            return new GameResultDollBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_game_result_doll_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_DAILY_TASK: {
          if ("layout/item_daily_task_0".equals(tag)) {
            return new DailyTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_daily_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_COMPLAIN_REASON: {
          if ("layout/item_complain_reason_0".equals(tag)) {
            return new ComplainReasonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_complain_reason is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_WAWA_COLLECT_DONE: {
          if ("layout/item_wawa_collect_done_0".equals(tag)) {
            return new WawaCollectDoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_wawa_collect_done is invalid. Received: " + tag);
        }
        case  LAYOUT_HD_CATEGORY_RECYCLER_VIEW: {
          if ("layout/hd_category_recycler_view_0".equals(tag)) {
            return new HdCategoryRecyclerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hd_category_recycler_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_GAME_RECORD: {
          if ("layout/item_game_record_0".equals(tag)) {
            return new ItemGameRecordBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_EXCHANGE_DIALOG: {
          if ("layout/fragment_exchange_dialog_0".equals(tag)) {
            return new FragmentExchangeDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_exchange_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_FRAGMENT_CONFIRM_PAY: {
          if ("layout/dialog_fragment_confirm_pay_0".equals(tag)) {
            return new ConfirmPayDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_confirm_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_DISPLAY_TOP_VIEW: {
          if ("layout/item_display_top_view_0".equals(tag)) {
            return new ItemDisplayTopViewBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_display_top_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUT_VIDEO_PLAYER: {
          if ("layout/layout_video_player_0".equals(tag)) {
            return new LayoutVideoPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_video_player is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_FISH_BALL_TOP_VIEW: {
          if ("layout/item_fish_ball_top_view_0".equals(tag)) {
            return new ItemFishBallTopViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fish_ball_top_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_RECHARGE_CONTENT: {
          if ("layout/fragment_recharge_content_0".equals(tag)) {
            return new FragmentRechargeContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recharge_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_SPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new SplashActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_DOLLFRAGMENTS: {
          if ("layout/item_dollfragments_0".equals(tag)) {
            return new DollCompletedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dollfragments is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_DOLL_FRAGMENTS: {
          if ("layout/activity_doll_fragments_0".equals(tag)) {
            return new ActivityDollFragmentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_doll_fragments is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_UPDATE: {
          if ("layout/dialog_update_0".equals(tag)) {
            return new UpdateDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_update is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_SETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new SettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_DISPLAY_SHARE_BOTTOM_VIEW: {
          if ("layout/item_display_share_bottom_view_0".equals(tag)) {
            return new ItemDisplayShareBottomViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_display_share_bottom_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_DISPLAY_CASE: {
          if ("layout/item_display_case_0".equals(tag)) {
            return new ItemDisplayCaseBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_display_case is invalid. Received: " + tag);
        }
        case  LAYOUT_PICK_ACTIVITY_PRODUCT_VOTE: {
          if ("layout/pick_activity_product_vote_0".equals(tag)) {
            return new PickActivityProductVoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pick_activity_product_vote is invalid. Received: " + tag);
        }
        case  LAYOUT_TASTE_MINE_CHOOSE_ACTIVITY: {
          if ("layout/taste_mine_choose_activity_0".equals(tag)) {
            return new TasteMineChooseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for taste_mine_choose_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_BIND_PHONE_SUCCEED: {
          if ("layout/activity_bind_phone_succeed_0".equals(tag)) {
            return new ActivityBindPhoneSucceedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_phone_succeed is invalid. Received: " + tag);
        }
        case  LAYOUT_FLOW_ITEM: {
          if ("layout/flow_item_0".equals(tag)) {
            return new SingleTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for flow_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOG_NOVICE_GIFT_COIN: {
          if ("layout/dialog_novice_gift_coin_0".equals(tag)) {
            return new DialogNoviceGiftCoinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_novice_gift_coin is invalid. Received: " + tag);
        }
        case  LAYOUT_LIST_ITEM_HEAD_LINE: {
          if ("layout/list_item_head_line_0".equals(tag)) {
            return new ItemHeadContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_head_line is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_EXPRESS_INFO: {
          if ("layout/fragment_express_info_0".equals(tag)) {
            return new FragmentExpressInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_express_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_PRIZE: {
          if ("layout/item_prize_0".equals(tag)) {
            return new ItemPrizeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_prize is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_DEPOSIT: {
          if ("layout/fragment_deposit_0".equals(tag)) {
            return new FragmentDepositBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_deposit is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_RECOMMEND_ROOM: {
          if ("layout/item_recommend_room_0".equals(tag)) {
            // item_recommend_room (local id 119) builds ItemRoomInfoBindingImpl, while item_room
            // (local id 123) builds ItemRoomCoverBindingImpl. Each room layout needs its own tag,
            // and a view inflated from one fails the other's check with IllegalArgumentException.
            return new ItemRoomInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recommend_room is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_BIND_PHONE: {
          if ("layout/activity_bind_phone_0".equals(tag)) {
            return new ActivityBindPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_PRIZE_BUTTON: {
          if ("layout/item_prize_button_0".equals(tag)) {
            return new ItemPrizeButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_prize_button is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_EXCHANGE_PRIZE: {
          if ("layout/item_exchange_prize_0".equals(tag)) {
            return new ItemExchangePrizeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_exchange_prize is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_ROOM: {
          if ("layout/item_room_0".equals(tag)) {
            return new ItemRoomCoverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_room is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_WISH_IMG_LAYOUT: {
          if ("layout/item_wish_img_layout_0".equals(tag)) {
            return new WishImgItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_wish_img_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGIN_ITEM_VIEW_LAYOUT: {
          if ("layout/login_item_view_layout_0".equals(tag)) {
            // LoginItemViewBindingImpl, the third array-built binding, gets its single root
            // wrapped the same way as angle_view and item_wawa_iv.
            return new LoginItemViewBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for login_item_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_PRIZE_COUNT: {
          if ("layout/item_prize_count_0".equals(tag)) {
            return new ItemPrizeCountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_prize_count is invalid. Received: " + tag);
        }
        case  LAYOUT_WW_MANAGER_FRAGMENT_LAYOUT: {
          if ("layout/ww_manager_fragment_layout_0".equals(tag)) {
            return new WwManagerFragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ww_manager_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_BASE_RECYCLER_VIEW: {
          if ("layout/fragment_base_recycler_view_0".equals(tag)) {
            return new BaseRecyclerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_recycler_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_PRIZE_TITLE: {
          if ("layout/item_prize_title_0".equals(tag)) {
            return new ItemPrizeTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_prize_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_FISH_BALL: {
          if ("layout/item_fish_ball_0".equals(tag)) {
            // There are three fish-ball layouts with separate bindings: activity_fish_ball builds
            // FishBallBindingImpl, item_fish_ball_top_view builds ItemFishBallTopViewBinding, and
            // this one builds ItemFishBallBinding. Each accepts only its own tag.
            return new ItemFishBallBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fish_ball is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_ADDRESS: {
          if ("layout/item_address_0".equals(tag)) {
            // item_address builds ItemAddressBindingImpl. It is distinct from item_address_edit,
            // which builds ItemAddressEditBindingImpl, and from activity_address_edit, which
            // builds AddressEditBindingImpl. The three address layouts each require their own tag
            // string.
            return new ItemAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_address is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLER_ITEM_PRIVILEGE: {
          if ("layout/recycler_item_privilege_0".equals(tag)) {
            return new PrivilegeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_item_privilege is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_DYNAMIC_AVATAR: {
          if ("layout/activity_dynamic_avatar_0".equals(tag)) {
            return new DynamicAvatarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dynamic_avatar is invalid. Received: " + tag);
        }
        case  LAYOUT_TASTE_RECYCLER_ITEM_PRODUCT: {
          if ("layout/taste_recycler_item_product_0".equals(tag)) {
            return new TasteRecyclerItemProductBindingImpl(component, view);
          }
          // Last case, local id 134. A new layout's case goes after it, with its own constant, tag
          // literal and message text.
          throw new IllegalArgumentException("The tag for taste_recycler_item_product is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutToBindingId has no entry for layoutId, because every registered
    // constant has a case above that returns or throws. A null result therefore means this mapper
    // does not handle the layout, not that the view is bad.
    return null;
  }

  /**
   * Builds a binding from several root views, which only angle_view, item_wawa_iv and
   * login_item_view_layout support. The first view's tag selects and validates the binding, and
   * the whole array goes to the constructor. Any other layout, registered or not, gets null, so
   * this overload cannot stand in for the single-view one in general.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, which guarantees views[0] exists
    // below. With a one-element array, the three supported layouts behave exactly as in the
    // single-view overload.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload. A result of 0 skips all tag handling and goes
    // straight to return null.
    int localizedLayoutId = layoutToBindingId.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is read. Later elements are neither tag-checked nor
      // null-checked here, and a null views[0] fails at getTag() with a NullPointerException.
      final Object tag = views[0].getTag();
      // This check comes before the switch. So a registered layout without an array case, such as
      // dialog_update, still throws when views[0] has no tag, yet returns null when the tag is
      // present.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Worked case: R.layout.dialog_update maps to 106, which has no case here, so with a tagged
      // first view the switch exits and the method returns null. R.layout.angle_view maps to 14
      // and reaches the first case below.
      switch(localizedLayoutId) {
        case  LAYOUT_ANGLE_VIEW: {
          // Same tag literal as the single-view angle_view case; the two must change together or
          // the overloads will disagree on which views they accept.
          if ("layout/angle_view_0".equals(tag)) {
            // The caller's array is handed to the constructor as is; this method makes no copy of
            // it.
            return new AngleViewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for angle_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_WAWA_IV: {
          if ("layout/item_wawa_iv_0".equals(tag)) {
            return new WawaItemBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for item_wawa_iv is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGIN_ITEM_VIEW_LAYOUT: {
          if ("layout/login_item_view_layout_0".equals(tag)) {
            // Third array case. Like the other two, its tag literal and error message duplicate
            // the single-view case for local id 125.
            return new LoginItemViewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for login_item_view_layout is invalid. Received: " + tag);
        }
      }
    }
    // Null here covers both an unregistered layoutId and a registered layout that lacks an array
    // case.
    return null;
  }

  /**
   * Turns a root view's tag string back into its R.layout id by looking it up in
   * InnerLayoutIdLookup.sKeys, the inverse of the tag checks in getDataBinder. It returns 0 for a
   * null or unknown tag. Android never assigns resource id 0, so 0 cannot be mistaken for a real
   * layout.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning before the map is read means a null tag does not trigger initialization of
    // InnerLayoutIdLookup. HashMap would accept a null key, but none is ever stored, so the result
    // would be 0 either way.
    if (tag == null) {
      return 0;
    }
    // The first call that gets here runs InnerLayoutIdLookup's static block and builds all 134
    // entries. Example: "layout/dialog_update_0" yields R.layout.dialog_update, while
    // "layout/dialog_update_1" or a bare "dialog_update" gets null from the map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A miss becomes 0 before unboxing, since unboxing a null Integer would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Converts a binding variable id into its name through BindingIdNames.idToName. The first call
   * initializes that holder class.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Example: 13 gives "item" and 0 gives "_all". An id of 29 or -1 gives null, because
    // SparseArray.get returns null for a key it does not hold.
    String tmpVal = BindingIdNames.idToName.get(localId);
    // Null is passed back unchanged, so callers must handle it for any id outside 0 to 28.
    return tmpVal;
  }

  /**
   * Holder for the tag-to-layout table. It is initialized on the first getLayoutId call with a
   * non-null tag, so a process that only dispatches by layout id never builds it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 135 covers the 134 entries. HashMap rounds it up to 256 buckets,
     * whose resize threshold at the default load factor of 0.75 is 192, so filling the map
     * triggers no rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(135);

    static {
      // Keys follow the pattern "layout/<layout name>_0", the same literals the getDataBinder
      // cases compare against, and the values are R.layout ids. Entry order is arbitrary and has
      // no effect on HashMap lookups. A key that differs from its case literal by even one
      // character makes getLayoutId return 0 for a tag that getDataBinder accepts.
      sKeys.put("layout/activity_rechage_0", R.layout.activity_rechage);
      sKeys.put("layout/item_recharge_product_has_prize_0", R.layout.item_recharge_product_has_prize);
      sKeys.put("layout/activity_info_edit_0", R.layout.activity_info_edit);
      sKeys.put("layout/dialog_first_charge_success_0", R.layout.dialog_first_charge_success);
      sKeys.put("layout/activity_hd_main_0", R.layout.activity_hd_main);
      sKeys.put("layout/dialog_update_0", R.layout.dialog_update);
      // angle_view's tag is listed like every other. getLayoutId does not distinguish the three
      // array-built layouts from the rest; only getDataBinder does.
      sKeys.put("layout/angle_view_0", R.layout.angle_view);
      sKeys.put("layout/item_address_edit_0", R.layout.item_address_edit);
      sKeys.put("layout/rv_item_deposit_expired_0", R.layout.rv_item_deposit_expired);
      sKeys.put("layout/activity_login_by_phone_0", R.layout.activity_login_by_phone);
      sKeys.put("layout/recycler_item_privilege_0", R.layout.recycler_item_privilege);
      sKeys.put("layout/item_list_record_0", R.layout.item_list_record);
      sKeys.put("layout/activity_big_avatar_0", R.layout.activity_big_avatar);
      sKeys.put("layout/dialog_payment_0", R.layout.dialog_payment);
      sKeys.put("layout/include_toolbar_hd_center_0", R.layout.include_toolbar_hd_center);
      sKeys.put("layout/include_express_top_0", R.layout.include_express_top);
      sKeys.put("layout/level_upgrade_fragment_0", R.layout.level_upgrade_fragment);
      sKeys.put("layout/include_dialog_user_card_level_0", R.layout.include_dialog_user_card_level);
      sKeys.put("layout/taste_recycler_item_product_0", R.layout.taste_recycler_item_product);
      sKeys.put("layout/activity_my_prizes_0", R.layout.activity_my_prizes);
      sKeys.put("layout/item_doll_item_view_0", R.layout.item_doll_item_view);
      sKeys.put("layout/activity_fish_ball_0", R.layout.activity_fish_ball);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/item_vp_grid_iv_0", R.layout.item_vp_grid_iv);
      sKeys.put("layout/pick_activity_product_vote_0", R.layout.pick_activity_product_vote);
      sKeys.put("layout/item_room_0", R.layout.item_room);
      sKeys.put("layout/item_top_doll_detail_0", R.layout.item_top_doll_detail);
      sKeys.put("layout/activity_scan_dog_0", R.layout.activity_scan_dog);
      sKeys.put("layout/activity_game_history_0", R.layout.activity_game_history);
      sKeys.put("layout/item_daily_task_0", R.layout.item_daily_task);
      sKeys.put("layout/taste_mine_choose_activity_0", R.layout.taste_mine_choose_activity);
      sKeys.put("layout/view_countdown_0", R.layout.view_countdown);
      sKeys.put("layout/activity_account_safety_0", R.layout.activity_account_safety);
      sKeys.put("layout/item_wawa_size_0", R.layout.item_wawa_size);
      sKeys.put("layout/activity_doll_detail_0", R.layout.activity_doll_detail);
      sKeys.put("layout/dialog_collect_done_0", R.layout.dialog_collect_done);
      sKeys.put("layout/item_wish_img_layout_0", R.layout.item_wish_img_layout);
      sKeys.put("layout/item_prize_button_0", R.layout.item_prize_button);
      sKeys.put("layout/activity_screenshot_share_0", R.layout.activity_screenshot_share);
      sKeys.put("layout/dialog_fragment_confirm_pay_0", R.layout.dialog_fragment_confirm_pay);
      sKeys.put("layout/item_display_case_0", R.layout.item_display_case);
      sKeys.put("layout/activity_image_pager_0", R.layout.activity_image_pager);
      sKeys.put("layout/view_custom_empty_0", R.layout.view_custom_empty);
      sKeys.put("layout/item_dollfragments_0", R.layout.item_dollfragments);
      sKeys.put("layout/dialog_catch_result_0", R.layout.dialog_catch_result);
      sKeys.put("layout/item_display_top_view_0", R.layout.item_display_top_view);
      sKeys.put("layout/item_game_record_0", R.layout.item_game_record);
      sKeys.put("layout/item_dollfragments_detail_0", R.layout.item_dollfragments_detail);
      sKeys.put("layout/activity_report_help_0", R.layout.activity_report_help);
      sKeys.put("layout/ww_manager_fragment_layout_0", R.layout.ww_manager_fragment_layout);
      sKeys.put("layout/item_prize_count_0", R.layout.item_prize_count);
      sKeys.put("layout/dialog_open_bag_0", R.layout.dialog_open_bag);
      sKeys.put("layout/item_fish_ball_0", R.layout.item_fish_ball);
      sKeys.put("layout/fragment_recharge_content_0", R.layout.fragment_recharge_content);
      sKeys.put("layout/activity_debris_0", R.layout.activity_debris);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_guide_0", R.layout.activity_guide);
      sKeys.put("layout/fragment_base_recycler_view_0", R.layout.fragment_base_recycler_view);
      sKeys.put("layout/dialog_novice_gift_coin_0", R.layout.dialog_novice_gift_coin);
      sKeys.put("layout/item_express_detail_0", R.layout.item_express_detail);
      sKeys.put("layout/dialog_official_message_tip_0", R.layout.dialog_official_message_tip);
      sKeys.put("layout/pick_recycler_item_product_0", R.layout.pick_recycler_item_product);
      sKeys.put("layout/item_display_share_bottom_view_0", R.layout.item_display_share_bottom_view);
      sKeys.put("layout/fragment_mp_t1_0", R.layout.fragment_mp_t1);
      sKeys.put("layout/fragment_express_info_0", R.layout.fragment_express_info);
      sKeys.put("layout/item_prize_0", R.layout.item_prize);
      sKeys.put("layout/dialog_game_success_0", R.layout.dialog_game_success);
      sKeys.put("layout/item_share_view_0", R.layout.item_share_view);
      sKeys.put("layout/layout_video_player_0", R.layout.layout_video_player);
      sKeys.put("layout/item_fish_ball_top_view_0", R.layout.item_fish_ball_top_view);
      sKeys.put("layout/login_layout_task_daily_0", R.layout.login_layout_task_daily);
      sKeys.put("layout/activity_history_layout_0", R.layout.activity_history_layout);
      sKeys.put("layout/item_wawa_collect_done_0", R.layout.item_wawa_collect_done);
      sKeys.put("layout/fragment_display_share_0", R.layout.fragment_display_share);
      sKeys.put("layout/dialog_first_charge_0", R.layout.dialog_first_charge);
      sKeys.put("layout/activity_doll_fragments_detail_0", R.layout.activity_doll_fragments_detail);
      sKeys.put("layout/item_recharge_product_card_0", R.layout.item_recharge_product_card);
      sKeys.put("layout/item_complain_reason_0", R.layout.item_complain_reason);
      sKeys.put("layout/dialog_recharge_result_0", R.layout.dialog_recharge_result);
      sKeys.put("layout/activity_game_detail_0", R.layout.activity_game_detail);
      sKeys.put("layout/item_recharge_product_0", R.layout.item_recharge_product);
      sKeys.put("layout/item_address_0", R.layout.item_address);
      sKeys.put("layout/flow_item_0", R.layout.flow_item);
      sKeys.put("layout/item_doll_icon_0", R.layout.item_doll_icon);
      sKeys.put("layout/activity_game_complain_0", R.layout.activity_game_complain);
      sKeys.put("layout/activity_bind_phone_succeed_0", R.layout.activity_bind_phone_succeed);
      sKeys.put("layout/fragment_doll_detail_0", R.layout.fragment_doll_detail);
      sKeys.put("layout/room_unlock_dialog_0", R.layout.room_unlock_dialog);
      sKeys.put("layout/dialog_pack_detial_0", R.layout.dialog_pack_detial);
      sKeys.put("layout/activity_test_0", R.layout.activity_test);
      sKeys.put("layout/dialog_guide_layout_0", R.layout.dialog_guide_layout);
      sKeys.put("layout/activity_bind_phone_0", R.layout.activity_bind_phone);
      sKeys.put("layout/activity_profile_edit_0", R.layout.activity_profile_edit);
      sKeys.put("layout/activity_wish_0", R.layout.activity_wish);
      sKeys.put("layout/activity_order_confirm_0", R.layout.activity_order_confirm);
      sKeys.put("layout/item_debris_four_0", R.layout.item_debris_four);
      sKeys.put("layout/include_debris_award_0", R.layout.include_debris_award);
      sKeys.put("layout/fragment_record_0", R.layout.fragment_record);
      sKeys.put("layout/item_debris_common_0", R.layout.item_debris_common);
      sKeys.put("layout/fragment_exchange_dialog_0", R.layout.fragment_exchange_dialog);
      sKeys.put("layout/hd_category_recycler_view_0", R.layout.hd_category_recycler_view);
      sKeys.put("layout/include_fragment_toolbar_0", R.layout.include_fragment_toolbar);
      sKeys.put("layout/activity_address_choose_0", R.layout.activity_address_choose);
      sKeys.put("layout/dialog_game_result_doll_fragment_0", R.layout.dialog_game_result_doll_fragment);
      sKeys.put("layout/item_recommend_room_0", R.layout.item_recommend_room);
      sKeys.put("layout/login_item_view_layout_0", R.layout.login_item_view_layout);
      sKeys.put("layout/activity_doll_fragments_0", R.layout.activity_doll_fragments);
      sKeys.put("layout/hd_category_header_view_0", R.layout.hd_category_header_view);
      sKeys.put("layout/item_prize_select_0", R.layout.item_prize_select);
      sKeys.put("layout/dialog_share_bottom_0", R.layout.dialog_share_bottom);
      sKeys.put("layout/layout_recyclerview_0", R.layout.layout_recyclerview);
      sKeys.put("layout/dialog_recharge_0", R.layout.dialog_recharge);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/item_prize_title_0", R.layout.item_prize_title);
      sKeys.put("layout/activity_display_0", R.layout.activity_display);
      sKeys.put("layout/item_exchange_prize_0", R.layout.item_exchange_prize);
      sKeys.put("layout/doll_display_view_0", R.layout.doll_display_view);
      sKeys.put("layout/item_betting_0", R.layout.item_betting);
      sKeys.put("layout/layout_share_bottom_0", R.layout.layout_share_bottom);
      sKeys.put("layout/fragment_personal_0", R.layout.fragment_personal);
      sKeys.put("layout/activity_dynamic_avatar_0", R.layout.activity_dynamic_avatar);
      sKeys.put("layout/item_wawa_iv_0", R.layout.item_wawa_iv);
      sKeys.put("layout/activity_address_edit_0", R.layout.activity_address_edit);
      sKeys.put("layout/taste_tab_custom_view_0", R.layout.taste_tab_custom_view);
      sKeys.put("layout/dialog_image_0", R.layout.dialog_image);
      sKeys.put("layout/dialog_week_prize_success_0", R.layout.dialog_week_prize_success);
      sKeys.put("layout/dialog_game_result_success_0", R.layout.dialog_game_result_success);
      sKeys.put("layout/list_item_head_line_0", R.layout.list_item_head_line);
      sKeys.put("layout/activity_address_manager_0", R.layout.activity_address_manager);
      sKeys.put("layout/rv_item_deposit_0", R.layout.rv_item_deposit);
      sKeys.put("layout/fragment_exchange_0", R.layout.fragment_exchange);
      sKeys.put("layout/dialog_game_result_failed_0", R.layout.dialog_game_result_failed);
      sKeys.put("layout/fragment_prizes_status_0", R.layout.fragment_prizes_status);
      // Last of the 134 entries, one per layout in layoutToBindingId. A new layout needs its key
      // added here too, or getLayoutId returns 0 for its tag.
      sKeys.put("layout/fragment_deposit_0", R.layout.fragment_deposit);
    }
  }
}
