/*
 * Shows a list of HeadLineModel entries with pull-to-refresh, with HeadLinePresenter supplying the
 * data through the IContactTop.IView callbacks. Loading starts in setViewData and again on each
 * pull, and the presenter answers with setData, updateEmpty and cancelRefresh. Tapping an entry
 * with a positive rid enters that room and starts a HeadLineTimerHelper; onResume cancels it, and
 * its callback finishes this screen.
 */
package com.quarorel.hd.ui.top

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.quarorel.claw.R
import com.quarorel.claw.databinding.LayoutRecyclerviewBinding
import com.quarorel.claw.utils.LiveLaunchUtils
import com.quarorel.claw.widget.GridSpacingDecoration
import com.quarorel.hd.models.HeadLineModel
import com.quararen.util.Callback2
import com.quararen.util.ClickUtils
import com.quararen.util.NetworkUtils
import com.quararen.util.ViewUtil
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.gallania.base.BaseMvpActivity

open class HeadLineActivity : BaseMvpActivity<HeadLinePresenter, LayoutRecyclerviewBinding>(),
        IContactTop.IView, OnRefreshListener {

    companion object {
        /**
         * Passed to finishRefresh as the delay in milliseconds before the refresh indicator
         * closes.
         */
        private val MINI_REFRESH_TIME = 1200

        @JvmStatic
        fun open(context: Context) {
            with(Intent(context, HeadLineActivity::class.java)) {
                context.startActivity(this)
            }
        }
    }

    private var mAdapter: HeadLineAdapter? = null
    private var footView: TextView? = null
    private var timerHelper: HeadLineTimerHelper? = null


    override fun requestLayoutId(): Int = R.layout.layout_recyclerview

    override fun initView(view: View?) {
        super.initView(view)
        with(mBinding.refreshLayout) {
            setOnRefreshListener(this@HeadLineActivity)
        }
        with(mBinding.recyclerView) {
            layoutManager = LinearLayoutManager(this@HeadLineActivity)
            // With no item animator, list updates from setNewData appear without change
            // animations.
            itemAnimator = null
            addItemDecoration(GridSpacingDecoration(ViewUtil.dpToPx(8f), 0, false))
            mAdapter = HeadLineAdapter(ArrayList())
            adapter = mAdapter
            mAdapter?.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { _, _, position ->
                val head: HeadLineModel? = mAdapter?.getItem(position)
                head?.let {
                    // Entries with a rid of zero or less are ignored, and the room opens only when
                    // ClickUtils.isFastClick() returns true.
                    if ((head.rid) > 0 && ClickUtils.isFastClick()) {
                        LiveLaunchUtils.enterRoomById(activityContext, head.rid)
                        // Started only after entering a room; if its callback runs before onResume
                        // cancels it, this screen is finished.
                        timerHelper?.startTimer()
                    }
                }

            })
        }
        timerHelper = HeadLineTimerHelper(lifecycle, object : Callback2<Boolean> {
            override fun call(result: Boolean?) {
                finish()
            }
        })
    }


    private fun addBottomView(size:Int) {
        // The footer is inflated and attached once, and later calls only rewrite its text, so
        // repeated refreshes do not stack footers.
        if (footView == null) {
            footView = View.inflate(activityContext, R.layout.item_head_line_bottom, null) as TextView
            mAdapter?.setFooterView(footView)
        }
        footView?.let {
            // The item count is formatted into list_head_line_bottom, so five items put 5 into the
            // string.
            it.text = String.format(getString(R.string.list_head_line_bottom),size)
        }
    }


    override fun setViewData(savedInstanceState: Bundle?) {
        presenter.requestData()
    }


    override fun onRefresh(refreshlayout: RefreshLayout?) {
        presenter.requestData()
    }

    override fun setData(data: List<HeadLineModel>, timeSwitch: Boolean) {
        // The date flag is set before the new data so the rebound rows already use it.
        mAdapter?.setShowDate(timeSwitch)
        mAdapter?.setNewData(data)
        addBottomView(data.size)
    }

    override fun onResume() {
        super.onResume()

        timerHelper?.cancelTimer()
    }

    override fun updateEmpty(isError: Boolean) {
        val isNetConnect = NetworkUtils.isNetworkAvailable(this)
        val isEmpty = mAdapter?.data?.isEmpty() ?: true
        // A missing adapter counts as empty, and the first match wins: an error with no network
        // and no rows gives type 1, not 4, and any non-empty list gives 3 even after an error.
        when {
        //no internet
            isError && !isNetConnect && isEmpty -> mBinding.emptyView.setErrorType(1)
        //loading error
            isError && isEmpty -> mBinding.emptyView.setErrorType(4)
        //empty data
            isEmpty -> mBinding.emptyView.setErrorType(2)
            else -> mBinding.emptyView.setErrorType(3)
        }

    }

    override fun cancelRefresh() {
        // Only a refresh in progress is closed, so a call after the initial load without a pull
        // does nothing.
        if (mBinding.refreshLayout.isRefreshing) {
            mBinding.refreshLayout.finishRefresh(MINI_REFRESH_TIME)
        }

    }
}
