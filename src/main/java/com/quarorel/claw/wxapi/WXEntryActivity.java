/*
 * Routes a WeChat payment result to one waiting RxJava subscriber, which is held in a static field
 * shared by every instance of this activity. Before a payment starts, a caller registers its
 * subscriber through setPendingSubscriber. When a reply arrives, onResp takes that subscriber and
 * clears the field, then emits a value or an error and completes the stream.
 */
package com.quarorel.claw.wxapi;

import com.quarorel.claw.R;
import com.quararen.core.exception.RequestException;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

import rx.Subscriber;

public class WXEntryActivity extends WXCallbackActivity {

    /**
     * Only one payment can wait at a time. The field is static, so the subscriber outlives the
     * activity instance that later receives the reply.
     */
    private static Subscriber<? super String> pendingSubscriber;

    public static void setPendingSubscriber(Subscriber<? super String> pendingSubscriber) {
        // Completing the earlier subscriber first ends its wait, so replacing it never leaves that
        // subscriber open.
        if (WXEntryActivity.pendingSubscriber != null) {
            WXEntryActivity.pendingSubscriber.onCompleted();
        }
        WXEntryActivity.pendingSubscriber = pendingSubscriber;
    }

    @Override
    public void onResp(BaseResp baseResp) {
        try {
            if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX
                    && pendingSubscriber != null) {
                // The subscriber is taken and the field cleared before any signal, so a repeated
                // or late reply finds null and nothing is delivered twice.
                Subscriber<? super String> pendingSubscriber = WXEntryActivity.pendingSubscriber;
                WXEntryActivity.pendingSubscriber = null;
                switch (baseResp.errCode) {
                    case BaseResp.ErrCode.ERR_OK:
                        // Success carries an empty string; the subscriber only needs the signal.
                        pendingSubscriber.onNext("");
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        pendingSubscriber.onError(new RequestException(
                                BaseResp.ErrCode.ERR_USER_CANCEL,
                                getString(R.string.pay_cancel)
                        ));
                        break;
                    case BaseResp.ErrCode.ERR_COMM:
                        pendingSubscriber.onError(new RequestException(BaseResp.ErrCode.ERR_COMM, baseResp.errStr));
                        break;
                    // Other error codes emit neither a value nor an error; the onCompleted call
                    // below still ends the stream.
                    default:
                        break;
                }
                pendingSubscriber.onCompleted();
            }
            // Runs for every response type, so replies other than payments still reach the base
            // class handling.
            super.onResp(baseResp);
        } catch (Exception ignored) {

        }
    }
}
