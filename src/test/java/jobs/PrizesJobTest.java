/*
 * Drives the my-prizes screens against the server. Ui.deposit puts prizes into a user's deposit,
 * and each test acts on them through MyPrizesActivity, then checks both the UI and the server's
 * lists through Ui.server. A deposit is picked by touching its row in rv_deposit, and the exchange
 * and ship buttons act on that selection. Shipping goes through the order-confirm activity, whose
 * binding gives the address, name, tips and ship views. Status tabs are fragments read in the
 * fragment manager's order, and record reads the first prize in a tab. Only names the
 * exchange-and-ship test; PrizesJob2Test to PrizesJob4Test name the other three tests.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quarorel.claw.R;
import com.quarorel.claw.cache.user.UserSession;
import com.quarorel.claw.databinding.ActivityOrderConfirmBinding;
import com.quarorel.claw.models.deposit.DepositBean;
import com.quarorel.claw.models.prizes.Prize;
import com.quarorel.claw.ui.exchange.ExchangeFragment;
import com.quarorel.claw.ui.prizes.MyPrizesActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import jobs.prizes.Ui;
import start.AppDriver;
import start.ServerRunner;
import start.ShadowAfdSocket;

@RunWith(ServerRunner.class)
@Config(shadows = ShadowAfdSocket.class)
@ServerRunner.Only("wonPrizesAreExchangedOrShippedToANewAddress")
public class PrizesJobTest {

    /**
     * One run from deposit to two outcomes. The dolphin is exchanged for 30 fish balls, then the
     * bear is shipped to an address created from the confirm page. A new prizes screen must then
     * show each prize in its own tab.
     */
    @Test
    public void wonPrizesAreExchangedOrShippedToANewAddress() throws Exception {
        AppDriver.login();
        int uid = UserSession.getUid();
        Ui.deposit(uid, 101, true);     // 小熊娃娃，10 币，包邮
        Ui.deposit(uid, 105, false);    // 海豚娃娃，30 币
        Activity prizes = Ui.open(MyPrizesActivity.class);
        RecyclerView deposits = prizes.findViewById(R.id.rv_deposit);
        BaseQuickAdapter<DepositBean, ?> list = (BaseQuickAdapter<DepositBean, ?>) deposits.getAdapter();
        // The dolphin is row 0 even though it was deposited second, and its value text shows its
        // 30 coins.
        AppDriver.until(() -> list.getData().size() == 2);
        assertEquals("海豚娃娃", list.getItem(0).name);
        assertEquals("可兑换30币", text(deposits, 0, R.id.tv_exchange_value));

        // 换币的底框（两个都选上了）：确定钮上有字，手指点 ✕ 只关上框，不兑换也不提示
        ExchangeFragment.show(((FragmentActivity) prizes).getSupportFragmentManager());
        // Waits for the sheet's own dialog, recognised by its close button, not just any latest
        // dialog.
        AppDriver.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.close_button) != null);
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView picks = sheet.findViewById(R.id.recycler_view);
        // Both the adapter count and the laid-out child count must reach 2 before the sheet is
        // checked.
        AppDriver.until(() -> picks.getAdapter().getItemCount() == 2 && picks.getChildCount() == 2);
        assertTrue(Ui.withText(sheet.findViewById(R.id.coin_layout), "兑换").isShown());
        Ui.touch(sheet.findViewById(R.id.close_button));
        AppDriver.until(() -> !sheet.isShowing());
        // Idles after closing so that a toast from an unwanted exchange would already have shown
        // before the check.
        AppDriver.idleFor(1000);
        assertFalse("请至少选择一个娃娃".equals(ShadowToast.getTextOfLatestToast()));
        // Both prizes are still in the server's deposit list, so closing the sheet exchanged
        // nothing.
        assertEquals(2, Ui.server("user/wawa/lists", "type", "deposit").getAsJsonObject("deposit").getAsJsonArray("list").size());

        // 兑换：选中海豚，点“兑换”，在确认框里点确定
        select(deposits, 0);
        // The row 0 touched just above, the dolphin, is the selection this exchange acts on.
        Ui.touch(prizes.findViewById(R.id.btn_exchange));
        AppDriver.until(() -> Ui.dialogSays("确定将娃娃兑换成游戏币吗？"));
        // Ui.press is given the button text of the confirm dialog.
        Ui.press("确定");
        AppDriver.until(() -> Ui.tells(prizes, "兑换成功"));
        // The dolphin leaves the list, leaving only the bear.
        AppDriver.until(() -> list.getData().size() == 1);
        // The 30 fish balls match the dolphin's 30-coin value, on the server and in the session
        // alike.
        assertEquals(30, Ui.server("user/info/rich").get("fishball").getAsInt());
        assertEquals(30, UserSession.getFishball());
        assertEquals(1, Ui.server("user/wawa/lists", "type", "exchange").getAsJsonObject("exchange").getAsJsonArray("list").size());

        // 发货：还没有地址，先被提示，再从确认页新建一个
        select(deposits, 0);
        // Row 0 is now the bear, the only deposit left.
        Ui.touch(prizes.findViewById(R.id.btn_ship));
        // Ui.next returns the order-confirm activity the ship button started.
        Activity confirm = Ui.next(prizes).get();
        ActivityOrderConfirmBinding order = Ui.binding(confirm);
        // With no saved address, the address view shows the add-address prompt.
        AppDriver.until(() -> "添加收货地址".contentEquals(order.addressView.getText()));
        // Shipping with no address only brings the choose-address message.
        Ui.touch(order.shipButton);
        AppDriver.until(() -> Ui.tells(confirm, "请选择收货地址"));
        AppDriver.idleFor(500);   // 顶上的提示条滑进来时压着地址栏，等它停到顶上
        Ui.touch(order.addressView);
        // The intent is peeked, not taken, so Ui.next below can still launch it; it is kept for
        // returnResult.
        Intent opened = shadowOf(confirm).peekNextStartedActivity();
        Activity edit = Ui.next(confirm).get();
        Ui.fillAddress(edit, "王五", "13700003333", "学院路5号楼");
        // Hands the edit screen's result back to confirm as the reply to that intent, which fills
        // the name view.
        Ui.returnResult(confirm, opened, edit);
        assertEquals("王五", order.nameView.getText().toString());
        // The bear is post-free, so once trimmed of surrounding spaces the tips read 包邮.
        AppDriver.until(() -> "包邮".contentEquals(order.orderTips.getText().toString().trim()));

        Ui.touch(order.shipButton);
        // The confirm page finishing marks a successful request; its success toast is checked
        // next.
        AppDriver.until(confirm::isFinishing);
        assertTrue(Ui.tells(confirm, "申请发货成功"));
        // Asks for the wait and deposit lists in one call; only wait is read, with one order whose
        // first record must be the bear.
        JsonArray waiting = Ui.server("user/wawa/lists", "type", "wait,deposit").getAsJsonObject("wait").getAsJsonArray("list");
        assertEquals(1, waiting.size());
        JsonObject shipped = waiting.get(0).getAsJsonObject().getAsJsonArray("records").get(0).getAsJsonObject();
        assertEquals("小熊娃娃", shipped.get("name").getAsString());
        ViewPager pages = prizes.findViewById(R.id.view_pager);
        AppDriver.until(() -> pages.getCurrentItem() == 1 && pages.getScrollX() == pages.getWidth());   // 滑到“待发货”，整页停稳

        // 再打开“我的娃娃”：寄存中空了，小熊在待发货里，海豚在已兑换里
        Activity again = Ui.open(MyPrizesActivity.class);
        // Fragments are indexed as the manager lists them; index 1 is read as the waiting-to-ship
        // tab and index 4 as the exchanged tab.
        List<Fragment> tabs = ((FragmentActivity) again).getSupportFragmentManager().getFragments();
        // record gives null until a tab's list has a row after its header, so this waits for both
        // lists to load.
        AppDriver.until(() -> record(tabs.get(1)) != null && record(tabs.get(4)) != null);
        assertEquals("小熊娃娃", record(tabs.get(1)).name);
        assertEquals("海豚娃娃", record(tabs.get(4)).name);
        assertTrue(Ui.withText(tabs.get(1).getView(), "待发货") != null);
        // The new screen's deposit list is empty.
        assertTrue(((BaseQuickAdapter<?, ?>) ((RecyclerView) again.findViewById(R.id.rv_deposit)).getAdapter()).getData().isEmpty());
    }

    /**
     * A prize that is not post-free, with a default address. The confirm page shows 12.00 postage,
     * and a payment that is not completed keeps the prize in deposit with nothing waiting to ship.
     */
    @Test
    public void aPrizeThatIsNotPostFreeShowsThePostageAndIsNotShippedUnpaid() throws Exception {
        AppDriver.login();
        // prize keeps the deposited id, so the end of the test can show that the same prize is
        // still in deposit.
        int prize = Ui.deposit(UserSession.getUid(), 103, false);   // 柴犬娃娃
        // Adds the address on the server directly, marked default, so the confirm page fills it
        // in.
        Ui.server("user/address/add", "name", "赵六", "phone", "13600004444", "province", "上海市", "city", "上海市",
                "district", "黄浦区", "address", "南京东路100号", "isDefault", "1");
        Activity prizes = Ui.open(MyPrizesActivity.class);
        RecyclerView deposits = prizes.findViewById(R.id.rv_deposit);
        // Waits for row 0 to be laid out and not only counted, because select touches that row's
        // view.
        AppDriver.until(() -> deposits.getAdapter().getItemCount() > 0 && deposits.getLayoutManager().findViewByPosition(0) != null);
        select(deposits, 0);
        Ui.touch(prizes.findViewById(R.id.btn_ship));
        Activity confirm = Ui.next(prizes).get();
        ActivityOrderConfirmBinding order = Ui.binding(confirm);
        AppDriver.until(() -> "赵六".contentEquals(order.nameView.getText()) && order.orderTips.getText().toString().contains("需支付邮费12.00元"));
        // 点地址进“选择收货地址”：一行是收货人、电话和带[默认]的完整地址
        Ui.touch(order.addressView);
        Activity choose = Ui.next(confirm).get();
        AppDriver.until(() -> Ui.tells(choose, "赵六"));
        // The row shows name, phone and the full address prefixed with the default marker.
        assertTrue(Ui.tells(choose, "13600004444") && Ui.tells(choose, "[默认]上海市上海市黄浦区南京东路100号"));
        assertFalse(Ui.tells(choose, "添加"));
        choose.onBackPressed();   // 不换地址，返回确认页

        // 要付邮费：弹出支付框，选支付宝付款；支付宝的替身答未付，框还开着，娃娃还在寄存中
        Ui.touch(order.shipButton);
        // For this prize the ship button opens a payment dialog instead of shipping.
        AppDriver.until(() -> Ui.dialogSays("确认支付"));
        android.app.Dialog payment = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        View pay = payment.findViewById(R.id.confirm_button);
        Ui.touch(jobs.browsing.Play.clickable(payment.getWindow().getDecorView(), "支付宝"));
        Ui.touchBeforeFrame(pay);   // 点下就不可用，不等支付宝的替身答复
        assertFalse(pay.isEnabled());
        // The button comes back enabled once the payment attempt ends, and the dialog must still
        // be open then.
        AppDriver.until(pay::isEnabled);
        assertTrue(payment.isShowing());
        assertFalse(confirm.isFinishing());
        assertFalse("申请发货成功".equals(ShadowToast.getTextOfLatestToast()));
        // Both lists in one call: wait is empty, and the first deposit entry has the same id as
        // prize.
        JsonObject lists = Ui.server("user/wawa/lists", "type", "deposit,wait");
        assertEquals(0, lists.getAsJsonObject("wait").getAsJsonArray("list").size());
        assertEquals(prize, lists.getAsJsonObject("deposit").getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsInt());
    }

    /**
     * One deposit exists but none is selected, so exchange and ship are both refused with the
     * pick-one message. Nothing starts and the fish balls stay as they were; the notice board then
     * opens the help page.
     */
    @Test
    public void exchangingOrShippingNothingIsRefused() throws Exception {
        AppDriver.login();
        Ui.deposit(UserSession.getUid(), 102, false);
        Activity prizes = Ui.open(MyPrizesActivity.class);
        RecyclerView deposits = prizes.findViewById(R.id.rv_deposit);
        AppDriver.until(() -> deposits.getAdapter().getItemCount() > 0);
        // Fish balls are read before the taps so they can be compared afterwards.
        int fishball = Ui.server("user/info/rich").get("fishball").getAsInt();

        Ui.touch(prizes.findViewById(R.id.btn_exchange));
        AppDriver.until(() -> Ui.tells(prizes, "请至少选择一个娃娃"));
        assertFalse(Ui.dialogSays("确定将娃娃兑换成游戏币吗？"));
        Ui.touch(prizes.findViewById(R.id.btn_ship));
        assertEquals("请至少选择一个娃娃", ShadowToast.getTextOfLatestToast());
        // peek returns null, so the ship button started no activity.
        assertEquals(null, shadowOf(prizes).peekNextStartedActivity());
        assertEquals(fishball, Ui.server("user/info/rich").get("fishball").getAsInt());

        // 寄存中有娃娃时顶上有公告，手指点它打开公告的页面
        AppDriver.until(prizes.findViewById(R.id.layout_board)::isShown);
        Ui.touch(prizes.findViewById(R.id.layout_board));
        assertTrue(shadowOf(prizes).getNextStartedActivity().getData().getPath().endsWith("/help/help.html"));
    }

    /**
     * A prize is shipped through the server and set shipped with Ui.stand. The wait-to-receive tab
     * then shows its logistics dialog, and confirming receipt empties that list and adds one entry
     * to the server's receipt list.
     */
    @Test
    public void aShippedOrderShowsItsLogisticsAndIsConfirmedReceived() throws Exception {
        AppDriver.login();
        int uid = UserSession.getUid(), prize = Ui.deposit(uid, 101, true);
        String address = Ui.server("user/address/add", "name", "钱七", "phone", "13500005555", "province", "北京市", "city", "北京市",
                "district", "东城区", "address", "王府井1号").get("id").getAsString();
        // Requests shipping on the server with the new address id, bypassing the confirm page.
        Ui.server("user/wawa/express", "ids", "" + prize, "addressId", address);
        Ui.stand("ship", uid);   // 仓库发货
        Activity prizes = Ui.open(MyPrizesActivity.class);
        // 每个标签点一下，那一页整个滑到眼前；最后停在“待收货”
        ViewPager pages = prizes.findViewById(R.id.view_pager);
        // The tab strip's first child holds one view per tab, indexed like the pager's pages.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) prizes.findViewById(R.id.tabLayout)).getChildAt(0);
        // Touches tabs 1, 4, 0, 3 and 2 in turn and waits for each page to sit fully in place,
        // e.g. tab 3 needs scrollX equal to three page widths; the loop ends on tab 2.
        for (int tab : new int[] {1, 4, 0, 3, 2}) {
            Ui.touch(tabs.getChildAt(tab));
            AppDriver.until(() -> pages.getCurrentItem() == tab && pages.getScrollX() == tab * pages.getWidth());
        }
        // Fragment 2 is the page left showing; its rv_prizes holds the shipped order.
        RecyclerView rows = ((FragmentActivity) prizes).getSupportFragmentManager().getFragments().get(2).getView().findViewById(R.id.rv_prizes);
        // Needs at least three rows with row 2 laid out, as row 2 carries the express and receipt
        // buttons.
        AppDriver.until(() -> rows.getAdapter().getItemCount() >= 3 && rows.getLayoutManager().findViewByPosition(2) != null);

        Ui.touch(rows.getLayoutManager().findViewByPosition(2).findViewById(R.id.btn_express));
        // Both the courier name and the courier line must be in the dialog before it is checked
        // further.
        AppDriver.until(() -> Ui.dialogSays("替身快递") && Ui.dialogSays("快递员已揽件，电话 13800001111"));
        assertTrue(Ui.dialogSays("共1件娃娃"));
        Ui.touch(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.left_btn));   // 关闭

        Ui.touch(rows.getLayoutManager().findViewByPosition(2).findViewById(R.id.btn_receipt_confirm));
        assertTrue(Ui.dialogSays("确认已收到娃娃吗？"));
        Ui.press("确定");
        // Confirming receipt takes the order off this tab, so the list empties.
        AppDriver.until(() -> rows.getAdapter().getItemCount() == 0);
        assertEquals(1, Ui.server("user/wawa/lists", "type", "receipt").getAsJsonObject("receipt").getAsJsonArray("list").size());
    }

    /** 状态页列表里第一单的第一个娃娃（第 0 行是订单头） */
    private static Prize record(Fragment tab) {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) tab.getView().findViewById(R.id.rv_prizes)).getAdapter();
        // Fewer than two items means no prize row yet, so null; item 1 is a SectionEntity whose t
        // is the Prize.
        return adapter.getData().size() < 2 ? null : ((SectionEntity<Prize>) adapter.getItem(1)).t;
    }

    /**
     * findViewByPosition returns null for a row that is not laid out, so callers wait for the row
     * before selecting it.
     */
    private static void select(RecyclerView deposits, int position) {
        Ui.touch(deposits.getLayoutManager().findViewByPosition(position));
    }

    /**
     * Reads one text view inside a laid-out row of the list.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.getLayoutManager().findViewByPosition(position).findViewById(id)).getText().toString();
    }
}
