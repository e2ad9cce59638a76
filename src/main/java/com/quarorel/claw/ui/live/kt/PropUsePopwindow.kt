/*
 * A popup that shows a pack prop's name, description and time left, and lets the user spend the
 * prop in a room through PropManager. Call update(propItem, rid) before showPopwindow, because the
 * button handler and the expiry check unwrap propItem and rid with !!. The expiry check also
 * decides whether the countdown is shown and whether the use button is enabled. showPopwindow
 * stores the callback, and the callback runs only when the server reports success.
 */
package com.quarorel.claw.ui.live.kt

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.support.v4.widget.PopupWindowCompat
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.PopupWindow
import android.widget.TextView
import com.quarorel.claw.R
import com.quarorel.claw.models.pack.PackModel
import com.quarorel.claw.prop.PropManager
import com.quararen.core.callback.ResponseCallback
import com.quararen.util.ViewUtil
import la.shanggou.live.widget.CountDownTv

class PropUsePopwindow(context: Context?) : PopupWindow(context) {

    private val mContext = context
    private lateinit var titleTv: TextView
    private lateinit var timeTv: CountDownTv
    private lateinit var desTv: TextView
    private lateinit var useBtn: ImageButton
    private var propItem: PackModel? = null
    private var rid: Int? = null
    /**
     * Set on every showPopwindow call and run from onSuccess, so a failed request never invokes
     * it.
     */
    private var useProp: (() -> Unit)? = null

    init {
        init(context)
    }

    private fun init(context: Context?) {
        val v = LayoutInflater.from(context).inflate(R.layout.room_prop_use_pop, null)
        titleTv = v.findViewById<TextView>(R.id.title_tv)!!
        timeTv = v.findViewById<CountDownTv>(R.id.time_tv)!!
        desTv = v.findViewById<TextView>(R.id.des_tv)!!
        useBtn = v.findViewById<ImageButton>(R.id.use_btn)!!
        useBtn.setOnClickListener {
            // Throws if update has not yet set a non-null propItem and rid.
            PropManager.getInstance().useProp(context, propItem!!.propId, rid!!, object : ResponseCallback<Any>() {
                override fun onSuccess(t: Any?) {
                    useProp?.let { it() }
                    dismiss()
                }
            })
            // Closes the popup as soon as the request is sent, without waiting for the response.
            dismiss()
        }

        contentView = v
        width = ViewUtil.dpToPx(150f)
        height = ViewGroup.LayoutParams.WRAP_CONTENT

        isFocusable = true
        isTouchable = true
        isOutsideTouchable = true

        setBackgroundDrawable(ColorDrawable())
    }

    fun update(propItem: PackModel?, rid: Int?) {
        this.propItem = propItem
        this.rid = rid
        titleTv.text = propItem?.name
        desTv.text = propItem?.text

        checkExpireTime()
        // The no-argument PopupWindow.update re-applies the popup's state after the texts change.
        update()
    }

    private fun checkExpireTime() {
        // Re-enabled first because the popup may be reused after showing an expired prop.
        useBtn.isEnabled = true
        // expireTime is treated as seconds. For example, 3,600 s ahead gives about 3,600,000 ms,
        // which is under a day, so the countdown appears.
        var remain = propItem!!.expireTime * 1000 - System.currentTimeMillis()
        // The countdown is only shown when less than a day is left
        if (remain >= 60 * 60 * 1000 * 24L) {
            timeTv.visibility = View.GONE
        } else {
            timeTv.visibility = View.VISIBLE
            if (remain > 0) {
                timeTv.start(remain)

                // If the time runs out while the popup is open, the prop is marked expired and can
                // no longer be used.
                timeTv.setOnFinishListener {
                    timeTv.text = "已过期"
                    useBtn.isEnabled = false
                }
            } else {
                timeTv.text = "已过期"
                useBtn.isEnabled = false
            }
        }
    }

    fun showPopwindow(v: View?, callback: (() -> Unit)?) {
        useProp = callback
        // Anchors the popup below v, which must be non-null.
        PopupWindowCompat.showAsDropDown(this, v!!, 0, 0, Gravity.BOTTOM)
    }


}
