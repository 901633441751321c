/*
 * Drives a paged RecyclerView list. The constructor wires the layout, item spacing, adapter,
 * pull-to-refresh and load-more, and both gestures call getNetList. The caller's request must pass
 * its page of results back to onLoadList. That method fills or appends to the adapter, advances
 * mPageNum and tells the adapter whether more pages remain. refreshList resets to page 1 before
 * requesting.
 */
package com.sellalix.zhaobiao.expand

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sellalix.zhaobiao.R
import com.sellalix.zhaobiao.utils.SwipeRefreshUtil
import com.sellalix.zhaobiao.widgets.AbSpacesItemDecoration
import com.sellalix.zhaobiao.widgets.SimpleLoadMoreViewUtil

/**
 * 分页列表工具
 *  mActivity   Activity
 * srfLoading 刷新控件
 * rvList  列表
 * baseAdapter 适配器
 * getNetList 网络请求
 */
class BaseListUtil<T>(
    val mActivity: FragmentActivity, val srfLoading: SwipeRefreshLayout?,
    val rvList: RecyclerView, private val baseAdapter: BaseQuickAdapter<T, BaseViewHolder>,
    val getNetList: () -> Unit
) {
    //分页
    var mPageNum: Int = 1
    var emptyEnable: Boolean = true

    init {
        loadData()
    }

    //初始化
    private fun loadData() {
        SwipeRefreshUtil.initColor(srfLoading)
        rvList.layoutManager = LinearLayoutManager(mActivity)
        rvList.addItemDecoration(AbSpacesItemDecoration(SizeUtils.dp2px(6f)))
        rvList.adapter = baseAdapter

        srfLoading?.setOnRefreshListener {
            refreshList()
        }
        baseAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM)
        baseAdapter.setEnableLoadMore(true)
        baseAdapter.setLoadMoreView(SimpleLoadMoreViewUtil())
        baseAdapter.setOnLoadMoreListener({
            getNetList.invoke()
        }, rvList)
    }

    private fun setEmpty() {
        if (!emptyEnable) return
        // The empty view is installed only on page 1 and only once; later calls keep whatever
        // empty view already exists.
        if (mPageNum == 1 && baseAdapter.emptyView == null) {
            baseAdapter.emptyView = mActivity.layoutInflater.inflate(R.layout.item_no_data_view, null)
        }
    }

    private fun update(data: List<T>) {
        if (ObjectUtils.isNotEmpty(data)) {//数据
            if (mPageNum == 1) {
                baseAdapter.setNewData(data)
            } else {
                baseAdapter.addData(data)
            }
            // The page number advances only after a non-empty page, so an empty response leaves it
            // unchanged and the next request asks for the same page.
            mPageNum++
        }
    }

    fun onLoadList(list: List<T>?) {
        setEmpty()
        list?.let {
            update(it)
        }
        if (list != null && list.isNotEmpty()) {
            // Fewer than 10 items counts as the last page. For example, pages of 10, 10, then 4
            // items call loadMoreComplete twice, moving mPageNum to 2 and then 3. The 4-item page
            // then calls loadMoreEnd and leaves mPageNum at 4.
            if (list.size < 10) {
                baseAdapter.loadMoreEnd()
            } else {
                baseAdapter.loadMoreComplete()
            }
        } else {
            // mPageNum is 1 here only before any page has loaded or right after a refresh. An
            // empty response then clears the list so the empty view shows, while an empty later
            // page just ends load-more.
            if (mPageNum == 1) {
                baseAdapter.setNewData(null)
            } else {
                baseAdapter.loadMoreEnd()
            }
        }
    }

    fun refreshList() {
        mPageNum = 1
        getNetList.invoke()
    }
}
