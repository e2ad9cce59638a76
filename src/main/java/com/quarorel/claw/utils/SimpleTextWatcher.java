/*
 * Every callback ignores its arguments, so an instance added as is reacts to nothing; all
 * behaviour comes from overrides.
 */
package com.quarorel.claw.utils;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 空实现的 TextWatcher，只需重写关心的回调。
 */
public class SimpleTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
