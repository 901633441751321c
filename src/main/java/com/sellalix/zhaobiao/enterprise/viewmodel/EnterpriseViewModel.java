/*
 * Holds the data behind an enterprise detail screen: a company summary and four groups of detail
 * tiles. Each group is a named list of items, and each item has an icon, a color and a count.
 * initEnterpriseModule builds the four groups with placeholder counts and publishes them through
 * listEnterpriseModule. getModule later fetches per-item counts from the server, refills the item
 * lists of those same four group objects and publishes the same list again, so it depends on
 * initEnterpriseModule having run first. getCompanyInfo loads the summary into summaryEntity; on
 * failure it either closes the calling activity or hands the error to the VIP dialog manager. All
 * three LiveData holders are created lazily by their getters.
 */
package com.sellalix.zhaobiao.enterprise.viewmodel;

import android.app.Activity;
import android.graphics.Color;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.EnterpriseCountEntity;
import com.sellalix.zhaobiao.bean.EnterpriseModuleEntity;
import com.sellalix.zhaobiao.bean.EnterpriseModuleItemEntity;
import com.sellalix.zhaobiao.bean.EnterpriseSummaryEntity;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.utils.VipDialogManager;
import com.sellalix.zhaobiao.widgets.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class EnterpriseViewModel extends ViewModel {

    //摘要
    private MutableLiveData<EnterpriseSummaryEntity> summaryEntity;
    //模块
    private MutableLiveData<List<EnterpriseModuleEntity>> listEnterpriseModule;
    /**
     * Group list handed to observers. Only initEnterpriseModule fills it, in the order 企业信用, 经营信息,
     * 知识产权, 企业背景. getModule republishes this same list object after changing the groups inside it.
     */
    private List<EnterpriseModuleEntity> moduleEntities = new ArrayList<>();
    /**
     * The four group objects are created once and reused. initEnterpriseModule gives them names
     * and placeholder items; getModule only swaps in new item lists, so names and list positions
     * set earlier remain. entity is 企业背景, entity1 is 经营信息, entity2 is 知识产权 and entity3 is 企业信用.
     */
    private EnterpriseModuleEntity entity = new EnterpriseModuleEntity();
    private EnterpriseModuleEntity entity1 = new EnterpriseModuleEntity();
    private EnterpriseModuleEntity entity2 = new EnterpriseModuleEntity();
    private EnterpriseModuleEntity entity3 = new EnterpriseModuleEntity();


    /**
     * Tile colors used by initModuleItem1, initModuleItem2 and initModuleItem3 respectively; each
     * is parsed again on every item build. The fourth group's color is written inline in
     * initModuleItem4.
     */
    private String color = "#0d86ff";//颜色
    private String color2c = "#ef6a2c";//橙色
    private String color6a = "#35ae6a";//绿色



    /**
     * Created lazily on the first getBidNum call, so every caller of the getter shares one
     * instance.
     */
    private MutableLiveData<Integer> bidNum;
    public MutableLiveData<Integer> getBidNum() {
        if (bidNum == null) {
            bidNum = new MutableLiveData<Integer>();
        }
        return bidNum;
    }



    /**
     * 企业摘要
     */
    public void getCompanyInfo(String id,String name,VipDialogManager vipDialogManager, Activity activity) {
        // The result arrives asynchronously through the callback; this method returns at once and
        // publishes nothing itself.
        JavaHttpRequest.getCompanyInfo(id,name, new HttpCallback<EnterpriseSummaryEntity>() {
            @Override
            public void onFailed(int errCode, String msg) {
                // An error code of -1 ends this screen: the message is shown as a warning toast
                // and the passed activity is finished. Every other code is forwarded with its
                // message to vipDialogManager.onMessageGet.
                if(errCode == -1){

                    // The emitted string only starts the 500 ms timer, and the subscriber ignores
                    // its value. observeOn makes the toast and finish() run on the main thread.
                    Observable.just("ti").delay(500, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(l -> {
                                ToastUtil.showToastWarning(msg);
                                activity.finish();
                            });
                }else{
                    vipDialogManager.onMessageGet(errCode, msg);
                }
            }

            @Override
            public void onSuccess(BaseResponse<EnterpriseSummaryEntity> baseResponse) {
                EnterpriseSummaryEntity summaryEntity = baseResponse.getObject();
                // Goes through the getter because the local variable named summaryEntity hides the
                // field; the getter also creates the holder if no observer has asked for it yet.
                // LiveData requires setValue to be called on the main thread.
                getSummaryEntity().setValue(summaryEntity);
            }
        });
    }

    /**
     * Observers can fetch this holder before any request is made. They get the same instance that
     * later receives the summary.
     */
    public MutableLiveData<EnterpriseSummaryEntity> getSummaryEntity() {
        if (summaryEntity == null) {
            summaryEntity = new MutableLiveData<>();
        }
        return summaryEntity;
    }



    /**
     * Lazily created, like the other holders; initEnterpriseModule and getModule both publish
     * through this getter.
     */
    public MutableLiveData<List<EnterpriseModuleEntity>> getListEnterpriseModule() {
        if (listEnterpriseModule == null) {
            listEnterpriseModule = new MutableLiveData<>();
        }
        return listEnterpriseModule;
    }
    public void getModule(String companyName) {
        // The second argument is a fixed "1" sent along with the company name. Failures are
        // ignored, so the tiles keep the counts they already had, which are the placeholders on a
        // first load.
        JavaHttpRequest.getCompanyInfoNum(companyName,"1", new HttpCallback<EnterpriseCountEntity>() {
            @Override
            public void onFailed(int errCode, String msg) {

            }

            @Override
            public void onSuccess(BaseResponse<EnterpriseCountEntity> baseResponse) {
                // Count object from the response; each getter used below yields the NumBean for
                // one tile and is passed to the helper for that tile's group.
                EnterpriseCountEntity entity = baseResponse.getObject();
                // The first tile, 工商信息, is built directly rather than through initModuleItem1. It
                // has no count (empty string, new flag false), but its fifth flag is forced true,
                // whereas the placeholder from initEnterpriseModule sets it false.
                List<EnterpriseModuleItemEntity> moduleItemEntities = new ArrayList<>();
                //添加工商信息细目
                moduleItemEntities.add(new EnterpriseModuleItemEntity("工商信息", R.drawable.select_img_info_business,
                        false, "", true,
                        Color.parseColor(color)));
                // Tiles are listed in the same order as in initEnterpriseModule, because the whole
                // item list is replaced, not merged. Observers see nothing until the final
                // setValue.
                moduleItemEntities.add(initModuleItem1("主要成员", R.drawable.select_img_info_staff,
                        entity.getCyNum()));
                moduleItemEntities.add(initModuleItem1("股东信息", R.drawable.select_img_info_shareholder,
                        entity.getGdNum()));
                moduleItemEntities.add(initModuleItem1("对外投资", R.drawable.select_img_info_investment,
                        entity.getTzNum()));
                moduleItemEntities.add(initModuleItem1("分支机构", R.drawable.select_img_info_branch,
                        entity.getJgNum()));
                moduleItemEntities.add(initModuleItem1("企业年报", R.drawable.select_img_info_reports,
                        entity.getAnualReportCount()));
                moduleItemEntities.add(initModuleItem1("企业信用评级", R.drawable.select_img_info_creditrating,
                        entity.getXypjNum()));
                moduleItemEntities.add(initModuleItem1("企业变更记录", R.drawable.select_img_info_changerecord,
                        entity.getCompany_change_record_count()));
                // Qualified with EnterpriseViewModel.this because the local count object named
                // entity hides the field here. An unqualified entity in this callback means the
                // count object.
                EnterpriseViewModel.this.entity.setModuleItemEntityList(moduleItemEntities);
                List<EnterpriseModuleItemEntity> moduleItemEntities1 = new ArrayList<>();
                //添加经营信息细目
                moduleItemEntities1.add(initModuleItem2("招标", R.drawable.select_img_info_bid,
                        entity.getTender_num_new()));
                moduleItemEntities1.add(initModuleItem2("投标", R.drawable.select_img_info_tou,
                        entity.getZbNum()));
                moduleItemEntities1.add(initModuleItem2("建造师", R.drawable.select_img_info_architect,
                        entity.getJzNum()));
                moduleItemEntities1.add(initModuleItem2("资质证书", R.drawable.select_img_info_certificate,
                        entity.getZzNum()));
                moduleItemEntities1.add(initModuleItem2("招聘信息", R.drawable.select_img_info_recruitment,
                        entity.getZhaoNum()));
                moduleItemEntities1.add(initModuleItem2("税务评级", R.drawable.select_img_info_tax,
                        entity.getSwNum()));
                moduleItemEntities1.add(initModuleItem2("进出口信用", R.drawable.select_img_info_iecredit,
                        entity.getXyNum()));
                moduleItemEntities1.add(initModuleItem2("微信公众号", R.drawable.select_img_info_wx,
                        entity.getWxNum()));
                moduleItemEntities1.add(initModuleItem2("融资历史", R.drawable.select_img_info_financing,
                        entity.getRzNum()));
                moduleItemEntities1.add(initModuleItem2("生产许可证", R.drawable.select_img_info_generate,
                        entity.getXkNum()));
                moduleItemEntities1.add(initModuleItem2("标准信息", R.drawable.select_img_info_biaozhun,
                        entity.getNormNum()));
                moduleItemEntities1.add(initModuleItem2("电信经营许可", R.drawable.select_img_info_telecom,
                        entity.getCompany_telecom_license_count()));
                moduleItemEntities1.add(initModuleItem2("微博", R.drawable.select_img_info_weibo,
                        entity.getWbNum()));
                moduleItemEntities1.add(initModuleItem2("APP", R.drawable.select_img_info_app,
                        entity.getAppNum()));
                moduleItemEntities1.add(initModuleItem2("行政许可", R.drawable.select_img_info_permit,
                        entity.getAdministrativelicenseCount()));
                // entity1 is not hidden by a local, so it needs no qualifier; its name 经营信息 from
                // initEnterpriseModule is kept.
                entity1.setModuleItemEntityList(moduleItemEntities1);
                List<EnterpriseModuleItemEntity> moduleItemEntities2 = new ArrayList<>();
                //添加知识产权细目
                moduleItemEntities2.add(initModuleItem3("商标信息", R.drawable.select_img_info_trademark,
                        entity.getSbNum()));
                moduleItemEntities2.add(initModuleItem3("网站备案", R.drawable.select_img_info_web,
                        entity.getBaNum()));
                moduleItemEntities2.add(initModuleItem3("软件著作权", R.drawable.select_img_info_software,
                        entity.getRjNum()));
                moduleItemEntities2.add(initModuleItem3("专利信息", R.drawable.select_img_info_patent,
                        entity.getZlNum()));

                // Replaces only the 知识产权 group's items: four tiles, all colored by
                // initModuleItem3.
                entity2.setModuleItemEntityList(moduleItemEntities2);
                List<EnterpriseModuleItemEntity> moduleItemEntities3 = new ArrayList<>();
                //添加企业信用细目
                moduleItemEntities3.add(initModuleItem4("开庭公告", R.drawable.select_img_info_opening,
                        entity.getKtNum()));
                moduleItemEntities3.add(initModuleItem4("裁判文书", R.drawable.select_img_info_referee,
                        entity.getCpNum()));
                moduleItemEntities3.add(initModuleItem4("法院公告", R.drawable.select_img_info_court,
                        entity.getFyNum()));
                moduleItemEntities3.add(initModuleItem4("行政处罚", R.drawable.select_img_info_penalties,
                        entity.getXzNum()));
                moduleItemEntities3.add(initModuleItem4("税务违法", R.drawable.select_img_info_tax_violation,
                        entity.getWfNum()));
                moduleItemEntities3.add(initModuleItem4("破产公告", R.drawable.select_img_info_bankruptcy,
                        entity.getPcNum()));
                moduleItemEntities3.add(initModuleItem4("终结案件", R.drawable.select_img_info_endcase,
                        entity.getZjajNum()));
                moduleItemEntities3.add(initModuleItem4("限制高消费", R.drawable.select_img_info_limithigh,
                        entity.getXzgxfNum()));
                moduleItemEntities3.add(initModuleItem4("失信被执行人", R.drawable.select_img_info_dishonestexecutor,
                        entity.getSxbzxrNum()));
                moduleItemEntities3.add(initModuleItem4("被执行人信息", R.drawable.select_img_info_execute,
                        entity.getBzxrNum()));
                moduleItemEntities3.add(initModuleItem4("司法询价评估", R.drawable.select_img_info_judicial,
                        entity.getSfxjNum()));
                moduleItemEntities3.add(initModuleItem4("黑名单", R.drawable.select_img_info_blacklist,
                        entity.getCompany_black_count()));
                // Replaces the 企业信用 group's twelve tiles, all built by initModuleItem4.
                entity3.setModuleItemEntityList(moduleItemEntities3);

                // Publishes the list instance that initEnterpriseModule filled. The group objects
                // inside were changed in place, so this setValue is what notifies observers. If
                // initEnterpriseModule has not run, the list is empty and observers receive no
                // groups.
                getListEnterpriseModule().setValue(moduleEntities);
            }
        });
    }



    /**
     * Builds the placeholder layout so every tile can be shown before counts arrive. Every NumBean
     * passed is null, so each tile gets an empty count and both flags false. Because the four
     * groups are appended to moduleEntities, this must run once per view model and before
     * getModule; a second call would add the same four objects again.
     */
    public void initEnterpriseModule() {
        List<EnterpriseModuleItemEntity> moduleItemEntities = new ArrayList<>();
        //添加工商信息细目
        moduleItemEntities.add(initModuleItem1("工商信息", R.drawable.select_img_info_business, null));
        moduleItemEntities.add(initModuleItem1("主要成员", R.drawable.select_img_info_staff, null));

        moduleItemEntities.add(initModuleItem1("股东信息", R.drawable.select_img_info_shareholder, null));
        moduleItemEntities.add(initModuleItem1("对外投资", R.drawable.select_img_info_investment, null));
        moduleItemEntities.add(initModuleItem1("分支机构", R.drawable.select_img_info_branch, null));
        moduleItemEntities.add(initModuleItem1("企业年报", R.drawable.select_img_info_reports, null));
        moduleItemEntities.add(initModuleItem1("企业信用评级", R.drawable.select_img_info_creditrating, null));
        moduleItemEntities.add(initModuleItem1("企业变更记录", R.drawable.select_img_info_changerecord, null));
        // Group names are set only here; getModule never changes them.
        entity.setName("企业背景");
        entity.setModuleItemEntityList(moduleItemEntities);

        List<EnterpriseModuleItemEntity> moduleItemEntities1 = new ArrayList<>();
        //添加经营信息细目
        moduleItemEntities1.add(initModuleItem2("招标", R.drawable.select_img_info_bid, null));
        moduleItemEntities1.add(initModuleItem2("投标", R.drawable.select_img_info_tou, null));
        moduleItemEntities1.add(initModuleItem2("建造师", R.drawable.select_img_info_architect, null));
        moduleItemEntities1.add(initModuleItem2("资质证书", R.drawable.select_img_info_certificate, null));
        moduleItemEntities1.add(initModuleItem2("招聘信息", R.drawable.select_img_info_recruitment, null));
        moduleItemEntities1.add(initModuleItem2("税务评级", R.drawable.select_img_info_tax, null));
        moduleItemEntities1.add(initModuleItem2("进出口信用", R.drawable.select_img_info_iecredit, null));
        moduleItemEntities1.add(initModuleItem2("微信公众号", R.drawable.select_img_info_wx, null));
        moduleItemEntities1.add(initModuleItem2("融资历史", R.drawable.select_img_info_financing, null));
        moduleItemEntities1.add(initModuleItem2("生产许可证", R.drawable.select_img_info_generate, null));
        moduleItemEntities1.add(initModuleItem2("标准信息", R.drawable.select_img_info_biaozhun, null));

        moduleItemEntities1.add(initModuleItem2("电信经营许可", R.drawable.select_img_info_telecom, null));
        moduleItemEntities1.add(initModuleItem2("微博", R.drawable.select_img_info_weibo, null));
        moduleItemEntities1.add(initModuleItem2("APP", R.drawable.select_img_info_app, null));
        moduleItemEntities1.add(initModuleItem2("行政许可", R.drawable.select_img_info_permit, null));
        entity1.setName("经营信息");

        entity1.setModuleItemEntityList(moduleItemEntities1);
        List<EnterpriseModuleItemEntity> moduleItemEntities2 = new ArrayList<>();
        //添加知识产权细目
        moduleItemEntities2.add(initModuleItem3("商标信息", R.drawable.select_img_info_trademark, null));
        moduleItemEntities2.add(initModuleItem3("网站备案", R.drawable.select_img_info_web, null));
        moduleItemEntities2.add(initModuleItem3("软件著作权", R.drawable.select_img_info_software, null));
        moduleItemEntities2.add(initModuleItem3("专利信息", R.drawable.select_img_info_patent, null));
        entity2.setName("知识产权");
        entity2.setModuleItemEntityList(moduleItemEntities2);

        List<EnterpriseModuleItemEntity> moduleItemEntities3 = new ArrayList<>();
        //添加企业信用细目
        moduleItemEntities3.add(initModuleItem4("开庭公告", R.drawable.select_img_info_opening, null));
        moduleItemEntities3.add(initModuleItem4("裁判文书", R.drawable.select_img_info_referee, null));
        moduleItemEntities3.add(initModuleItem4("法院公告", R.drawable.select_img_info_court, null));
        moduleItemEntities3.add(initModuleItem4("行政处罚", R.drawable.select_img_info_penalties, null));
        moduleItemEntities3.add(initModuleItem4("税务违法", R.drawable.select_img_info_tax_violation, null));
        moduleItemEntities3.add(initModuleItem4("破产公告", R.drawable.select_img_info_bankruptcy, null));

        moduleItemEntities3.add(initModuleItem4("终结案件", R.drawable.select_img_info_endcase, null));
        moduleItemEntities3.add(initModuleItem4("限制高消费", R.drawable.select_img_info_limithigh, null));
        moduleItemEntities3.add(initModuleItem4("失信被执行人", R.drawable.select_img_info_dishonestexecutor, null));
        moduleItemEntities3.add(initModuleItem4("被执行人信息", R.drawable.select_img_info_execute, null));
        moduleItemEntities3.add(initModuleItem4("司法询价评估", R.drawable.select_img_info_judicial, null));
        moduleItemEntities3.add(initModuleItem4("黑名单", R.drawable.select_img_info_blacklist, null));

        entity3.setName("企业信用");
        entity3.setModuleItemEntityList(moduleItemEntities3);
        // The list order follows this append order, 企业信用 first and 企业背景 last, which differs from
        // the field numbering.
        moduleEntities.add(entity3);
        moduleEntities.add(entity1);
        moduleEntities.add(entity2);
        moduleEntities.add(entity);
        // First publication of the groups. getModule later sends this same list object again.
        getListEnterpriseModule().setValue(moduleEntities);
    }


    /**
     * 细目一
     */
    private EnterpriseModuleItemEntity initModuleItem1(String itemName, int icon, EnterpriseCountEntity.NumBean numBean) {
        // The four initModuleItem helpers differ only in color. With a NumBean, the new flag and
        // the count text come from the bean, and the fifth flag is true unless the count string is
        // exactly "0". For example, num "12" gives true and num "0" gives false. The check
        // compares strings, so "00" also gives true.
        if (numBean != null) {
            return new EnterpriseModuleItemEntity(itemName, icon, numBean.getNew(),
                    numBean.getNum(), !numBean.getNum().equals("0"), Color.parseColor(color));
        } else {
            // A null bean gives a placeholder tile with an empty count and both flags false, still
            // in this group's blue.
            return new EnterpriseModuleItemEntity(itemName, icon, false,
                    "", false, Color.parseColor(color));
        }
    }


    /**
     * 细目二
     */
    private EnterpriseModuleItemEntity initModuleItem2(String itemName, int icon, EnterpriseCountEntity.NumBean numBean) {
        // Same rules as initModuleItem1, using the orange color2c, and applied to every 经营信息 tile.
        if (numBean != null) {
            return new EnterpriseModuleItemEntity(itemName, icon, numBean.getNew(),
                    numBean.getNum(), !numBean.getNum().equals("0"), Color.parseColor(color2c));
        } else {
            return new EnterpriseModuleItemEntity(itemName, icon, false,
                    "", false, Color.parseColor(color2c));
        }
    }


    /**
     * 细目三
     */
    private EnterpriseModuleItemEntity initModuleItem3(String itemName, int icon, EnterpriseCountEntity.NumBean numBean) {
        // Same rules as initModuleItem1, using the green color6a, and applied to every 知识产权 tile.
        if (numBean != null) {
            return new EnterpriseModuleItemEntity(itemName, icon, numBean.getNew(),
                    numBean.getNum(), !numBean.getNum().equals("0"), Color.parseColor(color6a));
        } else {
            return new EnterpriseModuleItemEntity(itemName, icon, false,
                    "", false, Color.parseColor(color6a));
        }
    }


    /**
     * 细目四
     */
    private EnterpriseModuleItemEntity initModuleItem4(String itemName, int icon, EnterpriseCountEntity.NumBean numBean) {
        // Same rules as initModuleItem1, applied to every 企业信用 tile. The color is parsed from an
        // inline literal instead of a field.
        if (numBean != null) {
            return new EnterpriseModuleItemEntity(itemName, icon, numBean.getNew(),
                    numBean.getNum(), !numBean.getNum().equals("0"), Color.parseColor("#e24e30"));
        } else {
            return new EnterpriseModuleItemEntity(itemName, icon, false,
                    "", false, Color.parseColor("#e24e30"));
        }
    }
}
