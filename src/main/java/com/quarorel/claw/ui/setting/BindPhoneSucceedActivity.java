/*
 * Shows the bound phone number passed in the intent, with a button that closes the page and a link
 * to the help page.
 */
package com.quarorel.claw.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quarorel.claw.R;
import com.quarorel.claw.databinding.ActivityBindPhoneSucceedBinding;
import com.quarorel.claw.ui.web.BrowserActivity;
import com.quarorel.claw.utils.Constants;
import com.gallania.base.BaseActivity;

/**
 * 已绑定的手机号；如需更换请联系在线客服。
 */
public class BindPhoneSucceedActivity extends BaseActivity<ActivityBindPhoneSucceedBinding> {
    /**
     * Extra key shared by getStartIntent and parseArguments.
     */
    private static final String KEY_MOBILE = "mobile";

    private String mobile;

    public static Intent getStartIntent(Context context, String mobile) {
        Intent intent = new Intent(context, BindPhoneSucceedActivity.class);
        intent.putExtra(KEY_MOBILE, mobile);
        return intent;
    }

    @Override
    protected void parseArguments(Bundle extras) {
        // A missing extra leaves mobile null, and the number text is then set to null.
        mobile = extras.getString(KEY_MOBILE);
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.activity_bind_phone_succeed;
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        mBinding.phoneNumText.setText(mobile);
        mBinding.enterButton.setOnClickListener(v -> finish());
        // The online service link opens the help page URL in the in-app browser.
        mBinding.onlineServiceText.setOnClickListener(v -> BrowserActivity.start(this, Constants.WebUrls.helpPageUrl));
    }
}
