/*
 * Follows the same paged-list flow as BaseListUtil, but uses a MySmartRefreshLayout and adds a
 * loading overlay. The overlay rllt shows the icon_jiazai image from construction until the first
 * onLoadList call hides it. The layout's refresh gesture resets mPageNum to 1 and its load-more
 * gesture requests the next page, both through getNetList, whose result must come back through
 * onLoadList. When the last page arrives, onLoadList switches off the layout's load-more and
 * appends an end-of-list footer view.
 */
package com.sellalix.zhaobiao.expand

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.sellalix.zhaobiao.R
import com.sellalix.zhaobiao.utils.GlideImageLoader
import com.sellalix.zhaobiao.widgets.AbSpacesItemDecoration
import com.sellalix.zhaobiao.widgets.MySmartRefreshLayout

/**
 * 分页列表工具
 *  mActivity   Activity
 * srfLoading 刷新控件
 * rvList  列表
 * baseAdapter 适配器
 * getNetList 网络请求
 */
class BaseListUtil1<T>(
    val mActivity: FragmentActivity, val srfLoading: MySmartRefreshLayout?,
    val rvList: RecyclerView, private val baseAdapter: BaseQuickAdapter<T, BaseViewHolder>,
    val rllt: RelativeLayout, val image: ImageView,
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
        rllt.visibility = View.VISIBLE
        GlideImageLoader.displayImage(mActivity, R.drawable.icon_jiazai, image)
        rvList.layoutManager = LinearLayoutManager(mActivity)
        rvList.addItemDecoration(AbSpacesItemDecoration(SizeUtils.dp2px(6f)))
        rvList.adapter = baseAdapter

        srfLoading?.setOnRefreshListener {
            refreshList()
        }
        baseAdapter.setEnableLoadMore(true)

        // onRefresh here does the same as refreshList: it sets page 1, then requests.
        srfLoading?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            //刷新
            override fun onRefresh(refreshLayout: RefreshLayout) {
                mPageNum = 1
                getNetList.invoke()
            }

            //加载更多
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                getNetList.invoke()
            }
        })
        srfLoading?.setRefreshFooter(ClassicsFooter(mActivity).apply {
            setFinishDuration(0)
        })
    }

    private fun setEmpty() {
        if (!emptyEnable) return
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
            mPageNum++
        }
    }

    fun onLoadList(list: List<T>?) {
        setEmpty()
        // Footers are cleared on every result so the end-of-list footer added below exists at most
        // once. It also stops a refresh that now returns a full page from keeping the old footer.
        baseAdapter.removeAllFooterView()
        rllt.visibility = View.GONE
        // Both indicators are stopped because this method cannot tell which gesture started the
        // request.
        srfLoading?.finishRefresh()
        srfLoading?.finishLoadMore()
        list?.let {
            update(it)
        }
        if (list != null && list.isNotEmpty()) {
            // A page with fewer than 10 items is the last one, so the layout's load-more is
            // switched off and item_no_data_view1 is added as a footer. With 10 or more items
            // load-more is switched back on, so a refresh after reaching the end restores paging.
            if (list.size < 10) {
                baseAdapter.loadMoreEnd()

                srfLoading?.setEnableLoadMore(false)
                baseAdapter.addFooterView(
                    mActivity.layoutInflater.inflate(
                        R.layout.item_no_data_view1,
                        rvList.parent as ViewGroup,
                        false
                    )
                )
            } else {
                baseAdapter.loadMoreComplete()
                srfLoading?.setEnableLoadMore(true)
            }
        } else {
            // An empty page 1, whether the first load or a refresh, clears the data and relies on
            // the empty view with no footer. An empty later page is handled like a short last
            // page.
            if (mPageNum == 1) {
                baseAdapter.setNewData(null)

                srfLoading?.setEnableLoadMore(false)
            } else {
                baseAdapter.loadMoreEnd()
                srfLoading?.setEnableLoadMore(false)
                baseAdapter.addFooterView(
                    mActivity.layoutInflater.inflate(
                        R.layout.item_no_data_view1,
                        rvList.parent as ViewGroup,
                        false
                    )
                )
            }
        }
    }

    fun refreshList() {
        mPageNum = 1
        getNetList.invoke()
    }
}
