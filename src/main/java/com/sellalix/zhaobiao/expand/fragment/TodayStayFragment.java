/*
 * Supplies the home page's "today new" fragment, which only names its layout and is created with
 * an empty argument bundle; it has no data loading or click handling.
 */
package com.sellalix.zhaobiao.expand.fragment;

import android.os.Bundle;

import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.base.BaseFragment;

/**
 * 首页-今日新增-最新
 */

public class TodayStayFragment extends BaseFragment {
    /**
     * 首页 招标类型---今日新增页
     */
    public static TodayStayFragment newInstance() {
        Bundle arg = new Bundle();
        TodayStayFragment fragment = new TodayStayFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_chiler;
    }


}
