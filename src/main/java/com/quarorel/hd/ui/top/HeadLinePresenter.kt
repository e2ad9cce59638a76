/*
 * Fetches the headline list through CaptainRoomApi.getTipsSpace and pushes the result to the
 * attached view. On success the view gets the list and its time-switch flag and hides its empty
 * state. On error it shows the empty state. The finish callback clears the in-flight flag, shows a
 * toast when the request failed, and stops the view's refresh indicator.
 */
package com.quarorel.hd.ui.top

import android.content.Intent

import com.quarorel.hd.a.CaptainRoomApi
import com.quarorel.hd.models.HeadLineListData
import com.quararen.core.error.ErrorInfo
import com.quararen.http.HttpCallback
import com.quararen.toast.Toaster
import com.gallania.base.BasePresenter

class HeadLinePresenter : BasePresenter<IContactTop.IView>(), IContactTop.IPresenter {
    override fun handleIntent(intent: Intent?): Boolean {
        return true
    }

    private var isRefresh: Boolean = false

    fun requestData(){
        // Calls made while a request is in flight are dropped, because isRefresh is reset only in
        // onFinish.
        if(!isRefresh){
            isRefresh = true
            CaptainRoomApi.getTipsSpace(object :HttpCallback<HeadLineListData>(){
                override fun onSuccess(o: HeadLineListData?) {
                    var response = o as HeadLineListData?
                    handleResponse(response!!)
                }

                private fun handleResponse(response: HeadLineListData) {
                    // The view is read when the callback runs, since it may have detached during
                    // the request; if it is null, nothing is updated.
                    var view = view
                    view?.let {
                        it.setData(data = response.list,timeSwitch = response.isTimeSwitch)
                        it.updateEmpty(false)
                    }
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    var view = view
                    view?.let {
                        it.updateEmpty(true)
                    }
                }

                override fun onFinish(errorInfo: ErrorInfo?) {
                    super.onFinish(errorInfo)
                    isRefresh = false
                    var view = view
                    view?.let {
                        // The toast appears only on failure, while cancelRefresh runs for both
                        // outcomes; both happen only when a view is attached.
                        if(!errorInfo!!.isSuccess){
                            Toaster.showShortIfEnabled(activityHandler.activityContext,errorInfo.errorMessage)
                        }
                        it.cancelRefresh()
                    }
                }
            })
        }
    }
}
