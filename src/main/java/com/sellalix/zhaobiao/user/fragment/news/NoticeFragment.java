/*
 * Shows a paged list of notices under the title set in initView. A tap marks the notice through
 * updateMessage and opens the target the notice names. initData2 builds a BaseListUtil1 whose
 * loader calls getData. getData sends that helper's page number to messagelist and returns the
 * page, or null on failure, through onLoadList. The layout is supplied through getContentLayoutId,
 * the content area of BaseTitleFragment, rather than getLayoutId.
 */
package com.sellalix.zhaobiao.user.fragment.news;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.base.BaseTitleFragment;
import com.sellalix.zhaobiao.bean.NoticeEntity;
import com.sellalix.zhaobiao.expand.BaseListUtil1;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BasePagerEntity;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.user.adapter.NoticeAdapter;
import com.sellalix.zhaobiao.utils.HomePopupNext;
import com.sellalix.zhaobiao.widgets.MySmartRefreshLayout;

import kotlin.Unit;

public class NoticeFragment extends BaseTitleFragment {

    private RelativeLayout rllt;
    private ImageView jiazaiImage;
    private MySmartRefreshLayout srfLoading;
    private RecyclerView rvEnterpriseList;
    /**
     * Holds the page number read by getData and receives each result; it is set in initData2
     * before refreshList, and getData must not run before that.
     */
    private BaseListUtil1<NoticeEntity> listUtil;
   private void   getData(){
       JavaHttpRequest.messagelist(""+listUtil.getMPageNum(), new HttpCallback<NoticeEntity>() {
           @Override
           public void onFailed(int code, String message) {
               // Failure reports null to onLoadList, so the helper is called whether or not the
               // request succeeded.
               listUtil.onLoadList(null);
           }

           @Override
           public void onSuccess(BaseResponse<NoticeEntity> response) {
               BasePagerEntity<NoticeEntity> pagerEntity = response.getPagerEntity();
               listUtil.onLoadList(pagerEntity.getPagerList());
           }
       });
   }
    public static NoticeFragment getInstance(){
        Bundle bundle=new Bundle();
        NoticeFragment fragment=new NoticeFragment();
        fragment.setArguments(bundle);
        return  fragment;
    }
    private NoticeAdapter noticeAdapter;
    @Override
    public  void  initView(View view){
        super.initView(view);
        setTitle2("通知");
        rllt=view.findViewById(R.id.rllt);
        jiazaiImage=view.findViewById(R.id.jiazia_image);
        srfLoading=view.findViewById(R.id.srf_loading);
        rvEnterpriseList=view.findViewById(R.id.rv_enterprise_list);
    }


    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_home_chiler;
    }

    @Override
    public void initData2() {
        super.initData2();
        noticeAdapter = new NoticeAdapter(null);
        View view=getLayoutInflater().inflate(R.layout.item_nodata_opponent_activity,null);
        TextView text=view.findViewById(R.id.text);
        text.setText("暂无通知消息");
        noticeAdapter.setEmptyView(view);
        rvEnterpriseList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                NoticeEntity entity=noticeAdapter.getData().get(position);
                // The update result is ignored in both callbacks. The navigation below runs right
                // after the request is sent rather than inside a callback, so it never waits for
                // the update or depends on it.
                JavaHttpRequest.updateMessage(""+entity.getId(), new HttpCallback<String>() {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                    }

                    @Override
                    public void onFailed(int code, String message) {
                    }
                });

                // appGo picks which id is forwarded: the information target uses informationId and
                // the company target uses company. The bid target and every other value both use
                // detailId, so only two of the four branches differ in what they pass.
                if(entity.getAppGo().equals("资讯详情")){
                    // The last argument is the same label as the fragment title set in initView.
                    HomePopupNext.getNextPage(activity,entity.getAppGo(),entity.getInformationId(),entity.getUrl(),"通知");
                }else if(entity.getAppGo().equals("标详情")){
                    HomePopupNext.getNextPage(activity,entity.getAppGo(),entity.getDetailId(),entity.getUrl(),"通知");
                }else if(entity.getAppGo().equals("企业详情")){
                    HomePopupNext.getNextPage(activity,entity.getAppGo(),entity.getCompany(),entity.getUrl(),"通知");
                }else {
                    HomePopupNext.getNextPage(activity,entity.getAppGo(),entity.getDetailId(),entity.getUrl(),"通知");
                }
            }
        });


        listUtil = new BaseListUtil1<>(activity, srfLoading, rvEnterpriseList, noticeAdapter, rllt, jiazaiImage, () -> {
            getData();

            // Returns Unit.INSTANCE because the loader is a Kotlin function type with a Unit
            // result.
            return Unit.INSTANCE;
        });
        listUtil.refreshList();
    }

}
