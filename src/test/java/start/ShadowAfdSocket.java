/*
 * Replaces AfdSocket's static sendRequests, recvResps and mark under Robolectric so that each
 * returns the given bytes unchanged and ignores the context, letting the app exchange plain bytes
 * with the local gateway.
 */
package start;

import android.content.Context;

import com.braberex.socket.AfdSocket;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * AfdSocket 的本地库在 Robolectric 里没有：网关替身收发的是明文，这里原样透传。
 */
@Implements(AfdSocket.class)
public class ShadowAfdSocket {
    @Implementation
    protected static byte[] sendRequests(Context context, byte[] data) {
        return data;
    }

    @Implementation
    protected static byte[] recvResps(Context context, byte[] data) {
        return data;
    }

    @Implementation
    protected static byte[] mark(Context context, byte[] data) {
        return data;
    }
}
