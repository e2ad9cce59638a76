package start;

import org.junit.runner.notification.RunNotifier;
import org.robolectric.RobolectricTestRunner;

import server.ServerMain;

/**
 * 在 Robolectric 建应用之前启动服务器替身，设好 claw.server、claw.gateway、claw.iot；测试类跑完时关掉。
 */
public class ServerRunner extends RobolectricTestRunner {
    private final ServerMain server = new ServerMain();

    public ServerRunner(Class<?> testClass) throws Exception {
        super(testClass);
        ServerMain.Ports ports = server.start();
        System.setProperty("claw.server", "127.0.0.1:" + ports.http);
        System.setProperty("claw.gateway", "127.0.0.1:" + ports.gateway);
        System.setProperty("claw.iot", "127.0.0.1:" + ports.iot);
        System.out.println("start: server " + ports);
    }

    @Override
    public void run(RunNotifier notifier) {
        try {
            super.run(notifier);
        } finally {
            server.stop();
        }
    }
}
