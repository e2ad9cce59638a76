/*
 * Plays a queue of tips, one at a time, on an overlay that covers an activity's content view. The
 * constructor removes any earlier overlay with the same id and attaches a new FrameLayout. Chained
 * calls then set the background, the click listener and the callbacks, and queue items. play()
 * runs the start callback and posts a message. Each handler message polls one item, which next()
 * renders, sounds and follows with another message after the item's duration. An empty queue runs
 * the finish callback and removes the overlay. If the overlay is removed from outside, the
 * hierarchy listener drops the queue, pending messages and finish callback instead.
 */
package com.quarorel.claw.widget.coustom

import android.app.Activity
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import com.braberex.log.Logger
import com.quarorel.claw.R
import com.quarorel.claw.ui.live.SoundManager
import java.lang.ref.WeakReference
import java.util.ArrayDeque
import java.util.Queue

class TipsView(activity: Activity) {

    /**
     * Held weakly so this object does not keep the activity reachable, which means get() can later
     * return null.
     */
    private var contextWeak: WeakReference<Activity>? = null

    private var rootView: FrameLayout? = null
    private var container: FrameLayout? = null

    /**
     * FIFO queue: items play in the order they were added, and poll() consumes each one.
     */
    private var builders: Queue<BaseItem<*>>? = null

    private var onFinish: (() -> Unit)? = null
    private var onStart: (() -> Unit)? = null

    init {
        contextWeak = WeakReference(activity)
        rootView = activity.findViewById(android.R.id.content)

        // Keeps one overlay per content view. If the earlier instance's listener is still
        // installed on the root, removing its container here clears that instance's queue and
        // pending steps.
        val oldView = rootView?.findViewById<View>(R.id.robot_tips_container)
        if (oldView != null) {
            rootView?.removeView(oldView)
        }

        container = FrameLayout(activity)
        container?.id = R.id.robot_tips_container
        // This replaces whatever hierarchy listener the content view had. destroy() also removes
        // the container, so after a normal finish clear() runs too, once onFinish has already been
        // invoked.
        rootView?.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View, child: View) {
                Logger.debug("container add :{$child}")
            }

            override fun onChildViewRemoved(parent: View, child: View) {
                Logger.debug("container remove:{$child}")
                if (child == container) {
                    clear()
                }
            }

        })
        // The overlay covers the whole content area and takes its clicks.
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        params.gravity = Gravity.CENTER
        rootView?.addView(container, params)

        builders = ArrayDeque()
    }

    fun onClick(listener: View.OnClickListener): TipsView {
        container?.setOnClickListener(listener)
        return this
    }


    fun background(backColor: Int): TipsView {
        container?.setBackgroundColor(backColor)
        return this
    }


    fun backgroundRes(backColorRes: Int): TipsView {
        container?.setBackgroundResource(backColorRes)
        return this
    }


    fun addTips(builder: BaseItem<*>): TipsView {
        builders?.add(builder)
        return this
    }


    fun addTips(builders: List<BaseItem<*>>): TipsView {
        this.builders?.addAll(builders)
        return this
    }


    fun whenFinish(cb: (() -> Unit)?): TipsView {
        onFinish = cb
        return this
    }


    fun whenStart(os: (() -> Unit)?): TipsView {
        onStart = os
        return this
    }


    // Shows the next queued tip, or tears the container down once the queue is empty.
    private val mHandler: Handler = object : Handler() {

        // The message code is ignored, so every message, including the one from play(), advances
        // exactly one step.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // If nothing was queued before play(), the first message goes straight to destroy():
            // onFinish runs and the overlay disappears.
            if (builders != null && !builders!!.isEmpty()) {
                val tips = builders?.poll()
                if (tips != null) {
                    next(tips)
                }
            } else {
                destroy()
            }
        }
    }

    fun play() {
        onStart?.invoke()
        mHandler.sendEmptyMessage(1)
    }

    /**
     * This also schedules the following step, so calling it directly joins the handler's chain.
     */
    fun next(tips: BaseItem<*>) {
        // Only the current tip is ever visible because the previous tip's view is dropped first.
        container?.removeAllViews()
        if (tips is PicItem) {
            // A resId of 0 (the default) shows nothing, but the sound and the delay below still
            // apply.
            if (tips.resId > 0) {
                val view = ImageView(contextWeak?.get())
                // A picture tip keeps its own size, centred.
                val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                params.gravity = Gravity.CENTER
                container?.addView(view, params)
                view.visibility = View.VISIBLE

                view.setImageResource(tips.resId)
                if (tips.enterAnima != null) {
                    view.startAnimation(tips.enterAnima)
                }
            }
        } else if (tips is LayoutItem) {
            if (tips.layoutId > 0) {
                // Inflated without a parent, so the XML root's own layout params are ignored in
                // favour of the MATCH_PARENT params below.
                val view = contextWeak?.get()?.layoutInflater?.inflate(tips.layoutId, null)
                val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                params.gravity = Gravity.CENTER
                container?.addView(view, params)
                view?.visibility = View.VISIBLE

                if (tips.enterAnima != null) {
                    view?.startAnimation(tips.enterAnima)
                }
            }
        } else if (tips is ViewItem) {
            if (tips.view != null) {
                val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                params.gravity = Gravity.CENTER
                container?.addView(tips.view, params)
                tips.view?.visibility = View.VISIBLE

                if (tips.enterAnima != null) {
                    tips.view?.startAnimation(tips.enterAnima)
                }
            }
        }
        playOperateMusic(tips.musicType)
        // With duration(2000) the tip stays for two seconds. The default 0 makes the next step run
        // on the next handler turn.
        mHandler.sendEmptyMessageDelayed(1, tips.duration)
    }

    /**
     * Runs only when the container leaves the content view. It drops onFinish so that no later
     * step can invoke it.
     */
    private fun clear() {
        Logger.debug("container:{$container}")
        onFinish = null
        mHandler.removeCallbacksAndMessages(null)
        builders?.clear()
    }

    /**
     * onFinish runs while the overlay is still attached. The removal on the last line then fires
     * the hierarchy listener and so clear().
     */
    private fun destroy() {
        onFinish?.invoke()
        mHandler.removeCallbacksAndMessages(null)
        container?.visibility = View.GONE
        rootView?.removeView(container)
    }

    private fun playOperateMusic(musicType: SoundManager.SoundType?) {
        musicType?.let { SoundManager.getInstance().play(it) }
    }


    /**
     * T is the concrete item type, so shared setters return the subclass for chaining. The
     * unchecked cast holds only when a subclass passes itself, as PicItem, LayoutItem and ViewItem
     * do.
     */
    open class BaseItem<T> {
        internal var enterAnima: Animation? = null
        internal var duration: Long = 0L
        internal var musicType: SoundManager.SoundType? = null

        fun musicType(musicType: SoundManager.SoundType?): T {
            this.musicType = musicType
            return this as T
        }

        fun enterAnima(animation: Animation): T {
            this.enterAnima = animation
            return this as T
        }

        fun duration(duration: Long): T {
            this.duration = duration
            return this as T
        }


    }

    class PicItem : BaseItem<PicItem>() {

        /**
         * 0 means no picture, and next() skips any non-positive id.
         */
        internal var resId = 0

        fun resId(resId: Int): PicItem {
            this.resId = resId
            return this
        }
    }

    class LayoutItem : BaseItem<LayoutItem>() {
        /**
         * Same rule as resId: a non-positive id makes next() inflate nothing.
         */
        internal var layoutId = 0


        fun layout(resId: Int): LayoutItem {
            this.layoutId = resId
            return this
        }
    }

    class ViewItem : BaseItem<ViewItem>() {
        /**
         * A null view leaves the container empty for this item's duration.
         */
        internal var view: View? = null

        fun view(view: View?): ViewItem {
            this.view = view
            return this
        }
    }

}
