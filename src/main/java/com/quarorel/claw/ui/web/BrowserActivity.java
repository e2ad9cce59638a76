/*
 * Hosts a SyWebView whose launch options travel as Intent extras. The static start and buildIntent
 * helpers copy a BrowserLaunchBuilder into extras, and setViewData reads them back to set the
 * share and task flags, show or hide the toolbar, and load the URL. A loading listener acts on
 * each page start: it hands app-scheme links to another activity, recolors the status bar for
 * certain ranking pages, starts the loading animation and re-checks the toolbar query flag. Page
 * end hides the animation and sets the title. Lifecycle callbacks pause, resume and finally tear
 * down the web view, and back navigation walks the web history before closing with RESULT_OK.
 */
package com.quarorel.claw.ui.web;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.braberex.log.Logger;
import com.quarorel.claw.R;
import com.quarorel.claw.utils.Constants.WebUrls;
import com.quararen.core.SequenceGenerator;
import com.quararen.util.ViewUtil;
import com.gallania.base.BaseActivity;

import java.util.ArrayList;

public class BrowserActivity extends BaseActivity<ViewDataBinding> {

    private static final String TAG = "BrowserActivity";

    /**
     * Extra keys shared by createIntent, buildIntent, invokeTheme and setViewData; renaming one on
     * only one side silently drops that option.
     */
    private static final String EXTRA_URL = "BrowserActivity:Url";
    private static final String EXTRA_SHARABLE = "BrowserActivity:sharable";
    private static final String EXTRA_FROM = "BrowserActivity:from";
    private static final String EXTRA_URL_ARGUMENTS = "BrowserActivity_Url_Arguments";
    private static final String EXTRA_TASK_DOT = ":KEY_TASK_DOT";
    private static final String EXTRA_HIDE_TOOLBAR = "BrowserActivity:KEY_HIDE_TOOLBAR";

    /**
     * Checked both at launch and on every page start, so a URL such as page?KEY_HIDE_TOOLBAR=true
     * hides the toolbar.
     */
    private static final String HIDE_TOOLBAR_QUERY = "KEY_HIDE_TOOLBAR";

    /**
     * Since this is always true, menu inflation depends only on the sharable and taskDot flags.
     */
    private static final boolean SHARE_ENABLED = true;


    private ImageView progressBar;

    private SyWebView webView;

    private String url;

    /**
     * Stays true until the first onResume that has a web view, so notifyAppear is sent only on
     * later resumes.
     */
    private boolean firstResumePending = true;

    private static final String SYLIVE_CHANNEL = "sylive";

    private static final boolean DEBUG_MODE = false;

    private static final String QUANMIN_CHANNEL = "quanmin";

    private boolean sharable   = false;
    private boolean taskDot    = false;
    private boolean toolbarVisible = true;


    private static final int REQUEST_CODE = SequenceGenerator.next();


    /**
     * Builder with only the URL set, so sharing, the task menu and arguments stay off, and the
     * toolbar follows the URL query.
     */
    public static void start(Context context, String url) {
        BrowserActivity.start(context, new BrowserLaunchBuilder().setUrl(url));
    }


    /**
     * Forces the toolbar hidden whatever the URL says, because start skips the query check once
     * hideToolbar is already true.
     */
    public static void startHidingToolbar(Context context, String url) {
        BrowserActivity.start(context,
                new BrowserLaunchBuilder().setUrl(url).setHideToolbar(true));
    }


    /**
     * Modifies the caller's builder when the URL asks to hide the toolbar, then launches the
     * activity class the builder names.
     */
    public static void start(Context context, BrowserLaunchBuilder builder) {
        // 检查 url query，如果包含 KEY_HIDE_TOOLBAR=true，隐藏 toolbar。
        if (!builder.hideToolbar && builder.url != null && Uri.parse(builder.url).isHierarchical()) {
            // Only reached when hideToolbar is false, so an explicit true is never overridden. The
            // isHierarchical guard matters because query lookups throw on opaque URIs. A value of
            // "false" or "0" reads as false, any other value as true, and a missing parameter as
            // false.
            builder.setHideToolbar(Uri.parse(builder.url).getBooleanQueryParameter(HIDE_TOOLBAR_QUERY, false));
        }
        context.startActivity(buildIntent(context, builder));
    }


    /**
     * Unlike buildIntent, this always targets BrowserActivity and writes no hide-toolbar extra, so
     * setViewData shows the toolbar until a page query hides it.
     */
    public static Intent createIntent(Context context, String url, boolean sharable,
            boolean taskDot, ArrayList<SyWebView.UrlArgument> arguments) {
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_SHARABLE, sharable);
        intent.putExtra(EXTRA_TASK_DOT, taskDot);
        // A null or empty list adds no extra, and setViewData then passes null arguments to
        // loadUrlWithArgs.
        if (arguments != null && !arguments.isEmpty()) {
            intent.putParcelableArrayListExtra(EXTRA_URL_ARGUMENTS, arguments);
        }
        return intent;

    }


    public static Intent buildIntent(@NonNull Context context, @NonNull BrowserLaunchBuilder builder) {
        // activityClass lets subclasses such as DialogBrowserActivity or DailyRechargeActivity
        // reuse these same extras.
        Intent intent = new Intent(context, builder.activityClass);
        intent.putExtra(EXTRA_URL, builder.url);
        intent.putExtra(EXTRA_SHARABLE, builder.sharable);
        intent.putExtra(EXTRA_HIDE_TOOLBAR, builder.hideToolbar);
        intent.putExtra(EXTRA_TASK_DOT, builder.taskDot);
        if (builder.arguments != null && !builder.arguments.isEmpty()) {
            intent.putParcelableArrayListExtra(EXTRA_URL_ARGUMENTS, builder.arguments);
        }
        return intent;
    }


    @Override
    protected boolean checkData(Bundle savedInstanceState) {
        return true;
    }


    @Override
    protected void invokeTheme() {
        super.invokeTheme();
        // The theme depends on the launch extra alone, so a toolbar hidden later by a page query
        // keeps the normal theme.
        if (getIntent() != null && getIntent().getBooleanExtra(EXTRA_HIDE_TOOLBAR, false)) {
            setTheme(R.style.AppTheme_TransStatus);
        }
    }


    @Override
    protected int requestLayoutId() {
        return R.layout.activity_browser;
    }


    @Override
    protected void initView(View containerView) {

    }


    public SyWebView getWebView() {
        return webView;
    }


    @Override
    protected void setViewData(Bundle savedInstanceState) {
        setTitle(" ");

        progressBar = (ImageView) findViewById(R.id.webview_progressbar);
        webView = (SyWebView) findViewById(R.id.webview);

        webView.setWebViewLoadingListener(new SyWebView.LoadingListener() {

            @Override
            public void onPageStart(WebView webView, String url, Bitmap favicon) {
                // App-scheme links are handed to the system as ACTION_VIEW and this screen
                // finishes. A failure is only printed, and the code below still runs for that URL.
                if (url.startsWith("quarorel://")) {
                    try {
                        Uri uri = Uri.parse(url);
                        Intent task = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(task);
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else if (url.contains(WebUrls.rankingPageUrl)) {
                    // Ranking pages get their own status-bar color. On API 23+ the system UI flags
                    // are reset to zero, which also clears any light-status-bar flag.
                    setStatusBarColor(R.color.status_bar_hero_rank);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                    }
                }
                else if (url.contains(WebUrls.charmRankingPageUrl)
                        || url.contains(WebUrls.charmRulesPageUrl)){
                    setStatusBarColor(R.color.status_bar_pinball);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                    }
                }
                showLoadingAnimation();
                Uri uri = Uri.parse(url);
                // The toolbar changes only when the URL carries the parameter; pages without it
                // keep the current state.
                if (uri.isHierarchical() && uri.getQueryParameterNames().contains(HIDE_TOOLBAR_QUERY)) {
                    setToolbarVisible(!uri.getBooleanQueryParameter(HIDE_TOOLBAR_QUERY, false));
                }
            }


            @Override
            public void onProgress(int progress) {

            }


            @Override
            public void onPageEnd(WebView view, String url, boolean success) {
                // Hidden whether or not the load succeeded.
                progressBar.setVisibility(View.GONE);

                // 加载完成后再次设置页面标题
                String title = view.getTitle();
                // 防止标题显示为 url
                if (title == null || !title.contains(".com/") || !title.contains("www.")) {
                    setTitle(title);
                }
                onPageLoaded(url);
            }


            @Override
            public void onClose() {
                finish();
            }


            @Override
            public void onTitle(String title) {
                // Same filter as onPageEnd; empty titles also pass through.
                if (TextUtils.isEmpty(title) || !title.contains(".com/") || !title.contains("www.")) {
                   setTitle(title);
                }
            }
        });

        Intent intent = getIntent();
        // Missing extras default to false. These flags decide which menus onCreateOptionsMenu
        // inflates.
        sharable = intent.getBooleanExtra(EXTRA_SHARABLE, false);
        taskDot = intent.getBooleanExtra(EXTRA_TASK_DOT, false);
        toolbarVisible = !intent.getBooleanExtra(EXTRA_HIDE_TOOLBAR, false); //关注 toolbarVisible 变量和 toolbar 隐藏的关系.
        setToolbarVisible(toolbarVisible);

        // Without a URL extra nothing is loaded and url stays null, which is the value
        // onBackPressed compares against.
        if (intent.hasExtra(EXTRA_URL)) {
            url = intent.getStringExtra(EXTRA_URL);

            ArrayList<SyWebView.UrlArgument> arguments = null;
            if (intent.hasExtra(EXTRA_URL_ARGUMENTS)) {
                arguments = intent.getParcelableArrayListExtra(EXTRA_URL_ARGUMENTS);
            }

            // arguments stays null when the extra is absent.
            webView.loadUrlWithArgs(url, arguments);
        }
    }


    private void setToolbarVisible(boolean visible) {
        // Does nothing when getToolbar returns null.
        if (getToolbar() != null) {
            if (visible) {
                getToolbar().setVisibility(View.VISIBLE);
            } else {
                getToolbar().setVisibility(View.GONE);
            }
        }
    }


    private void showLoadingAnimation() {
        progressBar.setVisibility(View.VISIBLE);
        // The frame animation is reassigned on every page start and started from the drawable the
        // ImageView now holds. The cast requires anim_page_loading to be an animation-list.
        progressBar.setImageResource(R.drawable.anim_page_loading);
        AnimationDrawable drawable = (AnimationDrawable) progressBar.getDrawable();
        drawable.start();
    }


    @Override
    public void setTitle(CharSequence title) {
        // Null or empty titles pass through unchanged. Other titles have one fixed Chinese phrase
        // replaced by another before they reach the base class.
        super.setTitle(TextUtils.isEmpty(title) ? title : title.toString().replace("示例应用", "演示应用"));
    }


    /**
     * Created lazily by setToolbarButton and null until then.
     */
    private TextView toolbarButton;


    /**
     * The first call builds a 14sp, right-aligned TextView inside mToolbar and routes its clicks
     * to onToolbarButtonClicked. Later calls only update the text and color.
     */
    public void setToolbarButton(CharSequence text, String color) {
        if (toolbarButton == null) {
            toolbarButton = new TextView(this);
            toolbarButton.setTextSize(14);
            toolbarButton.setClickable(true);
            Toolbar.LayoutParams layoutParams =
                    new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.rightMargin = ViewUtil.dpToPx(14.0F);
            layoutParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
            mToolbar.addView(toolbarButton, layoutParams);
            toolbarButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    onToolbarButtonClicked();
                }
            });

        }
        // Falls back to #333333 when color is null or malformed, because Color.parseColor throws a
        // RuntimeException for such input.
        int textColor = Color.parseColor("#333333");
        try {
            textColor = Color.parseColor(color);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        toolbarButton.setTextColor(textColor);
        toolbarButton.setText(text);

    }


    /**
     * Needs a prior setToolbarButton call, since toolbarButton is null until then.
     */
    public void setToolbarButtonEnabled(boolean enabled) {
        toolbarButton.setEnabled(enabled);
    }


    protected void onToolbarButtonClicked() {
        // Calls a global function on the current page through a javascript: URL, so the page must
        // define syright_button_clicked.
        webView.loadUrl("javascript:syright_button_clicked()");
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        MenuInflater inflater = getMenuInflater();
        // Both menus are inflated together when both flags are set.
        if (SHARE_ENABLED && sharable) {
            inflater.inflate(R.menu.menu_browser_sharable, menu);
        }
        if (SHARE_ENABLED && taskDot) {
            inflater.inflate(R.menu.menu_brower_task, menu);

            // The items are kept so setSignItemsEnabled can toggle them. They stay null when
            // taskDot is false, and that method checks for null.
            signItem = menu.findItem(R.id.action_sign);
            signRetroactiveItem = menu.findItem(R.id.action_sign_retroactive);

        }
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Share and the two sign items report the event as consumed; any other item goes to the
        // base class.
        boolean consumed = true;
        if (item.getItemId() == R.id.action_share) {
            if (webView != null) {
                webView.shareCurrentPage();
            }
        } else if (item.getItemId() == R.id.action_sign
                   || item.getItemId() == R.id.action_sign_retroactive) {
        } else {
            consumed = super.onOptionsItemSelected(item);
        }
        return consumed;
    }


    private MenuItem signItem;
    private MenuItem signRetroactiveItem;


    /**
     * Each item's visibility and enabled state always change together.
     */
    private void setSignItemsEnabled(boolean signable, boolean retroactiveSignable) {
        if (signItem != null) {
            signItem.setVisible(signable);
            signItem.setEnabled(signable);
        }
        if (signRetroactiveItem != null) {
            signRetroactiveItem.setVisible(retroactiveSignable);
            signRetroactiveItem.setEnabled(retroactiveSignable);
        }
    }


    private void onPageLoaded(String url) {
        if (taskDot) {
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Check if the key event was the Back button and if there's history
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        // If it wasn't the Back key or there's no web page history, bubble up to the default
        // system behavior (probably exit the activity)
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
            // resumeTimers undoes the pauseTimers call in onPause; these timers are process-wide
            // for all WebViews.
            webView.resumeTimers();
            // notifyAppear fires when returning to this screen, not on the first resume after
            // creation.
            if (!firstResumePending) {
                Logger.tag(TAG).d((Object) "webview reload");
                webView.notifyAppear();
            }
            firstResumePending = false;
        }

    }


    @Override
    public void onPause() {
        // Errors while pausing are swallowed so that super.onPause always runs.
        try {
            if (webView != null) {
                webView.onPause();
                webView.pauseTimers();
            }
        } catch (Exception ex) {
        }
        super.onPause();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (webView != null) {
            // Every result goes to the web view; super.onActivityResult is not called.
            webView.handleActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    public void finish() {
        // Every finish reports RESULT_OK to the caller, including the onClose path and the
        // app-scheme hand-off.
        setResultOk();
        super.finish();
    }


    @Override
    public void onDestroy() {
        releaseWebView();
        super.onDestroy();
    }


    private void releaseWebView() {
        if (webView != null) {
            // The view is detached before WebView.destroy, which expects a view removed from the
            // hierarchy. The cast requires the parent to be a ViewGroup, and any throw from
            // destroy is ignored.
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.removeAllViews();
            try {
                webView.destroy();
            } catch (Throwable ex) {
            }
        }
    }


    @Override
    public void onBackPressed() {
        if (webView != null) {
            if (webView.canGoBack()) {
                webView.goBack();
                return;
            }
            // With no history left, the launch URL is compared with the video share page, and on a
            // match the web view also gets close() before the activity closes.
            if (WebUrls.videoSharePageUrl.equals(url)) {
                webView.close();
            }
        }
        closeActivity();
    }


    /**
     * Exit hook that subclasses extend with their own transition. It sets RESULT_OK, then runs the
     * default back handling.
     */
    protected void closeActivity() {
        setResultOk();
        super.onBackPressed();
    }


    private void setResultOk() {
        setResult(RESULT_OK);
    }
}
