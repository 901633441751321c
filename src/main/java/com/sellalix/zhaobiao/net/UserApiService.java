/*
 * Retrofit interface in which each method POSTs to one of the path constants and returns the raw
 * response body as a String Observable. Each constant is used by exactly one method. Methods with
 * a map send its entries as form fields, while methods without parameters send an empty body.
 */
package com.sellalix.zhaobiao.net;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface UserApiService {

    /**
     * Interface fields are implicitly public static final, so other code can reference these
     * paths; registerUser form-posts its map here.
     */
    String USER_REGISTER_USER = "api/user/registerForUser";//注册
    /**
     * codeLogin, passwordLogin and flashLogin each form-post a map to their own path, here and on
     * the next two lines.
     */
    String USER_LOGIN_BY_CODE = "api/user/loginAppByCode";//登录
    String USER_LOGIN_BY_SECRET = "api/user/loginAppByPwd";//登录
    String USER_LOGIN_BY_FLASH = "api/flash/flashV2";
    String USER_FORGOT_SECRET = "api/user/forgotPassword"; //忘记密码
    /**
     * sendSms and SmsSendBycode use separate paths, so the two SMS methods cannot be swapped for
     * each other.
     */
    String USER_SEND_SMS = "api/user/SmsSend"; //短信验证码
    String USER_SEND_SMS_CODE = "api/user/SmsSendBycode"; //短信验证码

    /**
     * Differs from ApiService.API_CHECK_INIT even though both interfaces name their method
     * getInitInfo; this one posts an empty body.
     */
    String GET_INIT = "api/index/getInit";  //获取初始化信息
    /**
     * Backs getUserCustomWord, which sends no fields, while getUserCustomList on the next path
     * takes a map.
     */
    String GET_USER_CUSTOM_LIST_WORD = "api/custom/getCustomByUid"; //获取用户设置的推荐关键字
    String GET_USER_CUSTOM_LIST = "api/custom/selectYyCustomByUid"; //获取用户订阅列表
    /**
     * addUserCustom, updateUserCustom and deleteUserCustom form-post their maps to these three
     * paths.
     */
    String ADD_USER_CUSTOM = "api/custom/insertYyCustom"; //添加用户自定义
    String UPDATE_USER_CUSTOM = "api/custom/updateYyCustom"; //更新用户自定义
    String DELETE_USER_CUSTOM = "api/custom/deleteYyCustom"; //删除用户自定义
    /**
     * Used by getCustomById, while the next path serves getCustomDetailList.
     */
    String GET_CUSTOM_BY_ID = "api/custom/getCustom"; //根据 customId 获取定制信息
    String GET_CUSTOM_DETAIL_LIST = "api/tender/getTenderByCustom"; //根据 定制信息 获取定制公告
    String GETONEUSERREQUIREMENTBYID = "api/userRequirement/getOneUserRequirementById"; //据id获取用户发布需求信息
    /**
     * getInsertUserRequirement and getDeleteUserRequirement form-post here despite their get
     * prefix.
     */
    String INSERTUSERREQUIREMENT = "api/userRequirement/insertUserRequirement"; //插入
    String DELETEUSERREQUIREMENT = "api/userRequirement/deletedUserRequirement"; //删除
    /**
     * Used by getInsertUserRequirementComment; removal goes through deteledUserRequirementComment
     * and DELETEDUSERREQUIREMENTCOMMENT instead.
     */
    String INSERTUSERREQUIREMENTCOMMENT = "api/userRequirementComment/insertUserRequirementComment"; //添加沟通记录
    /**
     * getInsertFeedback form-posts its map here, while getSelectFeedbackByUserId on the next path
     * sends no fields at all.
     */
    String INSERTFEEDBACK = "api/feedback/insertFeedback";    //添加意见反馈
    String SELECT_FEEDBACK_BY_USERID = "api/feedback/selectFeedbackByUserId";    //查询意见反馈
    String DELETEDUSERREQUIREMENTCOMMENT = "api/userRequirementComment/deletedUserRequirementComment";   //删除沟通记录
    /**
     * updateUserInformation form-posts its map here.
     */
    String UPDATE_INFORMATION = "api/user/updateUserInformationNew";   //修改信息
    String INSERTLISTTOCUSTOM = "api/custom/insertListToCustom"; //插入定制自定义
    /**
     * getUserInfo sends an empty body.
     */
    String GET_USER_INFO = "api/user/getUserInfoByuId"; //获取用户信息
    String SELECTREDBAKLIST = "api/redbag/selectRedBakList";  //获取用户领取红包信息
    /**
     * These paths, together with GETRECOMMENDEDWORD, GETISHAVEADDCOUNT, GETCUSTOMTRUEORFALSE and
     * GETORDERBYID, back no-argument methods that post an empty body.
     */
    String GETUSERCUSTOMSUM = "api/custom/getUserCustomSum";  //获取用户定制条数
    String GETRECOMMENDEDWORD = "api/custom/getRecommendedWord";  //获取定制推荐词
    String GETISHAVEADDCOUNT = "api/custom/IsHaveAddCount"; // 添加定制次接口
    String GETCUSTOMTRUEORFALSE = "api/custom/getCustomTrueOrFalse";
    String GETORDERBYID = "api/order/getOrderById"; //获取用户购买会员记录信息
    /**
     * getUserSigninData posts here with no fields even though its name starts with get.
     */
    String GETUSERSIGNIN = "api/userSignin/addUserSignin"; //添加用户签到
    /**
     * getUserSigninInfoData posts here, also with no fields.
     */
    String GETUSERSIGNININFO = "api/userSignin/getUserSigninInfo";  //获取用户签到信息
    /**
     * From here through GETPOPUP, every path except SIGNININTEGRAL is form-posted with a map.
     */
    String GETUSERREQUIREMENTBYTYPE = "api/userRequirement/getUserRequirementByType";  //据类型获取用户发布需求信息
    String MESSAGELIST = "api/userRequirement/messageList";  //按类型获取消息列表
    String INTERACTIONLIST = "api/userRequirement/interactionList";   //获取沟通记录
    String INTERACTIONINFO = "api/userRequirement/interactionInfo";   //获取沟通记录详情
    String UPDATEUSERSIGNPUSH = "api/userSignin/updateUserSignPush";   //更改赠送积分状态
    String SIGNINEXCHANGELIST = "api/userSignin/signinExchangeList";   //签到兑换列表
    String ADDUSEREXCHANDEVIP = "api/userSignin/addUserExchangeVip";   //积分兑换对应天数的会员
    /**
     * getSigninIntegral sends an empty body.
     */
    String SIGNININTEGRAL = "api/userSignin/signinIntegral";   //获取用户的签到和积分信息
    String ISHAVEUNREAPUSH = "api/userRequirement/isHaveUnreadPush";   //是否有未读推送
    /**
     * getPopupData form-posts its map here.
     */
    String GETPOPUP = "api/popup/getNewPopup";    //获取公告

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST(USER_LOGIN_BY_CODE)
    Observable<String> codeLogin(@FieldMap Map<String, String> map);

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST(USER_LOGIN_BY_SECRET)
    Observable<String> passwordLogin(@FieldMap Map<String, String> map);

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST(USER_LOGIN_BY_FLASH)
    Observable<String> flashLogin(@FieldMap Map<String, String> map);

    /**
     * forgotpassword
     */
    @FormUrlEncoded
    @POST(USER_FORGOT_SECRET)
    Observable<String> forgotpassword(@FieldMap Map<String, String> map);

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST(USER_REGISTER_USER)
    Observable<String> registerUser(@FieldMap Map<String, String> map);

    /**
     * SmsSend
     */
    @FormUrlEncoded
    @POST(USER_SEND_SMS)
    Observable<String> sendSms(@FieldMap Map<String, String> map);


    /**
     * The only method that targets USER_SEND_SMS_CODE; its capitalised name has no effect on the
     * request.
     */
    @FormUrlEncoded
    @POST(USER_SEND_SMS_CODE)
    Observable<String> SmsSendBycode(@FieldMap Map<String, String> map);


    /**
     * getInitInfo
     */
    @POST(GET_INIT)
    Observable<String> getInitInfo();


    /**
     * 获取用户设置的推荐关键字
     */
    @POST(GET_USER_CUSTOM_LIST_WORD)
    Observable<String> getUserCustomWord();


    /**
     * getUserCustomList
     * 获得用户自定义列表
     */
    @FormUrlEncoded
    @POST(GET_USER_CUSTOM_LIST)
    Observable<String> getUserCustomList(@FieldMap Map<String, String> map);


    /**
     * 获取定制推荐词
     */
    @POST(GETRECOMMENDEDWORD)
    Observable<String> getRecommendedWordData();


    @POST(GETCUSTOMTRUEORFALSE)
    Observable<String> getCustomTrueOrFalseData();


    /**
     * 获取购买信息
     */
    @POST(GETORDERBYID)
    Observable<String> getOrderByIdData();


    /**
     * 获取定制数量
     */
    @POST(GETUSERCUSTOMSUM)
    Observable<String> getUserCustomSumData();

    /**
     * 获取用户信息
     */
    @POST(GET_USER_INFO)
    Observable<String> getUserInfo();


    /**
     * 获取用户签到信息
     */
    @POST(GETUSERSIGNININFO)
    Observable<String> getUserSigninInfoData();

    /**
     * 添加用户签到
     */
    @POST(GETUSERSIGNIN)
    Observable<String> getUserSigninData();

    /**
     * addUserCustom
     * 添加自定义
     */
    @FormUrlEncoded
    @POST(ADD_USER_CUSTOM)
    Observable<String> addUserCustom(@FieldMap Map<String, String> map);

    /**
     * updateUserCustom
     * 更新自定义
     */
    @FormUrlEncoded
    @POST(UPDATE_USER_CUSTOM)
    Observable<String> updateUserCustom(@FieldMap Map<String, String> map);

    /**
     * deleteUserCustom
     * 删除自定义
     */
    @FormUrlEncoded
    @POST(DELETE_USER_CUSTOM)
    Observable<String> deleteUserCustom(@FieldMap Map<String, String> map);

    /**
     * 根据 customId 获取定制信息
     */
    @FormUrlEncoded
    @POST(GET_CUSTOM_BY_ID)
    Observable<String> getCustomById(@FieldMap Map<String, String> map);

    /**
     * 根据 定制信息 获取定制公告
     */
    @FormUrlEncoded
    @POST(GET_CUSTOM_DETAIL_LIST)
    Observable<String> getCustomDetailList(@FieldMap Map<String, String> map);

    /**
     * 据id获取用户发布需求信息
     */
    @FormUrlEncoded
    @POST(GETONEUSERREQUIREMENTBYID)
    Observable<String> getOneUserRequirementByIdData(@FieldMap Map<String, String> map);

    /**
     * This method and the next two send no separate body: Retrofit turns each map entry into one
     * form field, and a null map or null value makes it reject the request.
     */
    @FormUrlEncoded
    @POST(INSERTUSERREQUIREMENT)
    Observable<String> getInsertUserRequirement(@FieldMap Map<String, String> map);

    /**
     * Targets DELETEUSERREQUIREMENT, even though the method name starts with get.
     */
    @FormUrlEncoded
    @POST(DELETEUSERREQUIREMENT)
    Observable<String> getDeleteUserRequirement(@FieldMap Map<String, String> map);

    /**
     * Targets INSERTUSERREQUIREMENTCOMMENT.
     */
    @FormUrlEncoded
    @POST(INSERTUSERREQUIREMENTCOMMENT)
    Observable<String> getInsertUserRequirementComment(@FieldMap Map<String, String> map);

    //提交意见反馈
    @FormUrlEncoded
    @POST(INSERTFEEDBACK)
    Observable<String> getInsertFeedback(@FieldMap Map<String, String> map);

    //意见反馈列表
    @POST(SELECT_FEEDBACK_BY_USERID)
    Observable<String> getSelectFeedbackByUserId();

    //删除沟通记录
    @FormUrlEncoded
    @POST(DELETEDUSERREQUIREMENTCOMMENT)
    Observable<String> deteledUserRequirementComment(@FieldMap Map<String, String> map);

    //修改个人信息
    @FormUrlEncoded
    @POST(UPDATE_INFORMATION)
    Observable<String> updateUserInformation(@FieldMap Map<String, String> map);

    //插入定制自定义
    @FormUrlEncoded
    @POST(INSERTLISTTOCUSTOM)
    Observable<String> getInsertListToCustom(@FieldMap Map<String, String> map);

    //获取用户领取红包信息
    @FormUrlEncoded
    @POST(SELECTREDBAKLIST)
    Observable<String> getSelectredbaklist(@FieldMap Map<String, String> map);

    //按类型获取消息列表
    @FormUrlEncoded
    @POST(MESSAGELIST)
    Observable<String> getMessagelist(@FieldMap Map<String, String> map);

    //添加定制次数
    @POST(GETISHAVEADDCOUNT)
    Observable<String> getIsHaveAddCount();

    //据类型获取用户发布需求信息
    @FormUrlEncoded
    @POST(GETUSERREQUIREMENTBYTYPE)
    Observable<String> getUserRequirement(@FieldMap Map<String, String> map);

    //获取沟通记录
    @FormUrlEncoded
    @POST(INTERACTIONLIST)
    Observable<String> getInteractionlist(@FieldMap Map<String, String> map);

    //获取沟通记录详情
    @FormUrlEncoded
    @POST(INTERACTIONINFO)
    Observable<String> getInteractioninfo(@FieldMap Map<String, String> map);

    //获取签到积分兑换列表
    @FormUrlEncoded
    @POST(SIGNINEXCHANGELIST)
    Observable<String> getSigninexchangelist(@FieldMap Map<String, String> map);

    //更改赠送积分状态
    @FormUrlEncoded
    @POST(UPDATEUSERSIGNPUSH)
    Observable<String> updateUserSigninPush(@FieldMap Map<String, String> map);

    //积分兑对应天数的会员
    @FormUrlEncoded
    @POST(ADDUSEREXCHANDEVIP)
    Observable<String> addUserExchangeVip(@FieldMap Map<String, String> map);

    //获取用户的签到和积分信息
    @POST(SIGNININTEGRAL)
    Observable<String> getSigninIntegral();

    //是否有未读推送
    @FormUrlEncoded
    @POST(ISHAVEUNREAPUSH)
    Observable<String> isHaveUnreadPush(@FieldMap Map<String, String> map);

    //获取弹窗信息
    @FormUrlEncoded
    @POST(GETPOPUP)
    Observable<String> getPopupData(@FieldMap Map<String, String> map);

}
