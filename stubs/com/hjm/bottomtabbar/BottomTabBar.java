package com.hjm.bottomtabbar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the BottomTabBar library (com.hjm.bottomtabbar), written from home/HomeActivity's
 * calls: the view holds a fragment container above a row of tabs (icon over name). init(manager)
 * gives it the fragment manager, the size and colour setters shape the tabs, addTabItem(name,
 * selected icon, unselected icon, fragment class) adds one, and setCurrentTab(i) shows that tab's
 * fragment in the container (created from its class the first time, then shown and hidden),
 * swaps the icons and colours and tells the OnTabChangeListener.
 */
public class BottomTabBar extends LinearLayout {

    /** A fixed container id, so fragments restored after recreation find their container again. */
    private static final int CONTAINER_ID = 0x00b07ab0;
    private static final String TAG_PREFIX = "bottomtabbar:";

    private final View divider;
    private final LinearLayout bar;
    private final List<Tab> tabs = new ArrayList<>();
    private final int selectedColor;
    private FragmentManager fragmentManager;
    private OnTabChangeListener listener;
    private float imgWidth = 24;
    private float imgHeight = 24;
    private float fontSize = 12;
    private float paddingTop = 6;
    private float paddingMiddle = 2;
    private float paddingBottom = 6;
    private int current = -1;

    public BottomTabBar(Context context) {
        this(context, null);
    }

    public BottomTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        FrameLayout container = new FrameLayout(context);
        container.setId(CONTAINER_ID);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        divider = new View(context);
        divider.setBackgroundColor(0xFFE8EBED);
        addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, Math.max(1, dp(0.5f))));
        bar = new LinearLayout(context);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        TypedValue primary = new TypedValue();
        boolean found = context.getTheme().resolveAttribute(android.R.attr.colorPrimary, primary, true);
        selectedColor = found && primary.type >= TypedValue.TYPE_FIRST_COLOR_INT
                && primary.type <= TypedValue.TYPE_LAST_COLOR_INT ? primary.data : 0xFF2D7BF5;
    }

    public BottomTabBar init(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    /** Icon size in dp, for the tabs added after this call. */
    public BottomTabBar setImgSize(float width, float height) {
        imgWidth = width;
        imgHeight = height;
        return this;
    }

    /** Tab name size in sp, for the tabs added after this call. */
    public BottomTabBar setFontSize(float sp) {
        fontSize = sp;
        return this;
    }

    /** dp above the icon, between icon and name, and below the name, for the tabs added after this call. */
    public BottomTabBar setTabPadding(float top, float middle, float bottom) {
        paddingTop = top;
        paddingMiddle = middle;
        paddingBottom = bottom;
        return this;
    }

    public BottomTabBar addTabItem(String name, int selectedIcon, int unselectedIcon, Class<? extends Fragment> fragmentClass) {
        Tab tab = new Tab(name, selectedIcon, unselectedIcon, fragmentClass);
        LinearLayout item = new LinearLayout(getContext());
        item.setOrientation(VERTICAL);
        item.setGravity(Gravity.CENTER_HORIZONTAL);
        item.setPadding(0, dp(paddingTop), 0, dp(paddingBottom));
        tab.icon = new ImageView(getContext());
        tab.icon.setImageResource(unselectedIcon);
        item.addView(tab.icon, new LayoutParams(dp(imgWidth), dp(imgHeight)));
        tab.text = new TextView(getContext());
        tab.text.setText(name);
        tab.text.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        tab.text.setTextColor(0xFF999999);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.topMargin = dp(paddingMiddle);
        item.addView(tab.text, textParams);
        final int position = tabs.size();
        item.setOnClickListener(v -> setCurrentTab(position));
        tab.view = item;
        tabs.add(tab);
        bar.addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return this;
    }

    public BottomTabBar setDividerColor(int color) {
        divider.setBackgroundColor(color);
        return this;
    }

    public BottomTabBar isShowDivider(boolean show) {
        divider.setVisibility(show ? VISIBLE : GONE);
        return this;
    }

    public BottomTabBar setTabBarBackgroundColor(int color) {
        bar.setBackgroundColor(color);
        return this;
    }

    public BottomTabBar setOnTabChangeListener(OnTabChangeListener listener) {
        this.listener = listener;
        return this;
    }

    /** Shows tab {@code position}; selecting the tab already shown does nothing. */
    public BottomTabBar setCurrentTab(int position) {
        if (position < 0 || position >= tabs.size() || position == current || fragmentManager == null) {
            return this;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < tabs.size(); i++) {
            Fragment fragment = fragmentManager.findFragmentByTag(TAG_PREFIX + i);
            if (i == position) {
                if (fragment == null) {
                    fragment = fragmentManager.getFragmentFactory()
                            .instantiate(getContext().getClassLoader(), tabs.get(i).fragmentClass.getName());
                    transaction.add(CONTAINER_ID, fragment, TAG_PREFIX + i);
                } else {
                    transaction.show(fragment);
                }
            } else if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
        current = position;
        for (int i = 0; i < tabs.size(); i++) {
            Tab tab = tabs.get(i);
            tab.icon.setImageResource(i == position ? tab.selectedIcon : tab.unselectedIcon);
            tab.text.setTextColor(i == position ? selectedColor : 0xFF999999);
        }
        if (listener != null) {
            Tab tab = tabs.get(position);
            listener.onTabChange(position, tab.name, tab.view);
        }
        return this;
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface OnTabChangeListener {
        void onTabChange(int position, String name, View view);
    }

    private static class Tab {
        final String name;
        final int selectedIcon;
        final int unselectedIcon;
        final Class<? extends Fragment> fragmentClass;
        ImageView icon;
        TextView text;
        View view;

        Tab(String name, int selectedIcon, int unselectedIcon, Class<? extends Fragment> fragmentClass) {
            this.name = name;
            this.selectedIcon = selectedIcon;
            this.unselectedIcon = unselectedIcon;
            this.fragmentClass = fragmentClass;
        }
    }
}
