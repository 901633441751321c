package com.sellalix.zhaobiao.bean.consts;

/**
 * Renaming or reordering changes name() and ordinal().
 */
public enum  SearchType {
    BID_WIN,//中标信息
    BID_VIP,//VIP
    BID_BUILT,//工程项目
    BID_SEARCH,
    ENTERPRISE_SEARCH, //企业查询
    BID_INTELLIGENCE,
    BID_ACHIEVEMENT,//成绩排行
    BID_BUILT_ENQUIRY,//工程询价
    BID_PURCHASE,
    BID_ABNORMAL, //经营异常企业
    BID_HISTORICALBIDD,//历史标底
    BID_SUPPLY, //供应商
    BID_TENDER_NOTICE,//招标公告
    PPP, //PPP项目
    CONTACTS//行政联系人
}
