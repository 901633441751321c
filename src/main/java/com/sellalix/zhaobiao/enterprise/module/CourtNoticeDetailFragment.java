/*
 * Loads one court notice by its id and fills four text views with its fields. getInstance stores
 * the id under "ID", and initArguments reads it back. initView binds the views. initData2 sends
 * the id to JavaHttpRequest.getCourtNoticeDetail and writes the returned court, publish date,
 * party and content into the views in onSuccess.
 */
package com.sellalix.zhaobiao.enterprise.module;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.CourtNoticeDetailEntity;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.utils.StringSpecificationUtil;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class CourtNoticeDetailFragment extends EnterpriseModuleInfoFragment {
    private String id;
    private TextView court, publishDate, partyPerson, content;
    private SimpleDateFormat sf;

    @Override
    public void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        // Without arguments, id stays null and the request map carries null under the id key.
        if (ObjectUtils.isNotEmpty(arguments))
            id = arguments.getString("ID");
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        setTitle("法院公告详情");
        court = view.findViewById(R.id.court);
        publishDate = view.findViewById(R.id.publishDate);
        partyPerson = view.findViewById(R.id.partyPerson);
        // The layout's content view must carry the id content. Otherwise content is null when
        // onSuccess sets its text.
        content = view.findViewById(R.id.content);
    }

    @Override
    public void initData2() {
        super.initData2();
        Map<String, String> map = new HashMap<>();
        // The request key is lower-case id, while the bundle key is upper-case ID.
        map.put("id", id);
        JavaHttpRequest.getCourtNoticeDetail(map, new HttpCallback<CourtNoticeDetailEntity>() {
            @Override
            public void onError(Throwable error) {

            }

            @Override
            public void onSuccess(@NonNull BaseResponse<CourtNoticeDetailEntity> response) {
                CourtNoticeDetailEntity object = response.getObject();
                // Every text field goes through StringSpecificationUtil.isIllegalData before it is
                // shown.
                court.setText(StringSpecificationUtil.isIllegalData(object.getCourt()));
                // A publishDate of 0 counts as missing and shows 暂无数据 (no data) instead of a date.
                // Any other value is multiplied by 1000L, so seconds become milliseconds in long
                // arithmetic; for example, 1700000000 becomes 1700000000000 for
                // TimeUtils.millis2String. The pattern yyyy年MM月dd日 writes year, month and day,
                // each followed by its Chinese unit character.
                if (object.getPublishDate() != 0)
                    publishDate.setText(TimeUtils.millis2String(object.getPublishDate() * 1000L, new SimpleDateFormat("yyyy年MM月dd日", Locale.CANADA)));
                else
                    publishDate.setText("暂无数据");
                partyPerson.setText(StringSpecificationUtil.isIllegalData(object.getPartyPerson()));
                content.setText(StringSpecificationUtil.isIllegalData(object.getContent()));
            }
        });
    }

    @NonNull
    @Override
    public Boolean onBackPress() {
        removeSelf();
        return true;
    }

    @Override
    public int getLayoutId2() {
        return R.layout.fragment_court_notice_detail;
    }


    /**
     * Puts the id under "ID", the key that initArguments reads back.
     */
    public static CourtNoticeDetailFragment getInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("ID", id);
        CourtNoticeDetailFragment fragment = new CourtNoticeDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
