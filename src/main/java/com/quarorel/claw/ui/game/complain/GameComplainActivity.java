/*
 * Collects a complaint about one game order: the order summary, a list of reasons from the server
 * with single selection, and a free-text box, all submitted through the presenter. The presenter
 * parses the launch Intent and owns the current record; this view fills in as the record and
 * reasons arrive through the contract callbacks. Picking a reason clears the text, and touching
 * the text clears the reason. After a successful submit, the confirm dialog posts the order id on
 * the event bus for the detail screen and closes the form.
 */
package com.quarorel.claw.ui.game.complain;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import com.quarorel.claw.R;
import com.quarorel.claw.bean.TextBuilder;
import com.quarorel.claw.databinding.ComplainReasonBinding;
import com.quarorel.claw.databinding.GameComplainBinding;
import com.quarorel.claw.models.game.GameComplainReason;
import com.quarorel.claw.models.game.GameHistoryBean;
import com.quarorel.claw.ui.dialog.CenterDialog;
import com.quarorel.claw.ui.dialog.DialogFactory;
import com.quarorel.claw.ui.game.GameHistoryActivity;
import com.quarorel.claw.ui.live.media.VideoDialog;
import com.quarorel.claw.ui.web.BrowserActivity;
import com.quararen.cache.CacheFacade;
import com.quararen.toast.Toaster;
import com.quararen.util.JsonUtils;
import com.quararen.util.KeyboardUtils;
import com.gallania.base.BaseMvpActivity;
import com.gallania.base.adapter.BaseBindingAdapter;
import com.gallania.base.adapter.BindingViewHolder;
import com.gallania.base.event.EventBusHolder;

import java.util.List;

/**
 * 投诉游戏详情页
 */

public class GameComplainActivity extends BaseMvpActivity<GameComplainPresenter, GameComplainBinding> implements GameComplainContract.ComplainView {

    /**
     * Request code for picking another order from the history screen; the other two values tell
     * initView how the form was launched.
     */
    private static final int REQUEST_CODE_HISTORY = 0x1101;
    private static final int FROM_HISTORY = 0x1102;
    private static final int FROM_ORDER_ID = 0x1103;

    private ReasonAdapter reasonAdapter;
    private GameComplainReason selectedReason;
    private int from;
    private VideoDialog videoPlayer;

    public static void startWithHistory(Context context, GameHistoryBean bean) {
        Intent intent = new Intent(context, GameComplainActivity.class);
        intent.putExtra("item_info", JsonUtils.toJson(bean));
        intent.putExtra(":key_from", FROM_HISTORY);
        context.startActivity(intent);
    }

    public static void startWithOrderId(Context context, String orderId) {
        Intent intent = new Intent(context, GameComplainActivity.class);
        intent.putExtra(":order_id", orderId);
        intent.putExtra(":key_from", FROM_ORDER_ID);
        context.startActivity(intent);
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.activity_game_complain;
    }

    @Override
    protected void initView(View v) {
        super.initView(v);
        // A launch with a history record hides the title; an order-id launch, or a missing extra
        // that reads as 0, falls to the default and shows it.
        from = getIntent().getIntExtra(":key_from", 0);
        switch (from) {
            case FROM_HISTORY:
                mBinding.titleView.setVisibility(View.GONE);
                break;
            case FROM_ORDER_ID:
            default:
                mBinding.titleView.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        mBinding.setActivity(this);
        // With a full record the order shows at once. With only an order id, history is still null
        // here and arrives later through showOrderDetail once the presenter's lookup finishes.
        if (null != presenter.getHistory()) {
            showOrderDetail(presenter.getHistory());
        }
        presenter.loadReasons();
        mBinding.inputEdit.setOnTouchListener(new View.OnTouchListener() {
            // Touching the text box drops any chosen reason, and selection -1 redraws every row as
            // unselected; returning false lets the box still take focus.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (reasonAdapter != null) {
                    selectedReason = null;
                    reasonAdapter.setSelectedPosition(-1);
                    reasonAdapter.notifyDataSetChanged();
                }
                return false;
            }
        });
        mBinding.scrollView.setOnTouchListener(new View.OnTouchListener() {
            // Any touch on the scroll area hides the keyboard; returning false lets the scroll go
            // on.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                KeyboardUtils.hideSoftInput(mBinding.inputEdit);
                return false;
            }
        });

    }

    @Override
    public int requestMenuId() {
        return R.menu.menu_service;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_service) {
            BrowserActivity.start(this, "https://www.sobot.com/chat/h5/index.html?sysNum=YOUR_SOBOT_SYS_NUM&source=2");
            return true;
        }
        return super.onMenuItemClick(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed pick is used; a record that fails to parse, or one equal to the current
        // record, is ignored.
        if (requestCode == REQUEST_CODE_HISTORY && resultCode == RESULT_OK) {
            GameHistoryBean bean = JsonUtils.fromJson(data.getStringExtra("item_info"), GameHistoryBean.class);
            if (null != bean && !bean.equals(presenter.getHistory())) {
                showOrderDetail(bean);
            }
        }
    }

    @Override
    public void showOrderDetail(GameHistoryBean bean) {
        // Stores the record in the presenter, then forces the binding to apply at once so the
        // views set below match it; the cost line uses the same coupon-before-coin rule as the
        // detail screen.
        presenter.setHistory(bean);
        mBinding.setHistory(bean);
        mBinding.notifyChange();
        mBinding.executePendingBindings();
        CacheFacade.with(this).load(presenter.getHistory().getWawa().getPicUrl()).with(mBinding.iconView);
        if (presenter.getHistory().getCoupon() > 0) {
            mBinding.subtitleView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.mipmap.ic_coupon_small), null, null, null);
            mBinding.subtitleView.setText("x" + presenter.getHistory().getCoupon());
        } else {
            mBinding.subtitleView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.mipmap.ic_coin), null, null, null);
            mBinding.subtitleView.setText("x" + presenter.getHistory().getCodeString());
        }
    }

    @Override
    public void showComplainSuccess() {
        // The dialog cannot be cancelled, so the only way out is confirm, which posts the order id
        // for the detail screen and finishes; if the factory returns null, the dialog is not
        // shown.
        CenterDialog dlg = DialogFactory.showSimpleConfirm(getActivityHandler().getActivityContext(), getString(R.string.game_complain_success),
                getString(R.string.confirm), (index, dialog) -> {
                    EventBusHolder.getBus().post(new TextBuilder().setText(presenter.getHistory().getOrderId()));
                    finish();
                });
        if (null != dlg) {
            dlg.setCanceledOnTouchOutside(false);
            dlg.setCancelable(false);
            dlg.show();
        }
    }

    /**
     * Opens the record list flagged as a picker; the chosen record comes back in onActivityResult.
     */
    public void openHistory() {
        Intent intent = new Intent(this, GameHistoryActivity.class);
        intent.putExtra(":from_complain", true);
        startActivityForResult(intent, REQUEST_CODE_HISTORY);
    }

    public void submitComplaint() {
        // Needs a selected reason or typed text, otherwise a toast asks for a reason. Typed text
        // wins; with no text, the selected reason's text is sent. Example: reason id 4 selected
        // with an empty box sends (4, its text); "late" typed with nothing selected sends (0,
        // "late").
        String reason = mBinding.inputEdit.getEditableText().toString();
        if (selectedReason == null && TextUtils.isEmpty(reason)) {
            Toaster.showShortRes(this, R.string.game_complain_chose_reason);
        } else {
            if (TextUtils.isEmpty(reason)) {
                reason = selectedReason.getReason();
            }
            presenter.submitComplaint(selectedReason == null ? 0 : selectedReason.getId(), reason);
        }
    }

    public void playVideo() {
        // Returns silently when the record or its video is missing; one dialog is created when
        // first needed and reused.
        if (presenter.getHistory() == null || presenter.getHistory().getVideo() == null) {
            return;
        }
        if (videoPlayer == null) {
            videoPlayer = new VideoDialog(this);
            videoPlayer.setDisplayRatio(0.75f);
        }
        videoPlayer.setSource(presenter.getHistory().getVideo().machineStream, 0);
        videoPlayer.show();
    }

    @Override
    protected void onDestroy() {
        if (null != videoPlayer) {
            videoPlayer.releasePlayers();
        }
        super.onDestroy();
    }

    @Override
    public void showReasons(List<GameComplainReason> reasons) {
        // A null or empty list is ignored, keeping any reasons already shown. The first list
        // builds the adapter and its click handler; later lists only replace its data.
        if (null == reasons || reasons.isEmpty()) return;
        if (reasonAdapter == null) {
            reasonAdapter = new ReasonAdapter(reasons);
            reasonAdapter.setOnItemClickListener((adapter, view, position) -> {
                // A pick clears and unfocuses the text box and hides the keyboard, then records
                // the reason and redraws all rows so only the new one appears selected.
                mBinding.inputEdit.setText("");
                mBinding.inputEdit.clearFocus();
                KeyboardUtils.hideSoftInput(mBinding.inputEdit);
                selectedReason = reasonAdapter.getItem(position);
                reasonAdapter.setSelectedPosition(position);
                reasonAdapter.notifyDataSetChanged();
            });
            mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
            mBinding.recyclerView.setAdapter(reasonAdapter);
        } else {
            reasonAdapter.setNewData(reasons);
        }
    }


    class ReasonAdapter extends BaseBindingAdapter<GameComplainReason, ReasonAdapter.ReasonViewHolder> {

        /**
         * -1 means no reason is selected.
         */
        private int selectedPosition = -1;

        ReasonAdapter(@Nullable List<GameComplainReason> data) {
            super(R.layout.item_complain_reason, data);
        }

        void setSelectedPosition(int position) {
            this.selectedPosition = position;
        }

        class ReasonViewHolder extends BindingViewHolder {

            public ReasonViewHolder(View view) {
                super(view);
            }

            // Called by the adapter with the row's item; marks the selected reason
            @Override
            public void bind(Object data) {
                bindReason((GameComplainReason) data);
            }

            /**
             * Marks the row selected when its adapter position equals selectedPosition and clears
             * every other row, which is why callers rebind all rows after a change.
             */
            public void bindReason(GameComplainReason data) {
                super.bind(data);
                if (getAdapterPosition() == selectedPosition) {
                    ((ComplainReasonBinding) binding).reasonText.setSelected(true);
                } else {
                    ((ComplainReasonBinding) binding).reasonText.setSelected(false);
                }
            }
        }
    }
}
