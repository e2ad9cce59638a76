/*
 * Turns a list of styled tip items into one coloured text and shows it in a postage confirmation
 * dialog. getSpanContent appends each item's title in the colour from getColor. getColor falls
 * back to a grey resource when the colour string is empty or unparsable. The first showTipDialog
 * reads its items from an AddressItem and hands that item back when the dialog closes. The second
 * only shows the tips.
 */
package com.quarorel.claw.ui.prizes

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.support.annotation.ColorInt
import android.text.TextUtils
import com.quarorel.claw.R
import com.quarorel.claw.models.AddressItem
import com.quarorel.claw.models.express.SpanItemModel
import com.quarorel.claw.ui.dialog.DialogFactory
import com.quararen.util.Callback2 as Callback
import com.quararen.util.SpanUtils
import com.quararen.util.ViewUtil

class OrderHelper {

    companion object {
        @JvmStatic
        fun getSpanContent(context: Context, datas: List<SpanItemModel>) : CharSequence{
            val spanBuilder = SpanUtils.SpanBuilder(context).setImageHeight(ViewUtil.dpToPx(12F).toFloat())

            for (item in datas) {
                // Each title gets a trailing space as a separator, and an empty list builds empty
                // content.
                spanBuilder.appendText("${item.title} ", getColor(context, item.color))
            }
            return spanBuilder.build()
        }

        @ColorInt
        fun getColor(context: Context, colorString: String) : Int {
            return if (TextUtils.isEmpty(colorString)) {
                context.resources.getColor(R.color.colorText_878787)
            } else {
                try {
                    // "#FF0000" parses, while "abc" throws IllegalArgumentException and gets the
                    // grey fallback.
                    Color.parseColor(colorString)
                } catch (e: IllegalArgumentException) {
                    context.resources.getColor(R.color.colorText_878787)
                }
            }
        }

        @JvmStatic
        fun showTipDialog(context: Context, addressItem: AddressItem, callBack: Callback<AddressItem>?) {
            val datas = addressItem.msgTips

            val content = getSpanContent(context, datas)
            // The context must be an Activity, or the cast throws ClassCastException.
            val dialog = DialogFactory.showPostageConfirm(context as Activity, content, null)
            // If no dialog is returned, nothing is shown and the callback never runs.
            if (dialog != null) {
                // Fires on every dismissal and passes the same addressItem back.
                dialog.setOnDismissListener { callBack?.onResult(addressItem) }
                dialog.show()
            }
        }

        @JvmStatic
        fun showTipDialog(context: Context, msgs: List<SpanItemModel>) {
            val content = getSpanContent(context, msgs)
            val dialog = DialogFactory.showPostageConfirm(context as Activity, content, null)
            dialog?.show()
        }

    }


}
