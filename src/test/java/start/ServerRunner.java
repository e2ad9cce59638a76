/*
 * Runs Robolectric tests after starting one local ServerMain per JVM and publishing its HTTP,
 * gateway and IoT ports as claw.* system properties, with uploads and file fetches on the HTTP
 * port. The constructor starts the server, which happens before any test builds the app. The
 * optional Only annotation limits a test class to the single method it names.
 */
package start;

import org.junit.runners.model.FrameworkMethod;
import org.robolectric.RobolectricTestRunner;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.ArrayList;
import java.util.List;

import server.ServerMain;

/**
 * 在 Robolectric 建应用之前启动服务器替身，设好 claw.server、claw.gateway、claw.iot 与 claw.qiniu（上传与取文件也在 HTTP 端口）。
 * 一个 JVM 只起一个：应用的网络层在沙箱里只初始化一次，之后的测试类也要连到同一个地址。
 */
public class ServerRunner extends RobolectricTestRunner {
    /**
     * The field is static, so every test class this runner runs in one JVM shares the first server
     * and its addresses.
     */
    private static ServerMain server;

    /**
     * 只跑这一个测试方法。应用的会话和主线程调度留在静态状态里，同一个 JVM 里第二次从闪屏开始并不可靠；
     * surefire 每个测试类开一个 JVM，所以一个测试类（或它的子类）只放一个从闪屏开始的测试。
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    public @interface Only {
        String value();
    }

    public ServerRunner(Class<?> testClass) throws Exception {
        super(testClass);
        startOnce();
    }

    @Override
    protected List<FrameworkMethod> getChildren() {
        Only only = getTestClass().getJavaClass().getAnnotation(Only.class);
        List<FrameworkMethod> methods = new ArrayList<>();
        for (FrameworkMethod method : super.getChildren()) {
            if (only == null || only.value().equals(method.getName())) {
                methods.add(method);
            }
        }
        return methods;
    }

    /**
     * The method is synchronized together with its null check, so runners built on different
     * threads still start only one server.
     */
    private static synchronized void startOnce() throws Exception {
        if (server != null) {
            return;
        }
        server = new ServerMain();
        ServerMain.Ports ports = server.start();
        System.setProperty("claw.server", "127.0.0.1:" + ports.http);
        System.setProperty("claw.gateway", "127.0.0.1:" + ports.gateway);
        System.setProperty("claw.iot", "127.0.0.1:" + ports.iot);
        System.setProperty("claw.qiniu", "127.0.0.1:" + ports.http);
        System.out.println("start: server " + ports);
        // This hook stops the server only when the JVM exits.
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
    }
}
