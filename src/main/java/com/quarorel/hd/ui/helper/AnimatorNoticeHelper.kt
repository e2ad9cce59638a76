/*
 * Coordinates, through one shared instance, when every registered NoticeListener starts, ends or
 * restarts its animation. Two counters, completed loads and registrations made outside a refresh,
 * are each compared with size. When one of them equals size, a single reused DelayRunnable is
 * posted to call startAnimator on all listeners, after 1000 ms for loads or 5000 ms otherwise.
 * noticeEndAnimator posts the same runnable to call endRunningAnimator instead, and every post
 * cancels the pending one first. noticeStart() and clear() restart listeners immediately.
 */
package com.quarorel.hd.ui.helper

import android.util.Log
import com.quararen.util.ThreadUtils
import java.util.concurrent.CopyOnWriteArrayList

class AnimatorNoticeHelper private constructor() {
    private var loadCompleteCount: Int = 0
    private var visibleCompleteCount: Int = 0
    private var size: Int = 0
    /**
     * Copy-on-write, so DelayRunnable.run can iterate while listeners register or unregister
     * without a concurrent modification failure.
     */
    private val listeners = CopyOnWriteArrayList<NoticeListener>()
    private var delaRunnable: DelayRunnable? = null
    private var isRefresh :Boolean=true
    var visible=true
    companion object {
        private object Instance {
            val INSTANCE = AnimatorNoticeHelper()
        }
        @JvmStatic
        fun getInstance(): AnimatorNoticeHelper {
            return Instance.INSTANCE
        }
    }

    init {
        delaRunnable=DelayRunnable()
    }



    fun getSize(): Int {
        // Returns one less than the value given to setSize; setSize(3) gives 2.
        return size-1
    }

    fun setSize(size: Int) {
        this.size = size
    }

    fun isRefresh(): Boolean {
        return isRefresh
    }

    fun setRefresh(refresh: Boolean) {
        // Only the load count is reset here; visibleCompleteCount keeps its value.
        loadCompleteCount=0
        isRefresh = refresh
    }

    private fun addVisibleCount(){
        visibleCompleteCount++
        if (enableStart(visibleCompleteCount)){
            noticeStart(visibleCompleteCount,false)
            // Reset after firing so the next size registrations trigger again; with size 2, the
            // second and fourth registrations each post a start.
            visibleCompleteCount=0
        }
    }

    fun addLoadCount() {
        loadCompleteCount++
        Log.d("AnimatorNoticeHelper","===loadCompleteCount==>"+loadCompleteCount)
        // Exact equality: with size 3 the third call posts the first-load start, and a fourth call
        // does not, since loadCompleteCount is not reset here.
        if (enableStart(loadCompleteCount)){
            noticeStart(loadCompleteCount,true)
        }
    }

    private fun enableStart(count:Int):Boolean{
        val enable=count==size
        return enable
    }

    fun noticeAniEnd() {
        noticeStart(loadCompleteCount,false)
    }
    private fun noticeStart(count:Int,first:Boolean){
        // Nothing is posted without listeners; the count is checked here because noticeAniEnd
        // passes loadCompleteCount unchecked.
        if (!listeners.isEmpty()&& enableStart(count)){
            visible=true
            isRefresh=false
            ThreadUtils.cancel(delaRunnable)
            // The one runnable's flags are overwritten, so the start or end requested last decides
            // what runs.
            delaRunnable?.setIsFirst(first,true)
            ThreadUtils.postDelayed(delaRunnable,if (first)1000L else 5000L)
        }
    }
    fun noticeEndAnimator(){
        if (!listeners.isEmpty()) {
            ThreadUtils.cancel(delaRunnable)
            delaRunnable?.setIsFirst(false,false)
            ThreadUtils.postDelayed(delaRunnable, 5000L)
        }
    }

    fun noticeStart() {
        visible=false
        if (!listeners.isEmpty()){
            for (listener in listeners) {
                listener.restartAnimator()
            }
        }
    }


    fun registerListeners(listener: NoticeListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
            if (!isRefresh){
                addVisibleCount()
            }
        }
    }

    fun unregisterListeners(listener: NoticeListener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener)
        }
    }

    inner class DelayRunnable : Runnable {
        private var first: Boolean = false
        private var start: Boolean = true


        fun setIsFirst(isFirst:Boolean,isStart:Boolean){
            this.first=isFirst
            this.start=isStart
        }
        override fun run() {
            for (listener in listeners) {
                if (start){
                    listener.startAnimator(first)
                }else{
                    listener.endRunningAnimator()
                }
            }

        }
    }

    fun clear() {
        ThreadUtils.cancel(delaRunnable)
        noticeStart()
        loadCompleteCount = 0
        listeners.clear()

    }

    interface NoticeListener {
        /**
         * first：是否第一次加载，两种情况的间隔不一样
         */
        fun startAnimator(first: Boolean)
        fun endRunningAnimator()
        fun restartAnimator()
    }
}
