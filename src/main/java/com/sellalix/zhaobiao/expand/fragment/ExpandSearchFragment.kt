package com.sellalix.zhaobiao.expand.fragment

import android.os.Bundle
import android.text.Editable
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProviders

import com.blankj.utilcode.util.KeyboardUtils
import com.sellalix.zhaobiao.R
import com.sellalix.zhaobiao.base.BaseFragment
import com.sellalix.zhaobiao.bean.consts.SearchType
import com.sellalix.zhaobiao.expand.viewmodel.ExpandSearchViewModel
import com.sellalix.zhaobiao.home.fragment.PPPFragment
import com.sellalix.zhaobiao.utils.ITextChangedListener

import kotlinx.android.synthetic.main.fragment_expand_search.*

//搜索框
class ExpandSearchFragment : BaseFragment(), View.OnClickListener {
    // Read from the "type" argument in initArguments; initFragment uses it to pick the child list
    // fragment, so initArguments must run before initData2.
    private lateinit var expandType: SearchType// 模块类型

    // The LiveData comes from a ViewModel scoped to the host activity, so any fragment that gets
    // ExpandSearchViewModel from the same activity sees every value published here.
    private lateinit var searchContent: MutableLiveData<String>
    // The starting search text from the "search_content" argument; a missing or null value becomes
    // "".
    private var searchKey: String = ""

    companion object {
        /**
         * Packs the type and optional starting text under the "type" and "search_content" keys,
         * which initArguments reads back.
         */
        fun newInstance(searchType: SearchType, searchContent: String?): ExpandSearchFragment {
            val data = Bundle()
            data.putSerializable("type", searchType)
            data.putString("search_content", searchContent)
            val fragment = ExpandSearchFragment()
            // setArguments: the name "arguments" here is BaseFragment's public field
            fragment.setArguments(data)
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_expand_search
    }

    override fun initArguments(data: Bundle?) {
        super.initArguments(data)
        expandType = data?.getSerializable("type") as SearchType
        searchKey = data.getString("search_content") ?: ""
    }

    override fun initView(convertView: View?) {
        super.initView(convertView)
        setStatusBarMarginRelative(rl_title)
        ic_back.setOnClickListener(this)
        tv_search.setOnClickListener(this)
        iv_search_delete.setOnClickListener(this)
    }

    // Order matters: the listeners are attached first, then the child fragment is shown, then the
    // starting text is filled in and published.
    override fun initData2() {
        super.initData2()
        val viewModel = ViewModelProviders.of(mActivity).get(ExpandSearchViewModel::class.java)
        searchContent = viewModel.searchContent
        // Typing non-empty text only toggles the delete icon; a search is published by search() or
        // by the line at the end of initData2. Becoming empty publishes "" at once, so clearing
        // the box reloads results without pressing search.
        etSearchName.addTextChangedListener(object : ITextChangedListener {
            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()) {
                    iv_search_delete.visibility = View.VISIBLE
                } else {
                    iv_search_delete.visibility = View.INVISIBLE
                    searchContent.value = etSearchName.text.toString()
                }
            }

        })
        // Only the keyboard's search action is consumed (returns true); any other action returns
        // false and gets the default handling.
        etSearchName.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search()
                    return true
                }
                return false
            }
        })
        initFragment()
        // An empty key is published here by afterTextChanged; a non-empty one only by the line
        // below (publishing an empty one twice loaded page 1 twice, the second as page 2).
        etSearchName.setText(searchKey)
        // Puts the cursor after the prefilled text, e.g. at index 4 for a four-character key.
        etSearchName.setSelection(etSearchName.text.length)
        if (searchKey.isNotEmpty()) searchContent.value = searchKey
    }

    private fun initFragment() {
        // The when is used as a statement, so a SearchType with no branch here shows no child
        // fragment.
        when (expandType) {
            SearchType.BID_WIN -> {
                showFragment(BidWinFragment.newInstance())
            }
            SearchType.BID_BUILT -> {
                showFragment(BuiltFragment.newInstance())
            }
            SearchType.BID_VIP -> {
                showFragment(VIPFragment1.newInstance())
            }
            SearchType.BID_SEARCH -> {
                showFragment(BidSearchFragment.newInstance())
            }
            SearchType.ENTERPRISE_SEARCH -> {
                showFragment(EnterpriseSearchFragment.newInstance())
            }
            SearchType.BID_INTELLIGENCE -> {
                showFragment(IntelligenceFragment.newInstance())
            }
            SearchType.BID_ACHIEVEMENT -> {
                showFragment(AchievementFragment.newInstance())
            }
            SearchType.BID_BUILT_ENQUIRY -> {
                showFragment(BuilderEnquiryFragment.newInstance())
            }
            SearchType.BID_PURCHASE -> {
                showFragment(PurchaseFragment.newInstance())
            }
            SearchType.BID_ABNORMAL -> {
                showFragment(AbnormalFragment.getInstance())
            }
            SearchType.BID_HISTORICALBIDD -> {
                showFragment(HistoricalBiddingFragment.newInstance())
            }
            SearchType.BID_SUPPLY -> {
                showFragment(SupplyMarketFragment.getInstance())
            }
            SearchType.BID_TENDER_NOTICE -> {
                showFragment(TenderNoticeFragment.newInstance())
            }
            SearchType.PPP -> {
                showFragment(PPPFragment.getInstance())
            }
            SearchType.CONTACTS -> {
                showFragment(ContactsFragment.newInstance())
            }
        }
    }

    // Publishes the current text even if it equals the last value; setValue notifies the observers
    // on every call, so pressing search again repeats the search.
    private fun search() {
        searchContent.value = etSearchName.text.toString()
        KeyboardUtils.hideSoftInput(etSearchName)
    }

    // A null fragment is ignored. The fragment is added to fl_container only if it is not already
    // added, then shown. commit() schedules the transaction rather than running it at once.
    private fun showFragment(fragment: Fragment?) {
        val manager = childFragmentManager
        fragment ?: return
        val transaction = manager.beginTransaction()
        if (!fragment.isAdded) {
            transaction.add(R.id.fl_container, fragment)
        }
        transaction.show(fragment).commit()
    }

    override fun onClick(v: View?) {
        // Matches the clicked view by equality against the layout's views; clicks from any other
        // view fall through and do nothing.
        when (v) {
            ic_back -> {
                removeSelf()
            }
            tv_search -> {
                search()
            }
            iv_search_delete -> {
                // Clearing the text fires afterTextChanged with empty text, which hides this icon
                // and publishes "".
                etSearchName.setText("")
            }
        }
    }
}
