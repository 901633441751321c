package com.sellalix.zhaobiao.bean.consts;

/**
 * Renaming or reordering changes name(), valueOf() and ordinal().
 */
public enum UserType {
    FOLLOW, //关注
    FEEDBACK, //反馈
    SETUP, //设置
    ABOUTS, //关于我们
    SETUPPASSWORD, //设置密码
    UPDATAPASSWORD, //修改密码
    HISTORICAL_FEEDBACK,// 历史反馈
    USER_LOGIN, // 用户登陆
    USER_REGISTER, // 用户注册
    USER_MODIFY_PASSWORD, // 修改密码
    USER_INFO,// 用户信息
    ORDERMESSAGE,// 系统消息
    SIGNIN, // 签到
    INTEGRAL, // 积分兑换
    SUPPLYDEMEND,//我的供求
    AVAILABLEINVALID,// 兑换码
    NOTICE, // 公告详情
    INTERACTIONDEATIL, // 消息交互详情
    CANCELLATION // 账号注销
}
