/*
 * Declares the Retrofit contract for the app's backend: string path constants plus annotated
 * methods that Retrofit turns into HTTP calls, each returning an RxJava 2 Observable that emits
 * the raw response text as a String. Callers send data in one of three ways: a form-encoded field
 * map, a ready-built okhttp3 RequestBody passed through unchanged, or, for getTenderByIsVip only,
 * a query map. Methods with no parameters send a request with no fields. Paths resolve against the
 * base URL of the Retrofit instance that creates this interface, and that instance must register a
 * converter producing String and an RxJava 2 call adapter. The interface holds no state and
 * imposes no order between calls.
 */
package com.sellalix.zhaobiao.net;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface JavaApiService {
    String GETTENDERBYCONDITION = "api/tendering/getTenderByCondition";
    /**
     * Used by getOpeningNotices, which sends a caller-built RequestBody rather than form fields.
     */
    String OPENINGNOTICES = "api/company/openingNotices";//开庭公告
    /**
     * Target of getCourtNoticeDetail, also a raw RequestBody post.
     */
    String COURTNOTICEDETAIL = "api/company/courtNoticeDetail";//法院公告详情
    /**
     * getConditionByPlanData posts here with no parameters and no fields.
     */
    String GETCONDITIONBYPLAN = "api/planBuilding/getConditionByPlan";//查询条件参数
    /**
     * getIntendBuiltDetail posts its map here form-encoded.
     */
    String GETINTEDBUILTDETAIL = "api/planBuilding/getIntendBuiltDetail";//拟在建项目详情
    /**
     * getIntendBuiltList posts here form-encoded; it shares the planBuilding prefix with the two
     * constants above.
     */
    String GET_INTED_BUILT_LIST = "api/planBuilding/getIntendBuiltList";//获取拟在建项目列表
    /**
     * getPatentInformations posts a raw RequestBody here.
     */
    String PATENTINFORMATIONS = "api/company/patentInformations";//专利信息
    /**
     * getSoftwarecopyrights posts a raw RequestBody here.
     */
    String SOFTWARECOPYRIGHTS = "api/company/softwarecopyrights";//软件著作权
    /**
     * getRecruitList repeats this path as a literal, so editing the constant does not move that
     * call.
     */
    String RECRUITLIST = "api/recruit/list";//招聘信息列表
    /**
     * getAwards uses the same path as a literal string, not this constant.
     */
    String AWARDS = "api/company/awards";//中标信息列表
    /**
     * getCredentisList posts a RequestBody here, while CREDENTIALIST2 is reached through form
     * fields by credentiaist2.
     */
    String CREDENTISLIST = "api/company/credentialList";//证件信息
    /**
     * getCreditRating posts a raw RequestBody here.
     */
    String CREDITRATING = "api/company/creditRating";//信用评级
    /**
     * getCriteriaListByCompany posts a raw RequestBody here.
     */
    String CRITERIALOSTBUCOMPANY = "api/company/getCriteriaListByCompany";//企业获奖资质列表
    /**
     * getBrandListByCompany posts a raw RequestBody here.
     */
    String BRANDLISTBYCOMPANY = "api/company/getBrandListByCompany";//企业品牌列表
    /**
     * getCopyrightofworks writes this path out as a literal and sends form fields.
     */
    String COPYRIGHTOFWORKS = "api/company/copyrightofworks";//企业作品著作权
    /**
     * getCommodityListByCompany posts a raw RequestBody here.
     */
    String COMMODITYLISTBYCOPANY = "api/company/getCommodityListByCompany";//企业获得商品列表
    /**
     * getCompanyByTablename2 sends a RequestBody here, whereas COMPANY_BY_TABLENAME is called with
     * form fields.
     */
    String COMPANYBYTABLENAME2 = "api/company/companyByTablename2";//工商信息(最新)
    /**
     * sreachCompany uses this path as a literal with a form-encoded map.
     */
    String SERACH_COMPANY = "api/companyMonitor/getCompanyName";//根据公司名称模糊搜索公司列表
    /**
     * getAddCompanyMonitor sends form fields here; ADD_ONE_COMPANYMONITOR is a separate path used
     * by getAddOneCompanyMonitor.
     */
    String ADD_COMPANY_MONITOR = "api/companyMonitor/addCompanyMonitor";//批量添加企业监控
    /**
     * getCompanyMonitor posts its map here form-encoded.
     */
    String GET_COMPANY_MONITOR = "api/companyMonitor/getCompanyMonitor";//获取企业监控列表
    /**
     * getCompanyMonitorDetail posts a RequestBody; note the path sits under hbCompany, not
     * companyMonitor.
     */
    String GET_COMPANY_MONTOR_DERAIL = "api/hbCompany/getCompanyChangeList";//获取企业变更详情
    /**
     * getCompanyMonitorDynamic posts a RequestBody under the hbCompany prefix.
     */
    String GET_COMPANY_MONITOR_DYNAMIC = "api/hbCompany/getCompanyMonitorList";//获取企业监控动态
    /**
     * getAllread posts here with no parameters.
     */
    String ALLREAD = "api/companyMonitor/allRead";//消息全部已读
    /**
     * getDelCompanyMontior posts its map here form-encoded.
     */
    String DEL_COMPANY_MONTIOR = "api/companyMonitor/delCompanyMonitor";//批量删除企业监控
    /**
     * getInsertAttention posts its map here form-encoded.
     */
    String INSERTATTENTION = "api/attention/insertAttention";//新增收藏记录
    /**
     * getAttentionByUserIdData posts its map here form-encoded.
     */
    String GETATTENTIONBYUSERID = "api/attention/getAttentionByUserId";//查询收藏记录
    /**
     * The path ends in investInfo2; getInvestInfo repeats it as a literal.
     */
    String INVESTINFO = "api/company/investInfo2";//对外投资
    /**
     * getPartnerInfo posts its map here form-encoded.
     */
    String PARTNERINFO = "api/company/partnerInfo";//股东信息
    /**
     * getBranchInfo posts form fields here; the path segment is branchList.
     */
    String BRANCHINFO = "api/company/branchList";//分支机构
    /**
     * getPPPbyconditionData posts its map here form-encoded.
     */
    String GETPPPBYCONDITION = "api/tenderppp/getpppByCondition";//PPP项目
    /**
     * getGoverPurchByCondition posts its map here form-encoded.
     */
    String GET_GOVER_PURSH_BY_CONDITION = "api/goverpurch/getGoverPurchByCondition";//政府采购
    /**
     * getTenderByConditionData posts here; the path is under tender, not the tendering prefix of
     * GETTENDERBYCONDITION.
     */
    String GET_TENDER_BY_CONDITION = "api/tender/getTenderByCondition";//按条件查询招标信息
    /**
     * getEnterpriseParameter posts here with no parameters.
     */
    String GET_COMPANY_PARAMETER = "api/company/conditionList";//企业查询参数
    /**
     * getCompanyBrands posts a raw RequestBody here.
     */
    String COMPANYBRANDS = "api/company/getCompanyBrands";//企业品牌
    /**
     * getCompanyBrandStaus posts a raw RequestBody here.
     */
    String COMPANYBRANDSSTAUS = "api/company/getCompanyBrandStaus";//企业品牌状态
    /**
     * getIscompanymonitor posts its map here form-encoded.
     */
    String ISCOMPANYMONITOR = "api/companyMonitor/isCompanyMonitor";//是否监控该企业
    /**
     * The leading slash makes Retrofit resolve this from the host root, so any base path is
     * dropped: with a base path of /v2/ it goes to /api/company/num, while the other paths become
     * /v2/api/... getCompanyInfoNum repeats this literal.
     */
    String COMPANY_INFO_NUM = "/api/company/num";//企业总数量
    /**
     * getTendByCompany posts a raw RequestBody here.
     */
    String GETTENDBYCOMPANY = "api/companyInfo/getTendByCompany";//招投标平台
    /**
     * getCompanyJiBenByList posts a raw RequestBody here.
     */
    String GETCOMPANYJIBEANBYLIST = "api/company/getCompanyJiBenByList";//根据表名和list列表获取基本信息
    /**
     * getTenderByTitle posts its map here form-encoded.
     */
    String GET_TENDER_BY_TITLE = "api/tender/getTenderByTitle";//标题查询
    /**
     * getDetailBottom posts its map here form-encoded.
     */
    String GET_DETAIL_BOTTOM = "api/tender/getDetailBottom";//详情页底部信息
    /**
     * getOrderListData posts its map here form-encoded.
     */
    String GETORDERLIST = "api/order/orderList";
    /**
     * rzHistory posts a raw RequestBody here.
     */
    String COMPANYRZHISTORY = "api/company/rzHistory";//认证历史
    /**
     * getWinbidParameter posts here with no parameters.
     */
    String GET_WIN_BID_PARAMETER = "api/winbid/getWinBidParameter";//中标信息参数
    /**
     * getAchievementByCondition posts form fields under the newAchievement prefix.
     */
    String GET_ACHIEVEMENT_BY_CONDITION = "api/newAchievement/getAchievementByCondition";//获取中标信息列表
    /**
     * Both getachievementdetail and getWinBiddetailData post form fields to this same path, so
     * changing it moves both calls.
     */
    String GET_ACHIEVEMENT0_DETAIL = "api/achievement/getNewAchievementDetailByMd5";//获取中标信息详情
    String GET_ACHIEVEMENT0_DETAIL1 = "api/achievement/getAchievementDetail";//获取中标信息详情
    /**
     * getAddAdpositionidclicknum posts its map here form-encoded.
     */
    String ADDADPOSITIONIDCLICKNUM = "api/popup/addAdPositionIdClickNum";
    /**
     * getAddBuilderAttention posts form fields under the constructor prefix.
     */
    String ADDBUILDERATTENTION = "api/constructor/addBuildersAttention";
    String ADDINBUILDINGATTENTION = "api/InBuilding/addInBuildingAttention";
    /**
     * getAddInvoice posts form fields to this three-level order/invoice path.
     */
    String ADDINVOICE = "api/order/invoice/addinvoice";
    /**
     * getAddOneCompanyMonitor writes this path as a literal rather than using the constant.
     */
    String ADD_ONE_COMPANYMONITOR = "api/companyMonitor/add";
    /**
     * aptitudesGetParameter reaches this with GET, one of only two GET calls in the interface.
     */
    String APTITUDES_GETPARAMETER = "api/aptitudes/getParameter";
    /**
     * aptitudesInfo posts its map here form-encoded.
     */
    String APTITUDES_INFO = "api/aptitudes/info";
    /**
     * getAptitudesList posts its map here form-encoded.
     */
    String APTITUDES_LIST = "api/aptitudes/list";
    /**
     * getBuilderList repeats this path as a literal.
     */
    String BUILDERLIST = "api/company/builderList";
    /**
     * builderAttentionList posts form fields under the constructor prefix.
     */
    String BUILDERSATTENTIONLIST = "api/constructor/buildersAttentionList";
    /**
     * getBuildingAttentionList posts form fields under the InBuilding prefix.
     */
    String BUILDINGATTENTIONLIST = "api/InBuilding/buildingAttentionList";
    /**
     * getcitys repeats this versioned path as a literal and sends no fields.
     */
    String CITYS = "api/v1/citys";
    /**
     * getEnterpriseBusinessInfo uses the same path as a literal.
     */
    String COMPANY_BUSINESS_INFO = "api/company/aaumInfo";
    /**
     * companyByTablename posts form fields here.
     */
    String COMPANY_BY_TABLENAME = "api/company/companyByTablename";
    String COMPANY_INFO = "api/company/queryCompanyInfo";
    /**
     * getCompanyInfo2 repeats this path as a literal.
     */
    String COMPANY_INFO2 = "api/company/queryCompanyInfo2";
    /**
     * getEnterpriseList repeats this path as a literal.
     */
    String COMPANY_LIST = "api/company/list";
    /**
     * getEnterpriseList2 repeats this path as a literal.
     */
    String COMPANY_LIST2 = "api/company/list2";
    /**
     * getCompanyZBList repeats this path as a literal.
     */
    String COMPANY_ZB_LIST = "api/company/companyZbList";
    /**
     * getCompAttention repeats this path as a literal.
     */
    String COMPATTENTION = "api/compAttention/compAttention";
    /**
     * The path ends in compAttentionList2; getCompAttentionList repeats it as a literal.
     */
    String COMPATTENTIONLIST = "api/compAttention/compAttentionList2";
    /**
     * listBuilder repeats this path as a literal.
     */
    String CONSTRUCTORLIST = "api/constructor/list";
    /**
     * getCounselInfo posts its map here form-encoded.
     */
    String COUNSELINFO = "api/counsel/info";
    /**
     * getCounselList posts its map here form-encoded.
     */
    String COUNSELLIST = "api/counsel/list";
    /**
     * credentiaist2 posts form fields here.
     */
    String CREDENTIALIST2 = "api/company/credentialList2";
    /**
     * getDeleteOrder posts its map here form-encoded.
     */
    String DELETEORDER = "api/order/deleteOrder";
    /**
     * addCityOrder posts a RequestBody to this path under the vip prefix.
     */
    String GETADDCITYORDER = "api/vip/addCityOrder";
    /**
     * getAliPay posts a raw RequestBody; the mall payment variant is MALLPAYALIPAY.
     */
    String GETALIPAY = "api/vip/aliYsPay";
    /**
     * getAppInfo repeats this path as a literal with no fields.
     */
    String GETAPPINFO = "api/index/getAppInfo";
    /**
     * getbannerorpostion posts form fields here.
     */
    String GETBANNERORPOSITION = "api/popup/getBannerOrPosition";
    /**
     * getCityAndIndustryData posts here with no parameters, under the userSupplier prefix.
     */
    String GETCITYANDINDUSTRY = "api/userSupplier/getCityAndIndustry";
    /**
     * getCompanyAnnualReport uses this path as a literal with a raw RequestBody.
     */
    String GETCOMPANYANNUALREPORT = "api/company/getCompanyAnnualReport";
    /**
     * getCompanyHotWordData repeats this path as a literal.
     */
    String GETCOMPANYHOTWORD = "api/index/getCompanyHotWord";
    /**
     * getCompanyOtherAllInfoById posts a raw RequestBody here.
     */
    String GETCOMPANYOTHERALLINFOBYID = "api/companyInfo/getCompanyOtherAllInfoById";
    /**
     * getInvoicedetailData posts form fields here.
     */
    String GETINVOICEDETAIL = "api/order/invoice/getInvoiceDetail";
    /**
     * Used by dishonestyEnforcementCasesList, which posts a RequestBody; the path segment matches
     * that method name, not this constant's.
     */
    String GETNEWENTERPRISELIST = "api/companyInfo/dishonestyEnforcementCasesList";
    /**
     * getOneUserRequirementData repeats this path as a literal.
     */
    String GETONEUSERREQUIREMENT = "api/userRequirement/getOneUserRequirement";
    /**
     * gerOrderStatus posts a RequestBody here; keep the gerOrderStatus segment exactly as written.
     */
    String GETORDERSTATUS = "api/mallPay/gerOrderStatus";
    /**
     * getParameterDate posts here with no parameters.
     */
    String GETPARAMETER = "api/constructor/getParameter";
    /**
     * redBagsCanUsed posts a raw RequestBody here.
     */
    String GETREDBAGSCANUSED = "api/redbag/redBagsCanUsed";
    /**
     * getVipCityPrice posts here with no parameters.
     */
    String GETVIPCITYPRICE = "api/vip/getVipCityPrice";
    /**
     * vipDetail posts its map here form-encoded.
     */
    String GETVIPDETAIL = "api/vipInfo/vipDetail";
    /**
     * getVipTenderDetailData repeats this path as a literal.
     */
    String GETVIPTENDERDETAIL = "api/tender/getVipTenderDetail";
    /**
     * getVipTopInfo posts here with no parameters.
     */
    String GETVIPTOPINFO = "api/vipInfo/vipTopInfo";
    /**
     * getWxPay posts a raw RequestBody; the mall variant is MALLPAYWXPAY.
     */
    String GETWXPAY = "api/vip/wxYsPay";
    /**
     * getCompanyWord posts here with no parameters.
     */
    String GET_COMPANY_WORD = "api/index/getCompanyWord";
    /**
     * getHotWord repeats this path as a literal.
     */
    String GET_HOT_WORD = "api/index/getHotWord";
    /**
     * getSearchWord repeats this path as a literal.
     */
    String GET_SEARCH_WORD = "api/index/getSearchWord";
    /**
     * getSupplierStatus posts here with no parameters.
     */
    String GET_SUPPLIER_STATUS = "api/userSupplier/getUserSupplierSelectType";
    /**
     * getTenderByType posts its map here form-encoded.
     */
    String GET_TENDER_BY_TYPE = "api/tender/getTenderByType";
    String GET_TENDER_DETAIL = "api/tender/getTenderDetail";
    /**
     * getTenderParameter repeats this path as a literal.
     */
    String GET_TENDER_PARAMETER = "api/tender/getTenderParameter";
    /**
     * getUnusualInfo posts its map here form-encoded.
     */
    String GET_UNUSUAL_INFO = "api/unusual/getUnusualInfo";
    /**
     * getUnusualList posts its map here form-encoded.
     */
    String GET_UNUSUAL_LIST = "api/unusual/getUnusualList";
    /**
     * getUserSupplierDetails posts its map here form-encoded.
     */
    String GET_USER_SUPPLIER_DETAILS = "api/userSupplier/getUserSupplierDetails";
    /**
     * getwinbidbycondition posts form fields; it shares the newAchievement prefix with
     * GET_ACHIEVEMENT_BY_CONDITION.
     */
    String GET_WINBID_BY_CONDITION = "api/newAchievement/getWinTenderByCondition";
    /**
     * Without the api/ prefix this resolves directly under the base path, for example
     * /v2/getZbInfo; getZbInfo posts form fields here.
     */
    String GET_ZB_INFO = "getZbInfo";
    /**
     * infoBuilder posts form fields to this path, which ends in info2.
     */
    String INFO = "api/constructor/info2";
    /**
     * insertUserSupplier posts its map here form-encoded.
     */
    String INSERT_USER_SUPPLIER = "api/userSupplier/insertUserSupplier";
    /**
     * insertWinbidAtiention posts its map here form-encoded.
     */
    String INSERT_WINBID_ATTENTION = "api/winbidAttention/insertWinbidAttention";
    /**
     * getIsCompanyExist repeats this path as a literal.
     */
    String ISCOMPANYEXIST = "api/company/isCompanyExist";
    /**
     * getListCompany reaches this path with a parameterless GET, written as a literal.
     */
    String LIST_COMPANY = "api/companyInfoOpen/listCompany";
    /**
     * mallPayAlipay posts a raw RequestBody under the mallPay prefix.
     */
    String MALLPAYALIPAY = "api/mallPay/aliPay";
    /**
     * mallPayWxpay posts a raw RequestBody under the mallPay prefix.
     */
    String MALLPAYWXPAY = "api/mallPay/wxPay";
    /**
     * searchUserSupplierList posts its map here form-encoded.
     */
    String SEARCH_USER_SUPPLIER_LIST = "api/userSupplier/searchUserSupplierList";
    /**
     * getSelectUserRequirement repeats this path as a literal.
     */
    String SELECTUSERREQUIREMENT = "api/userRequirement/selectUserRequirement";
    /**
     * selectWinbidAqttention posts form fields; the path ends in selectWinbidAttentionNew.
     */
    String SELECT_WINBID_ATTENTION = "api/winbidAttention/selectWinbidAttentionNew";
    /**
     * getStatisticalUserPush repeats this path as a literal.
     */
    String STATISTICALUSERPUSH = "api/user/statisticalUserPush";
    /**
     * getTrademarkinfo repeats this path as a literal.
     */
    String TRADEMARKINFO = "api/company/trademarkInfo";
    /**
     * getUpdateMessage repeats this path as a literal.
     */
    String UPDATEMESSAGE = "api/userRequirement/updateMessage";
    /**
     * getWebsiteRecords repeats this path as a literal.
     */
    String WEBSITERECORDS = "api/company/websiteRecords";
    /**
     * getWeixin repeats this path as a literal.
     */
    String WEIXIN = "api/company/weixin";
    /**
     * updateMonitorTime posts a RequestBody under the hbCompany prefix.
     */
    String ZB_GET_COMPANY_MONITOR_TIME = "api/hbCompany/updateMonitorTime";
    String ZB_GET_TENDER_BY_VIP = "api/tender/getTenderByIsVip";
    /**
     * getTenderByIsVip1 sends its map as form fields to this vipInfo path instead of as a query
     * string.
     */
    String ZB_GET_TENDER_BY_VIP1 = "api/vipInfo/viplist";

    /**
     * 中标信息查询
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST(GET_WINBID_BY_CONDITION)
    Observable<String> getwinbidbycondition(@FieldMap Map<String, String> map);

    /**
     * 中标信息参数
     *
     * @return
     */
    @POST(GET_WIN_BID_PARAMETER)
    Observable<String> getWinbidParameter();

    /**
     * 获取中标信息列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST(GET_ACHIEVEMENT_BY_CONDITION)
    Observable<String> getAchievementByCondition(@FieldMap Map<String, String> map);

    /**
     * 中标详情数据
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST(GET_ACHIEVEMENT0_DETAIL)
    Observable<String> getachievementdetail(@FieldMap Map<String, String> map);

    /**
     * 中标数据
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST(GET_ACHIEVEMENT0_DETAIL)
    Observable<String> getWinBiddetailData(@FieldMap Map<String, String> map);

    /**
     * 获取认证历史
     *
     * @param body
     * @return
     */
    @POST(COMPANYRZHISTORY)
    Observable<String> rzHistory(@Body RequestBody body);

    /**
     * 获取订单列表
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST(GETORDERLIST)
    Observable<String> getOrderListData(@FieldMap Map<String, String> map);

    /**
     * 详情页底部信息
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST(GET_DETAIL_BOTTOM)
    Observable<String> getDetailBottom(@FieldMap Map<String, String> map);

    /**
     * 标题查询
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST(GET_TENDER_BY_TITLE)
    Observable<String> getTenderByTitle(@FieldMap Map<String, String> map);

    /**
     * 获取招投标平台信息
     *
     * @param body
     * @return
     */
    @POST(GETTENDBYCOMPANY)
    Observable<String> getTendByCompany(@Body RequestBody body);

    /**
     * 获取股东信息
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST(PARTNERINFO)
    Observable<String> getPartnerInfo(@FieldMap Map<String, String> map);

    /**
     * 分支机构
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST(BRANCHINFO)
    Observable<String> getBranchInfo(@FieldMap Map<String, String> map);

    /**
     * 是否监控该企业
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST(ISCOMPANYMONITOR)
    Observable<String> getIscompanymonitor(@FieldMap Map<String, String> map);

    /**
     * 按类型查询招标信息
     *
     * @return
     */
    @FormUrlEncoded
    @POST(GET_TENDER_BY_TYPE)
    Observable<String> getTenderByType(@FieldMap Map<String, String> map);

    /**
     * 按条件查询招标信息
     *
     * @return
     */
    @FormUrlEncoded
    @POST(GET_TENDER_BY_CONDITION)
    Observable<String> getTenderByConditionData(@FieldMap Map<String, String> map);

    /**
     * 企业品牌
     *
     * @param body
     * @return
     */
    @POST(COMPANYBRANDS)
    Observable<String> getCompanyBrands(@Body RequestBody body);

    /**
     * 企业品牌状态
     *
     * @param body
     * @return
     */
    @POST(COMPANYBRANDSSTAUS)
    Observable<String> getCompanyBrandStaus(@Body RequestBody body);

    /**
     * 获取所有监控企业列表（带分页）
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST(GET_COMPANY_MONITOR)
    Observable<String> getCompanyMonitor(@FieldMap Map<String, String> map);

    /**
     * 获取公司监控详情
     *
     * @param body
     * @return
     */
    @POST(GET_COMPANY_MONTOR_DERAIL)
    Observable<String> getCompanyMonitorDetail(@Body RequestBody body);

    /**
     * 获取企业监控动态
     *
     * @param body
     * @return
     */
    @POST(GET_COMPANY_MONITOR_DYNAMIC)
    Observable<String> getCompanyMonitorDynamic(@Body RequestBody body);

    /**
     * 批量添加企业监控
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST(ADD_COMPANY_MONITOR)
    Observable<String> getAddCompanyMonitor(@FieldMap Map<String, String> map);

    /**
     * 开庭公告
     *
     * @param body
     * @return
     */
    @POST(OPENINGNOTICES)
    Observable<String> getOpeningNotices(@Body RequestBody body);

    /**
     * 法院公告详情
     *
     * @param body
     * @return
     */
    @POST(COURTNOTICEDETAIL)
    Observable<String> getCourtNoticeDetail(@Body RequestBody body);

    /**
     * 证件信息
     *
     * @param body
     * @return
     */
    @POST(CREDENTISLIST)
    Observable<String> getCredentisList(@Body RequestBody body);

    /**
     * 证件信息
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST(CREDENTIALIST2)
    Observable<String> credentiaist2(@FieldMap Map<String, String> map);

    /**
     * 信用评级
     *
     * @param body
     * @return
     */
    @POST(CREDITRATING)
    Observable<String> getCreditRating(@Body RequestBody body);

    /**
     * 资质信息
     *
     * @param body
     * @return
     */
    @POST(CRITERIALOSTBUCOMPANY)
    Observable<String> getCriteriaListByCompany(@Body RequestBody body);

    /**
     * 品牌信息
     *
     * @param body
     * @return
     */
    @POST(BRANDLISTBYCOMPANY)
    Observable<String> getBrandListByCompany(@Body RequestBody body);

    /**
     * 企业商品列表
     *
     * @param body
     * @return
     */
    @POST(COMMODITYLISTBYCOPANY)
    Observable<String> getCommodityListByCompany(@Body RequestBody body);

    /**
     * 工商信息
     *
     * @param body
     * @return
     */
    @POST(COMPANYBYTABLENAME2)
    Observable<String> getCompanyByTablename2(@Body RequestBody body);

    /**
     * 工商信息
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST(COMPANY_BY_TABLENAME)
    Observable<String> companyByTablename(@FieldMap Map<String, String> map);

    /**
     * 批量删除企业监控
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST(DEL_COMPANY_MONTIOR)
    Observable<String> getDelCompanyMontior(@FieldMap Map<String, String> map);

    /**
     * 消息全部已读
     *
     * @return
     */
    @POST(ALLREAD)
    Observable<String> getAllread();

    /**
     * 城市和类型
     *
     * @return
     */
    @POST(GETCITYANDINDUSTRY)
    Observable<String> getCityAndIndustryData();

    /**
     * 获取查询条件参数
     *
     * @return
     */
    @POST(GETCONDITIONBYPLAN)
    Observable<String> getConditionByPlanData();

    /**
     * 新增收藏
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST(INSERTATTENTION)
    Observable<String> getInsertAttention(@FieldMap Map<String, String> map);

    /**
     * 查看收藏
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST(GETATTENTIONBYUSERID)
    Observable<String> getAttentionByUserIdData(@FieldMap Map<String, String> map);

    /**
     * 拟在建项目详情
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST(GETINTEDBUILTDETAIL)
    Observable<String> getIntendBuiltDetail(@FieldMap Map<String, String> map);

    /**
     * 获取拟在建项目列表
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST(GET_INTED_BUILT_LIST)
    Observable<String> getIntendBuiltList(@FieldMap Map<String, String> map);

    /**
     * 建设单位收藏列表
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST(BUILDERSATTENTIONLIST)
    Observable<String> builderAttentionList(@FieldMap Map<String, String> map);

    /**
     * 根据用户id查询需求
     *
     * @param hashMap
     * @return
     */
    @FormUrlEncoded
    @POST("api/userRequirement/selectUserRequirement")
    Observable<String> getSelectUserRequirement(@FieldMap Map<String, String> hashMap);

    /**
     * 新增企业关注
     *
     * @param hashMap
     * @return
     */
    @FormUrlEncoded
    @POST("api/compAttention/compAttention")
    Observable<String> getCompAttention(@FieldMap Map<String, String> hashMap);

    /**
     * 我关注的公司2
     *
     * @param hashMap
     * @return
     */
    @FormUrlEncoded
    @POST("api/compAttention/compAttentionList2")
    Observable<String> getCompAttentionList(@FieldMap Map<String, String> hashMap);

    /**
     * 首页热词
     *
     * @return
     */
    @POST("api/index/getHotWord")
    Observable<String> getHotWord();

    /**
     * Form-encoded logout call. No constant above holds this path, so this literal is the only
     * place it is defined. Map entries become the form body.
     */
    @FormUrlEncoded
    @POST("api/user/userLogout")
    Observable<String> getUserCancel(@FieldMap Map<String, String> hashMap);

    /**
     * 根据用户获取需求
     *
     * @param hashMap
     * @return
     */
    @FormUrlEncoded
    @POST("api/userRequirement/getOneUserRequirement")
    Observable<String> getOneUserRequirementData(@FieldMap Map<String, String> hashMap);

    /**
     * 添加建设单位关注
     *
     * @param builderMap
     * @return
     */
    @FormUrlEncoded
    @POST(ADDBUILDERATTENTION)
    Observable<String> getAddBuilderAttention(@FieldMap Map<String, String> builderMap);

    /**
     * 添加在建项目关注
     *
     * @param buildingMap
     * @return
     */
    @FormUrlEncoded
    @POST(ADDINBUILDINGATTENTION)
    Observable<String> getAddInBuildingAttention(@FieldMap Map<String, String> buildingMap);

    /**
     * 统计用户推送
     *
     * @param hashMap
     * @return
     */
    @FormUrlEncoded
    @POST("api/user/statisticalUserPush")
    Observable<String> getStatisticalUserPush(@FieldMap Map<String, String> hashMap);

    /**
     * 修改消息
     *
     * @param hashMap
     * @return
     */
    @FormUrlEncoded
    @POST("api/userRequirement/updateMessage")
    Observable<String> getUpdateMessage(@FieldMap Map<String, String> hashMap);

    /**
     * AppInfo
     *
     * @return
     */
    @POST("api/index/getAppInfo")
    Observable<String> getAppInfo();

    /**
     * 添加单条监控
     *
     * @param hashMap
     * @return
     */
    @FormUrlEncoded
    @POST("api/companyMonitor/add")
    Observable<String> getAddOneCompanyMonitor(@FieldMap Map<String, String> hashMap);

    /**
     * 搜索词
     *
     * @return
     */
    @POST("api/index/getSearchWord")
    Observable<String> getSearchWord();

    /**
     * 企业热词
     *
     * @return
     */
    @POST("api/index/getCompanyHotWord")
    Observable<String> getCompanyHotWordData();

    /**
     * 招标信息参数
     *
     * @return
     */
    @POST("api/tender/getTenderParameter")
    Observable<String> getTenderParameter();

    /**
     * 根据公司名称模糊搜索公司
     *
     * @param hashMap
     * @return
     */
    @FormUrlEncoded
    @POST("api/companyMonitor/getCompanyName")
    Observable<String> sreachCompany(@FieldMap Map<String, String> hashMap);


    /**
     * 企业信息参数
     *
     * @return
     */
    @POST(GET_COMPANY_PARAMETER)
    Observable<String> getEnterpriseParameter();


    /**
     * 建设单位列表
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("api/company/builderList")
    Observable<String> getBuilderList(@FieldMap Map<String, String> map);

    /**
     * 企业列表
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("api/company/list")
    Observable<String> getEnterpriseList(@FieldMap Map<String, String> map);

    /**
     * 企业列表
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("api/company/list2")
    Observable<String> getEnterpriseList2(@FieldMap Map<String, String> map);

    /**
     * 企业年报
     *
     * @param body
     * @return
     */
    @POST("api/company/getCompanyAnnualReport")
    Observable<String> getCompanyAnnualReport(@Body RequestBody body);

    /**
     * 企业基本信息
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("api/company/queryCompanyInfo2")
    Observable<String> getCompanyInfo2(@FieldMap Map<String, String> map);

    /**
     * Posts the caller's RequestBody as-is to the same path as WEIXIN. The path is written out, so
     * editing WEIXIN leaves this call unchanged. The content type comes from the body the caller
     * builds.
     */
    @POST("api/company/weixin")
    Observable<String> getWeixin(@Body RequestBody body);

    /**
     * Because of the leading slash this resolves from the host root and ignores base-path
     * segments, like COMPANY_INFO_NUM. With a base path of /v2/ it hits /api/company/num while the
     * other methods hit /v2/api/... The map is form-encoded into the body.
     */
    @FormUrlEncoded
    @POST("/api/company/num")
    Observable<String> getCompanyInfoNum(@FieldMap Map<String, String> map);

    /**
     * 商标信息
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("api/company/trademarkInfo")
    Observable<String> getTrademarkinfo(@FieldMap Map<String, String> map);

    /**
     * 重点监控台帐企业列表信息
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("api/company/companyZbList")
    Observable<String> getCompanyZBList(@FieldMap Map<String, String> map);

    /**
     * Form-encoded post to the path also held by COMPANY_BUSINESS_INFO. The literal and the
     * constant are separate strings, so a change to one must be copied to the other by hand.
     */
    @FormUrlEncoded
    @POST("api/company/aaumInfo")
    Observable<String> getEnterpriseBusinessInfo(@FieldMap Map<String, String> map);


    /**
     * 城市列表
     *
     * @return
     */
    @POST("api/v1/citys")
    Observable<String> getcitys();

    /**
     * 查询条件根据列表获取响应的基本信息
     *
     * @param body
     * @return
     */
    @POST(GETCOMPANYJIBEANBYLIST)
    Observable<String> getCompanyJiBenByList(@Body RequestBody body);


    /**
     * 招聘信息列表
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("api/recruit/list")
    Observable<String> getRecruitList(@FieldMap Map<String, String> map);

    /**
     * 中标信息列表
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("api/company/awards")
    Observable<String> getAwards(@FieldMap Map<String, String> map);

    /**
     * 企业信息
     *
     * @return
     */
    @GET("api/companyInfoOpen/listCompany")
    Observable<String> getListCompany();

    /**
     * 对外投资
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("api/company/investInfo2")
    Observable<String> getInvestInfo(@FieldMap Map<String, String> map);

    /**
     * 作品著作权
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("api/company/copyrightofworks")
    Observable<String> getCopyrightofworks(@FieldMap Map<String, String> map);

    /**
     * 建设单位信息info
     *
     * @return
     */
    @FormUrlEncoded
    @POST(INFO)
    Observable<String> infoBuilder(@FieldMap Map<String, String> map);

    /**
     * 建设单位查询参数
     *
     * @return
     */
    @POST(GETPARAMETER)
    Observable<String> getParameterDate();

    /**
     * PPP项目列表
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST(GETPPPBYCONDITION)
    Observable<String> getPPPbyconditionData(@FieldMap Map<String, String> map);

    /**
     * 政府采购
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST(GET_GOVER_PURSH_BY_CONDITION)
    Observable<String> getGoverPurchByCondition(@FieldMap Map<String, String> map);

    /**
     * VIP招标详情
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("api/tender/getVipTenderDetail")
    Observable<String> getVipTenderDetailData(@FieldMap Map<String, String> map);


    /**
     * 资质查询参数
     *
     * @return
     */
    @GET(APTITUDES_GETPARAMETER)
    Observable<String> aptitudesGetParameter();

    /**
     * 软件著作权
     *
     * @param body
     * @return
     */
    @POST(SOFTWARECOPYRIGHTS)
    Observable<String> getSoftwarecopyrights(@Body RequestBody body);

    /**
     * 资质证书
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST(APTITUDES_INFO)
    Observable<String> aptitudesInfo(@FieldMap Map<String, String> map);

    /**
     * 资质列表
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST(APTITUDES_LIST)
    Observable<String> getAptitudesList(@FieldMap Map<String, String> map);

    /**
     * 法律咨询信息
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST(COUNSELLIST)
    Observable<String> getCounselList(@FieldMap Map<String, String> map);

    /**
     * 法律详情信息
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST(COUNSELINFO)
    Observable<String> getCounselInfo(@FieldMap Map<String, String> map);

    /**
     * 网站备案
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("api/company/websiteRecords")
    Observable<String> getWebsiteRecords(@FieldMap Map<String, String> map);

    /**
     * 专利信息
     *
     * @param body
     * @return
     */
    @POST(PATENTINFORMATIONS)
    Observable<String> getPatentInformations(@Body RequestBody body);

    /**
     * 收藏列表
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST(BUILDINGATTENTIONLIST)
    Observable<String> getBuildingAttentionList(@FieldMap Map<String, String> map);

    /**
     * 检查是否有公司
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("api/company/isCompanyExist")
    Observable<String> getIsCompanyExist(@FieldMap Map<String, String> map);

    /**
     * Form-encoded list call on the path stored in CONSTRUCTORLIST, written here as a literal.
     * Unlike getBuilderList, which targets api/company/builderList, this goes under the
     * api/constructor prefix.
     */
    @FormUrlEncoded
    @POST("api/constructor/list")
    Observable<String> listBuilder(@FieldMap Map<String, String> map);

    /**
     * 获取VIP与非VIP列表
     *
     * @param map
     * @return
     */
    @POST(ZB_GET_TENDER_BY_VIP)
    Observable<String> getTenderByIsVip(@QueryMap Map<String, String> map);


    /**
     * 获取VIP与非VIP列表
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST(ZB_GET_TENDER_BY_VIP1)
    Observable<String> getTenderByIsVip1(@FieldMap Map<String, String> map);
    /********************************** 客户跟进常用接口 **************************************/

    /**
     * 企业关键词
     *
     * @return
     */
    @POST(GET_COMPANY_WORD)
    Observable<String> getCompanyWord();


    /**
     * 经营异常详情
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST(GET_UNUSUAL_INFO)
    Observable<String> getUnusualInfo(@FieldMap Map<String, String> map);

    /**
     * 经营异常列表
     *
     * @param hashMap
     * @return
     */
    @FormUrlEncoded
    @POST(GET_UNUSUAL_LIST)
    Observable<String> getUnusualList(@FieldMap Map<String, String> hashMap);

    /********************************** 客户跟据中需要使用的接口 **************************************/
    /**
     * 客户跟进状态类型
     *
     * @return
     */
    @POST(GET_SUPPLIER_STATUS)
    Observable<String> getSupplierStatus();

    /**
     * 设置客户跟进信息
     *
     * @param hashMap
     * @return
     */
    @FormUrlEncoded
    @POST(INSERT_USER_SUPPLIER)
    Observable<String> insertUserSupplier(@FieldMap Map<String, String> hashMap);

    /**
     * 条件查客户跟进
     *
     * @return
     */
    @FormUrlEncoded
    @POST(SEARCH_USER_SUPPLIER_LIST)
    Observable<String> searchUserSupplierList(@FieldMap Map<String, String> hashMap);

    /**
     * 添加中标关注
     *
     * @return
     */
    @FormUrlEncoded
    @POST(INSERT_WINBID_ATTENTION)
    Observable<String> insertWinbidAtiention(@FieldMap Map<String, String> hashMap);


    /**
     * 查询中标关注
     *
     * @return
     */
    @FormUrlEncoded
    @POST(SELECT_WINBID_ATTENTION)
    Observable<String> selectWinbidAqttention(@FieldMap Map<String, String> hashMap);
    /********************************** 订单相关接口 **************************************/

    /**
     * 客户跟进详情
     *
     * @return
     */
    @FormUrlEncoded
    @POST(GET_USER_SUPPLIER_DETAILS)
    Observable<String> getUserSupplierDetails(@FieldMap Map<String, String> hashMap);


    /**
     * 提交发票
     *
     * @return
     */
    @FormUrlEncoded
    @POST(ADDINVOICE)
    Observable<String> getAddInvoice(@FieldMap Map<String, String> map);


    /**
     * 删除订单
     *
     * @return
     */
    @FormUrlEncoded
    @POST(DELETEORDER)
    Observable<String> getDeleteOrder(@FieldMap Map<String, String> map);

    /**
     * 充值开通城市或会员接口
     *
     * @return
     */
    @POST(GETADDCITYORDER)
    Observable<String> addCityOrder(@Body RequestBody body);

    /**
     * 支付宝支付
     *
     * @return
     */
    @POST(GETALIPAY)
    Observable<String> getAliPay(@Body RequestBody body);

    /**
     * 微信支付
     *
     * @return
     */
    @POST(GETWXPAY)
    Observable<String> getWxPay(@Body RequestBody body);

    /**
     * 商城支付宝支付
     *
     * @return
     */
    @POST(MALLPAYALIPAY)
    Observable<String> mallPayAlipay(@Body RequestBody body);
    /**
     * 商城微信支付
     *
     * @return
     */
    @POST(MALLPAYWXPAY)
    Observable<String> mallPayWxpay(@Body RequestBody body);
    /**
     * 查询订单状态
     *
     * @return
     */
    @POST(GETORDERSTATUS)
    Observable<String> gerOrderStatus(@Body RequestBody body);

    /**
     * 获取城市，会员价格
     *
     * @return
     */
    @POST(GETVIPCITYPRICE)
    Observable<String> getVipCityPrice();

    /**
     * 可用红包
     *
     * @return
     */
    @POST(GETREDBAGSCANUSED)
    Observable<String> redBagsCanUsed(@Body RequestBody body);

    /**
     * 获取发票详情
     *
     * @return
     */
    @FormUrlEncoded
    @POST(GETINVOICEDETAIL)
    Observable<String> getInvoicedetailData(@FieldMap Map<String, String> map);

    /**
     * 获取信息总览
     *
     * @return
     */
    @POST(GETVIPTOPINFO)
    Observable<String> getVipTopInfo();

    /**
     * 获取信息总览详情
     *
     * @return
     */
    @FormUrlEncoded
    @POST(GETVIPDETAIL)
    Observable<String> vipDetail(@FieldMap Map<String, String> map);


    /**
     * 失信被执行人
     *
     * @return
     */
    @POST(GETNEWENTERPRISELIST)
    Observable<String> dishonestyEnforcementCasesList(@Body RequestBody body);
    /**
     * 更新监控时间
     *
     * @return
     */
    @POST(ZB_GET_COMPANY_MONITOR_TIME)
    Observable<String> updateMonitorTime(@Body RequestBody body);


    /** ***************************************** AddClick ******************************************************************/

    /**
     * 广告位点击统计
     *
     * @return
     */
    @FormUrlEncoded
    @POST(ADDADPOSITIONIDCLICKNUM)
    Observable<String> getAddAdpositionidclicknum(@FieldMap Map<String, String> map);

    /**
     * 招标信息
     *
     * @return
     */
    @FormUrlEncoded
    @POST(GET_ZB_INFO)
    Observable<String> getZbInfo(@FieldMap Map<String, String> map);

    //***********************banner*******************//
    @FormUrlEncoded
    @POST(GETBANNERORPOSITION)
    Observable<String> getbannerorpostion(@FieldMap Map<String, String> map);

    //********************* companyRelation **********//

    /**
     * 企业主页基本信息
     *
     * @param body
     * @return
     */
    @POST(GETCOMPANYOTHERALLINFOBYID)
    Observable<String> getCompanyOtherAllInfoById(@Body RequestBody body);


}
