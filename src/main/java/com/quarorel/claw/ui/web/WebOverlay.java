/*
 * Shows a SyWebView over an activity by adding it to the window's decor view and loading the daily
 * recharge page. The overlay removes itself when the page closes or navigates to an app-scheme
 * link. show replaces any overlay already present, and remove detaches it and reports whether
 * anything was removed.
 */
package com.quarorel.claw.ui.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.quarorel.claw.utils.Constants;

import java.util.ArrayList;

public class WebOverlay {
    private SyWebView webView;


    public WebOverlay(Context context) {

    }


    public void show(Context context, String url) {
        // context must be an Activity for this cast to succeed.
        ViewGroup decorView = (ViewGroup) ((Activity) context).getWindow().getDecorView();
        // Any earlier overlay is detached first, so only one stays on top.
        remove();
        webView = new SyWebView(context);
        decorView.addView(webView);

        webView.setWebViewLoadingListener(new SyWebView.LoadingListener() {

            @Override
            public void onPageStart(WebView view, String url, Bitmap favicon) {
                // Links in this scheme open through ACTION_VIEW, and the overlay then removes
                // itself; a failure is only printed.
                if (url.startsWith("zywawa://")) {
                    try {
                        Uri uri = Uri.parse(url);
                        Intent task = new Intent(Intent.ACTION_VIEW, uri);
                        context.startActivity(task);
                        remove();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }


            @Override
            public void onProgress(int progress) {

            }


            @Override
            public void onPageEnd(WebView view, String url, boolean success) {

            }


            @Override
            public void onClose() {
                remove();
            }


            @Override
            public void onTitle(String title) {
            }
        });
        webView.loadUrlWithArgs(Constants.WebUrls.dailyRechargePageUrl, new ArrayList<>());
    }


    public boolean remove() {
        boolean result = false;
        // Only an attached view counts. A detached one stays in the field, and false is returned.
        if (webView != null && webView.getParent() != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView = null;
            result = true;
        }
        return result;
    }
}
