/*
 * Shows a two-column grid of products loaded page by page by VotePresenter, under a header with a
 * banner and a schedule line, with pull-to-refresh and load-more. The presenter reports back
 * through the VoteView methods. showProducts replaces or appends the list, showHeader installs the
 * header, hideLoading and showLoadError end the spinners, and toggleThumbUp flips one item's like
 * state. Tapping an item opens a web detail page and records its position, so that a later IntPair
 * event on the event bus can write the like state back to that item. The like and share buttons go
 * to the presenter or to a share dialog.
 */
package com.quarorel.pick.ui.vote;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarorel.claw.R;
import com.quarorel.claw.bean.IntPair;
import com.quarorel.claw.databinding.PickActivityProductVoteBinding;
import com.quarorel.claw.databinding.PickRecyclerItemProductBinding;
import com.quarorel.claw.share.ShareBottomView;
import com.quarorel.claw.share.ShareReporter;
import com.quarorel.claw.share.ShareUtils;
import com.quarorel.claw.ui.SchemeHandlerActivity;
import com.quarorel.claw.ui.web.BrowserActivity;
import com.quarorel.claw.ui.web.BrowserLaunchBuilder;
import com.quarorel.claw.ui.web.SyWebView;
import com.quarorel.claw.utils.Constants;
import com.quarorel.claw.widget.EmptyCustomView;
import com.quarorel.claw.widget.GridSpacingDecoration;
import com.quarorel.pick.loadmore.LoadMoreEndItem;
import com.quarorel.pick.models.ProductBean;
import com.quarorel.pick.models.SelectionHeaderBean;
import com.quarorel.pick.ui.mine.MineChooseTasteActivity;
import com.quararen.cache.CacheFacade;
import com.quararen.cache.config.ImageTransform;
import com.quararen.share.ActivityResultDispatcher;
import com.quararen.toast.Toaster;
import com.quararen.util.ImageUrlUtils;
import com.quararen.util.MainThreadUtils;
import com.quararen.util.NetworkUtils;
import com.quararen.util.ViewUtil;
import com.umeng.socialize.UMShareListener;
import com.gallania.base.BaseMvpActivity;
import com.gallania.base.adapter.BaseBindingAdapter;
import com.gallania.base.adapter.BindingViewHolder;
import com.gallania.base.g.event.SelectionMyClickEvent;
import com.gallania.base.g.event.SelectionPvEvent;
import com.gallania.base.g.event.SelectionShowEvent;
import com.gallania.base.g.event.SelectionSubmitClickEvent;
import com.gallania.base.widget.dialog.BottomDialog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductVoteActivity extends BaseMvpActivity<VotePresenter, PickActivityProductVoteBinding>
    implements VoteContract.VoteView, com.scwang.smartrefresh.layout.listener.OnRefreshListener {
    private ProductAdapter adapter;
    /**
     * The header, banner and end-time views stay null until the first showHeader call runs
     * initHeaderView; after that they are created once and reused.
     */
    private View headerView;
    private ImageView bannerView;
    private TextView endTimeView;
    /**
     * Data index of the item last opened in the detail page, read by onEvent. It starts at 0, so
     * an IntPair event that arrives before any tap updates the first item if the list is not
     * empty.
     */
    private int clickedPosition;
    private EmptyCustomView emptyView;

    /**
     * Passes an empty category, which the presenter reads in handleIntent and forwards with every
     * list request.
     */
    public static Intent createIntent(Context context) {
        return createIntent(context, "");
    }

    public static Intent createIntent(Context context, String category) {
        Intent intent = new Intent(context, ProductVoteActivity.class);
        intent.putExtra("category", category);
        //上报
        SelectionPvEvent event = new SelectionPvEvent();
        event.trackEvent();
        return intent;
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.pick_activity_product_vote;
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        mBinding.refreshLayout.setOnRefreshListener(this);

        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        mBinding.voteRecycler.addItemDecoration(new GridSpacingDecoration(ViewUtil.dp2px(12.0F), ViewUtil.dp2px(12.0F), true));
        // With no item animator, the notifyItemChanged calls for like toggles redraw the cell
        // without a change animation.
        mBinding.voteRecycler.setItemAnimator(null);
        mBinding.voteRecycler.setHasFixedSize(true);
        mBinding.voteRecycler.setLayoutManager(layoutManager);
        adapter = new ProductAdapter();
        mBinding.voteRecycler.setAdapter(adapter);
        emptyView = mBinding.emptyView;

        // Load-more asks the presenter for its current page. The presenter drops the request while
        // another load is in flight, unless page is 1.
        adapter.setLoadMoreView(new LoadMoreEndItem());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.loadProducts();
            }
        }, mBinding.voteRecycler);

        // Child clicks come only from iv_like and iv_share, which the view holder registers. Any
        // id other than iv_like is treated as share.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ProductBean product = ProductVoteActivity.this.adapter.getItem(position);
                if (product != null) {
                    Toaster.showShortIfEnabled(getActivityContext(), "position:" + position + " item:" + product.getName());
                    if (view.getId() == R.id.iv_like) {
                        // Sends the item's current thumb-up value; on success the presenter calls
                        // toggleThumbUp(position), which flips it locally instead of reloading.
                        presenter.likeProduct(position, product.getId(), product.getThumbUp());
                    } else {
                        showShareDialog(product);
                    }
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position here indexes adapter data, which is why the code that notifies
                // changes adds the header count.
                ProductBean product = ProductVoteActivity.this.adapter.getItem(position);
                if (product != null) {
                    // 跳转详情页
                    ArrayList<SyWebView.UrlArgument> params = new ArrayList<>();
                    params.add(new SyWebView.UrlArgument("selectionId", String.valueOf(product.getId())));
                    BrowserLaunchBuilder builder = new BrowserLaunchBuilder()
                        .setArguments(params)
                        .setUrl(Constants.WebUrls.selectionPageUrl);
                    BrowserActivity.start(getActivityContext(), builder);
                    // Recorded so onEvent knows which item to update when the detail page reports
                    // a new like state.
                    clickedPosition = position;
                }
            }
        });

        // The first load resets the presenter to page 1 and requests both the list and the header.
        presenter.refresh();

        // Registers for the event bus so that onEvent receives IntPair events.
        registerEventBus(this);
    }

    public void jumpMyChoose(View view) {
        MineChooseTasteActivity.start(this);
        SelectionMyClickEvent evt = new SelectionMyClickEvent();
        evt.trackEvent();
    }

    public void submitSelection(View view) {
        BrowserActivity.start(getActivityContext(), Constants.WebUrls.addSelectionPageUrl);
        SelectionSubmitClickEvent evt = new SelectionSubmitClickEvent();
        evt.trackEvent();
    }

    /**
     * Every result is forwarded to the shared ActivityResultDispatcher, and onDestroy releases
     * this activity from it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityResultDispatcher.INSTANCE.handleActivityResult(requestCode, resultCode, data);
    }

    private void showShareDialog(ProductBean product) {
        BottomDialog dialog = new BottomDialog(this, R.style.BottomViewWhiteWithDim);
        ShareBottomView view = new ShareBottomView(this);
        // The product name is formatted into the pick_product_share text shown in the sheet.
        view.setDescribe(String.format(this.getString(R.string.pick_product_share), product.getName()));
        dialog.addContentView(view);
        dialog.show();
        // Toasts are posted through runOnMainThread, so they show whichever thread the share
        // listener is called on. A successful share is also reported with the value 0.
        view.bindInfoWithListener(platform -> ShareUtils.shareProduct(ShareUtils.platformName(platform), 6, product),
            new UMShareListener() {
                @Override
                public void onStart(com.umeng.socialize.bean.SHARE_MEDIA platform) {

                }

                @Override
                public void onResult(com.umeng.socialize.bean.SHARE_MEDIA platform) {
                    ShareReporter.reportShare(0);
                    MainThreadUtils.runOnMainThread(() -> Toaster.showShortRes(ProductVoteActivity.this, R.string.share_succeed));
                }

                @Override
                public void onError(com.umeng.socialize.bean.SHARE_MEDIA platform, Throwable throwable) {
                    MainThreadUtils.runOnMainThread(() -> Toaster.showShort(ProductVoteActivity.this, throwable.getMessage()));
                }

                @Override
                public void onCancel(com.umeng.socialize.bean.SHARE_MEDIA platform) {
                    MainThreadUtils.runOnMainThread(() -> Toaster.showShortRes(ProductVoteActivity.this, R.string.share_canceled));
                }
            });
    }

    @Override
    public void showProducts(List<ProductBean> products, boolean cleanList, boolean isEnd) {
        // 刷新或重新加载数据
        if (cleanList) {
            adapter.setNewData(products);
        } else {
            adapter.addData((Collection<ProductBean>) products);
        }
        updateEmptyView(false);

        if (isEnd) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void hideLoading() {
        mBinding.refreshLayout.finishRefresh();
    }

    @Override
    public void showLoadError() {
        if (adapter.isLoading()) {
            adapter.loadMoreFail();
        }
        updateEmptyView(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IntPair pair) {
        if (adapter != null && clickedPosition < adapter.getData().size()) {
            adapter.getData().get(clickedPosition).setThumbUp(pair.first);
            adapter.notifyItemChanged(clickedPosition + adapter.getHeaderLayoutCount());
        }
    }

    /**
     * Picks the error type in priority order. A failure with no network and no items gives 1, a
     * failure with no items gives 4, an empty list without a failure gives 2, and anything with
     * items gives 3. For example, a refresh that fails offline on an empty list gives 1; the same
     * failure while online gives 4.
     */
    protected void updateEmptyView(boolean isFailed) {
        if (emptyView != null) {
            boolean netW = NetworkUtils.isNetworkAvailable(this);
            boolean empty = adapter.getData().isEmpty();
            if (isFailed && !netW && empty) {
                emptyView.setErrorType(1);
            } else if (isFailed && empty) {
                emptyView.setErrorType(4);
            } else if (empty) {
                emptyView.setErrorType(2);
            } else {
                emptyView.setErrorType(3);
            }
        }
    }

    @Override
    public void showHeader(SelectionHeaderBean header) {
        if (headerView == null) {
            initHeaderView();
        }

        if (header.getBanners() == null || header.getBanners().isEmpty()) {
            bannerView.setVisibility(View.GONE);
        } else {
            CacheFacade.with(this)
                .load(ImageUrlUtils.resolveUrl(header.getBanners().get(0).resource))
                .into(bannerView);
        }

        bannerView.setOnClickListener(v -> {
            // 跳转
            String openUrl = header.getBanners().get(0).openUrl;
            if (!TextUtils.isEmpty(openUrl)) {
                SchemeHandlerActivity.launch(getActivityContext(), Uri.parse(openUrl), null);
            }
        });

        endTimeView.setText(header.getScheduleDesc());

        adapter.setHeaderView(headerView);
        // Turns off the adapter's built-in empty view once the header is attached, so emptyView on
        // the page handles empty states.
        adapter.isUseEmpty(false);
    }

    @Override
    public void toggleThumbUp(int position) {
        ProductBean product = adapter.getItem(position);
        if (product != null) {
            product.setThumbUp(product.getThumbUp() == 0 ? 1 : 0);
            adapter.notifyItemChanged(adapter.getHeaderLayoutCount() + position);
        }
    }

    private void initHeaderView() {
        // Inflated with no parent, then handed to the adapter as its header.
        headerView = getLayInflater().inflate(R.layout.pick_view_selection_header, null);
        bannerView = (ImageView) headerView.findViewById(R.id.iv_banner);
        endTimeView = (TextView) headerView.findViewById(R.id.tv_end_time);
    }

    @Override
    public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        presenter.refresh();
    }

    @Override
    protected void onDestroy() {
        // Releases this activity from the dispatcher before the base class is torn down.
        ActivityResultDispatcher.INSTANCE.release2(this);
        super.onDestroy();
    }

    class ProductAdapter extends BaseBindingAdapter<ProductBean, ProductAdapter.ProductViewHolder> {
        public ProductAdapter() {
            // Starts with an empty list, which showProducts fills.
            super(R.layout.pick_recycler_item_product, new ArrayList<>());
        }

        class ProductViewHolder extends BindingViewHolder {

            @Override
            public void bind(Object item) {
                bindProduct((ProductBean)item);
            }

            public ProductViewHolder(View itemView) {
                super(itemView);
                // Registering both buttons sends their taps to the activity's
                // OnItemChildClickListener instead of the item click.
                addOnClickListener(R.id.iv_like);
                addOnClickListener(R.id.iv_share);
            }

            /**
             * Tracks a show event on every bind, including the rebinds that like toggles and
             * onEvent cause through notifyItemChanged. The cover uses the same image as
             * placeholder and error, and shows a thumbnail at 0.1 of full size first.
             */
            public void bindProduct(ProductBean item) {
                //上报
                SelectionShowEvent showEvent = new SelectionShowEvent();
                showEvent.setSelectionId("" + item.getId())
                    .setSelectionName(item.getName())
                    .trackEvent();
                ((PickRecyclerItemProductBinding) binding).likeImage.setSelected(item.isThumbUp());

                CacheFacade.with(ProductAdapter.this.mContext)
                    .load(ImageUrlUtils.resolveUrl(item.getIcon()))
                    .transform(ImageTransform.FIT_CENTER)
                    .placeholder(R.mipmap.img_pinball_default_cover)
                    .error(R.mipmap.img_pinball_default_cover)
                    .thumbnail(0.1f)
                    .into(((PickRecyclerItemProductBinding) binding).coverImage);

                // super.bind runs last, after the like state and cover are set here.
                super.bind(item);
            }
        }
    }
}
