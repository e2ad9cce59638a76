// 游戏服务器的替身：HTTP 接口，按应用的格式 {"code","data","message"} 回答，数据来自请求与 Store。
package server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static server.Store.Fail;
import static server.Store.num;
import static server.Store.obj;

/**
 * 一张表：路径（去掉开头的 /）到处理函数；键里的 * 匹配路径里的数字段（如房间号、页码）。
 * 参数取自查询串和表单体；toid 与 token 对上时为登录用户。表里没有的路径回答失败（404）并打印路径；*.html 是纯 HTML 页面。
 */
class ApiServer {
    interface Api {
        Object call(Req r);
    }

    static class Req {
        final Map<String, String> params = new HashMap<>();
        Map<String, Object> user;

        String str(String key) {
            return params.get(key);
        }

        /** 必填参数，缺少或为空时失败 */
        String need(String key) {
            String value = params.get(key);
            if (value == null || value.trim().isEmpty()) {
                throw new Fail("缺少参数 " + key);
            }
            return value.trim();
        }

        int num(String key, int def) {
            String value = params.get(key);
            try {
                return value == null || value.isEmpty() ? def : Integer.parseInt(value.trim());
            } catch (NumberFormatException e) {
                throw new Fail("参数错误 " + key);
            }
        }

        Map<String, Object> me() {
            if (user == null) {
                throw new Fail("请先登录");
            }
            return user;
        }
    }

    private static final int PAGE_SIZE = 20;
    private static final int EXPRESS_AMOUNT = 1200;
    private static final List<String> PRIZE_LISTS = Arrays.asList("deposit", "receipt", "wait", "express", "exchange");
    /** PrizeOrder.status 即在此表中的位置 */
    private static final List<String> ORDER_LISTS = Arrays.asList("wait", "express", "exchange", "receipt");
    private static final List<String> PROFILE_INTS = Arrays.asList("gender", "emotion", "city");
    private static final String[] LEVEL_NAMES = {"新手区", "进阶区", "高手区"};

    private final Store store;
    private final Gateway gateway;
    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final Map<String, Api> table = new HashMap<>();
    private HttpServer http;

    ApiServer(Store store, Gateway gateway) {
        this.store = store;
        this.gateway = gateway;

        // 配置
        table.put("common/setting/app", r -> obj("goGateway", hosts(gateway.chatPort), "goIot", hosts(gateway.gamePort),
                "firstRegCoin", Store.FIRST_REG_COIN, "exchange", true, "wxPay", true, "wxConfigRead", 1, "expressAmount", EXPRESS_AMOUNT,
                "rechargeOpenTime", 7, "rechargeCreateOrderTime", 7, "banUid", list(),
                "imSystemUsers", list(obj("uid", 1, "nickname", "客服小娃"), obj("uid", 2, "nickname", "系统通知"))));
        table.put("common/setting/share", r -> obj());
        table.put("common/setting/switch", r -> obj("novice", 0, "dpSwitch", true, "invitation", false, "pirateNovice", false,
                "newbieGuide", r.user == null || Boolean.TRUE.equals(r.user.get("newbieDone")) ? "" : "抓中的娃娃都在这里：可以申请发货，也可以兑换成游戏币"));
        // 列表型的运营位（闪屏、弹窗、头条、特权）本替身没有内容：空列表
        for (String path : Arrays.asList("common/banner/splash", "common/banner/popup", "common/popup/config",
                "common/setting/getHDPrivilege")) {
            table.put(path, r -> page(list(), 1));
        }

        // 登录
        table.put("grant/sms/send", r -> {
            String mobile = mobile(r);
            String code = String.format("%04d", random.nextInt(10000));
            synchronized (store) {
                store.smsCodes.put(mobile, code);
            }
            System.out.println("server: 短信验证码 " + mobile + " " + code);
            return null;
        });
        table.put("grant/auth/login/mobile", r -> {
            String mobile = mobile(r);
            synchronized (store) {
                if (!r.need("verify").equals(store.smsCodes.get(mobile))) {
                    throw new Fail("验证码错误");
                }
                store.smsCodes.remove(mobile);
                return store.login("m:" + mobile, "用户" + mobile.substring(7));
            }
        });
        table.put("grant/auth/login/no_register", r -> store.login("d:" + r.need("deviceId"), null));
        table.put("grant/auth/check", r -> Store.loginData(r.me(), r.str("token")));
        table.put("grant/auth/logout", r -> {
            store.logout(r.str("token"));
            return obj();
        });
        table.put("grant/im/token", r -> obj("accid", "u" + r.me().get("uid"), "acctoken", r.str("token")));
        // 绑定：type 1 为手机号（openid 是手机号，accessToken 是短信验证码）；微信、QQ 的授权本替身验证不了
        table.put("grant/auth/bind", r -> {
            Map<String, Object> user = r.me();
            if (r.num("type", 0) != 1) {
                throw new Fail("暂不支持该绑定方式");
            }
            String mobile = r.need("openid");
            synchronized (store) {
                if (!r.need("accessToken").equals(store.smsCodes.get(mobile))) {
                    throw new Fail("验证码错误");
                }
                Integer owner = store.uidByKey.get("m:" + mobile);
                if (owner != null && owner != num(user.get("uid"))) {
                    throw new Fail("该手机号已绑定其他账号");
                }
                store.smsCodes.remove(mobile);
                store.uidByKey.put("m:" + mobile, num(user.get("uid")));
                user.put("mobile", mobile);
            }
            return obj();
        });

        // 用户
        table.put("user/info/self", r -> r.me());
        table.put("user/info/rich", r -> Store.rich(r.me()));
        table.put("common/user/info/*", r -> {
            Map<String, Object> user = store.users.get(r.num("_1", 0));
            if (user == null) {
                throw new Fail("用户不存在");
            }
            return Store.brief(user);
        });
        table.put("user/info/modify", r -> {
            Map<String, Object> user = r.me();
            synchronized (store) {
                for (String key : Arrays.asList("nickname", "portrait", "gender", "profession", "emotion", "birth", "description", "city")) {
                    if (r.str(key) != null) {
                        user.put(key, PROFILE_INTS.contains(key) ? (Object) r.num(key, 0) : key.equals("nickname") ? r.need(key) : r.str(key));
                    }
                }
            }
            return obj();
        });
        table.put("user/info/nickname_check", r -> {
            r.need("nickname");
            return obj("isCost", false, "amount", 0);
        });
        table.put("user/info/nickname_modify", r -> {
            r.me().put("nickname", r.need("nickname"));
            return obj();
        });

        // 首页与房间
        table.put("captain/room/entrance", r -> home());
        table.put("captain/room/tab_list", r -> {
            int level = r.num("levelType", 0), tab = r.num("tabId", 0);
            List<Object> rooms = rooms(level > 0 ? room -> num(wawa(room).get("level")) == level : byTab(tab));
            return obj("wawaModule", obj("isShow", true, "roomList", page(rooms, r.num("page", 1)).get("list"), "roomCount", rooms.size()));
        });
        table.put("common/room/list", r -> {
            Map<String, Object> page = page(rooms(byTab(r.num("tabId", 0))), r.num("page", 1));
            page.put("serverTime", System.currentTimeMillis() / 1000);
            return page;
        });
        table.put("common/room/info/*", r -> store.room(r.num("_1", 0)));
        Api online = r -> page(gateway.members(store.room(r.num("_1", 0)).get("id")), r.num("_2", 1));
        table.put("public/onlinelist/*/*", online);
        table.put("v3/public/members/*/*", online);
        table.put("common/hotword/info", r -> page(list("加油", "好厉害", "再来一次", "差一点"), 1));
        table.put("captain/room/index_tips", r -> {
            synchronized (store) {
                return obj("messageList", new ArrayList<>(store.tips));
            }
        });

        // 游戏
        table.put("game/room/quick_start", r -> {
            List<Object> idle = rooms(room -> num(room.get("state")) == Store.IDLE);
            if (idle.isEmpty()) {
                throw new Fail("暂无空闲的机器");
            }
            return idle.get(random.nextInt(idle.size()));
        });
        table.put("game/logic/pirateStart", r -> store.startGame(r.me(), r.num("id", 0)));
        table.put("game/logic/occupy", r -> {
            if (num(store.room(r.num("id", 0)).get("state")) != Store.IDLE) {
                throw new Fail("机器正在游戏中，请稍后");
            }
            return obj();
        });
        table.put("game/logic/order_id", r -> obj("orderId", store.game(r.me(), r.num("id", 0), null).orderId, "pushUrl", ""));
        table.put("game/logic/rocker_click", r -> {
            Store.Game game = store.game(r.me(), r.num("id", 0), r.str("orderId"));
            if (r.num("direction", -1) == 4) {
                store.claw(game);
            }
            return obj();
        });
        Api move = r -> {
            store.game(r.me(), r.num("id", 0), r.str("orderId"));
            return obj();
        };
        table.put("game/logic/rocker_start", move);
        table.put("game/logic/rocker_stop", move);
        table.put("game/logic/rocker_reverse", move);
        // 换摄像头视角、直播标记、开局前的预警：房间与游戏须在
        table.put("game/logic/changeView", r -> {
            store.room(r.num("id", 0)).put("view", r.need("type"));
            return obj();
        });
        table.put("game/logic/change_live_flag", r -> {
            Store.Game game = store.game(r.me(), r.num("id", 0), r.need("orderId"));
            game.room.put("liveFlag", r.num("liveFlag", 0));
            return obj("orderId", game.orderId, "pushUrl", "");
        });
        table.put("game/complain/pirateEarlyWarn", r -> {
            store.room(r.num("rid", 0));
            r.me();
            return obj();
        });
        table.put("game/logic/result", r -> store.result(r.me(), r.num("id", 0), r.need("orderId")));
        table.put("game/logic/release", r -> {
            Store.Game game;
            synchronized (store) {
                game = store.games.get(r.num("id", 0));
            }
            if (game != null && game.user == r.me()) {
                gateway.release(game);
            }
            return obj();
        });

        // 地址
        table.put("user/address/list", r -> page(new ArrayList<Object>(addresses(r)), 1));
        table.put("user/address/default", r -> {
            for (Map<String, Object> address : addresses(r)) {
                if (num(address.get("isDefault")) == 1) {
                    return address;
                }
            }
            throw new Fail(100, "没有默认地址");
        });
        table.put("user/address/add", r -> saveAddress(r, obj("id", String.valueOf(store.newId()))));
        table.put("user/address/update", r -> saveAddress(r, address(r)));
        table.put("user/address/set_default", r -> {
            setDefault(r, address(r));
            return obj();
        });
        table.put("user/address/delete", r -> {
            Map<String, Object> address = address(r);
            synchronized (store) {
                addresses(r).remove(address);
            }
            return obj();
        });

        // 奖品与背包
        Api prizes = r -> {
            Map<String, Object> data = obj();
            for (String type : r.need("type").split(",")) {
                if (type.equals("deposit")) {
                    synchronized (store) {
                        data.put(type, page(new ArrayList<Object>(store.prizes.getOrDefault(num(r.me().get("uid")), new ArrayList<>())), r.num("page", 1)));
                    }
                } else if (PRIZE_LISTS.contains(type)) {
                    data.put(type, page(orders(r, ORDER_LISTS.indexOf(type)), r.num("page", 1)));
                } else if (type.equals("notify")) {
                    data.put(type, notice(r));
                }
            }
            return data;
        };
        table.put("user/wawa/lists", prizes);
        table.put("user/wawa/pirateLists", prizes);
        // 发货：全是包邮的娃娃时直接成为待发货订单，否则先付邮费（1897）；付款始终未完成，所以要付邮费的发不出去
        table.put("user/address/check", r -> {
            address(r, r.need("id"));
            return obj();
        });
        table.put("user/wawa/expressMsg", r -> {
            int fee = postage(r);
            return obj("expressAmount", fee, "content", list(obj("title", fee == 0 ? "包邮" : String.format("需支付邮费%.2f元", fee / 100f), "color", "", "font", 12)));
        });
        table.put("user/wawa/express", r -> {
            address(r, r.need("addressId"));
            int fee = postage(r);
            if (fee > 0 && r.str("payChannel") == null) {
                throw new Fail(1897, "需支付邮费");
            }
            if (fee > 0) {
                return payPostage(r, fee);
            }
            return obj("orderId", store.takeOrder(num(r.me().get("uid")), r.need("ids"), 0).get("orderId"), "credential", "");
        });
        // 邮费付清（paid；支付的替身都答未付，本替身不会置上）才把娃娃发成待发货订单，status 1；未付为 0
        table.put("user/wawa/express_status", r -> {
            synchronized (store) {
                Map<String, Object> payment = store.payments.get(r.need("payOrderId"));
                if (payment == null || !payment.get("uid").equals(r.me().get("uid"))) {
                    throw new Fail("订单不存在");
                }
                if (Boolean.TRUE.equals(payment.get("paid")) && !payment.containsKey("orderId")) {
                    payment.put("orderId", store.takeOrder(num(payment.get("uid")), (String) payment.get("ids"), 0).get("orderId"));
                }
                return obj("status", payment.containsKey("orderId") ? 1 : 0);
            }
        });
        // 兑换：寄存中的娃娃（ids）或待发货的订单（orderIds）按娃娃的币值换成鱼蛋，balance 为兑换后的鱼蛋
        table.put("user/wawa/exchange", r -> {
            int uid = num(r.me().get("uid")), value = 0;
            synchronized (store) {
                List<Map<String, Object>> exchanged = new ArrayList<>();
                if (r.str("ids") != null) {
                    exchanged.add(store.takeOrder(uid, r.need("ids"), ORDER_LISTS.indexOf("exchange")));
                }
                for (String orderId : r.str("orderIds") == null ? new String[0] : r.need("orderIds").split(",")) {
                    exchanged.add(order(uid, orderId.trim(), ORDER_LISTS.indexOf("wait")));
                }
                if (exchanged.isEmpty()) {
                    throw new Fail("请至少选择一个娃娃");
                }
                for (Map<String, Object> order : exchanged) {
                    order.put("status", ORDER_LISTS.indexOf("exchange"));
                    for (Map<String, Object> prize : (List<Map<String, Object>>) order.get("records")) {
                        value += num(prize.get("coin"));
                    }
                }
                Map<String, Object> rich = Store.rich(r.me());
                rich.put("fishball", num(rich.get("fishball")) + value);
                return obj("balance", rich.get("fishball"));
            }
        });

        // 头条：抓中了的游戏，新的在前
        table.put("captain/room/tips_space", r -> {
            List<Object> lines = new ArrayList<>();
            synchronized (store) {
                for (Map<String, Object> game : store.history) {
                    if (num(game.get("status")) == 2) {
                        Map<String, Object> wawa = (Map<String, Object>) game.get("wawa"), user = store.users.get(num(game.get("uid")));
                        lines.add(obj("dateline", game.get("dateline"), "pic", wawa.get("pic"), "rid", game.get("rid"), "subjectInfo", list(
                                obj("tuple", "user", "name", user.get("nickname"), "level", Store.rich(user).get("richLevel")),
                                obj("tuple", "desc", "name", " 抓中了 "),
                                obj("tuple", "wawa", "name", wawa.get("name"), "level", wawa.get("level")))));
                    }
                }
            }
            Map<String, Object> page = page(lines, r.num("page", 1));
            page.put("timeSwitch", true);
            return page;
        });

        // 游戏记录与投诉：一局只能投诉一次
        table.put("user/game/history", r -> {
            List<Object> mine = new ArrayList<>();
            synchronized (store) {
                for (Map<String, Object> game : store.history) {
                    if (game.get("uid").equals(r.me().get("uid"))) {
                        mine.add(game);
                    }
                }
            }
            return page(mine, r.num("page", 1));
        });
        table.put("game/complain/get", r -> {
            Map<String, Object> game = myGame(r);
            synchronized (store) {
                return game.containsKey("complain") ? game.get("complain") : obj("state", game.get("complainState"));
            }
        });
        table.put("game/complain/reason", r -> page(list(obj("id", 1, "reason", "抓住了却判定没抓中"),
                obj("id", 2, "reason", "操作没有反应"), obj("id", 3, "reason", "画面卡住或黑屏")), 1));
        table.put("game/logic/complain", r -> {
            Map<String, Object> game = myGame(r);
            String reason = r.need("reason");
            synchronized (store) {
                if (num(game.get("complainState")) != 0) {
                    throw new Fail("这局游戏已经投诉过了");
                }
                game.put("complainState", 1);
                game.put("complain", obj("reason", reason, "reasonId", r.num("reasonid", 0), "suggestion", "", "state", 1));
            }
            return obj();
        });
        // 新手指引做完了（记在用户上，user/info/self 可见）
        table.put("user/newbie/finish", r -> {
            r.me().put("newbieDone", true);
            return null;
        });

        // 甄选投票：点赞即投一票并关注，再点一次收回；本替身没有用户提交的商品
        table.put("selection/selection/header", r -> obj("banners", list(), "scheduleDesc", "每周日 24:00 投票截止"));
        table.put("selection/selection/list", r -> page(selections(r, false), r.num("page", 1)));
        table.put("user/focus/selectionList", r -> page(selections(r, true), r.num("page", 1)));
        table.put("selection/selection/mySelectionList", r -> page(list(), 1));
        table.put("user/focus/thumpup", r -> {
            Integer uid = num(r.me().get("uid"));
            List<Integer> voters = voters(selection(r.num("fid", 0)));
            synchronized (store) {
                if (!voters.remove(uid)) {
                    voters.add(uid);
                }
            }
            return null;
        });
        table.put("user/focus/focusDelete", r -> {
            Integer uid = num(r.me().get("uid"));
            List<Integer> voters = voters(selection(r.num("fid", 0)));
            synchronized (store) {
                voters.remove(uid);
            }
            return null;
        });

        // 充值：订单只建不付，始终未支付
        table.put("payment/order/pirate/products", r -> obj("list", store.products, "randomPool", list()));
        table.put("payment/order/pirate/products_alone", r -> store.products.get(0));
        table.put("payment/order/banner", r -> obj());
        table.put("payment/order/create", r -> {
            r.me();
            int pid = r.num("pid", 0);
            if (pid > store.products.size() || (pid <= 0 && r.num("coin", 0) <= 0)) {
                throw new Fail("商品不存在");
            }
            return obj("orderId", "P" + System.currentTimeMillis() + store.newId(), "credential", "", "sendPrize", "");
        });

        // 上传与识别（七牛令牌与上传、头像、心愿、扫描）
        // 令牌：每个对应空间里的一个新文件名，用一次；文件由七牛的替身收下（见 qiniu）
        table.put("grant/qiniu/token", r -> {
            int uid = num(r.me().get("uid")), count = r.num("num", 1);
            String bucket = r.need("bucket");
            if (!BUCKETS.contains(bucket) || count < 1 || count > 9) {
                throw new Fail("参数错误");
            }
            List<Object> tokens = new ArrayList<>();
            synchronized (store) {
                for (int i = 0; i < count; i++) {
                    String key = "u" + uid + "_" + store.newId(), token = UUID.randomUUID().toString().replace("-", "");
                    store.uploadTokens.put(token, new String[]{bucket, key});
                    tokens.add(obj("key", key, "token", token));
                }
            }
            return page(tokens, 1);
        });
        // 心愿：内容最多 WISH_MAX 字，images 里的文件名（逗号分隔）须已上传到 image 空间
        table.put("user/wish/create", r -> {
            Object uid = r.me().get("uid");
            String content = r.need("content");
            if (content.length() > WISH_MAX) {
                throw new Fail("心愿最多" + WISH_MAX + "字");
            }
            List<Object> images = list();
            for (String key : (r.str("images") == null ? "" : r.str("images")).split(",")) {
                if (!key.trim().isEmpty()) {
                    images.add(uploaded("image", key.trim()));
                }
            }
            synchronized (store) {
                store.wishes.add(obj("id", store.newId(), "uid", uid, "content", content, "images", images));
            }
            return obj();
        });
        // 动态头像：游戏中、抓中、没抓中各一张（PortraitBean），提交后审核中（1）
        table.put("user/portrait/dynamic", r -> {
            Map<String, Object> mine = dynamicPortraits(r);
            synchronized (store) {
                return obj("playingPortrait", mine.get("playing"), "successPortrait", mine.get("success"), "failurePortrait", mine.get("failure"));
            }
        });
        table.put("user/portrait/dynamic_upload", r -> {
            String label = r.need("label"), portrait = r.need("portrait");
            if (!PORTRAIT_LABELS.contains(label)) {
                throw new Fail("头像类型错误");
            }
            Map<String, Object> bean = obj("url", "a:" + uploaded("avatar", portrait.replaceFirst("^a:", "")), "status", 1);
            synchronized (store) {
                dynamicPortraits(r).put(label, bean);
            }
            return bean;
        });
        // 扫一扫：img 为刚上传到 image 空间的照片；读不出是 JPEG 或 PNG 图片（如空文件）时拒绝
        table.put("common/activity/scan", r -> {
            r.me();
            byte[] picture;
            synchronized (store) {
                picture = store.files.get("image/" + uploaded("image", r.need("img")));
            }
            boolean jpeg = picture.length > 2 && (picture[0] & 0xff) == 0xff && (picture[1] & 0xff) == 0xd8;
            if (!jpeg && !(picture.length > 3 && (picture[0] & 0xff) == 0x89 && picture[1] == 'P' && picture[2] == 'N' && picture[3] == 'G')) {
                throw new Fail("没有识别出图片，请对准后重新拍摄");
            }
            return obj("result", 1, "tips", "识别成功", "msg", "", "tag", obj("string", "bottom", "index", "0", "nums", 1));
        });

        // 展示柜、鱼蛋商城、碎片、背包
        // 展示柜：uid 抓中过的娃娃（寄存中的与已发货、兑换的订单里的），同一个娃娃合成一格，stats 为各等级的格数与娃娃总数
        table.put("user/wawa/wardrobe", r -> {
            Map<Integer, Map<String, Object>> cells = new LinkedHashMap<>();
            Map<String, Object> stats = obj("level1", 0, "level2", 0, "level3", 0, "level4", 0, "level5", 0, "spoils", 0);
            synchronized (store) {
                int uid = r.num("uid", 0);
                for (Map<String, Object> prize : won(uid)) {
                    Map<String, Object> wawa = wawaById(num(prize.get("wid")));
                    Map<String, Object> cell = cells.computeIfAbsent(num(prize.get("wid")), wid -> obj("uid", uid, "wawaId", wid,
                            "total", 0, "dateline", "", "wawa", wawa));
                    cell.put("total", num(cell.get("total")) + 1);
                    stats.put("spoils", num(stats.get("spoils")) + 1);
                }
                for (Map<String, Object> cell : cells.values()) {
                    String level = "level" + Math.min(5, num(((Map<String, Object>) cell.get("wawa")).get("level")));
                    stats.put(level, num(stats.get(level)) + 1);
                }
            }
            Map<String, Object> page = page(new ArrayList<>(cells.values()), r.num("page", 1));
            page.put("stats", stats);
            return page;
        });
        // 鱼蛋商城：用鱼蛋换娃娃，换到的进寄存；鱼蛋不够 code 1，商品没了 code 2（应用按 code 提示）
        table.put("mall/goods/lists", r -> page(store.goods, r.num("page", 1)));
        table.put("mall/goods/exchange", r -> {
            synchronized (store) {
                Map<String, Object> rich = Store.rich(r.me()), item = null;
                for (Map<String, Object> good : store.goods) {
                    item = num(good.get("id")) == r.num("wid", 0) ? good : item;
                }
                if (item == null) {
                    throw new Fail(2, "该娃娃已不存在");
                }
                if (num(rich.get("fishball")) < num(item.get("exchangeFishball"))) {
                    throw new Fail(1, "鱼蛋不足");
                }
                rich.put("fishball", num(rich.get("fishball")) - num(item.get("exchangeFishball")));
                store.deposit(num(r.me().get("uid")), wawa(store.room(num(item.get("rid")))), false, "");
                return obj("balance", rich.get("fishball"));
            }
        });
        // 碎片：每次抓不中（及赠送）得一次抽取机会；一轮翻四张（DebrisItem），领取其中一张的碎片；totalScore 为合成一个娃娃要的碎片数
        table.put("user/splinter/lucky", r -> {
            synchronized (store) {
                int uid = num(r.me().get("uid")), chances = chances(uid);
                if (chances <= 0) {
                    return obj("num", 0, "list", list());
                }
                List<Map<String, Object>> draw = store.draws.computeIfAbsent(uid, k -> new ArrayList<>());
                List<Object> rooms = rooms(room -> true);
                while (draw.size() < 4) {
                    Map<String, Object> wawa = wawa((Map<String, Object>) rooms.get(random.nextInt(rooms.size())));
                    Map<String, Object> item = splinter(uid, wawa);
                    item.put("id", store.newId());
                    item.put("num", 1 + random.nextInt(2));
                    draw.add(item);
                }
                return obj("num", chances, "list", draw);
            }
        });
        table.put("user/splinter/obtain", r -> {
            synchronized (store) {
                int uid = num(r.me().get("uid"));
                for (Map<String, Object> item : store.draws.getOrDefault(uid, new ArrayList<>())) {
                    if (num(item.get("id")) == r.num("id", 0) && chances(uid) > 0) {
                        Map<String, Object> mine = store.splinters.computeIfAbsent(uid, k -> new LinkedHashMap<>()).computeIfAbsent(num(item.get("wawaId")),
                                k -> obj("num", 0, "since", System.currentTimeMillis() / 1000, "dates", new ArrayList<Object>()));
                        mine.put("num", num(mine.get("num")) + num(item.get("num")));
                        ((List<Object>) mine.get("dates")).add(0, obj("dateline", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date())));
                        store.luckUsed.merge(uid, 1, Integer::sum);
                        store.draws.remove(uid);
                        return obj();
                    }
                }
            }
            throw new Fail("碎片已领取或不存在");
        });
        // 碎片仓库：每个房间的娃娃一格，有碎片的在前；flag 为页码
        table.put("user/splinter/depot", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (store) {
                for (Object room : rooms(room -> true)) {
                    list.add(splinter(num(r.me().get("uid")), wawa((Map<String, Object>) room)));
                }
            }
            list.sort((a, b) -> num(b.get("hasScore")) - num(a.get("hasScore")));
            return page(list, r.num("flag", 1));
        });
        table.put("user/splinter/info", r -> {
            synchronized (store) {
                Map<String, Object> wawa = wawaById(r.num("wawaId", 0)), info = splinter(num(r.me().get("uid")), wawa);
                info.put("allNum", info.get("hasScore"));
                info.put("tips", "集齐" + info.get("totalScore") + "个碎片可合成一个" + wawa.get("name"));
                info.put("shareSwitch", 1);
                return info;
            }
        });
        table.put("user/splinter/share", r -> {
            Map<String, Object> wawa = wawaById(r.num("wawaId", 0));
            return obj("title", "帮我集齐" + wawa.get("name") + "的碎片", "description", "每分享一次多一次抽碎片的机会", "image", wawa.get("pic"),
                    "shareUrl", "http://127.0.0.1:" + http.getAddress().getPort() + "/share/splinter?uid=" + r.me().get("uid") + "&wawaId=" + wawa.get("id"));
        });
        // 分享出去一次，得一次抽碎片的机会
        table.put("user/splinter/shareoperation", r -> {
            r.need("shareUrl");
            synchronized (store) {
                store.luckGiven.merge(num(r.me().get("uid")), 1, Integer::sum);
            }
            return obj();
        });
        // 背包：新用户带每种道具 gift 个；打开（use）或在房间里用（apply）减一个并生效：礼盒加金币，折扣卡成为用户的特权
        table.put("user/bag/list", r -> {
            List<Object> list = new ArrayList<>();
            synchronized (store) {
                for (Map.Entry<Integer, Integer> own : bag(r).entrySet()) {
                    Map<String, Object> prop = store.props.get(own.getKey());
                    if (own.getValue() > 0) {
                        list.add(obj("propId", own.getKey(), "num", own.getValue(), "name", prop.get("name"), "icon", prop.get("icon"),
                                "text", prop.get("description"), "available", true, "expireTime", System.currentTimeMillis() / 1000 + 30 * 86400));
                    }
                }
            }
            return obj("list", list, "resourceConfig", list());
        });
        table.put("user/bag/info", r -> {
            Map<String, Object> prop = prop(r, "propId");
            Map<String, Object> info = new LinkedHashMap<>(prop);
            info.put("status", bag(r).get(num(prop.get("id"))));
            return info;
        });
        table.put("user/bag/use", r -> {
            Map<String, Object> prop = prop(r, "propId");
            if (num(prop.get("isOpen")) != 1) {
                throw new Fail("这个道具不能打开");
            }
            int count = r.num("num", 1), coin = take(r, prop, count);
            return obj("name", coin + "金币", "icon", prop.get("icon"));
        });
        table.put("user/bag/apply", r -> {
            Map<String, Object> prop = prop(r, "useId");
            int coin = take(r, prop, 1);
            if (coin > 0) {
                return obj("status", true, "code", 0, "message", "得到" + coin + "金币", "propInfo", r.me().get("propInfo"));
            }
            Map<String, Object> info = obj("type", 1, "icon", prop.get("icon"), "propName", prop.get("name"), "desc", prop.get("description"),
                    "discount", prop.get("discount"), "roomLevel", 0, "totalTime", 86400, "expireTime", System.currentTimeMillis() / 1000 + 86400);
            r.me().put("propInfo", info);
            return obj("status", true, "code", 0, "message", "使用成功", "propInfo", info);
        });
        table.put("user/bag/props", r -> {
            Map<String, Object> user = store.users.get(r.num("uid", 0));
            return user != null && user.get("propInfo") != null ? user.get("propInfo") : obj("type", 0);
        });
        table.put("user/bag/discount", r -> {
            Map<String, Object> owner = store.users.get(r.num("obId", 0));
            if (owner == null) {
                throw new Fail("用户不存在");
            }
            return obj("propInfo", owner.get("propInfo"), "user", Store.brief(owner));
        });

        // 奖品物流、每日登录、首充、更新、页面与开关
        // 物流：订单由仓库（ServerMain.ship）发出后才有单号和轨迹；确认收货进“已签收”
        table.put("user/express/getinfo", r -> {
            Map<String, Object> order = myOrder(r, ORDER_LISTS.indexOf("express"), ORDER_LISTS.indexOf("receipt"));
            List<Map<String, Object>> records = (List<Map<String, Object>>) order.get("records");
            return obj("company", order.get("company"), "number", order.get("expressNo"), "tel", order.get("tel"),
                    "deliverystatus", order.get("deliverystatus"), "wawa", obj("pic", records.get(0).get("pic")),
                    "wawaNum", records.size(), "list", order.get("track"));
        });
        table.put("user/wawa/received", r -> {
            Map<String, Object> order = myOrder(r, ORDER_LISTS.indexOf("express"));
            synchronized (store) {
                order.put("status", ORDER_LISTS.indexOf("receipt"));
                order.put("deliverystatus", 4);
                ((List<Object>) order.get("track")).add(0, obj("time", Store.now(), "status", "已签收"));
            }
            return obj();
        });
        // 提醒发货：deliverStatus 记提醒次数，一单只能提醒一次
        table.put("user/express/remind", r -> {
            Map<String, Object> order = myOrder(r, ORDER_LISTS.indexOf("wait"));
            synchronized (store) {
                if (num(order.get("deliverStatus")) > 0) {
                    throw new Fail("已经提醒过了");
                }
                order.put("deliverStatus", 1);
            }
            return obj();
        });
        // 每日登录：7 天一轮，每天领一次，奖励记到用户的游戏币上
        table.put("user/task/regress", r -> daily(r.me()));
        table.put("user/task/gift_bag", r -> {
            Map<String, Object> user = r.me();
            synchronized (store) {
                Map<String, Object> task = daily(user);
                if (!task.get("identity").equals(r.str("identity"))) {
                    throw new Fail("任务不存在");
                }
                if (num(task.get("status")) != 1) {
                    throw new Fail("今天已经领过了");
                }
                int day = num(((Map<String, Object>) task.get("process")).get("current"));
                Map<String, Object> award = (Map<String, Object>) ((Map<String, Object>) task.get("awards")).get(String.valueOf(day));
                Map<String, Object> rich = Store.rich(user);
                rich.put("coin", num(rich.get("coin")) + num(award.get("coin")));
                user.put("dailyDay", day);
                user.put("dailyDate", Store.today());
                return obj("status", 1, "identity", task.get("identity"), "award", award);
            }
        });
        // 首充：没充过值的用户（本替身的充值都不会付成）看到新手商品；新手的游戏币在注册时已给（firstRegCoin）
        table.put("user/Privilege/pirateNovice", r -> {
            r.me();
            return obj("type", "product", "itemProduct", obj("list", noviceProducts()));
        });
        table.put("user/Privilege/pirateNoviceProduct", r -> page(noviceProducts(), 1));
        // 更新：请求的 cv（渠道_版本名）比替身的最新版本旧时有更新，安装包由本服务器生成
        table.put("common/setting/version", r -> {
            String cv = String.valueOf(r.str("cv")), latest = store.latestVersion;
            boolean old = cv.substring(cv.lastIndexOf('_') + 1).compareTo(latest) < 0;
            return obj("client", 1, "force", old ? 1 : 0, "versionCode", 2, "version", latest,
                    "size", apk().length / 1024 + "KB", "openUrl", h5() + "/download/update.apk", "content", "修复了一些问题",
                    "publishTime", System.currentTimeMillis() / 1000, "md5", md5(apk()));
        });

        // 其余接口
        table.put("common/hotword/click", r -> {
            r.need("content");
            return obj();
        });
        // QQ 登录：本替身验证不了 QQ 的授权（同 grant/auth/bind）
        table.put("grant/auth/login/app/qq", r -> {
            throw new Fail("暂不支持QQ登录");
        });
        // 私聊：对方须是用户
        table.put("grant/im/check", r -> {
            r.me();
            boolean found = store.users.containsKey(r.num("to", 0));
            return obj("enable", found ? 1 : 0, "disableReason", found ? "" : "用户不存在", "receive", 1);
        });
        // 付费改名：同充值，订单只建不付
        table.put("payment/order/nickname", r -> {
            r.me();
            r.need("nickname");
            r.need("payType");
            return obj("orderId", "N" + System.currentTimeMillis() + store.newId(), "credential", "", "sendPrize", "");
        });
        table.put("selection/selection/click", r -> {
            selection(r.num("selectionId", 0));
            return obj();
        });
        // 只能删除自己提交的商品（uid 为提交人）；本替身的商品都不是用户提交的
        table.put("selection/selection/delete", r -> {
            Map<String, Object> selection = selection(r.num("selectionId", 0));
            if (!r.me().get("uid").equals(selection.get("uid"))) {
                throw new Fail("只能删除自己提交的商品");
            }
            synchronized (store) {
                store.selections.remove(selection);
            }
            return null;
        });
        // 新手红包：每个用户一个，领到的钱（分）记到 rich.money
        table.put("task/mission/noviceMoney", r -> redPacket(r.me()));
        table.put("task/mission/receive", r -> {
            Map<String, Object> user = r.me();
            synchronized (store) {
                Map<String, Object> packet = redPacket(user), rich = Store.rich(user);
                if (!packet.get("identity").equals(r.str("identity"))) {
                    throw new Fail("红包不存在");
                }
                if (num(packet.get("status")) != 1) {
                    throw new Fail("红包已经领过了");
                }
                rich.put("money", num(rich.get("money")) + NOVICE_MONEY);
                user.put("noviceMoney", true);
                return obj("status", 2, "identity", packet.get("identity"), "award", obj("money", NOVICE_MONEY));
            }
        });
        // 特权等级 n 可进入娃娃等级为 n 的分区（同 RoomUnlockDialog 的 richLevel >= wawa.level）
        table.put("user/privilege/level", r -> {
            List<Object> levels = new ArrayList<>();
            for (int level = 1; level <= LEVEL_NAMES.length; level++) {
                levels.add(obj("level", level, "name", "V" + level, "list", list(obj("name", LEVEL_NAMES[level - 1], "icon", "",
                        "desc", "可进入" + LEVEL_NAMES[level - 1] + "的房间"))));
            }
            return page(levels, 1);
        });
        // 等级变化：richLevel 比上次告知的（showed 为 1 时记下）高时答新等级，否则 id 为 -1（应用不显示）
        table.put("user/Privilege/getChangeLevelInfo", r -> {
            Map<String, Object> user = r.me();
            synchronized (store) {
                int level = num(Store.rich(user).get("richLevel"));
                if (level <= num(user.getOrDefault("shownLevel", 0))) {
                    return obj("id", -1, "level", level);
                }
                if (r.num("showed", 0) == 1) {
                    user.put("shownLevel", level);
                }
                return obj("id", level, "level", level, "name", "可进入" + LEVEL_NAMES[Math.min(level, LEVEL_NAMES.length) - 1],
                        "exchange", 1f, "depositTime", 30);
            }
        });
        // 新手特权：没充过值的用户（本替身的充值都不会付成）看到最便宜的商品
        table.put("user/privilege/novice", r -> {
            r.me();
            return obj("time", 0, "products", store.products.get(0));
        });
        // 关注娃娃（focus 1 关注、0 取消），记在用户的 focusWawa 上
        table.put("user/focus/wawa", r -> {
            Map<String, Object> user = r.me();
            Object wawaId = wawaById(r.num("wawaId", 0)).get("id");
            synchronized (store) {
                List<Object> focus = (List<Object>) user.computeIfAbsent("focusWawa", k -> new ArrayList<Object>());
                focus.remove(wawaId);
                if (r.num("focus", 0) == 1) {
                    focus.add(wawaId);
                }
            }
            return null;
        });
        // 举报：对方须是别的用户
        table.put("user/reporter/report", r -> {
            int uid = r.num("uid", 0);
            if (!store.users.containsKey(uid) || uid == num(r.me().get("uid"))) {
                throw new Fail("不能举报该用户");
            }
            synchronized (store) {
                store.reports.add(obj("from", r.me().get("uid"), "uid", uid, "type", r.num("type", 0)));
            }
            return obj();
        });
        // 分享上报：rid 为分享所在的房间，不在房间里为 0
        table.put("user/share/report", r -> {
            r.me();
            if (r.num("rid", 0) != 0) {
                store.room(r.num("rid", 0));
            }
            return obj();
        });
        // 周卡（1）、月卡（2）的奖励：卡是充值商品，本替身的充值不会付成，用户没有卡
        table.put("user/task/card_award", r -> {
            r.me();
            int type = r.num("type", 0);
            throw new Fail(type == 1 ? "还没有周卡" : type == 2 ? "还没有月卡" : "参数错误 type");
        });
        // 寄存中的娃娃共值多少游戏币
        table.put("user/wawa/worth", r -> {
            int coin = 0;
            synchronized (store) {
                for (Map<String, Object> prize : store.prizes.getOrDefault(num(r.me().get("uid")), new ArrayList<>())) {
                    coin += num(prize.get("coin"));
                }
            }
            return obj("coin", coin);
        });
        // 弹珠：投注扣游戏币 amount × times × periods（追号的期数一次付清）并记下；本替身不开奖，没有开奖记录，投注都在追号中
        table.put("game/pinball/stake_list", r -> {
            Integer rid = num(store.room(r.num("rid", 0)).get("id"));
            List<Object> list = new ArrayList<>();
            synchronized (store) {
                for (Map<String, Object> bet : store.pinballBets) {
                    Set<Object> persons = new HashSet<>();
                    for (Map<String, Object> stake : store.stakes) {
                        if (stake.get("rid").equals(rid) && stake.get("betId").equals(bet.get("id"))) {
                            persons.add(stake.get("uid"));
                        }
                    }
                    Map<String, Object> item = new LinkedHashMap<>(bet);
                    item.put("personNum", persons.size());
                    item.put("isBet", r.user != null && persons.contains(r.user.get("uid")) ? 1 : 0);
                    list.add(item);
                }
            }
            return obj("list", list, "periodsList", list(1, 5, 10), "timesList", list(1, 2, 5, 10));
        });
        table.put("game/pinball/stake", r -> {
            int rid = r.num("rid", 0), betId = r.num("betId", 0), amount = r.num("amount", 0), times = r.num("times", 1), periods = r.num("periods", 1);
            store.room(rid);
            String gameId = r.need("gameId");
            if (amount <= 0 || times <= 0 || periods <= 0 || betId < 1 || betId > store.pinballBets.size()) {
                throw new Fail("参数错误");
            }
            Map<String, Object> bet = store.pinballBets.get(betId - 1), user = r.me();
            synchronized (store) {
                Map<String, Object> rich = Store.rich(user);
                if (num(rich.get("coin")) < amount * times * periods) {
                    throw new Fail("金币不足");
                }
                rich.put("coin", num(rich.get("coin")) - amount * times * periods);
                store.stakes.add(0, obj("uid", user.get("uid"), "rid", rid, "gameId", gameId, "betId", betId, "amount", amount,
                        "alias", bet.get("alias"), "name", bet.get("name"), "times", times, "periods", periods,
                        "periodsLeft", String.valueOf(periods), "periodsCodes", gameId, "dateline", Store.now()));
            }
            return obj();
        });
        // 这一局（最近一次投注的 gameId）里用户的投注
        table.put("game/pinball/info", r -> {
            int rid = num(store.room(r.num("rid", 0)).get("id")), betAmount = 0;
            Map<String, Object> last = null;
            List<Object> betInfo = new ArrayList<>();
            for (Map<String, Object> stake : myStakes(r)) {
                last = last == null && num(stake.get("rid")) == rid ? stake : last;
                if (last != null && last.get("gameId").equals(stake.get("gameId")) && num(stake.get("rid")) == rid) {
                    betInfo.add(obj("gameId", stake.get("gameId"), "betId", stake.get("betId"), "amount", stake.get("amount")));
                    betAmount += num(stake.get("amount"));
                }
            }
            return obj("info", obj("gameId", last == null ? "" : last.get("gameId"), "betTime", last == null ? "" : last.get("dateline"),
                    "betAmount", betAmount, "betInfo", betInfo));
        });
        table.put("game/pinball/result_list", r -> {
            store.room(r.num("rid", 0));
            return obj("balls", store.pinballBets, "list", list());
        });
        table.put("user/game/pinball_history", r -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> stake : myStakes(r)) {
                list.add(obj("orderId", stake.get("gameId"), "dateline", stake.get("dateline"), "betName", stake.get("alias") + "-" + stake.get("name"),
                        "coin", num(stake.get("amount")) * num(stake.get("times")) * num(stake.get("periods")), "result", 0, "resultBetName", ""));
            }
            return page(list, r.num("page", 1));
        });
        table.put("user/game/pinball_ret_result_list", r -> {
            r.me();
            return page(list(), 1);
        });
        table.put("user/game/pinball_ret_series_list", r -> page(myStakes(r), r.num("page", 1)));

        // 萤石云播放的令牌：七天有效（expireTime 为毫秒）
        table.put("grant/ys/token", r -> obj("accessToken", UUID.randomUUID().toString().replace("-", ""),
                "expireTime", System.currentTimeMillis() + 7 * 86400 * 1000L));

        // 房间的娃娃详情
        table.put("common/wawa/info/*", r -> {
            String h5 = "http://127.0.0.1:" + http.getAddress().getPort();
            for (Object room : rooms(room -> num(wawa(room).get("id")) == r.num("_1", 0))) {
                Map<String, Object> info = new LinkedHashMap<>(wawa((Map<String, Object>) room));
                info.put("detailPics", h5 + "/wawa/" + info.get("id") + "_1.png," + h5 + "/wawa/" + info.get("id") + "_2.png");
                // 收藏与否看提问的用户的 focusWawa：isFocus 1 未收藏、0 已收藏
                synchronized (store) {
                    List<?> focus = r.user == null ? null : (List<?>) r.user.get("focusWawa");
                    info.put("isFocus", focus != null && focus.contains(info.get("id")) ? 0 : 1);
                }
                return info;
            }
            throw new Fail("娃娃不存在");
        });
        table.put("common/room/wawa/*/*", r -> {
            List<Object> catches = new ArrayList<>();
            synchronized (store) {
                for (Map<String, Object> game : store.history) {
                    if (num(game.get("rid")) == r.num("_1", 0) && num(game.get("status")) == 2) {
                        catches.add(obj("wawaId", game.get("wawaId"), "orderId", game.get("orderId"), "dateline", game.get("dateline"),
                                "video", game.get("video"), "user", Store.brief(store.users.get(num(game.get("uid"))))));
                    }
                }
            }
            return page(catches, r.num("_2", 1));
        });
    }

    int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(java.util.concurrent.Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "server-http");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        store.h5 = h5();
        store.pictures();
        return http.getAddress().getPort();
    }

    void stop() {
        if (http != null) {
            http.stop(0);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        if (path.equals("servertime")) {
            write(ex, String.valueOf(System.currentTimeMillis() / 1000), "text/plain");
            return;
        }
        if (qiniu(ex, path)) {
            return;
        }
        if (path.endsWith(".html")) {
            write(ex, "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + path + "</title></head><body><h1>" + path
                    + "</h1></body></html>", "text/html; charset=utf-8");
            return;
        }
        if (path.endsWith(".png")) {
            // 横幅、图标等图片：按路径取色的纯色方块（占位图）
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics graphics = image.getGraphics();
            graphics.setColor(new java.awt.Color(0x404040 | (path.hashCode() & 0xBFBFBF)));
            graphics.fillRect(0, 0, 64, 64);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            javax.imageio.ImageIO.write(image, "png", png);
            send(ex, 200, png.toByteArray(), "image/png");
            return;
        }
        if (path.startsWith("video/")) {
            // 游戏回放与娃娃的视频：替身自带的一秒纯色短片（stubs/server/replay.mp4）
            try (InputStream clip = ApiServer.class.getResourceAsStream("replay.mp4")) {
                send(ex, 200, readAll(clip), "video/mp4");
            }
            return;
        }
        if (path.equals("download/update.apk")) {
            byte[] apk = apk();
            ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
            ex.sendResponseHeaders(200, apk.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(apk);
            }
            return;
        }
        Req r = new Req();
        parse(ex.getRequestURI().getRawQuery(), r.params);
        if (String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).startsWith("application/x-www-form-urlencoded")) {
            parse(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), r.params);
        }
        r.user = store.session(r.str("toid"), r.str("token"));
        Api api = table.get(path);
        if (api == null) {
            // 路径里的数字段依次作 _1、_2 参数
            Matcher m = Pattern.compile("/(-?\\d+)(?=/|$)").matcher(path);
            for (int i = 1; m.find(); i++) {
                r.params.put("_" + i, m.group(1));
            }
            api = table.get(m.replaceAll("/*"));
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        try {
            if (api == null) {
                System.out.println("server: unknown path " + path);
                throw new Fail(404, "接口不存在");
            }
            Object data = api.call(r);
            answer.put("code", 0);
            answer.put("data", data);
            answer.put("message", "");
        } catch (Fail e) {
            answer.put("code", e.code);
            answer.put("message", e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer.put("code", 1);
            answer.put("message", "服务器错误");
        }
        String json;
        synchronized (store) {
            json = gson.toJson(answer);
        }
        write(ex, json, "application/json; charset=utf-8");
    }

    private static void write(HttpExchange ex, String text, String type) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** a=1&b=2；同名参数取第一个（通用参数追加在后） */
    private static void parse(String query, Map<String, String> params) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            params.putIfAbsent(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** Gson 只认得可构造的集合，所以都用 ArrayList */
    private static List<Object> list(Object... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    private static List<Object> hosts(int port) {
        return list("127.0.0.1:" + port);
    }

    private static String mobile(Req r) {
        String mobile = r.need("mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw new Fail("请输入正确的手机号");
        }
        return mobile;
    }

    /** ListData：第 page 页（从 1 起），end 为是否最后一页 */
    private static Map<String, Object> page(List<?> all, int page) {
        int from = Math.min(all.size(), Math.max(0, page - 1) * PAGE_SIZE), to = Math.min(all.size(), from + PAGE_SIZE);
        return obj("list", new ArrayList<>(all.subList(from, to)), "end", to >= all.size());
    }

    private static Map<String, Object> wawa(Map<String, Object> room) {
        return (Map<String, Object>) room.get("wawa");
    }

    private static Predicate<Map<String, Object>> byTab(int tabId) {
        return room -> tabId <= 0 || num(room.get("tabId")) == tabId;
    }

    private List<Object> rooms(Predicate<Map<String, Object>> filter) {
        List<Object> list = new ArrayList<>();
        synchronized (store) {
            for (Map<String, Object> room : store.rooms.values()) {
                if (filter.test(room)) {
                    list.add(room);
                }
            }
        }
        return list;
    }

    /** HomeBlogEntity：横幅、分类标签、按娃娃等级分区的房间、抓中播报 */
    private Map<String, Object> home() {
        List<Object> partitions = new ArrayList<>(), messages = new ArrayList<>();
        for (int level = 1; level <= LEVEL_NAMES.length; level++) {
            final int l = level;
            partitions.add(obj("partitionName", LEVEL_NAMES[level - 1], "levelType", level,
                    "roomList", rooms(room -> num(wawa(room).get("level")) == l)));
        }
        synchronized (store) {
            for (String tip : store.tips) {
                messages.add(obj("message", tip, "pic", "", "coin", 0, "rid", 0));
            }
        }
        // 横幅：一张指向本服务器（也是 H5 页面的主机）上的帮助页
        String h5 = "http://127.0.0.1:" + http.getAddress().getPort();
        List<Object> banners = list(obj("id", 1, "title", "新手帮助", "resource", h5 + "/banner/help.png", "openUrl", h5 + "/help/help.html"));
        // 图标菜单：“签到”有反面（“领金币”），随首页的提示动画翻转
        List<Object> icons = list(obj("id", 1, "name", "签到", "resource", h5 + "/icon/sign.png", "InverseName", "领金币",
                "InverseResource", h5 + "/icon/coin.png", "openUrl", h5 + "/help/help.html"), obj("id", 2, "name", "帮助", "resource", h5 + "/icon/help.png", "openUrl", h5 + "/help/help.html"));
        return obj("bannerModule", obj("isShow", true, "bannerList", banners, "bannerCount", banners.size()),
                "iconModule", obj("isShow", true, "iconList", icons, "iconCount", icons.size()),
                "messageModule", obj("isShow", !messages.isEmpty(), "messageList", messages, "messageCount", messages.size()),
                "tabModule", obj("isShow", true, "tabList", store.tabs, "tabCount", store.tabs.size()),
                "wawamodule", obj("isShow", true, "partitionList", partitions, "partitionCount", partitions.size()));
    }

    /** 登录用户的一局有结果的游戏 */
    private Map<String, Object> myGame(Req r) {
        String orderId = r.need("orderId");
        synchronized (store) {
            for (Map<String, Object> game : store.history) {
                if (game.get("orderId").equals(orderId) && game.get("uid").equals(r.me().get("uid"))) {
                    return game;
                }
            }
        }
        throw new Fail("游戏记录不存在");
    }

    private Map<String, Object> selection(int id) {
        synchronized (store) {
            for (Map<String, Object> selection : store.selections) {
                if (num(selection.get("id")) == id) {
                    return selection;
                }
            }
        }
        throw new Fail("商品不存在");
    }

    private static List<Integer> voters(Map<String, Object> selection) {
        return (List<Integer>) selection.get("voters");
    }

    /** ProductBean：thumbUp 为该用户投了票，supportRate 为投票的人占用户的百分比；votedOnly 时只要投了票的 */
    private List<Object> selections(Req r, boolean votedOnly) {
        Integer uid = num(r.me().get("uid"));
        List<Object> list = new ArrayList<>();
        synchronized (store) {
            for (Map<String, Object> selection : store.selections) {
                boolean voted = voters(selection).contains(uid);
                if (voted || !votedOnly) {
                    Map<String, Object> bean = new LinkedHashMap<>(selection);
                    bean.remove("voters");
                    bean.put("thumbUp", voted ? 1 : 0);
                    bean.put("supportRate", voters(selection).size() * 100 / store.users.size());
                    list.add(bean);
                }
            }
        }
        return list;
    }

    private List<Map<String, Object>> addresses(Req r) {
        synchronized (store) {
            return store.addresses.computeIfAbsent(num(r.me().get("uid")), k -> new ArrayList<>());
        }
    }

    private Map<String, Object> address(Req r) {
        return address(r, r.need("id"));
    }

    private Map<String, Object> address(Req r, String id) {
        for (Map<String, Object> address : addresses(r)) {
            if (address.get("id").equals(id)) {
                return address;
            }
        }
        throw new Fail("地址不存在");
    }

    /** 登录用户某状态的订单 */
    private List<Object> orders(Req r, int status) {
        List<Object> list = new ArrayList<>();
        synchronized (store) {
            for (Map<String, Object> order : store.orders.getOrDefault(num(r.me().get("uid")), new ArrayList<>())) {
                if (num(order.get("status")) == status) {
                    list.add(order);
                }
            }
        }
        return list;
    }

    private Map<String, Object> order(int uid, String orderId, int status) {
        for (Map<String, Object> order : store.orders.getOrDefault(uid, new ArrayList<>())) {
            if (order.get("orderId").equals(orderId) && num(order.get("status")) == status) {
                return order;
            }
        }
        throw new Fail("订单不存在");
    }

    /** ids 里的寄存奖品都包邮时为 0，否则为设置里的邮费（分） */
    private int postage(Req r) {
        synchronized (store) {
            for (Map<String, Object> prize : store.prizes.getOrDefault(num(r.me().get("uid")), new ArrayList<>())) {
                if (Arrays.asList(r.need("ids").split(",")).contains(String.valueOf(prize.get("id"))) && !Boolean.TRUE.equals(prize.get("stampFree"))) {
                    return EXPRESS_AMOUNT;
                }
            }
        }
        return 0;
    }

    /** 新增或修改：收货人、电话、省市区和详细地址都必填 */
    private Map<String, Object> saveAddress(Req r, Map<String, Object> address) {
        Map<String, Object> values = obj();
        for (String key : Arrays.asList("name", "phone", "province", "city", "district", "address")) {
            values.put(key, r.need(key));
        }
        synchronized (store) {
            if (!address.containsKey("isDefault")) {
                address.put("isDefault", 0);
                addresses(r).add(address);
            }
            address.putAll(values);
        }
        if (r.num("isDefault", 0) == 1) {
            setDefault(r, address);
        }
        return address;
    }

    private void setDefault(Req r, Map<String, Object> address) {
        synchronized (store) {
            for (Map<String, Object> a : addresses(r)) {
                a.put("isDefault", a == address ? 1 : 0);
            }
        }
    }

    /** 七牛的空间，也是取文件的路径的第一段 */
    private static final int NOVICE_MONEY = 100;

    /** 新手红包（NewerRedPacketBean）：status 1 可领，2 已领 */
    private static Map<String, Object> redPacket(Map<String, Object> user) {
        return obj("status", user.containsKey("noviceMoney") ? 2 : 1, "identity", "novice_money", "award", obj("money", NOVICE_MONEY));
    }

    /** 登录用户的弹珠投注，新的在前 */
    private List<Map<String, Object>> myStakes(Req r) {
        List<Map<String, Object>> mine = new ArrayList<>();
        synchronized (store) {
            for (Map<String, Object> stake : store.stakes) {
                if (stake.get("uid").equals(r.me().get("uid"))) {
                    mine.add(stake);
                }
            }
        }
        return mine;
    }

    private static final List<String> BUCKETS = Arrays.asList("image", "avatar", "attachment");
    private static final List<String> PORTRAIT_LABELS = Arrays.asList("playing", "success", "failure");
    private static final int WISH_MAX = 100;

    /** 已上传到该空间的文件名，没有时失败 */
    private String uploaded(String bucket, String key) {
        synchronized (store) {
            if (!store.files.containsKey(bucket + "/" + key)) {
                throw new Fail("图片未上传");
            }
        }
        return key;
    }

    private Map<String, Object> dynamicPortraits(Req r) {
        int uid = num(r.me().get("uid"));
        synchronized (store) {
            return store.dynamicPortraits.computeIfAbsent(uid, k -> obj());
        }
    }

    /**
     * 七牛的替身（应用的 claw.qiniu 指到本服务器）：POST / 收下表单里的 file，token 须是 grant/qiniu/token 发的、
     * key 与之一致，回答 {"key"}；GET /空间/文件名（可带 -webp、-small 等样式后缀）取回文件。别的请求返回 false。
     */
    private boolean qiniu(HttpExchange ex, String path) throws IOException {
        if (path.isEmpty() && ex.getRequestMethod().equals("POST")) {
            Map<String, byte[]> form = multipart(ex);
            String[] target;
            synchronized (store) {
                target = store.uploadTokens.remove(new String(form.getOrDefault("token", new byte[0]), StandardCharsets.UTF_8));
            }
            String key = form.containsKey("key") ? new String(form.get("key"), StandardCharsets.UTF_8) : target == null ? null : target[1];
            if (target == null || !target[1].equals(key) || !form.containsKey("file")) {
                send(ex, 401, "{\"error\":\"invalid upload token\"}".getBytes(StandardCharsets.UTF_8), "application/json");
                return true;
            }
            synchronized (store) {
                store.files.put(target[0] + "/" + key, form.get("file"));
            }
            write(ex, gson.toJson(obj("key", key)), "application/json");
            return true;
        }
        String[] parts = path.split("/", 2);
        if (parts.length < 2 || !BUCKETS.contains(parts[0])) {
            return false;
        }
        byte[] file;
        synchronized (store) {
            file = store.files.get(parts[0] + "/" + parts[1].replaceFirst("-(webp|small|medium|big)$", ""));
        }
        send(ex, file == null ? 404 : 200, file == null ? new byte[0] : file, "image/jpeg");
        return true;
    }

    /** multipart/form-data 的各部分：名字到内容 */
    private static Map<String, byte[]> multipart(HttpExchange ex) throws IOException {
        Map<String, byte[]> form = new HashMap<>();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        int at = type.indexOf("boundary=");
        String body = new String(readAll(ex.getRequestBody()), StandardCharsets.ISO_8859_1);
        for (String part : at < 0 ? new String[0] : body.split("--" + Pattern.quote(type.substring(at + 9)))) {
            int head = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (head >= 0 && name.find() && name.start() < head) {
                form.put(name.group(1), part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
            }
        }
        return form;
    }

    private static void send(HttpExchange ex, int status, byte[] bytes, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** uid 抓中过的全部奖品：寄存中的，加发货、兑换订单里的 */
    private List<Map<String, Object>> won(int uid) {
        List<Map<String, Object>> all = new ArrayList<>(store.prizes.getOrDefault(uid, new ArrayList<>()));
        for (Map<String, Object> order : store.orders.getOrDefault(uid, new ArrayList<>())) {
            all.addAll((List<Map<String, Object>>) order.get("records"));
        }
        return all;
    }

    private Map<String, Object> wawaById(int id) {
        for (Object room : rooms(room -> num(wawa(room).get("id")) == id)) {
            return wawa((Map<String, Object>) room);
        }
        throw new Fail("娃娃不存在");
    }

    private int chances(int uid) {
        int missed = 0;
        for (Map<String, Object> game : store.history) {
            missed += game.get("uid").equals(uid) && num(game.get("status")) == 1 ? 1 : 0;
        }
        return missed + store.luckGiven.getOrDefault(uid, 0) - store.luckUsed.getOrDefault(uid, 0);
    }

    /** 用户某个娃娃的碎片（DollFragmentsBean）：要 4 倍等级个碎片，碎片 7 天后过期（expire 为剩余秒数） */
    private Map<String, Object> splinter(int uid, Map<String, Object> wawa) {
        Map<String, Object> mine = store.splinters.getOrDefault(uid, new LinkedHashMap<>()).get(num(wawa.get("id")));
        int wawaNum = 0;
        for (Map<String, Object> prize : won(uid)) {
            wawaNum += prize.get("wid").equals(wawa.get("id")) ? 1 : 0;
        }
        long expire = mine == null ? 0 : 7 * 86400 - (System.currentTimeMillis() / 1000 - ((Number) mine.get("since")).longValue());
        return obj("wawaId", wawa.get("id"), "name", wawa.get("name"), "level", wawa.get("level"), "shard", wawa.get("pic"),
                "totalScore", 4 * num(wawa.get("level")), "hasScore", mine == null ? 0 : mine.get("num"), "wawaNum", wawaNum,
                "expire", Math.max(0, expire), "date", mine == null ? list() : mine.get("dates"));
    }

    /** 登录用户的背包（道具 id -> 数量），第一次用时放进新用户的道具 */
    private Map<Integer, Integer> bag(Req r) {
        synchronized (store) {
            return store.bags.computeIfAbsent(num(r.me().get("uid")), uid -> {
                Map<Integer, Integer> bag = new LinkedHashMap<>();
                store.props.forEach((id, prop) -> bag.put(id, num(prop.get("gift"))));
                return bag;
            });
        }
    }

    private Map<String, Object> prop(Req r, String key) {
        Map<String, Object> prop = store.props.get(r.num(key, 0));
        if (prop == null) {
            throw new Fail("道具不存在");
        }
        return prop;
    }

    /** 从背包里用掉 count 个道具，礼盒的金币加给用户，返回加的金币 */
    private int take(Req r, Map<String, Object> prop, int count) {
        synchronized (store) {
            Map<Integer, Integer> bag = bag(r);
            int id = num(prop.get("id")), have = bag.getOrDefault(id, 0), coin = num(prop.get("coin")) * count;
            if (count <= 0 || have < count) {
                throw new Fail("道具数量不足");
            }
            bag.put(id, have - count);
            Map<String, Object> rich = Store.rich(r.me());
            rich.put("coin", num(rich.get("coin")) + coin);
            return coin;
        }
    }

    /** 本服务器（也是 H5 页面和下载的主机）的地址 */
    private String h5() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** 我的奖品页的公告（BoardBean）：有寄存的娃娃时提醒按期处理 */
    private Map<String, Object> notice(Req r) {
        int count;
        synchronized (store) {
            count = store.prizes.getOrDefault(num(r.me().get("uid")), new ArrayList<>()).size();
        }
        return count == 0 ? null : obj("body", "你有" + count + "个娃娃在寄存中，请在30天内申请发货或兑换", "url", h5() + "/help/help.html",
                "startTime", "", "endTime", "");
    }

    /** 登录用户的订单 orderId，须处于所给状态之一 */
    private Map<String, Object> myOrder(Req r, Integer... statuses) {
        String orderId = r.need("orderId");
        synchronized (store) {
            for (Map<String, Object> order : store.orders.getOrDefault(num(r.me().get("uid")), new ArrayList<>())) {
                if (order.get("orderId").equals(orderId)) {
                    if (!Arrays.asList(statuses).contains(num(order.get("status")))) {
                        throw new Fail("订单状态不对");
                    }
                    return order;
                }
            }
        }
        throw new Fail("订单不存在");
    }

    /** 付邮费：建一笔未付的支付单，credential 按渠道给支付宝的订单串或微信的 JSON */
    private Map<String, Object> payPostage(Req r, int fee) {
        String channel = r.need("payChannel"), payOrderId = "Y" + System.currentTimeMillis() + store.newId();
        String amount = String.format("%.2f", fee / 100f), credential;
        if (channel.equals("alipay")) {
            credential = "out_trade_no=\"" + payOrderId + "\"&subject=\"邮费\"&total_fee=\"" + amount + "\"";
        } else if (channel.equals("wx")) {
            credential = gson.toJson(obj("appid", "wx" + r.me().get("uid"), "mchId", "1", "prepayId", payOrderId, "package", "Sign=WXPay",
                    "nonceStr", payOrderId, "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", md5(payOrderId.getBytes())));
        } else {
            throw new Fail("不支持的支付方式");
        }
        synchronized (store) {
            store.payments.put(payOrderId, obj("uid", r.me().get("uid"), "ids", r.need("ids"), "fee", fee, "channel", channel, "paid", false));
        }
        return obj("orderId", payOrderId, "credential", credential);
    }

    /** DailyTaskItem：今天领过时 status 为 0；current 为今天（或下次）领的第几天，断签一天以上从第 1 天起 */
    private static Map<String, Object> daily(Map<String, Object> user) {
        Map<String, Object> awards = obj();
        for (int day = 1; day <= Store.DAILY_COINS.length; day++) {
            awards.put(String.valueOf(day), obj("coin", Store.DAILY_COINS[day - 1], "fishball", 0));
        }
        int last = user.containsKey("dailyDay") ? num(user.get("dailyDay")) : 0;
        boolean today = Store.today().equals(user.get("dailyDate")), yesterday = Store.today(-1).equals(user.get("dailyDate"));
        int current = today ? last : yesterday ? last % Store.DAILY_COINS.length + 1 : 1;
        return obj("identity", "daily_login", "status", today ? 0 : 1, "awards", awards,
                "process", obj("count", Store.DAILY_COINS.length, "current", current, "cumulative", today ? current : current - 1, "isCumulative", 1));
    }

    /** 新手商品（ProductItemEntity）：商店里最便宜的两个，首充加送一半 */
    private List<Object> noviceProducts() {
        List<Object> list = new ArrayList<>();
        synchronized (store) {
            for (Map<String, Object> product : store.products.subList(0, 2)) {
                int coin = num(product.get("coin"));
                list.add(obj("pid", product.get("pid"), "coin", coin, "purchaseCoin", coin, "sendCoin", coin / 2, "cornerIcon", "",
                        "isRecharge", false, "subjectInfo", list(list(obj("message", "首充" + num(product.get("price")) / 100 + "元", "u", true)),
                                list(obj("message", "得" + coin + "币再送" + coin / 2 + "币", "u", false))),
                        "showPrize", list(obj("num", coin, "url", ""), obj("num", coin / 2, "url", ""))));
            }
        }
        return list;
    }

    /** 替身生成的安装包：内容由最新版本号决定 */
    private byte[] apk() {
        return ("PK\u0003\u0004 update " + store.latestVersion).getBytes(StandardCharsets.UTF_8);
    }

    private static String md5(byte[] bytes) {
        try {
            return String.format("%032x", new java.math.BigInteger(1, java.security.MessageDigest.getInstance("MD5").digest(bytes)));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
