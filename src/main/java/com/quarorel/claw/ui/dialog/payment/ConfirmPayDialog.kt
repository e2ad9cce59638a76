/*
 * Shows a recharge product in a pay dialog and lets the user pay for it with WeChat or Alipay.
 * newInstance stores the product as JSON in the fragment arguments, initData parses it back into
 * item, and setViewData fills the views from item. payWechat and payAli hand item to PayUtil,
 * which reports back through callBackPay. On success, callBackPay refreshes the user from the
 * server, dismisses the dialog and passes true to the caller's callback.
 */
package com.quarorel.claw.ui.dialog.payment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.braberex.log.Logger
import com.quarorel.claw.R
import com.quarorel.claw.api.UserApi
import com.quarorel.claw.bean.FlagHolder
import com.quarorel.claw.cache.user.UserSession
import com.quarorel.claw.cache.util.AppConfigCache
import com.quarorel.claw.databinding.ConfirmPayDialogBinding
import com.quarorel.claw.models.rich.RechargeProductItem
import com.quarorel.claw.models.user.User
import com.quarorel.claw.ui.live.SoundManager
import com.quarorel.claw.ui.recharge.PayType
import com.quarorel.claw.ui.recharge.PayUtil
import com.quarorel.claw.ui.recharge.RechargeSource
import com.quarorel.hd.models.SubjectModel
import com.quararen.cache.CacheFacade
import com.quararen.cache.config.ImageTransform
import com.quararen.dialogfragment.CommonDialogFragment
import com.quararen.http.HttpCallback
import com.quararen.toast.Toaster
import com.quararen.util.Callback2 as Callback
import com.quararen.util.ImageUrlUtils
import com.quararen.util.JsonUtils as JsonUtil
import com.quararen.util.MainThreadUtils
import com.quararen.util.SpanUtils
import com.gallania.base.BaseFragment
import com.gallania.base.event.EventBusHolder

class ConfirmPayDialog: BaseFragment<ConfirmPayDialogBinding>() {
    companion object {

        @JvmStatic
        fun newInstance(item: RechargeProductItem, callback: Callback<Boolean>?): ConfirmPayDialog {
            val str = JsonUtil.toJson(item)
            val args = Bundle()
            args.putString("item_info", str)
            val fragment: ConfirmPayDialog = ConfirmPayDialog()
            fragment.arguments = args
            fragment.setCallBack(callback)
            return fragment
        }
    }

    private var callBackListener: Callback<Boolean>? = null
    /**
     * This default empty product stays in place when the arguments carry no item_info string.
     */
    var item: RechargeProductItem = RechargeProductItem()

    /**
     * On success it plays a sound, starts an async user refresh, dismisses the dialog and then
     * calls the listener with true. Failure and cancel only show a toast and leave the dialog
     * open. Any other code does nothing, and the listener never receives false.
     */
    private val callBackPay: PayUtil.PayCallback = object : PayUtil.PayCallback {
        override fun onResult(result: Int) {
            Logger.log("支付结果：" + result)
            // The result is posted to the main thread, so toasts and the dismissal run on the UI
            // thread whichever thread PayUtil reports from.
            MainThreadUtils.runOnMainThread {
                // 1: paid, -1: failed, -2: cancelled
                when (result) {
                    1 -> {
                        SoundManager.getInstance().play(SoundManager.SoundType.MuchMoney)
                        updateUserInfo()
                        CommonDialogFragment.dismissFromParent(this@ConfirmPayDialog)
                        callBackListener?.call(true)
                    }
                    -1 -> Toaster.showShortRes(
                        getActivityContext(),
                        R.string.pay_state_fail
                    )
                    -2 -> Toaster.showShortRes(
                        getActivityContext(),
                        R.string.pay_state_cancel
                    )
                    else -> {
                    }
                }
            }
        }
    }

    override fun initData(argments: Bundle?) {
        super.initData(argments)
        val str: String? = argments?.getString("item_info")
        // A missing or empty string is skipped, so item keeps its default.
        if (!TextUtils.isEmpty(str)) {
            this.item = JsonUtil.fromJson(str, RechargeProductItem::class.java)
        }
    }

    override fun requestLayoutId(): Int {
        return R.layout.dialog_fragment_confirm_pay
    }

    fun setCallBack(callBackListener: Callback<Boolean>?) {
        this.callBackListener = callBackListener
    }

    override fun setViewData(savedInstanceState: Bundle?) {
        // Gives the layout binding a reference to this dialog, so the layout can reach its public
        // methods such as payWechat and payAli.
        mBinding.confirmPayDialog = this

        // WeChat pay is hidden when it is switched off in the app config
        mBinding.ibCancel.visibility = if (AppConfigCache.getInstance().isWxConfigOff) View.GONE else View.VISIBLE

        mBinding.btnClose.setOnClickListener { v: View ->
            CommonDialogFragment.dismissFromParent(this)
        }
        mBinding.sendExtraTv.text = item.body

        mBinding.stampTv.text = item.stampTip
        CacheFacade.with(this)
            .load(ImageUrlUtils.resolveUrl(item.cornerIcon))
            .transform(ImageTransform.FIT_CENTER)
            .with(mBinding.prizeIv)

        // Row 0 goes to payTv and row 1 goes to sendTv. Extra rows are ignored, and a missing row
        // leaves that view's text unchanged.
        val topSubjects: List<List<SubjectModel>> = item.subjectInfo
        if (topSubjects.size > 0) {
            mBinding.payTv.text = getExts(topSubjects[0])
        }

        if (topSubjects.size > 1) {
            mBinding.sendTv.text = getExts(topSubjects[1])
        }
    }

    /**
     * Each message is followed by a space. Items with isUse set get the hint colour at 1.21×
     * scale; the others get the content colour at 1×.
     */
    private fun handleTopExt(builder: SpanUtils.SpanBuilder, datas: List<SubjectModel>) {
        for (m in datas) {
            builder.appendScaledText(
                m.message + " ",
                if (m.isUse) R.color.order_hint_content_tv_color else R.color.order_content_tv_color,
                getRatio(m.isUse)
            )
        }
    }

    private fun getRatio(use: Boolean): Float {
        return if (use) 1.21f else 1f
    }

    private fun getExts(datas: List<SubjectModel>): CharSequence {
        // The spans are added inside the configure callback, and build() returns the finished
        // styled text.
        return SpanUtils.SpanBuilder(getActivityContext())
            .configure(object : Callback<SpanUtils.SpanBuilder> {
                override fun call(builder: SpanUtils.SpanBuilder) {
                    handleTopExt(builder, datas)
                }
            })
            .build()
    }

    /**
     * Orders and pays with WeChat, tagging the order with the Stamp recharge source.
     */
    fun payWechat() {
        PayUtil.createOrderAndPay(
            activity,
            item,
            PayType.WeiXin,
            RechargeSource.Stamp.value,
            callBackPay
        )
    }

    /**
     * Same as payWechat except for the pay type; the result comes to the same callBackPay.
     */
    fun payAli() {
        PayUtil.createOrderAndPay(
            activity,
            item,
            PayType.AliPay,
            RechargeSource.Stamp.value,
            callBackPay
        )
    }

    /**
     * Runs after a successful payment. On success it saves the fresh user and their rich data to
     * UserSession and posts a FlagHolder event so subscribers can refresh. It touches no views, so
     * it does not depend on the dialog still being shown.
     */
    private fun updateUserInfo() {
        UserApi.getSelfInfo(object : HttpCallback<User>() {
            override fun onSuccess(user: User) {
                UserSession.setUser(user)
                UserSession.setRich(user.rich)
                EventBusHolder.getBus().post(FlagHolder())
            }
        })
    }
}
