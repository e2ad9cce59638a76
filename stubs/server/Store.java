// 游戏服务器的替身：本次运行内存里的数据（用户、房间、地址、奖品、订单）与一局游戏的进程。
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * 数据都是 Map，键即应用模型类（Gson 映射）的字段名。全部方法在 this 上同步。
 */
class Store {
    /** 房间状态，同 MachineState */
    static final int IDLE = 2, PLAYING = 3, CLAW = 5;
    static final int FIRST_REG_COIN = 60;
    static final int GAME_SECONDS = 30;
    static final int[] DAILY_COINS = {5, 5, 10, 10, 15, 15, 30};

    /** 失败时 code 非 0，message 给用户看 */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }

        Fail(String message) {
            this(1, message);
        }
    }

    /** 一局游戏 */
    static class Game {
        String orderId;
        Map<String, Object> user;
        Map<String, Object> room;
        ScheduledFuture<?> timeout;
    }

    /** 把房间和游戏的变化告诉网关 */
    interface Listener {
        void onRoomState(Map<String, Object> room, Game game);

        void onResult(Game game, boolean success);
    }

    final Map<Integer, Map<String, Object>> users = new LinkedHashMap<>();
    final Map<String, Integer> uidByKey = new LinkedHashMap<>();   // "m:手机号" / "d:设备号"
    final Map<String, Integer> uidByToken = new LinkedHashMap<>();
    final Map<String, String> smsCodes = new LinkedHashMap<>();
    final Map<Integer, List<Map<String, Object>>> addresses = new LinkedHashMap<>();
    final Map<Integer, List<Map<String, Object>>> prizes = new LinkedHashMap<>();   // 寄存中的 Prize，新的在前
    final Map<Integer, List<Map<String, Object>>> orders = new LinkedHashMap<>();   // 发货与兑换的 PrizeOrder，新的在前
    final Map<Integer, Map<String, Object>> rooms = new LinkedHashMap<>();
    final Map<Integer, Game> games = new LinkedHashMap<>();   // 按房间
    final Map<String, Map<String, Object>> results = new LinkedHashMap<>();   // 按订单号，CatchResultBean
    final List<String> tips = new ArrayList<>();
    final List<Map<String, Object>> tabs = new ArrayList<>();
    final List<Map<String, Object>> products = new ArrayList<>();
    final List<Map<String, Object>> history = new ArrayList<>();   // 出了结果的游戏（GameHistoryBean 加 uid、rid），新的在前
    final List<Map<String, Object>> selections = new ArrayList<>();   // 甄选投票的商品，voters 为投了票的用户
    final Map<String, String[]> uploadTokens = new LinkedHashMap<>();   // 七牛上传令牌：{空间, 文件名}，用一次
    final Map<String, byte[]> files = new LinkedHashMap<>();   // 上传的文件，键为 "空间/文件名"
    final List<Map<String, Object>> wishes = new ArrayList<>();   // 投递的心愿
    final Map<Integer, Map<String, Object>> dynamicPortraits = new LinkedHashMap<>();   // 按用户：label 到 PortraitBean
    final List<Map<String, Object>> goods = new ArrayList<>();   // 鱼蛋商城的商品（FishBallModel 加 rid：换到的是该房间的娃娃，id 即其娃娃的 id）
    final Map<Integer, Map<Integer, Map<String, Object>>> splinters = new LinkedHashMap<>();   // 用户 -> 娃娃 id -> {num 碎片数, since 首次得到的秒, dates 得到的时间}
    final Map<Integer, Integer> luckGiven = new LinkedHashMap<>(), luckUsed = new LinkedHashMap<>();   // 抽碎片的机会：抓不中的局数加赠送的，减用掉的
    final Map<Integer, List<Map<String, Object>>> draws = new LinkedHashMap<>();   // 用户这一轮可翻的碎片（DebrisItem）
    final Map<Integer, Map<String, Object>> props = new LinkedHashMap<>();   // 道具（PackDetailModel 加 coin 打开得的金币、discount 折扣）
    final Map<Integer, Map<Integer, Integer>> bags = new LinkedHashMap<>();   // 用户 -> 道具 id -> 数量；新用户带每种道具的 gift 个
    final Map<String, Map<String, Object>> payments = new LinkedHashMap<>();   // 邮费支付单，按支付单号
    final List<Map<String, Object>> pinballBets = new ArrayList<>();   // 弹珠的投注项（BettingListModel 的 id、alias、name、bonusTimes 赔率）
    final List<Map<String, Object>> stakes = new ArrayList<>();   // 弹珠的投注（ClosedRecordInfo 加 uid、rid、gameId、betId、amount），新的在前
    final List<Map<String, Object>> reports = new ArrayList<>();   // 举报：from 举报人、uid 被举报人、type
    private final Random random = new Random();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "server-timer");
        t.setDaemon(true);
        return t;
    });
    private int nextUid = 10001, nextId = 1;
    String latestVersion = "1.1";   // 最新发布的版本，安装包由它生成
    String h5 = "";   // 本服务器 HTTP 的地址（ApiServer 启动时给），游戏回放的短片在它的 video/ 下
    Listener listener;

    Store() {
        String[] tabNames = {"热门", "毛绒", "手办"};
        for (int i = 0; i < tabNames.length; i++) {
            tabs.add(obj("id", i + 1, "name", tabNames[i], "bannerImage", ""));
        }
        String[] names = {"小熊", "兔子", "柴犬", "恐龙", "海豚", "企鹅", "机器猫", "宇航员"};
        int[] coins = {10, 10, 20, 20, 30, 30, 50, 50};
        for (int i = 0; i < names.length; i++) {
            int id = 101 + i;
            Map<String, Object> wawa = obj("id", 201 + i, "name", names[i] + "娃娃", "shortname", names[i],
                    "coin", coins[i], "coupon", 1, "sale", 0, "pic", "", "icon", "", "level", i / 3 + 1);
            rooms.put(id, obj("id", id, "uid", 0, "machineType", 0, "gameType", 0, "state", IDLE, "stateVer", 1,
                    "timeOut", GAME_SECONDS, "tabId", i % 3 + 1, "wawa", wawa, "stream", "", "streamPlayer", ""));
        }
        int[][] items = {{600, 60}, {3000, 310}, {9800, 1050}, {19800, 2200}};
        for (int[] item : items) {
            products.add(obj("pid", products.size() + 1, "pkey", "coin_" + item[1], "price", item[0],
                    "coin", item[1], "title", item[1] + "金币", "subject", item[1] + "金币",
                    "body", "充值" + item[1] + "金币", "type", 1, "purchaseCoin", item[1]));
        }
        for (String name : new String[]{"星空独角兽", "柯基抱枕", "像素小怪兽"}) {
            selections.add(obj("id", 301 + selections.size(), "name", name, "title", name, "icon", "", "namer", "",
                    "status", 2, "voters", new ArrayList<Integer>()));
        }
        // 鱼蛋商城：用鱼蛋换某个房间的娃娃，flag 4 为热门
        int[][] mall = {{101, 30, 0}, {104, 500, 4}, {107, 800, 0}};
        for (int[] item : mall) {
            Map<String, Object> wawa = (Map<String, Object>) rooms.get(item[0]).get("wawa");
            goods.add(obj("id", wawa.get("id"), "rid", item[0], "name", wawa.get("name"), "exchangeFishball", item[1],
                    "code", "", "corner", "", "flag", item[2], "pic", wawa.get("pic")));
        }
        String[][] balls = {{"A", "红球", "2"}, {"B", "黄球", "2"}, {"C", "蓝球", "4"}, {"D", "金球", "8"}};
        for (String[] ball : balls) {
            pinballBets.add(obj("id", pinballBets.size() + 1, "alias", ball[0], "name", ball[1], "bonusTimes", ball[2]));
        }
        // 道具：金币礼盒打开（或在房间里用）得金币；八折卡在房间里用，成为用户的折扣特权（PropInfoBean）
        props.put(1, obj("id", 1, "tag", 1, "relation", 1, "name", "金币礼盒", "icon", "", "description", "打开可得20金币",
                "openTips", "打开", "isOpen", 1, "coin", 20, "discount", 0f, "gift", 2));
        props.put(2, obj("id", 2, "tag", 1, "relation", 1, "name", "八折卡", "icon", "", "description", "在房间里使用，得到八折特权",
                "openTips", "", "isOpen", 0, "coin", 0, "discount", 0.8f, "gift", 1));
    }

    /** 娃娃、道具和甄选商品的图与娃娃的视频：本服务器上的文件（h5 要等 ApiServer 启动才知道） */
    synchronized void pictures() {
        for (Map<String, Object> room : rooms.values()) {
            Map<String, Object> wawa = (Map<String, Object>) room.get("wawa");
            wawa.put("pic", h5 + "/wawa/" + wawa.get("id") + ".png");
            wawa.put("icon", wawa.get("pic"));
            wawa.put("shard", wawa.get("pic"));
            // 单数 id 的娃娃带一段自己的视频，和游戏回放一样在 video/ 下；别的娃娃没有
            if (num(wawa.get("id")) % 2 == 1) {
                wawa.put("video", h5 + "/video/wawa_" + wawa.get("id") + ".mp4");
            }
        }
        for (Map<String, Object> item : goods) {
            item.put("pic", h5 + "/wawa/" + item.get("id") + ".png");
        }
        for (Map<String, Object> prop : props.values()) {
            prop.put("icon", h5 + "/prop/" + prop.get("id") + ".png");
        }
        for (Map<String, Object> selection : selections) {
            selection.put("icon", h5 + "/selection/" + selection.get("id") + ".png");
        }
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }

    static int num(Object value) {
        return ((Number) value).intValue();
    }

    synchronized int newId() {
        return nextId++;
    }

    // ------------------------------------------------------------------ 用户

    /** 按手机号或设备号找到用户，没有就新建（nickname 为 null 时叫游客）；返回 LoginData */
    synchronized Map<String, Object> login(String key, String nickname) {
        Integer uid = uidByKey.get(key);
        Map<String, Object> user;
        if (uid == null) {
            uid = nextUid++;
            Map<String, Object> rich = obj("coin", FIRST_REG_COIN, "money", 0, "coupon", 0, "fishball", 0, "richLevel", 0);
            user = obj("uid", uid, "no", 100000 + uid, "nickname", nickname == null ? "游客" + uid : nickname, "portrait", "", "gender", 0, "exp", 0L, "birth", "",
                    "description", "", "profession", "", "emotion", 0, "city", 0, "status", 1,
                    "mobile", key.startsWith("m:") ? key.substring(2) : "", "rich", rich);
            users.put(uid, user);
            uidByKey.put(key, uid);
        } else {
            user = users.get(uid);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        uidByToken.put(token, uid);
        return loginData(user, token);
    }

    static Map<String, Object> loginData(Map<String, Object> user, String token) {
        return obj("uid", user.get("uid"), "sid", token, "token", token, "richInfo", user.get("rich"), "userInfo", user);
    }

    /** 房间、聊天里给别人看的用户 */
    static Map<String, Object> brief(Map<String, Object> user) {
        return obj("uid", user.get("uid"), "nickname", user.get("nickname"), "portrait", user.get("portrait"), "exp", user.get("exp"));
    }

    /** 请求带的 toid 与 token（或 sid）对上才算登录 */
    synchronized Map<String, Object> session(String toid, String token) {
        Integer uid = token == null ? null : uidByToken.get(token);
        return uid != null && String.valueOf(uid).equals(toid) ? users.get(uid) : null;
    }

    synchronized void logout(String token) {
        uidByToken.remove(token);
    }

    static Map<String, Object> rich(Map<String, Object> user) {
        return (Map<String, Object>) user.get("rich");
    }

    // ------------------------------------------------------------------ 房间

    synchronized Map<String, Object> room(int id) {
        Map<String, Object> room = rooms.get(id);
        if (room == null) {
            throw new Fail("房间不存在");
        }
        return room;
    }

    private void setState(Map<String, Object> room, int state, Game game) {
        room.put("state", state);
        room.put("stateVer", num(room.get("stateVer")) + 1);
        if (game == null) {
            room.remove("user");
        } else {
            room.put("user", brief(game.user));
        }
        if (listener != null) {
            listener.onRoomState(room, game);
        }
    }

    // ------------------------------------------------------------------ 游戏

    /** 扣币开局，返回 GameStartBean */
    synchronized Map<String, Object> startGame(Map<String, Object> user, int roomId) {
        Map<String, Object> room = room(roomId);
        if (num(room.get("state")) != IDLE) {
            throw new Fail("机器正在游戏中，请稍后");
        }
        Map<String, Object> rich = rich(user);
        int price = num(((Map<String, Object>) room.get("wawa")).get("coin"));
        if (num(rich.get("coin")) < price) {
            throw new Fail("金币不足");
        }
        rich.put("coin", num(rich.get("coin")) - price);
        Game game = new Game();
        game.orderId = "G" + System.currentTimeMillis() + roomId;
        game.user = user;
        game.room = room;
        game.timeout = timer.schedule(() -> claw(game), GAME_SECONDS, TimeUnit.SECONDS);
        games.put(roomId, game);
        setState(room, PLAYING, game);
        return obj("orderId", game.orderId, "pushUrl", "");
    }

    /** 该用户在房间里的游戏；orderId 给出时须一致 */
    synchronized Game game(Map<String, Object> user, int roomId, String orderId) {
        Game game = games.get(roomId);
        if (game == null || game.user != user || (orderId != null && !orderId.equals(game.orderId))) {
            throw new Fail("游戏已结束");
        }
        return game;
    }

    synchronized Game gameByOrder(int uid, String orderId) {
        for (Game game : games.values()) {
            if (game.orderId.equals(orderId) && num(game.user.get("uid")) == uid) {
                return game;
            }
        }
        return null;
    }

    /** 下抓；两秒后出结果 */
    synchronized void claw(Game game) {
        if (games.get(num(game.room.get("id"))) != game || num(game.room.get("state")) == CLAW) {
            return;
        }
        game.timeout.cancel(false);
        setState(game.room, CLAW, game);
        timer.schedule(() -> finish(game), 2, TimeUnit.SECONDS);
    }

    /** 三成抓中（设置 claw.catchRate 为十分之几）；抓中的娃娃进寄存列表，结果按订单号留给 result 查询 */
    private synchronized void finish(Game game) {
        int roomId = num(game.room.get("id"));
        if (games.get(roomId) != game) {
            return;
        }
        boolean success = random.nextInt(10) < Integer.getInteger("claw.catchRate", 3);
        if (success) {
            Map<String, Object> wawa = (Map<String, Object>) game.room.get("wawa");
            int uid = num(game.user.get("uid"));
            deposit(uid, wawa, false, game.orderId);
            tips.add(0, game.user.get("nickname") + " 抓中了 " + wawa.get("name"));
        }
        int times = 1;
        for (Map<String, Object> done : history) {
            times += done.get("uid").equals(game.user.get("uid")) && num(done.get("rid")) == roomId ? 1 : 0;
        }
        results.put(game.orderId, obj("id", newId(), "orderId", game.orderId, "uid", game.user.get("uid"), "rid", roomId,
                "playTimes", times, "clawTimes", 1, "state", success ? 2 : 1, "stage", 4, "wawa", game.room.get("wawa")));
        if (listener != null) {
            listener.onResult(game, success);
        }
        Map<String, Object> wawa = (Map<String, Object>) game.room.get("wawa");
        history.add(0, obj("orderId", game.orderId, "uid", game.user.get("uid"), "rid", roomId, "wawaId", wawa.get("id"),
                "wawa", wawa, "status", success ? 2 : 1, "coin", wawa.get("coin"), "complainState", 0,
                "dateline", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()), "video", obj("machineStream", h5 + "/video/" + game.orderId + ".mp4")));
        end(game);
    }

    /** 寄存一个娃娃（抓中得来，from 为 1），寄存 30 天；stampFree 为包邮；寄存的 num 为 0（按 id 兑换），进了订单为 1 */
    synchronized Map<String, Object> deposit(int uid, Map<String, Object> wawa, boolean stampFree, String orderId) {
        Map<String, Object> prize = obj("id", newId(), "wid", wawa.get("id"), "name", wawa.get("name"), "pic", wawa.get("pic"),
                "coin", wawa.get("coin"), "num", 0, "expire", 30, "expTime", 30, "from", 1, "stampFree", stampFree, "orderId", orderId);
        prizes.computeIfAbsent(uid, k -> new ArrayList<>()).add(0, prize);
        return prize;
    }

    /** 从寄存中取出这些奖品，成为一张订单：status 0 待发货、2 已兑换；有不在寄存中的 id 时失败 */
    synchronized Map<String, Object> takeOrder(int uid, String ids, int status) {
        List<Map<String, Object>> mine = prizes.getOrDefault(uid, new ArrayList<>()), records = new ArrayList<>();
        for (String id : ids.split(",")) {
            Map<String, Object> prize = null;
            for (Map<String, Object> p : mine) {
                if (String.valueOf(p.get("id")).equals(id.trim()) && !records.contains(p)) {
                    prize = p;
                }
            }
            if (prize == null) {
                throw new Fail("奖品不存在");
            }
            records.add(prize);
        }
        mine.removeAll(records);
        records.forEach(prize -> prize.put("num", 1));
        Map<String, Object> order = obj("orderId", "E" + System.currentTimeMillis() + newId(), "status", status, "expressNo", "",
                "deliverStatus", 0, "dateline", now(),
                "records", records);
        orders.computeIfAbsent(uid, k -> new ArrayList<>()).add(0, order);
        return order;
    }

    /** 仓库发货：用户待发货的订单都发出，有了快递公司、单号和第一条轨迹 */
    synchronized void ship(int uid) {
        for (Map<String, Object> order : orders.getOrDefault(uid, new ArrayList<>())) {
            if (num(order.get("status")) == 0) {
                List<Object> track = new ArrayList<>();
                track.add(obj("time", now(), "status", "快递员已揽件，电话 13800001111"));
                order.putAll(obj("status", 1, "company", "替身快递", "expressNo", "TS" + order.get("orderId"), "tel", "400-8001234",
                        "deliverystatus", 1, "track", track));
            }
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** 今天（或 days 天后）的日期 */
    static String today(int... days) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + (days.length == 0 ? 0 : days[0]) * 86400000L));
    }

    /** 一局的结果：出结果前 stage 为 1（游戏中）或 3（上抓中） */
    synchronized Map<String, Object> result(Map<String, Object> user, int roomId, String orderId) {
        Map<String, Object> result = results.get(orderId);
        if (result != null && result.get("uid").equals(user.get("uid"))) {
            return result;
        }
        Game game = game(user, roomId, orderId);
        return obj("orderId", orderId, "rid", roomId, "stage", num(game.room.get("state")) == CLAW ? 3 : 1);
    }

    /** 结束游戏，房间回到空闲 */
    synchronized void end(Game game) {
        game.timeout.cancel(false);
        if (games.remove(num(game.room.get("id"))) == game) {
            setState(game.room, IDLE, null);
        }
    }
}
