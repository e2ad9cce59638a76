// Stand-in for the NetEase IM SDK's NIMClient: with no IM server, login and messages are kept in this process.
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class NIMClient {
    /**
     * 帐号或 token 为空时登录失败的错误码 (与 SDK 的密码错误码相同).
     */
    private static final int CODE_PASSWORD_ERROR = 302;
    private static final Map<Class<?>, Object> services = new HashMap<>();
    private static volatile StatusCode status = StatusCode.UNLOGIN;
    private static volatile String account;
    private static volatile boolean notificationEnabled = true;

    static {
        Messages messages = new Messages();
        services.put(AuthService.class, new Auth());
        services.put(MsgService.class, messages);
        services.put(MsgServiceObserve.class, messages);
        services.put(UserService.class, new Users());
    }

    public static <T> T getService(Class<T> clazz) {
        // Only the four service interfaces registered above are available here, and any other
        // class gives null; the SDK also provides other services, such as its team service.
        return clazz.cast(services.get(clazz));
    }

    public static StatusCode getStatus() {
        return status;
    }

    public static String getCurrentAccount() {
        return account;
    }

    /**
     * 关闭时收到的消息不弹通知栏提醒; 本进程里的消息本就不走通知栏, 这里只记住开关.
     */
    public static void toggleNotification(boolean on) {
        notificationEnabled = on;
    }

    private static class Auth implements AuthService {
        @Override
        public AbortableFuture<LoginInfo> login(LoginInfo info) {
            if (TextUtils.isEmpty(info.getAccount()) || TextUtils.isEmpty(info.getToken())) {
                return CompletedFuture.failure(CODE_PASSWORD_ERROR);
            }
            // Unlike the SDK, which checks the token with its server and reports the outcome
            // later, any non-empty account and token succeed here, and the status changes before
            // the future is returned.
            account = info.getAccount();
            status = StatusCode.LOGINED;
            return CompletedFuture.success(info);
        }

        @Override
        public void logout() {
            status = StatusCode.UNLOGIN;
            account = null;
        }
    }

    private static class Messages implements MsgService, MsgServiceObserve {
        private final List<Observer<List<IMMessage>>> receiveObservers = new CopyOnWriteArrayList<>();
        private volatile int unreadCount;

        /**
         * 消息在主线程交给本进程登记的接收观察者; 发给当前帐号自己的消息计为未读.
         */
        @Override
        public InvocationFuture<Void> sendMessage(final IMMessage msg, boolean resend) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (msg.getSessionId() != null && msg.getSessionId().equals(account)) {
                    unreadCount++;
                }
                List<IMMessage> messages = Collections.singletonList(msg);
                for (Observer<List<IMMessage>> observer : receiveObservers) {
                    observer.onEvent(messages);
                }
            });
            return CompletedFuture.success(null);
        }

        @Override
        public int getTotalUnreadCount() {
            return unreadCount;
        }

        @Override
        public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
            if (register) {
                receiveObservers.add(observer);
            } else {
                receiveObservers.remove(observer);
            }
        }
    }

    /**
     * 没有 IM 服务器保存资料, 所以查不到别人的资料.
     */
    private static class Users implements UserService {
        @Override
        public NimUserInfo getUserInfo(String account) {
            return null;
        }

        @Override
        public InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts) {
            return CompletedFuture.success(Collections.<NimUserInfo>emptyList());
        }
    }
}
