/*
 * Base for the app's fragments: it ties the fragment to its BaseActivity host, builds its view
 * once and reuses it, and hands the view to subclass hooks in a fixed order. onCreateView inflates
 * getLayoutId() and calls onViewInflated (plus restoreViewState when state was saved), and then
 * onViewCreated runs initView, initData2 and loadData. One shared progress popup is used by the
 * login, download and loading helpers and is closed with dismissPopup. It also offers helpers for
 * status bar margins, the soft keyboard, dialing, password fields and the login flow, which runs
 * through goLogin and permissions.
 */
package com.sellalix.zhaobiao.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.NetworkUtils;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.UIHelperKt;
import com.sellalix.zhaobiao.bean.AccountModel;
import com.sellalix.zhaobiao.bean.consts.UserType;
import com.sellalix.zhaobiao.rxjava.rxpopup.RxPopup;
import com.sellalix.zhaobiao.rxjava.rxpopup.RxPopupManager;
import com.sellalix.zhaobiao.user.LoginHelper;
import com.sellalix.zhaobiao.utils.ConfigListener;
import com.sellalix.zhaobiao.utils.SPUtils;
import com.sellalix.zhaobiao.widgets.ToastUtil;

import org.jetbrains.annotations.NotNull;

/**
 * Fragment生命周期：
 * Fragment to add → onAttach()-->onCreate()-->onCreateView()-->onActivityCreate()-->onStart()
 * -->onResume() Fragment to remove→ onPause()-->onStop()-->onDestroyView()-->onDestroy()-->onDetach()
 */
public abstract class BaseFragment extends Fragment {

  public BaseActivity activity;
  /**
   * The same host under the name the search fragments use.
   */
  public BaseActivity mActivity;
  /**
   * Created lazily by showProgress and reused by every later call; onDestroyView dismisses it and
   * sets it to null, so the next view gets a new popup.
   */
  private RxPopup rxPopup;
  public Bundle arguments;

  private static final long SHOW_SPACE = 200;
  /**
   * Set by showSoftInput2 and never cleared here, so once the keyboard has been shown every later
   * onPause hides it.
   */
  private boolean mNeedHideSoft;
  private InputMethodManager mIMM;
  private String platform = "platform";
  private String sandroid = "android";
  public View contentView;

  /**
   * -1 means not looked up yet; both status bar margin methods fill it on first use and reuse it
   * afterwards.
   */
  public int statusBarHeight = -1;

  /**
   * With no stored "phone_" value, asks for consent first: one choice closes the one-key auth
   * screen and opens the login page, the other goes on to permissions(). With a stored value it
   * goes straight to permissions().
   */
  private void goLogin() {
    if (SPUtils.get(activity, "phone_", "").toString().equals("")) {
      RxPopupManager.showLocationRemissions(this.getFragmentManager(), "您是否同意我们获取您的电话信息",
          "获取您的电话信息后,您可以直接一键登录~", view -> {
            OneKeyLoginManager.getInstance().finishAuthActivity();
            UIHelperKt.goUserPage(activity, UserType.USER_LOGIN);
          }, view -> {
            permissions();
          });
    } else {
      permissions();
    }

  }

  private void initImm() {
    if (mIMM == null) {
      mIMM = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
  }

  /**
   * Shows the progress popup, then either falls back to the login page when offline or starts
   * one-key login; every callback closes the popup, and only onOtherLogin also leaves the auth
   * screen for the login page.
   */
  private void permissions() {
    LoginHelper loginHelper = new LoginHelper();
    showProgress("正在获取本机号码...");

    if (!NetworkUtils.isConnected()) {
      dismissPopup();
      UIHelperKt.goUserPage(activity, UserType.USER_LOGIN);
    } else {
      loginHelper.initSY(activity, new ConfigListener() {
        @Override
        public void success() {
          dismissPopup();
        }

        @Override
        public void onBack() {
          dismissPopup();
        }

        @Override
        public void onOtherLogin() {
          dismissPopup();
          OneKeyLoginManager.getInstance().finishAuthActivity();
          UIHelperKt.goUserPage(activity, UserType.USER_LOGIN);
        }
      });
    }

  }

  /**
   * 添加一个fragment，交给BaseFragmentActivity处理
   *
   * @param fragment 新加的fragment
   */
  public void addFragment(BaseFragment fragment) {
    // A null fragment is ignored, and so is any request when the host is not a
    // BaseFragmentActivity.
    if (fragment != null) {
      if (getBaseActivity() instanceof BaseFragmentActivity) {
        ((BaseFragmentActivity) getBaseActivity()).addFragment(fragment, 1);
      }
    }

  }

  public void dismissPopup() {
    if (rxPopup != null) {
      rxPopup.dismiss();
    }
  }

  public void setStatusBarMarginLinear(View view) {
    if (statusBarHeight == -1) {
      //获取status_bar_height资源的ID
      int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
      // A resource id of 0 means the dimen was not found; the height stays -1 and the lookup is
      // tried again on the next call.
      if (resourceId > 0) {
        //根据资源ID获取响应的尺寸值
        statusBarHeight = getResources().getDimensionPixelSize(resourceId);
      }
    }

    // The cast requires the view's parent to be a LinearLayout; any other parent throws
    // ClassCastException.
    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
    layoutParams.setMargins(0, statusBarHeight, 0, 0);
    view.setLayoutParams(layoutParams);
  }

  public void callPhone(String number) {
    //跳转到拨号界面，同时传递电话号码
    Intent intent = new Intent(Intent.ACTION_DIAL);
    // ACTION_DIAL only fills in the dialer, so the call is not placed and no call permission is
    // used.
    Uri data = Uri.parse("tel:" + number);
    intent.setData(data);
    startActivity(intent);
  }

  public void setStatusBarMarginRelative(View view) {
    if (statusBarHeight == -1) {
      //获取status_bar_height资源的ID
      int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
      if (resourceId > 0) {
        //根据资源ID获取响应的尺寸值
        statusBarHeight = getResources().getDimensionPixelSize(resourceId);
      }
    }

    // Same as setStatusBarMarginLinear, but the view's parent must be a RelativeLayout.
    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view
        .getLayoutParams();
    layoutParams.setMargins(0, statusBarHeight, 0, 0);
    view.setLayoutParams(layoutParams);
  }

  /**
   * 视图创建完成后用于加载数据
   */
  public void initData2() {
  }

  /**
   * 加载数据, the same hook under the older name; runs right after initData2.
   */
  public void loadData() {
  }

  public void downFile(String name, String url, String hz) {
    // The name and extension are joined as given, e.g. name "report" and hz ".pdf" give <external
    // storage>/download/report.pdf.
    String savePath = Environment.getExternalStorageDirectory() + "/download/" + name + hz;
    FileDownloader.setup(activity);
    // The shared popup stays up until completed or error closes it; the other listener callbacks
    // are left empty.
    showProgress("下载中...");
    FileDownloader.getImpl().create(url)
        .addHeader(platform, sandroid)
        .setPath(savePath)
        .setListener(new FileDownloadListener() {
          @Override
          public void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
          }

          @Override
          public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
          }

          @Override
          public void completed(BaseDownloadTask task) {
            dismissPopup();
            ToastUtil.showToastCenter2(task.getTargetFilePath(), 3000);
          }

          @Override
          public void error(BaseDownloadTask task, Throwable e) {
            dismissPopup();
            ToastUtil.showToastWarning("下载失败,请查看是否打开存储权限");
          }

          @Override
          public void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
          }

          @Override
          public void warn(BaseDownloadTask task) {
          }
        }).start();
  }

  public void downPDF(String url) {
    // Passed to setPath with true, so this path is a directory and the file name comes from the
    // download itself.
    String savePath = Environment.getExternalStorageDirectory() + "/download";
    FileDownloader.setup(activity);
    // Only a toast is shown here, not the popup, so nothing needs to be dismissed when the task
    // finishes.
    ToastUtil.showToastCenter("下载中...");
    FileDownloader.getImpl().create(url)
        .addHeader(platform, sandroid)
        .setPath(savePath, true)
        .setListener(new FileDownloadListener() {
          @Override
          public void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
          }

          @Override
          public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
          }

          @Override
          public void completed(BaseDownloadTask task) {
            ToastUtil.showToastCenter(task.getTargetFilePath());
          }

          @Override
          public void error(BaseDownloadTask task, Throwable e) {
            ToastUtil.showToastWarning("下载失败");
          }

          @Override
          public void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
          }

          @Override
          public void warn(BaseDownloadTask task) {
          }
        }).start();
  }

  public BaseActivity getBaseActivity() {
    return activity;
  }

  public void hideSoftInput() {
    // With no view yet, or after it is destroyed, there is no window token, so nothing is done.
    if (getView() != null) {
      initImm();
      mIMM.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }
  }

  public void initArguments(Bundle arguments) {

  }

  /**
   * 初始化view
   */
  public void initView(View view) {
  }

  /**
   * Callers can gate an action with it: it returns false after starting the login flow, so the
   * action stops while the user logs in.
   */
  public Boolean isLogin() {
    if (AccountModel.getInstance().isLogin()) {
      return true;
    } else {
      goLogin();
      return false;
    }
  }

  /**
   * Returns false by default; subclasses can override it for their own back handling.
   */
  public Boolean onBackPress() {
    return false;
  }

  /**
   * 布局加载完成后调用
   *
   * @param view 加载的根布局
   */
  public void onViewInflated(View view) {

  }

  /**
   * 返回上一页, as the back button does; web pages call it from their own thread.
   */
  public void goBack() {
    // Both steps touch views, so they run on the main thread whichever thread calls goBack.
    activity.runOnUiThread(() -> {
      hideSoftInput();
      removeSelf();
    });
  }

  /**
   * 从所在的BaseFragmentActivity中移除自己
   */
  public void removeSelf() {
    if (getBaseActivity() instanceof BaseFragmentActivity) {
      ((BaseFragmentActivity) getBaseActivity()).removeFragment();
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Every later helper uses activity, so a host that is not a BaseActivity fails right away at
    // attach time.
    if (context instanceof BaseActivity) {
      activity = (BaseActivity) context;
      mActivity = activity;
    } else {
      throw new RuntimeException(context.toString() + "must extends BaseActivity!");
    }
  }

  /**
   * onCreate()
   * 保存传入的参数并交给 initArguments 处理
   */
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    arguments = getArguments();
    initArguments(arguments);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Only the field is cleared; getArguments() on the fragment is left as it was.
    arguments = null;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (rxPopup != null) {
      rxPopup.dismiss();
      rxPopup = null;
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    if (mNeedHideSoft) {
      hideSoftInput();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  /**
   * onCreateView()
   * 创建Fragment视图，已创建过的视图会从原父布局移除后复用
   */
  @Nullable
  @Override
  public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // The view outlives onDestroyView, so when the fragment gets a view again the same view is
    // detached from its old parent and returned, and onViewInflated and restoreViewState are
    // skipped.
    if (contentView != null) {
      ViewGroup viewGroup = (ViewGroup) contentView.getParent();
      if (viewGroup != null) {
        viewGroup.removeView(contentView);
      }
    } else {
      contentView = inflater.inflate(getLayoutId(), container, false);
      // 初始化控件
      onViewInflated(contentView);
      if (savedInstanceState != null) {
        restoreViewState(savedInstanceState);
      }

    }
    return contentView;
  }

  /**
   * 视图创建后初始化控件并加载数据
   */
  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // contentView is passed rather than view; both are the object onCreateView returned.
    initView(contentView);
    initData2();
    loadData();
  }

  /**
   * Restore the state of the controls in the view.
   * 如果调用者需要恢复控件状态
   */
  public void restoreViewState(Bundle savedInstanceState) {
  }

  public void showLoading() {
    showProgress("加载中。。。");
  }

  public void hideLoading() {
    dismissPopup();
  }

  public void showProgress(final String msg) {
    if (rxPopup == null) {
      rxPopup = new RxPopup() {
        @Override
        public void initPopupView(@NotNull View popupView) {
          // The popup text is set from msg only here, when the popup object is first built.
          setCancelable(true);
          setText(R.id.tv_message, msg);

        }

      };
    }
    // Uses the child fragment manager, so the popup belongs to this fragment and not to the host.
    rxPopup.showFragment(getChildFragmentManager(), R.layout.dialog_progress);
  }

  public void showSoftInput2(final View view) {
    if (view == null) {
      return;
    }
    initImm();
    view.requestFocus();
    mNeedHideSoft = true;
    // The 200 ms delay gives the requested focus time to take effect before the keyboard is asked
    // to show.
    view.postDelayed(() -> mIMM.showSoftInput(view, InputMethodManager.SHOW_FORCED),
        SHOW_SPACE);
  }

  public void togglePasswordVisibility(EditText editText, View view) {
    // The view's selected state means the text is shown: selected switches back to masking,
    // unselected shows plain text, and then the state is flipped.
    editText.setTransformationMethod(
        view.isSelected() ? PasswordTransformationMethod.getInstance()
            : HideReturnsTransformationMethod.getInstance());
    Editable editable = editText.getText();
    // Puts the cursor back at the end of the text after the transformation changes.
    editText.setSelection(editable.length());
    view.setSelected(!view.isSelected());
  }

  @LayoutRes
  public abstract int getLayoutId();

  public void setNetWork() {
    RxPopupManager.showSetNewWork(this.getFragmentManager());
  }

  public void downPDF(String url, String title) {
    // The title is used as the whole file name, with no extension added, e.g. title "a.pdf" saves
    // to <external storage>/download/a.pdf.
    String savePath = Environment.getExternalStorageDirectory() + "/download/" + title;
    FileDownloader.setup(activity);
    ToastUtil.showToastCenter("下载中...");
    FileDownloader.getImpl().create(url)
        .addHeader(platform, sandroid)
        .setPath(savePath)
        .setListener(new FileDownloadListener() {
          @Override
          public void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
          }

          @Override
          public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
          }

          @Override
          public void completed(BaseDownloadTask task) {
            ToastUtil.showToastCenter(task.getTargetFilePath());
          }

          @Override
          public void error(BaseDownloadTask task, Throwable e) {
            ToastUtil.showToastWarning("下载失败");
          }

          @Override
          public void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
          }

          @Override
          public void warn(BaseDownloadTask task) {
          }
        }).start();
  }


}
