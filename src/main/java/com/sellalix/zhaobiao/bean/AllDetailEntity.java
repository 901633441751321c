/*
 * Holds one detail record as a flat Serializable bean, with each field passed through a plain
 * getter and setter. No getter supplies a default, so a String reads null and an int reads 0 until
 * set. No serialVersionUID is declared, so the JVM derives one from the class shape. Adding,
 * removing or retyping a field therefore makes previously serialized copies unreadable.
 */
package com.sellalix.zhaobiao.bean;

import java.io.Serializable;

public class AllDetailEntity implements Serializable{

    private String title;         //标题
    private int status;           //状态
    /**
     * document_no and office_no are separate fields even though they share a label; setting one
     * leaves the other untouched.
     */
    private String document_no;   //文件号
    private String office_no;     //文件号
    private String credit_code;   //信用代码
    /**
     * company_name and credit_code are independent Strings; no check links one to the other.
     */
    private String company_name;  //公司名称
    private String name;
    /**
     * The five date fields, from decide_date to pubdate, are ints. Each holds at most 2147483647,
     * and an unset one reads as 0, which callers cannot tell apart from a stored 0.
     */
    private int decide_date;
    private int referee_date;
    private int judgement_date;
    private int upload_date;
    private int pubdate;

    /**
     * id is an int while doc_id, key_no and court_id are Strings; none of them is checked for
     * uniqueness or range here.
     */
    private int id;
    /**
     * trial_procedure, type_one and type_two are free Strings, not enums, so any text is kept.
     */
    private String trial_procedure;
    private String type_one;
    private String type_two;
    private String relate_com;
    private String case_no;
    private String court_name;     //法院名称
    private String key_no;
    private String inner_code;
    private String court_id;

    /**
     * The long text fields below are kept as whole Strings with no length limit or trimming, so a
     * large record stays fully in memory and in any serialized copy.
     */
    private String content;
    private String penalize_status;
    private String introduce;
    private String instructions_url;
    private String case_name;
    private String according;
    private String case_type;
    private String additional_text;
    private String doc_content;
    private String reason;
    private String instrument_type;
    private String the_basic_situation_of_the_case_paragraph;
    private String close_mode;
    private String level_of_effectiveness;
    private String the_original_text_of_judgment_result_paragraph;
    private String referee_essential_paragraph_original;
    private String the_original_part_of_the_information_of_litigant_participants;
    private String correction_instrument;
    private String text_end_original;
    private String the_original_text_of_the_proceedings_record_paragraph;
    private String unpublic_reasons;
    private String the_original_text_of_the_first_paragraph_of_the_text;
    private String full_document_types;
    /**
     * open_time is a String, unlike the int date fields above, so it is stored in whatever form it
     * was set.
     */
    private String open_time;

    /**
     * The four court_ location fields are independent; setting one neither fills nor clears the
     * others.
     */
    private String court_area;
    private String court_city;
    private String court_provinces;
    private String court_districts_counties;
    /**
     * address and xz_area are separate; setting one never derives the other.
     */
    private String address;         //地址
    private String xz_area;    //所属区域
    private String doc_id;     //文件id
    /**
     * standard_name and standard_num, like every field group here, may stay unset while other
     * groups are filled, so each reader must check the fields it uses for null or 0.
     */
    private String standard_name;       //标准名称
    private String standard_num;     //标准文号

    public String getAccording(){
        return according;
    }

    /**
     * Returns additional_text as stored, or null if it was never set.
     */
    public String getAdditional_text(){
        return additional_text;
    }

    public String getAddress(){
        return address;
    }

    public String getCase_name(){
        return case_name;
    }

    public String getCase_no(){
        return case_no;
    }

    public String getCase_type(){
        return case_type;
    }

    public String getClose_mode(){
        return close_mode;
    }

    /**
     * Reads com_legal, which is declared at the end of the class; field order does not matter to
     * method bodies.
     */
    public String getCom_legal(){
        return com_legal;
    }

    public String getCompany_name(){
        return company_name;
    }

    public String getContent(){
        return content;
    }

    public String getCorrection_instrument(){
        return correction_instrument;
    }

    public String getCourt_area(){
        return court_area;
    }

    public String getCourt_city(){
        return court_city;
    }

    public String getCourt_districts_counties(){
        return court_districts_counties;
    }

    public String getCourt_id(){
        return court_id;
    }

    public String getCourt_name(){
        return court_name;
    }

    public String getCourt_provinces(){
        return court_provinces;
    }

    public String getCredit_code(){
        return credit_code;
    }

    /**
     * Returns the raw int; 0 means either unset or a stored zero, since nothing else marks
     * absence.
     */
    public int getDecide_date(){
        return decide_date;
    }

    public String getDoc_content(){
        return doc_content;
    }

    public String getDoc_id(){
        return doc_id;
    }

    public String getDocument_no(){
        return document_no;
    }

    public String getFull_document_types(){
        return full_document_types;
    }

    /**
     * Returns the int id, which is kept apart from the String doc_id.
     */
    public int getId(){
        return id;
    }

    public String getInner_code(){
        return inner_code;
    }

    /**
     * Returns instructions_url as stored; it is not checked to be a valid URL here.
     */
    public String getInstructions_url(){
        return instructions_url;
    }

    public String getInstrument_type(){
        return instrument_type;
    }

    public String getIntroduce(){
        return introduce;
    }

    public int getJudgement_date(){
        return judgement_date;
    }

    public String getKey_no(){
        return key_no;
    }

    public String getLevel_of_effectiveness(){
        return level_of_effectiveness;
    }

    public String getName(){
        return name;
    }

    public String getOffice_no(){
        return office_no;
    }

    /**
     * Returns open_time exactly as set, with no parsing into a date.
     */
    public String getOpen_time(){
        return open_time;
    }

    public String getPenalize_status(){
        return penalize_status;
    }

    public int getPubdate(){
        return pubdate;
    }

    public String getReason(){
        return reason;
    }

    public int getReferee_date(){
        return referee_date;
    }

    public String getReferee_essential_paragraph_original(){
        return referee_essential_paragraph_original;
    }

    public String getRelate_com(){
        return relate_com;
    }

    public String getStandard_name(){
        return standard_name;
    }

    public String getStandard_num(){
        return standard_num;
    }

    /**
     * status is an int with no range check, so any value, including a negative one, is returned as
     * stored.
     */
    public int getStatus(){
        return status;
    }

    public String getText_end_original(){
        return text_end_original;
    }

    public String getThe_basic_situation_of_the_case_paragraph(){
        return the_basic_situation_of_the_case_paragraph;
    }

    /**
     * Getter and setter names follow the field names letter for letter, including the the_
     * prefixes.
     */
    public String getThe_original_part_of_the_information_of_litigant_participants(){
        return the_original_part_of_the_information_of_litigant_participants;
    }

    public String getThe_original_text_of_judgment_result_paragraph(){
        return the_original_text_of_judgment_result_paragraph;
    }

    public String getThe_original_text_of_the_first_paragraph_of_the_text(){
        return the_original_text_of_the_first_paragraph_of_the_text;
    }

    public String getThe_original_text_of_the_proceedings_record_paragraph(){
        return the_original_text_of_the_proceedings_record_paragraph;
    }

    public String getTitle(){
        return title;
    }

    public String getTrial_procedure(){
        return trial_procedure;
    }

    public String getType_one(){
        return type_one;
    }

    public String getType_two(){
        return type_two;
    }

    public String getUnpublic_reasons(){
        return unpublic_reasons;
    }

    public int getUpload_date(){
        return upload_date;
    }

    /**
     * Returns xz_area unchanged; it is not derived from the court_ fields.
     */
    public String getXz_area(){
        return xz_area;
    }

    /**
     * Setters store the argument as given, null included, without validation, and later getters
     * return that same reference.
     */
    public void setAccording(String according){
        this.according = according;
    }

    public void setAdditional_text(String additional_text){
        this.additional_text = additional_text;
    }

    public void setAddress(String address){
        this.address = address;
    }

    public void setCase_name(String case_name){
        this.case_name = case_name;
    }

    public void setCase_no(String case_no){
        this.case_no = case_no;
    }

    public void setCase_type(String case_type){
        this.case_type = case_type;
    }

    public void setClose_mode(String close_mode){
        this.close_mode = close_mode;
    }

    /**
     * Writes com_legal, the field declared last in the class.
     */
    public void setCom_legal(String com_legal){
        this.com_legal = com_legal;
    }

    public void setCompany_name(String company_name){
        this.company_name = company_name;
    }

    public void setContent(String content){
        this.content = content;
    }

    public void setCorrection_instrument(String correction_instrument){
        this.correction_instrument = correction_instrument;
    }

    public void setCourt_area(String court_area){
        this.court_area = court_area;
    }

    public void setCourt_city(String court_city){
        this.court_city = court_city;
    }

    public void setCourt_districts_counties(String court_districts_counties){
        this.court_districts_counties = court_districts_counties;
    }

    public void setCourt_id(String court_id){
        this.court_id = court_id;
    }

    public void setCourt_name(String court_name){
        this.court_name = court_name;
    }

    public void setCourt_provinces(String court_provinces){
        this.court_provinces = court_provinces;
    }

    public void setCredit_code(String credit_code){
        this.credit_code = credit_code;
    }

    /**
     * Stores any int; no check ties decide_date to the other date fields or puts them in order.
     */
    public void setDecide_date(int decide_date){
        this.decide_date = decide_date;
    }

    public void setDoc_content(String doc_content){
        this.doc_content = doc_content;
    }

    public void setDoc_id(String doc_id){
        this.doc_id = doc_id;
    }

    public void setDocument_no(String document_no){
        this.document_no = document_no;
    }

    public void setFull_document_types(String full_document_types){
        this.full_document_types = full_document_types;
    }

    /**
     * Setting id does not touch doc_id; the two are kept in step only by callers.
     */
    public void setId(int id){
        this.id = id;
    }

    public void setInner_code(String inner_code){
        this.inner_code = inner_code;
    }

    public void setInstructions_url(String instructions_url){
        this.instructions_url = instructions_url;
    }

    public void setInstrument_type(String instrument_type){
        this.instrument_type = instrument_type;
    }

    /**
     * Takes the introduce text as given; empty and null are both kept as they are.
     */
    public void setIntroduce(String introduce){
        this.introduce = introduce;
    }

    public void setJudgement_date(int judgement_date){
        this.judgement_date = judgement_date;
    }

    public void setKey_no(String key_no){
        this.key_no = key_no;
    }

    public void setLevel_of_effectiveness(String level_of_effectiveness){
        this.level_of_effectiveness = level_of_effectiveness;
    }

    public void setName(String name){
        this.name = name;
    }

    public void setOffice_no(String office_no){
        this.office_no = office_no;
    }

    public void setOpen_time(String open_time){
        this.open_time = open_time;
    }

    public void setPenalize_status(String penalize_status){
        this.penalize_status = penalize_status;
    }

    /**
     * pubdate, like the other int dates, takes the value as given, with no range check or
     * conversion.
     */
    public void setPubdate(int pubdate){
        this.pubdate = pubdate;
    }

    public void setReason(String reason){
        this.reason = reason;
    }

    public void setReferee_date(int referee_date){
        this.referee_date = referee_date;
    }

    public void setReferee_essential_paragraph_original(String referee_essential_paragraph_original){
        this.referee_essential_paragraph_original = referee_essential_paragraph_original;
    }

    public void setRelate_com(String relate_com){
        this.relate_com = relate_com;
    }

    public void setStandard_name(String standard_name){
        this.standard_name = standard_name;
    }

    public void setStandard_num(String standard_num){
        this.standard_num = standard_num;
    }

    /**
     * Any int is accepted; no set of allowed status values is enforced here.
     */
    public void setStatus(int status){
        this.status = status;
    }

    public void setText_end_original(String text_end_original){
        this.text_end_original = text_end_original;
    }

    /**
     * The long-named setters store their text unchanged, and no length limit applies.
     */
    public void setThe_basic_situation_of_the_case_paragraph(String the_basic_situation_of_the_case_paragraph){
        this.the_basic_situation_of_the_case_paragraph = the_basic_situation_of_the_case_paragraph;
    }

    public void setThe_original_part_of_the_information_of_litigant_participants(String the_original_part_of_the_information_of_litigant_participants){
        this.the_original_part_of_the_information_of_litigant_participants = the_original_part_of_the_information_of_litigant_participants;
    }

    public void setThe_original_text_of_judgment_result_paragraph(String the_original_text_of_judgment_result_paragraph){
        this.the_original_text_of_judgment_result_paragraph = the_original_text_of_judgment_result_paragraph;
    }

    public void setThe_original_text_of_the_first_paragraph_of_the_text(String the_original_text_of_the_first_paragraph_of_the_text){
        this.the_original_text_of_the_first_paragraph_of_the_text = the_original_text_of_the_first_paragraph_of_the_text;
    }

    public void setThe_original_text_of_the_proceedings_record_paragraph(String the_original_text_of_the_proceedings_record_paragraph){
        this.the_original_text_of_the_proceedings_record_paragraph = the_original_text_of_the_proceedings_record_paragraph;
    }

    public void setTitle(String title){
        this.title = title;
    }

    public void setTrial_procedure(String trial_procedure){
        this.trial_procedure = trial_procedure;
    }

    public void setType_one(String type_one){
        this.type_one = type_one;
    }

    public void setType_two(String type_two){
        this.type_two = type_two;
    }

    public void setUnpublic_reasons(String unpublic_reasons){
        this.unpublic_reasons = unpublic_reasons;
    }

    /**
     * upload_date takes any int, 0 included.
     */
    public void setUpload_date(int upload_date){
        this.upload_date = upload_date;
    }

    /**
     * setCom_legal appears earlier, next to setCompany_name, even though its field is declared
     * below.
     */
    public void setXz_area(String xz_area){
        this.xz_area = xz_area;
    }

    /**
     * com_legal is declared after all methods and split over two lines. Java treats it the same as
     * the fields at the top, so it is serialized and starts as null like them.
     */
    private String
            com_legal;
}
