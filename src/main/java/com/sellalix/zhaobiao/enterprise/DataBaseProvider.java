/*
 * Builds the fixed menu lists for the user, home, sign-in and enterprise screens. Each static
 * getter allocates a new ArrayList and fills it with label and icon entries, and the insertion
 * order is the display order. Labels come from shared private static strings, so a feature
 * appearing in several lists carries identical text in each. Every enterprise-module list passes
 * the same trailing arguments (false, "", true), while the user, home and sign-in lists use the
 * simpler DatabaseEntity. Callers get a fresh list on each call, so changing one returned list
 * never affects another.
 */
package com.sellalix.zhaobiao.enterprise;

import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.DatabaseEntity;
import com.sellalix.zhaobiao.bean.EnterpriseModuleItemEntity;

import java.util.ArrayList;
import java.util.List;

public class DataBaseProvider {
    /**
     * Display labels shared by several getters; nothing in this class reassigns them, so each list
     * that names a feature shows the same text for it.
     */
    private static String zhaoBiao = "招标公告";
    private static String zhengQi = "政企采购";
    private static String ppp = "PPP项目";
    private static String duiShou = "对手监控";
    private static String qiYe = "企业查询";
    private static String zhongBiao = "中标查询";
    private static String yeJi = "业绩查询";
    private static String vip = "VIP项目";
    private static String niZaiJian = "拟在建项目";
    private static String gongYingShang = "加入供应商";
    private static String gengDuo = "更多功能";
    private static String gongYing = "业主委托";
    private static String ziXun = "鹰眼资讯";
    private static String shangcheng = "数据商城";
    private static String jianZaoShi = "建造师查询";
    private static String jingYing = "经营异常";
    private static String ziZhi = "资质查询";
    private static String renmaitong = "人脉通";
    private static String jiSuanQi = "计算器";


    /**
     * Six entries; only the first uses the three-argument constructor and carries count unchanged,
     * so a caller passing "3" puts "3" on that first entry alone.
     */
    public static List<DatabaseEntity> getUserList(String count) {
        List<DatabaseEntity> list = new ArrayList();
        list.add(new DatabaseEntity("消息通知", R.mipmap.icon_xiaoxi, count));
        list.add(new DatabaseEntity("现金红包", R.mipmap.icon_hongbao));
        list.add(new DatabaseEntity("购买记录", R.mipmap.icon_fapiao));
        list.add(new DatabaseEntity("联系客服", R.mipmap.icon_kefu));
        list.add(new DatabaseEntity("意见反馈", R.mipmap.icon_fankui));
        list.add(new DatabaseEntity("设置", R.mipmap.icon_shezhi));
        return list;
    }

    /**
     * Private so the class is used only through its static getters.
     */
    private DataBaseProvider() {
    }

    /**
     * Ten home entries, ending with the gengDuo entry as the last cell; reordering these lines
     * reorders the screen.
     */
    public static List<DatabaseEntity> getHomeList() {
        List<DatabaseEntity> list = new ArrayList();
        list.add(new DatabaseEntity(zhongBiao, R.mipmap.icon_zhongbiao));
        list.add(new DatabaseEntity(ziZhi, R.mipmap.icon_zizhi));
        list.add(new DatabaseEntity(qiYe, R.mipmap.icon_qiye));
        list.add(new DatabaseEntity(yeJi, R.mipmap.icon_yeji));
        list.add(new DatabaseEntity(duiShou, R.mipmap.icon_duishou));
        list.add(new DatabaseEntity(vip, R.mipmap.icon_vip));
        list.add(new DatabaseEntity(niZaiJian, R.mipmap.icon_nizaijian));
        list.add(new DatabaseEntity(zhengQi, R.mipmap.icon_zhengqi));
        list.add(new DatabaseEntity(gongYingShang, R.mipmap.icon_gongyingshang));
        list.add(new DatabaseEntity(gengDuo, R.mipmap.icon_more));
        return list;
    }

    /**
     * Ten module entries; zhaoBiao is always paired with icon_gonggao here and in getTenderList,
     * so its icon does not follow the label's own name.
     */
    public static List<EnterpriseModuleItemEntity> getHoList() {
        List<EnterpriseModuleItemEntity> list = new ArrayList();
        list.add(new EnterpriseModuleItemEntity(zhaoBiao, R.mipmap.icon_gonggao, false, "", true));
        list.add(new EnterpriseModuleItemEntity(zhongBiao, R.mipmap.icon_zhongbiao, false, "", true));
        list.add(new EnterpriseModuleItemEntity(zhengQi, R.mipmap.icon_zhengqi, false, "", true));
        list.add(new EnterpriseModuleItemEntity(yeJi, R.mipmap.icon_yeji, false, "", true));
        list.add(new EnterpriseModuleItemEntity(jianZaoShi, R.mipmap.icon_jianzaoshi, false, "", true));
        list.add(new EnterpriseModuleItemEntity(qiYe, R.mipmap.icon_qiye, false, "", true));
        list.add(new EnterpriseModuleItemEntity(duiShou, R.mipmap.icon_duishou, false, "", true));
        list.add(new EnterpriseModuleItemEntity(ziZhi, R.mipmap.icon_zizhi, false, "", true));
        list.add(new EnterpriseModuleItemEntity(ppp, R.mipmap.icon_ppp, false, "", true));
        list.add(new EnterpriseModuleItemEntity(gengDuo, R.mipmap.icon_more, false, "", true));
        return list;
    }

    /**
     * Seven day entries; the drawable steps every two days (entries 1–2 select_qian_5, 3–4
     * select_qian_10, 5–6 select_qian_15, 7 select_qian_20), so list index i stands for day i + 1.
     */
    public static List<DatabaseEntity> getsignin() {
        List<DatabaseEntity> list = new ArrayList();
        list.add(new DatabaseEntity("今天", R.drawable.select_qian_5));
        list.add(new DatabaseEntity("2天", R.drawable.select_qian_5));
        list.add(new DatabaseEntity("3天", R.drawable.select_qian_10));
        list.add(new DatabaseEntity("4天", R.drawable.select_qian_10));
        list.add(new DatabaseEntity("5天", R.drawable.select_qian_15));
        list.add(new DatabaseEntity("6天", R.drawable.select_qian_15));
        list.add(new DatabaseEntity("7天", R.drawable.select_qian_20));
        return list;
    }

    /**
     * Five-entry enterprise group; it reuses the same label and icon pairs as getEnterpriseList
     * but in a different order.
     */
    public static List<EnterpriseModuleItemEntity> getEnterpriseInformation() {
        List<EnterpriseModuleItemEntity> list = new ArrayList();
        list.add(new EnterpriseModuleItemEntity(qiYe, R.mipmap.icon_qiye, false, "", true));
        list.add(new EnterpriseModuleItemEntity(jingYing, R.mipmap.icon_jingying, false, "", true));
        list.add(new EnterpriseModuleItemEntity(jianZaoShi, R.mipmap.icon_jianzaoshi, false, "", true));
        list.add(new EnterpriseModuleItemEntity(duiShou, R.mipmap.icon_duishou, false, "", true));
        list.add(new EnterpriseModuleItemEntity(ziZhi, R.mipmap.icon_zizhi, false, "", true));
        return list;
    }

    /**
     * Three-entry project group reusing the niZaiJian, vip and ppp pairs from the other lists.
     */
    public static List<EnterpriseModuleItemEntity> getProjectInformation() {
        List<EnterpriseModuleItemEntity> list = new ArrayList();
        list.add(new EnterpriseModuleItemEntity(niZaiJian, R.mipmap.icon_nizaijian, false, "", true));
        list.add(new EnterpriseModuleItemEntity(vip, R.mipmap.icon_vip, false, "", true));
        list.add(new EnterpriseModuleItemEntity(ppp, R.mipmap.icon_ppp, false, "", true));
        return list;
    }

    /**
     * Two entries; ziXun is paired with icon_huobiao, an icon whose name differs from the label
     * field's.
     */
    public static List<EnterpriseModuleItemEntity> getOtherServices() {
        List<EnterpriseModuleItemEntity> list = new ArrayList();
        list.add(new EnterpriseModuleItemEntity(gongYingShang, R.mipmap.icon_gongyingshang, false, "", true));
        list.add(new EnterpriseModuleItemEntity(ziXun, R.mipmap.icon_huobiao, false, "", true));
        return list;
    }

    /**
     * Five tender entries; gongYing is paired with icon_jishi and appears only in this list.
     */
    public static List<EnterpriseModuleItemEntity> getTenderList() {
        List<EnterpriseModuleItemEntity> list = new ArrayList();
        list.add(new EnterpriseModuleItemEntity(zhongBiao, R.mipmap.icon_zhongbiao, false, "", true));
        list.add(new EnterpriseModuleItemEntity(yeJi, R.mipmap.icon_yeji, false, "", true));
        list.add(new EnterpriseModuleItemEntity(zhaoBiao, R.mipmap.icon_gonggao, false, "", true));
        list.add(new EnterpriseModuleItemEntity(zhengQi, R.mipmap.icon_zhengqi, false, "", true));
        list.add(new EnterpriseModuleItemEntity(gongYing, R.mipmap.icon_jishi, false, "", true));
        return list;
    }

    /**
     * Same five entries as getEnterpriseInformation except that duiShou is left out and
     * jianZaoShi, ziZhi, yeJi and jingYing come in a different order.
     */
    public static List<EnterpriseModuleItemEntity> getEnterpriseList() {
        List<EnterpriseModuleItemEntity> list = new ArrayList();
        list.add(new EnterpriseModuleItemEntity(qiYe, R.mipmap.icon_qiye, false, "", true));
        list.add(new EnterpriseModuleItemEntity(jianZaoShi, R.mipmap.icon_jianzaoshi, false, "", true));
        list.add(new EnterpriseModuleItemEntity(ziZhi, R.mipmap.icon_zizhi, false, "", true));
        list.add(new EnterpriseModuleItemEntity(yeJi, R.mipmap.icon_yeji, false, "", true));
        list.add(new EnterpriseModuleItemEntity(jingYing, R.mipmap.icon_jingying, false, "", true));
        return list;
    }
}
