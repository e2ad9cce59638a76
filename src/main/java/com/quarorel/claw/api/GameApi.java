/*
 * Drives a game room: quick start, starting a pirate game, occupying and releasing a seat, rocker
 * moves, fetching the catch result, switching liveFlag, complaints, and pinball betting and
 * records. Many calls stamp "ot" with System.currentTimeMillis() when the options are built, so
 * each request carries the client time of its own construction. The rocker, result, liveFlag and
 * complaint calls need an orderId from the caller, because nothing here keeps one between calls.
 * Only rockerStart, rockerStop and rockerReverse combine a RetryPolicy with a retry(3L) transform.
 */
package com.quarorel.claw.api;

import com.quarorel.claw.cache.user.UserSession;
import com.quarorel.claw.models.betting.BettingModel;
import com.quarorel.claw.models.betting.list.BettingData;
import com.quarorel.claw.models.core.Room;
import com.quarorel.claw.models.game.CatchResultBean;
import com.quarorel.claw.models.game.GameComplainBean;
import com.quarorel.claw.models.game.GameComplainReason;
import com.quarorel.claw.models.game.GameHistoryBean;
import com.quarorel.claw.models.game.GameRecoverBean;
import com.quarorel.claw.models.game.GameStartBean;
import com.quarorel.claw.models.pinball.PinballHistoryBean;
import com.quarorel.claw.models.pinball.record.ClosedRecordInfo;
import com.quarorel.claw.models.pinball.record.OpenedRecordModel;
import com.quararen.request.CacheConfig;
import com.quararen.request.RequestOptions;
import com.quararen.request.RetryPolicy;
import com.quararen.http.HttpCallback;
import com.quararen.http.HttpManager;
import com.quararen.http.bean.BaseBean;
import com.gallania.base.bean.EmptyResponse;
import com.gallania.base.bean.ListData;
import rx.Observable;

public class GameApi {

  public static rx.Subscriber quickStart(HttpCallback<Room> callback) {
    RequestOptions options = new RequestOptions();

    // Sends empty options, so the server picks the room without any hint from the client.
    return HttpManager.requestBeanRaw("/game/room/quick_start",
        options, callback);
  }

  /**
   * 开始海盗船游戏
   */
  public static rx.Subscriber pirateStart(int rid, int gameType, HttpCallback<GameStartBean> callback) {
    RequestOptions options = new RequestOptions();
    options.put("id", rid);
    // A game always starts with liveFlag 0. changeLiveFlag later sends whatever mode the caller
    // gives.
    options.put("liveFlag", 0);
    options.put("gameType", gameType);
    options.put("ot", System.currentTimeMillis());
    return HttpManager.requestBeanRaw("/game/logic/pirateStart", options, callback);
  }


  /**
   * 游戏占位
   */
  public static rx.Subscriber occupy(int rid, HttpCallback<EmptyResponse> callback) {
    RequestOptions options = new RequestOptions();
    options.put("id", rid);
    // Wraps the request observable with retry(3L) from the rx library, as the rocker and stake list
    // calls also do.
    options.addTransform(new Observable.Transformer() {
      @Override
      public Object call(Object observable) {
        // rx retry(3L) resubscribes at most three more times after an error, so one occupy can
        // reach the server up to four times.
        return ((Observable) observable).retry(3L);
      }
    });


    return HttpManager.requestBeanRaw("/game/logic/occupy", options, callback);
  }

  /**
   * 获取orderId
   */
  public static rx.Subscriber getOrderId(int id, HttpCallback<GameRecoverBean> callback) {
    RequestOptions options = new RequestOptions();
    options.put("id", id);
    return HttpManager.requestBeanRaw("game/logic/order_id", options, callback);
  }

  /**
   * 按钮移动
   */
  public static rx.Subscriber rockerClick(int id, String orderId, int index, int direction, int forceRelease, HttpCallback<Object> callback) {
    // Unlike rockerStart, rockerStop and rockerReverse, this call sets no RetryPolicy and adds no
    // retry transform. The forceRelease flag is sent only here.
    RequestOptions options = new RequestOptions();
    options.put("id", id);
    options.put("orderId", orderId);
    options.put("index", index);
    options.put("direction", direction);
    options.put("forceRelease", forceRelease);
    options.put("ot", System.currentTimeMillis());
    return HttpManager.requestBeanRaw("game/logic/rocker_click", options, callback);
  }

  public static rx.Subscriber rockerStart(int id, String orderId, int index, int direction, HttpCallback<Object> callback) {
    RequestOptions options = new RequestOptions();
    options.put("id", id);
    options.put("orderId", orderId);
    options.put("index", index);
    options.put("direction", direction);
    // The same 200, 200, 200 values are used by rockerStop and rockerReverse. getResult uses 250,
    // 250, 500 instead.
    RetryPolicy reconnectPolicy = new RetryPolicy(200, 200, 200);

    options.put("ot", System.currentTimeMillis());

    options.setRetryPolicy(reconnectPolicy);
    // This transform applies on top of the RetryPolicy, so a failing rocker_start can be
    // resubscribed up to three more times.
    options.addTransform(new Observable.Transformer() {
      @Override
      public Object call(Object observable) {
        return ((Observable) observable).retry(3L);
      }
    });
    return HttpManager.requestBeanRaw("game/logic/rocker_start", options, callback);
  }

  /**
   * Builds the same options as rockerStart, with ot, the 200 policy and the retry(3L) transform,
   * but posts to rocker_stop.
   */
  public static rx.Subscriber rockerStop(int id, String orderId, int index, int direction, HttpCallback<Object> callback) {
    RequestOptions options = new RequestOptions();
    options.put("id", id);
    options.put("orderId", orderId);
    options.put("index", index);
    options.put("direction", direction);

    options.put("ot", System.currentTimeMillis());

    RetryPolicy reconnectPolicy = new RetryPolicy(200, 200, 200);
    options.setRetryPolicy(reconnectPolicy);
    options.addTransform(new Observable.Transformer() {
      @Override
      public Object call(Object observable) {
        return ((Observable) observable).retry(3L);
      }
    });

    return HttpManager.requestBeanRaw("game/logic/rocker_stop", options, callback);
  }

  /**
   * Builds the same options and retries as rockerStart and rockerStop, with only the endpoint
   * changed.
   */
  public static rx.Subscriber rockerReverse(int id, String orderId, int index, int direction, HttpCallback<Object> callback) {
    RequestOptions options = new RequestOptions();
    options.put("id", id);
    options.put("orderId", orderId);
    options.put("index", index);
    options.put("direction", direction);
    options.put("ot", System.currentTimeMillis());


    RetryPolicy reconnectPolicy = new RetryPolicy(200, 200, 200);
    options.setRetryPolicy(reconnectPolicy);
    options.addTransform(new Observable.Transformer() {
      @Override
      public Object call(Object observable) {
        return ((Observable) observable).retry(3L);
      }
    });
    return HttpManager.requestBeanRaw("game/logic/rocker_reverse", options, callback);
  }

  /**
   * Needs only the room id and ot, not an orderId. The result is typed as BaseBean.
   */
  public static rx.Subscriber release(int id, HttpCallback<BaseBean> callback) {
    RequestOptions options = new RequestOptions();
    options.put("id", id);
    options.put("ot", System.currentTimeMillis());
    return HttpManager.requestBeanRaw("/game/logic/release", options, callback);
  }

  public static rx.Subscriber getResult(int id, String orderId, HttpCallback<CatchResultBean> callback) {

    RequestOptions options = new RequestOptions();
    options.put("id", id);
    options.put("orderId", orderId);

    options.put("ot", System.currentTimeMillis());

    // Sets a retry policy but adds no retry(3L) transform, unlike the rocker calls.
    RetryPolicy reconnectPolicy = new RetryPolicy(250, 250, 500);
    options.setRetryPolicy(reconnectPolicy);
    return HttpManager.requestBeanRaw("game/logic/result", options, callback);
  }

  /**
   * Passes a null callback, so the caller gets only the returned rx.Subscriber. The uid comes from
   * UserSession at call time.
   */
  public static rx.Subscriber sendEarlyWarn(int rid) {

    RequestOptions options = new RequestOptions();
    options.put("uid", UserSession.getUid());
    // The room id goes under rid here, while the game/logic calls send it as id.
    options.put("rid", rid);

    return HttpManager.requestBeanRaw("/game/complain/pirateEarlyWarn", options, null);
  }

  /**
   * 获取游戏历史
   */
  public static rx.Subscriber getGameHistory(int page, HttpCallback<ListData<GameHistoryBean>> callback) {
    RequestOptions options = new RequestOptions();
    // The page number is passed through unchanged, and no cache strategy is set.
    options.put("page", page);
    return HttpManager.requestBeanRaw("/user/game/history", options, callback);

  }

  /**
   * 切换放钻与钻石
   */
  public static rx.Subscriber changeLiveFlag(int id, String orderId, int mode, HttpCallback<GameStartBean> callback) {
    RequestOptions options = new RequestOptions();
    options.put("id", id);
    options.put("orderId", orderId);
    // The caller's mode replaces the liveFlag of 0 that pirateStart sent, and the response is
    // again a GameStartBean.
    options.put("liveFlag", mode);

    options.put("ot", System.currentTimeMillis());
    return HttpManager.requestBeanRaw("game/logic/change_live_flag", options, callback);
  }

  /**
   * 获取投诉请求
   */

  public static rx.Subscriber getComplain(String orderId, HttpCallback<GameComplainBean> callback) {
    RequestOptions options = new RequestOptions();
    options.put("orderId", orderId);
    return HttpManager.requestBeanRaw("game/complain/get", options, callback);
  }

  /**
   * 投诉模式，获取视角
   *
   * @param rid      房间id
   */

  public static rx.Subscriber changeView(String mode, int rid, HttpCallback<EmptyResponse> callback) {
    // The mode is sent as type, and the room id is turned into a string, so rid 5 goes as "5".
    RequestOptions options = new RequestOptions();
    options.put("type", mode);
    options.put("id", String.valueOf(rid));
    return HttpManager.requestBeanRaw("game/logic/changeView", options, callback);
  }

  /**
   * 获取投诉原因
   */
  public static rx.Subscriber getComplainReasons(int from, HttpCallback<ListData<GameComplainReason>> callback) {
    RequestOptions options = new RequestOptions();
    options.put("type", from);

    // type 参数随请求发送
    return HttpManager.requestBeanRaw("game/complain/reason", options, callback);
  }

  /**
   * 提交投诉
   *
   * @param from     投诉类型
   */

  public static rx.Subscriber submitComplain(String orderId, int reasonId, String tips, int from, HttpCallback<EmptyResponse> callback) {
    // reasonId is sent as a string under the lowercase key reasonid, so 3 becomes "3". The tips
    // text goes under reason, and from goes as the int type.
    RequestOptions options = new RequestOptions();
    options.put("orderId", orderId);
    options.put("reasonid", String.valueOf(reasonId));
    options.put("reason", tips);
    options.put("type", from);
    return HttpManager.requestBeanRaw("/game/logic/complain", options, callback);
  }


  /**
   * 弹珠获取竞猜列表
   */
  public static rx.Subscriber getStakeList(int rid, HttpCallback<BettingData> callback) {
    // Combines the CacheFirst strategy with a retry(3L) transform and goes through
    // requestBeanWithOptions, not requestBeanRaw.
    RequestOptions options = new RequestOptions(CacheConfig.Strategy.CacheFirst);
    options.put("rid", rid);
    options.addTransform(new Observable.Transformer() {
      @Override
      public Object call(Object observable) {
        return ((Observable) observable).retry(3L);
      }
    });
    return HttpManager.requestBeanWithOptions("/game/pinball/stake_list", options, callback);
  }

  /**
   * 投注
   */
  public static rx.Subscriber placeStake(int rid, String orderId, int betId, int money, int startNum, int times, HttpCallback<EmptyResponse> callback) {
    // The keys differ from the parameter names: orderId goes as gameId, money as amount and
    // startNum as periods.
    RequestOptions options = new RequestOptions();
    options.put("rid", rid);
    options.put("gameId", orderId);
    options.put("betId", betId);
    options.put("amount", money);
    options.put("periods", startNum);
    options.put("times", times);
    return HttpManager.requestBeanRaw("/game/pinball/stake", options, callback);
  }

  /**
   * 弹珠游戏信息
   */
  public static rx.Subscriber getPinballInfo(int rid, HttpCallback<BettingModel> callback) {
    RequestOptions options = new RequestOptions();
    options.put("rid", rid);
    return HttpManager.requestBeanWithOptions("/game/pinball/info", options, callback);
  }

  /**
   * 弹珠历史
   */
  @Deprecated
  public static rx.Subscriber getPinballHistory(int page, HttpCallback<ListData<GameHistoryBean>> callback) {
    // Marked deprecated, yet it still returns GameHistoryBean pages from its own pinball_history
    // path.
    RequestOptions options = new RequestOptions();
    options.put("page", page);
    return HttpManager.requestBeanRaw("user/game/pinball_history", options, callback);
  }

  public static rx.Subscriber getPinballResultList(int rid, HttpCallback<PinballHistoryBean> callback) {
    // Uses NetWorkFirst, whereas getStakeList uses CacheFirst for the same rid.
    RequestOptions options = new RequestOptions(CacheConfig.Strategy.NetWorkFirst);
    options.put("rid", rid);

    return HttpManager.requestBeanWithOptions("/game/pinball/result_list", options, callback);
  }

  public static rx.Subscriber getOpenedRecords(int page, HttpCallback<ListData<OpenedRecordModel>> callback) {
    RequestOptions options = new RequestOptions();
    options.put("page", page);
    // Opened records are paged by the page option alone; getClosedRecords follows the same pattern
    // on another path.
    return HttpManager.requestBeanWithOptions("user/game/pinball_ret_result_list", options, callback);
  }

  public static rx.Subscriber getClosedRecords(int page, HttpCallback<ListData<ClosedRecordInfo>> callback) {
    RequestOptions options = new RequestOptions();
    options.put("page", page);
    return HttpManager.requestBeanWithOptions("user/game/pinball_ret_series_list", options, callback);
  }
}
