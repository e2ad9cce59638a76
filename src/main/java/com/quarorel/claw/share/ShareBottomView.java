/*
 * A bottom sheet of share-platform buttons laid out in a grid, with an optional block and report
 * row. The constructors build five default channels and inflate the layout. One of the bind
 * methods must run next, because setHor inside bindData creates the grid's layout manager and
 * adapter. Tapping a channel either hands the platform to a PlatformSelectListener or, when a
 * ShareInfoProvider is set, logs a share event, starts the share and removes the sheet from its
 * parent. BlockCallback decides whether the block row shows and what its label says.
 */
package com.quarorel.claw.share;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.quarorel.claw.R;
import com.quarorel.claw.databinding.LayoutShareBottomBinding;
import com.quararen.share.ActivityResultDispatcher;
import com.quararen.share.ShareContent;
import com.quararen.util.ClickUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.gallania.base.adapter.SimpleBindingAdapter;
import com.gallania.base.g.event.ShareEvent;
import com.gallania.base.widget.recycler.MainThreadPoster;

import java.util.ArrayList;
import java.util.List;

public class ShareBottomView extends LinearLayout implements View.OnClickListener {
    LayoutShareBottomBinding binding;
    private UMShareListener shareListener;

    private List<ShareChannel> shareItems;//RecyclerView数据源
    private SimpleBindingAdapter adapter;
    /**
     * Posts the block-row update. onAttachedToWindow and onDetachedFromWindow switch it between
     * useView and useMainHandler.
     */
    private MainThreadPoster uiHelper;
    private BlockCallback blockCallback;
    private PlatformSelectListener platformListener;
    private ShareInfoProvider infoProvider;

    public ShareBottomView(Context context) {
        super(context);
        initItems();
    }


    public ShareBottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initItems();
    }

    public ShareBottomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initItems();
    }

    /**
     * Builds the five default channels in display order before inflating, because the item click
     * handler set up in initViews indexes shareItems.
     */
    public void initItems () {
        shareItems = new ArrayList<>();
        shareItems.add(ShareChannel.forPlatform(SHARE_MEDIA.WEIXIN_CIRCLE));
        shareItems.add(ShareChannel.forPlatform(SHARE_MEDIA.WEIXIN));
        shareItems.add(ShareChannel.forPlatform(SHARE_MEDIA.SINA));
        shareItems.add(ShareChannel.forPlatform(SHARE_MEDIA.QQ));
        shareItems.add(ShareChannel.forPlatform(SHARE_MEDIA.QZONE));
        initViews(getContext());
    }

    /**
     * A null or empty list is ignored and the current items are kept. The span is not recomputed
     * here, so a list of a different size keeps the columns chosen by the last setHor.
     */
    public void setShareItems(List<ShareChannel> items) {
        if (items != null && !items.isEmpty()) {
            this.shareItems = items;
        }
        if (adapter != null) {
            adapter.setNewData(this.shareItems);
        }
    }

    /** 初始化UI **/
    private void initViews(Context context) {
        binding = LayoutShareBottomBinding.inflate(LayoutInflater.from(context), this, true);
        setOrientation(LinearLayout.VERTICAL);
        uiHelper = new MainThreadPoster(this);

        binding.blockText.setOnClickListener(this);
        binding.reportText.setOnClickListener(this);
        binding.shareRecyclerView.setItemAnimator(null);
        // position indexes shareItems, which is also the list the adapter shows, so a tap maps
        // straight to its channel. The share runs only when ClickUtils.isFastClick returns true.
        binding.shareRecyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override public void onSimpleItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                if (ClickUtils.isFastClick()) {
                    sharePlatform(shareItems.get(position).platform);
                }
            }
        });
    }

    public void setDescribe(CharSequence text) {
        if (binding != null) {
            binding.describeText.setText(text);
        }
    }

    /**默认全部选中**/
    public void selectAll(){
        if (adapter != null) {
            List<ShareChannel> item =  adapter.getData();
            for (int i = 0;i < item.size();i++) {
                item.get(i).checked = true;
            }
            adapter.notifyDataSetChanged();
        } else if (this.shareItems != null && !this.shareItems.isEmpty()) {
            for (int i = 0;i<this.shareItems.size();i++)
                this.shareItems.get(i).checked = true;
        }
    }

    public View getView() {
        return this;
    }

    public void setViewData(ShareInfoProvider infoProvider) {
        bindData(false, infoProvider, null, null, null);
    }

    public void bindInfo(boolean isHor, ShareInfoProvider infoProvider) {
        bindData(isHor, infoProvider, null, null, null);
    }

    public void bindInfoWithListener(ShareInfoProvider infoProvider, UMShareListener listener) {
        bindData(false, infoProvider, null, null, listener);
    }

    public void bindInfoWithListenerAndHor(boolean isHor, ShareInfoProvider infoProvider, UMShareListener listener) {
        bindData(isHor, infoProvider, null, null, listener);
    }

    public void bindInfoWithBlock(ShareInfoProvider infoProvider, BlockCallback blockCallback, UMShareListener listener) {
        bindData(false, infoProvider, blockCallback, null, listener);
    }

    /**
     * This path only reports the chosen platform. Because infoProvider is left null, onClick
     * ignores block and report taps.
     */
    public void setViewData(PlatformSelectListener platformListener) {
        bindData(false, null, null, platformListener,null);
    }

    /**
     * Every field is overwritten, so an overload that passes null clears a callback set by an
     * earlier bind. Each call also rebuilds the grid and adapter and refreshes the block row.
     */
    public void bindData(boolean isHor,ShareInfoProvider infoProvider, BlockCallback blockCallback,
                         PlatformSelectListener platformListener, UMShareListener listener) {
        this.infoProvider = infoProvider;
        this.shareListener = listener;
        this.blockCallback = blockCallback;
        this.platformListener = platformListener;

        setHor(isHor);
        updateBlockLabel();
    }

    public void setHor(boolean isHor) {
        // Columns are capped at 4, or at 5 when isHor, and shrink to the item count. The five
        // defaults give 4 columns plus a second row of one when vertical, and one row of 5 when
        // horizontal; three items give 3 columns either way.
        int maxColumn = 4;
        if (isHor) {
            maxColumn = 5;
        }

        int span;
        if (shareItems != null && shareItems.size() < maxColumn) {
            span = shareItems.size();
        } else {
            span = maxColumn;
        }

        binding.shareRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), span));
        // A new adapter over the same list replaces any earlier one, so selectAll and
        // setShareItems then act on this one.
        adapter = new SimpleBindingAdapter<>(R.layout.item_share_view, shareItems);
        binding.shareRecyclerView.setAdapter(adapter);
    }

    private void updateBlockLabel() {
        // The row is shown only while a BlockCallback is set, and its label comes from that
        // callback's isBlocked answer.
        uiHelper.post(new Runnable() {
            @Override
            public void run() {
                if (blockCallback != null) {
                    binding.bottomView.setVisibility(View.VISIBLE);
                    binding.blockText.setText(isBlocked() ? " 解除屏蔽" : " 屏蔽");
                } else {
                    binding.bottomView.setVisibility(View.GONE);
                }
            }
        });
    }

    /** 是否已屏蔽 **/
    private boolean isBlocked() {
        return blockCallback != null ? blockCallback.isBlocked() : false;
    }

    @Override
    protected void onAttachedToWindow() {
        uiHelper.useView();
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        uiHelper.useMainHandler();
        super.onDetachedFromWindow();
    }

    /** 屏蔽、举报按钮的点击处理 **/
    @Override
    public void onClick(View view) {
        // Both buttons need a ShareInfoProvider. With none set, or when ClickUtils.isFastClick
        // returns false, the tap is dropped.
        if (infoProvider == null || !ClickUtils.isFastClick()) return;

        switch (view.getId()) {
            case R.id.block_tv:
                onBlockClick();
                break;
            case R.id.report_tv:
                onReportClick();
                break;

            default:
                break;
        }
    }

    /**
     * Needs a ViewGroup parent; with no parent the cast gives null and removeView throws.
     */
    public void dismiss(){
        ((ViewGroup)getParent()).removeView(this);
    }

    /**
     * 基础分享
     * @param share_media
     */
    private void sharePlatform(SHARE_MEDIA share_media) {
        // A PlatformSelectListener takes over entirely: no event is logged, nothing is shared and
        // the sheet is not dismissed here.
        if (platformListener != null) {
            platformListener.onPlatformSelected(share_media);
        } else {
            if (infoProvider != null) {
                // The page name is the simple class name of the hosting context, which must be an
                // Activity for the cast on the next line.
                new ShareEvent().setPageName(getContext().getClass().getSimpleName()).setShareTo(share_media.toString()).trackEvent();
                // The wrapper reads shareListener as each callback arrives, so a later bind can
                // redirect or silence results for a share already started.
                ActivityResultDispatcher.INSTANCE.share2(((Activity)getContext()), infoProvider.getShareInfo(share_media), share_media, new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        if (shareListener != null) {
                            shareListener.onStart(share_media);
                        }
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        if (shareListener != null) {
                            shareListener.onResult(share_media);
                        }
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        if (shareListener != null) {
                            shareListener.onError(share_media, throwable);
                        }
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        if (shareListener != null) {
                            shareListener.onCancel(share_media);
                        }
                    }
                });
            }
            // Runs as soon as the share is started, and also when infoProvider is null, so any
            // platform tap outside the listener path closes the sheet.
            dismiss();
        }
    }

    /**
     * These bodies are empty, so block and report taps reach onClick and then do nothing unless a
     * subclass overrides them.
     */
    public void onBlockClick() {}
    public void onDeleteClick() {}
    public void onReportClick() {}
    public void onSelectedIndex( int index) {}

    public interface ShareInfoProvider {
        //返回需要分享的信息
        ShareContent getShareInfo(SHARE_MEDIA share_media);
    }

    public interface PlatformSelectListener {
        //选中分享平台时回调
        void onPlatformSelected(SHARE_MEDIA platform);
    }

    /**
     * Setting one is enough to make the block row visible, and isBlocked picks its label.
     */
    public interface BlockCallback {
        int getShareCount();
        void onShareCountChanged(int setCount);
        boolean isBlocked();
    }
}
