/*
 * Shows the invoice request as two tabs over a ViewPager: 个人 for a personal invoice and 公司 for a
 * company one. Both tabs are built from the order number, amount and id held in this fragment's
 * arguments. The close icon removes the fragment through removeSelf.
 */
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

    /**
     * The order's number, amount and id travel in the arguments, for both tabs.
     */
    public static DialogFragmentInvoice getInstance(String order, double money, int id) {
        Bundle bundle = new Bundle();
        bundle.putString("order", order);
        bundle.putDouble("money", money);
        bundle.putInt("id", id);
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
        view.findViewById(R.id.image_close).setOnClickListener(view1 -> removeSelf());
    }

    @Override
    public void initData2() {
        super.initData2();
        ArrayList<Fragment> fragments = new ArrayList<>();
        // List order sets tab order: index 0 is PersionFragment under 个人 and index 1 is
        // CompanyFragment under 公司, matching the titles array. The values are read from
        // BaseFragment's arguments field rather than cached in fields here.
        fragments.add(PersionFragment.getInstance(arguments.getString("order"), arguments.getDouble("money"),
                arguments.getInt("id")));
        fragments.add(CompanyFragment.getInstance(arguments.getString("order"), arguments.getDouble("money"),
                arguments.getInt("id")));
        slidingTabLayout.setViewPager(viewpager, new String[]{"个人", "公司"}, activity, fragments);
        // Moving to page 1 and then back to page 0 leaves the personal tab selected.
        viewpager.setCurrentItem(1);
        viewpager.setCurrentItem(0);
    }
}
