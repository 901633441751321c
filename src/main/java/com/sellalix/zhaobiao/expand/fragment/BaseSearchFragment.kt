/*
 * Provides a base for search screens that page results into a RecyclerView, with subclasses
 * supplying the adapter, extra list setup and the network fetch. The query lives in an
 * activity-scoped ExpandSearchViewModel, and each value set on it resets paging to 1 and calls
 * getNetList. Results go back through onLoadList, which either replaces or appends the adapter
 * data and advances mPageNum. The adapter's load-more listener calls getNetList again for the next
 * page. initData2 must run before any search, refresh or onLoadList, because it assigns the
 * lateinit searchContent and baseAdapter.
 */
package com.sellalix.zhaobiao.expand.fragment

import android.text.Editable
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sellalix.zhaobiao.R
import com.sellalix.zhaobiao.base.BaseFragment
import com.sellalix.zhaobiao.expand.viewmodel.ExpandSearchViewModel
import com.sellalix.zhaobiao.utils.ITextChangedListener
import com.sellalix.zhaobiao.utils.SwipeRefreshUtil
import com.sellalix.zhaobiao.widgets.AbSpacesItemDecoration
import com.sellalix.zhaobiao.widgets.SimpleLoadMoreViewUtil
import kotlinx.android.synthetic.main.fragment_base_search.*

abstract class BaseSearchFragment<T> : BaseFragment(), View.OnClickListener {
    // It comes from the activity's ViewModel, so every fragment of the same activity that reads it
    // shares one query.
    lateinit var searchContent: MutableLiveData<String>
    lateinit var baseAdapter: BaseQuickAdapter<T, BaseViewHolder>
    // This is the page to request next. refreshList resets it to 1, and update increments it only
    // when a page actually returns items.
    var mPageNum = 1

    override fun getLayoutId(): Int {
        return R.layout.fragment_base_search
    }

    abstract fun initListView(rv: RecyclerView)
    abstract fun getAdapter(): BaseQuickAdapter<T, BaseViewHolder>
    abstract fun getNetList()

    // The page is reset before getNetList runs, so a new query always starts from the first page.
    private fun refreshList() {
        mPageNum = 1
        srfLoading.isRefreshing = true
        getNetList()
    }

    private fun search() {
        // MutableLiveData.setValue notifies observers even when the text is unchanged, so
        // searching the same text again still reloads the list.
        searchContent.value = etSearchName.text.toString()
        KeyboardUtils.hideSoftInput(etSearchName)
    }


    override fun initView(view: View?) {
        super.initView(view)
        setStatusBarMarginRelative(rl_title)
        ic_back.setOnClickListener(this)
        tv_search.setOnClickListener(this)
        iv_search_delete.setOnClickListener(this)
    }

    override fun initData2() {
        super.initData2()
        searchContent = ViewModelProviders.of(mActivity).get(ExpandSearchViewModel::class.java).searchContent

        etSearchName.addTextChangedListener(object : ITextChangedListener {
            override fun afterTextChanged(s: Editable) {

                if (s.isNotEmpty()) {
                    iv_search_delete.visibility = View.VISIBLE

                } else {
                    // Typing alone publishes nothing. Clearing the field does publish the empty
                    // string, which reloads page 1 with an empty query.
                    iv_search_delete.visibility = View.INVISIBLE
                    searchContent.value = etSearchName.text.toString()

                }

            }
        })
        etSearchName.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    // Returning true consumes the IME search action. Any other action returns
                    // false and gets the default handling.
                    search()
                    true
                }
                else -> false
            }
        }

        // The observer ignores the value and only triggers a reload. If the shared LiveData
        // already holds a value, it is delivered once this fragment becomes active and loads the
        // first page. Otherwise nothing loads until a search or a pull to refresh.
        searchContent.observe(this, Observer<String> { s -> refreshList() })


        SwipeRefreshUtil.initColor(srfLoading)
        baseAdapter = getAdapter()
        rvList.layoutManager = LinearLayoutManager(mActivity)
        rvList.addItemDecoration(AbSpacesItemDecoration(SizeUtils.dp2px(6f)))
        rvList.adapter = baseAdapter
        srfLoading.setOnRefreshListener { refreshList() }


        baseAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM)
        baseAdapter.setEnableLoadMore(true)
        baseAdapter.setLoadMoreView(SimpleLoadMoreViewUtil())
        val view1 = layoutInflater.inflate(R.layout.item_no_data_view, null)


        baseAdapter.setEmptyView(view1)
        // Load-more reuses getNetList, relying on mPageNum having been advanced by the previous
        // successful update.
        baseAdapter.setOnLoadMoreListener({ getNetList() }, rvList)
        initListView(rvList)


    }

    override fun onClick(v: View?) {
        if (v == ic_back) {
            removeSelf()
        } else if (v == tv_search) {
            search()
        } else if (v == iv_search_delete) {
            etSearchName.setText("")
        }

    }


    // For example, suppose page 1 returns 10 items: they replace the data, mPageNum becomes 2 and
    // loading continues. If page 2 then returns 4 items, they are appended, mPageNum becomes 3 and
    // loading ends. A null or empty page 1 clears the list so the empty view shows.
    fun onLoadList(data: List<T>?) {

        srfLoading.isRefreshing = false

        if (data != null) {
            update(data)
        }


        if (data == null || data.isEmpty()) {
            if (mPageNum == 1) {
                baseAdapter.setNewData(null)
            } else {
                baseAdapter.loadMoreEnd()
            }
        } else {
            // A page with fewer than 10 items is treated as the last one.
            if (data.size < 10) {
                baseAdapter.loadMoreEnd()
            } else {
                baseAdapter.loadMoreComplete()
            }
        }
    }

    // An empty list changes nothing, and the page counter does not advance.
    fun update(data: List<T>) {
        if (ObjectUtils.isNotEmpty(data)) {
            if (mPageNum == 1) {
                baseAdapter.setNewData(data)
            } else {
                baseAdapter.addData(data)
            }
            mPageNum++
        }
    }

}
