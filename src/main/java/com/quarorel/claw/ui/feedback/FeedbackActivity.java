/*
 * Shows the help screen with two entries, each opening a web page in the in-app BrowserActivity:
 * one for contacting customer service and one for feedback.
 */
package com.quarorel.claw.ui.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quarorel.claw.R;
import com.quarorel.claw.databinding.RechargeBinding;
import com.quarorel.claw.ui.web.BrowserActivity;
import com.quarorel.claw.utils.Constants;
import com.gallania.base.BaseActivity;

public class FeedbackActivity extends BaseActivity<RechargeBinding> {

    public static void start(Context context) {
        Intent starter = new Intent(context, FeedbackActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected boolean checkData(Bundle bundle) {
        return true;
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.activity_report_help;
    }

    @Override
    protected void setViewData(Bundle bundle) {
        setTitle(R.string.activity_feed_back_title);
    }

    /**
     * Has the public void (View) form that a layout's android:onClick attribute requires.
     */
    public void OnClickContactServer(View view) {
        BrowserActivity.start(this,"https://www.sobot.com/chat/h5/index.html?sysNum=YOUR_SOBOT_SYS_NUM&source=2");
    }

    public void OnClickFeedback(View view) {
        // The feedback address comes from Constants instead of being written here.
        BrowserActivity.start(this, Constants.WebUrls.feedbackPageUrl);
    }
}
