/*
 * Declares the contract between the home screen and its presenter. View2 lists what the activity
 * renders or reacts to (home blog, popups, click callbacks), and Presenter lists the section
 * adapter factories and loaders the activity calls while building the list.
 */
package com.quarorel.hd.ui.main;

import android.support.v7.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.jalbeno.Banner;
import com.quarorel.claw.models.core.Room;
import com.quarorel.claw.models.level.PrivilegeChangeBean;
import com.quarorel.claw.models.prize.PropAward;
import com.quarorel.claw.models.update.UpdateInfo;
import com.quarorel.hd.models.PirateNovice;
import com.quarorel.hd.models.home.BannerEntity;
import com.quarorel.hd.models.home.BannerModel;
import com.quarorel.hd.models.home.EntranceModule;
import com.quarorel.hd.models.home.HomeBlogEntity;
import com.quarorel.hd.models.home.IconModule;
import com.quarorel.hd.models.home.MessageModule;
import com.quarorel.hd.models.home.TabEntity;
import com.quarorel.hd.models.home.TabModule;
import com.quarorel.hd.ui.main.adapter.RoomDelegateAdapter;

import java.io.File;
import java.util.List;

public interface HdMainContract {
    interface View2 extends com.quararen.frame.mvp.MvpView {

        void setBanner(Banner banner);

        void onLoadStart();

        void onBannerClick(BannerEntity banner);

        void showHomeBlog(HomeBlogEntity homeBlogEntity, boolean refresh);

        /**
         * taskId is the TaskDispatcher id under which the view queues the popup and later finishes
         * it.
         */
        void showUpdate(UpdateInfo updateInfo, File downloadPath, int taskId);

        /**
         * isRefresh selects between the refresh and initial sets of empty-view types.
         */
        void updateErrorView(boolean isRefresh);

        void finishRefresh();

        void finishLoading();

        void showNovice(PirateNovice novice);

        void showPropAward(PropAward propAward);

        void onRoomClick(Room room);

        void onTabClick(TabEntity tabEntity);

        void onPartitionClick(String name, int id);

        void onHeadLineClick(int current);

        void showFirstCharge(int giftId);

        void showCoinReward(int coin);

        void showPrivilegeChange(PrivilegeChangeBean privilegeChangeBean, boolean read);

        void showGuide(int deviceType);

    }

    /**
     * Each factory returns one section for the DelegateAdapter. A null from createBanner,
     * createIcons, createMessage, createEntrances or createTabs makes the view skip that section.
     */
    interface Presenter extends com.quararen.frame.mvp.MvpPresenter<View2> {

        DelegateAdapter createAdapter(RecyclerView recyclerView);

        RoomDelegateAdapter createBanner(BannerModel dataBean);

        RoomDelegateAdapter createIcons(IconModule iconModule);

        RoomDelegateAdapter createMessage(MessageModule model, boolean refresh);

        void loadHomeData();

        void loadRooms();

        void loadTabs();

        RoomDelegateAdapter createEntrances(EntranceModule module);

        RoomDelegateAdapter createTabs(TabModule module);

        /**
         * isLastPartition is true only for the room list of the final partition in the module's
         * full list.
         */
        RoomDelegateAdapter createRoomList(List<Room> roomList, int levelType, boolean isLastPartition);

        /**
         * i is the partition's index in the full list, counting partitions skipped for having no
         * rooms.
         */
        RoomDelegateAdapter createPartitionHeader(int i, String partitionName, int levelType);

        /**
         * The view passes the partition's level type as id.
         */
        RoomDelegateAdapter createPartitionFooter(String name, int id);
    }
}
