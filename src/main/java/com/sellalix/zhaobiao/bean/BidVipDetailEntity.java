/*
 * Holds one tender-project detail record as plain fields with getters and setters, plus six nested
 * static bean types whose lists hang off the outer object. The scalar accessors carry no logic:
 * each setter stores its argument and each getter returns it unchanged, so strings may be null or
 * empty exactly as supplied. Five list getters (construction, completion acceptance, tender,
 * contract registration and construction permit) replace a null or empty list with a fresh
 * ArrayList before returning it, so callers can iterate those without a null check. The
 * project-contact list getter does no such replacement. No method depends on another being called
 * first.
 */
package com.sellalix.zhaobiao.bean;

import com.blankj.utilcode.util.ObjectUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 招标公告详情
 *
 */
public class BidVipDetailEntity {

    /**
     * project_name : 重庆市第七人民医院特色专科（精神卫生）能力提升工程设备购置项目（第二次）
     * project_number : 2022-500116-84-03-017613
     * project_code : 5001213480160005W
     * spider_update_time : 1661843584
     * construction_nature : 新建
     * planto_start : 2022-03-27
     * construction_unit : 重庆市第七人民医院
     * project_symbol : 2
     * supervision_contact_phone :
     * constructionland_planning_permitNumber :
     * over_limit_item_information :
     * projectInvestment_nature : 地方政府投资
     * administrative_divisions : 梁平区
     * project_approval_agency : 重庆市梁平区发展和改革委员会
     * sources_funds : 中央预算内投资;本级财政
     * construction_scale :
     * building_energy_efficiency_information :
     * total_length :
     * total_investment : 115.00万元
     * engineering_use : 综合医院
     * area : 重庆市
     * planned_completion :
     * area_detail : 重庆-重庆市-梁平区
     * release_time : 1651161600
     * capital_contribution_ratio :
     * major_project : 否
     * type : JSZB
     * data_level : D
     * total_area :
     * construction_project_planning_permitNumber :
     * release_source : 薪酬行业网
     * release_unit : 重庆市第七人民医院
     * construction_new : [{"id":"55453227","construction_time":null,"construction_number":null,"recording_time":null,"review_passed":"否","construction_unit_name":null}]
     * completion_acceptance_new : []
     * tender_new : [{"win_unit":"重庆耘聚美环境工程有限公司","win_money":"115","tender_type":"诊断中心；电力类医疗设备（含医用工程和气体设备）","winNotice_number":"CQLP525235202203","tender_style":"公开招标；资格预审公告一次性公开","win_date":"1651161600"}]
     * contract_registration_information_new : [{"id":20342710,"contractUnit_name":"重庆耘聚美环境工程有限公司","releaseUnit_name":"","contract_number":"","contract_money":"1450000","contract_type":"货物"}]
     * project_level : 5
     * construction_nnit : 重庆市第七人民医院
     * construction_nnitPrincipal :
     * construction_nnitUnified_social_code :
     * construction_permit_new : []
     * project_status :
     * project_update_time : 1661843584
     * project_period :
     */

    private String project_name;
    /**
     * Kept as String rather than a number: the sample values mix digits with hyphens and a letter,
     * which no numeric type could hold.
     */
    private String project_number;
    private String project_code;
    /**
     * A Java int tops out at 2147483647; the sample value 1661843584 fits, but any larger incoming
     * value could not be stored here without a wider type.
     */
    private int spider_update_time;
    private String construction_nature;
    /**
     * Stored as the text supplied, such as 2022-03-27 in the sample; nothing in this class parses
     * or validates it, so an empty string is kept as is.
     */
    private String planto_start;
    private String construction_unit;
    /**
     * A String even though the sample holds a single digit, so comparing it takes text equality,
     * for example "2".equals(getProject_symbol()), not a numeric test.
     */
    private String project_symbol;
    private String supervision_contact_phone;
    private String constructionland_planning_permitNumber;
    private String over_limit_item_information;
    private String projectInvestment_nature;
    private String administrative_divisions;
    private String project_approval_agency;
    /**
     * The sample joins two funding sources with a semicolon; the field keeps the joined text and
     * nothing here splits it into parts.
     */
    private String sources_funds;
    private String construction_scale;
    private String building_energy_efficiency_information;
    private String total_length;
    /**
     * Carries display text with its unit attached, such as 115.00万元 in the sample, so summing or
     * comparing amounts needs the unit stripped and the rest parsed first.
     */
    private String total_investment;
    private String engineering_use;
    private String area;
    private String planned_completion;
    /**
     * Holds a hyphen-joined region path in the sample as one string, alongside the separate area
     * and administrative_divisions fields; no code here keeps the three consistent.
     */
    private String area_detail;
    /**
     * Same int range as spider_update_time; the sample value 1651161600 is below the 2147483647
     * limit.
     */
    private int release_time;
    private String capital_contribution_ratio;
    /**
     * A yes/no answer carried as text (the sample holds 否) rather than a boolean, so any test on
     * it has to compare strings.
     */
    private String major_project;
    private String type;
    private String data_level;
    private String total_area;
    private String construction_project_planning_permitNumber;
    private String release_source;
    private String release_unit;
    /**
     * A String although the sample value is a digit, so ordering by level compares text: "10"
     * sorts before "5" unless it is parsed first.
     */
    private String project_level;
    /**
     * These three construction_nnit fields sit beside construction_unit, which holds the same unit
     * name in the sample; they are independent fields and no code here keeps them in step.
     */
    private String construction_nnit;
    private String construction_nnitPrincipal;
    private String construction_nnitUnified_social_code;
    private String project_status;
    /**
     * Third int timestamp-style field; like the others it reads 0 when never set.
     */
    private int project_update_time;
    private String project_period;
    /**
     * The six list fields below start as null; only their getters turn that into an empty list, so
     * any code in this class that reads a field directly instead of through its getter can still
     * see null.
     */
    private List<ConstructionNewBean> construction_new;
    private List<CompletionAcceptanceNewBean> completion_acceptance_new;
    private List<TenderNewBean> tender_new;
    private List<ContractRegistrationBean> contract_registration_information_new;
    /**
     * Holds ConstructionNnitListBean elements, whose String fields each start as an empty string.
     */
    private List<ConstructionNnitListBean> project_contact_new;
    private List<ConstructionPermitNewBean> construction_permit_new;

    /**
     * The scalar getters from here on return the stored value with no defaulting, so a String
     * field that was never set comes back null.
     */
    public String getProject_name() {
        return project_name;
    }

    public String getProject_number() {
        return project_number;
    }

    public String getProject_code() {
        return project_code;
    }

    /**
     * Returns 0 when never set, since an int field defaults to zero; a caller cannot tell an unset
     * value from a real zero.
     */
    public int getSpider_update_time() {
        return spider_update_time;
    }

    public String getConstruction_nature() {
        return construction_nature;
    }

    public String getPlanto_start() {
        return planto_start;
    }

    public String getConstruction_unit() {
        return construction_unit;
    }

    public String getProject_symbol() {
        return project_symbol;
    }

    /**
     * Empty in the sample, like several neighbouring fields; the getter returns that empty string
     * unchanged rather than null, so display code may meet either.
     */
    public String getSupervision_contact_phone() {
        return supervision_contact_phone;
    }

    public String getConstructionland_planning_permitNumber() {
        return constructionland_planning_permitNumber;
    }

    public String getOver_limit_item_information() {
        return over_limit_item_information;
    }

    public String getProjectInvestment_nature() {
        return projectInvestment_nature;
    }

    public String getAdministrative_divisions() {
        return administrative_divisions;
    }

    public String getProject_approval_agency() {
        return project_approval_agency;
    }

    public String getSources_funds() {
        return sources_funds;
    }

    public String getConstruction_scale() {
        return construction_scale;
    }

    public String getBuilding_energy_efficiency_information() {
        return building_energy_efficiency_information;
    }

    public String getTotal_length() {
        return total_length;
    }

    public String getTotal_investment() {
        return total_investment;
    }

    public String getEngineering_use() {
        return engineering_use;
    }

    public String getArea() {
        return area;
    }

    public String getPlanned_completion() {
        return planned_completion;
    }

    public String getArea_detail() {
        return area_detail;
    }

    /**
     * Returns 0 if no value was assigned, the same as getSpider_update_time.
     */
    public int getRelease_time() {
        return release_time;
    }

    public String getCapital_contribution_ratio() {
        return capital_contribution_ratio;
    }

    public String getMajor_project() {
        return major_project;
    }

    public String getType() {
        return type;
    }

    public String getData_level() {
        return data_level;
    }

    public String getTotal_area() {
        return total_area;
    }

    public String getConstruction_project_planning_permitNumber() {
        return construction_project_planning_permitNumber;
    }

    public String getRelease_source() {
        return release_source;
    }

    public String getRelease_unit() {
        return release_unit;
    }

    public String getProject_level() {
        return project_level;
    }

    public String getConstruction_nnit() {
        return construction_nnit;
    }

    public String getConstruction_nnitPrincipal() {
        return construction_nnitPrincipal;
    }

    public String getConstruction_nnitUnified_social_code() {
        return construction_nnitUnified_social_code;
    }

    public String getProject_status() {
        return project_status;
    }

    /**
     * Returns 0 when unset; the sample shows the same figure as spider_update_time, but the two
     * fields are stored separately.
     */
    public int getProject_update_time() {
        return project_update_time;
    }

    public String getProject_period() {
        return project_period;
    }

    /**
     * ObjectUtils.isEmpty is true for both null and a list of size zero, so either case swaps in a
     * new ArrayList and stores it in the field before returning it. The same instance then comes
     * back on later calls, so an element added through the result stays: add one bean to
     * getConstruction_new() and a second call reports size 1. A non-empty list given to the setter
     * comes back as that same reference.
     */
    public List<ConstructionNewBean> getConstruction_new() {
        if (ObjectUtils.isEmpty(construction_new)) construction_new = new ArrayList<>();
        return construction_new;
    }

    /**
     * Same null-or-empty replacement as getConstruction_new. If an empty list was passed to the
     * setter, the first call here replaces it, so the caller's own list object is no longer the
     * one this entity holds and elements later added to it are not seen here.
     */
    public List<CompletionAcceptanceNewBean> getCompletion_acceptance_new() {
        if (ObjectUtils.isEmpty(completion_acceptance_new))
            completion_acceptance_new = new ArrayList<>();
        return completion_acceptance_new;
    }

    /**
     * A tender list such as the sample's one-element list is returned unchanged, while an absent
     * one comes back as a new empty list, so getTender_new().get(0) still throws
     * IndexOutOfBoundsException when there are no tenders; check isEmpty first.
     */
    public List<TenderNewBean> getTender_new() {
        if (ObjectUtils.isEmpty(tender_new)) tender_new = new ArrayList<>();
        return tender_new;
    }

    /**
     * Same replacement rule as the other list getters, so the result is never null and can be
     * iterated directly.
     */
    public List<ContractRegistrationBean> getContract_registration_information_new() {
        if (ObjectUtils.isEmpty(contract_registration_information_new))
            contract_registration_information_new = new ArrayList<>();
        return contract_registration_information_new;
    }

    /**
     * Unlike the neighbouring list getters, this returns the field untouched, so it yields null
     * until setProject_contact_new stores a list; callers iterating it need their own null check.
     */
    public List<ConstructionNnitListBean> getProject_contact_new() {
        return project_contact_new;
    }

    /**
     * Same null-or-empty replacement as getConstruction_new, so the returned list is never null.
     */
    public List<ConstructionPermitNewBean> getConstruction_permit_new() {
        if (ObjectUtils.isEmpty(construction_permit_new)) construction_permit_new = new ArrayList<>();
        return construction_permit_new;
    }

    /**
     * The setters store the argument directly, null and empty strings included; nothing is trimmed
     * or checked.
     */
    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public void setProject_number(String project_number) {
        this.project_number = project_number;
    }

    public void setProject_code(String project_code) {
        this.project_code = project_code;
    }

    public void setSpider_update_time(int spider_update_time) {
        this.spider_update_time = spider_update_time;
    }

    public void setConstruction_nature(String construction_nature) {
        this.construction_nature = construction_nature;
    }

    public void setPlanto_start(String planto_start) {
        this.planto_start = planto_start;
    }

    public void setConstruction_unit(String construction_unit) {
        this.construction_unit = construction_unit;
    }

    public void setProject_symbol(String project_symbol) {
        this.project_symbol = project_symbol;
    }

    public void setSupervision_contact_phone(String supervision_contact_phone) {
        this.supervision_contact_phone = supervision_contact_phone;
    }

    public void setConstructionland_planning_permitNumber(String constructionland_planning_permitNumber) {
        this.constructionland_planning_permitNumber = constructionland_planning_permitNumber;
    }

    public void setOver_limit_item_information(String over_limit_item_information) {
        this.over_limit_item_information = over_limit_item_information;
    }

    public void setProjectInvestment_nature(String projectInvestment_nature) {
        this.projectInvestment_nature = projectInvestment_nature;
    }

    public void setAdministrative_divisions(String administrative_divisions) {
        this.administrative_divisions = administrative_divisions;
    }

    public void setProject_approval_agency(String project_approval_agency) {
        this.project_approval_agency = project_approval_agency;
    }

    public void setSources_funds(String sources_funds) {
        this.sources_funds = sources_funds;
    }

    public void setConstruction_scale(String construction_scale) {
        this.construction_scale = construction_scale;
    }

    public void setBuilding_energy_efficiency_information(String building_energy_efficiency_information) {
        this.building_energy_efficiency_information = building_energy_efficiency_information;
    }

    public void setTotal_length(String total_length) {
        this.total_length = total_length;
    }

    public void setTotal_investment(String total_investment) {
        this.total_investment = total_investment;
    }

    public void setEngineering_use(String engineering_use) {
        this.engineering_use = engineering_use;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setPlanned_completion(String planned_completion) {
        this.planned_completion = planned_completion;
    }

    public void setArea_detail(String area_detail) {
        this.area_detail = area_detail;
    }

    /**
     * Any int is accepted, negative values included; no range check is made.
     */
    public void setRelease_time(int release_time) {
        this.release_time = release_time;
    }

    public void setCapital_contribution_ratio(String capital_contribution_ratio) {
        this.capital_contribution_ratio = capital_contribution_ratio;
    }

    public void setMajor_project(String major_project) {
        this.major_project = major_project;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setData_level(String data_level) {
        this.data_level = data_level;
    }

    public void setTotal_area(String total_area) {
        this.total_area = total_area;
    }

    public void setConstruction_project_planning_permitNumber(String construction_project_planning_permitNumber) {
        this.construction_project_planning_permitNumber = construction_project_planning_permitNumber;
    }

    public void setRelease_source(String release_source) {
        this.release_source = release_source;
    }

    public void setRelease_unit(String release_unit) {
        this.release_unit = release_unit;
    }

    public void setProject_level(String project_level) {
        this.project_level = project_level;
    }

    public void setConstruction_nnit(String construction_nnit) {
        this.construction_nnit = construction_nnit;
    }

    public void setConstruction_nnitPrincipal(String construction_nnitPrincipal) {
        this.construction_nnitPrincipal = construction_nnitPrincipal;
    }

    public void setConstruction_nnitUnified_social_code(String construction_nnitUnified_social_code) {
        this.construction_nnitUnified_social_code = construction_nnitUnified_social_code;
    }

    public void setProject_status(String project_status) {
        this.project_status = project_status;
    }

    public void setProject_update_time(int project_update_time) {
        this.project_update_time = project_update_time;
    }

    public void setProject_period(String project_period) {
        this.project_period = project_period;
    }

    /**
     * Stores the caller's list reference itself, so later changes the caller makes to that list
     * show through this entity; null is allowed and the getter turns it into an empty list on the
     * next read.
     */
    public void setConstruction_new(List<ConstructionNewBean> construction_new) {
        this.construction_new = construction_new;
    }

    public void setCompletion_acceptance_new(List<CompletionAcceptanceNewBean> completion_acceptance_new) {
        this.completion_acceptance_new = completion_acceptance_new;
    }

    public void setTender_new(List<TenderNewBean> tender_new) {
        this.tender_new = tender_new;
    }

    public void setContract_registration_information_new(List<ContractRegistrationBean> contract_registration_information_new) {
        this.contract_registration_information_new = contract_registration_information_new;
    }

    /**
     * Stores the reference as given; a null stored here stays null through getProject_contact_new.
     */
    public void setProject_contact_new(List<ConstructionNnitListBean> project_contact_new) {
        this.project_contact_new = project_contact_new;
    }

    public void setConstruction_permit_new(List<ConstructionPermitNewBean> construction_permit_new) {
        this.construction_permit_new = construction_permit_new;
    }

    /**
     * One construction entry in the outer construction_new list: an int id plus five Strings, four
     * of which are null in the sample entry, so each String getter may return null.
     */
    public static class ConstructionNewBean {
        /**
         * id : 55453227
         * construction_time : null
         * construction_number : null
         * recording_time : null
         * review_passed : 否
         * construction_unit_name : null
         */

        private int id;
        /**
         * construction_time and recording_time are kept as raw text; nothing in this bean parses
         * them as dates.
         */
        private String construction_time;
        private String construction_number;
        private String recording_time;
        /**
         * A yes/no answer carried as text (否 in the sample) rather than a boolean.
         */
        private String review_passed;
        private String construction_unit_name;

        /**
         * Returns 0 when no id was set, as int fields default to zero.
         */
        public int getId() {
            return id;
        }

        public String getConstruction_time() {
            return construction_time;
        }

        public String getConstruction_number() {
            return construction_number;
        }

        public String getRecording_time() {
            return recording_time;
        }

        public String getReview_passed() {
            return review_passed;
        }

        public String getConstruction_unit_name() {
            return construction_unit_name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setConstruction_time(String construction_time) {
            this.construction_time = construction_time;
        }

        public void setConstruction_number(String construction_number) {
            this.construction_number = construction_number;
        }

        public void setRecording_time(String recording_time) {
            this.recording_time = recording_time;
        }

        public void setReview_passed(String review_passed) {
            this.review_passed = review_passed;
        }

        public void setConstruction_unit_name(String construction_unit_name) {
            this.construction_unit_name = construction_unit_name;
        }
    }

    /**
     * actual_cost : 246
     * completion_record : 是
     * actual_complete_date : 2022-01-18
     * actual_area :
     * construction_permit_number : 5002GB2022001025
     */
    public static class CompletionAcceptanceNewBean {
        /**
         * actual_cost is a String although the sample holds the digits 246, so arithmetic on it
         * needs parsing, and an empty value would make Integer.parseInt throw
         * NumberFormatException.
         */
        private String actual_cost;
        private String completion_record;
        private String actual_complete_date;
        private String actual_area;
        private String construction_permit_number;
        /**
         * Defaults to 0 until setId runs.
         */
        private int id;

        public String getActual_area() {
            return actual_area;
        }

        public String getActual_complete_date() {
            return actual_complete_date;
        }

        public String getActual_cost() {
            return actual_cost;
        }

        public String getCompletion_record() {
            return completion_record;
        }

        public String getConstruction_permit_number() {
            return construction_permit_number;
        }

        public int getId() {
            return id;
        }

        public void setActual_area(String actual_area) {
            this.actual_area = actual_area;
        }

        public void setActual_complete_date(String actual_complete_date) {
            this.actual_complete_date = actual_complete_date;
        }

        public void setActual_cost(String actual_cost) {
            this.actual_cost = actual_cost;
        }

        public void setCompletion_record(String completion_record) {
            this.completion_record = completion_record;
        }

        public void setConstruction_permit_number(String construction_permit_number) {
            this.construction_permit_number = construction_permit_number;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    /**
     * win_unit : 重庆耘聚美环境工程有限公司
     * win_money : 115
     * tender_type : 诊断中心；电力类医疗设备（含医用工程和气体设备）
     * winNotice_number : CQLP525235202203
     * tender_style : 公开招标；资格预审公告一次性公开
     * win_date : 1651161600
     */

    public static class TenderNewBean {
        /**
         * win_money and win_date are Strings, unlike the outer int release_time, so the sample
         * win_date 1651161600 stays text and must be parsed before any numeric comparison;
         * win_money holds bare digits (115) while the outer total_investment carries a unit, and
         * nothing here converts between them.
         */
        private String win_unit;
        private String win_money;
        private String tender_type;
        private String winNotice_number;
        private String tender_style;
        private String win_date;

        public String getTender_style() {
            return tender_style;
        }

        public String getTender_type() {
            return tender_type;
        }

        public String getWinNotice_number() {
            return winNotice_number;
        }

        public String getWin_date() {
            return win_date;
        }

        public String getWin_money() {
            return win_money;
        }

        public String getWin_unit() {
            return win_unit;
        }

        public void setTender_style(String tender_style) {
            this.tender_style = tender_style;
        }

        public void setTender_type(String tender_type) {
            this.tender_type = tender_type;
        }

        public void setWinNotice_number(String winNotice_number) {
            this.winNotice_number = winNotice_number;
        }

        public void setWin_date(String win_date) {
            this.win_date = win_date;
        }

        public void setWin_money(String win_money) {
            this.win_money = win_money;
        }

        public void setWin_unit(String win_unit) {
            this.win_unit = win_unit;
        }
    }

    /**
     * id : 20342710
     * releaseUnit_name :
     * contractUnit_name : 重庆耘聚美环境工程有限公司
     * contract_number :
     * contract_money : 1450000
     * contract_type : 货物
     */
    public static class ContractRegistrationBean {
        /**
         * contract_money is text reading 1450000 in the sample; arithmetic needs Long.parseLong or
         * similar first, and an empty string would throw NumberFormatException.
         */
        private int id;
        private String releaseUnit_name;
        private String contractUnit_name;
        private String contract_number;
        private String contract_money;
        private String contract_type;

        public String getContractUnit_name() {
            return contractUnit_name;
        }

        public String getContract_money() {
            return contract_money;
        }

        public String getContract_number() {
            return contract_number;
        }

        public String getContract_type() {
            return contract_type;
        }

        /**
         * Returns 0 when no id was assigned.
         */
        public int getId() {
            return id;
        }

        public String getReleaseUnit_name() {
            return releaseUnit_name;
        }

        public void setContractUnit_name(String contractUnit_name) {
            this.contractUnit_name = contractUnit_name;
        }

        public void setContract_money(String contract_money) {
            this.contract_money = contract_money;
        }

        public void setContract_number(String contract_number) {
            this.contract_number = contract_number;
        }

        public void setContract_type(String contract_type) {
            this.contract_type = contract_type;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setReleaseUnit_name(String releaseUnit_name) {
            this.releaseUnit_name = releaseUnit_name;
        }
    }

    /**
     * company_name : 重庆市第七人民医院
     * company_md5 : E780F44E18BB21E5671D6C6C99B8418D
     * unit_type : 1
     * contact_area : null
     */

    public static class ConstructionNnitListBean {
        /**
         * 联系人姓名
         */
        private String contact_name = "";
        /**
         * 联系人手机号
         */
        private String contact_phone = "";
        /**
         * 企业名称
         */
        private String company_name = "";
        /**
         * 企业的md5
         */
        private String company_md5 = "";
        /**
         * 企业的类型
         */
        private String unit_type = "";
        /**
         * Like every field in this bean it starts as an empty string, so a freshly built instance
         * returns "" rather than null from each getter; a setter can still store null, after which
         * the getter returns null.
         */
        private String contact_area = "";
        /**
         * 联系人邮箱
         */
        private String contact_email = "";

        /**
         * Returns the stored text as is; nothing in this class computes or checks it.
         */
        public String getCompany_md5() {
            return company_md5;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getContact_area() {
            return contact_area;
        }

        public String getContact_email() {
            return contact_email;
        }

        public String getContact_name() {
            return contact_name;
        }

        public String getContact_phone() {
            return contact_phone;
        }

        public String getUnit_type() {
            return unit_type;
        }

        /**
         * These setters overwrite the empty-string default with whatever is passed, null included.
         */
        public void setCompany_md5(String company_md5) {
            this.company_md5 = company_md5;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public void setContact_area(String contact_area) {
            this.contact_area = contact_area;
        }

        public void setContact_email(String contact_email) {
            this.contact_email = contact_email;
        }

        public void setContact_name(String contact_name) {
            this.contact_name = contact_name;
        }

        public void setContact_phone(String contact_phone) {
            this.contact_phone = contact_phone;
        }

        public void setUnit_type(String unit_type) {
            this.unit_type = unit_type;
        }
    }

    /**
     * construction_permit_number : 5001C10484202101016
     * area :
     * contract_amount :
     * id : 1517824
     * release_date :
     */

    public static class ConstructionPermitNewBean {
        /**
         * area, contract_amount and release_date are Strings that the sample shows empty, so empty
         * text is a normal value here, while an unset field is null because none has an
         * initializer.
         */
        private String construction_permit_number;
        private String area;
        private String contract_amount;
        /**
         * Defaults to 0 until setId runs.
         */
        private int id;
        private String release_date;

        public String getArea() {
            return area;
        }

        public String getConstruction_permit_number() {
            return construction_permit_number;
        }

        public String getContract_amount() {
            return contract_amount;
        }

        public int getId() {
            return id;
        }

        public String getRelease_date() {
            return release_date;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setConstruction_permit_number(String construction_permit_number) {
            this.construction_permit_number = construction_permit_number;
        }

        public void setContract_amount(String contract_amount) {
            this.contract_amount = contract_amount;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Stores the text as given; no date format is enforced.
         */
        public void setRelease_date(String release_date) {
            this.release_date = release_date;
        }
    }
}
