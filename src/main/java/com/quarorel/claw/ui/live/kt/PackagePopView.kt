/*
 * Shows a panel over a live room that lists the viewer's pack items in a horizontal list and lets
 * them use one. setViewData fills the adapter or shows the empty label. show and hide slide the
 * container in from the left and back out, and the isHiden flag makes repeated calls do nothing.
 * Tapping an item opens a PropUsePopwindow for that item and room; its callback hides the panel
 * and either lowers the item's count or removes it. onFinish runs once the show animation has
 * started, and onStart runs after the hide animation ends.
 */
package com.quarorel.claw.ui.live.kt

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.OrientationHelper
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.View
import android.view.animation.BounceInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.quararen.cache.CacheFacade
import com.quararen.cache.config.ImageTransform
import com.quararen.util.ImageUrlUtils
import com.quarorel.claw.R
import com.quarorel.claw.models.pack.PackModel
import com.quarorel.claw.widget.GridSpacingDecoration
import la.shanggou.live.widget.LifecycleAwareView

class PackagePopView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), LifecycleAwareView {

    private var contaier: View? = null
    private var emptyView: View? = null
    private var rv: RecyclerView? = null
    private var mAdapter: PackageAdapter? = null

    private var roomId: Int = 0
    private var onFinish: (() -> Unit)? = null
    private var onStart: (() -> Unit)? = null
    private var useWindow: PropUsePopwindow? = null

    /**
     * Starts true so the first show() call runs; show() and hide() each flip it and return early
     * if it already has the target value.
     */
    private var isHiden: Boolean = true

    init {
        init(context)
    }

    private fun init(context: Context?) {
        View.inflate(context, R.layout.live_pack_popwindow, this)
        contaier = findViewById(R.id.pack_container)
        emptyView = findViewById(R.id.pack_empty_tv)
        rv = findViewById(R.id.pack_pop_rv)
        rv?.layoutManager = LinearLayoutManager(context, OrientationHelper.HORIZONTAL, false)
        rv?.addItemDecoration(GridSpacingDecoration(10, 4, true))
        rv?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                // The popup is created on the first tap and reused after that; update() binds it
                // again to the tapped model and the current roomId.
                if (useWindow == null) {
                    useWindow = PropUsePopwindow(context)
                }
                val model = mAdapter?.getItem(position)
                useWindow?.update(model, roomId)
                // after a use: drop the item when its last unit is gone, otherwise decrease the count
                useWindow?.showPopwindow(view, {
                    hide()
                    // Example: num 3 becomes 2 and the list refreshes; num 1 removes the item, and
                    // if that empties the list the empty label is shown. model!! throws if getItem
                    // returned null.
                    if (model!!.num <= 1) {
                        mAdapter?.removeItem(model)
                        if (mAdapter?.data!!.isEmpty()) {
                            showEmpty()
                        }
                    } else {
                        model!!.num--
                        mAdapter?.notifyDataSetChanged()
                    }
                })
            }

        })

        mAdapter = PackageAdapter(ArrayList())
        rv?.adapter = mAdapter

        // A click on the panel that no child handles closes it.
        setOnClickListener { hide() }
    }

    override fun onViewResume() {
    }

    override fun onViewPause() {
    }

    override fun onViewDestroy() {

    }

    fun setViewData(roomId: Int, packModels: List<PackModel>?) {
        this.roomId = roomId
        // For a null or empty list only the empty label changes; the adapter keeps whatever data
        // it already holds.
        if (packModels == null || packModels.isEmpty()) {
            showEmpty()
        } else {
            emptyView?.visibility = View.GONE
            // Hiding the label first keeps it from overlapping a list that now has items.
            mAdapter?.setNewData(packModels)
        }
    }

    private fun showEmpty() {
        emptyView?.visibility = View.VISIBLE
    }

    fun show() {
        if (isHiden) {
            isHiden = false
            visibility = View.VISIBLE
            val view = contaier
            // Posting waits for layout so that width is measured. With width 300, the container
            // moves from -300 to 0 while scaling from 0.8 to 1 over 500 ms.
            contaier!!.post {
                val anim0 = ObjectAnimator.ofFloat(view, "scaleX", 0.8f, 1f)
                val anim1 = ObjectAnimator.ofFloat(view, "scaleY", 0.8f, 1f)
                val anim2 = ObjectAnimator.ofFloat(view, "translationX", -view!!.width.toFloat(), 0f)
                val animator = AnimatorSet()
                animator.playTogether(anim0, anim1, anim2)
                animator.duration = 500
                animator.interpolator = BounceInterpolator()
                animator.start()

                // Called right after start(), not when the animation ends.
                onFinish?.invoke()
            }
        }
    }

    fun hide() {
        if (!isHiden) {
            isHiden = true
            val view = contaier
            // 位移
            val anim0 = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.8f)
            val anim1 = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.8f)
            // Reads width directly with no post, because the container was laid out during the
            // earlier show().
            val anim2 = ObjectAnimator.ofFloat(view, "translationX", 0f, -view!!.width.toFloat())

            val animator = AnimatorSet()
            animator.playTogether(anim0, anim1, anim2)
            animator.duration = 300
            animator.interpolator = OvershootInterpolator()
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }

                // The view is set to GONE only after the animation ends, so the slide-out stays
                // visible; onStart runs just before that.
                override fun onAnimationEnd(animation: Animator) {
                    onStart?.invoke()
                    visibility = View.GONE
                }

            })
            animator.start()
        }
    }

    /**
     * Stores the callback that show() runs; null clears it.
     */
    fun whenFinish(finish: (() -> Unit)?) {
        onFinish = finish
    }

    /**
     * Stores the callback that hide() runs when its animation ends.
     */
    fun whenStart(start: (() -> Unit)?) {
        onStart = start
    }

    class PackageAdapter(data: MutableList<PackModel>?) : BaseQuickAdapter<PackModel, PackageAdapter.PackViewHodler>(R.layout.live_pack_popwindow_item, data) {
        /**
         * Removes the first element equal to model, then refreshes the whole list.
         */
        fun removeItem(model: PackModel?) {
            data.remove(model)
            notifyDataSetChanged()
        }

        override fun convert(helper: PackViewHodler?, item: PackModel?) {
            // The icon URL goes through ImageUrlUtils.resolveUrl before it is loaded and fitted
            // centered into the item's image view.
            CacheFacade.with(mContext).load(ImageUrlUtils.resolveUrl(item?.icon)).transform(ImageTransform.FIT_CENTER).into(helper?.iconIv)
            helper?.numTv?.text = "${item?.num}"
        }

        /**
         * Looks up both child views once, when the holder is created, so convert() can reuse them
         * for each item it binds.
         */
        class PackViewHodler(view: View?) : BaseViewHolder(view) {
            var iconIv: ImageView? = getView(R.id.icon_iv)
            var numTv: TextView? = getView(R.id.num_tv)
        }
    }
}
