/*
 * Lays out a title bar over each subclass's own content: getLayoutId is fixed to the outer title
 * layout, and onViewInflated fills its ViewStub with getContentLayoutId(). initView then finds the
 * toolbar views, pushes the toolbar below the status bar and wires the back button to hide the
 * keyboard and remove the fragment. The title and right menu setters use the fields set in
 * initView, so they must be called after it.
 */
package com.sellalix.zhaobiao.base;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;

import com.gyf.barlibrary.ImmersionBar;
import com.sellalix.zhaobiao.R;

public abstract class BaseTitleFragment extends BaseFragment {

  private TextView tvTitle;
  private TextView tvRightMenu;
  private ImageView ivBack;

  public TextView getTvRightMenu() {
    return tvRightMenu;
  }

  /**
   * 初始化标题栏控件
   *
   * @param view 根布局
   */
  @Override
  public void initView(View view) {
    super.initView(view);
    // Dark status bar text is set for each fragment view, as the title bar sits under the status
    // bar.
    ImmersionBar.with(activity).statusBarDarkFont(true).init();
    RelativeLayout toolbar = view.findViewById(R.id.toolbar);

    // The toolbar must sit in a RelativeLayout, as setStatusBarMarginRelative casts its layout
    // params.
    setStatusBarMarginRelative(toolbar);

    ivBack = view.findViewById(R.id.iv_back);
    tvTitle = view.findViewById(R.id.tv_title);
    tvRightMenu = view.findViewById(R.id.tv_right_menu);
    ivBack.setOnClickListener(v -> {
      hideSoftInput();
      removeSelf();
    });

  }

  public void hideBackButton() {
    ivBack.setVisibility(View.GONE);
  }

  /**
   * 将内容布局填充到标题布局中
   *
   * @param view 根布局
   */
  @Override
  public void onViewInflated(View view) {
    super.onViewInflated(view);
    ViewStub viewStub = view.findViewById(R.id.layout_content);
    // The stub is replaced by the subclass layout before initView runs, so subclasses can find
    // their own views in initView.
    viewStub.setLayoutResource(getContentLayoutId());
    viewStub.inflate();
  }

  /**
   * @return 带标题栏的外层布局
   */
  @Override
  public int getLayoutId() {
    return R.layout.fragment_base_title;
  }

  @LayoutRes
  public abstract int getContentLayoutId();

  public void setRightMenu(@DrawableRes int menuIcon, CharSequence menuText,
      View.OnClickListener listener) {

    Drawable drawable = activity.getResources().getDrawable(menuIcon);
    // setCompoundDrawables draws nothing for a drawable without bounds, so it is sized to its
    // minimum width and height first.
    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
    tvRightMenu.setCompoundDrawables(drawable, null, null, null);
    tvRightMenu.setText(menuText);
    tvRightMenu.setOnClickListener(listener);

  }

  public void setRightText(CharSequence menuText, View.OnClickListener listener) {
    tvRightMenu.setText(menuText);
    tvRightMenu.setOnClickListener(listener);

  }

  public void setTitle2(CharSequence title) {
    tvTitle.setText(title);
  }
}
