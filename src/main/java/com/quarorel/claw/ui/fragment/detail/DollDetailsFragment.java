/*
 * Shows one doll's details as a list: a header bound to the doll, with a favourite toggle and an
 * optional video, followed by the doll's detail pictures. Factory methods pack options into
 * arguments, parseArguments reads them, and initView configures the list from them. setViewData
 * then posts a delayed request through the presenter, which calls showDoll when data arrives.
 * showDoll inflates the header once and refreshes it afterwards, sets the pictures and prepares
 * the video, whose cover frame is extracted in the background. The fragment can be embedded by an
 * activity or shown as a bottom dialog, and onDestroy cancels pending work and releases the
 * players.
 */
package com.quarorel.claw.ui.fragment.detail;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quarorel.claw.R;
import com.quarorel.claw.api.UserApi;
import com.quarorel.claw.databinding.FragmentDollDetailBinding;
import com.quarorel.claw.databinding.ItemDollIconBinding;
import com.quarorel.claw.databinding.ItemTopDollDetailBinding;
import com.quarorel.claw.models.doll.DollBean;
import com.quarorel.claw.ui.dialog.CenterDialog;
import com.quarorel.claw.ui.live.ImagePagerActivity;
import com.quarorel.claw.ui.live.base.BaseLiveActivity;
import com.quarorel.claw.ui.live.base.LiveTopPresenter;
import com.quarorel.claw.ui.live.media.TextureVideoView;
import com.quarorel.claw.ui.live.media.VideoDialog;
import com.quararen.dialogfragment.CommonDialogFragment;
import com.quararen.http.HttpCallback;
import com.quararen.core.error.ErrorInfo;
import com.quararen.util.AppInfoUtil;
import com.quararen.util.ClickUtils;
import com.quararen.util.ImageUrlUtils;
import com.quararen.util.ThreadUtils;
import com.gallania.base.BaseMvpActivity;
import com.gallania.base.BaseMvpFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import wseemann.media.FFmpegMediaMetadataRetriever;

public class DollDetailsFragment extends BaseMvpFragment<DollDetailPresenter,
        FragmentDollDetailBinding> implements DollDetailContract.View2 {

    /**
     * Wait before the first detail request. initView drops it to 0 unless fade edges are on and
     * the top view is hidden.
     */
    private static final int DEFAULT_DELAY_MS = 1500;

    // data part
    private int dollId;
    /**
     * Stays 0 when the chosen factory does not put a prize id, because parseArguments reads it
     * without a default.
     */
    private int prizeId;
    /** 是否显示顶部区域 */
    private boolean showTopDetail = false;
    /** 是否显示上下渐变 */
    private boolean showFadeEdge = true;

    // UI part
    private ItemTopDollDetailBinding topDetailBinding;
    private DollIconAdapter iconAdapter;
    private VideoDialog videoDialog;

    /**
     * Read by setViewData. initView may reset it to 0 before that.
     */
    private long loadDelayMs = DEFAULT_DELAY_MS;

    /** 是否显示货币（鱼丸 钻石） */
    private boolean showMoney = false;

    /**
     * Kept so that a new video source or onDestroy can cancel a frame extraction still running.
     */
    private Subscription bitmapSubscription;

    /** call to request details, delayed */
    private Runnable requestDetailTask = new Runnable() {
        @Override
        public void run() {
            // Reads the fields when the task runs, not when it is posted, so a reloadDetail in
            // between changes which doll is requested.
            mPresenter.loadDetail(dollId, prizeId);
        }
    };

    /** task to pause playing */
    private Runnable stopVideoTask = new Runnable() {
        @Override
        public void run() {
            if (topDetailBinding != null) {
                // Posted 200 ms after setupVideo starts the inline player, so the player starts
                // and then pauses. onDestroyView cancels it if it is still pending.
                topDetailBinding.videoView.pause2();
            }
        }
    };

    /**
     * 使用参数方式弹出对话框
     */
    public static DollDetailsFragment showDollDialog(
            FragmentManager fm, int dollId, boolean enableVideo) {
        // Passes prize id 0, the same value an absent prize id reads as.
        return showDollDialogWithPrize(fm, dollId, 0, enableVideo);
    }

    /**
     * 使用参数方式弹出对话框
     */
    public static DollDetailsFragment showDollDialogWithPrize(
            FragmentManager fm, int dollId, int prizeId, boolean enableVideo) {
        return showDollDialogWithOptions(fm, dollId, prizeId, enableVideo, false);
    }

    /**
     * 使用参数方式弹出对话框
     */
    public static DollDetailsFragment showDollDialogWithOptions(
            FragmentManager fm, int dollId, int prizeId, boolean enableVideo, boolean showMoney) {
        // enableVideo becomes the top-view flag and fade edges are forced off, so in the dialog
        // the details are requested with no delay.
        DollDetailsFragment f = DollDetailsFragment.newInstanceWithOptions(
                dollId, prizeId, enableVideo, false, showMoney);
        new CommonDialogFragment.DialogOptions()
                .setGravity(Gravity.BOTTOM)
                .setStyle(R.style.BottomViewWhiteWithDim)
                .build().showWithFragment(fm, f);
        return f;
    }

    /**
     * 显示详情
     */
    public static DollDetailsFragment newInstance(int dollId) {
        Bundle args = new Bundle();
        // Keys here and in the other factories must match the ones read in parseArguments. No
        // prize id or money flag is put, so both fall back to their defaults.
        args.putInt("uid", dollId);
        args.putBoolean("show_top_doll_detail", false);
        args.putBoolean("show_fade_edge", true);

        DollDetailsFragment f = new DollDetailsFragment();
        f.setArguments(args);
        return f;
    }

    /**
     * 显示详情
     */
    public static DollDetailsFragment newInstanceWithOptions(
            int dollId, int prizeId, boolean showTopView, boolean showFadeEdge, boolean showMoney) {
        Bundle args = new Bundle();
        args.putInt("uid", dollId);
        // The prize id is stored under a key distinct from the doll id's "uid".
        args.putInt(":key_prize_id", prizeId);
        args.putBoolean("show_top_doll_detail", showTopView);
        args.putBoolean("show_fade_edge", showFadeEdge);
        args.putBoolean("show_money", showMoney);

        DollDetailsFragment f = new DollDetailsFragment();
        f.setArguments(args);
        return f;
    }

    /**
     * @param addHeader 是否显示顶部视图
     */
    public static DollDetailsFragment newInstanceWithPrize(
            int dollId, int prizeId, boolean addHeader, boolean fadeEdge) {
        return newInstanceWithOptions(dollId, prizeId, addHeader, fadeEdge, false);
    }

    /**
     * @param fadeEdge 是否显示顶部带遮罩效果
     */
    public static DollDetailsFragment newInstanceWithFadeEdge(
            int dollId, boolean fadeEdge) {
        // Same arguments as newInstance except that the fade-edge flag is chosen by the caller.
        Bundle args = new Bundle();
        args.putInt("uid", dollId);
        args.putBoolean("show_top_doll_detail", false);
        args.putBoolean("show_fade_edge", fadeEdge);

        DollDetailsFragment f = new DollDetailsFragment();
        f.setArguments(args);
        return f;
    }

    @Override
    protected void parseArguments(@Nullable Bundle args) {
        super.parseArguments(args);
        // A missing "uid" yields -1, which is then sent as the doll id.
        dollId = args.getInt("uid", -1);
        prizeId = args.getInt(":key_prize_id");
        showTopDetail = args.getBoolean("show_top_doll_detail", false);
        showFadeEdge = args.getBoolean("show_fade_edge", true);
        showMoney = args.getBoolean("show_money", false);
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.fragment_doll_detail;
    }

    @Override
    protected void initView(@NonNull View rootView) {
        // Runs first, so the list's fading edge matches the argument before anything is shown.
        setFadeEdgeEnabled(showFadeEdge);

        // 调整视图
        mBinding.topView.setVisibility(showTopDetail ? View.VISIBLE : View.GONE);
        if (showTopDetail) {
            // The list height is fixed only when the top view takes part of the screen.
            adjustListHeight();
        }

        // The delay stays at 1500 ms only when fade edges are on and the top view is hidden. For
        // example, newInstanceWithFadeEdge(id, false) gives 0, and newInstance(id) keeps 1500.
        if (!showFadeEdge || showTopDetail) {
            loadDelayMs = 0;
        }

        // Dismisses the dialog wrapping this fragment, taps being debounced so repeated taps do
        // not act twice.
        ClickUtils.onClickDebounced(mBinding.closeButton, v ->
                CommonDialogFragment.dismissFromParent(this));

        mBinding.recyclerView.setLayoutManager(
                new LinearLayoutManager(getActivityContext()));


        // init adapter
        iconAdapter = new DollIconAdapter(new ArrayList<>());
        // Opens the picture pager with a shared-element transition from the recorded icon views.
        // If that throws, for instance because the host is not an AppCompatActivity, it falls back
        // to a plain start with the same images and position.
        iconAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (adapter, view, position) -> {
            List<String> images = adapter.getData();
            try {
                DollIconAdapter dollAdapter = (DollIconAdapter) adapter;
                ImagePagerActivity.startWithSharedElements((AppCompatActivity) getActivity(),
                        dollAdapter.getItemViews(), images, position, true);
            } catch (Exception e) {
                e.printStackTrace();
                startActivity(ImagePagerActivity.start(getActivityContext(), images, position));
            }
        });


        // 条件的添加控件
        if (getActivity() instanceof BaseLiveActivity) {
            mBinding.toTopButton.setVisibility(View.VISIBLE);
            mBinding.toTopButton.setOnClickListener(v -> {
                if (getActivity() instanceof BaseLiveActivity) {
                    ((BaseLiveActivity) getActivity()).switchToTop();
                }
            });
        }
    }


    /** 调整列表高度 */
    private void adjustListHeight() {
        ViewGroup.LayoutParams layoutParams = mBinding.recyclerView.getLayoutParams();
        // Three quarters of the screen height, e.g. 1920 px gives 1440 px.
        layoutParams.height = (int) (0.75 * AppInfoUtil.getScreenHeight());
        mBinding.recyclerView.setLayoutParams(layoutParams);
    }

    /**
     * 隐藏或者显示上下渐变
     *
     * @param enabled true 显示渐变效果，false 不显示
     */
    private void setFadeEdgeEnabled(boolean enabled) {
        // Does nothing before the binding exists.
        if (mBinding != null) {
            mBinding.recyclerView.setVerticalFadingEdgeEnabled(enabled);
        }
    }


    /**
     * 重新加载数据
     */
    public void reloadDetail(int dollId) {
        // Storing the id first means a later favourite toggle targets the reloaded doll. The prize
        // id is kept, the request goes out at once without the delay, and nothing happens if the
        // presenter is not yet attached.
        this.dollId = dollId;
        if (mPresenter != null) {
            mPresenter.loadDetail(dollId, prizeId);
        }
    }

    @Override
    protected void setViewData(@Nullable Bundle savedInstanceState) {
        // 设置数据
        mBinding.recyclerView.setAdapter(iconAdapter);

        // 获取数据
        ThreadUtils.cancel(requestDetailTask);
        // Cancelling first keeps a repeated setViewData from queueing two requests.
        ThreadUtils.postDelayed(requestDetailTask, loadDelayMs);
    }

    @Override
    public void showDoll(DollBean doll) {
        // A null doll leaves the current content as it is.
        if (doll != null) {

            // The header is inflated and added to the adapter only on the first doll, then reused.
            // isUseEmpty(false) keeps the adapter's empty view from showing beside the header.
            if (topDetailBinding == null) {
                // generate the top detail.
                topDetailBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(getContext()),
                        R.layout.item_top_doll_detail,
                        null, false);

                // add to the top position of the adapter
                if (iconAdapter != null) {
                    iconAdapter.setHeaderView(topDetailBinding.getRoot());
                    iconAdapter.isUseEmpty(false);
                }

                mBinding.recyclerView.scrollToPosition(0);
            }


            // The name layout is only ever made visible here, never hidden again.
            if (showMoney) {
                topDetailBinding.nameLayout.setVisibility(View.VISIBLE);
            }

            // 点击按钮
            topDetailBinding.favorView.setFavor(doll.isFavor());
            // The listener is set again on every refresh; it reads the state from the view, not
            // from the doll.
            topDetailBinding.favorView.setOnClickListener(v -> {
                toggleFavor();
            });
            topDetailBinding.setDoll(doll);
            mBinding.executePendingBindings();

            // 设置下面的说明
            if (doll.getDetailPics().size() > 0) {
                iconAdapter.setNewData(doll.getDetailPics());
            }

            setupVideo(doll.video);
        }
    }


    /**
     * An empty or null URL hides the video area. Otherwise three click targets switch between
     * states: a cover with a play overlay, inline playback, and the full-screen dialog.
     */
    private void setupVideo(final String url) {
        // 隐藏或者显示视频播放
        if (TextUtils.isEmpty(url)) {
            topDetailBinding.coverFrame.setVisibility(View.GONE);
        } else {
            topDetailBinding.videoView.setScaleType(TextureVideoView.VideoScaleType.CENTER_CROP);
            topDetailBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // When playback ends, the cover and play overlay return and the full-screen
                    // overlay hides.
                    topDetailBinding.avatarImg.setVisibility(View.VISIBLE);
                    topDetailBinding.divider.setVisibility(View.VISIBLE);
                    topDetailBinding.bottomDivider.setVisibility(View.GONE);
                }
            });

            topDetailBinding.divider.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hides the cover and starts inline playback, showing the overlay that opens
                    // the full-screen dialog.
                    topDetailBinding.avatarImg.setVisibility(View.GONE);
                    topDetailBinding.divider.setVisibility(View.GONE);
                    topDetailBinding.bottomDivider.setVisibility(View.VISIBLE);
                    topDetailBinding.videoView.play2();
                }
            });

            topDetailBinding.bottomDivider.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Pauses inline playback and hands the same URL to the full-screen dialog,
                    // restoring the inline play overlay.
                    v.setVisibility(View.GONE);
                    topDetailBinding.videoView.pause2();
                    topDetailBinding.divider.setVisibility(View.VISIBLE);
                    playVideo(url);
                }
            });

            // Stop and reset before the new source, so a later showDoll replaces whatever the
            // player held from an earlier doll.
            topDetailBinding.videoView.stop2();
            topDetailBinding.videoView.reset();
            topDetailBinding.videoView.setDataSource(url);
            topDetailBinding.videoView.play2();
            ThreadUtils.postDelayed(stopVideoTask, 200);

            // extract a frame as the cover in the background
            topDetailBinding.coverFrame.setVisibility(View.VISIBLE);
            // An extraction still running for a previous URL is cancelled, so its frame cannot
            // overwrite this one.
            cancelBitmapLoad();

            bitmapSubscription = Observable.create(new Observable.OnSubscribe<Bitmap>() {
                @Override
                public void call(Subscriber<? super Bitmap> subscriber) {
                    // Any failure leaves the bitmap null. It is still emitted, and the subscriber
                    // ignores null.
                    Bitmap bitmap = null;
                    try {
                        FFmpegMediaMetadataRetriever retriever = new FFmpegMediaMetadataRetriever();
                        retriever.setDataSource(url, new HashMap());
                        bitmap = retriever.getFrameAtTime();
                        retriever.release();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    subscriber.onNext(bitmap);
                    subscriber.onCompleted();
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Bitmap>() {
                        @Override
                        public void call(Bitmap bitmap) {
                            if (bitmap != null) {
                                topDetailBinding.avatarImg.setImageBitmap(bitmap);
                            }
                        }
                    });
        }

    }

    // 播放视频
    private void playVideo(String url) {
        // The dialog and its dismiss listener are created once and reused for later plays. On
        // dismiss, music resumes when the host's presenter is a LiveTopPresenter.
        if (videoDialog == null) {
            videoDialog = new VideoDialog(getActivity());
            videoDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (getActivity() instanceof BaseMvpActivity
                            && ((BaseMvpActivity) getActivity()).getPresenter() instanceof
                            LiveTopPresenter) {
                        LiveTopPresenter presenter = (LiveTopPresenter)
                                ((BaseMvpActivity) getActivity()).getPresenter();
                        presenter.openMusic();
                    }
                }
            });
            // The dialog's ratio is width over height (1080x1920 gives 0.5625). Before the inline
            // player knows the video's size the dialog keeps its default. The value is set only
            // when the dialog is first created.
            if (topDetailBinding.videoView.getVideoWidth() > 0 && topDetailBinding.videoView.getVideoHeight() > 0) {
                videoDialog.setDisplayRatio(topDetailBinding.videoView.getVideoWidth() / topDetailBinding.videoView.getVideoHeight());
            }

        }

        // 尝试暂停直播的声音
        if (getActivity() instanceof BaseMvpActivity
                && ((BaseMvpActivity) getActivity()).getPresenter() instanceof
                LiveTopPresenter) {
            LiveTopPresenter presenter = (LiveTopPresenter)
                    ((BaseMvpActivity) getActivity()).getPresenter();
            presenter.pauseMusic();
        }
        videoDialog.setSource(url, 0);
        videoDialog.show();
    }


    /**
     * 收藏或者取消娃娃
     */
    private void toggleFavor() {
        // The toggle is disabled until the request finishes, so repeated taps cannot send
        // overlapping requests. The target is the opposite of the state currently shown.
        topDetailBinding.favorView.setEnabled(false);
        final boolean targetFavor = !topDetailBinding.favorView.isFavored();

        UserApi.setFocus(targetFavor, dollId, new HttpCallback<Void>() {

            @Override
            public void onSuccess(Void aVoid) {
                // The view is updated only on success, so a failed request leaves the old state
                // shown.
                if (!isDestroyed()) {
                    topDetailBinding.favorView.setFavor(targetFavor);
                }
            }

            @Override
            public void onFinish(ErrorInfo errorInfo) {
                super.onFinish(errorInfo);
                // Re-enabling happens on every finished request, success or not, as long as the
                // fragment still exists.
                if (!isDestroyed()) {
                    topDetailBinding.favorView.setEnabled(true);
                }
            }
        });
    }

    /**
     * 尺寸信息
     */
    private void showSizeDialog() {
        // Tapping anywhere on the content or on the close icon dismisses it, as does touching
        // outside.
        CenterDialog dialog = new CenterDialog(getActivity(), R.style.ResultDialogStyle);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentLayout(R.layout.item_wawa_size);
        View view = dialog.getRootView();
        view.setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.img_close).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    private void cancelBitmapLoad() {
        // The field is cleared only when a live subscription was cancelled here.
        if (bitmapSubscription != null && !bitmapSubscription.isUnsubscribed()) {
            bitmapSubscription.unsubscribe();
            bitmapSubscription = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the pending pause posted by setupVideo once the views are gone.
        if (stopVideoTask != null) {
            ThreadUtils.cancel(stopVideoTask);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pending background work is stopped before the inline player and the dialog's players are
        // released.
        cancelBitmapLoad();

        if (requestDetailTask != null) {
            ThreadUtils.cancel(requestDetailTask);
        }

        if (topDetailBinding != null) {
            topDetailBinding.videoView.stop2();
            topDetailBinding.videoView.release();
        }

        if (videoDialog != null) {
            videoDialog.releasePlayers();
        }
    }

    /**
     * Besides loading the picture URLs, the adapter records the image view shown for each data
     * index, which the item click passes to the pager for the shared-element transition.
     */
    class DollIconAdapter
            extends BaseQuickAdapter<String, DollIconAdapter.DollIconViewHolder> {
        private List<View> itemViews = new ArrayList<>();
        /** 头部数量 */
        public int headerCount = 1;

        public DollIconAdapter(@Nullable List<String> data) {
            super(R.layout.item_doll_icon, data);
            resetItemViews(data);
        }

        /**
         * Fills the list with one null slot per picture, so slots exist before any view is bound.
         * A null list leaves the old slots in place.
         */
        private void resetItemViews(List<String> data) {
            if (data != null) {
                itemViews.clear();
                for (String s :
                        data) {
                    itemViews.add(null);
                }
            }
        }

        @Override
        public void setNewData(@Nullable List<String> data) {
            super.setNewData(data);
            resetItemViews(data);
        }

        @Override
        protected void convert(DollIconViewHolder helper, String item) {
            helper.loadImage(item);

            // position without the header
            int position = helper.getAdapterPosition() - headerCount;
            // Positions outside the slot range, such as the header or a stale position, are not
            // recorded.
            if (position >= 0 && position < itemViews.size()) {
                itemViews.set(position, helper.binding.icon);
            }
        }

        public List<View> getItemViews() {
            return itemViews;
        }

        class DollIconViewHolder extends BaseViewHolder {

            ItemDollIconBinding binding;

            public DollIconViewHolder(final View itemView) {
                super(itemView);
                try {
                    binding = DataBindingUtil.bind(itemView);
                } catch (Exception e) {
                }
            }

            private void loadImage(String imgUrl) {
                // Loads the resolved URL without a fade-in, showing a one-tenth-size thumbnail
                // first.
                Glide.with(DollIconAdapter.this.mContext)
                        .load(ImageUrlUtils.resolveUrl(imgUrl))
                        .apply(new RequestOptions().dontAnimate())
                        .thumbnail(0.1f)
                        .into(binding.icon);
            }
        }
    }
}
