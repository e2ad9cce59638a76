/*
 * Defines the contract for the live room's top layer: the view side takes music pause and resume,
 * room refreshes, camera switches, prop discount data, chat messages and danmu notices, while the
 * presenter side exposes only opening and pausing music.
 */
package com.quarorel.claw.ui.live.base;

import com.quarorel.claw.models.core.Room;
import com.quarorel.claw.models.pack.PropUserInfoBean;
import com.quarorel.claw.proto.gateway.Msg;
import com.quarorel.claw.ui.live.HideRoomCheck;
import com.quararen.frame.mvp.MvpPresenter;
import com.quararen.frame.mvp.MvpView;

public class LiveTopContract {

    interface View2 extends HideRoomCheck, MvpView {

        void onPauseLiveMusic();

        void onOpenLiveMusic();

        void refreshRoomInfo(Room room);

        void switchCamera(int type);

        void showPropUserInfo(PropUserInfoBean propUserInfoBean);

        void sendChatNotify(Msg.ChatNotify chatNotify);

        void showDanmuNotice(Msg.GrantNotify chatNotify);
    }


    interface Presenter extends MvpPresenter<View2> {

        void openMusic();

        void pauseMusic();
    }

}
