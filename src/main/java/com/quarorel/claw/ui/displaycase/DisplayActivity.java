/*
 * Screen that lists one user's collected prizes in rows of left, center and right slots under a
 * summary header, loading them page by page through the presenter. initView validates the user id
 * from the intent, sets up the list, paging and clicks, and creates the header. setViewData then
 * requests page 1. The presenter calls back showSummary to refresh the header and appendItems to
 * extend the list, which first tops up the last incomplete row. Titles and summary text differ
 * depending on whether the shown user is the signed-in one.
 */
package com.quarorel.claw.ui.displaycase;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.quarorel.claw.R;
import com.quarorel.claw.cache.user.UserSession;
import com.quarorel.claw.databinding.ActivityDisplayBinding;
import com.quarorel.claw.databinding.ItemDisplayTopViewBinding;
import com.quarorel.claw.models.display.DisplayListData;
import com.quarorel.claw.models.display.LevelModel;
import com.quarorel.claw.models.doll.DisplayTransBean;
import com.quarorel.claw.models.doll.Wardrobe3Model;
import com.quarorel.claw.models.doll.WardrobeModel;
import com.quarorel.claw.ui.displaycase.share.ShareDisplayActivity;
import com.quarorel.claw.ui.fragment.detail.DollDetailsFragment;
import com.quarorel.claw.widget.LoadMoreView;
import com.gallania.base.BaseMvpActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class DisplayActivity extends BaseMvpActivity<DisplayPresenterImpl, ActivityDisplayBinding> implements DisplayContract.DisplayView {
    public static final String EXTRA_DISPLAY_TRANS_BEAN = "displayTransBean";
    private DisplayAdapter adapter;
    private DisplayTransBean transBean;
    private ItemDisplayTopViewBinding topBinding;
    /**
     * True when the shown user is not the signed-in one; chooses the title and the summary
     * strings.
     */
    private boolean isOther;

    public static Intent newIntent(Context context, DisplayTransBean transBean){
        Intent intent = new Intent(context, DisplayActivity.class);
        intent.putExtra(EXTRA_DISPLAY_TRANS_BEAN, transBean);
        return intent;
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.activity_display;
    }

    @Override
    protected void initView(View mRootView) {
        transBean = (DisplayTransBean) getIntent().getSerializableExtra(EXTRA_DISPLAY_TRANS_BEAN);
        // A missing bean or a non-positive uid closes the screen before any request.
        if (transBean == null || transBean.uid <= 0) {
            finish();
            return;
        }
        // The base toolbar is hidden in favour of the layout's own toolbar, installed next.
        if(getToolbar() != null) {
            getToolbar().setVisibility(View.GONE);
        }
        setupToolbar();
        mBinding.recyclerView.setItemAnimator(null);
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DisplayAdapter(new ArrayList<>());
        // Load more fires once the list is within 10 rows of its end.
        adapter.setPreLoadNumber(10);
        adapter.setLoadMoreView(new LoadMoreView());
        adapter.setOnLoadMoreListener(() -> {
            // The presenter's page counter, advanced after each successful load, picks the next
            // page; nothing is requested once a short page has marked everything loaded.
            if (!presenter.isAllLoaded()) {
                presenter.loadWardrobe(transBean.uid, presenter.getPage());
            }
        },mBinding.recyclerView);
        // index is the row's position in the adapter data and subIndex the slot, 0 for left, 1 for
        // center, 2 for right, as DisplayAdapter reports them.
        adapter.setItemClickListener((index, subIndex) -> {
            Wardrobe3Model wardrobe3Model = adapter.getItem(index);
            if(wardrobe3Model != null) {
                WardrobeModel wardrobeModel = wardrobe3Model.get(subIndex);
                if(wardrobeModel != null) {
                    DollDetailsFragment.showDollDialog(getSupportFM(), wardrobeModel.wawaId, true);
                }
            }
        });
        // isOther is set here, before bindTopView below reads it to pick the summary string.
        if(transBean.uid == UserSession.getUid()) {
            setTitle(getString(R.string.my_war_reward));
            isOther = false;
        } else {
            isOther = true;
            setTitle(getString(R.string.other_war_reward, transBean.nickname));
        }
        mBinding.recyclerView.setAdapter(adapter);
        // 分享按钮：把已加载的战利品连同总数交给分享页
        mBinding.imShareTemp.setOnClickListener(v -> ShareDisplayActivity.start(this, adapter.getData(), topBinding.getLevel().spoils));
        // Creates the header with an empty LevelModel so topBinding exists before the share button
        // reads its level.
        bindTopView(new LevelModel());
    }

    private void setupToolbar() {
        setToolbar(mBinding.toolbar);
    }

    @Override
    protected int requestToolBarBackgroundRes() {
        return R.drawable.background_display_toolbar;
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        presenter.loadWardrobe(transBean.uid, 1);
    }

    @Override
    public void appendItems(List<WardrobeModel> wardrobeModels) {
        // The first page replaces the data outright.
        if (adapter.getData().isEmpty()) {
            adapter.setNewData(Wardrobe3Model.getWardrobe3ModelList(wardrobeModels));
        } else {
            // Index of the last row in the data, not counting the header.
            int size = adapter.getData().size() - 1;
            Wardrobe3Model wardrobe3Model = adapter.getData().get(size);
            // Example: with a last row holding only a left item and 5 incoming items, the first
            // fills center, the second fills right, and the remaining 3 become new rows.
            if (wardrobe3Model != null && wardrobe3Model.rightModel == null) {
                //第4个数据之前需要重新合并
                //设置中间的位置
                if (wardrobe3Model.centerModel == null && wardrobeModels.size() > 0) {
                    wardrobe3Model.centerModel = wardrobeModels.remove(0);
                }
                if (wardrobeModels.size() > 0) {
                    wardrobe3Model.rightModel = wardrobeModels.remove(0);
                }
                // Adapter positions include the header, so the row is offset by the header count.
                adapter.notifyItemChanged(adapter.getHeaderLayoutCount() + size);
            }

            // remove(0) above shortens the caller's list, so only the leftover items form new
            // rows.
            adapter.addData((Collection) Wardrobe3Model.getWardrobe3ModelList(wardrobeModels));
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showSummary(DisplayListData<WardrobeModel> placeHolderModel) {
        // Stats that fail the availability check leave the header as it is.
        if (placeHolderModel != null && placeHolderModel.isAvailable(placeHolderModel.stats)) {
            bindTopView(placeHolderModel.stats);
        }
    }

    private void bindTopView(LevelModel data) {
        // The header is created and attached only once; later calls only rebind it.
        if (topBinding == null) {
            topBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.item_display_top_view, null, false);
            if (adapter != null) {
                adapter.setHeaderView(topBinding.getRoot());
            }
            mBinding.recyclerView.scrollToPosition(0);
        }

        if (isOther) {
            // Zero spoils uses the empty wording; any other count is inserted into the string as
            // text.
            if (data.spoils == 0) {
                data.setSpoilsString(getString(R.string.display_other_doll_num_empty));
            } else {
                data.setSpoilsString(getString(R.string.display_other_doll_num, "" + data.spoils));
            }
        } else {
            if (data.spoils == 0) {
                data.setSpoilsString(getString(R.string.display_doll_num_empty));
            } else {
                data.setSpoilsString(getString(R.string.display_doll_num, "" + data.spoils));
            }
        }

        topBinding.setLevel(data);
        topBinding.executePendingBindings();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
