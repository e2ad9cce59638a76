/*
 * Shows a full-screen dialog that plays one URL, first with a native M3UVideoView and, after that
 * player reports an unknown media error, with a local HTML page in a web view instead. Showing the
 * dialog runs updatePlayer, which builds whichever player is active and starts it. Completion or
 * error from either player adds a centred play button whose click runs updatePlayer again.
 * Dismissing releases both players, and useM3u, once cleared, stays cleared.
 */
package com.quarorel.claw.ui.live.media;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.quarorel.claw.R;
import com.quarorel.claw.databinding.LayoutVideoPlayerBinding;
import com.quarorel.claw.ui.dialog.BaseDialog;
import com.quarorel.claw.ui.live.media.m3u.M3UVideoView;
import com.quarorel.claw.ui.web.SyWebView;
import com.quararen.frame.finder.ScreenConfig;
import com.quararen.util.ClickUtils;
import com.quararen.util.MainThreadUtils;
import com.quararen.util.ViewUtil;

import org.json.JSONObject;

import rx.functions.Action1;

/**
 * 视频播放类
 */
public class VideoDialog extends BaseDialog<LayoutVideoPlayerBinding> implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    private TextureVideoView videoView;
    private String videoUrl;
    private int startPosition;
    /**
     * Passed to MultipartVideoView only to size the web player, so it must be set before the web
     * player is first built.
     */
    private float displayRatio = 1f;

    private SyWebView webView;
    private View playButton;
    private View closeButton;

    private boolean useM3u = true;

    public VideoDialog(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Match-parent window attributes make the dialog fill the screen.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(params);
    }


    @Override
    protected void afterInit() {

        binding.playerContainer.setFocusable(true);
        binding.playerContainer.setClickable(true);

        // Created here but attached only by showPlayButton.
        playButton = new View(getContext());
        playButton.setBackgroundResource(R.drawable.btn_video_play);

        closeButton = new View(getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewUtil.dpToPx(23), ViewUtil.dpToPx(23));
        params.topMargin = ViewUtil.dpToPx(20);
        params.leftMargin = ViewUtil.dpToPx(20);
        params.gravity = Gravity.LEFT | Gravity.TOP;
        closeButton.setBackgroundResource(R.drawable.btn_close_white);
        binding.playerContainer.addView(closeButton, params);
        ClickUtils.onClickDebounced(closeButton, new Action1() {
            @Override
            public void call(Object o) {
                dismiss();
            }
        });


        super.afterInit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_video_player;
    }

    public void setSource(String url, int startPosition) {
        videoUrl = url;
        this.startPosition = startPosition < 0 ? 0 : startPosition;
    }

    @Override
    protected void dispatchShow() {
        // The player is started before the base class shows the dialog, so every show restarts
        // from startPosition.
        updatePlayer();
        super.dispatchShow();
    }

    private void updatePlayer() {
        if (!useM3u) {
            // Only a view with a parent is removed and dropped; its player is not released here.
            if (videoView != null && videoView.getParent() != null) {
                ((ViewGroup) videoView.getParent()).removeView(videoView);
                videoView = null;
            }

            if (webView == null) {
                createWebPlayer();
            }

            loadWebPlayer();

        } else {
            if (videoView == null) {
                createTexturePlayer();
            }

            startTexturePlayback();
        }
    }


    @Override
    protected void dispatchDismiss() {
        releasePlayers();
        super.dispatchDismiss();
    }

    private void createWebPlayer() {
        MultipartVideoView multipartVideoView = new MultipartVideoView(getContext());
        multipartVideoView.setDisplayRatio(displayRatio);
        // The MultipartVideoView is never attached; it is measured only to borrow its size for
        // displayRatio within the screen bounds.
        multipartVideoView.measure(View.MeasureSpec.makeMeasureSpec(ScreenConfig.WIDTH, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(ScreenConfig.HEIGHT, View.MeasureSpec.AT_MOST));
        int width = multipartVideoView.getMeasuredWidth();
        int height = multipartVideoView.getMeasuredHeight();

        webView = new SyWebView(getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        params.gravity = Gravity.CENTER;
        binding.playerContainer.addView(webView, params);
        webView.removeJavascriptInterface("sylive");
        // Replaces the "sylive" bridge with this dialog under "NativeVideoLayer", so the page can
        // call the annotated onError and onCompletion below.
        webView.addJavascriptInterface(VideoDialog.this, "NativeVideoLayer");
        webView.setBackgroundColor(Color.BLACK);
        webView.setWebViewLoadingListener(new SyWebView.LoadingListener() {

            @Override
            public void onPageStart(WebView view, String url, Bitmap favicon) {

            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onPageEnd(WebView view, String url, boolean isError) {
                // After the local page loads, startVideo receives the URL; a failed load shows the
                // play button through onError.
                if (!isError) {
                    // quote the url as a JS string literal so it cannot break out of the call
                    webView.loadUrl("javascript:startVideo(" + JSONObject.quote(videoUrl) + ")");
                } else {
                    VideoDialog.this.onError();
                }
            }

            @Override
            public void onClose() {

            }

            @Override
            public void onTitle(String title) {

            }
        });

    }

    private void loadWebPlayer() {
        hidePlayButton();
        // Each call reloads the page, so onPageEnd fires again and startVideo runs anew.
        webView.loadUrl("file:///android_asset/SimpleVideoView.html");
    }

    private void createTexturePlayer() {
        videoView = new M3UVideoView(getContext());
        videoView.setOnCompletionListener(this);
        videoView.setOnErrorListener(this);
        // NONE fits the whole frame inside the view, with bars where the aspect ratios differ.
        videoView.setScaleType(TextureVideoView.VideoScaleType.NONE);
        videoView.unmute();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        binding.playerContainer.addView(videoView, params);
    }

    private void startTexturePlayback() {
        hidePlayButton();
        videoView.setVisibility(View.VISIBLE);
        // Order matters: setDataSource resets the player and starts preparing, and play2 then only
        // records the request until preparation finishes and the surface exists.
        videoView.stop2();
        videoView.setDataSource(videoUrl);
        videoView.play2();
        videoView.seekTo(startPosition);
    }

    private void showPlayButton() {
        // The parent check keeps the button from being added twice, since some paths reach here
        // more than once.
        if (playButton.getParent() == null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewUtil.dpToPx(135.5f), ViewUtil.dpToPx(136));
            params.gravity = Gravity.CENTER;
            binding.playerContainer.addView(playButton, params);
            playButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rebuilds or restarts the active player; both start paths remove this button
                    // first.
                    updatePlayer();
                }
            });
        }
    }

    private void hidePlayButton() {
        if (playButton.getParent() != null) {
            ((ViewGroup) playButton.getParent()).removeView(playButton);
        }
    }


    public void setDisplayRatio(float displayRatio) {
        this.displayRatio = displayRatio;
    }

    /**
     * The fields are not cleared, so the next show reuses the same TextureVideoView, and
     * setDataSource creates a new MediaPlayer there because release left its field null.
     */
    public void releasePlayers() {
        if (webView != null) {
            webView.close();
        }

        if (videoView != null) {
            videoView.release();
        }
    }

    /**
     * Returns 0 whenever no native view exists, as in web mode.
     */
    public int getCurrentPosition() {
        if (videoView != null) {
            return videoView.getCurrentPosition();
        }

        return 0;
    }

    // The page calls these on the web view's script thread; the button is added on the main thread.
    @JavascriptInterface
    public void onError() {
        MainThreadUtils.runOnMainThread(this::showPlayButton);
    }

    @JavascriptInterface
    public void onCompletion() {
        MainThreadUtils.runOnMainThread(this::showPlayButton);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        showPlayButton();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        boolean handle = true;
        if (what == Integer.MIN_VALUE && extra == 0) {
            // ignored, reported as handled
        } else if (what == MediaPlayer.MEDIA_ERROR_UNKNOWN && useM3u) {
            useM3u = false;
            updatePlayer();
        } else {
            // Other errors show the button and return false, after which MediaPlayer also calls
            // onCompletion; the parent check in showPlayButton turns that second call into a
            // no-op.
            showPlayButton();
            handle = false;
        }

        return handle;
    }
}
