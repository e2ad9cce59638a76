// 游戏服务器的替身：在 127.0.0.1 上启动 HTTP 接口与两个网关，端口取自 claw.server、claw.gateway、claw.iot（host:port），未给时用空闲端口。
package server;

/**
 * 单独运行：java -cp target/classes:依赖 server.ServerMain，打印端口和应用要用的系统属性。
 * 启动器和测试用 new ServerMain().start() 得到端口，用完 stop()。
 */
public class ServerMain {
    /** 绑定的端口 */
    public static class Ports {
        public final int http, gateway, iot;

        Ports(int http, int gateway, int iot) {
            this.http = http;
            this.gateway = gateway;
            this.iot = iot;
        }

        /** 应用读的系统属性 */
        @Override
        public String toString() {
            return "-Dclaw.server=127.0.0.1:" + http + " -Dclaw.gateway=127.0.0.1:" + gateway + " -Dclaw.iot=127.0.0.1:" + iot + " -Dclaw.qiniu=127.0.0.1:" + http;
        }
    }

    private static ServerMain running;
    private final Store store = new Store();
    private Gateway gateway;
    private ApiServer api;

    /** 端口被占等启动失败时先关掉已启动的部分 */
    public Ports start() throws Exception {
        try {
            gateway = new Gateway(store);
            gateway.start(port("claw.gateway"), port("claw.iot"));
            api = new ApiServer(store, gateway);
            Ports ports = new Ports(api.start(port("claw.server")), gateway.chatPort, gateway.gamePort);
            running = this;
            return ports;
        } catch (Exception e) {
            stop();
            throw e;
        }
    }

    public void stop() {
        if (api != null) {
            api.stop();
        }
        if (gateway != null) {
            gateway.stop();
        }
    }

    /** 最近一次发给该手机号的验证码（短信的替身） */
    public String smsCode(String mobile) {
        synchronized (store) {
            return store.smsCodes.get(mobile);
        }
    }

    /** 最近启动的服务器（测试往它的数据里放东西） */
    public static ServerMain running() {
        return running;
    }

    /** 给用户寄存一个房间里的娃娃，如同在那里抓中；返回奖品 id */
    public int deposit(int uid, int roomId, boolean stampFree) {
        return Store.num(store.deposit(uid, (java.util.Map<String, Object>) store.room(roomId).get("wawa"), stampFree, "").get("id"));
    }

    /** 投递了的心愿（JSON 数组） */
    public String wishes() {
        synchronized (store) {
            return new com.google.gson.Gson().toJson(store.wishes);
        }
    }

    /** 送用户 count 次抽碎片的机会，如同抓不中了这么多次 */
    public void luck(int uid, int count) {
        synchronized (store) {
            store.luckGiven.merge(uid, count, Integer::sum);
        }
    }

    /** 仓库把用户待发货的订单都发出去（有了单号和物流） */
    public void ship(int uid) {
        store.ship(uid);
    }

    /** 发布一个新版本（安装包随之变了） */
    public void publish(String version) {
        synchronized (store) {
            store.latestVersion = version;
        }
    }

    private static int port(String key) {
        String value = System.getProperty(key);
        return value == null || value.isEmpty() ? 0 : Integer.parseInt(value.split(",")[0].replaceAll(".*:", "").trim());
    }

    public static void main(String[] args) throws Exception {
        Ports ports = new ServerMain().start();
        System.out.println("server: http " + ports.http + ", gateway " + ports.gateway + ", iot " + ports.iot);
        System.out.println("server: " + ports);
        Thread.currentThread().join();
    }
}
