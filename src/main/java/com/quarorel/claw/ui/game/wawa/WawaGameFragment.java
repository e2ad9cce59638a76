/*
 * Shows the user's game records as a paged list and sends row taps either back to the calling
 * activity or on to a detail screen. The presenter owns the adapter and data; the fragment
 * attaches that adapter, requests more pages through an endless scroll listener, and receives
 * paging and list-state callbacks through the view contract. In complaint mode the adapter is
 * flagged and a tap returns the chosen record as JSON; otherwise the tapped position is remembered
 * so a later bus event carrying that record's order id can mark it as under complaint.
 */
package com.quarorel.claw.ui.game.wawa;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.quarorel.claw.R;
import com.quarorel.claw.bean.TextBuilder;
import com.quarorel.claw.databinding.ActivityGameHistoryBinding;
import com.quarorel.claw.models.game.GameHistoryBean;
import com.quarorel.claw.ui.game.GameDetailActivity;
import com.quarorel.claw.widget.SpaceItemDecoration;
import com.quararen.util.JsonUtils;
import com.gallania.base.BaseMvpFragment;
import com.gallania.base.event.EventBusHolder;
import com.gallania.base.widget.scroll.EndlessScrollListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WawaGameFragment extends BaseMvpFragment<WawaGamePresenter, ActivityGameHistoryBinding> implements WawaGameContract.ViewContract {
    private static final String COMPLAIN_STATE_KEY = ":KEY_COMPLAIN_STATE";
    private boolean complainState = false;
    private int selectedPosition;

    public static WawaGameFragment newInstance(boolean complainState) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(COMPLAIN_STATE_KEY, complainState);
        WawaGameFragment fragment = new WawaGameFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        if (savedInstanceState != null) {
            complainState = savedInstanceState.getBoolean(COMPLAIN_STATE_KEY, false);
        }
    }

    /**
     * onLoadMore reads presenter when scrolling triggers it, not when this field is initialised;
     * the presenter later calls stopLoading or setNoMore on this same instance through the view
     * contract.
     */
    private EndlessScrollListener loadMoreListener = new EndlessScrollListener(1) {
        @Override
        public void onLoadMore() {
            presenter.loadMore();
        }
    };

    @Override
    protected int requestLayoutId() {
        return R.layout.activity_game_history;
    }

    @Override
    protected void initView(View view) {
        binding.layoutRecyclerview.recyclerView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        binding.layoutRecyclerview.recyclerView.addItemDecoration(new SpaceItemDecoration(getActivityContext(), 8));
        binding.layoutRecyclerview.recyclerView.setHasFixedSize(true);
        // getAdapter creates the adapter on its first call and returns the same one afterwards, so
        // taps, bus events and the presenter's callbacks all work on the list shown here.
        binding.layoutRecyclerview.recyclerView.setAdapter(presenter.getAdapter());
        binding.layoutRecyclerview.recyclerView.addOnScrollListener(loadMoreListener);
        binding.layoutRecyclerview.recyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                GameHistoryBean item = presenter.getAdapter().getItem(position);
                if (item != null) {
                    // In complaint mode the record is serialised to JSON under "item_info",
                    // returned with RESULT_OK, and the host activity closes.
                    if (complainState) {
                        Intent intent = new Intent();
                        intent.putExtra("item_info", JsonUtils.toJson(item));
                        getActivityContext().setResult(Activity.RESULT_OK, intent);
                        getActivityContext().finish();
                    } else {
                        // Remembered only on this path; onEvent checks the row at this position.
                        selectedPosition = position;
                        GameDetailActivity.start(getActivityContext(), item, false);
                    }
                }
            }
        });
        // Paired with the unregister in onDestroyView, so the subscription lasts as long as the
        // view.
        EventBusHolder.getBus().register(this);
    }

    /**
     * Delivered on the main thread, so the adapter can be changed directly. Only the row at
     * selectedPosition is checked; a null text, a text that differs from that row's order id, or a
     * position with no item is ignored. A match sets complain state 1, which the adapter draws as
     * the yellow in-complaint tag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TextBuilder text) {
        // Mark the last opened record as being in complaint
        GameHistoryBean item = presenter.getAdapter().getItem(selectedPosition);
        if (item != null && text.text != null && text.text.equals(item.getOrderId())) {
            item.setComplainState(1);
            presenter.getAdapter().notifyItemChanged(selectedPosition);
        }
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        // The flag is set before the first load because setSelectMode redraws nothing, so rows
        // bind with it from the start.
        presenter.getAdapter().setSelectMode(complainState);
        presenter.refresh();
    }

    @Override
    public void showNoMoreData() {
        loadMoreListener.setNoMore();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusHolder.getBus().unregister(this);
    }

    @Override
    public void onDestroy() {
        if (binding != null) {
            // binding may already be null here, hence the check before detaching the scroll
            // listener.
            binding.layoutRecyclerview.recyclerView.removeOnScrollListener(loadMoreListener);
        }
        super.onDestroy();
    }

    @Override
    public void finishLoadMore() {
        loadMoreListener.stopLoading();
    }

    @Override
    public void showListState(boolean showError) {
        // An error takes precedence: showError true gives type 4 even when rows exist; otherwise
        // an empty list gives 2 and a filled one gives 3.
        boolean isEmpty = presenter.getAdapter().getData().isEmpty();

        if (showError) {
            binding.layoutRecyclerview.emptyView.setErrorType(4);
        } else if (isEmpty) {
            binding.layoutRecyclerview.emptyView.setErrorType(2);
        } else {
            binding.layoutRecyclerview.emptyView.setErrorType(3);
        }
    }
}
