/*
 * Defines the headline screen's view and presenter. The view takes list data plus a time-switch
 * flag, stops refreshing, and toggles its empty state.
 */
package com.quarorel.hd.ui.top

import com.quarorel.hd.models.HeadLineModel
import com.quararen.frame.mvp.Presenter as IBasePresenter
import com.quararen.frame.mvp.MvpView as IBaseView


interface IContactTop {
    interface IView : IBaseView {
        fun setData(data: List<HeadLineModel>,timeSwitch: Boolean)
        fun cancelRefresh()
        fun updateEmpty(boolean: Boolean)
    }

    interface IPresenter : IBasePresenter<IView> {

    }
}
