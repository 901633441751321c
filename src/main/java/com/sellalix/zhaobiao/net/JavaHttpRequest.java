/*
 * Each static method here wraps one server endpoint. It builds a string-keyed parameter map, signs
 * it when it has parameters, calls a Retrofit service and subscribes the caller's callback. Values
 * come from method arguments or from a map the caller passes in, and pass through initParams,
 * which adds a "sign" entry computed by EncryptionUtil over the entries already present. Some
 * endpoints then receive the map serialized by createJson as a UTF-8 JSON body; others receive the
 * map itself. The Observable<String> from JavaApiService or UserApiService is wrapped by the
 * ObservableDecorator variant chosen per endpoint (plain, single entity, list, or with a cache
 * name) and subscribed. No instance state exists, and any entry must be added before signing to be
 * covered by the signature.
 */
package com.sellalix.zhaobiao.net;

import com.sellalix.zhaobiao.bean.ADEntity;
import com.sellalix.zhaobiao.bean.AbDeatilEntity;
import com.sellalix.zhaobiao.bean.AbnormalEntity;
import com.sellalix.zhaobiao.bean.AchievementEntity;
import com.sellalix.zhaobiao.bean.AllDetailEntity;
import com.sellalix.zhaobiao.bean.AllTypeEntity;
import com.sellalix.zhaobiao.bean.AnnualDetailEntity;
import com.sellalix.zhaobiao.bean.AnnualListEntity;
import com.sellalix.zhaobiao.bean.AppEntity;
import com.sellalix.zhaobiao.bean.AptitudesEntity;
import com.sellalix.zhaobiao.bean.AttentionEntity;
import com.sellalix.zhaobiao.bean.BidVipDetailEntity;
import com.sellalix.zhaobiao.bean.BidWinListEntity;
import com.sellalix.zhaobiao.bean.BidwinDetailEntity;
import com.sellalix.zhaobiao.bean.BiswinDetailEntity;
import com.sellalix.zhaobiao.bean.BlacklistEntity;
import com.sellalix.zhaobiao.bean.BranchDetailListEntity;
import com.sellalix.zhaobiao.bean.BranchInfoEntity;
import com.sellalix.zhaobiao.bean.BranchNormEntity;
import com.sellalix.zhaobiao.bean.BrandNoticeEntity;
import com.sellalix.zhaobiao.bean.BrandProcessEntity;
import com.sellalix.zhaobiao.bean.BrokenpromisesEntity;
import com.sellalix.zhaobiao.bean.BuilderEnquiryEntity;
import com.sellalix.zhaobiao.bean.BuiltDetailEntity;
import com.sellalix.zhaobiao.bean.BuiltEntity;
import com.sellalix.zhaobiao.bean.BuiltFollowEntity;
import com.sellalix.zhaobiao.bean.BusinessInfoEntity;
import com.sellalix.zhaobiao.bean.ButilDetailEntity;
import com.sellalix.zhaobiao.bean.ChangeRecordEntity;
import com.sellalix.zhaobiao.bean.CityEntity;
import com.sellalix.zhaobiao.bean.CopyrightEntity;
import com.sellalix.zhaobiao.bean.CourtNoticeDetailEntity;
import com.sellalix.zhaobiao.bean.CredentialEntity;
import com.sellalix.zhaobiao.bean.CreditEntity;
import com.sellalix.zhaobiao.bean.CreditratingEntity;
import com.sellalix.zhaobiao.bean.CustomEntity;
import com.sellalix.zhaobiao.bean.DetailBottomEntity;
import com.sellalix.zhaobiao.bean.EndcaseEntity;
import com.sellalix.zhaobiao.bean.EnterpriseBidEntity;
import com.sellalix.zhaobiao.bean.EnterpriseBidEntity1;
import com.sellalix.zhaobiao.bean.EnterpriseCountEntity;
import com.sellalix.zhaobiao.bean.EnterpriseEntity;
import com.sellalix.zhaobiao.bean.EnterpriseListEntity;
import com.sellalix.zhaobiao.bean.EnterpriseSummaryEntity;
import com.sellalix.zhaobiao.bean.ExchangeVipEntity;
import com.sellalix.zhaobiao.bean.ExecutedpersonEntity;
import com.sellalix.zhaobiao.bean.FinanceEntity;
import com.sellalix.zhaobiao.bean.FirmCateEntity;
import com.sellalix.zhaobiao.bean.HistoricalEntity;
import com.sellalix.zhaobiao.bean.HomeTenderEntity;
import com.sellalix.zhaobiao.bean.HonorEntity;
import com.sellalix.zhaobiao.bean.HotWordEntity;
import com.sellalix.zhaobiao.bean.InfoNewsDeatilEntity;
import com.sellalix.zhaobiao.bean.InfoNewsEntity;
import com.sellalix.zhaobiao.bean.InitEntity;
import com.sellalix.zhaobiao.bean.IntelligenceDetailEntity;
import com.sellalix.zhaobiao.bean.InteractionDetailEntity;
import com.sellalix.zhaobiao.bean.InteractionEntity;
import com.sellalix.zhaobiao.bean.InvestmentEntity;
import com.sellalix.zhaobiao.bean.InvoicedEntity;
import com.sellalix.zhaobiao.bean.JoinSuppliesDetailEntity;
import com.sellalix.zhaobiao.bean.JoinSuppliesEntity;
import com.sellalix.zhaobiao.bean.JudicialInquiryEntity;
import com.sellalix.zhaobiao.bean.KeyWordEntity;
import com.sellalix.zhaobiao.bean.LimithighEntity;
import com.sellalix.zhaobiao.bean.LoginEntity;
import com.sellalix.zhaobiao.bean.MemberEntity;
import com.sellalix.zhaobiao.bean.MySupplyEntity;
import com.sellalix.zhaobiao.bean.NoticeEntity;
import com.sellalix.zhaobiao.bean.OpeningNotionEntity;
import com.sellalix.zhaobiao.bean.OppolistCompanyEntity;
import com.sellalix.zhaobiao.bean.OpponentActivityEntity1;
import com.sellalix.zhaobiao.bean.OpponentDetailEntity2;
import com.sellalix.zhaobiao.bean.OpponentEntity;
import com.sellalix.zhaobiao.bean.OrderEntity;
import com.sellalix.zhaobiao.bean.PatentEntity;
import com.sellalix.zhaobiao.bean.PayResultEntity;
import com.sellalix.zhaobiao.bean.PermitEntity;
import com.sellalix.zhaobiao.bean.PersonDetailEntity;
import com.sellalix.zhaobiao.bean.PopupEntity;
import com.sellalix.zhaobiao.bean.RecruitEntity;
import com.sellalix.zhaobiao.bean.RedBadEntity;
import com.sellalix.zhaobiao.bean.SetMealEntity;
import com.sellalix.zhaobiao.bean.ShareholderEntity;
import com.sellalix.zhaobiao.bean.SigninEntity;
import com.sellalix.zhaobiao.bean.SoftwarecopyEntity;
import com.sellalix.zhaobiao.bean.SubKeyWordEntity;
import com.sellalix.zhaobiao.bean.SupplyDeatilEntity;
import com.sellalix.zhaobiao.bean.SupplyDetailEntity;
import com.sellalix.zhaobiao.bean.SupplymarketEntity;
import com.sellalix.zhaobiao.bean.TaxEntity;
import com.sellalix.zhaobiao.bean.TelecomEntity;
import com.sellalix.zhaobiao.bean.TobepaidEntity;
import com.sellalix.zhaobiao.bean.TrademarkEntity;
import com.sellalix.zhaobiao.bean.UpdateSupplyEntity;
import com.sellalix.zhaobiao.bean.UserEntity;
import com.sellalix.zhaobiao.bean.VipListEntity;
import com.sellalix.zhaobiao.bean.WebsiteEntity;
import com.sellalix.zhaobiao.bean.WeiboEntity;
import com.sellalix.zhaobiao.bean.WeixinInfoEntity;
import com.sellalix.zhaobiao.bean.model.BidWinEntity;
import com.sellalix.zhaobiao.net.callback.HttpCallback;
import com.sellalix.zhaobiao.net.callback.ObservableDecorator;
import com.sellalix.zhaobiao.net.callback.SimpleCallback;
import com.sellalix.zhaobiao.net.core.EncryptionUtil;
import com.sellalix.zhaobiao.net.core.RetrofitUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * Everything is static, and the constructor below throws, so no instance can exist. Each request
 * method returns void and reports only through the callback it subscribes. HttpCallback methods
 * pass an entity class to the decorator; SimpleCallback methods pass none.
 */
@SuppressWarnings("all")
public class JavaHttpRequest {

    /**
     * Key names shared by many methods. tvtype and tvcompany hold the same strings as the literal
     * "type" and "company" keys that some methods write directly, so both spellings land on the
     * same map key.
     */
    private static final String tvtype = "type";
    private static final String tvcompany = "company";
    private static final String tvpage = "page";
    private static final String tvphone = "phone";
    private static final String tvcode = "code";
    /**
     * The password value goes into the map exactly as the caller gave it; nothing in this class
     * transforms it before signing and sending.
     */
    private static final String tvpsd = "password";
    /**
     * Used as a value, not a key: it is sent under "terminal" in getPopup and under "platform" in
     * messagelist and isHaveUnreadPush.
     */
    private static final String android = "android";
    /**
     * Key for the position argument in addAdpositionidclicknum, getbannerorpostion and getPopup.
     */
    private static final String tvposition = "position";

    //工具类，不允许实例化
    public JavaHttpRequest() {
        // Any call to new JavaHttpRequest() fails at runtime, so the class can only be used
        // through its static methods.
        throw new IllegalStateException("Utility class");
    }


    /**
     * 初始化JSONObject参数
     */
    private static RequestBody createJson(Map<String, String> map) {
        // Callers run initParams before createJson, so the body carries "sign" next to the other
        // fields. Every value is a String, so numeric-looking values such as a page number go out
        // as JSON strings, not numbers.
        JSONObject json = new JSONObject(map);
        // The charset in the media type makes OkHttp encode the JSON text as UTF-8, so non-ASCII
        // values such as company names keep their characters.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
    }

    /**
     * 初始化参数
     */
    public static void initParams(Map<String, String> map) {
        // The argument is evaluated before put, so on a fresh map the signature covers every other
        // entry but not "sign" itself. If the map is reused and already holds "sign", that old
        // value takes part in the new signature. The map is changed in place, so it must be
        // mutable and non-null, and the caller's map keeps the added entry; keys put after this
        // call are not covered.
        map.put("sign", EncryptionUtil.createLinkString(map));
    }

    /**
     *  app参数信息
     */
    public static void getAppInfo(SimpleCallback subscriber){
        // No parameters and no signature. The raw response goes through the plain decorate wrapper
        // to a SimpleCallback, with no entity class, unlike the HttpCallback methods.
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).getAppInfo();
        ObservableDecorator.decorate(observable).subscribe(subscriber);
    }

    /**
     * 首页热门搜索
     */
    public static void getHotWord(HttpCallback<HotWordEntity> subscriber){
        // The cache name is the bare endpoint path with no parameter part, so every call to this
        // method uses the same name.
        String cacheName = "api/index/getHotWord";
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).getHotWord();
        ObservableDecorator.decorateHttpWithCache(observable, HotWordEntity.class, cacheName).subscribe(subscriber);
    }

    /**
     * 首页精准主题搜索
     */
    public static void getCompanyHotWord(HttpCallback<HotWordEntity> subscriber){
        // Parsed into the same HotWordEntity as getHotWord, but under its own cache name, so the
        // two results are kept under different names.
        String cacheName = "api/index/getCompanyHotWord";
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).getCompanyHotWordData();
        ObservableDecorator.decorateHttpWithCache(observable, HotWordEntity.class, cacheName).subscribe(subscriber);
    }


    /**
     * 首页项目搜索
     */
    public static void getTenderByTitle(Map<String,String> params,HttpCallback<HomeTenderEntity> subscriber){
        // The caller's map is signed in place and passed to the service as a map, not as JSON. If
        // the same map is reused for the next page, its old "sign" enters the new signature. The
        // list decorator gets HomeTenderEntity as element type and no cache name.
        initParams(params);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).getTenderByTitle(params);
        ObservableDecorator.decorateHttpList(observable, HomeTenderEntity.class).subscribe(subscriber);
    }

    /**
     * 首页一般项目接口
     */
    public static void getTenderByCondition(Map<String, String> params, HttpCallback<HomeTenderEntity> subscriber) {
        // Same flow as getTenderByTitle, through the service method getTenderByConditionData;
        // results are parsed into the same HomeTenderEntity list.
        initParams(params);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).getTenderByConditionData(params);
        ObservableDecorator.decorateHttpList(observable, HomeTenderEntity.class).subscribe(subscriber);
    }

    /**
     * 首页中标
     */
    public static void getwinbidbycondition(Map<String, String> params, HttpCallback<BidWinEntity> subscriber) {
        // Elements are parsed as BidWinEntity from the bean.model package, not the tender entity
        // the neighbouring list methods use.
        initParams(params);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).getwinbidbycondition(params);
        ObservableDecorator.decorateHttpList(observable, BidWinEntity.class).subscribe(subscriber);
    }

    /**
     * 首页政府采购
     */
    public static void getGoverPurchByCondition(Map<String, String> params, HttpCallback<HomeTenderEntity> subscriber) {
        // Same signing and list parsing as the other home lists, so a caller can show these
        // results with the same HomeTenderEntity handling.
        initParams(params);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).getGoverPurchByCondition(params);
        ObservableDecorator.decorateHttpList(observable, HomeTenderEntity.class).subscribe(subscriber);
    }

    /**
     * 首页联合体条件
     */
    public static void getPPPbycondition(Map<String, String> params, HttpCallback<HomeTenderEntity> subscriber) {
        // Calls getPPPbyconditionData and parses a HomeTenderEntity list, with no cache name.
        initParams(params);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).getPPPbyconditionData(params);
        ObservableDecorator.decorateHttpList(observable, HomeTenderEntity.class).subscribe(subscriber);
    }

    /**
     * VIP列表
     */
    public static void getViplist(Map<String, String> params, HttpCallback<VipListEntity> subscriber) {
        // The service method here is getTenderByIsVip1, while the element type is VipListEntity,
        // not HomeTenderEntity.
        initParams(params);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).getTenderByIsVip1(params);
        ObservableDecorator.decorateHttpList(observable, VipListEntity.class).subscribe(subscriber);
    }

    /**
     * 首页优选项目接口（不缓存）
     */
    public static void getTenderByIsVip1(Map<String, String> params, HttpCallback<HomeTenderEntity> subscriber) {
        // Same service method, getTenderByIsVip, as the cached getTenderByIsVip below, but through
        // decorateHttpList without a cache name.
        initParams(params);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).getTenderByIsVip(params);
        ObservableDecorator.decorateHttpList(observable, HomeTenderEntity.class).subscribe(subscriber);
    }

    /**
     * 获取项目类型
     */
    public static void getTenderParameter(HttpCallback<FirmCateEntity> subscriber){
        // Takes no parameters and sends no signature. A fixed cache name is passed to
        // decorateHttpFirstCache, so every call shares one name.
        String cacheName = "api/tender/getTenderParameter";
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).getTenderParameter();
        ObservableDecorator.decorateHttpFirstCache(observable, FirmCateEntity.class, cacheName).subscribe(subscriber);
    }

    /**
     * 获取集采联合体参数接口
     */
    public static void getVipTopInfo(HttpCallback<FirmCateEntity> subscriber){
        // Same pattern as getTenderParameter, under its own fixed cache name and parsed into
        // FirmCateEntity.
        String cacheName = "api/vipInfo/vipTopInfo";
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).getVipTopInfo();
        ObservableDecorator.decorateHttpFirstCache(observable, FirmCateEntity.class, cacheName).subscribe(subscriber);
    }

    /**
     * 按类型获取项目
     */
    public static void getTenderByType(Map<String, String> params, HttpCallback<HomeTenderEntity> subscriber) {
        // Signing happens first, so the "sign" entry becomes part of the cache name built below.
        initParams(params);
        String cacheName = "api/tender/getTenderByType";
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).getTenderByType(params);
        // The cache name joins the path with HashMap.toString of the signed map. For params
        // {page=1} this gives "api/tender/getTenderByType{page=1, sign=…}", with entries in
        // HashMap iteration order. Any change in any value, including sign, gives a different
        // name.
        ObservableDecorator.decorateHttpListWithCache(observable, HomeTenderEntity.class, cacheName+params.toString()).subscribe(subscriber);
    }

    /**
     * 首页优选项目接口
     */
    public static void getTenderByIsVip(Map<String, String> params, HttpCallback<HomeTenderEntity> subscriber) {
        initParams(params);
        String cacheName = "api/tender/getTenderByIsVip";
        // Because the cache name embeds params.toString() after signing, two calls share a name
        // only when every entry, sign included, is equal.
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).getTenderByIsVip(params);
        ObservableDecorator.decorateHttpListWithCache(observable, HomeTenderEntity.class, cacheName+params.toString()).subscribe(subscriber);
    }

    /**
     * 广告位点击数
     */
    public static void addAdpositionidclicknum(String position, HttpCallback<String> subscriber) {
        // A fresh map holding only the position is signed here, so the caller passes no map. The
        // response is decoded as String.class.
        Map<String, String> map = new HashMap<>();
        map.put(tvposition, position);
        initParams(map);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).getAddAdpositionidclicknum(map);
        ObservableDecorator.decorateHttp(observable, String.class).subscribe(subscriber);
    }

    /**
     * 精准主题搜索
     */
    public static void getCompanyWord(SimpleCallback subscriber) {
        // No parameters or signature; the unparsed response reaches the SimpleCallback through
        // decorate.
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).getCompanyWord();
        ObservableDecorator.decorate(observable).subscribe(subscriber);
    }

    /**
     * 主题搜索
     */
    public static void getSearchWord(SimpleCallback subscriber) {
        // Same shape as getCompanyWord, through the service method getSearchWord.
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).getSearchWord();
        ObservableDecorator.decorate(observable).subscribe(subscriber);
    }

    /**
     * 获取首页广告
     */
    public static void getbannerorpostion(String position, HttpCallback<ADEntity> subscriber) {
        // Same request shape as addAdpositionidclicknum (position plus sign), but the result is
        // decoded as one ADEntity through decorateHttp.
        Map<String, String> map = new HashMap<>();
        map.put(tvposition, position);
        initParams(map);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).getbannerorpostion(map);
        ObservableDecorator.decorateHttp(observable, ADEntity.class).subscribe(subscriber);
    }

    /**
     * 一般项目详情
     */
    public static void getZbInfo(Map<String, String> params, HttpCallback<HomeTenderEntity> subscriber) {
        // A single HomeTenderEntity comes back through decorateHttp. It is the same class the
        // tender list methods use for elements, so a list item and its detail share one type.
        initParams(params);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).getZbInfo(params);
        ObservableDecorator.decorateHttp(observable, HomeTenderEntity.class).subscribe(subscriber);
    }

    /**
     * 中标详情
     */
    public static void getwinbidDetail1(Map<String, String> params, HttpCallback<BidwinDetailEntity> subscriber) {
        // Calls getWinBiddetailData and parses one BidwinDetailEntity.
        initParams(params);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).getWinBiddetailData(params);
        ObservableDecorator.decorateHttp(observable, BidwinDetailEntity.class).subscribe(subscriber);
    }

    /**
     * 业绩详情
     */
    public static void getachievementdetail(Map<String, String> params, HttpCallback<BiswinDetailEntity> subscriber) {
        // Parsed into BiswinDetailEntity, a class distinct from the BidwinDetailEntity used by
        // getwinbidDetail1.
        initParams(params);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).getachievementdetail(params);
        ObservableDecorator.decorateHttp(observable, BiswinDetailEntity.class).subscribe(subscriber);
    }

    /**
     * 业绩筛选
     */
    public static void getAchievementByCondition(Map<String, String> params, HttpCallback<AchievementEntity> subscriber) {
        // List of AchievementEntity from the caller's signed map, with no cache name.
        initParams(params);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).getAchievementByCondition(params);
        ObservableDecorator.decorateHttpList(observable, AchievementEntity.class).subscribe(subscriber);
    }

    /**
     * 中标高级搜索
     */
    public static void getWinbidParameter(HttpCallback<AptitudesEntity> subscriber) {
        // Fixed cache name, no parameters; the result is parsed as AptitudesEntity through
        // decorateHttpFirstCache.
        String cacheName = "api/winbid/getWinBidParameter";
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).getWinbidParameter();
        ObservableDecorator.decorateHttpFirstCache(observable, AptitudesEntity.class, cacheName).subscribe(subscriber);
    }

    /**
     * 资质参数
     */
    public static void aptitudesGetParameter(HttpCallback<AptitudesEntity> subscriber) {
        // Same AptitudesEntity and first-cache wrapper as getWinbidParameter, under a different
        // fixed name.
        String cacheName = "api/aptitudes/getParameter";
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).aptitudesGetParameter();
        ObservableDecorator.decorateHttpFirstCache(observable, AptitudesEntity.class, cacheName).subscribe(subscriber);
    }

    /**
     * 支付宝支付
     */
    public static void getAliPay(String id, SimpleCallback subscriber) {
        Map<String, String> map = new HashMap<>();
        // The id goes under "id" here, while the mall payment methods below put their argument
        // under "orderNo". The signed map is sent as a JSON body.
        map.put("id", id);
        initParams(map);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).getAliPay(createJson(map));
        ObservableDecorator.decorate(observable).subscribe(subscriber);
    }

    /**
     * 微信支付
     */
    public static void getWxPay(String id, SimpleCallback subscriber) {
        // Same body as getAliPay ("id" plus sign as JSON), sent to the getWxPay service method;
        // the response goes unparsed to the SimpleCallback.
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        initParams(map);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).getWxPay(createJson(map));
        ObservableDecorator.decorate(observable).subscribe(subscriber);
    }

    /**
     * 商城订单支付宝支付
     */
    public static void mallPayAlipay(String id, SimpleCallback subscriber) {
        Map<String, String> map = new HashMap<>();
        // The argument is named id but is stored under "orderNo", which matches what the mall
        // endpoints receive.
        map.put("orderNo", id);
        initParams(map);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).mallPayAlipay(createJson(map));
        ObservableDecorator.decorate(observable).subscribe(subscriber);
    }

    /**
     * 商城订单微信支付
     */
    public static void mallPayWxpay(String id, SimpleCallback subscriber) {
        // Same "orderNo" JSON body as mallPayAlipay, sent to mallPayWxpay.
        Map<String, String> map = new HashMap<>();
        map.put("orderNo", id);
        initParams(map);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).mallPayWxpay(createJson(map));
        ObservableDecorator.decorate(observable).subscribe(subscriber);
    }

    /**
     * 计划建造参数接口
     */
    public static void getConditionByPlan(HttpCallback<AptitudesEntity> subscriber) {
        // Fixed cache name with no parameters; parsed into AptitudesEntity like the other
        // parameter lookups.
        String cacheName = "api/planBuilding/getConditionByPlan";
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).getConditionByPlanData();
        ObservableDecorator.decorateHttpFirstCache(observable, AptitudesEntity.class, cacheName).subscribe(subscriber);
    }

    /**
     * 拟（在）建项目列表
     */
    public static void getIntendBuiltList(Map<String, String> params, HttpCallback<BuiltEntity> subscriber) {
        // Signed before the cache name is built, so the name includes the sign entry, as in
        // getTenderByType.
        initParams(params);
        String cacheName = "api/planBuilding/getIntendBuiltList";
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).getIntendBuiltList(params);
        ObservableDecorator.decorateHttpListWithCache(observable, BuiltEntity.class, cacheName+params.toString()).subscribe(subscriber);
    }

    /**
     * 拟（在）建项目详情
     */
    public static void getIntendBuiltDetail(String id, HttpCallback<ButilDetailEntity> subscriber) {
        // A one-entry map ("id") is signed and passed as a map; the result is a single
        // ButilDetailEntity.
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        initParams(map);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).getIntendBuiltDetail(map);
        ObservableDecorator.decorateHttp(observable, ButilDetailEntity.class).subscribe(subscriber);
    }

    /**
     * 省市接口
     */
    public static void getCityAndIndustry(HttpCallback<AptitudesEntity> subscriber) {
        // Parsed into AptitudesEntity under a fixed cache name, with no request parameters.
        String cacheName = "api/userSupplier/getCityAndIndustry";
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).getCityAndIndustryData();
        ObservableDecorator.decorateHttpFirstCache(observable, AptitudesEntity.class, cacheName).subscribe(subscriber);
    }

    /**
     * 条件接口
     */
    public static void getParameter(HttpCallback<FirmCateEntity> subscriber) {
        // The service method is getParameterDate; the result is parsed into FirmCateEntity with a
        // fixed cache name.
        String cacheName = "api/constructor/getParameter";
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).getParameterDate();
        ObservableDecorator.decorateHttpFirstCache(observable, FirmCateEntity.class, cacheName).subscribe(subscriber);
    }

    /**
     * 检测版本号
     */
    public static void getInitInfo(HttpCallback<InitEntity> subscriber) {
        // The only parameterless call here that goes to UserApiService and passes an entity class,
        // InitEntity, through decorateHttp.
        Observable<String> observable = RetrofitUtil.getApiService(UserApiService.class).getInitInfo();
        ObservableDecorator.decorateHttp(observable, InitEntity.class).subscribe(subscriber);
    }

    /**
     * 建造师查询
     */
    public static void listBuilder(Map<String, String> map, HttpCallback<BuilderEnquiryEntity> subscriber) {
        // The caller's map is signed in place and passed as a map; elements parse into
        // BuilderEnquiryEntity.
        initParams(map);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).listBuilder(map);
        ObservableDecorator.decorateHttpList(observable, BuilderEnquiryEntity.class).subscribe(subscriber);
    }

    /**
     * 企业建造师
     */
    public static void builderList(Map<String, String> map, HttpCallback<BuilderEnquiryEntity> subscriber) {
        initParams(map);
        // The service method is getBuilderList. The response is parsed as a list of
        // BuilderEnquiryEntity, the same builder record as listBuilder's.
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).getBuilderList(map);
        ObservableDecorator.decorateHttpList(observable, BuilderEnquiryEntity.class).subscribe(subscriber);
    }

    /**
     * 建造师关注列表
     */
    public static void builderAttentionList(String page, HttpCallback<BuilderEnquiryEntity> subscriber) {
        // Only the page is sent, under the shared "page" key, before signing.
        HashMap<String, String> map = new HashMap<>();
        map.put(tvpage, page);
        initParams(map);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).builderAttentionList(map);
        ObservableDecorator.decorateHttpList(observable, BuilderEnquiryEntity.class).subscribe(subscriber);
    }

    /**
     * 在建关注列表
     */
    public static void buildingAttentionList(String page, HttpCallback<BuiltDetailEntity> subscriber) {
        // Same one-key page request as builderAttentionList, but elements parse as
        // BuiltDetailEntity.
        HashMap<String, String> map = new HashMap<>();
        map.put(tvpage, page);
        initParams(map);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).getBuildingAttentionList(map);
        ObservableDecorator.decorateHttpList(observable, BuiltDetailEntity.class).subscribe(subscriber);
    }

    /**
     * 关注接口 在建关注
     */
    public static void addInBuildingAttention(String builId, String type, HttpCallback<BuiltFollowEntity> subscriber) {
        // Two keys, "builId" and "type", are added before signing, so both are covered by the
        // signature. The result is one BuiltFollowEntity.
        HashMap<String, String> map = new HashMap<>();
        map.put("builId", builId);
        map.put("type", type);
        initParams(map);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).getAddInBuildingAttention(map);
        ObservableDecorator.decorateHttp(observable, BuiltFollowEntity.class).subscribe(subscriber);
    }

    /**
     * 软件著作权列表
     */
    public static void softwarecopyrights(Map<String, String> map, HttpCallback<SoftwarecopyEntity> subscriber) {
        // This map is sent as a JSON body through createJson, unlike the map-passing list methods
        // above.
        initParams(map);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).getSoftwarecopyrights(createJson(map));
        ObservableDecorator.decorateHttpList(observable, SoftwarecopyEntity.class).subscribe(subscriber);
    }

    /**
     * 关注列表
     */
    public static void getAttentionByUserId(Map<String, String> map, HttpCallback<HomeTenderEntity> subscriber) {
        // Signed caller map passed to getAttentionByUserIdData; the elements are the
        // HomeTenderEntity used by the tender lists.
        initParams(map);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).getAttentionByUserIdData(map);
        ObservableDecorator.decorateHttpList(observable, HomeTenderEntity.class).subscribe(subscriber);
    }

    /**
     * 企业资质
     */
    public static void credentiaist2(Map<String, String> map, HttpCallback<IntelligenceDetailEntity> subscriber) {
        // List of IntelligenceDetailEntity; aptitudesList below parses the same class from a
        // different service method.
        initParams(map);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).credentiaist2(map);
        ObservableDecorator.decorateHttpList(observable, IntelligenceDetailEntity.class).subscribe(subscriber);
    }

    /**
     * 企业业绩数量,诉讼案件数量，列入失信被执行人，计划建造项目
     */
    public static void getCompanyInfoNum(String company, String type, HttpCallback<EnterpriseCountEntity> subscriber) {
        // Company and type go under the shared constants, and the counts come back as one
        // EnterpriseCountEntity.
        HashMap<String, String> map = new HashMap<>();
        map.put(tvcompany, company);
        map.put(tvtype, type);
        initParams(map);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).getCompanyInfoNum(map);
        ObservableDecorator.decorateHttp(observable, EnterpriseCountEntity.class).subscribe(subscriber);
    }

    /**
     * 我的监控
     */
    public static void getCompanyMonitor(String keyword, String page, HttpCallback<OpponentEntity> subscriber) {
        // The keyword goes under "companyName" and the page under "pageNo", not under the shared
        // "page" key.
        HashMap<String, String> map = new HashMap<>();
        map.put("companyName", keyword);
        map.put("pageNo", page);
        initParams(map);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).getCompanyMonitor(map);
        ObservableDecorator.decorateHttpList(observable, OpponentEntity.class).subscribe(subscriber);
    }

    /**
     * 监控详情
     */
    public static void getCompanyMonitorDetail(Map<String, String> map, HttpCallback<OpponentDetailEntity2> subscriber) {
        // The caller's map is signed and sent as JSON; the result is one OpponentDetailEntity2.
        initParams(map);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).getCompanyMonitorDetail(createJson(map));
        ObservableDecorator.decorateHttp(observable, OpponentDetailEntity2.class).subscribe(subscriber);
    }

    /**
     * 监控动态
     */
    public static void getCompanyMonitorDynamic(String page, HttpCallback<OpponentActivityEntity1> subscriber) {
        // Uses "pageNo" like getCompanyMonitor, but sends it as a JSON body instead of a map.
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNo", page);
        initParams(map);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).getCompanyMonitorDynamic(createJson(map));
        ObservableDecorator.decorateHttpList(observable, OpponentActivityEntity1.class).subscribe(subscriber);
    }

    /**
     * 企业列表
     */
    public static void getEnterpriseList(Map<String, String> params, HttpCallback<EnterpriseListEntity> subscriber) {
        // Same service method as getEnterpriseList2 with no cache. The service call gets the same
        // map object that initParams changes on the next line, and the result is one
        // EnterpriseListEntity through decorateHttp.
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).getEnterpriseList2(params);
        initParams(params);
        ObservableDecorator.decorateHttp(observable, EnterpriseListEntity.class).subscribe(subscriber);
    }

    /**
     * 企业搜索
     */
    public static void getEnterpriseList2(Map<String, String> params, HttpCallback<EnterpriseListEntity> subscriber) {
        // The map passed to the service here is the same object initParams later adds "sign" to.
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).getEnterpriseList2(params);
        // 缓存键在加签名之前生成
        final String cacheName = "api/company/list2" + params.toString();
        initParams(params);
        ObservableDecorator.decorateHttpWithCache(observable, EnterpriseListEntity.class, cacheName).subscribe(subscriber);
    }

    /**
     * 企业查询搜索条件
     */
    public static void getEnterpriseParameter(HttpCallback<FirmCateEntity> subscriber) {
        // Fixed cache name; parsed into FirmCateEntity through decorateHttpFirstCache.
        String cacheName = "api/company/conditionList";
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).getEnterpriseParameter();
        ObservableDecorator.decorateHttpFirstCache(observable, FirmCateEntity.class, cacheName).subscribe(subscriber);
    }

    /**
     * 企业业绩
     */
    public static void getCompanyZBList(String keyword, String page, HttpCallback<EnterpriseBidEntity> subscriber) {
        // The literal "company" key is the same string as tvcompany; elements parse as
        // EnterpriseBidEntity.
        HashMap<String, String> map = new HashMap<>();
        map.put("company", keyword);
        map.put(tvpage, page);
        initParams(map);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).getCompanyZBList(map);
        ObservableDecorator.decorateHttpList(observable, EnterpriseBidEntity.class).subscribe(subscriber);
    }

    /**
     * 获取企业基本信息
     */
    public static void getCompanyInfo(String token, String companyName, HttpCallback<EnterpriseSummaryEntity> subscriber) {
        HashMap<String, String> map = new HashMap<>();
        // Builds the same request as getCompanyInfoByName: the name under "company", service
        // method getCompanyInfo2, one EnterpriseSummaryEntity.
        map.put("company", companyName);
        initParams(map);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).getCompanyInfo2(map);
        ObservableDecorator.decorateHttp(observable, EnterpriseSummaryEntity.class).subscribe(subscriber);
    }

    /**
     * 获取企业基本信息
     */
    public static void getCompanyInfoByName(String companyName, HttpCallback<EnterpriseSummaryEntity> subscriber) {
        HashMap<String, String> map = new HashMap<>();
        // Same map, service method and entity as getCompanyInfo.
        map.put("company", companyName);
        initParams(map);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).getCompanyInfo2(map);
        ObservableDecorator.decorateHttp(observable, EnterpriseSummaryEntity.class).subscribe(subscriber);
    }

    /**
     * 企业证书信息
     */
    public static void credentisList(Map<String, String> map, HttpCallback<CredentialEntity> subscriber) {
        // Signed caller map sent as JSON; elements parse as CredentialEntity.
        initParams(map);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).getCredentisList(createJson(map));
        ObservableDecorator.decorateHttpList(observable, CredentialEntity.class).subscribe(subscriber);
    }

    /**
     * 荣誉证书信息
     */
    public static void awards(Map<String, String> map, HttpCallback<HonorEntity> subscriber) {
        // Passed as a map, not JSON; elements parse as HonorEntity.
        initParams(map);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).getAwards(map);
        ObservableDecorator.decorateHttpList(observable, HonorEntity.class).subscribe(subscriber);
    }

    /**
     * 企业开标公示
     */
    public static void openingNotices(Map<String, String> map, HttpCallback<OpeningNotionEntity> subscriber) {
        // JSON body; elements parse as OpeningNotionEntity.
        initParams(map);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).getOpeningNotices(createJson(map));
        ObservableDecorator.decorateHttpList(observable, OpeningNotionEntity.class).subscribe(subscriber);
    }

    /**
     * 企业分支机构
     */
    public static void branchInfo(Map<String, String> map, HttpCallback<BranchInfoEntity> subscriber) {
        // Map-passing list; elements parse as BranchInfoEntity.
        initParams(map);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).getBranchInfo(map);
        ObservableDecorator.decorateHttpList(observable, BranchInfoEntity.class).subscribe(subscriber);
    }

    /**
     * 企业投资信息
     */
    public static void investInfo(Map<String, String> map, HttpCallback<InvestmentEntity> subscriber) {
        // Map-passing list; elements parse as InvestmentEntity.
        initParams(map);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).getInvestInfo(map);
        ObservableDecorator.decorateHttpList(observable, InvestmentEntity.class).subscribe(subscriber);
    }

    /**
     * 企业股东信息
     */
    public static void partnerInfo(Map<String, String> map, HttpCallback<ShareholderEntity> subscriber) {
        // Map-passing list; elements parse as ShareholderEntity.
        initParams(map);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).getPartnerInfo(map);
        ObservableDecorator.decorateHttpList(observable, ShareholderEntity.class).subscribe(subscriber);
    }

    /**
     * 失信被执行人
     */
    public static void enforcementCasesList(Map<String, String> map, HttpCallback<EndcaseEntity> subscriber) {
        // This method and enforcementCasesList2 through enforcementCasesList12 all send the signed
        // map as JSON to dishonestyEnforcementCasesList. They differ only in the element class
        // given to decorateHttpList, so the caller's map must ask for records shaped like the
        // class it expects.
        initParams(map);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).dishonestyEnforcementCasesList(createJson(map));
        ObservableDecorator.decorateHttpList(observable, EndcaseEntity.class).subscribe(subscriber);
    }

    /**
     * Same endpoint and JSON body as enforcementCasesList; elements parse as LimithighEntity.
     */
    public static void enforcementCasesList2(Map<String, String> map, HttpCallback<LimithighEntity> subscriber) {
        initParams(map);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).dishonestyEnforcementCasesList(createJson(map));
        ObservableDecorator.decorateHttpList(observable, LimithighEntity.class).subscribe(subscriber);
    }

    /**
     * Same endpoint as the other enforcementCasesList variants; elements parse as
     * BrokenpromisesEntity.
     */
    public static void enforcementCasesList3(Map<String, String> map, HttpCallback<BrokenpromisesEntity> subscriber) {
        initParams(map);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).dishonestyEnforcementCasesList(createJson(map));
        ObservableDecorator.decorateHttpList(observable, BrokenpromisesEntity.class).subscribe(subscriber);
    }

    /**
     * Same endpoint; the element class here is WeiboEntity, so the map must ask for records of
     * that shape.
     */
    public static void enforcementCasesList4(Map<String, String> map, HttpCallback<WeiboEntity> subscriber) {
        initParams(map);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).dishonestyEnforcementCasesList(createJson(map));
        ObservableDecorator.decorateHttpList(observable, WeiboEntity.class).subscribe(subscriber);
    }

    /**
     * Same endpoint; elements parse as AppEntity.
     */
    public static void enforcementCasesList5(Map<String, String> map, HttpCallback<AppEntity> subscriber) {
        initParams(map);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).dishonestyEnforcementCasesList(createJson(map));
        ObservableDecorator.decorateHttpList(observable, AppEntity.class).subscribe(subscriber);
    }

    /**
     * Same endpoint; elements parse as ExecutedpersonEntity.
     */
    public static void enforcementCasesList6(Map<String, String> map, HttpCallback<ExecutedpersonEntity> subscriber) {
        initParams(map);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).dishonestyEnforcementCasesList(createJson(map));
        ObservableDecorator.decorateHttpList(observable, ExecutedpersonEntity.class).subscribe(subscriber);
    }

    /**
     * Same endpoint; elements parse as JudicialInquiryEntity.
     */
    public static void enforcementCasesList7(Map<String, String> map, HttpCallback<JudicialInquiryEntity> subscriber) {
        initParams(map);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).dishonestyEnforcementCasesList(createJson(map));
        ObservableDecorator.decorateHttpList(observable, JudicialInquiryEntity.class).subscribe(subscriber);
    }

    /**
     * Same endpoint; elements parse as CreditratingEntity.
     */
    public static void enforcementCasesList8(Map<String, String> map, HttpCallback<CreditratingEntity> subscriber) {
        initParams(map);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).dishonestyEnforcementCasesList(createJson(map));
        ObservableDecorator.decorateHttpList(observable, CreditratingEntity.class).subscribe(subscriber);
    }

    /**
     * Same endpoint; elements parse as TelecomEntity.
     */
    public static void enforcementCasesList9(Map<String, String> map, HttpCallback<TelecomEntity> subscriber) {
        initParams(map);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).dishonestyEnforcementCasesList(createJson(map));
        ObservableDecorator.decorateHttpList(observable, TelecomEntity.class).subscribe(subscriber);
    }

    /**
     * Same endpoint; elements parse as BlacklistEntity.
     */
    public static void enforcementCasesList10(Map<String, String> map, HttpCallback<BlacklistEntity> subscriber) {
        initParams(map);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).dishonestyEnforcementCasesList(createJson(map));
        ObservableDecorator.decorateHttpList(observable, BlacklistEntity.class).subscribe(subscriber);
    }

    /**
     * Same endpoint; elements parse as ChangeRecordEntity.
     */
    public static void enforcementCasesList11(Map<String, String> map, HttpCallback<ChangeRecordEntity> subscriber) {
        initParams(map);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).dishonestyEnforcementCasesList(createJson(map));
        ObservableDecorator.decorateHttpList(observable, ChangeRecordEntity.class).subscribe(subscriber);
    }

    /**
     * Same endpoint; elements parse as PermitEntity, the last of the twelve variants.
     */
    public static void enforcementCasesList12(Map<String, String> map, HttpCallback<PermitEntity> subscriber) {
        initParams(map);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).dishonestyEnforcementCasesList(createJson(map));
        ObservableDecorator.decorateHttpList(observable, PermitEntity.class).subscribe(subscriber);
    }

    /**
     * 企业工商信息
     */
    public static void getEnterpriseBusinessInfo(String company, HttpCallback<BusinessInfoEntity> subscriber) {
        HashMap<String, String> map = new HashMap<>();
        // The company argument is sent under the key "md5", as it stands.
        map.put("md5", company);
        initParams(map);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).getEnterpriseBusinessInfo(map);
        ObservableDecorator.decorateHttp(observable, BusinessInfoEntity.class).subscribe(subscriber);
    }

    /**
     * 获取城市列表
     */
    public static void getCitys(HttpCallback<CityEntity> subscriber) {
        // No parameters or signature; the whole result is one CityEntity through decorateHttp.
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).getcitys();
        ObservableDecorator.decorateHttp(observable, CityEntity.class).subscribe(subscriber);
    }

    /**
     * 获取首页弹窗
     */
    public static void getPopup(String type, HttpCallback<PopupEntity> subscriber) {
        Map<String, String> map = new HashMap<>();
        // The type argument goes under the shared position key, and "terminal" is always
        // "android". The request goes to UserApiService.
        map.put(tvposition, type);
        map.put("terminal", android);
        initParams(map);
        Observable<String> observable = RetrofitUtil.getApiService(UserApiService.class).getPopupData(map);
        ObservableDecorator.decorateHttp(observable, PopupEntity.class).subscribe(subscriber);
    }

    /**
     * 推荐词
     */
    public static void getRecommendedWord(HttpCallback<SubKeyWordEntity> subscriber) {
        // No parameters; one SubKeyWordEntity from UserApiService.
        Observable<String> observable = RetrofitUtil.getApiService(UserApiService.class).getRecommendedWordData();
        ObservableDecorator.decorateHttp(observable, SubKeyWordEntity.class).subscribe(subscriber);
    }

    /**
     * 历史记录
     */
    public static void selectFeedbackByUserid(HttpCallback<HistoricalEntity> subscriber) {
        // No parameters; the result is one HistoricalEntity, not a list.
        Observable<String> observable = RetrofitUtil.getApiService(UserApiService.class).getSelectFeedbackByUserId();
        ObservableDecorator.decorateHttp(observable, HistoricalEntity.class).subscribe(subscriber);
    }

    /**
     * 标准列表
     */
    public static void getCriteriaListByCompany(Map<String, String> maps, HttpCallback<BranchNormEntity> subscriber) {
        // JSON body; elements parse as BranchNormEntity.
        initParams(maps);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).getCriteriaListByCompany(createJson(maps));
        ObservableDecorator.decorateHttpList(observable, BranchNormEntity.class).subscribe(subscriber);
    }

    /**
     * 作品著作权集合
     */
    public static void copyrightofworks(Map<String, String> maps, HttpCallback<CopyrightEntity> subscriber) {
        initParams(maps);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).getCopyrightofworks(maps);
        ObservableDecorator.decorateHttpList(observable, CopyrightEntity.class).subscribe(subscriber);
    }

    /**
     * 资质集合
     */
    public static void aptitudesList(Map<String, String> maps, HttpCallback<IntelligenceDetailEntity> subscriber) {
        // Passed as a map; elements are the same IntelligenceDetailEntity as credentiaist2
        // returns.
        initParams(maps);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).getAptitudesList(maps);
        ObservableDecorator.decorateHttpList(observable, IntelligenceDetailEntity.class).subscribe(subscriber);
    }

    /**
     * 专利信息
     */
    public static void patentInformations(Map<String, String> user, HttpCallback<PatentEntity> subscriber) {
        // The map parameter is named user but carries whatever query keys the caller set; it is
        // signed and sent as JSON.
        initParams(user);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).getPatentInformations(createJson(user));
        ObservableDecorator.decorateHttpList(observable, PatentEntity.class).subscribe(subscriber);
    }

    /**
     * 资质详情
     */
    public static void aptitudesInfo(Map<String, String> user, HttpCallback<IntelligenceDetailEntity> subscriber) {
        // One IntelligenceDetailEntity through decorateHttp, the detail form of the list methods
        // that use this class.
        initParams(user);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).aptitudesInfo(user);
        ObservableDecorator.decorateHttp(observable, IntelligenceDetailEntity.class).subscribe(subscriber);
    }

    /**
     * 工商基本信息
     */
    public static void getCompanyJiBenByList(Map<String, String> user, HttpCallback<AnnualListEntity> subscriber) {
        // JSON body; elements parse as AnnualListEntity.
        initParams(user);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).getCompanyJiBenByList(createJson(user));
        ObservableDecorator.decorateHttpList(observable, AnnualListEntity.class).subscribe(subscriber);
    }

    /**
     * 年报详情
     */
    public static void getCompanyAnnualReport(Map<String, String> map, HttpCallback<AnnualDetailEntity> subscriber) {
        // JSON body; one AnnualDetailEntity.
        initParams(map);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).getCompanyAnnualReport(createJson(map));
        ObservableDecorator.decorateHttp(observable, AnnualDetailEntity.class).subscribe(subscriber);
    }

    /**
     * 资讯列表
     */
    public static void counselList(Map<String, String> user, HttpCallback<InfoNewsEntity> subscriber) {
        // Passed as a map; elements parse as InfoNewsEntity.
        initParams(user);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).getCounselList(user);
        ObservableDecorator.decorateHttpList(observable, InfoNewsEntity.class).subscribe(subscriber);
    }

    /**
     * 企业详情
     */
    public static void getCompanyOtherAllInfoById(Map<String, String> map, HttpCallback<AllDetailEntity> subscriber) {
        // JSON body; one AllDetailEntity through decorateHttp.
        initParams(map);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).getCompanyOtherAllInfoById(createJson(map));
        ObservableDecorator.decorateHttp(observable, AllDetailEntity.class).subscribe(subscriber);
    }

    /**
     * 发票详情
     */
    public static void getInvoicedetail(String orderNo, HttpCallback<InvoicedEntity> subscriber) {
        HashMap<String, String> map = new HashMap<>();
        // A one-entry "orderNo" map, signed and passed as a map; one InvoicedEntity.
        map.put("orderNo", orderNo);
        initParams(map);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).getInvoicedetailData(map);
        ObservableDecorator.decorateHttp(observable, InvoicedEntity.class).subscribe(subscriber);
    }

    /**
     * 获取城市价格
     */
    public static void getVipCityPrice(HttpCallback<SetMealEntity> subscriber) {
        // No parameters; one SetMealEntity.
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).getVipCityPrice();
        ObservableDecorator.decorateHttp(observable, SetMealEntity.class).subscribe(subscriber);
    }

    /**
     * 获取VIP项目详情
     */
    public static void getVipTenderDetail(Map<String, String> map, HttpCallback<DetailBottomEntity> subscriber) {
        // Parsed into DetailBottomEntity, the same class getDetailBottom uses, through a different
        // service method.
        initParams(map);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).getVipTenderDetailData(map);
        ObservableDecorator.decorateHttp(observable, DetailBottomEntity.class).subscribe(subscriber);
    }

    /**
     * 获取详情底部
     */
    public static void getDetailBottom(Map<String, String> map, HttpCallback<DetailBottomEntity> subscriber) {
        // Same entity as getVipTenderDetail, through getDetailBottom.
        initParams(map);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).getDetailBottom(map);
        ObservableDecorator.decorateHttp(observable, DetailBottomEntity.class).subscribe(subscriber);
    }

    /**
     * 增加订单
     */
    public static void addCityOrder(Map<String, String> map, HttpCallback<OrderEntity> subscriber) {
        // JSON body; the created order comes back as one OrderEntity.
        initParams(map);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).addCityOrder(createJson(map));
        ObservableDecorator.decorateHttp(observable, OrderEntity.class).subscribe(subscriber);
    }

    /**
     * 获取订单列表
     */
    public static void getOrderList(Map<String, String> map, HttpCallback<TobepaidEntity> subscriber) {
        // Map-passing list; elements parse as TobepaidEntity.
        initParams(map);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).getOrderListData(map);
        ObservableDecorator.decorateHttpList(observable, TobepaidEntity.class).subscribe(subscriber);
    }

    /**
     * 提交发票
     */
    public static void addInvoice(Map<String, String> map, SimpleCallback subscriber) {
        // The caller's map is signed and passed as a map; the response goes unparsed to the
        // SimpleCallback.
        initParams(map);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).getAddInvoice(map);
        ObservableDecorator.decorate(observable).subscribe(subscriber);
    }

    /**
     * 删除订单
     */
    public static void getDeleteOrder(String orderNo, SimpleCallback subscriber) {
        HashMap<String, String> map = new HashMap<>();
        // Same one-entry "orderNo" map shape as getInvoicedetail, sent to getDeleteOrder.
        map.put("orderNo", orderNo);
        initParams(map);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).getDeleteOrder(map);
        ObservableDecorator.decorate(observable).subscribe(subscriber);
    }

    /**
     * 签到信息
     */
    public static void getUserSigninInfo(HttpCallback<SigninEntity> subscriber) {
        // No parameters; the response is parsed as SigninEntity, the same class getUserSignin
        // uses.
        Observable<String> observable = RetrofitUtil.getApiService(UserApiService.class).getUserSigninInfoData();
        ObservableDecorator.decorateHttp(observable, SigninEntity.class).subscribe(subscriber);
    }

    /**
     * 获取签到设置
     */
    public static void getUserSignin(HttpCallback<SigninEntity> subscriber) {
        // Same entity as getUserSigninInfo, through getUserSigninData.
        Observable<String> observable = RetrofitUtil.getApiService(UserApiService.class).getUserSigninData();
        ObservableDecorator.decorateHttp(observable, SigninEntity.class).subscribe(subscriber);
    }

    /**
     * 支付完成确认
     */
    public static void gerOrderStatus(String orderNo, HttpCallback<PayResultEntity> subscriber) {
        HashMap<String, String> map = new HashMap<>();
        // The order number goes under "orderNo" in a JSON body; the result is one PayResultEntity.
        map.put("orderNo", orderNo);
        initParams(map);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).gerOrderStatus(createJson(map));
        ObservableDecorator.decorateHttp(observable, PayResultEntity.class).subscribe(subscriber);
    }

    /**
     * 可用红包
     */
    public static void redBagsCanUsed(String id, HttpCallback<RedBadEntity> subscriber) {
        Map<String, String> map = new HashMap<>();
        // The id argument is stored under "priceid" and sent as JSON to JavaApiService.
        map.put("priceid", id);
        initParams(map);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).redBagsCanUsed(createJson(map));
        ObservableDecorator.decorateHttp(observable, RedBadEntity.class).subscribe(subscriber);
    }

    /**
     * 红包列表
     */
    public static void selectredbaklist(String type, String page, HttpCallback<RedBadEntity> subscriber) {
        HashMap<String, String> map = new HashMap<>();
        // page and type are both required keys. The list is parsed into RedBadEntity, like the
        // one redBagsCanUsed returns.
        map.put(tvpage, page);
        map.put(tvtype, type);
        initParams(map);
        // This goes to UserApiService with the map itself, while redBagsCanUsed uses
        // JavaApiService with a JSON body.
        Observable<String> observable = RetrofitUtil.getApiService(UserApiService.class).getSelectredbaklist(map);
        ObservableDecorator.decorateHttpList(observable, RedBadEntity.class).subscribe(subscriber);
    }

    /**
     * 是否有新增次数
     */
    public static void getIsHaveAddCount(SimpleCallback subscriber) {
        // No parameters; the raw response reaches the SimpleCallback.
        Observable<String> observable = RetrofitUtil.getApiService(UserApiService.class).getIsHaveAddCount();
        ObservableDecorator.decorate(observable).subscribe(subscriber);
    }

    /**
     * 建造师关注
     */
    public static void addBuilderAttention(Map<String, String> map, SimpleCallback subscriber) {
        // The caller's map is signed and passed as a map, with no entity parsing.
        initParams(map);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).getAddBuilderAttention(map);
        ObservableDecorator.decorate(observable).subscribe(subscriber);
    }

    /**
     * 个人详情
     */
    public static void infoBuilder(Map<String, String> user, HttpCallback<PersonDetailEntity> subscriber) {
        // One PersonDetailEntity through decorateHttp.
        initParams(user);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).infoBuilder(user);
        ObservableDecorator.decorateHttp(observable, PersonDetailEntity.class).subscribe(subscriber);
    }

    /**
     * 投诉列表
     */
    public static void interactionlist(String page, HttpCallback<InteractionEntity> subscriber) {
        HashMap<String, String> map = new HashMap<>();
        // Only "page" and "sign" are sent, to UserApiService.
        map.put(tvpage, page);
        initParams(map);
        Observable<String> observable = RetrofitUtil.getApiService(UserApiService.class).getInteractionlist(map);
        ObservableDecorator.decorateHttpList(observable, InteractionEntity.class).subscribe(subscriber);
    }

    /**
     * 投诉详情
     */
    public static void interactioninfo(String id, String page, HttpCallback<InteractionDetailEntity> subscriber) {
        HashMap<String, String> map = new HashMap<>();
        // Both id and page are signed together; the result is one InteractionDetailEntity, not a
        // list.
        map.put("id", id);
        map.put(tvpage, page);
        initParams(map);
        Observable<String> observable = RetrofitUtil.getApiService(UserApiService.class).getInteractioninfo(map);
        ObservableDecorator.decorateHttp(observable, InteractionDetailEntity.class).subscribe(subscriber);
    }

    /**
     * 是否已经监控
     */
    public static void iscompanymonitor(String companyName, HttpCallback<AttentionEntity> subscriber) {
        HashMap<String, String> map = new HashMap<>();
        // Keyed "companyName", like the other monitor calls; the result is one AttentionEntity.
        map.put("companyName", companyName);
        initParams(map);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).getIscompanymonitor(map);
        ObservableDecorator.decorateHttp(observable, AttentionEntity.class).subscribe(subscriber);
    }

    /**
     * 删除监控
     */
    public static void delCompanyMontior(String company, SimpleCallback subscriber) {
        HashMap<String, String> map = new HashMap<>();
        // The argument named company goes under "companyName".
        map.put("companyName", company);
        initParams(map);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).getDelCompanyMontior(map);
        ObservableDecorator.decorate(observable).subscribe(subscriber);
    }

    /**
     * 添加公司监控
     */
    public static void addCompanyMonitor(String companyList, SimpleCallback subscriber) {
        HashMap<String, String> map = new HashMap<>();
        // The companyList value is sent as one string under "companyList"; its inner format is
        // whatever the caller built.
        map.put("companyList", companyList);
        initParams(map);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).getAddCompanyMonitor(map);
        ObservableDecorator.decorate(observable).subscribe(subscriber);
    }

    /**
     * 更新监控时间
     */
    public static void updateMonitorTime(String company, SimpleCallback subscriber) {
        HashMap<String, String> map = new HashMap<>();
        // Uses tvcompany ("company"), not "companyName" as the other monitor calls do, and sends
        // JSON.
        map.put(tvcompany, company);
        initParams(map);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).updateMonitorTime(createJson(map));
        ObservableDecorator.decorate(observable).subscribe(subscriber);
    }

    /**
     * 通知消息
     */
    public static void messagelist(String current, HttpCallback<NoticeEntity> subscriber) {
        HashMap<String, String> map = new HashMap<>();
        // The current argument becomes the "page" value, and "platform" is always "android".
        map.put(tvpage, current);
        map.put("platform", android);
        initParams(map);
        Observable<String> observable = RetrofitUtil.getApiService(UserApiService.class).getMessagelist(map);
        ObservableDecorator.decorateHttpList(observable, NoticeEntity.class).subscribe(subscriber);
    }

    /**
     * 全部已读
     */
    public static void allread(SimpleCallback subscriber) {
        // No parameters or signature; the raw response reaches the SimpleCallback.
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).getAllread();
        ObservableDecorator.decorate(observable).subscribe(subscriber);
    }

    /**
     * 点击单个通知
     */
    public static void updateMessage(String id, HttpCallback<String> subscriber) {
        HashMap<String, String> map = new HashMap<>();
        // Signed "id" map; the response is decoded as String.class.
        map.put("id", id);
        initParams(map);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).getUpdateMessage(map);
        ObservableDecorator.decorateHttp(observable, String.class).subscribe(subscriber);
    }

    /**
     * 添加单个企业监控
     */
    public static void addOneCompanyMonitor(String companyName, SimpleCallback subscriber) {
        HashMap<String, String> map = new HashMap<>();
        // Same "companyName" key as iscompanymonitor and delCompanyMontior.
        map.put("companyName", companyName);
        initParams(map);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).getAddOneCompanyMonitor(map);
        ObservableDecorator.decorate(observable).subscribe(subscriber);

    }

    /**
     * 注册
     */
    public static void registerUser(String code, String password, String phone, HttpCallback<LoginEntity> subscriber) {
        Map<String, String> map = new HashMap<>();
        // Code, password and phone go under the shared constants before signing. The result is a
        // LoginEntity, as with the other login methods.
        map.put(tvcode, code);
        map.put(tvpsd, password);
        map.put(tvphone, phone);
        initParams(map);
        Observable<String> observable = RetrofitUtil.getApiService(UserApiService.class).registerUser(map);
        ObservableDecorator.decorateHttp(observable, LoginEntity.class).subscribe(subscriber);
    }

    /**
     * 获取验证码
     */
    public static void SmsSendBycode(Map<String, String> map, SimpleCallback callback) {
        initParams(map);
        // The caller's map is signed in place; the subscriber parameter is named callback here,
        // with the same role as elsewhere.
        Observable<String> observable = RetrofitUtil.getApiService(UserApiService.class).SmsSendBycode(map);
        ObservableDecorator.decorate(observable).subscribe(callback);
    }

    /**
     * 短信认证
     */
    public static void sendSms(String phone, String type, SimpleCallback subscriber) {
        Map<String, String> map = new HashMap<>();
        // Phone plus type, both under shared constants; the response is not parsed.
        map.put(tvphone, phone);
        map.put(tvtype, type);
        initParams(map);
        Observable<String> observable = RetrofitUtil.getApiService(UserApiService.class).sendSms(map);
        ObservableDecorator.decorate(observable).subscribe(subscriber);
    }

    /**
     * 密码登录
     */
    public static void passwordLogin(String phone, String password, HttpCallback<LoginEntity> subscriber) {
        Map<String, String> map = new HashMap<>();
        // Phone and password are signed together and passed as a map to UserApiService.
        map.put(tvphone, phone);
        map.put(tvpsd, password);
        initParams(map);
        Observable<String> observable = RetrofitUtil.getApiService(UserApiService.class).passwordLogin(map);
        ObservableDecorator.decorateHttp(observable, LoginEntity.class).subscribe(subscriber);
    }

    /**
     * 验证码登录
     */
    public static void codeLogin(String phone, String code, HttpCallback<LoginEntity> subscriber) {
        Map<String, String> map = new HashMap<>();
        // Same shape as passwordLogin, with the code in place of the password.
        map.put(tvphone, phone);
        map.put(tvcode, code);
        initParams(map);
        Observable<String> observable = RetrofitUtil.getApiService(UserApiService.class).codeLogin(map);
        ObservableDecorator.decorateHttp(observable, LoginEntity.class).subscribe(subscriber);
    }

    /**
     * 忘记密码
     */
    public static void forgotPassword(String code, String newPwd, String phone, SimpleCallback subscriber) {
        Map<String, String> map = new HashMap<>();
        // The new password goes under "newPwd", not tvpsd.
        map.put(tvcode, code);
        map.put("newPwd", newPwd);
        map.put(tvphone, phone);
        initParams(map);
        Observable<String> observable = RetrofitUtil.getApiService(UserApiService.class).forgotpassword(map);
        ObservableDecorator.decorate(observable).subscribe(subscriber);
    }

    /**
     * 动态登录
     */
    public static void flashLogin(Map<String, String> map, HttpCallback<LoginEntity> subscriber) {
        // The caller's map is signed and passed as a map; one LoginEntity.
        initParams(map);
        Observable<String> observable = RetrofitUtil.getApiService(UserApiService.class).flashLogin(map);
        ObservableDecorator.decorateHttp(observable, LoginEntity.class).subscribe(subscriber);
    }

    /**
     * 增加自定义
     */
    public static void addUserCustom(Map<String, String> map, SimpleCallback subscriber) {
        // Caller map signed and passed as a map; unparsed response.
        initParams(map);
        Observable<String> observable = RetrofitUtil.getApiService(UserApiService.class).addUserCustom(map);
        ObservableDecorator.decorate(observable).subscribe(subscriber);
    }

    /**
     * 批量添加自定义
     */
    public static void insertListToCustom(String names, SimpleCallback subscriber) {
        HashMap<String, String> map = new HashMap<>();
        // All names travel as one string under "names".
        map.put("names", names);
        initParams(map);
        Observable<String> observable = RetrofitUtil.getApiService(UserApiService.class).getInsertListToCustom(map);
        ObservableDecorator.decorate(observable).subscribe(subscriber);
    }

    /**
     * 更新自定义
     */
    public static void updateUserCustom(Map<String, String> map, SimpleCallback subscriber) {
        // Same flow as addUserCustom, through updateUserCustom.
        initParams(map);
        Observable<String> observable = RetrofitUtil.getApiService(UserApiService.class).updateUserCustom(map);
        ObservableDecorator.decorate(observable).subscribe(subscriber);
    }

    /**
     * 删除自定义
     */
    public static void deleteUserCustom(Map<String, String> map, SimpleCallback subscriber) {
        // Same flow, through deleteUserCustom.
        initParams(map);
        Observable<String> observable = RetrofitUtil.getApiService(UserApiService.class).deleteUserCustom(map);
        ObservableDecorator.decorate(observable).subscribe(subscriber);
    }

    /**
     * 用户自定义提交反馈
     */
    public static void insertFeedback(Map<String, String> map, SimpleCallback subscriber) {
        // Same flow, through getInsertFeedback.
        initParams(map);
        Observable<String> observable = RetrofitUtil.getApiService(UserApiService.class).getInsertFeedback(map);
        ObservableDecorator.decorate(observable).subscribe(subscriber);
    }

    /**
     * 用户自定义获取信息
     */
    public static void getUserCustomList(int page, HttpCallback<CustomEntity> callback) {
        Map<String, String> map = new HashMap<>();
        // The int page becomes a string by concatenation: page 2 gives "2".
        map.put(tvpage, "" + page);
        initParams(map);
        String cacheName = "api/custom/selectYyCustomByUid";
        Observable<String> observable = RetrofitUtil.getApiService(UserApiService.class).getUserCustomList(map);
        // The cache name embeds the signed map. For page 2 that is
        // "api/custom/selectYyCustomByUid{page=2, sign=…}", in HashMap order, so each page and
        // each sign value gets its own name.
        ObservableDecorator.decorateHttpListWithCache(observable, CustomEntity.class, cacheName+map.toString()).subscribe(callback);
    }

    /**
     * 用户自定义项目列表
     */
    public static void getCustomDetailList(Map<String, String> params, HttpCallback<HomeTenderEntity> subscriber) {
        initParams(params);
        String cacheName = "api/tender/getTenderByCustom";
        Observable<String> observable = RetrofitUtil.getApiService(UserApiService.class).getCustomDetailList(params);
        // The cache name is built from the signed params, as in getTenderByType, and the request
        // goes through UserApiService.
        ObservableDecorator.decorateHttpListWithCache(observable, HomeTenderEntity.class, cacheName+params.toString()).subscribe(subscriber);
    }

    /**
     * 用户自定义获取总数
     */
    public static void getUserCustomSum(SimpleCallback callback) {
        // No parameters; the raw response reaches the callback.
        Observable<String> observable = RetrofitUtil.getApiService(UserApiService.class).getUserCustomSumData();
        ObservableDecorator.decorate(observable).subscribe(callback);
    }

    /**
     * 获取用户信息
     */
    public static void getUserInfo(HttpCallback<UserEntity> callback) {
        // No parameters; one UserEntity.
        Observable<String> observable = RetrofitUtil.getApiService(UserApiService.class).getUserInfo();
        ObservableDecorator.decorateHttp(observable, UserEntity.class).subscribe(callback);
    }

    /**
     * 更新个人资料
     */
    public static void updateUserInformation(Map<String, String> map, SimpleCallback subscriber) {
        // The caller's map is signed and passed as a map; unparsed response.
        initParams(map);
        Observable<String> observable = RetrofitUtil.getApiService(UserApiService.class).updateUserInformation(map);
        ObservableDecorator.decorate(observable).subscribe(subscriber);
    }

    /**
     * 判断用户消息是否是否已读
     */
    public static void isHaveUnreadPush(SimpleCallback subscriber) {
        HashMap<String, String> map = new HashMap<>();
        // "platform" is always "android", as in messagelist.
        map.put("platform", android);
        initParams(map);
        Observable<String> observable = RetrofitUtil.getApiService(UserApiService.class).isHaveUnreadPush(map);
        ObservableDecorator.decorate(observable).subscribe(subscriber);
    }

    /**
     * 推送统计
     */
    public static void getStatisticalUserPush(String pushType, SimpleCallback subscriber) {
        HashMap<String, String> map = new HashMap<>();
        // Signed "pushType" map sent to JavaApiService; unparsed response.
        map.put("pushType", pushType);
        initParams(map);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).getStatisticalUserPush(map);
        ObservableDecorator.decorate(observable).subscribe(subscriber);
    }

    /**
     * 用户自定义词
     */
    public static void getUserCustomWord(HttpCallback<CustomEntity> callback) {
        // The cache name has no parameter part, so every call shares it.
        String cacheName = "api/custom/getCustomByUid";
        Observable<String> observable = RetrofitUtil.getApiService(UserApiService.class).getUserCustomWord();
        ObservableDecorator.decorateHttpWithCache(observable, CustomEntity.class, cacheName).subscribe(callback);
    }

    /**
     * 资讯详情
     */
    public static void counselInfo(Map<String, String> user, HttpCallback<InfoNewsDeatilEntity> subscriber) {
        // One InfoNewsDeatilEntity through decorateHttp.
        initParams(user);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).getCounselInfo(user);
        ObservableDecorator.decorateHttp(observable, InfoNewsDeatilEntity.class).subscribe(subscriber);
    }

    /**
     * 删除评论
     */
    public static void deteledUserRequirementComment(String id, SimpleCallback subscriber) {
        HashMap<String, String> map = new HashMap<>();
        // Signed "id" map sent to UserApiService; unparsed response.
        map.put("id", id);
        initParams(map);
        Observable<String> observable = RetrofitUtil.getApiService(UserApiService.class).deteledUserRequirementComment(map);
        ObservableDecorator.decorate(observable).subscribe(subscriber);
    }

    /**
     * 增加评论
     */
    public static void insertUserRequirementComment(Map<String, String> map, SimpleCallback subscriber) {
        // The caller's map is signed and passed as a map.
        initParams(map);
        Observable<String> observable = RetrofitUtil.getApiService(UserApiService.class).getInsertUserRequirementComment(map);
        ObservableDecorator.decorate(observable).subscribe(subscriber);
    }

    /**
     * 删除供应信息
     */
    public static void deleteUserRequirement(String id, SimpleCallback subscriber) {
        HashMap<String, String> map = new HashMap<>();
        // Same "id" map shape as deteledUserRequirementComment, sent to getDeleteUserRequirement.
        map.put("id", id);
        initParams(map);
        Observable<String> observable = RetrofitUtil.getApiService(UserApiService.class).getDeleteUserRequirement(map);
        ObservableDecorator.decorate(observable).subscribe(subscriber);
    }

    /**
     * 添加供应信息
     */
    public static void insertUserRequirement(Map<String, String> map, SimpleCallback subscriber) {
        // The caller's map is signed and passed as a map.
        initParams(map);
        Observable<String> observable = RetrofitUtil.getApiService(UserApiService.class).getInsertUserRequirement(map);
        ObservableDecorator.decorate(observable).subscribe(subscriber);
    }

    /**
     * 供应端搜索
     */
    public static void selectUserRequirement(Map<String, String> map, HttpCallback<SupplymarketEntity> subscriber) {
        // Sent to JavaApiService even though the other requirement calls use UserApiService;
        // elements parse as SupplymarketEntity.
        initParams(map);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).getSelectUserRequirement(map);
        ObservableDecorator.decorateHttpList(observable, SupplymarketEntity.class).subscribe(subscriber);
    }

    /**
     * 添加个人联合体
     */
    public static void insertUserSupplier(Map<String, String> user, SimpleCallback callback) {
        // The caller's map is signed and passed as a map to JavaApiService.
        initParams(user);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).insertUserSupplier(user);
        ObservableDecorator.decorate(observable).subscribe(callback);
    }

    /**
     * 搜索联合体
     */
    public static void searchUserSupplierList(Map<String, String> user, HttpCallback<JoinSuppliesEntity> callback) {
        // Elements parse as JoinSuppliesEntity.
        initParams(user);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).searchUserSupplierList(user);
        ObservableDecorator.decorateHttpList(observable, JoinSuppliesEntity.class).subscribe(callback);
    }

    /**
     * 提交企业关注
     */
    public static void insertAttention(Map<String, String> user, HttpCallback<AttentionEntity> callback) {
        // One AttentionEntity, the class the other attention calls also return.
        initParams(user);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).getInsertAttention(user);
        ObservableDecorator.decorateHttp(observable, AttentionEntity.class).subscribe(callback);
    }

    /**
     * 企业关注
     */
    public static void compAttention(Map<String, String> user, HttpCallback<AttentionEntity> callback) {
        // Same entity as insertAttention, through getCompAttention.
        initParams(user);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).getCompAttention(user);
        ObservableDecorator.decorateHttp(observable, AttentionEntity.class).subscribe(callback);
    }

    /**
     * 企业关注列表
     */
    public static void compAttentionList(Map<String, String> user, HttpCallback<EnterpriseEntity> callback) {
        // Elements parse as EnterpriseEntity.
        initParams(user);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).getCompAttentionList(user);
        ObservableDecorator.decorateHttpList(observable, EnterpriseEntity.class).subscribe(callback);
    }

    /**
     * 供应求购列表
     */
    public static void getOneUserRequirement(String id, String page, HttpCallback<SupplyDeatilEntity> callback) {
        HashMap<String, String> map = new HashMap<>();
        // Id and page are signed together, but the result is one SupplyDeatilEntity through
        // decorateHttp, not a list.
        map.put("id", id);
        map.put(tvpage, page);
        initParams(map);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).getOneUserRequirementData(map);
        ObservableDecorator.decorateHttp(observable, SupplyDeatilEntity.class).subscribe(callback);
    }

    /**
     * 供应求购详情
     */
    public static void getUserSupplierDetails(Map<String, String> user, HttpCallback<SupplyDetailEntity> callback) {
        // One SupplyDetailEntity, a class distinct from SupplyDeatilEntity above.
        initParams(user);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).getUserSupplierDetails(user);
        ObservableDecorator.decorateHttp(observable, SupplyDetailEntity.class).subscribe(callback);
    }

    /**
     * 用户自定义搜索
     */
    public static void getCustomById(Map<String, String> user, HttpCallback<CustomEntity> callback) {
        // One CustomEntity from UserApiService.
        initParams(user);
        Observable<String> observable = RetrofitUtil.getApiService(UserApiService.class).getCustomById(user);
        ObservableDecorator.decorateHttp(observable, CustomEntity.class).subscribe(callback);
    }

    /**
     * 中标关注
     */
    public static void insertWinbidAtiention(Map<String, String> user, HttpCallback<AttentionEntity> callback) {
        // One AttentionEntity.
        initParams(user);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).insertWinbidAtiention(user);
        ObservableDecorator.decorateHttp(observable, AttentionEntity.class).subscribe(callback);
    }

    /**
     * 中标关注列表
     */
    public static void selectWinbidAqttention(Map<String, String> user, HttpCallback<BidWinListEntity> callback) {
        // Elements parse as BidWinListEntity.
        initParams(user);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).selectWinbidAqttention(user);
        ObservableDecorator.decorateHttpList(observable, BidWinListEntity.class).subscribe(callback);
    }

    /**
     * 用户注销
     */
    public static void getUserCancel(Map<String, String> map, SimpleCallback subscriber) {
        // The caller's map is signed and passed as a map; unparsed response.
        initParams(map);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).getUserCancel(map);
        ObservableDecorator.decorate(observable).subscribe(subscriber);
    }

    /**
     * 企业是否存在
     */
    public static void isCompanyExist(String company, SimpleCallback subscriber) {
        HashMap<String, String> map = new HashMap<>();
        // Literal "company" key, the same string as tvcompany.
        map.put("company", company);
        initParams(map);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).getIsCompanyExist(map);
        ObservableDecorator.decorate(observable).subscribe(subscriber);
    }

    /**
     * 查询老的供应商信息
     */
    public static void getOneUserRequirementById(String id, HttpCallback<UpdateSupplyEntity> callback) {
        HashMap<String, String> map = new HashMap<>();
        // Signed "id" map sent to UserApiService; one UpdateSupplyEntity.
        map.put("id", id);
        initParams(map);
        Observable<String> observable = RetrofitUtil.getApiService(UserApiService.class).getOneUserRequirementByIdData(map);
        ObservableDecorator.decorateHttp(observable, UpdateSupplyEntity.class).subscribe(callback);
    }

    /**
     * 我的供应信息列表
     */
    public static void getUserRequirement(String page, String type, HttpCallback<MySupplyEntity> callback) {
        HashMap<String, String> map = new HashMap<>();
        // Page under the shared key and type under a literal key of the same text as tvtype.
        map.put(tvpage, page);
        map.put("type", type);
        initParams(map);
        Observable<String> observable = RetrofitUtil.getApiService(UserApiService.class).getUserRequirement(map);
        ObservableDecorator.decorateHttpList(observable, MySupplyEntity.class).subscribe(callback);
    }

    /**
     * 是否已设置自定义
     */
    public static void getCustomTrueOrFalse(HttpCallback<KeyWordEntity> callback) {
        // No parameters; one KeyWordEntity.
        Observable<String> observable = RetrofitUtil.getApiService(UserApiService.class).getCustomTrueOrFalseData();
        ObservableDecorator.decorateHttp(observable, KeyWordEntity.class).subscribe(callback);
    }

    /**
     * 积分兑换列表
     */
    public static void signinexchangelist(String page, HttpCallback<ExchangeVipEntity> callback) {
        HashMap<String, String> map = new HashMap<>();
        // One-key page map; elements parse as ExchangeVipEntity.
        map.put(tvpage, page);
        initParams(map);
        Observable<String> observable = RetrofitUtil.getApiService(UserApiService.class).getSigninexchangelist(map);
        ObservableDecorator.decorateHttpList(observable, ExchangeVipEntity.class).subscribe(callback);
    }

    /**
     * 签到积分
     */
    public static void signinIntegral(HttpCallback<ExchangeVipEntity> callback) {
        // No parameters; one ExchangeVipEntity, the class the exchange list and addUserExchangeVip
        // also use.
        Observable<String> observable = RetrofitUtil.getApiService(UserApiService.class).getSigninIntegral();
        ObservableDecorator.decorateHttp(observable, ExchangeVipEntity.class).subscribe(callback);
    }

    /**
     * 兑换VIP
     */
    public static void addUserExchangeVip(String id, HttpCallback<ExchangeVipEntity> callback) {
        HashMap<String, String> map = new HashMap<>();
        // Signed "id" map; one ExchangeVipEntity.
        map.put("id", id);
        initParams(map);
        Observable<String> observable = RetrofitUtil.getApiService(UserApiService.class).addUserExchangeVip(map);
        ObservableDecorator.decorateHttp(observable, ExchangeVipEntity.class).subscribe(callback);
    }

    /**
     * 签到推送设置
     */
    public static void updateUserSigninPush(String state, SimpleCallback subscriber) {
        HashMap<String, String> map = new HashMap<>();
        // The state string is sent as given under "state".
        map.put("state", state);
        initParams(map);
        Observable<String> observable = RetrofitUtil.getApiService(UserApiService.class).updateUserSigninPush(map);
        ObservableDecorator.decorate(observable).subscribe(subscriber);
    }

    /**
     * 供应商状态
     */
    public static void getSupplierStatus(HttpCallback<JoinSuppliesDetailEntity> subscriber) {
        // No parameters; one JoinSuppliesDetailEntity.
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).getSupplierStatus();
        ObservableDecorator.decorateHttp(observable, JoinSuppliesDetailEntity.class).subscribe(subscriber);
    }

    /**
     * 商标信息
     */
    public static void trademarkinfo(Map<String, String> user, HttpCallback<TrademarkEntity> subscriber) {
        // Passed as a map; elements are TrademarkEntity, as in getBrandListByCompany, which sends
        // JSON.
        initParams(user);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).getTrademarkinfo(user);
        ObservableDecorator.decorateHttpList(observable, TrademarkEntity.class).subscribe(subscriber);
    }

    /**
     * 开标公示企业
     */
    public static void listCompany(HttpCallback<OppolistCompanyEntity> callback) {
        // No parameters; one OppolistCompanyEntity.
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).getListCompany();
        ObservableDecorator.decorateHttp(observable, OppolistCompanyEntity.class).subscribe(callback);
    }

    /**
     * 开标公示企业
     */
    public static void sreachCompany(String companyName, HttpCallback<OppolistCompanyEntity> subscriber) {
        HashMap<String, String> map = new HashMap<>();
        // Same result class as listCompany, with the name under "companyName".
        map.put("companyName", companyName);
        initParams(map);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).sreachCompany(map);
        ObservableDecorator.decorateHttp(observable, OppolistCompanyEntity.class).subscribe(subscriber);
    }

    /**
     * 法院公告详情
     */
    public static void getCourtNoticeDetail(Map<String, String> maps, HttpCallback<CourtNoticeDetailEntity> subscriber) {
        // JSON body; one CourtNoticeDetailEntity.
        initParams(maps);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).getCourtNoticeDetail(createJson(maps));
        ObservableDecorator.decorateHttp(observable, CourtNoticeDetailEntity.class).subscribe(subscriber);
    }

    /**
     * 商标列表
     */
    public static void getBrandListByCompany(Map<String, String> maps, HttpCallback<TrademarkEntity> subscriber) {
        // Same TrademarkEntity elements as trademarkinfo, but the map is sent as JSON.
        initParams(maps);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).getBrandListByCompany(createJson(maps));
        ObservableDecorator.decorateHttpList(observable, TrademarkEntity.class).subscribe(subscriber);
    }

    /**
     * 判断是否可以请求该订单
     */
    public static void getOrderById(SimpleCallback subscriber) {
        // No parameters; the raw response reaches the SimpleCallback.
        Observable<String> observable = RetrofitUtil.getApiService(UserApiService.class).getOrderByIdData();
        ObservableDecorator.decorate(observable).subscribe(subscriber);
    }

    /**
     * 商品列表
     */
    public static void getCommodityListByCompany(Map<String, String> maps, HttpCallback<BranchDetailListEntity> subscriber) {
        // JSON body; elements parse as BranchDetailListEntity.
        initParams(maps);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).getCommodityListByCompany(createJson(maps));
        ObservableDecorator.decorateHttpList(observable, BranchDetailListEntity.class).subscribe(subscriber);
    }

    /**
     * 商标公告
     */
    public static void getCompanyBrands(Map<String, String> maps, HttpCallback<BrandNoticeEntity> subscriber) {
        // JSON body; elements parse as BrandNoticeEntity.
        initParams(maps);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).getCompanyBrands(createJson(maps));
        ObservableDecorator.decorateHttpList(observable, BrandNoticeEntity.class).subscribe(subscriber);
    }

    /**
     * 按表名查询企业信息
     */
    public static void getCompanyByTablename(Map<String, String> maps, HttpCallback<CreditEntity> subscriber) {
        // Both this and getCompanyByTablename2 call the service method getCompanyByTablename2 with
        // JSON. This one parses CreditEntity, so the map must ask for records of that shape.
        initParams(maps);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).getCompanyByTablename2(createJson(maps));
        ObservableDecorator.decorateHttpList(observable, CreditEntity.class).subscribe(subscriber);
    }

    /**
     * 按表名查询企业信息
     */
    public static void getCompanyByTablename2(Map<String, String> maps, HttpCallback<AllTypeEntity> subscriber) {
        // Same service call as getCompanyByTablename; elements parse as AllTypeEntity instead.
        initParams(maps);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).getCompanyByTablename2(createJson(maps));
        ObservableDecorator.decorateHttpList(observable, AllTypeEntity.class).subscribe(subscriber);
    }

    /**
     * 按表名查询企业成员
     */
    public static void companyByTablename(Map<String, String> maps, HttpCallback<MemberEntity> subscriber) {
        // Passed as a map, not JSON, to companyByTablename; elements parse as MemberEntity.
        initParams(maps);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).companyByTablename(maps);
        ObservableDecorator.decorateHttpList(observable, MemberEntity.class).subscribe(subscriber);
    }

    /**
     * 信用评级
     */
    public static void creditRating(Map<String, String> maps, HttpCallback<TaxEntity> subscriber) {
        // JSON body; elements parse as TaxEntity.
        initParams(maps);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).getCreditRating(createJson(maps));
        ObservableDecorator.decorateHttpList(observable, TaxEntity.class).subscribe(subscriber);
    }

    /**
     * 商标状态
     */
    public static void getCompanyBrandStaus(Map<String, String> maps, HttpCallback<BrandProcessEntity> subscriber) {
        // JSON body; elements parse as BrandProcessEntity.
        initParams(maps);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).getCompanyBrandStaus(createJson(maps));
        ObservableDecorator.decorateHttpList(observable, BrandProcessEntity.class).subscribe(subscriber);
    }

    /**
     * 企业招标列表
     */
    public static void getTendByCompany(Map<String, String> maps, HttpCallback<EnterpriseBidEntity1> subscriber) {
        // JSON body; elements parse as EnterpriseBidEntity1, not the EnterpriseBidEntity of
        // getCompanyZBList.
        initParams(maps);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).getTendByCompany(createJson(maps));
        ObservableDecorator.decorateHttpList(observable, EnterpriseBidEntity1.class).subscribe(subscriber);
    }

    /**
     * 经营异常详情
     */
    public static void getUnusualInfo(Map<String, String> maps, HttpCallback<AbDeatilEntity> subscriber) {
        // Passed as a map; one AbDeatilEntity.
        initParams(maps);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).getUnusualInfo(maps);
        ObservableDecorator.decorateHttp(observable, AbDeatilEntity.class).subscribe(subscriber);
    }

    /**
     * 经营异常列表
     */
    public static void getUnusualList(Map<String, String> maps, HttpCallback<AbnormalEntity> subscriber) {
        // Passed as a map; elements parse as AbnormalEntity.
        initParams(maps);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).getUnusualList(maps);
        ObservableDecorator.decorateHttpList(observable, AbnormalEntity.class).subscribe(subscriber);
    }

    /**
     * 招聘列表
     */
    public static void recruitList(Map<String, String> maps, HttpCallback<RecruitEntity> subscriber) {
        // Passed as a map; elements parse as RecruitEntity.
        initParams(maps);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).getRecruitList(maps);
        ObservableDecorator.decorateHttpList(observable, RecruitEntity.class).subscribe(subscriber);
    }

    /**
     * 融资历史
     */
    public static void rzHistory(Map<String, String> maps, HttpCallback<FinanceEntity> subscriber) {
        // JSON body; elements parse as FinanceEntity.
        initParams(maps);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).rzHistory(createJson(maps));
        ObservableDecorator.decorateHttpList(observable, FinanceEntity.class).subscribe(subscriber);
    }

    /**
     * VIP项目详情
     */
    public static void vipDetail(Map<String, String> maps, HttpCallback<BidVipDetailEntity> subscriber) {
        // Passed as a map; one BidVipDetailEntity.
        initParams(maps);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).vipDetail(maps);
        ObservableDecorator.decorateHttp(observable, BidVipDetailEntity.class).subscribe(subscriber);
    }

    /**
     * 网站备案
     */
    public static void websiteRecords(Map<String, String> maps, HttpCallback<WebsiteEntity> subscriber) {
        // Passed as a map; elements parse as WebsiteEntity.
        initParams(maps);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).getWebsiteRecords(maps);
        ObservableDecorator.decorateHttpList(observable, WebsiteEntity.class).subscribe(subscriber);
    }

    /**
     * 微信公众号
     */
    public static void weixin(Map<String, String> maps, HttpCallback<WeixinInfoEntity> subscriber) {
        // JSON body; elements parse as WeixinInfoEntity.
        initParams(maps);
        Observable<String> observable = RetrofitUtil.getApiService(JavaApiService.class).getWeixin(createJson(maps));
        ObservableDecorator.decorateHttpList(observable, WeixinInfoEntity.class).subscribe(subscriber);
    }

}
