/*
 * Hosts a search box and three tabs (bids, enterprises, achievements), each of which swaps a
 * result fragment into fl_container. Search text is published into the activity-scoped
 * ExpandSearchViewModel LiveData, which result fragments observe to reload. The keyword and
 * starting tab arrive as arguments, are read in initArguments, and are applied in initData2.
 * searchContent is assigned there too, so the text watcher and goSearch depend on initData2 having
 * run. Tab switches are refused while the device has no network connection.
 */
package com.sellalix.zhaobiao.home.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.base.BaseFragment;
import com.sellalix.zhaobiao.expand.fragment.AchievementFragment2;
import com.sellalix.zhaobiao.expand.fragment.BidSearchFragment;
import com.sellalix.zhaobiao.expand.fragment.EnterpriseSearchFragment2;
import com.sellalix.zhaobiao.expand.viewmodel.ExpandSearchViewModel;
import com.sellalix.zhaobiao.utils.ITextChangedListener;

public class SearchTypeFragment extends BaseFragment implements View.OnClickListener {

    private EditText etSearchName;//输入框
    private ImageView ivSearchDelete;//删除
    /**
     * Tab labels; exactly one is highlighted at a time by getType.
     */
    private TextView tvXiangmu, tvQiye, tvYeji;
    //搜索类型  1.招投标  2.企业  3.业绩
    private String type;
    //搜索关键字
    private String searchKey;
    /**
     * Hex strings parsed with Color.parseColor each time a tab is switched.
     */
    private String selectedColor = "#0d86ff";
    private String unselectedColor = "#ffffff";
    /**
     * The same LiveData instance the result fragments observe; it is null until initData2 runs.
     */
    private MutableLiveData<String> searchContent;//查询内容

    /**
     * The keyword is stored under "ID" and the tab type under "title"; initArguments reads them
     * back with the same keys.
     */
    public static SearchTypeFragment getInstance(String keyString, String typeString) {
        Bundle bundle = new Bundle();
        bundle.putString("ID", keyString);
        bundle.putString("title", typeString);
        SearchTypeFragment frg = new SearchTypeFragment();
        frg.setArguments(bundle);
        return frg;
    }

    @Override
    public void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // With an empty bundle, both searchKey and type stay null.
        if (ObjectUtils.isNotEmpty(bundle)) {
            searchKey = bundle.getString("ID");
            type = bundle.getString("title");

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_type_search;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Offsets the tab bar so it sits below the status bar.
        setStatusBarMarginRelative(view.findViewById(R.id.llay_type));
        tvXiangmu = view.findViewById(R.id.tv_xiangmu);
        tvQiye = view.findViewById(R.id.tv_qiye);
        tvYeji = view.findViewById(R.id.tv_yeji);
        tvXiangmu.setOnClickListener(this);
        tvQiye.setOnClickListener(this);
        tvYeji.setOnClickListener(this);

        etSearchName = view.findViewById(R.id.et_search_name);
        ivSearchDelete = view.findViewById(R.id.iv_search_delete);
        ivSearchDelete.setOnClickListener(this);
        view.findViewById(R.id.tv_search).setOnClickListener(this);
        view.findViewById(R.id.iv_back).setOnClickListener(this);
        etSearchName.addTextChangedListener(new ITextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                //清空时的操作
                if (ObjectUtils.isNotEmpty(s)) {
                    ivSearchDelete.setVisibility(View.VISIBLE);
                } else {
                    ivSearchDelete.setVisibility(View.INVISIBLE);
                    searchContent.setValue(etSearchName.getText().toString());
                }
            }
        });

        // Only the keyboard's search action runs a search and is consumed; other actions return
        // false and keep their default handling.
        etSearchName.setOnEditorActionListener((textView, actionId, keyEvent) -> {//软键盘
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        goSearch();
                        return true;
                    }
                    return false;
                }
        );
    }

    @Override
    public void initData2() {
        super.initData2();
        ExpandSearchViewModel pppSearchModel = ViewModelProviders.of(activity).get(ExpandSearchViewModel.class);
        // This must be assigned before setText below, because setText fires the text watcher,
        // which writes to searchContent when the key is empty.
        searchContent = pppSearchModel.getSearchContent();
        etSearchName.setText(searchKey);
        // Places the cursor after the preset keyword.
        etSearchName.setSelection(etSearchName.getText().length());
        // An empty key is not set here because setText("") has already published "" through the
        // watcher.
        if (ObjectUtils.isNotEmpty(searchKey)) {
            searchContent.setValue(searchKey);
        }
        // Opens the tab named by the argument, so "2" starts on the enterprise results.
        getType(type);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_xiangmu:
                // Without a connection the tab stays as it is; setNetWork handles the offline case
                // instead.
                if (!NetworkUtils.isConnected()) {
                    setNetWork();
                    return;
                }
                getType("1");
                break;
            case R.id.tv_qiye:
                if (!NetworkUtils.isConnected()) {
                    setNetWork();
                    return;
                }
                getType("2");
                break;
            case R.id.tv_yeji:
                if (!NetworkUtils.isConnected()) {
                    setNetWork();
                    return;
                }
                getType("3");
                break;
            case R.id.iv_search_delete:
                // Clearing the box publishes "" through the watcher, and goSearch then publishes
                // "" again, so observers get two updates.
                etSearchName.setText("");
                goSearch();
                break;
            case R.id.tv_search:
                goSearch();
                break;
            case R.id.iv_back:
                removeSelf();
                break;
        }
    }

    //提交搜索内容并收起软键盘
    private void goSearch() {
        // setValue delivers synchronously to active observers and must be called on the main
        // thread, which holds for these click and editor callbacks.
        searchContent.setValue(etSearchName.getText().toString());
        KeyboardUtils.hideSoftInput(etSearchName);
    }

    //切换Fragment
    private void getType(String string) {
        // Highlights the chosen tab, clears the other two (background resource 0 removes the
        // image), and shows a freshly created result fragment. A value other than "1", "2" or "3"
        // changes nothing.
        switch (string) {
            case "1":
                tvXiangmu.setTextColor(Color.parseColor(selectedColor));
                tvXiangmu.setBackgroundResource(R.mipmap.icon_search_type_bg);
                tvQiye.setTextColor(Color.parseColor(unselectedColor));
                tvQiye.setBackgroundResource(0);
                tvYeji.setTextColor(Color.parseColor(unselectedColor));
                tvYeji.setBackgroundResource(0);
                showFragment(BidSearchFragment.newInstance());
                break;
            case "2":
                tvXiangmu.setTextColor(Color.parseColor(unselectedColor));
                tvXiangmu.setBackgroundResource(0);
                tvQiye.setTextColor(Color.parseColor(selectedColor));
                tvQiye.setBackgroundResource(R.mipmap.icon_search_type_bg);
                tvYeji.setTextColor(Color.parseColor(unselectedColor));
                tvYeji.setBackgroundResource(0);
                showFragment(EnterpriseSearchFragment2.newInstance());
                break;
            case "3":
                tvXiangmu.setTextColor(Color.parseColor(unselectedColor));
                tvXiangmu.setBackgroundResource(0);
                tvQiye.setTextColor(Color.parseColor(unselectedColor));
                tvQiye.setBackgroundResource(0);
                tvYeji.setTextColor(Color.parseColor(selectedColor));
                tvYeji.setBackgroundResource(R.mipmap.icon_search_type_bg);
                showFragment(AchievementFragment2.newInstance());
                break;
        }
    }


    //切换Fragment
    private void showFragment(Fragment fragment) {
        // Uses the child manager so result fragments are nested in this fragment and are removed
        // with it.
        FragmentManager supportFm = getChildFragmentManager();
        if (fragment == null) return;
        FragmentTransaction fm = supportFm.beginTransaction();
        // Every caller passes a new instance, so replace always runs and discards whatever was in
        // fl_container. The commit is asynchronous.
        if (!fragment.isAdded()) {
            fm.replace(R.id.fl_container, fragment);
        }
        fm.show(fragment);
        fm.commit();
    }
}
