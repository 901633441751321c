package com.sellalix.zhaobiao.bean.consts;

/**
 * Renaming a constant changes name() and valueOf(); reordering changes ordinal() and values().
 * Keep existing spellings as they are and add new constants at the end.
 */
public enum EnterpriseType {
    ENTERPRISE_BUSINESS_INFO,/*工商基本信息*/
    ENTERPRISE_SHAREHOLDER_INFO,/*股东信息*/
    ENTERPRISE_BRANCH_INFO,/*分支机构*/
    ENTERPRISE_TENDER_INFO,/*标书制作信息*/
    ENTERPRISE_MEMBER_INFO,/*主要人员*/
    ENTERPRISE_INVESTMENT_INFO,/*对外投资*/
    ENTERPRISE_BUILDER_INFO,/*建造师信息*/
    ENTERPRISE_CREDENTIAL_INFO,/*资质证书*/
    ENTERPRISE_TRADEMARK_INFO,/*商标信息*/
    ENTERPRISE_WEBSITR_INFO,/*企业网址*/
    ENTERPRISE_ACHIEVEMENT,/*成绩排行*/
    ENTERPRISE_HONOR,/*荣誉奖励*/
    ENTERPRISE_TAXRAT,/*纳税评级*/
    ENTERPRISE_OPENINGAN,/*开庭公告*/
    ENTERPRISE_JUDGMENT,/*裁判文书*/
    ENTERPRISE_COURTNOTICE,/*法院公告*/
    ENTERPRISE_ADMINISTRATIVE,/*行政处罚*/
    ENTERPRISE_TAXVIOLATION,/*税收违法*/
    ENTERPRISE_BANKRUPTCY,/*破产公告*/
    ENTERPRISE_CERTIFICATE,/*行政监管*/
    ENTERPRISE_WEIXIN,/*微信*/
    /**
     * Unlike its neighbours, this constant has no descriptive comment.
     */
    ENTERPRISE_PRODUCTION,
    ENTERPRISE_BRANCHNORM,/*分支结构*/
    ENTERPRISE_CEADIT,/*信用报告*/
    ENTERPRISE_FINANCE,/*放贷信息*/
    ENTERPRISE_SOFTWARE,/*软件信息*/
    ENTERPRISE_PATENT,/*专利信息*/
    ENTERPRISE_RECRUITLIST,/*招聘列表*/
    ENTERPRISE_WEB,/* 网址信息*/
    IMMEDIATE, // 查看结束公告详情
    ENTERPRISE_ENDCASE,//结束公告
    ENTERPRISE_LIMITHIGH,//限制高消费
    LIMITHIG_DETAIL,
    ENTERPRISE_BROKENPROMISES,//失信被执行人

    ENTERPRISE_EXECUTEDPERSON, // 被执行人
    ENTERPRISE_JUDICIALIQUIRY,

    JUDICIALIQUIRY_DETAIL,
    ENTERPRISE_BLACKLIST,//严重违法失信
    ENTERPRISE_CREDITRATING,//纳税人信用等级
    CREDITRATING_DETAIL,//纳税人信用等级详情
    BROKENPROMISES_DETAIL,//失信被执行人详情
    ENTERPRISE_CHANGERECORD,//变更记录
    ENTERPRISE_TELECOM,//电讯备案
    ENTERPRISE_WEIBO,//微博
    ENTERPRISE_APP,//APP
    BLACKLIST_DETAIL,//严重违法失信详情




    ENTERPRISE_ANNUAL,//企业年报
    ENTERPRISE_PERMIT,//增值电子备案
    ABNORMAL_DEATIL,//经营异常信息
    JOIN_SUPPLY_DATAIL,//参与供应商详情
    FILLIN_SUPPLY,//补充采集供应商详情
    BID_OPPONENT,//投标对手

    MESSAGELOGGING
}
