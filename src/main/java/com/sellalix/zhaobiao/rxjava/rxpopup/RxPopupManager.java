/*
 * Builds the app's dialogs and bottom pickers as anonymous RxPopup subclasses. Each one overrides
 * onViewCreated to find its views, fill them from the method's arguments, and wire buttons to
 * caller callbacks and to dismiss. Methods that take a FragmentManager show the popup themselves
 * with a fixed layout and return early when the manager is null; the others return the popup
 * unshown, and the caller displays it. The only shared state is the static rxPopup, which
 * showSetNewWork reads and writes. The captcha popup links a WebView page to the app through
 * JsBridge, which turns the page's callback into an EventBus CaptchaEvent.
 */
package com.sellalix.zhaobiao.rxjava.rxpopup;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.UIHelperKt;
import com.sellalix.zhaobiao.base.BaseApplication;
import com.sellalix.zhaobiao.bean.InvoicedEntity;
import com.sellalix.zhaobiao.bean.consts.UserType;
import com.sellalix.zhaobiao.event.CaptchaEvent;
import com.sellalix.zhaobiao.rxjava.InitDataFactory;
import com.sellalix.zhaobiao.user.fragment.dialogfragment.CompanyFragment;
import com.sellalix.zhaobiao.user.fragment.dialogfragment.PersionFragment;
import com.sellalix.zhaobiao.utils.GlideImageLoader;
import com.sellalix.zhaobiao.utils.ITextChangedListener;
import com.sellalix.zhaobiao.widgets.ToastUtil;
import com.sellalix.zhaobiao.widgets.typeselect.ExpandTypeSelectLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

/**
 * Every method of this class is static and creates a fresh RxPopup per call, so the callbacks
 * captured by its lambdas live only as long as that popup.
 */
public class RxPopupManager {
    /**
     * Holds the last network popup created by showSetNewWork, so the next call can dismiss it
     * first; no other method touches it.
     */
    private static RxPopup rxPopup;

    /**
     * Rating prompt with three choices: open the store listing, go to feedback, or just close.
     */
    public static void score(final Activity activity, FragmentManager fragmentManager) {
        if (fragmentManager == null) {
            return;
        }

        new RxPopup() {
            @Override
            public void onViewCreated(@NotNull View view) {
                setClickListener(R.id.tv_score_go, v -> {
                    try {
                        // The market: scheme is handled by whatever store app is installed; if
                        // none can take it, startActivity throws and the catch shows a toast
                        // instead. The package name comes from the application, so the listing
                        // opened is this app's own.
                        Uri uri = Uri.parse("market://details?id=" + BaseApplication.getInstance().getPackageName());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        // NEW_TASK lets the store open in its own task rather than on top of this
                        // activity's stack.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                    } catch (Exception e) {
                        ToastUtil.showToastCenter("您的手机没有安装Android应用市场");
                    }
                    // Reached after both the success and the failure path, so the popup closes
                    // either way.
                    dismiss();
                });
                setClickListener(R.id.tv_score_feed, v -> {
                    UIHelperKt.goUserPage(activity, UserType.FEEDBACK);
                    dismiss();
                });

                setClickListener(R.id.tv_score_no, v -> dismiss());

            }
        }.showFragment(fragmentManager, R.layout.dialog_score);
    }

    /**
     * The cancel button only closes. The confirm button passes the typed keyword to the caller.
     */
    public static RxPopup showAddSubscriber(ITextChangedListener listener, View.OnClickListener clickListener) {
        return new RxPopup() {
            @Override
            public void onViewCreated(@NotNull View view) {
                setClickListener(R.id.dissmas, v -> {
                    dismiss();
                });

                // The caller's text watcher is attached only at confirm time, and the field's
                // current text is then written back through setText. The watcher therefore sees
                // the submitted keyword as one change rather than every keystroke; clickListener
                // runs after that, and the popup closes last.
                setClickListener(R.id.define, v -> {
                    EditText et_keyword = (EditText) view.findViewById(R.id.et_keyword);
                    et_keyword.addTextChangedListener(listener);
                    setText(R.id.et_keyword, et_keyword.getText().toString());
                    clickListener.onClick(v);
                    dismiss();
                });
            }
        };
    }

    /**
     * type is the only input that differs per call; JsBridge copies it into each CaptchaEvent, so
     * subscribers can tell which flow asked for the captcha.
     */
    public static RxPopup showCAPTCHA(final String type) {
        return new RxPopup() {
            @Override
            public void onViewCreated(@NotNull View view) {
                WebView webView = (WebView) view.findViewById(R.id.web);
                WebSettings settings = webView.getSettings();
                //设置适应Html5 //重点是这个设置
                settings.setUseWideViewPort(true);
                settings.setLoadWithOverviewMode(true);
                settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                // Loading the URL here and returning true keeps every navigation inside this
                // WebView instead of handing links to another app.
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        view.loadUrl(url);
                        return true;
                    }
                });

                // JavaScript must be enabled for the page to call the bridge. Because the object
                // is registered as jsBridge, the page's script reaches getData through that name.
                settings.setJavaScriptEnabled(true);
                webView.addJavascriptInterface(new JsBridge(type), "jsBridge");
                // Both the base URL and the captcha id come from InitDataFactory's init entity, so
                // that data must already be loaded before this popup is opened; the query string
                // tells the page it runs on Android.
                webView.loadUrl(InitDataFactory.getInitEntity().getVerifyUrl() + "?platform=android&captchaid=" + InitDataFactory.getInitEntity().getTxCaptchaAppId());
            }
        };
    }

    /**
     * Object exposed to the captcha page's JavaScript. It only carries data out of the page and
     * returns nothing to it.
     */
    public static class JsBridge {

        /**
         * Caller-supplied tag that is copied into every event this bridge posts.
         */
        public String type;

        public JsBridge(String type) {
            this.type = type;
        }

        @JavascriptInterface
        public void getData(String data) {
            EventBus.getDefault().post(new CaptchaEvent(type, data));
        }
    }

    /**
     * Information dialog with a single close button; nothing is reported back to the caller.
     */
    public static void showCancellaction(FragmentManager fragmentManager) {
        if (fragmentManager == null) {
            return;
        }
        new RxPopup() {
            @Override
            public void onViewCreated(@NotNull View view) {
                setClickListener(R.id.close, v -> {
                    dismiss();
                });
            }
        }.showFragment(fragmentManager, R.layout.dialog_cancell);
    }

    /**
     * Cache-clearing confirmation. The caller's listener does the work and runs before the dialog
     * closes; cancel closes without calling it.
     */
    public static void showCleancache(FragmentManager fragmentManager, View.OnClickListener listener) {
        if (fragmentManager == null) {
            return;
        }
        new RxPopup() {
            @Override
            public void onViewCreated(@NotNull View view) {
                setClickListener(R.id.dissmas, v -> {
                    dismiss();
                });
                setClickListener(R.id.clean, v -> {
                    listener.onClick(v);
                    dismiss();
                });
            }
        }.showFragment(fragmentManager, R.layout.dialog_clean_cache);
    }


    /**
     * Comment input popup. A non-empty comment is shown in the hint as the target of a reply; null
     * or empty gives a generic prompt.
     */
    public static RxPopup showComment(ITextChangedListener listener, View.OnClickListener clickListener, String comment) {
        return new RxPopup() {
            @Override
            public void onViewCreated(@NotNull View view) {
                // dialog_pinglun's input field carries the id content.
                EditText et_keyword = (EditText) view.findViewById(R.id.content);
                TextView tsubmit = (TextView) view.findViewById(R.id.submit);
                if (ObjectUtils.isNotEmpty(comment)) {
                    et_keyword.setHint("回复：" + comment);
                } else {
                    et_keyword.setHint("请评论");
                }
                // This internal watcher only recolours the submit label: the active colour once
                // the field holds one or more characters, grey when it is empty. The submit click
                // is still handled when the field is empty.
                et_keyword.addTextChangedListener(new ITextChangedListener() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        if (s.length() > 0) {
                            tsubmit.setTextColor(Color.parseColor("#0d86ff"));
                        } else {
                            tsubmit.setTextColor(Color.parseColor("#999999"));
                        }
                    }
                });

                setClickListener(R.id.dissmas, v -> {
                    dismiss();
                });

                // Same hand-off as in showAddSubscriber: the caller's watcher is attached at
                // submit time and the content is written back to reach it. Then clickListener runs
                // and the popup closes.
                setClickListener(R.id.submit, v -> {
                    et_keyword.addTextChangedListener(listener);
                    setText(R.id.content, et_keyword.getText().toString());
                    clickListener.onClick(v);
                    dismiss();
                });

                // Focus and keyboard are deferred by 100 ms so they run after the dialog's window
                // is shown, because showSoftInput needs a focused view in a visible window. This
                // Handler binds to the looper of the thread running onViewCreated, which is the
                // main thread.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        et_keyword.setFocusable(true);
                        et_keyword.setFocusableInTouchMode(true);
                        et_keyword.requestFocus();
                        InputMethodManager imm = (InputMethodManager) et_keyword.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(et_keyword, 0);
                    }
                }, 100);
            }
        };
    }

    /**
     * VIP exchange result. A start value A and an end value B produce the period text 有效期：A至B, and
     * key goes into the name view.
     */
    public static RxPopup showExchangeVip(String start_time, String end_time, String key, View.OnClickListener clickListener) {
        return new RxPopup() {
            @Override
            public void onViewCreated(@NotNull View view) {
                setClickListener(R.id.dissmas, v -> {
                    dismiss();
                });
                // Share goes straight to clickListener without dismissing, so the popup stays open
                // unless the caller closes it.
                setClickListener(R.id.share, clickListener);
                TextView vip_time = (TextView) view.findViewById(R.id.vip_time);
                TextView name = (TextView) view.findViewById(R.id.name);
                vip_time.setText("有效期：" + start_time + "至" + end_time);
                name.setText(key);
            }
        };
    }

    /**
     * Home promotion. The image source vip is loaded into rl_vip through GlideImageLoader, and
     * tapping the image runs clickListener without closing the popup. Only the close icon
     * dismisses it.
     */
    public static RxPopup showHomePopup(Activity activity, String vip, View.OnClickListener clickListener) {
        return new RxPopup() {
            @Override
            public void onViewCreated(@NotNull View view) {
                ImageView rlVip = (ImageView) view.findViewById(R.id.rl_vip);
                GlideImageLoader.displayImage(activity, vip, rlVip);
                setClickListener(R.id.rl_vip, clickListener);
                setClickListener(R.id.iv_vip_close, v -> {
                    dismiss();
                });
            }
        };
    }

    /**
     * Read-only invoice details. Each field is copied from item, and the confirm button only
     * closes the popup.
     */
    public static void showInvoicedDetail(InvoicedEntity item, FragmentManager fragmentManager) {
        if (fragmentManager == null) {
            return;
        }
        new RxPopup() {
            @Override
            public void onViewCreated(@NotNull View view) {
                TextView invoiceHead = (TextView) view.findViewById(R.id.invoiceHead);
                TextView dutyParagraph = (TextView) view.findViewById(R.id.dutyParagraph);
                TextView userName = (TextView) view.findViewById(R.id.userName);
                TextView userPhone = (TextView) view.findViewById(R.id.userPhone);
                TextView userAddress = (TextView) view.findViewById(R.id.userAddress);
                TextView orderName = (TextView) view.findViewById(R.id.orderName);
                TextView citys = (TextView) view.findViewById(R.id.citys);
                TextView date = (TextView) view.findViewById(R.id.date);
                invoiceHead.setText(item.getInvoiceHead());
                dutyParagraph.setText(item.getDutyParagraph());
                userName.setText(item.getUserName());
                userPhone.setText(item.getUserPhone());
                userAddress.setText(item.getUserAddress());
                orderName.setText(item.getOrderName());
                date.setText(item.getDate());
                // citys is the only optional field here: null hides its view entirely, while an
                // empty string still leaves the view visible with no text.
                if (item.getCitys() == null) {
                    citys.setVisibility(View.GONE);
                } else {
                    citys.setText(item.getCitys());
                }
                setClickListener(R.id.define, v -> {
                    dismiss();
                });
            }
        }.showFragment(fragmentManager, R.layout.dialog_invoice_details);

    }

    /**
     * Two-button permission prompt whose texts come from success and tips. dissmas runs
     * clickListener and clean runs listener, and each one then closes the popup.
     */
    public static void showLocationRemissions(FragmentManager fragmentManager, String success, String tips, View.OnClickListener clickListener, View.OnClickListener listener) {
        if (fragmentManager == null) {
            return;
        }
        new RxPopup() {
            @Override
            public void onViewCreated(@NotNull View view) {
                TextView tv_success = (TextView) view.findViewById(R.id.tv_success);
                tv_success.setText(success);
                TextView tv_tips = (TextView) view.findViewById(R.id.tv_tips);
                tv_tips.setText(tips);
                setClickListener(R.id.dissmas, v -> {
                    clickListener.onClick(v);
                    dismiss();
                });
                setClickListener(R.id.clean, v -> {
                    listener.onClick(v);
                    dismiss();
                });
            }
        }.showFragment(fragmentManager, R.layout.dialog_location_rermissions);
    }

    /**
     * Logout confirmation. Unlike the other confirmations, dismiss is called before clickListener,
     * so the dialog is already closing when the logout action starts.
     */
    public static void showLogout(FragmentManager fragmentManager, View.OnClickListener clickListener) {
        if (fragmentManager == null) {
            return;
        }

        new RxPopup() {
            @Override
            public void onViewCreated(@NotNull View view) {
                setClickListener(R.id.dissmas, v -> {
                    dismiss();
                });

                setClickListener(R.id.define, v -> {
                    dismiss();
                    clickListener.onClick(v);
                });

            }
        }.showFragment(fragmentManager, R.layout.dialog_logout);
    }

    /**
     * Push notification prompt. The open button goes straight to onclick and does not dismiss, so
     * the caller closes the popup if it needs to; close only dismisses.
     */
    public static RxPopup showPushPopup(View.OnClickListener onclick) {
        return new RxPopup() {
            @Override
            public void onViewCreated(@NotNull View view) {
                setClickListener(R.id.open, onclick);
                setClickListener(R.id.close, v -> {
                    dismiss();
                });
            }
        };
    }

    /**
     * Bottom picker for push times. The caller's listener is handed to the selector without a
     * wrapper, so choosing a time does not dismiss the popup here, unlike the area, industry and
     * type pickers below.
     */
    public static RxPopup showPushTime(ExpandTypeSelectLayout.DatabaseTypeListener listener) {
        return new RxPopup() {
            @Override
            public void onViewCreated(@NotNull View view) {
                // The root view's own click handler acts as a tap-to-close backdrop. Taps on child
                // views that handle clicks themselves do not reach it.
                view.setOnClickListener(v -> {
                    dismiss();
                });
                setClickListener(R.id.iv_close, v -> {
                    dismiss();
                });
                TextView type = (TextView) view.findViewById(R.id.type);
                type.setText("推送时间");
                ExpandTypeSelectLayout exTypeSelector = (ExpandTypeSelectLayout) view.findViewById(R.id.exTypeSelector);
                exTypeSelector.openChooseView(ExpandTypeSelectLayout.DatabaseType.PUSH_TIME, listener);
            }
        };
    }

    /**
     * Dismisses any earlier network popup, then stores the new one in rxPopup and shows it.
     * Repeated calls therefore leave one such dialog, not a stack.
     */
    public static void showSetNewWork(FragmentManager fragmentManager) {
        if (rxPopup != null) {
            rxPopup.dismiss();
        }
        rxPopup = new RxPopup() {
            @Override
            public void onViewCreated(@NotNull View view) {
                setClickListener(R.id.dissmas, v -> {
                    dismiss();
                });
                setClickListener(R.id.tv_set, v -> {
                    // Opens the system wireless settings through ActivityUtils, then closes the
                    // popup.
                    ActivityUtils.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                    dismiss();
                });
            }
        };
        rxPopup.showFragment(fragmentManager, R.layout.dialog_set_network);

    }

    /**
     * Share sheet. The four targets and the dissmas button all call the same listener, which must
     * tell them apart by view id and close the popup itself. Only the rl_bg backdrop dismisses
     * here.
     */
    public static RxPopup showShare(View.OnClickListener listener) {
        return new RxPopup() {
            @Override
            public void onViewCreated(@NotNull View view) {

                setClickListener(R.id.wechat, listener);

                setClickListener(R.id.fridendshap, listener);

                setClickListener(R.id.qq, listener);

                setClickListener(R.id.qq_zone, listener);

                setClickListener(R.id.dissmas, listener);

                setClickListener(R.id.rl_bg, v -> {
                    dismiss();
                });

            }
        };
    }

    /**
     * Area picker that reports a single name. If city is "全部", the province is kept; otherwise the
     * city replaces it. For example, province P with city C gives C, and province P with "全部"
     * gives P.
     */
    public static RxPopup showallArea(ExpandTypeSelectLayout.DatabaseTypeListener listener) {
        return new RxPopup() {
            @Override
            public void onViewCreated(@NotNull View view) {
                view.setOnClickListener(v -> {
                    dismiss();
                });
                setClickListener(R.id.iv_close, v -> {
                    dismiss();
                });
                TextView type = (TextView) view.findViewById(R.id.type);
                type.setText("选择地区");
                ExpandTypeSelectLayout exTypeSelector = (ExpandTypeSelectLayout) view.findViewById(R.id.exTypeSelector);
                exTypeSelector.openChooseView(ExpandTypeSelectLayout.DatabaseType.LOCATION_CITY, new ExpandTypeSelectLayout.DatabaseTypeListener() {
                    @Override
                    public void onItemSelect(String province, String city) {
                        // super runs first, so whatever the base listener does still happens
                        // before the value is forwarded.
                        super.onItemSelect(province, city);
                        if (!city.equals("全部")) {
                            province = city;
                        }
                        listener.onItemSelect(province);
                        dismiss();
                    }
                });
            }
        };
    }

    /**
     * Variant over LOCATION_CITY1, whose selector reports one string. That string is forwarded as
     * it is, and the popup closes.
     */
    public static RxPopup showallArea1(ExpandTypeSelectLayout.DatabaseTypeListener listener) {
        return new RxPopup() {
            @Override
            public void onViewCreated(@NotNull View view) {
                view.setOnClickListener(v -> {
                    dismiss();
                });
                setClickListener(R.id.iv_close, v -> {
                    dismiss();
                });
                TextView type = (TextView) view.findViewById(R.id.type);
                type.setText("选择地区");
                ExpandTypeSelectLayout exTypeSelector = (ExpandTypeSelectLayout) view.findViewById(R.id.exTypeSelector);
                exTypeSelector.openChooseView(ExpandTypeSelectLayout.DatabaseType.LOCATION_CITY1, new ExpandTypeSelectLayout.DatabaseTypeListener() {
                    @Override
                    public void onItemSelect(String city) {
                        super.onItemSelect(city);
                        listener.onItemSelect(city);
                        dismiss();
                    }
                });
            }
        };
    }

    /**
     * Industry picker. The ids argument is dropped, only the item label reaches the caller's
     * one-argument onItemSelect, and then the popup closes.
     */
    public static RxPopup showallIndustry(ExpandTypeSelectLayout.DatabaseTypeListener listener) {
        return new RxPopup() {
            @Override
            public void onViewCreated(@NotNull View view) {
                view.setOnClickListener(v -> {
                    dismiss();
                });
                setClickListener(R.id.iv_close, v -> {
                    dismiss();
                });
                TextView type = (TextView) view.findViewById(R.id.type);
                type.setText("选择行业");
                ExpandTypeSelectLayout exTypeSelector = (ExpandTypeSelectLayout) view.findViewById(R.id.exTypeSelector);
                exTypeSelector.openChooseView(ExpandTypeSelectLayout.DatabaseType.ENTERPRISE_INDUSTRY, new ExpandTypeSelectLayout.DatabaseTypeListener() {
                    @Override
                    public void onItemSelect(String ids, String item) {
                        super.onItemSelect(ids, item);
                        listener.onItemSelect(item);
                        dismiss();
                    }
                });
            }
        };
    }

    /**
     * Tabbed popup with a personal page and a company page, both built from the same keyword,
     * enterpriseSelection and money.
     */
    public static RxPopup showdialogfragment(final String keyword, double enterpriseSelection, int money) {

        return new RxPopup() {
            @Override
            public void onViewCreated(@NotNull View view) {
                // The pages are child fragments and need this popup's child FragmentManager;
                // without one, the popup keeps its bare layout.
                if (getChildFragmentManager() == null) {
                    return;
                }
                SlidingTabLayout slidingTabLayout = view.findViewById(R.id.slidingTabLayout);
                ViewPager viewPager = view.findViewById(R.id.sub_viewpager);
                final ArrayList<Fragment> fragments = new ArrayList<>();
                fragments.add(PersionFragment.getInstance(keyword, enterpriseSelection, money));
                fragments.add(CompanyFragment.getInstance(keyword, enterpriseSelection, money));
                // Pages are kept in the list and returned by position. getCount is fixed at 2 and
                // has to match both fragments and mTitles. BEHAVIOR_SET_USER_VISIBLE_HINT makes
                // the adapter report page visibility through setUserVisibleHint.
                viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
                    @NonNull
                    @Override
                    public Fragment getItem(int position) {
                        return fragments.get(position);
                    }

                    @Override
                    public int getCount() {
                        return 2;
                    }
                });
                // Titles pair with pages by index: index 0 is the personal page and index 1 the
                // company page.
                final String[] mTitles = new String[]{"个人", "公司"};
                slidingTabLayout.setViewPager(viewPager, mTitles);
                // Moving to page 1 and back to page 0 after the tab layout is bound leaves the
                // first tab selected, with the pager having moved through both pages.
                viewPager.setCurrentItem(1);
                viewPager.setCurrentItem(0);

                setClickListener(R.id.image_close, v -> {
                    dismiss();
                });
            }
        };
    }

    /**
     * Payment method chooser. Both buttons call the same listener, which tells them apart by id;
     * nothing in this popup dismisses it.
     */
    public static RxPopup showpayVip(View.OnClickListener listener) {
        return new RxPopup() {
            @Override
            public void onViewCreated(@NotNull View view) {
                setClickListener(R.id.payvip_wechat, listener);

                setClickListener(R.id.payvip_alipay, listener);

            }
        };
    }

    /**
     * Information type picker over the TYPE list. Like the industry picker, it forwards only item
     * and then closes.
     */
    public static RxPopup showtype(ExpandTypeSelectLayout.DatabaseTypeListener listener) {
        return new RxPopup() {
            @Override
            public void onViewCreated(@NotNull View view) {
                view.setOnClickListener(v -> {
                    dismiss();
                });
                setClickListener(R.id.iv_close, v -> {
                    dismiss();
                });
                TextView type = (TextView) view.findViewById(R.id.type);
                type.setText("信息类型");
                ExpandTypeSelectLayout exTypeSelector = (ExpandTypeSelectLayout) view.findViewById(R.id.exTypeSelector);
                exTypeSelector.openChooseView(ExpandTypeSelectLayout.DatabaseType.TYPE, new ExpandTypeSelectLayout.DatabaseTypeListener() {
                    @Override
                    public void onItemSelect(String ids, String item) {
                        super.onItemSelect(ids, item);
                        listener.onItemSelect(item);
                        dismiss();
                    }
                });
            }
        };
    }

    /**
     * Same as showtype but over the TYPEMORE list. The header text is identical, so only the
     * selector's contents differ.
     */
    public static RxPopup showtype1(ExpandTypeSelectLayout.DatabaseTypeListener listener) {
        return new RxPopup() {
            @Override
            public void onViewCreated(@NotNull View view) {
                view.setOnClickListener(v -> {
                    dismiss();
                });
                setClickListener(R.id.iv_close, v -> {
                    dismiss();
                });
                TextView type = (TextView) view.findViewById(R.id.type);
                type.setText("信息类型");
                ExpandTypeSelectLayout exTypeSelector = (ExpandTypeSelectLayout) view.findViewById(R.id.exTypeSelector);
                exTypeSelector.openChooseView(ExpandTypeSelectLayout.DatabaseType.TYPEMORE, new ExpandTypeSelectLayout.DatabaseTypeListener() {
                    @Override
                    public void onItemSelect(String ids, String item) {
                        super.onItemSelect(ids, item);
                        listener.onItemSelect(item);
                        dismiss();
                    }
                });
            }
        };
    }


}
