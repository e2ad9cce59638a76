/*
 * Browser shown as a dialog-like sheet from its own layout, with no toolbar or options menu.
 * setTitle feeds a title TextView, and the close icon and the top spacer both close the screen
 * with a slide-down animation.
 */
package com.quarorel.claw.ui.web;

import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.quarorel.claw.R;

public class DialogBrowserActivity extends BrowserActivity {

    private View close_button;
    private View layout_root;
    private View space_top;
    private View layout_content;
    private TextView tv_dialog_title;


    @Override
    protected int requestLayoutId() {
        return R.layout.activity_dialog_browser;
    }


    @Override
    protected boolean isToolBarEnable() {
        return false;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false shows no menu, so the share and task items are never inflated.
        return false;
    }


    @Override
    protected void initView(View containerView) {
        super.initView(containerView);
        close_button = findViewById(R.id.iv_close);
        layout_root = findViewById(R.id.layout_root);
        space_top = findViewById(R.id.space_top);
        layout_content = findViewById(R.id.layout_content);
        // tv_dialog_title must be found before any setTitle call, because setTitle writes to it
        // without a null check.
        tv_dialog_title = (TextView) findViewById(R.id.tv_dialog_title);

        close_button.setOnClickListener(v -> closeActivity());
        space_top.setOnClickListener(v -> closeActivity());
    }


    @Override
    public void setTitle(CharSequence title) {
        // The parent still receives the unchanged title; only the dialog's own TextView gets the
        // substitution.
        super.setTitle(title);
        // 标题为“任务中心”时显示为“活动中心”
        if (title != null && title.equals(getString(R.string.profile_task_center))) {
            title = getString(R.string.activity_center);
        }
        tv_dialog_title.setText(title);
    }


    @Override
    protected void closeActivity() {
        super.closeActivity();
        layout_root.setBackgroundResource(R.color.transparent);
        // The root background is cleared before the exit animation plays.
        overridePendingTransition(R.anim.fade_in, R.anim.slide_out_to_bottom);
    }
}
