/*
 * Hosts the app's web pages in a WebView and lets their scripts call native features through a
 * bridge object registered as "sylive". Every constructor runs init. init turns on scripts and
 * installs a page client that sends custom-scheme links to activities and tracks load errors. It
 * also installs a chrome client that passes progress and titles to the LoadingListener. Most
 * bridge methods move to the main thread, then start activities, post bus events, open share
 * sheets or start a payment. They answer the page by loading "javascript:sy_native2Js_..." URLs
 * through loadUrl. pageUrl holds the last non-script URL, and isOwnPage checks its authority
 * against ServerConfig.server before session data goes to a page. The host must pass activity
 * results to handleActivityResult and call close or release to free the share helper and the QR
 * bitmap.
 */
package com.quarorel.claw.ui.web;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.braberex.common.util.NonceUtils;
import com.braberex.log.Logger;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.quarorel.claw.AppCacheManager;
import com.quarorel.claw.R;
import com.quarorel.claw.bean.FastEnterRoomEvent;
import com.quarorel.claw.bean.LiveViewEvent;
import com.quarorel.claw.bean.IntPair;
import com.quarorel.claw.bean.TextBuilder;
import com.quarorel.claw.cache.user.UserSession;
import com.quarorel.claw.models.ShareInfo;
import com.quarorel.claw.share.ShareBottomView;
import com.quarorel.claw.share.ShareReporter;
import com.quarorel.claw.share.ShareUtils;
import com.quarorel.claw.ui.SchemeHandlerActivity;
import com.quarorel.claw.ui.recharge.RechargeActivity;
import com.quarorel.claw.ui.recharge.RechargeSource;
import com.quarorel.claw.ui.scan.ScanDogActivity;
import com.quarorel.claw.ui.setting.BindPhoneActivity;
import com.quarorel.claw.utils.Constants;
import com.quarorel.claw.utils.QrCodeUtils;
import com.quarorel.claw.utils.RechargePresenter;
import com.quarorel.claw.utils.ServerConfig;
import com.quarorel.claw.utils.ShareHelper;
import com.quarorel.claw.utils.crash.CrashReporter;
import com.quarorel.claw.utils.event.RefreshAction;
import com.quarorel.hd.ui.main.HdMainActivity;
import com.quararen.core.SequenceGenerator;
import com.quararen.permission.PermissionHelper;
import com.quararen.permission.PermissionListener;
import com.quararen.share.ActivityResultDispatcher;
import com.quararen.share.AuthToken;
import com.quararen.share.ShareContent;
import com.quararen.toast.Toaster;
import com.quararen.util.ApplicationHolder;
import com.quararen.util.AppInfoUtil;
import com.quararen.util.Callback2;
import com.quararen.util.ChannelUtil;
import com.quararen.util.DeviceUtils;
import com.quararen.util.ImageUrlUtils;
import com.quararen.util.JsonUtils;
import com.quararen.util.MainThreadUtils;
import com.quararen.util.NetworkUtils;
import com.quararen.util.UserAgentUtils;
import com.quararen.util.ViewCaptureUtils;
import com.quararen.util.ViewUtil;
import com.quararen.util.AppConfig.DebugConfig;
import com.gallania.base.g.event.GivePraiseEvent;
import com.gallania.base.event.EventBusHolder;
import com.gallania.base.util.RxHelper;
import com.gallania.base.widget.dialog.BottomDialog;
import com.tencent.stat.StatService;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.security.NoSuchAlgorithmException;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import la.shanggou.live.widget.TitleCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SyWebView extends WebView {
    private static final boolean DEBUG_MODE = false;

    private static final boolean RELEASE_MODE = true;

    /**
     * Link prefixes that handleScheme checks for, each with "://" added; a matching link is handed
     * to the system as an ACTION_VIEW intent instead of being loaded in the page.
     */
    private static final String SCHEME_QUAROREL = "quarorel";
    private static final String SCHEME_QUANMIN = "quanmin";
    private static final String SCHEME_ZYWAWA = "zywawa";

    private static final String TAG = SyWebView.class.getSimpleName();

    /**
     * Request codes taken from SequenceGenerator when the class loads; handleActivityResult
     * compares incoming codes with these two values to route pay and scan results.
     */
    private static final int REQUEST_PAY = SequenceGenerator.next();
    private static final int REQUEST_SCAN = SequenceGenerator.next();

    private SyliveWebChromeClient chromeClient;
    private JsBridge jsBridge = null;

    private LoadingListener loadingListener = null;
    /**
     * Set by each error callback during a load and cleared in onPageStarted, so onPageEnd reports
     * whether the load that just finished hit an HTTP or network error.
     */
    private boolean hasLoadError = false;
    /**
     * Both are filled only by loadUrlWithArgs and stay null until it runs. shareCurrentPage cuts
     * "&dev=" and "&sign=" pieces built from them out of the URL, and signParams sends sign to the
     * page.
     */
    private String devId;
    private String sign;
    /**
     * Image URL used by shareCurrentPage, set through setShareImage from native code or from the
     * page's bridge call.
     */
    private String shareImageUrl;
    private RechargePresenter payHelper;
    private ShareHelper shareHelper;
    /**
     * Most recent QR code bitmap drawn for an invite or apprentice card; release recycles it if it
     * has not been recycled yet.
     */
    private Bitmap qrBitmap;
    // 当前页面的地址：登录信息（token、sid）只交给应用自己服务器上的页面
    private String pageUrl;

    /**
     * One client serves every load: it records the current URL, keeps the error flag and forwards
     * start and finish to the listener.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return handleScheme(view, url, SCHEME_QUAROREL) || handleScheme(view, url, SCHEME_ZYWAWA);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Navigations the page starts on its own reach pageUrl here, not only through loadUrl,
            // so isOwnPage judges the page actually being shown.
            pageUrl = url;
            // Cleared for the new load so an error from the previous page is not reported for this
            // one.
            hasLoadError = false;
            if (null !=loadingListener){
                loadingListener.onPageStart(view,url,favicon);
            }
            if (!"release".equals("release")) {
                Logger.tag(TAG).i("onPageStarted: " + url);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (null != loadingListener) {
                loadingListener.onPageEnd(view,url,hasLoadError);
            }
        }

        // Matches the raw URL against the scheme's prefix and, if it matches, launches it as a
        // VIEW intent. The link counts as handled even when no activity can take it: the toast is
        // shown and the WebView never tries to load an unknown scheme.
        private boolean handleScheme(WebView view, @NonNull String url, @NonNull String appScheme) {
            boolean handled = false;
            String scheme = appScheme + "://";
            if (url.startsWith(scheme)) {
                try {
                    view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Throwable ex) {
                    Toaster.showShortRes(getContext(), R.string.webview_not_open_page);
                }
                handled = true;
            }
            return handled;
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            hasLoadError = true;
            // getStatusCode and getReasonPhrase exist from LOLLIPOP on; below that only the flag
            // is set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Logger.tag(TAG).w(errorResponse.getStatusCode() + ", " + errorResponse.getReasonPhrase());
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            hasLoadError = true;
            // WebResourceError and its getters need API 23, which is what the comparison with
            // LOLLIPOP_MR1 selects; on older levels only the flag is set.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                if (error != null && error.getDescription() != null) {
                    Logger.tag(TAG).w(error.getErrorCode() + ", " + error.getDescription());
                }
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // The older error callback also sets the flag, so onPageEnd sees failures on every API
            // level.
            hasLoadError = true;
            Logger.tag(TAG).w(", " + errorCode + ", " + description);
        }
    };

    /**
     * Each constructor ends in init, so the bridge and both clients exist whether the view is
     * built in code or from a layout.
     */
    public SyWebView(Context context) {
        super(context);
        init();
    }

    public SyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SyWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Sets up the WebView settings, registers the bridge and both clients, and creates the pay and
     * share helpers. getContext() is cast to Activity for the chrome client and both helpers, so
     * the view must be created with an Activity context.
     */
    private void init() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setWebContentsDebuggingEnabled(true);
        }

        // Scripts must run for the bridge and for every javascript: callback URL built in this
        // class.
        getSettings().setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR_MR1) {
            getSettings().setDomStorageEnabled(true);
        }

        jsBridge = new JsBridge();
        // Page scripts reach bridge methods as window.sylive.<name>; from JELLY_BEAN_MR1 on, only
        // methods marked @JavascriptInterface are visible to them.
        addJavascriptInterface(jsBridge, "sylive");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Lets pages start audio or video without a tap from the user.
            getSettings().setMediaPlaybackRequiresUserGesture(false);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets an https page load some http content instead of blocking all mixed content.
            getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Appends app and channel markers to the system user agent, so pages and servers can read
        // them from each request.
        String userAgent = UserAgentUtils.getUserAgent() + " hdClaw/1.4 hdChannel/" + ChannelUtil.getChannel();
        getSettings().setUserAgentString(userAgent);
        setBackgroundColor(Color.TRANSPARENT);
        setWebViewClient(webViewClient);
        // The chrome client is created once. Its override reads loadingListener at call time, so a
        // listener set after init still gets progress.
        if (chromeClient==null&&getContext()!=null) {
            chromeClient = new SyliveWebChromeClient((Activity) getContext()){
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    if (SyWebView.this.loadingListener != null) {
                        SyWebView.this.loadingListener.onProgress(newProgress);
                    }
                }
            };
        }
        setWebChromeClient(this.chromeClient);
        // Page titles reported by the chrome client go to the current listener, if there is one.
        chromeClient.setTitleCallback(new TitleCallback<String>() {
            @Override
            public void onTitle(String title) {
                if (null != SyWebView.this.loadingListener) {
                    SyWebView.this.loadingListener.onTitle(title);
                }
            }
        });
        payHelper = new RechargePresenter((Activity) getContext());
        shareHelper = new ShareHelper((Activity) getContext());
    }

    /**
     * Holds a single listener: a new call replaces the old one, and null stops all callbacks.
     */
    public void setWebViewLoadingListener(LoadingListener listener) {
        this.loadingListener = listener;
    }

    public void notifyAppear() {
        // Calls the page's _syliveViewappear function; on a page that does not define it, the
        // script just fails inside the page.
        loadUrl("javascript:_syliveViewappear()");
    }

    @Override
    public void loadUrl(String url) {
        // Script URLs run in the current page and must not replace pageUrl, or isOwnPage would
        // next parse a "javascript:" string, which has no authority.
        if (!url.startsWith("javascript:")) {
            pageUrl = url;
        }
        super.loadUrl(url);
    }

    private boolean isOwnPage() {
        // Compares the authority of the last page URL with ServerConfig.server as exact text.
        // Example: a page served from "host:8080" has authority "host:8080", so it does not match
        // a server value of "host" without the port.
        return pageUrl != null && TextUtils.equals(Uri.parse(pageUrl).getAuthority(), ServerConfig.server);
    }

    /**
     * Loads url with sid and appVersion appended, then each argument in list order. Arguments with
     * a null or empty name or a null value are skipped, and a repeated name is appended again, not
     * replaced. It also stores devId and sign for shareCurrentPage and signParams.
     */
    public void loadUrlWithArgs(String url, List<UrlArgument> arguments) {
        devId = DeviceUtils.getAndroidId();
        sign = DeviceUtils.getDeviceIdFrom(devId);
        Uri.Builder builder = Uri.parse(url).buildUpon();
        builder.appendQueryParameter("sid", UserSession.getSid());
        builder.appendQueryParameter("appVersion", "1.4");

        if (arguments != null) {
            for (UrlArgument arg : arguments) {
                if (arg.name != null && !arg.name.isEmpty() && arg.value != null) {
                    builder.appendQueryParameter(arg.name, arg.value);
                }
            }
        }

        Uri gotoUri = builder.build();
        // In debug builds the cache is cleared so each load fetches fresh content, and the final
        // URL is logged.
        if (DebugConfig.debugEnabled) {
            clearCache(true);
            Logger.tag(TAG).d(", gotoUrl: " + gotoUri.toString());
        }

        loadUrl(gotoUri.toString());
    }

    /**
     * The share helper sees every result that carries data. The chrome client then gets first
     * claim, and only when it declines are the pay and scan request codes matched.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (data!=null&&shareHelper!=null){
            shareHelper.onActivityResult(requestCode, resultCode, data);
        }
        if (!chromeClient.handleActivityResult(requestCode, resultCode, data)) {
            // A REQUEST_PAY result answers the page's bind-phone callback: 1 for RESULT_OK, and 0
            // for a cancel or any other code.
            if (REQUEST_PAY == requestCode && jsBridge != null) {
                if (Activity.RESULT_OK == resultCode) {
                    jsBridge.bindPhoneCallback(1);
                } else {
                    jsBridge.bindPhoneCallback(0);
                }
            }
            else if (REQUEST_SCAN == requestCode && jsBridge != null) {
                // A scan result without a data intent sends nothing back to the page.
                if (null != data) {
                    jsBridge.scanImgCallback(data.getStringExtra("imgName"));
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume pushes fresh user info to the page through notifyBackAppear, which does
        // nothing unless the page is on the app's server.
        jsBridge.notifyBackAppear();
    }

    @Override
    public void onPause() {
        // A platform exception during pause is sent to the crash reporter instead of propagating
        // to the host activity.
        try {
            super.onPause();
        } catch (Exception ex) {
            CrashReporter.getInstance().reportException(ex);
        }
    }

    @Override
    public void pauseTimers() {
        try {
            super.pauseTimers();
        } catch (Exception ex) {
            CrashReporter.getInstance().reportException(ex);
        }
    }

    /**
     * Frees the share helper and the QR bitmap but does not destroy the WebView, so the page stays
     * loaded. A second call skips the bitmap because isRecycled is checked first.
     */
    public void release() {
        if (null != shareHelper) {
            shareHelper.release();
        }
        if (null!=qrBitmap&&!qrBitmap.isRecycled()){
            qrBitmap.recycle();
        }

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Shares the loaded page, and uses the title as the description when the content description
     * is empty. Session and device parts are cut from the URL as literal substrings. Example:
     * "...?a=1&sid=X", with X as the current session sid, becomes "...?a=1".
     */
    public void shareCurrentPage() {
        CharSequence title = getTitle();
        CharSequence description = getContentDescription();
        String shareUrl;
        if (TextUtils.isEmpty(description)) {
            description = title;
        }
        String afterUrl = getUrl();
        if (TextUtils.isEmpty(afterUrl)) {
            shareUrl = null;
        } else {
            shareUrl = afterUrl.replace("&token=" + UserSession.getToken(), "")
                    .replace("&sid=" + UserSession.getSid(), "")
                    .replace("&sign=" + sign, "")
                    .replace("&dev=" + devId, "");
        }
        showShareSheet(getTitle(), String.valueOf(description), shareUrl, shareImageUrl, null);
    }

    /**
     * Stores the URL for shareCurrentPage and starts a Glide load into an empty target, so the
     * image is fetched before a share. The drawable itself is dropped.
     */
    public void setShareImage(String shareImageUrl) {
        this.shareImageUrl = shareImageUrl;
        if (!TextUtils.isEmpty(shareImageUrl)) {
            Glide.with(getContext())
                    .load(shareImageUrl)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        }
                    });
        }
    }

    /**
     * Shows the bottom dialog with the platform picker first, then binds its content, so
     * setupShareView works on a view that is already showing.
     */
    private void showShareSheet(String title, String description, String shareUrl, String image, final UMShareListener listener) {
        if (getContext() != null) {
            BottomDialog dialog = new BottomDialog(getContext());
            ShareBottomView shareBottomView = new ShareBottomView(getContext());
            dialog.addContentView(shareBottomView);
            dialog.show();
            setupShareView(shareBottomView, title, description, shareUrl, image, listener);
        }
    }

    /**
     * The provider returns the same title, text, URL and image for whichever platform is picked.
     * The share listener passes result, error and cancel to the caller's listener only when one is
     * given, and ignores onStart.
     */
    private void setupShareView(ShareBottomView shareBottomView, String title, String description, String shareUrl, String image, final UMShareListener listener) {
        shareBottomView.bindInfoWithListener(new ShareBottomView.ShareInfoProvider() {
            @Override
            public ShareContent getShareInfo(SHARE_MEDIA platform) {
                ShareContent params = new ShareContent();
                params.title = title;
                params.text = description;
                params.url = shareUrl;
                params.imageUrl = image;
                return params;
            }
        }, new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                if (null != listener) {
                    listener.onResult(share_media);
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                if (null != listener) {
                    listener.onError(share_media, throwable);
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                if (null != listener) {
                    listener.onCancel(share_media);
                }
            }
        });
    }

    /**
     * Handles a "system" share from the page: a non-empty extra JSON string selects the card flows
     * in setupInviteShare, otherwise the given fields are shared as they are.
     */
    private void shareInfo(ShareInfo shareInfo) {
        if (getContext() != null) {
            BottomDialog dialog = new BottomDialog(getContext());
            ShareBottomView shareBottomView = new ShareBottomView(getContext());
            dialog.addContentView(shareBottomView);
            dialog.show();
            if (!TextUtils.isEmpty(shareInfo.extra)) {
                setupInviteShare(shareBottomView, shareInfo);
            } else {
                setupShareView(shareBottomView, shareInfo.title, shareInfo.description, shareInfo.shareUrl, shareInfo.image, null);
            }
        }
    }

    /**
     * Parses extra and picks a flow: a value "invite" draws the invite card, a value "apprentice"
     * draws the apprentice card, and anything else gives a plain share. containsValue searches
     * every value, not only "type", so {"type":"x","note":"invite"} also takes the invite branch.
     * Malformed JSON makes parseObject throw.
     */
    private void setupInviteShare(ShareBottomView shareBottomView, ShareInfo shareInfo) {
        com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(shareInfo.extra);
        if (jsonObject.containsKey("type") && jsonObject.containsValue("invite")) {
            shareBottomView.setViewData((ShareBottomView.PlatformSelectListener) platform -> {
                // QQ shares first ask for storage write permission, and the card is shared only
                // from onGranted. Every other platform shares at once.
                if (platform == SHARE_MEDIA.QQ) {
                    new PermissionHelper((Activity) getContext()).request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            new PermissionListener() {
                                @Override
                                public void onGranted() {
                                    shareInvitation(platform, shareInfo);
                                }

                            });

                } else {

                    shareInvitation(platform, shareInfo);

                }
            });
        }
        // 学徒分享
        else if (jsonObject.containsKey("type") && jsonObject.containsValue("apprentice")) {
            shareBottomView.setViewData((ShareBottomView.PlatformSelectListener) platform -> {
                if (platform == SHARE_MEDIA.QQ) {
                    new PermissionHelper((Activity) getContext()).request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            new PermissionListener() {
                                @Override
                                public void onGranted() {
                                    shareApprentice(platform, shareInfo);
                                }

                            });

                } else {

                    shareApprentice(platform, shareInfo);
                }
            });
        }
        else {
            setupShareView(shareBottomView, shareInfo.title, shareInfo.description, shareInfo.shareUrl, shareInfo.image, null);
        }
    }

    /**
     * Shares an invitation card to the named platform with an empty ShareInfo, so the card shows
     * the user's own invite code and a QR of the default invite URL.
     */
    private void shareToType(String platform, String pic, int size) {
        if (null != shareHelper) {
            shareInvitation(ShareUtils.parsePlatform(platform), new ShareInfo());
        }
    }

    /**
     * Shares page-supplied content straight to one platform without a picker, and uses the bundled
     * logo when no image is given. The helper's result code goes back to the page through
     * sy_native2Js_share, and code 1 is also reported to ShareReporter.
     */
    private void shareWithPlatform(String platform, ShareInfo shareInfo) {
        if (null != shareHelper) {
            SHARE_MEDIA media = ShareUtils.parsePlatform(platform);
            ShareContent params = new ShareContent();
            params.title = shareInfo.title;
            params.text = shareInfo.description;
            if (TextUtils.isEmpty(shareInfo.image)) {
                params.imageResId = R.mipmap.ic_logo_share;
            } else {
                params.imageUrl = ImageUrlUtils.resolveUrl(shareInfo.image);
            }
            params.url = shareInfo.shareUrl;
            shareHelper.shareObject(media, params, new Callback2<Integer>() {
                @Override
                public void call(Integer errorCode) {
                    if (errorCode != null) {
                        loadUrl(shareResultScript(errorCode));
                        if (errorCode == 1) {
                            ShareReporter.reportShare(0);
                        }
                    }
                }
            });
        }
    }


    /**
     * Builds the invite card. The QR encodes the default invite URL unless extra has "url", and
     * the printed code is the user's icode unless extra has "code". The layout is inflated without
     * a parent and captured at 360 by 640 dp inside RxHelper. The bitmap then goes to the share
     * helper, and the result code goes to the page through sy_native2Js_zyShareToType.
     */
    public void shareInvitation(SHARE_MEDIA platform, @NonNull ShareInfo shareInfo) {
        String icode = UserSession.getUser().getIcode();
        String code;
        String url = ShareUtils.getInviteUrl();
        if (!TextUtils.isEmpty(shareInfo.extra)) {
            com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(shareInfo.extra);
            if (jsonObject.containsKey("url")) {
                url = jsonObject.getString("url");
            }
            if (jsonObject.containsKey("code")) {
                code = jsonObject.getString("code");
                icode = code;
            }
        }
        qrBitmap = QrCodeUtils.createQrCode(getContext(), url, 350, 350, R.mipmap.ic_launcher);
        final View shareView = LayoutInflater.from(getContext()).inflate(R.layout.share_invitation_layout, null);
        ImageView qrImageView = shareView.findViewById(R.id.share_qrcode_icon);
        TextView inviteCodeTv = shareView.findViewById(R.id.share_invite_code_tv);
        inviteCodeTv.setText(String.format(getResources().getString(R.string.share_invite_code) , icode));
        qrImageView.setImageBitmap(qrBitmap);
        RxHelper.subscribeMappedOnNext("",
                s -> ViewCaptureUtils.captureView(shareView, ViewUtil.dpToPx(360.0F), ViewUtil.dpToPx(640.0F)),
                bitmap -> {
                    // A null capture ends the flow, and nothing is reported to the page.
                    if (null != bitmap) {
                        shareHelper.shareWithInfo(platform, bitmap, shareInfo, new Callback2<Integer>() {
                            @Override
                            public void call(Integer errorCode) {
                                if (errorCode != null) {
                                    loadUrl(shareToTypeScript(errorCode));
                                    if (errorCode == 1) {
                                        ShareReporter.reportShare(0);
                                    }
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Uses the same card layout as the invite flow, with a background image added. If share.jpg
     * exists in the cache directory, Glide loads it into the background view and the card is drawn
     * only once onResourceReady runs. Otherwise the layout's own background is kept.
     */
    public void shareApprentice(SHARE_MEDIA platform, @NonNull ShareInfo shareInfo) {
        String url = ShareUtils.getInviteUrl();
        if (!TextUtils.isEmpty(shareInfo.extra)) {
            com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(shareInfo.extra);
            if (jsonObject.containsKey("url")) {
                url = jsonObject.getString("url");
            }
        }
        // qrBitmap must be set here, before shareInviteCard runs, because that method places the
        // field's current bitmap on the card.
        qrBitmap = QrCodeUtils.createQrCode(getContext(), url, 350, 350, R.mipmap.ic_launcher);
        final View shareView = LayoutInflater.from(getContext()).inflate(R.layout.share_invitation_layout, null);
        ImageView inviImageView = shareView.findViewById(R.id.iv_invita_bg);
        File inviImgFile = new File(ApplicationHolder.getApplication().getCacheDir()+"/share.jpg");
        if (!inviImgFile.exists()) {
            shareInviteCard(shareView, platform, shareInfo);
        } else {
            Glide.with(getContext()).asBitmap().load(inviImgFile).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    inviImageView.setImageBitmap(resource);
                    shareInviteCard(shareView, platform, shareInfo);
                }

            });
        }


    }

    /*绘制分享图*/
    private void shareInviteCard(View shareView, SHARE_MEDIA platform, @NonNull ShareInfo shareInfo) {
        // Fills in the code and the QR on the card, captures it and shares it like
        // shareInvitation. After any non-null result code it also records a custom event, with one
        // name for WEIXIN, one for WEIXIN_CIRCLE and one for any other platform.
        String icode = UserSession.getUser().getIcode();
        if (!TextUtils.isEmpty(shareInfo.extra)) {
            com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(shareInfo.extra);
            if (jsonObject.containsKey("code")) {
                String code = jsonObject.getString("code");
                icode = code;
            }
        }

        ImageView qrImageView = shareView.findViewById(R.id.share_qrcode_icon);
        TextView inviteCodeTv = shareView.findViewById(R.id.share_invite_code_tv);
        inviteCodeTv.setText(String.format(getResources().getString(R.string.share_invite_code) , icode));
        qrImageView.setImageBitmap(qrBitmap);
        RxHelper.subscribeMappedOnNext("",
                s -> ViewCaptureUtils.captureView(shareView, ViewUtil.dpToPx(360.0F), ViewUtil.dpToPx(640.0F)),
                bitmap -> {
                    if (null != bitmap) {
                        shareHelper.shareWithInfo(platform, bitmap, shareInfo, new Callback2<Integer>() {
                            @Override
                            public void call(Integer errorCode) {
                                if (errorCode != null) {
                                    loadUrl(shareToTypeScript(errorCode));
                                    if (errorCode == 1) {
                                        ShareReporter.reportShare(0);
                                    }
                                    if (this != null && getContext() != null) {
                                        if (platform == SHARE_MEDIA.WEIXIN) {
                                            Properties prop = new Properties();
                                            StatService.trackCustomKVEvent(getContext(), "Apprentice2WeChat", prop);
                                        } else if (platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
                                            Properties prop = new Properties();
                                            StatService.trackCustomKVEvent(getContext(), "Apprentice2FriendCircle", prop);
                                        } else {
                                            Properties prop = new Properties();
                                            StatService.trackCustomKVEvent(getContext(), "Apprentice2Others", prop);
                                        }
                                    }

                                }
                            }
                        });
                    }
                });

    }

    /**
     * Starts a native recharge for the given type and amount and reports the result to the page as
     * sy_native2Js_zyCallNativePay(result). An exception while starting is swallowed, and the page
     * then gets no callback.
     */
    private void callNativePay(String type, String money) {

        try {
            if (null != payHelper) {
                payHelper.recharge(type, money, new Callback2<Integer>() {
                    @Override
                    public void call(Integer result) {
                        String script = "javascript:sy_native2Js_zyCallNativePay(" + result.intValue() + ")";
                        loadUrl(script);
                    }
                });
            }
        } catch (Exception ex) {
        }
    }

    /**
     * The number is quoted, so the page receives it as a string, e.g. sy_native2Js_share("1").
     */
    private String shareResultScript(int result) {
        return "javascript:sy_native2Js_share(\"" + result + "\")";
    }

    private String shareToTypeScript(int type) {
        return "javascript:sy_native2Js_zyShareToType(\"" + type + "\")";
    }

    /**
     * Immutable name and value pair for loadUrlWithArgs, parcelable so it can be carried in an
     * Intent. writeToParcel and the private Parcel constructor must keep the same order: name,
     * then value.
     */
    public static final class UrlArgument implements Parcelable {

        public final String name;

        public final String value;

        public UrlArgument(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public static final Creator<UrlArgument> CREATOR = new Creator<UrlArgument>() {
            @Override
            public UrlArgument createFromParcel(Parcel source) {
                return new UrlArgument(source);
            }

            @Override
            public UrlArgument[] newArray(int size) {
                return new UrlArgument[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeString(this.value);
        }

        private UrlArgument(Parcel in) {
            this.name = in.readString();
            this.value = in.readString();
        }
    }

    /**
     * Host callbacks. onPageStart and onPageEnd come from the page client, and onError is true if
     * any error arrived since that load started. onProgress and onTitle come from the chrome
     * client, and onClose comes from close.
     */
    public interface LoadingListener {
        void onPageStart(WebView view, String url, Bitmap favicon);

        void onPageEnd(WebView view, String url, boolean onError);

        void onProgress(int progress);

        void onTitle(String title);

        void onClose();
    }

    /**
     * Collects session, device and network values for getHttpParam, then adds a nonce and sign.
     * conn is "WIFI" when isWifiConnected is true and "3G" in every other case.
     */
    private Map<String, String> buildHttpParams() {
        Map<String, String> params = new HashMap<String, String>();
        String chid = ChannelUtil.getChannel();
        params.put("toid", String.valueOf(UserSession.getUid()));
        params.put("token", UserSession.getToken());
        params.put("sid", UserSession.getSid());
        params.put("cv", chid + "_" + "1.4");
        params.put("ua", Build.DEVICE);
        params.put("dev", DeviceUtils.getAndroidId());
        params.put("conn", NetworkUtils.isWifiConnected(ApplicationHolder.getApplication()) ? "WIFI" : "3G");
        params.put("osversion", "android_" + Build.VERSION.SDK_INT);
        params.put("cid", "296");
        return signParams(params);
    }

    /**
     * Adds a fresh nonce and the sign value that loadUrlWithArgs derived from the device id. If
     * nonce generation throws, neither key is added and the map is returned without them.
     */
    private Map<String, String> signParams(Map<String, String> params) {
        try {
            params.put("nonce", NonceUtils.generate());
            params.put("sign", sign);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return params;
    }

    public class JsBridge {

        @JavascriptInterface
        public void share(final String platform, final String shareInfo) {
            MainThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    // When fromJson gives null, no share is started.
                    final ShareInfo share = JsonUtils.fromJson(shareInfo, ShareInfo.class);

                    Toaster.showShortIfEnabled(getContext(), shareInfo);

                    if (share != null) {
                        // "system" (in any case) opens the picker sheet; any other string is
                        // parsed as a platform name for a direct share.
                        if ("system".equalsIgnoreCase(platform)) {
                            shareInfo(share);
                        } else {
                            shareWithPlatform(platform, share);
                        }
                    }
                }
            });
        }

        @JavascriptInterface
        public void setShareImage(final String shareImage) {
            MainThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    SyWebView.this.setShareImage(shareImage);
                }
            });
        }

        private String shareCallbackScript(String platform, int errorCode) {
            return "javascript:shareCallback(\"" + platform + "\"" + errorCode + ")";
        }

        @JavascriptInterface
        public void scanImg() {
            // Starts the scan screen with REQUEST_SCAN; its result comes back through
            // handleActivityResult to scanImgCallback.
            MainThreadUtils.runOnIoThread(new Runnable() {
                @Override
                public void run() {
                    ScanDogActivity.startScanForResult((Activity) getContext(), REQUEST_SCAN);
                }
            });
        }

        public void scanImgCallback(String content) {
            // The image name is placed between quotes by String.format, and a null name becomes
            // the text null.
            String message = String.format("{\"image\":\"%s\"}", content);
            String script = "javascript:sy_native2Js_scanImg(" + message + ")";
            loadUrl(script);
        }

        /**
         * Called by handleActivityResult for REQUEST_PAY results, with 1 or 0.
         */
        public void bindPhoneCallback(int code) {
            String script = "javascript:syliveBindPhoneCallback(" + code + ")";
            loadUrl(script);
        }

        @JavascriptInterface
        public void syliveClosePageToRoot() {
            MainThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    // Returns to the main screen and clears the activities above it; nothing
                    // happens when the context is not an Activity.
                    if (getContext() instanceof Activity) {
                        HdMainActivity.launchClearTop((Activity) getContext());
                    }
                }
            });

        }

        @JavascriptInterface
        public void syliveClosePage() {

            MainThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    close();
                }
            });
        }

        @JavascriptInterface
        public void pushWindow(String url, final String func) {
            // Opens url through SchemeHandlerActivity, then calls the page's func in the finally
            // block, so the callback runs even if the launch threw.
            MainThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        SchemeHandlerActivity.launch(getContext(), Uri.parse(url), null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        loadUrl("javascript:" + func + "()");
                    }
                }
            });
        }

        @JavascriptInterface
        public String getCid() {
            // Fixed value, also sent as cid by getAppInfo and buildHttpParams.
            return "296";
        }

        @JavascriptInterface
        public String getAppInfo() {
            JSONObject object = new JSONObject();
            try {
                object.put("channel", ChannelUtil.getChannel());
                object.put("osVersion", "android_" + Build.VERSION.SDK_INT);
                object.put("deviceName", Build.DEVICE);
                object.put("cid", "296");
                object.put("dev", DeviceUtils.getAndroidId());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return object.toString();
        }

        @JavascriptInterface
        public void getHttpParam() {
            // Params are built on the bridge thread, and the reply is loaded only if the page is
            // on the app's server, so other pages get no answer.
            final Map<String, String> params = buildHttpParams();
            MainThreadUtils.runOnMainThread(() -> {
                String script = "javascript:sy_native2Js_getHttpParam(" + JsonUtils.toJson(params) + ")";
                if (isOwnPage()) {
                    loadUrl(script);
                }
            });
        }

        //快速开播
        @JavascriptInterface
        public void fastStart() {
            MainThreadUtils.runOnMainThread(() -> {
                // Posts the event first, then closes this view; what the event starts is up to its
                // subscribers.
                EventBusHolder.getBus().post(new LiveViewEvent());
                close();
            });
        }

        //快速进房
        @JavascriptInterface
        public void fastEnterRoom() {
            MainThreadUtils.runOnMainThread(() -> {
                EventBusHolder.getBus().post(new FastEnterRoomEvent());
                close();
            });
        }

        //申述成功
        @JavascriptInterface
        public void appealSucceeded(){
            // Posts on the bridge thread, not the main thread.
            EventBusHolder.getBus().post(new TextBuilder());
        }

        @JavascriptInterface
        public void openAppStore(final String url) {
            MainThreadUtils.runOnMainThread(() -> openStoreUrl(url));
        }

        @JavascriptInterface
        public void onCallNativePay() {
            MainThreadUtils.runOnMainThread(() -> gotoRecharge());
        }

        @JavascriptInterface
        public void zyCallNativePay(final String type, final String money) {
            MainThreadUtils.runOnMainThread(() -> callNativePay(type, money));
        }

        @JavascriptInterface
        public void gotoBag() {
            MainThreadUtils.runOnMainThread(() -> BrowserActivity.start(getContext(), Constants.WebUrls.bagPageUrl));
        }

        @JavascriptInterface
        public void freshReward() {
            // Called on the bridge thread; nothing happens when payHelper is null.
            if (null != payHelper) {
                payHelper.refreshRich();
            }
        }

        @JavascriptInterface
        public void doAction(final String action) {
            MainThreadUtils.runOnMainThread(() -> {
                // Routes whatever URI string the page passes through SchemeHandlerActivity on the
                // main thread.
                SchemeHandlerActivity.launch(getContext(), Uri.parse(action), null);
            });
        }

        @JavascriptInterface
        public void gotoBindMobile() {
            MainThreadUtils.runOnMainThread(() -> BindPhoneActivity.start(getContext()));
        }

        @JavascriptInterface
        public void getUserInfo() {
            // Builds uid, token, sid and bindMobile on the bridge thread. They are sent only when
            // isOwnPage holds at the moment the script is about to run on the main thread.
            JSONObject infoResult = new JSONObject();
            try {
                infoResult.put("uid", UserSession.getUid());
                infoResult.put("token", UserSession.getToken());
                infoResult.put("sid", UserSession.getSid());
                infoResult.put("bindMobile", UserSession.hasMobile());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            MainThreadUtils.runOnMainThread(() -> {
                String script = userInfoScript(infoResult.toString());
                if (isOwnPage()) {
                    loadUrl(script);
                }
            });
        }

        public String userInfoScript(String param) {
            return "javascript:sy_native2Js_getUserInfo(" + param + ")";
        }

        /**
         * Called from onResume; sends the same fields as getUserInfo to sy_native2Js_backAppear,
         * again only to the app's own pages.
         */
        private void notifyBackAppear() {
            if (isOwnPage()) {
                loadUrl(backAppearScript());
            }
        }

        private String backAppearScript() {
            JSONObject infoResult = new JSONObject();
            try {
                infoResult.put("uid", UserSession.getUid());
                infoResult.put("token", UserSession.getToken());
                infoResult.put("sid", UserSession.getSid());
                infoResult.put("bindMobile", UserSession.hasMobile());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return "javascript:sy_native2Js_backAppear(" + infoResult.toString() + ")";
        }


        @JavascriptInterface
        public void onCallUserInfo(final String param, final String param2, final String param3) {
            // closeWithArgs ignores the three values and only closes the view.
            MainThreadUtils.runOnMainThread(() -> closeWithArgs(param, param2, param3));
        }

        @JavascriptInterface
        public void zyShareToType(final String paltform, int type) {
            // type is passed to shareToType as its size argument, and no image is given.
            MainThreadUtils.runOnMainThread(() -> shareToType(paltform, null, type));
        }

        @JavascriptInterface
        public void authAndGetWXUserInfo() {
            MainThreadUtils.runOnMainThread(() -> {
                try {
                    startWechatAuth(SHARE_MEDIA.WEIXIN);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }

        /**
         * Runs the platform's OAuth through ActivityResultDispatcher and answers
         * sy_native2Js_authAndGetWXUserInfo. A failure, or a context that is not an Activity,
         * sends success 0. A WEIXIN success sends the token fields with success 1. A success for
         * any other platform sends nothing.
         */
        private void startWechatAuth(SHARE_MEDIA platform) {
            if (!(getContext() instanceof Activity)) {
                loadUrl(authResultScript(null, false));
                return;
            }
            ActivityResultDispatcher.INSTANCE.doOauth((Activity) getContext(), platform, new ActivityResultDispatcher.AuthCallback() {
                @Override
                public void onFailure(int i, String s) {
                    loadUrl(authResultScript(null, false));
                }

                @Override
                public void onSuccess(AuthToken authResult) {
                    if (platform == SHARE_MEDIA.WEIXIN) {
                        loadUrl(authResultScript(authResult, true));
                    }
                }

            });
        }

        /**
         * unionId is read from the token's extras map. Because success is put last, a
         * JSONException on the success path leaves the success key out.
         */
        private String authResultScript(AuthToken authResult, boolean success) {
            JSONObject result = new JSONObject();
            if (!success) {
                try {
                    result.put("success", 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    result.put("accessToken", authResult.accessToken);
                    result.put("openid", authResult.openId);
                    result.put("unionId", authResult.extras.get("unionid"));
                    result.put("success", 1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return "javascript:sy_native2Js_authAndGetWXUserInfo(" + result.toString() + ")";
        }

        @JavascriptInterface
        public void selectionThumbUp(final int answerId, final int screen) {
            MainThreadUtils.runOnMainThread(() -> {
                // Sends the answer id and screen as an IntPair event to native subscribers.
                EventBusHolder.getBus().post(new IntPair(answerId, screen));
            });
        }

        @JavascriptInterface
        public void getAppState(){
            // Reports whether push is enabled, read when AppState is created, serialized by
            // JsonUtils and passed to sy_native2Js_getAppState.
            AppState state = new AppState();
            Logger.info("getAppState:" + JsonUtils.toJson(state));
            callJsFunction("getAppState",JsonUtils.toJson(state));
        }

        /**
         * Builds sy_native2Js_<method>(<param>) and loads it on the main thread. param is inserted
         * as raw script, so it must already be a valid script value such as JSON.
         */
        public void callJsFunction(final String method,final String param){
            MainThreadUtils.runOnMainThread(() -> SyWebView.this.loadUrl("javascript:sy_native2Js_"+method+"("+param+")"));
        }


        @JavascriptInterface
        public void zyBindPhone(int statusBarHeight){
            MainThreadUtils.runOnMainThread(() -> {
                Context context = getContext();
                // Opens the bind-phone screen from its start intent. The result does not go
                // through REQUEST_PAY, so no bind-phone callback follows.
                context.startActivity(BindPhoneActivity.getStartIntent(context));
            });
        }

        @JavascriptInterface
        public void givePraise(){
            MainThreadUtils.runOnMainThread(() -> {
                // Only records an analytics event that notes whether a market app is available; no
                // store page is opened here.
                boolean openMarket = AppInfoUtil.isMarketAvailable(getContext());
                new GivePraiseEvent().setOpenMarket(openMarket).setSource("web").trackEvent();
            });
        }


        /**
         * Parses param as JSON and updates the host BrowserActivity's toolbar button. textColor is
         * used when present, otherwise an empty color string. Enabled is the inverse of
         * "disabled", and true when that key is absent. An empty param changes nothing. The cast
         * requires the view to sit in a BrowserActivity. A non-boolean "disabled" is caught and
         * leaves the enabled state as it was.
         */
        @JavascriptInterface
        public void setTopRightButton(String title, String param){
            MainThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    Map map = null;
                    if (!TextUtils.isEmpty(param)){
                        map = (Map) JSON.parse(param);
                    }
                    if (null != map) {
                        BrowserActivity baseActivity = (BrowserActivity) getContext();
                        if (baseActivity != null) {
                            if (map != null && map.containsKey("textColor")) {
                                String textColor = (String) map.get("textColor");
                                baseActivity.setToolbarButton(title, textColor);
                            } else {
                                baseActivity.setToolbarButton(title, "");
                            }

                            if (map != null && map.containsKey("disabled")) {
                                try {
                                    boolean disabled = (boolean) map.get("disabled");
                                    baseActivity.setToolbarButtonEnabled(!disabled);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                baseActivity.setToolbarButtonEnabled(true);
                            }
                        }
                    }
                }
            });

        }


        /**
         * 发送消息通知
         *
         * @param name   通知消息
         * @param object 参数
         */
        @JavascriptInterface
        public void postNotification(String name, String object){
            // Only "refreshHome" (exact case) and "refreshRichInfo" (any case) post a
            // RefreshAction that carries the name; other names do nothing.
            if ("refreshHome".equals(name)) {
                //刷新首页
                EventBusHolder.getBus().post(new RefreshAction(name));
            }else if ("refreshRichInfo".equalsIgnoreCase(name)){
                //同步金币 刷新 個人 页面信息
                EventBusHolder.getBus().post(new RefreshAction(name));
            }
        }
    }

    /**
     * enabled is read once per instance, when getAppState creates it.
     */
    public class AppState {
        public boolean enabled = AppCacheManager.getInstance().isPushOpen();

    }

    /**
     * Ignores its arguments and closes the view.
     */
    public void closeWithArgs(String param, String param2, String param3) {
        close();
    }

    public void openStoreUrl(String url) {
        // Opens url with whichever app handles ACTION_VIEW; with no handler, startActivity throws
        // ActivityNotFoundException on the main thread.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        getContext().startActivity(intent);
    }

    public void gotoRecharge() {
        RechargeActivity.startWithSource(getContext(), RechargeSource.User.getValue());
    }

    /**
     * Tells the listener first, then hides the view and frees share resources; the page stays
     * loaded and the WebView is not destroyed.
     */
    public void close() {
        if (loadingListener != null) {
            loadingListener.onClose();
        }

        setVisibility(View.GONE);
        release();
    }

    /**
     * Converts a value into one org.json accepts. null gives null, and JSON types and arrays pass
     * through. Collections and maps are wrapped, boxed primitives and strings are returned as they
     * are, and other java.* objects become their toString. Anything else gives null. Example: a
     * List of 1 and 2 becomes the JSONArray [1,2], and an app-defined bean becomes null.
     */
    public static Object toJsonValue(Object target) {
        if (target == null) {
            return null;
        }
        if (target instanceof JSONArray || target instanceof JSONObject) {
            return target;
        }
        try {
            if (target instanceof Collection) {
                return new JSONArray((Collection) target);
            }
            if (target.getClass().isArray()) {
                return target;
            }
            if (target instanceof Map) {
                return new JSONObject((Map) target);
            }
            if (target instanceof Boolean
                    || target instanceof Byte
                    || target instanceof Character
                    || target instanceof Double
                    || target instanceof Float
                    || target instanceof Integer
                    || target instanceof Long
                    || target instanceof Short
                    || target instanceof String) {
                return target;
            }
            // getPackage() can be null for some classes; the resulting exception is caught below
            // and the value maps to null.
            if (target.getClass().getPackage().getName().startsWith("java.")) {
                return target.toString();
            }
        } catch (Exception e) {
        }
        return null;
    }
}
