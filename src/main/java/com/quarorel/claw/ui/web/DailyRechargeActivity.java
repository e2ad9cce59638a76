/*
 * Browser screen with no toolbar and a transparent status bar. It reloads its page each time it
 * comes back into view and leaves with a fade and slide-down animation.
 */
package com.quarorel.claw.ui.web;

import android.os.Bundle;
import android.view.View;

import com.quarorel.claw.R;

public class DailyRechargeActivity extends BrowserActivity {

    /**
     * Separate from the parent's private flag. It skips the reload on the first resume so the
     * initial load isn't repeated.
     */
    private boolean firstResumePending2 = true;

    @Override
    protected boolean isToolBarEnable() {
        return false;
    }


    @Override
    protected void initView(View containerView) {
        super.initView(containerView);
    }


    @Override
    protected void setViewData(Bundle savedInstanceState) {
        super.setViewData(savedInstanceState);
        setStatusBarColor(R.color.transparent);
    }


    @Override
    public void onResume() {
        super.onResume();
        if (getWebView() != null && !firstResumePending2) {
            getWebView().reload();
        }
        firstResumePending2 = false;
    }


    @Override
    protected void closeActivity() {
        super.closeActivity();
        // The transition is applied right after the parent's back handling has closed the screen.
        overridePendingTransition(R.anim.fade_in, R.anim.slide_out_to_bottom);
    }
}
