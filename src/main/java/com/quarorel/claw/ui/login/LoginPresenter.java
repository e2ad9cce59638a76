/*
 * Presenter for the login screen that holds no logic and accepts every intent by returning true.
 */
package com.quarorel.claw.ui.login;

import android.content.Intent;

import com.gallania.base.BasePresenter;

public class LoginPresenter extends BasePresenter<LoginContract.View2> implements LoginContract.Presenter {
    @Override
    public boolean handleIntent(Intent intent) {
        return true;
    }
}
