/*
 * Shows one blacklist record that arrives as a serialized BlacklistEntity. initArguments stores
 * the record. initView shows its type, looks up the four detail panels and parses the record's
 * info JSON into a BlackListDetailEntity. initData2 then picks one panel by comparing the type
 * string, binds that panel's text views through getView_ and fills them. Several panels bind to
 * the same fields, such as qymc, ah, sf and source, so each field points into whichever panel
 * getView_ bound, and the fill code must run after getView_ for the same panel.
 */
package com.sellalix.zhaobiao.enterprise.module;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.bean.BlackListDetailEntity;
import com.sellalix.zhaobiao.bean.BlacklistEntity;
import com.sellalix.zhaobiao.utils.JsonUtils;
import com.sellalix.zhaobiao.utils.StringSpecificationUtil;

import java.io.Serializable;

public class BlacklistDetailFragment extends EnterpriseModuleInfoFragment {
    private TextView xxtype;
    /**
     * The four detail panels. initData2 passes at most one of them to getView_, which is the only
     * code here that makes a panel visible.
     */
    private View sub1, sub2, sub3, sub4;
    private TextView company;
    private TextView gsid;
    private TextView court_name;
    private TextView area_name;
    private TextView gist_cid;
    private TextView case_code;
    private TextView gist_unit;
    private TextView duty;
    private TextView performance;
    private TextView disreput_type_name;
    private TextView publish_date;
    private TextView performed_part;
    private TextView unperform_part;
    /**
     * Bound by every panel case in getView_, so it refers to the last panel that getView_ handled.
     */
    private TextView source;
    private TextView qymc;
    private TextView tyshxydm;
    private TextView zzjgdm;
    private TextView ah;
    private TextView jkptmc;
    private TextView sf;
    private TextView fddbr;
    private TextView zm;
    private TextView pjzcjg;
    private TextView frdb;
    private TextView lryy;
    private TextView zxfy;
    private TextView tv_lryy;

    /**
     * Detail parsed from the record's info JSON in initView. It supplies most displayed values.
     */
    private BlackListDetailEntity entity;
    /**
     * Record received under the "entity" argument. Its type string decides which panel is shown,
     * and the first branch displays its company and gsid directly.
     */
    private BlacklistEntity balcklistEntity;

    /**
     * Stores the object under the "entity" key that initArguments reads back. Callers must pass a
     * BlacklistEntity, because initArguments casts it to that class.
     */
    public static BlacklistDetailFragment getInstance(Serializable entity) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity", entity);
        BlacklistDetailFragment fragment = new BlacklistDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Makes the given view visible, then finds each text view inside that view only. Ids repeated
     * across panels therefore resolve to the chosen panel. A view whose id matches none of the
     * four panels is made visible but binds nothing.
     */
    private void getView_(View view){
        view.setVisibility(View.VISIBLE);
        switch (view.getId()){
            case R.id.sub1:// 失信被执行人（法人）
                company = view.findViewById(R.id.company);
                gsid = view.findViewById(R.id.gsid);
                court_name = view.findViewById(R.id.court_name);
                area_name = view.findViewById(R.id.area_name);
                gist_cid = view.findViewById(R.id.gist_cid);
                case_code = view.findViewById(R.id.case_code);
                gist_unit = view.findViewById(R.id.gist_unit);
                duty = view.findViewById(R.id.duty);
                performance = view.findViewById(R.id.performance);
                disreput_type_name = view.findViewById(R.id.disreput_type_name);
                publish_date = view.findViewById(R.id.publish_date);
                performed_part = view.findViewById(R.id.performed_part);
                unperform_part = view.findViewById(R.id.unperform_part);
                source = view.findViewById(R.id.source);
                break;
            case R.id.sub2:// 涉金融领域恶意逃废债借款人
                qymc = view.findViewById(R.id.qymc);
                tyshxydm = view.findViewById(R.id.tyshxydm);
                zzjgdm = view.findViewById(R.id.zzjgdm);
                ah = view.findViewById(R.id.ah);
                jkptmc = view.findViewById(R.id.jkptmc);
                sf = view.findViewById(R.id.sf);
                source = view.findViewById(R.id.source);
                break;
            case R.id.sub3:// 涉金融领域非法集资企业 / 涉金融领域其他严重违法企业
                qymc = view.findViewById(R.id.qymc);
                tyshxydm = view.findViewById(R.id.tyshxydm);
                zzjgdm = view.findViewById(R.id.zzjgdm);
                fddbr = view.findViewById(R.id.fddbr);
                ah = view.findViewById(R.id.ah);
                zm = view.findViewById(R.id.zm);
                pjzcjg = view.findViewById(R.id.pjzcjg);
                sf = view.findViewById(R.id.sf);
                source = view.findViewById(R.id.source);
                break;
            case R.id.sub4:// 涉金融领域严重失信PEVC企业 / 涉金融领域严重失信债务人
                qymc = view.findViewById(R.id.qymc);
                tyshxydm = view.findViewById(R.id.tyshxydm);
                zzjgdm = view.findViewById(R.id.zzjgdm);
                frdb = view.findViewById(R.id.frdb);
                ah = view.findViewById(R.id.ah);
                // Bound so the debtor branch of initData2 can hide this label together with lryy.
                tv_lryy = view.findViewById(R.id.tv_lryy);
                lryy = view.findViewById(R.id.lryy);
                zxfy = view.findViewById(R.id.zxfy);
                sf = view.findViewById(R.id.sf);
                source = view.findViewById(R.id.source);
                break;
        }
    }

    @Override
    public void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        if (ObjectUtils.isNotEmpty(arguments)) {
            balcklistEntity = (BlacklistEntity) arguments.getSerializable("entity");
        }
    }

    /**
     * Reads balcklistEntity, so it depends on initArguments having run first. It parses entity
     * here so that initData2 can read it.
     */
    @Override
    public void initView(View view) {
        super.initView(view);
        setTitle("黑名单详情");
        xxtype = view.findViewById(R.id.xxtype);
        xxtype.setText(balcklistEntity.getXxtype());
        sub1 = view.findViewById(R.id.sub1);
        sub2 = view.findViewById(R.id.sub2);
        sub3 = view.findViewById(R.id.sub3);
        sub4 = view.findViewById(R.id.sub4);

        // The record's info field is JSON text. Each branch in initData2 reads a different set of
        // getters from the parsed object.
        entity = JsonUtils.jsonToObject(balcklistEntity.getInfo(), BlackListDetailEntity.class);
    }

    @Override
    public void initData2() {
        super.initData2();
        if (balcklistEntity.getXxtype().equals("失信被执行人（法人）")){
            getView_(sub1);
            // Company and gsid come from the list record itself rather than from the parsed
            // detail. Every other value in this branch comes from entity.
            company.setText(StringSpecificationUtil.isIllegalData(balcklistEntity.getCompany()));
            gsid.setText(StringSpecificationUtil.isIllegalData(balcklistEntity.getGsid()));
            court_name.setText(StringSpecificationUtil.isIllegalData(entity.getCourt_name()));
            area_name.setText(StringSpecificationUtil.isIllegalData(entity.getArea_name()));
            gist_cid.setText(StringSpecificationUtil.isIllegalData(entity.getGist_cid()));
            case_code.setText(StringSpecificationUtil.isIllegalData(entity.getCase_code()));
            gist_unit.setText(StringSpecificationUtil.isIllegalData(entity.getGist_unit()));
            duty.setText(StringSpecificationUtil.isIllegalData(entity.getDuty()));
            performance.setText(StringSpecificationUtil.isIllegalData(entity.getPerformance()));
            disreput_type_name.setText(StringSpecificationUtil.isIllegalData(entity.getDisreput_type_name()));
            publish_date.setText(StringSpecificationUtil.isIllegalData(entity.getPublish_date()));
            performed_part.setText(StringSpecificationUtil.isIllegalData(entity.getPerformed_part()));
            unperform_part.setText(StringSpecificationUtil.isIllegalData(entity.getUnperform_part()));
            // In this panel the source row shows the registration date taken from the parsed
            // detail.
            source.setText(StringSpecificationUtil.isIllegalData(entity.getReg_date()));
        }else if (balcklistEntity.getXxtype().equals("涉金融领域恶意逃废债借款人")){
            getView_(sub2);
            qymc.setText(StringSpecificationUtil.isIllegalData(entity.getQymc()));
            tyshxydm.setText(StringSpecificationUtil.isIllegalData(entity.getTyshxydm()));
            zzjgdm.setText(StringSpecificationUtil.isIllegalData(entity.getZzjgdm()));
            ah.setText(StringSpecificationUtil.isIllegalData(entity.getAh()));
            jkptmc.setText(StringSpecificationUtil.isIllegalData(entity.getJkptmc()));
            sf.setText(StringSpecificationUtil.isIllegalData(entity.getSf()));
            // For this type and the three after it, the source row gets a fixed literal instead of
            // a value from the record.
            source.setText("暂无数据");
        }else if (balcklistEntity.getXxtype().equals("涉金融领域非法集资企业")||balcklistEntity.getXxtype().equals("涉金融领域其他严重违法企业")){
            getView_(sub3);
            qymc.setText(StringSpecificationUtil.isIllegalData(entity.getQymc()));
            tyshxydm.setText(StringSpecificationUtil.isIllegalData(entity.getTyshxydm()));
            zzjgdm.setText(StringSpecificationUtil.isIllegalData(entity.getZzjgdm()));
            fddbr.setText(StringSpecificationUtil.isIllegalData(entity.getFddbr()));
            ah.setText(StringSpecificationUtil.isIllegalData(entity.getAh()));
            zm.setText(StringSpecificationUtil.isIllegalData(entity.getZm()));
            pjzcjg.setText(StringSpecificationUtil.isIllegalData(entity.getPjzcjg()));
            sf.setText(StringSpecificationUtil.isIllegalData(entity.getSf()));
            source.setText("暂无数据");
        }else if (balcklistEntity.getXxtype().equals("涉金融领域严重失信PEVC企业")){
            getView_(sub4);
            qymc.setText(StringSpecificationUtil.isIllegalData(entity.getQymc()));
            tyshxydm.setText(StringSpecificationUtil.isIllegalData(entity.getTyshxydm()));
            zzjgdm.setText(StringSpecificationUtil.isIllegalData(entity.getZzjgdm()));
            frdb.setText(StringSpecificationUtil.isIllegalData(entity.getFrdb()));
            ah.setText(StringSpecificationUtil.isIllegalData(entity.getAh()));
            lryy.setText(StringSpecificationUtil.isIllegalData(entity.getLryy()));
            zxfy.setText(StringSpecificationUtil.isIllegalData(entity.getZxfy()));
            sf.setText(StringSpecificationUtil.isIllegalData(entity.getSf()));
            source.setText("暂无数据");

        }else if (balcklistEntity.getXxtype().equals("涉金融领域严重失信债务人")){
            getView_(sub4);
            // Reuses panel four but hides the lryy label and value, so this type shows every
            // panel-four row except that one. The rows were found inside panel four, so only that
            // panel's copies are hidden.
            tv_lryy.setVisibility(View.GONE);
            lryy.setVisibility(View.GONE);
            qymc.setText(StringSpecificationUtil.isIllegalData(entity.getQymc()));
            tyshxydm.setText(StringSpecificationUtil.isIllegalData(entity.getTyshxydm()));
            zzjgdm.setText(StringSpecificationUtil.isIllegalData(entity.getZzjgdm()));
            frdb.setText(StringSpecificationUtil.isIllegalData(entity.getFrdb()));
            ah.setText(StringSpecificationUtil.isIllegalData(entity.getAh()));
            zxfy.setText(StringSpecificationUtil.isIllegalData(entity.getZxfy()));
            sf.setText(StringSpecificationUtil.isIllegalData(entity.getSf()));
            source.setText("暂无数据");
        }

    }

    /**
     * Layout holding the xxtype text and the four detail panels that getView_ searches.
     */
    @Override
    public int getLayoutId2() {
        return R.layout.fragment_detail_blacklist;
    }
}
