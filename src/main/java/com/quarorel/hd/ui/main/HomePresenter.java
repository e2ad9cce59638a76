package com.quarorel.hd.ui.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.jalbeno.Banner;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quarorel.claw.AppCacheManager;
import com.quarorel.claw.R;
import com.quarorel.claw.api.BannerApi;
import com.quarorel.claw.api.DebrisApi;
import com.quarorel.claw.api.LoginApi2;
import com.quarorel.claw.api.NoviceApi;
import com.quarorel.claw.api.PopupTaskApi;
import com.quarorel.claw.api.RoomApi;
import com.quarorel.claw.api.UserApi;
import com.quarorel.claw.cache.user.UserSession;
import com.quarorel.claw.cache.util.AppConfigUtil;
import com.quarorel.claw.control.SwitchManager;
import com.quarorel.claw.models.HomeTipsModel;
import com.quarorel.claw.models.core.Room;
import com.quarorel.claw.models.debris.DebrisDialogEntity;
import com.quarorel.claw.models.dialogConfig.HomeDialogConfig;
import com.quarorel.claw.models.level.PrivilegeChangeBean;
import com.quarorel.claw.models.pack.PropInfoBean;
import com.quarorel.claw.models.prize.DailyTaskItem;
import com.quarorel.claw.models.update.UpdateInfo;
import com.quarorel.claw.models.user.LoginData;
import com.quarorel.claw.models.user.Rich;
import com.quarorel.claw.models.user.User;
import com.quarorel.claw.prop.PropManager;
import com.quarorel.claw.prop.SidePropView;
import com.quarorel.claw.redpacket.RedPacketManager;
import com.quarorel.claw.ui.SchemeHandlerActivity;
import com.quarorel.claw.ui.daily.DailyLoginFragment;
import com.quarorel.claw.ui.debris.DebrisActivity;
import com.quarorel.claw.ui.live.normal.LiveActivity;
import com.quarorel.claw.ui.recharge.RechargeProductCache;
import com.quarorel.claw.utils.BannerUtils;
import com.quarorel.claw.utils.UpdateChecker;
import com.quarorel.claw.utils.main.dialog.MainDeployDialog;
import com.quarorel.hd.Dimens;
import com.quarorel.hd.a.CaptainRoomApi;
import com.quarorel.hd.models.PirateNovice;
import com.quarorel.hd.models.ProductEntity;
import com.quarorel.hd.models.ProductItemEntity;
import com.quarorel.hd.models.home.BannerEntity;
import com.quarorel.hd.models.home.BannerModel;
import com.quarorel.hd.models.home.EntranceModule;
import com.quarorel.hd.models.home.HomeBlogEntity;
import com.quarorel.hd.models.home.IconModule;
import com.quarorel.hd.models.home.MessageModule;
import com.quarorel.hd.models.home.TabEntity;
import com.quarorel.hd.models.home.TabModule;
import com.quarorel.hd.ui.main.adapter.RoomDelegateAdapter;
import com.quarorel.hd.widget.GvMenuViewKt;
import com.quarorel.hd.widget.RoomItemView;
import com.quarorel.hd.widget.marquee.MarqueeDataCache;
import com.quarorel.hd.widget.marquee.MarqueeLinearLayout;
import com.quararen.cache.CacheFacade;
import com.quararen.cache.config.ImageTransform;
import com.quararen.core.callback.ResponseCallback;
import com.quararen.core.error.ErrorInfo;
import com.quararen.http.HttpCallback;
import com.quararen.toast.ToastUtils;
import com.quararen.util.ClickUtils;
import com.quararen.util.ImageUrlUtils;
import com.quararen.util.MainThreadUtils;
import com.quararen.util.task.DelayedTaskManager;
import com.quararen.util.task.TaskCallback;
import com.tencent.stat.StatService;
import com.gallania.base.BasePresenter;
import com.gallania.base.analysis.AnalysisManager;
import com.gallania.base.bean.AnalysisUserInfo;
import com.gallania.base.bean.EmptyResponse;
import com.gallania.base.bean.ListData;
import com.gallania.base.glide.RoundCornerTransform;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import rx.Observable;
import rx.schedulers.Schedulers;

public class HomePresenter extends BasePresenter<HdMainContract.View2> implements HdMainContract.Presenter {

    /**
     * Used both as the reward type passed to claimReward and as the DelayedTaskManager id for the
     * week-rank coin popup.
     */
    public static final int TYPE_WEEK_RANK = 4;
    /**
     * Also the DelayedTaskManager id that loadPrivilege schedules through the view or cancels.
     */
    public static final int TYPE_PRIVILEGE = 5;
    /**
     * Set by loadDebris on every call and read back through isDebrisMode, so it reflects the most
     * recent loadDebris argument.
     */
    private boolean debrisMode = false;
    /**
     * Null until attachView creates it; loadTabs and dismissListener treat null as having no popup
     * banners to show.
     */
    private MainDeployDialog dialogManager;
    /**
     * One prop listener per room type key, so a header section never keeps more than one listener
     * registered with PropManager.
     */
    private SparseArray<PropManager.PropListener> propViewCallbacks = new SparseArray<>();

    boolean isDebrisMode() {
        return debrisMode;
    }

    @Override
    public boolean handleIntent(Intent intent) {
        // Returns true for every intent, including null, without reading it.
        return true;
    }

    /**
     * isRefreshMode is handed to view.showHomeBlog unchanged so the view can tell a
     * pull-to-refresh from a first load.
     */
    public void loadHomeBlog(final boolean isRefreshMode) {
        CaptainRoomApi.getRoomEntrance(new HttpCallback<HomeBlogEntity>() {

            @Override
            public void onSuccess(HomeBlogEntity result) {
                showHomeBlog(result);
            }

            public void showHomeBlog(HomeBlogEntity entity) {
                if (view != null) {
                    view.showHomeBlog(entity, isRefreshMode);
                }
            }

            @Override
            public void onFinish(ErrorInfo errorInfo) {
                // onFinish runs for both outcomes, so the refresh indicator is stopped whether or
                // not the request succeeded; a failure also shows its message as a toast.
                super.onFinish(errorInfo);
                if (view != null) {
                    if (!errorInfo.isSuccess()) {
                        ToastUtils.show(getHost().getActivityContext(), errorInfo.getErrorMessage());
                    }
                    view.finishRefresh();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (view != null) {
                    // onError only switches the view to its error state; stopping the refresh is
                    // left to onFinish.
                    view.updateErrorView(true);
                }
            }
        });
    }

    void loadHomeTips() {
        CaptainRoomApi.getIndexTips(new HttpCallback<HomeTipsModel>() {

            @Override
            public void onSuccess(HomeTipsModel result) {
                showTips(result);
            }

            public void showTips(HomeTipsModel tipsModel) {
                // Tips are not sent to the view but replace the items held by the shared
                // TextRotationQueue singleton.
                TextRotationQueue.getInstance().setItems(tipsModel.getMessageList());
            }
        });
    }

    @Override
    public DelegateAdapter createAdapter(@NonNull RecyclerView recyclerView) {
        // Each section adapter created below is added to this DelegateAdapter, and the
        // VirtualLayoutManager lays out each one with its own layout helper.
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getHost().getActivityContext());
        recyclerView.setLayoutManager(virtualLayoutManager);
        // A private pool is set before the adapter so the recycle limits below apply to this list
        // only.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // The keys 1 to 8 are the same numbers passed as the last RoomDelegateAdapter argument by
        // the create* methods (banner 1, icons 2, marquee 3, header 4, footer 5, entrances 6, tabs
        // 7, room grid 8); the room grid key gets the largest limit, 15.
        viewPool.setMaxRecycledViews(1, 5);
        viewPool.setMaxRecycledViews(2, 5);
        viewPool.setMaxRecycledViews(4, 5);
        viewPool.setMaxRecycledViews(8, 15);
        viewPool.setMaxRecycledViews(3, 5);
        viewPool.setMaxRecycledViews(5, 5);
        viewPool.setMaxRecycledViews(6, 10);
        viewPool.setMaxRecycledViews(7, 10);
        // The false argument is the vlayout flag for whether sections that share a view type also
        // share their view holders.
        DelegateAdapter delegateAdapter = new DelegateAdapter(virtualLayoutManager, false);
        recyclerView.setAdapter(delegateAdapter);
        return delegateAdapter;
    }

    @Override
    public RoomDelegateAdapter createBanner(@NonNull final BannerModel bannerModel) {
        // Every create* method returns null without a view, so callers must skip a null section.
        if (view == null) {
            return null;
        }
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        linearLayoutHelper.setPadding(0, Dimens.size5Dp, 0, Dimens.size5Dp);
        return new RoomDelegateAdapter(getHost().getActivityContext(), linearLayoutHelper,
                R.layout.home_hd_banner, 1, 1) {
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // The RecyclerView callback is forwarded to bindViewHolder with a cast, so the
                // holder must be the BaseViewHolder that RoomDelegateAdapter creates.
                bindViewHolder((com.chad.library.adapter.base.BaseViewHolder) holder, position);
            }

            @Override
            public void bindViewHolder(com.chad.library.adapter.base.BaseViewHolder holder, int position) {
                super.bindViewHolder(holder, position);
                Banner banner = holder.getView(R.id.home_banner);
                // The banner is reconfigured and restarted on each bind; image URLs come from the
                // banner list, and the holder creator hands each new BannerImageLoader the same
                // list so click positions line up with the images.
                banner.setImages(BannerUtils.toResourceUrls(bannerModel.getBannerList()))
                        .setTransformer(com.jalbeno.TransformerRegistry.second)
                        .setBannerStyle(7).setHolderCreator(() -> new BannerImageLoader(bannerModel.getBannerList())).start();
                if (view != null) {
                    // The bound Banner is passed to the view so it can drive the carousel after
                    // binding.
                    view.setBanner(banner);
                }
            }
        };
    }

    @Override
    public RoomDelegateAdapter createIcons(@NonNull final IconModule iconModule) {
        if (view == null) {
            return null;
        }
        // The column count equals the icon count, so all icons sit in one row; for 5 icons the
        // grid has 5 columns and the adapter has 5 items.
        final GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(iconModule.getIconList().size());
        gridLayoutHelper.setPadding(0, 0, 0, 0);
        gridLayoutHelper.setBgColor(Color.WHITE);
        return new RoomDelegateAdapter(getHost().getActivityContext(), gridLayoutHelper,
                R.layout.item_hd_vp_grid_iv, iconModule.getIconList().size(), 2) {
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
                bindViewHolder((com.chad.library.adapter.base.BaseViewHolder) holder, position);
            }

            @Override
            public void bindViewHolder(com.chad.library.adapter.base.BaseViewHolder holder, @SuppressLint("RecyclerView") int position) {
                super.bindViewHolder(holder, position);
                // position indexes the list directly, which relies on the adapter item count being
                // the same list size passed above.
                List<BannerEntity> list = iconModule.getIconList();
                if (list == null || list.isEmpty()) {
                    return;
                }
                final BannerEntity entity = list.get(position);
                if (entity != null) {
                    GvMenuViewKt group = holder.getView(R.id.ll_new_seed_item);
                    // Binding is delegated to the custom menu view, which receives the entity and
                    // its position.
                    group.bind(entity, position);
                }
                // The click listener is set even when entity is null. The stat event reads
                // entity.resource, so a click on a null entry does nothing.
                holder.itemView.setOnClickListener((template) -> {
                    if (view != null && entity != null) {
                        view.onBannerClick(entity);

                        Properties property = new Properties();
                        // The stat event carries the clicked icon's resource URL under the key
                        // "url".
                        property.setProperty("url", entity.resource);
                        StatService.trackCustomKVEvent(HomePresenter.this.getHost().getActivityContext(),
                                "IndexToufu2Jump", property);
                    }
                });
            }
        };
    }

    @Override
    public RoomDelegateAdapter createMessage(final MessageModule msgModule, boolean isShow) {
        if (view == null) {
            return null;
        }
        LinearLayoutHelper mLLHelper = new LinearLayoutHelper();
        mLLHelper.setPadding(0, Dimens.size1Dp, 0, 0);
        // A single marquee row; 3 matches the marquee key in createAdapter.
        return new RoomDelegateAdapter(getHost().getActivityContext(), mLLHelper,
                R.layout.hd_home_marquee_layout, 1, 3) {
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                bindViewHolder((com.chad.library.adapter.base.BaseViewHolder) holder, position);
            }

            @Override
            public void bindViewHolder(com.chad.library.adapter.base.BaseViewHolder holder, int position) {
                super.bindViewHolder(holder, position);
                //设置跑马灯数据
                MarqueeLinearLayout mMarqueeView = holder.getView(R.id.marqueeView_layout);
                // The whole message module is handed to the marquee view on each bind.
                mMarqueeView.loadMessages(msgModule);
                mMarqueeView.setItemClickListener((item, pos) -> {
                    if (view != null) {
                        // Only the item position inside the marquee is reported, not the item
                        // itself.
                        view.onHeadLineClick(pos);
                    }
                });
            }
        };
    }

    @Override
    public RoomDelegateAdapter createEntrances(@NonNull final EntranceModule entranceModule) {
        if (view == null) {
            return null;
        }
        // Entrances are laid out two per row with equal margin on all four sides and a gap between
        // cells.
        final GridLayoutHelper glHelper = new GridLayoutHelper(2);
        glHelper.setPadding(0, Dimens.size7Dp, 0, Dimens.size9Dp);
        glHelper.setMargin(Dimens.size7Dp, Dimens.size7Dp, Dimens.size7Dp, Dimens.size7Dp);
        glHelper.setGap(Dimens.size5Dp);
        glHelper.setBgColor(Color.WHITE);
        return new RoomDelegateAdapter(getHost().getActivityContext(), glHelper,
                R.layout.item_activity_vp_grid_iv, entranceModule.getEntranceList().size(), 6) {
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
                bindViewHolder((com.chad.library.adapter.base.BaseViewHolder) holder, position);
            }

            @Override
            public void bindViewHolder(com.chad.library.adapter.base.BaseViewHolder holder, @SuppressLint("RecyclerView") int position) {
                super.bindViewHolder(holder, position);
                // An empty list leaves the cell without an image or click listener.
                if (entranceModule.getEntranceList().isEmpty()) {
                    return;
                }
                final BannerEntity entity = entranceModule.getEntranceList().get(position);
                if (entity != null) {
                    // The entrance image URL goes through ImageUrlUtils.resolveUrl and is loaded
                    // fit-center into the cell.
                    CacheFacade.with(getHost().getActivityContext())
                            .transform(ImageTransform.FIT_CENTER)
                            .load(ImageUrlUtils.resolveUrl(entity.resource))
                            .into(holder.getView(R.id.iv_new_seed_ic));
                }
                holder.itemView.setOnClickListener((template) -> {
                    if (view != null && entity != null) {
                        view.onBannerClick(entity);

                        Properties property = new Properties();
                        property.setProperty("url", entity.resource);
                        StatService.trackCustomKVEvent(getHost().getActivityContext(),
                                "IndexToufu2Jump", property);
                    }
                });
            }
        };
    }

    @Override
    public RoomDelegateAdapter createTabs(@NonNull final TabModule tabModule) {
        if (view == null) {
            return null;
        }
        // Four columns with equal weights of 25 each, so every tab takes a quarter of the row
        // width.
        final GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(4);

        gridLayoutHelper.setPadding(0, 0, 0, Dimens.size9Dp);
        gridLayoutHelper.setWeights(new float[]{25, 25, 25, 25});
        gridLayoutHelper.setGap(Dimens.size2Dp);
        gridLayoutHelper.setBgColor(Color.WHITE);
        return new RoomDelegateAdapter(getHost().getActivityContext(), gridLayoutHelper,
                R.layout.item_recommend_iv, tabModule.getTabList().size(), 7) {

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
                bindViewHolder((com.chad.library.adapter.base.BaseViewHolder) holder, position);
            }

            @Override
            public void bindViewHolder(com.chad.library.adapter.base.BaseViewHolder holder, @SuppressLint("RecyclerView") int position) {
                super.bindViewHolder(holder, position);
                // The tab list is read again at bind time, so it has to keep the size it had when
                // the adapter count was set.
                final TabEntity entity = tabModule.getTabList().get(position);
                if (entity != null) {
                    holder.setText(R.id.tv_recommend_title, entity.getName());
                    // Only the tab name and image are bound; the click passes the whole TabEntity
                    // to the view.
                    CacheFacade.with(getHost().getActivityContext())
                            .load(ImageUrlUtils.resolveUrl(entity.getBannerImage()))
                            .into(holder.getView(R.id.iv_recommend_ic));
                }
                holder.itemView.setOnClickListener((template) -> {
                    if (view != null && entity != null) {
                        view.onTabClick(entity);
                    }
                });
            }
        };
    }

    @Override
    public RoomDelegateAdapter createPartitionHeader(final int typeId, final String name, final int roomType) {
        if (view == null) {
            return null;
        }
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        linearLayoutHelper.setPadding(0, 0, 0, 0);
        // The header, room grid and footer of a partition use the same background color value, so
        // they join into one block.
        linearLayoutHelper.setBgColor(0xfffffef3);
        return new RoomDelegateAdapter(getHost().getActivityContext(), linearLayoutHelper,
                R.layout.base_view_title, 1, 4) {
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                bindViewHolder((com.chad.library.adapter.base.BaseViewHolder) holder, position);
            }

            @Override
            public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
                // Attach and detach are routed through helpers that call the super method first
                // and then manage the side prop view of this header.
                attachPropView((com.chad.library.adapter.base.BaseViewHolder) holder);
            }

            @Override
            public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
                detachPropView((com.chad.library.adapter.base.BaseViewHolder) holder);
            }

            @Override
            public void bindViewHolder(com.chad.library.adapter.base.BaseViewHolder holder, int position) {
                super.bindViewHolder(holder, position);
                // getTypeIcons gives two drawables per room type: index 0 for the header
                // background and index 1 for the title background.
                int[] icons = RoomTypes.getTypeIcons(roomType);
                holder.setText(R.id.tv_title, name);
                holder.getView(R.id.item_root_view).setBackgroundResource(icons[0]);
                holder.getView(R.id.tv_title).setBackgroundResource(icons[1]);
                // The "more" label and the footer both call onPartitionClick with the same name
                // and room type.
                holder.getView(R.id.checkMore_tv).setOnClickListener((template) -> {
                    if (view != null) {
                        view.onPartitionClick(name, roomType);
                    }
                });
            }

            public void attachPropView(@NonNull com.chad.library.adapter.base.BaseViewHolder holder) {
                super.onViewAttachedToWindow(holder);
                // updatePropView sets the current visibility right away, and bindPropView then
                // keeps it in sync through PropManager callbacks.
                updatePropView(roomType, holder.getView(R.id.sidePropView));
                bindPropView(roomType, holder.getView(R.id.sidePropView));
            }

            public void detachPropView(@NonNull com.chad.library.adapter.base.BaseViewHolder holder) {
                super.onViewDetachedFromWindow(holder);
                // Unregisters the listener when the header leaves the screen, so no PropManager
                // callback reaches a detached view.
                removePropView(roomType);
            }
        };
    }

    /**
     * Does nothing when no listener is stored for roomType, so calling it twice is harmless.
     */
    private void removePropView(int roomType) {
        if (propViewCallbacks.get(roomType) != null) {
            // registerListener with false unregisters; the listener is taken from the map before
            // its entry is removed.
            PropManager.getInstance().registerListener(propViewCallbacks.get(roomType), false);
            propViewCallbacks.remove(roomType);
        }
    }

    /**
     * Replaces any listener already registered for roomType. onStart re-evaluates visibility,
     * onTick updates the progress, and onFinish hides the view.
     */
    private void bindPropView(final int roomType, final SidePropView propView) {
        // Removing first guarantees a single registration per room type even if the header is
        // attached again without a detach in between.
        removePropView(roomType);
        PropManager.PropListener propListener = new PropManager.PropListener() {
            @Override
            public void onStart() {
                updatePropView(roomType, propView);
            }

            @Override
            public void onTick(long millis, long millisTotal) {
                // The SidePropView comes from the holder at attach time and is captured by the
                // listener until removePropView runs.
                if (propView != null) {
                    propView.updateProgress(millis, millisTotal);
                }
            }

            @Override
            public void onFinish() {
                if (propView != null) {
                    propView.setVisibility(View.GONE);
                }
            }
        };
        PropManager.getInstance().registerListener(propListener, true);
        propViewCallbacks.put(roomType, propListener);
    }

    /**
     * Shows the side prop only when the user's prop belongs to this room level and still has time
     * left; any other case hides it.
     */
    private void updatePropView(final int roomType, SidePropView propView) {
        // 用户拥有此类型对应的道具
        if (PropManager.getInstance().getPropUserInfo() != null
                && PropManager.getInstance().getPropUserInfo().propInfo != null
                && PropManager.getInstance().getPropUserInfo().propInfo.roomLevel == roomType) {
            PropInfoBean info = PropManager.getInstance().getPropUserInfo().propInfo;
            // expireTime is multiplied by 1000L, treating it as seconds against the millisecond
            // clock and making the product a long; with 800 ms left the prop is hidden, and it is
            // shown only with more than 1000 ms left.
            if (info.expireTime * 1000L - System.currentTimeMillis() > 1000) {
                // The description is cast to CharSequence to choose that setDesc overload; setDesc
                // returns the view so setImage can be chained.
                propView.setDesc((CharSequence) info.desc)
                        .setImage(ImageUrlUtils.resolveUrl(info.icon));
                propView.setVisibility(View.VISIBLE);
            } else {
                propView.setVisibility(View.GONE);
            }
        } else {
            propView.setVisibility(View.GONE);
        }
    }

    @Override
    public RoomDelegateAdapter createRoomList(@NonNull final List<Room> roomList, final int roomType, boolean hasFooter) {
        if (view == null) {
            return null;
        }
        // Rooms are shown two per row at equal weights of 50 each, with a gap and side margins.
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(2);
        gridLayoutHelper.setPadding(0, 0, 0, 0);
        gridLayoutHelper.setGap(Dimens.size8Dp);
        // When a footer follows, the bottom margin is twice Dimens.size20Dp to leave space below
        // the grid; otherwise it is zero.
        gridLayoutHelper.setMargin(Dimens.size10Dp, 0,
                Dimens.size10Dp, hasFooter ? Dimens.size20Dp * 2 : 0);
        gridLayoutHelper.setWeights(new float[]{50, 50});
        gridLayoutHelper.setBgColor(0xfffffef3);
        return new RoomDelegateAdapter(getHost().getActivityContext(), gridLayoutHelper,
                R.layout.item_home_wawa_list, roomList.size(), 8) {
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
                bindViewHolder((com.chad.library.adapter.base.BaseViewHolder) holder, position);
            }

            @Override
            public void bindViewHolder(com.chad.library.adapter.base.BaseViewHolder holder, @SuppressLint("RecyclerView") int position) {
                super.bindViewHolder(holder, position);
                // position indexes roomList directly, so the list must not change size while the
                // adapter keeps the count it was built with.
                final Room room = roomList.get(position);
                // Only available rooms are bound and made clickable. An unavailable room hides the
                // cell and clears its click listener.
                if (room.available()) {
                    holder.itemView.setVisibility(View.VISIBLE);
                    RoomItemView roomItemView = holder.getView(R.id.item_room_view);
                    roomItemView.bind(room, position);
                    holder.itemView.setOnClickListener((temp) -> {
                        if (view != null) {
                            view.onRoomClick(room);
                        }
                    });
                } else {
                    // The listener is cleared because a recycled holder may still carry the
                    // listener of an available room.
                    holder.itemView.setOnClickListener(null);
                    // INVISIBLE rather than GONE keeps the cell's space, so the other rooms keep
                    // their column in the two-column grid.
                    holder.itemView.setVisibility(View.INVISIBLE);
                }
            }
        };
    }

    @Override
    public RoomDelegateAdapter createPartitionFooter(final String name, final int roomType) {
        if (view == null) {
            return null;
        }
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        linearLayoutHelper.setPadding(0, 0, 0, 0);
        linearLayoutHelper.setBgColor(0xfffffef3);
        return new RoomDelegateAdapter(getHost().getActivityContext(), linearLayoutHelper,
                R.layout.base_view_bottom, 1, 5) {
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                bindViewHolder((com.chad.library.adapter.base.BaseViewHolder) holder, position);
            }

            @Override
            public void bindViewHolder(com.chad.library.adapter.base.BaseViewHolder holder, int position) {
                super.bindViewHolder(holder, position);
                // The label is the go_now string followed directly by the partition name, with no
                // separator added.
                holder.setText(R.id.bottom_tv, getHost().getActivityContext().getString(R.string.go_now) + name);
                holder.itemView.setOnClickListener((temp) -> {
                    if (view != null) {
                        view.onPartitionClick(name, roomType);
                    }
                });
            }
        };
    }

    @Override
    public void loadHomeData() {
        // Fetches the signed-in user, stores the user and, when present, its rich data in
        // UserSession, then tells the view loading is done.
        UserApi.getSelfInfo(new HttpCallback<User>() {
            @Override
            public void onSuccess(User result) {
                applyUser(result);
            }

            public void applyUser(User user) {
                UserSession.setUser(user);
                // A null rich leaves any rich already stored in UserSession in place.
                if (user.rich != null) {
                    UserSession.setRich(user.rich);
                }
                if (view != null) {
                    view.finishLoading();
                }
            }
        });
    }

    void checkLogin() {
        // Success reports the user to analytics, and onFinish starts the view's loading only when
        // the check succeeded.
        LoginApi2.checkLogin(new HttpCallback<LoginData>() {
            @Override
            public void onSuccess(LoginData result) {
                onLoginChecked(result);
            }

            public void onLoginChecked(LoginData data) {
                reportLoginInfo();
            }

            @Override
            public void onFinish(ErrorInfo errorInfo) {
                super.onFinish(errorInfo);
                if (errorInfo.isSuccess()) {
                    if (view != null) {
                        view.onLoadStart();
                    }
                }
            }
        });
    }

    private void reportLoginInfo() {
        // Runs on the io scheduler so building and setting the analytics user stays off the
        // calling thread.
        Observable.create((Observable.OnSubscribe<Object>) subscriber -> {
            User user = UserSession.getUser();
            // Without a session user the subscriber gets neither onNext nor onCompleted and
            // analytics is left unchanged.
            if (user == null) {
                Log.i("xyz checkLogin", "onSuccess user==null");
                return;
            }
            AnalysisUserInfo userInfo = new AnalysisUserInfo();
            userInfo.uid = user.uid;
            userInfo.no = user.no;
            userInfo.cid = user.cid;
            userInfo.refer = user.position;
            userInfo.isDebug = false;
            userInfo.appVersion = 18071316;
            AnalysisManager.getInstance().setUserInfo(userInfo);

            subscriber.onNext(null);
            subscriber.onCompleted();
        }).subscribeOn(Schedulers.io()).subscribe(object -> {
        });
    }

    void checkCrashRoom() {
        // A stored room id above zero triggers a lookup; 0, the default, means none is stored.
        int roomId = AppCacheManager.getInstance().getInt("crash_room_id", 0);
        if (roomId > 0) {
            RoomApi.getRoomInfo(roomId, new HttpCallback<Room>() {
                @Override
                public void onSuccess(Room result) {
                    handleCrashRoom(result);
                }

                public void handleCrashRoom(Room room) {
                    // The stored id is reset to 0 once the room info arrives, so the same room is
                    // not looked up again on a later start; a failed request leaves it stored.
                    AppCacheManager.getInstance().putInt("crash_room_id", 0);
                    // The live room is reopened only when it belongs to the current user and is
                    // still in the playing state.
                    if (room.uid == UserSession.getUid() && room.getStatePlaying()) {
                        LiveActivity.start3(getHost().getActivityContext(), room);
                    }
                }
            });
        }
    }

    void checkUpdate() {
        UpdateChecker.checkUpdate(new UpdateChecker.UpdateCallback() {
            @Override
            public void onUpdate(UpdateInfo info, File apkFile) {
                // Two task ids, 0 and 7, are kept for the update popup; one is cancelled and the
                // other is handed to the view as its start task.
                int startTask = 7;
                // With info.force equal to 2, task 7 is cancelled and the view gets 0; any other
                // value cancels 0 and gives the view 7.
                if (info.force == 2) {
                    finishTask(7);
                    startTask = 0;
                } else {
                    finishTask(0);
                }
                if (view != null) {
                    view.showUpdate(info, apkFile, startTask);
                }
            }

            @Override
            public void onNoUpdate() {
                // With no update, both ids are cancelled so neither is left waiting.
                finishTask(0);
                finishTask(7);
            }
        });
    }

    void clearUserCache() {
        // Only delegates to UserSession.refreshProps.
        UserSession.refreshProps();
    }

    void loadNoviceProduct() {
        NoviceApi.getNoviceProducts(new HttpCallback<ListData<ProductItemEntity>>() {
            @Override
            public void onSuccess(ListData<ProductItemEntity> result) {
                applyProducts(result);
            }

            public void applyProducts(ListData<ProductItemEntity> products) {
                // The product list is wrapped into a ProductEntity and then a PirateNovice so the
                // view receives the same model type used by loadRooms.
                PirateNovice novice = new PirateNovice();
                ProductEntity productEntity = new ProductEntity();
                productEntity.setItemProducts(products.list);
                novice.setItemProduct(productEntity);

                if (view != null) {
                    view.showNovice(novice);
                }
            }
        });
    }

    /**
     * Cancels the id in DelayedTaskManager; synchronized so cancels from different callbacks run
     * one at a time on this presenter.
     */
    synchronized void finishTask(int taskId) {
        DelayedTaskManager.getInstance().cancel(taskId);
    }

    void claimReward(int type) {
        // TYPE_WEEK_RANK maps to card type 1 and any other value, such as TYPE_PRIVILEGE, maps to
        // 2.
        int cardType = type == TYPE_WEEK_RANK ? 1 : 2;
        PopupTaskApi.claimCardAward(cardType, new HttpCallback<EmptyResponse>() {
            @Override
            public void onSuccess(EmptyResponse result) {
                onClaimed(result);
            }

            public void onClaimed(EmptyResponse result) {

            }

            @Override
            public void onFinish(ErrorInfo errorInfo) {
                super.onFinish(errorInfo);
                if (errorInfo.isSuccess()) {
                    // A successful claim reloads rich data so the view shows the new balance; a
                    // failure does nothing further.
                    refreshRich();
                }
            }
        });
    }

    void refreshRich() {
        UserApi.getRichInfo(new HttpCallback<Rich>() {
            @Override
            public void onSuccess(Rich rich) {
                applyRich(rich);
            }

            // Stores the new rich data in UserSession and then ends the view's loading state.
            public void applyRich(Rich rich) {
                UserSession.setRich(rich);
                if (view != null) {
                    view.finishLoading();
                }
            }
        });
    }

    @Override
    public void loadRooms() {
        // Asks the recharge cache for the novice offer under the "home" key; task 2 is the
        // first-charge popup.
        RechargeProductCache.getInstance().fetchNovice("home", new ResponseCallback<PirateNovice>() {
            @Override
            public void onSuccess(PirateNovice novice) {
                // The popup is shown with the offer's coin amount only when a view is attached and
                // the offer is available; otherwise task 2 is cancelled.
                if (view != null && novice.availableNovice()) {
                    view.showFirstCharge(novice.getItemCoin().getCoin());
                } else {
                    finishTask(2);
                }
            }

            @Override
            public void onError(int code, Throwable e) {
                super.onError(code, e);
                finishTask(2);
            }
        });
    }


    void loadDailyTask() {
        PopupTaskApi.getRegressTask(new HttpCallback<DailyTaskItem>() {
            @Override
            public void onSuccess(DailyTaskItem result) {
                onDailyTask(result);
            }

            public void onDailyTask(DailyTaskItem result) {
                // 显示每日道具奖励
                if (view != null && result.getAward() != null && result.isAwardAvailable() && result.isEnableReceive()) {
                    view.showPropAward(result.getAward());
                } else if (view != null && DailyTaskItem.isMapAvailable(result.awards) && result.isEnableReceive()) {
                    // 每日登录奖励：轮到 3 号任务时弹出，关闭时（ModeHolder 2）释放 3 号任务
                    DelayedTaskManager.getInstance().schedule(3, () -> DailyLoginFragment.show(getHost().getSupportFM(), result));
                } else {
                    // Anything else, including a result that cannot be received, cancels task 3.
                    finishTask(3);
                }
            }

            @Override
            public void onFinish(ErrorInfo errorInfo) {
                super.onFinish(errorInfo);
                // A failed request also cancels task 3, since onSuccess is not reached.
                if (!errorInfo.isSuccess()) {
                    finishTask(3);
                }
            }
        });
    }

    @Override
    public void loadTabs() {
        // Loads the popup banners into the dialog manager and queues their display as task 8.
        BannerApi.getPopupBanners(new HttpCallback<ListData<com.quarorel.claw.models.banner.Banner>>() {
            @Override
            public void onSuccess(ListData<com.quarorel.claw.models.banner.Banner> result) {
                applyBanners(result);
            }

            public void applyBanners(ListData<com.quarorel.claw.models.banner.Banner> banners) {
                // Without a dialog manager there is nowhere to show the banners, so task 8 is
                // cancelled.
                if (dialogManager == null) {
                    finishTask(8);
                } else {
                    dialogManager.setBanners(banners.list);
                    // When task 8 runs, the first deploy dialog is shown; dismissListener then
                    // shows the rest one by one.
                    DelayedTaskManager.getInstance().schedule(8, () -> dialogManager.showDeployDialog());
                }
            }

            @Override
            public void onFinish(ErrorInfo errorInfo) {
                super.onFinish(errorInfo);
                if (!errorInfo.isSuccess()) {
                    finishTask(8);
                } else if (dialogManager == null || dialogManager.isQueueEmpty()) {
                    finishTask(8);
                }
            }
        });
    }

    void loadHomeDialogs() {
        PopupTaskApi.getPopupConfig(new HttpCallback<ListData<HomeDialogConfig>>() {
            @Override
            public void onSuccess(ListData<HomeDialogConfig> result) {
                onDialogConfigs(result);
            }

            public void onDialogConfigs(ListData<HomeDialogConfig> configs) {
                boolean hasWeekRank = false;
                // Iterates up to getTotal(), so the reported total is used as the count of entries
                // in configs.list.
                for (int index = 0; index < configs.getTotal(); index++) {
                    final HomeDialogConfig config = configs.list.get(index);
                    if (config.isWeekRank()) {
                        hasWeekRank = true;
                        // A week-rank entry with data schedules its coin popup under
                        // TYPE_WEEK_RANK; an entry without data cancels that id.
                        if (config.getData() != null) {
                            DelayedTaskManager.getInstance().schedule(TYPE_WEEK_RANK, () -> view.showCoinReward(config.getData().getCoin()));
                        } else {
                            finishTask(TYPE_WEEK_RANK);
                        }
                    }
                }
                // A config list with no week-rank entry releases task 4 here.
                if (!hasWeekRank) {
                    finishTask(TYPE_WEEK_RANK);
                }
            }

            @Override
            public void onFinish(ErrorInfo errorInfo) {
                super.onFinish(errorInfo);
                if (!errorInfo.isSuccess()) {
                    finishTask(TYPE_WEEK_RANK);
                }
            }
        });
    }

    void loadPrivilege(final boolean startPrivilegeQueue) {
        NoviceApi.getChangeLevelInfo(0, new HttpCallback<PrivilegeChangeBean>() {
            @Override
            public void onSuccess(PrivilegeChangeBean result) {
                onPrivilegeChange(result);
            }

            public void onPrivilegeChange(PrivilegeChangeBean bean) {
                // Task 5 is cancelled when there is no view, no bean or the change is not
                // available; otherwise the view decides whether to start the privilege queue.
                if (view == null || bean == null || !bean.available()) {
                    finishTask(TYPE_PRIVILEGE);
                } else {
                    view.showPrivilegeChange(bean, startPrivilegeQueue);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A request error cancels task 5 as well.
                finishTask(TYPE_PRIVILEGE);
            }
        });
    }

    void loadDebris(final boolean iSDebris) {
        // Stored before the request so isDebrisMode already reports the new mode while the request
        // is running.
        debrisMode = iSDebris;
        DebrisApi.drawLuckyDebris(new HttpCallback<DebrisDialogEntity>() {
            @Override
            public void onSuccess(DebrisDialogEntity result) {
                showDebris(result);
            }

            public void showDebris(final DebrisDialogEntity entity) {
                if (view != null && entity.list != null && !entity.list.isEmpty()) {
                    // In debris mode the debris screen opens at once; otherwise it waits for its
                    // turn as task 6.
                    if (iSDebris) {
                        DebrisActivity.start(getHost().getActivityContext(), entity);
                    } else {
                        DelayedTaskManager.getInstance().schedule(6, new TaskCallback() {
                            @Override
                            public void run() {
                                DebrisActivity.start(getHost().getActivityContext(), entity);
                            }
                        });
                    }
                } else {
                    // With no view or an empty or null list, task 6 is cancelled and, in debris
                    // mode, the privilege check runs next with its queue started.
                    finishTask(6);
                    if (iSDebris) {
                        loadPrivilege(true);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // An error follows the same path as an empty result: cancel task 6 and, in debris
                // mode, load privilege.
                finishTask(6);
                if (iSDebris) {
                    loadPrivilege(true);
                }
            }
        });
    }

    /**
     * Cancelling before posting means repeated calls within 500 ms collapse into one run, 500 ms
     * after the last call, which cancels task 1.
     */
    void scheduleRefresh() {
        MainThreadUtils.cancel(refreshRunnable);
        MainThreadUtils.postDelayed(refreshRunnable, 500L);
    }

    void showRedPacket() {
        // Does nothing when the presenter has no host.
        if (getHost() != null) {
            RedPacketManager.getInstance().show(getHost().getActivityContext());
        }
    }

    @Override
    public void attachView(HdMainContract.View2 view) {
        super.attachView(view);
        // The switch listener decides whether task 1 shows the newbie guide or is cancelled.
        SwitchManager.getInstance().addListener(controlListener);
        // The dialog manager is created here with dismissListener, so loadTabs only has banners to
        // show after a view is attached.
        dialogManager = new MainDeployDialog(getHost(), dismissListener);
        DelayedTaskManager.getInstance().start(10);
    }

    @Override
    public void detachView() {
        // Releases the dialog manager, the pending refresh, the switch listener and the marquee
        // cache before the base class detaches the view.
        if (dialogManager != null) {
            dialogManager.release();
        }
        MainThreadUtils.cancel(refreshRunnable);
        // 移除监听器
        SwitchManager.getInstance().removeListener(controlListener);
        // 清除缓存
        MarqueeDataCache.getInstance().clearAll();
        super.detachView();
    }

    private SwitchManager.SwitchListener controlListener = () -> {
        // The guide is shown in mode 2 when the guide start tag is set and in mode 0 otherwise;
        // with no view or no newbie guide, task 1 is cancelled.
        if (view != null && SwitchManager.getInstance().hasNewbieGuide()) {
            if (AppConfigUtil.getInstance().isGuideStartTag()) {
                view.showGuide(2);
            } else {
                view.showGuide(0);
            }
        } else {
            finishTask(1);
        }
    };
    /**
     * Posted by scheduleRefresh; cancelling task 1 is its only work.
     */
    private Runnable refreshRunnable = () -> finishTask(1);

    private DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            if (dialogManager != null) {
                // Each dismissal records the dialog as shown, then either shows the next queued
                // dialog or cancels task 8 when the queue is empty.
                dialogManager.recordShown();
                if (dialogManager.isQueueEmpty()) {
                    finishTask(8);
                } else {
                    dialogManager.showDeployDialog();
                }
            }
        }
    };

    /**
     * Creates and binds one banner page; the list is copied in the constructor so click handling
     * uses the list given when the loader was created.
     */
    private static class BannerImageLoader implements com.jalbeno.holder.ViewHolder<String> {

        /**
         * Holds the image view from the latest createView call and is read by bind to load the
         * image and set the click.
         */
        private ImageView imageView;
        private List<BannerEntity> bannerList = new ArrayList<>();

        public BannerImageLoader(List<BannerEntity> pBannerList) {
            bannerList.clear();
            bannerList.addAll(pBannerList);
        }

        @Override
        public View createView(Context context) {
            // Inflated without a parent, and the image view is kept for the bind that follows.
            View view = LayoutInflater.from(context).inflate(R.layout.item_banner_img, null);
            imageView = view.findViewById(R.id.img_banner);
            return view;
        }

        @Override
        public void bind(Context context, final int position, String data) {
            // An empty or null URL leaves the page without an image or click listener.
            if (!TextUtils.isEmpty(data)) {
                if (imageView != null) {
                    // Loads with the default banner drawable as placeholder and error image, and
                    // rounds all corners with a radius of 10.
                    Glide.with(context).load(data).apply(new RequestOptions().placeholder
                            (R.drawable.iuc_home_banner_default)
                            .error(R.drawable.iuc_home_banner_default)
                            .transform(new RoundCornerTransform(context, 10, RoundCornerTransform.CornerFlags.ALL)))
                            .into(imageView);
                }
                if (imageView != null) {
                    imageView.setOnClickListener(view -> {
                        // The click needs a position inside the list, a non-empty open URL and
                        // ClickUtils.isFastClick() to return true before anything happens.
                        if (position >= 0 && position < bannerList.size() && !TextUtils.isEmpty(bannerList.get(position).openUrl) &&
                                ClickUtils.isFastClick()) {
                            Uri uri = Uri.parse(bannerList.get(position).openUrl);
                            // The open URL is parsed and handed to SchemeHandlerActivity, then a
                            // stat event records the banner's resource URL.
                            SchemeHandlerActivity.launch(context, uri, null);
                            Properties property = new Properties();
                            property.setProperty("url", bannerList.get(position).resource);
                            StatService.trackCustomKVEvent(context, "IndexBannerJump", property);
                        }
                    });
                }
            }
        }
    }
}
