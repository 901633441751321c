package com.sellalix.zhaobiao.user.fragment.dialogfragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.base.BaseFragment;

import java.util.ArrayList;

/**
 * 发票
 */
public class DialogFragmentInvoice extends BaseFragment {

    private SlidingTabLayout slidingTabLayout;
    private ViewPager viewpager;

    public DialogFragmentInvoice() {

    }

    public static DialogFragmentInvoice getInstance() {
        Bundle bundle = new Bundle();
        DialogFragmentInvoice dialogFragment = new DialogFragmentInvoice();
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_person_company;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        slidingTabLayout = view.findViewById(R.id.slidingTabLayout);
        viewpager = view.findViewById(R.id.sub_viewpager);
        // The close icon removes this fragment.
        view.findViewById(R.id.image_close).setOnClickListener(view1 -> removeSelf());
    }

    @Override
    public void initData2() {
        super.initData2();
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Both tabs are created with an empty order, zero amount and id 0. Their headers therefore
        // show an empty order number and "￥ 0.0".
        fragments.add(PersionFragment.getInstance("", 0.00, 0));
        fragments.add(CompanyFragment.getInstance("", 0.00, 0));
        slidingTabLayout.setViewPager(viewpager, new String[]{"个人", "公司"}, activity, fragments);
        // Selects the company tab and then the personal tab, so the personal tab is the one left
        // showing.
        viewpager.setCurrentItem(1);
        viewpager.setCurrentItem(0);
    }
}
