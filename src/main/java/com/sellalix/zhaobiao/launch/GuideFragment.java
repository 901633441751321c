/*
 * Shows a five-page image guide in a ViewPager. The first four pages have a skip button and the
 * last page has a second button instead; either one opens the home page. Opening the guide marks
 * it as seen in AccountModel and saves that to cache at once, before the user pages through. The
 * page views are built once in initPager and given to the adapter as its page keys.
 */
package com.sellalix.zhaobiao.launch;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.gyf.barlibrary.ImmersionBar;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.UIHelperKt;
import com.sellalix.zhaobiao.base.BaseFragment;
import com.sellalix.zhaobiao.bean.AccountModel;

import java.util.ArrayList;
import java.util.List;

public class GuideFragment extends BaseFragment implements View.OnClickListener {

    private ViewPager vpGuide;
    private List<View> viewList;
    private TextView tv_click;

    private TextView tv_guide_skip;

    /**
     * With a null parent, the root's layout_ attributes are dropped, so the page takes whatever
     * layout parameters the ViewPager gives it when it is added.
     */
    private View getImageView(@DrawableRes int resId) {
        View view = activity.getLayoutInflater().inflate(R.layout.item_guide_view, null);
        ImageView imageView = view.findViewById(R.id.iv_guide);
        imageView.setImageResource(resId);
        return view;
    }

    public static GuideFragment getInstance() {
        Bundle bundle = new Bundle();
        GuideFragment fragment = new GuideFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_guide;
    }

    private void initPager() {
        viewList = new ArrayList<>();
        viewList.add(getImageView(R.mipmap.app_start_1));
        viewList.add(getImageView(R.mipmap.app_start_2));
        viewList.add(getImageView(R.mipmap.app_start_3));
        viewList.add(getImageView(R.mipmap.app_start_4));
        viewList.add(getImageView(R.mipmap.app_start_5));

        // The adapter reuses the views in viewList. instantiateItem attaches the stored view and
        // returns that same view as the key, so isViewFromObject can match page and key with
        // equals. destroyItem detaches the view so it can be attached again later.
        PagerAdapter pagerAdapter = new PagerAdapter() {

            @Override
            public int getCount() {
                return viewList.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view.equals(object);
            }

            @NonNull
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(viewList.get(position));
                return viewList.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
                container.removeView(viewList.get(position));
            }
        };
        vpGuide.setAdapter(pagerAdapter);
        vpGuide.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Index 4 is the last of the five pages, so it must track the number of images
                // added above.
                if (position == 4) {
                    tv_click.setVisibility(View.VISIBLE);
                    tv_guide_skip.setVisibility(View.GONE);
                } else {
                    tv_click.setVisibility(View.GONE);
                    tv_guide_skip.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        ImmersionBar.with(activity).statusBarDarkFont(true).init();
        // The guide flag is set and written to cache as soon as the view is built, not when the
        // user finishes the guide.
        AccountModel.getInstance().setGiude(true);
        AccountModel.getInstance().writeToCache();
        vpGuide = rootView.findViewById(R.id.vp_guide);
        tv_guide_skip = rootView.findViewById(R.id.tv_guide_skip);
        tv_click = rootView.findViewById(R.id.tv_click);
        // initPager runs only after the views are found, because it sets the adapter on vpGuide
        // and its page listener uses both buttons.
        initPager();
        tv_click.setOnClickListener(this);
        tv_guide_skip.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both buttons fall through to the same case and open the home page; other ids do nothing.
        switch (v.getId()) {
            case R.id.tv_guide_skip:
            case R.id.tv_click:
                UIHelperKt.goHomePage(activity);
                break;
        }
    }

}
