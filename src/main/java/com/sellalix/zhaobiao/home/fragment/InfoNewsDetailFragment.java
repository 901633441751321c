/*
 * Shows one news article and its related items. The article id arrives in the arguments under "ID"
 * (set by getInstance and read in initArguments). initData2 sets up the WebView and list, then
 * getData requests counselInfo. On success it fills the title, time and category texts and renders
 * the HTML body in the WebView. One second later it reveals the related list, whose rows open
 * another news detail page.
 */
package com.sellalix.zhaobiao.home.fragment;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.barlibrary.ImmersionBar;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.UIHelperKt;
import com.sellalix.zhaobiao.base.BaseFragment;
import com.sellalix.zhaobiao.bean.InfoNewsDeatilEntity;
import com.sellalix.zhaobiao.bean.consts.HomeType;
import com.sellalix.zhaobiao.expand.adapter.InfoNesDetailsAdapter;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class InfoNewsDetailFragment extends BaseFragment implements View.OnClickListener {
    private WebView webview;
    private String id;
    private TextView tvType, tvTitle, tvTime;
    private RecyclerView recycle;
    private InfoNesDetailsAdapter newsAdapter;
    private LinearLayout llay;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_infonews;
    }

    @Override
    public void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        if (ObjectUtils.isNotEmpty(arguments)) {
            // When no arguments are present, id stays null and is still sent as the "id"
            // parameter.
            id = arguments.getString("ID");
        }
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        ImmersionBar.with(activity).statusBarDarkFont(true).init();
        setStatusBarMarginRelative(rootView.findViewById(R.id.rl_top));
        webview = rootView.findViewById(R.id.webview);
        recycle = rootView.findViewById(R.id.recycle);
        // The share button and the llyt_2 section of the shared layout are hidden on this page.
        rootView.findViewById(R.id.share).setVisibility(View.GONE);
        rootView.findViewById(R.id.llyt_2).setVisibility(View.GONE);
        tvTitle = rootView.findViewById(R.id.title);
        llay = rootView.findViewById(R.id.llay);
        rootView.findViewById(R.id.back).setOnClickListener(this);
        tvType = rootView.findViewById(R.id.tv_type);
        tvTime = rootView.findViewById(R.id.tv_time);

    }

    @Override
    public void initData2() {
        super.initData2();
        WebSettings settings = webview.getSettings();
        settings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        settings.setSupportZoom(true);//设置可以支持缩放
        // Text zoom of 200 renders article text at twice its normal size.
        settings.setTextZoom(200);
        newsAdapter = new InfoNesDetailsAdapter(null);
        recycle.setLayoutManager(new LinearLayoutManager(activity));
        recycle.setAdapter(newsAdapter);
        recycle.setNestedScrollingEnabled(false);
        recycle.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Related rows open a detail page by their own id through goHomeMorePage, without
                // the login check used in the list fragments.
                InfoNewsDeatilEntity.CatListBean catListBean = newsAdapter.getData().get(position);
                UIHelperKt.goHomeMorePage(activity, HomeType.INFONEWS_DETAIL, catListBean.getId());
            }
        });
        getData();
    }

    private void getData() {

        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        JavaHttpRequest.counselInfo(map, new HttpCallback<InfoNewsDeatilEntity>() {
            @Override
            public void onFailed(int code, String message) {

            }

            @Override
            public void onSuccess(BaseResponse<InfoNewsDeatilEntity> body) {
                InfoNewsDeatilEntity object = body.getObject();
                InfoNewsDeatilEntity.InfoBean info = object.getInfo();
                tvTitle.setText(info.getTitle());
                tvTime.setText(info.getPubTime());
                tvType.setText(info.getCatName());
                // The body is an HTML string, not a URL; with a null base URL it is rendered as
                // UTF-8 text/html.
                webview.loadDataWithBaseURL(null, info.getContent(), "text/html", "UTF-8", null);
                // The emitted value is unused; the Observable only waits 1000 ms and then switches
                // to the main thread to show llay and the related list.
                Observable.just("ti").delay(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(d -> {
                    llay.setVisibility(View.VISIBLE);
                    newsAdapter.setNewData(object.getCatList());
                });
            }
        });

    }

    @Override
    public void onClick(View v) {
        // This local id shadows the article id field; only the back button is handled, and it
        // removes the fragment.
        int id = v.getId();
        if (id == R.id.back)
            removeSelf();
    }

    public static InfoNewsDetailFragment getInstance(String id) {
        Bundle args = new Bundle();
        args.putString("ID", id);
        InfoNewsDetailFragment fragment = new InfoNewsDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
