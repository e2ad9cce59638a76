/*
 * Decides when the new-user red packet overlay appears, fetches it from the server and claims its
 * reward. showDailyIfNeeded and checkAndShow both call requestRedPacket, which builds a
 * RedPacketView through showRedPacket when the reply has status 1. Tapping the open button sends
 * receiveRedPacket, whose reply either reveals the amount through showAmount or hides the view. A
 * single shared instance keeps its state in one SharedPreferences file plus in-memory flags. Once
 * a reward is received, KEY_CLICKED stops both entry points from requesting again, and the stored
 * day stops the daily path from requesting again on a day it already showed.
 */
package com.quarorel.claw.redpacket;

import android.content.Context;
import android.content.SharedPreferences;

import com.quarorel.claw.models.NewerRedPacketBean;
import com.quarorel.claw.ui.web.BrowserActivity;
import com.quarorel.claw.utils.Constants;
import com.quararen.request.RequestParams;
import com.quararen.http.HttpCallback;
import com.quararen.http.HttpManager;
import com.quararen.toast.Toaster;
import com.quararen.util.ApplicationHolder;
import com.tencent.stat.StatService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;

public class NewerRedPacketManager {
    private static final String PREFS_NAME = "com.quarorel.claw:RedPacket";
    private static final String KEY_CLICKED = "red_packet_clicked";
    private static final String KEY_SHOWED = "red_packet_showed";
    private static final String KEY_SHOW_DAY = "red_packet_show_day";
    private static final String KEY_IS_FIRST = "red_packet_is_first";
    private static final String KEY_GET_WAWA = "red_packet_get_wawa";

    /**
     * Created eagerly at class load, so ApplicationHolder must already hold the application before
     * getInstance is first called.
     */
    private static final NewerRedPacketManager INSTANCE = new NewerRedPacketManager();

    private SharedPreferences prefs;
    private RedPacketView redPacketView;
    /**
     * Set only by showDailyIfNeeded and never cleared, so checkAndShow reuses whatever listener
     * the last daily call left, or none.
     */
    private ReceiveCallback listener;
    /**
     * In memory only, so it resets with the process. It is set once the overlay has shown or a
     * claimed reward is found, and only checkAndShow reads it.
     */
    private boolean shownInSession = false;
    private boolean hasGotWawa;
    private boolean isFirst;

    private NewerRedPacketManager() {
        prefs = ApplicationHolder.getApplication().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static NewerRedPacketManager getInstance() {
        return INSTANCE;
    }

    /**
     * Does nothing once a reward was claimed. Otherwise it requests only when the dd-MM-yyyy
     * string saved by the last daily showing is not exactly equal to today's.
     */
    public void showDailyIfNeeded(Context context, ReceiveCallback listener) {
        boolean clicked = prefs.getBoolean(KEY_CLICKED, false);
        if (!clicked) {
            // Stored before the request so that showAmount can notify it after a later claim.
            this.listener = listener;
            String date = prefs.getString(KEY_SHOW_DAY, "");
            if (!date.equals(getTodayDate())) {
                requestRedPacket(context, true);
            }
        }
    }

    /**
     * Session path. A claimed reward sets shownInSession at once so later calls skip the
     * preference read. Otherwise each call requests again until a reply with status 1 shows the
     * overlay.
     */
    public void checkAndShow(Context context) {
        if (!shownInSession) {
            boolean clicked = prefs.getBoolean(KEY_CLICKED, false);
            if (clicked) {
                shownInSession = true;
                return;
            }

            requestRedPacket(context, false);
        }
    }

    /**
     * The request carries no parameters. A reply without status 1, including a null one, leaves
     * the screen unchanged, and onError is not overridden here.
     */
    private void requestRedPacket(Context context, boolean showDaily) {
        RequestParams params = new RequestParams();

        HttpManager.requestBeanRaw("/task/mission/noviceMoney", params, new HttpCallback<NewerRedPacketBean>() {
            @Override
            public void onSuccess(NewerRedPacketBean data) {
                if (data != null && data.getStatus() == 1) {
                    showRedPacket(context, data.getIdentity(), showDaily);
                }
            }
        });
    }

    /**
     * Replaces redPacketView with a fresh view each time, so receiveRedPacket and showAmount act
     * on the most recently shown one. Opening sends the claim and logs a click event, the detail
     * button opens the purse page, and onHidden does nothing.
     */
    private void showRedPacket(Context context, final String identity, boolean showDaily) {
        redPacketView = new RedPacketView(context);
        redPacketView.setCallBack(new RedPacketView.RedPacketListener() {
            @Override
            public void onOpenClicked() {
                receiveRedPacket(context, identity);
                Properties properties = new Properties();
                properties.setProperty("open", "click");
                StatService.trackCustomKVEvent(context, "NewerRedPacketClick", properties);
            }

            @Override
            public void onHidden() {
            }

            @Override
            public void onDetailClicked() {
                if (context != null) {
                    BrowserActivity.start(context, Constants.WebUrls.pursePageUrl);
                }
            }
        });
        redPacketView.show();
        // Marked right after show() and before any claim, so checkAndShow stops requesting even if
        // the user closes the packet unopened.
        shownInSession = true;
        prefs.edit().putBoolean(KEY_SHOWED, true).apply();

        // Only the daily path records the day, so a showing from checkAndShow does not use up the
        // daily one.
        if (showDaily) {
            prefs.edit().putString(KEY_SHOW_DAY, getTodayDate()).apply();
        }

        StatService.trackCustomKVEvent(context, "NewerRedPacketShow", new Properties());
    }

    private String getTodayDate() {
        // SimpleDateFormat uses the device's default time zone, so the day boundary follows local
        // time.
        return new SimpleDateFormat("dd-MM-yyyy").format(new Date());
    }

    /**
     * Only an award with money above zero counts as claimed: it sets KEY_CLICKED, which stops both
     * show paths for good, and reveals the amount. A zero or missing award, or a network error,
     * hides the view and shows a short toast. A null reply does nothing.
     */
    private void receiveRedPacket(Context context, String identity) {
        RequestParams params = new RequestParams();
        params.put("identity", identity);

        HttpManager.requestBeanRaw("/task/mission/receive", params, new HttpCallback<NewerRedPacketBean>() {
            @Override
            public void onSuccess(NewerRedPacketBean data) {
                if (data != null) {
                    NewerRedPacketBean.AwardBean award = data.getAward();
                    if (award != null && award.getMoney() > 0) {
                        prefs.edit().putBoolean(KEY_CLICKED, true).apply();
                        showAmount(context, award.getMoney());
                        Properties properties = new Properties();
                        properties.setProperty("open", "clickSuccess");
                        StatService.trackCustomKVEvent(context, "NewerRedPacketClick", properties);
                    } else {
                        redPacketView.hide();
                        Toaster.showShort(context, "红包异常，请稍后再试");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                redPacketView.hide();
                Toaster.showShort(context, "红包异常，请稍后再试");
            }
        });
    }

    /**
     * amount is in hundredths: 150 becomes 150 / 100f = 1.5, giving the text "1.5", and 200 gives
     * "2.0". setValue ends the flip and reveals the amount, then the listener from
     * showDailyIfNeeded is told.
     */
    private void showAmount(Context context, int amount) {
        redPacketView.setValue(amount / 100f + "");

        if (listener != null) {
            listener.onAmountShown();
        }
    }

    /**
     * Caches only a true value. While it is false, each call rereads KEY_GET_WAWA.
     */
    public boolean hasGotWawa() {
        if (!hasGotWawa) {
            hasGotWawa = prefs.getBoolean(KEY_GET_WAWA, false);
        }
        return hasGotWawa;
    }

    public void markGotWawa() {
        prefs.edit().putBoolean(KEY_GET_WAWA, true).apply();
        hasGotWawa = true;
    }

    /**
     * On the first read the stored default true is returned and false is written back. The field
     * then stays true, so later calls in that process also return true without reading. A new
     * process reads false and, with the field false, rereads on each call.
     */
    public boolean isFirstTime() {
        if (!isFirst) {
            isFirst = prefs.getBoolean(KEY_IS_FIRST, true);
            if (isFirst) {
                prefs.edit().putBoolean(KEY_IS_FIRST, false).apply();
            }
        }
        return isFirst;
    }

    public interface ReceiveCallback {
        void onAmountShown();
    }
}
