package com.sellalix.zhaobiao.bean.consts;

/**
 * Renaming or reordering changes name(), valueOf() and ordinal(), so add new screens at the end.
 */
public enum HomeType {
    MORE,
    AREA_SELECT,
    BID_DETAIL,
    ADD_SUBSCRIBE,
    DETAIL_SUBSCRIBE,
    BIDWIN_DETAIL,
    ACHIEVEMENT_DETAIL,
    PERSION_DETAIL, //详细信息
    JOIN_SUPPILE, // 投标供应商
    INTELLIGENCE_DETAIL, // 招标详情
    BUILTDETAIL, // 已建项目详情
    SEARCH,
    ACHIEVEMENT_DETAIL2, // 成绩详情
    INFORMATION, // 点进入快讯页面
    INFONEWS_DETAIL, // 快讯详情
    SUPPLYANDDEMANDDETAIL,
    ENTERPRISE_OPENINGAN_DETAIL, //开庭公告
    ENTERPRISE_JUDGMENT_DETAIL,//裁判文书
    ENTERPRISE_COURTNOTICE_DETAIL, //法院公告
    ENTERPRISE_ADMINISTRATIVE_DETAIL, //行政处罚详情
    ENTERPRISE_TAXVIOLATION_DETAIL, //税收违法详情
    ENTERPRISE_BANKRUPTCY_DETAIL, //破产公告详情
    ENTERPRISE_BRANCHNORM_DETAIL, //公司分支机构详情
    ENTERPRISE_TRADEMARK_DETAIL,//商标信息外链
    ENTERPRISE_PERMIT_DETAIL,//增值电子备案
    BUSINESS
}
