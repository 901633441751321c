/*
 * Lets the user request a company invoice for one order. getInstance packs the order number,
 * amount and order id into arguments, and initArguments copies them into fields. initView binds
 * the five inputs and the submit click, and initData2 shows the order and amount and ties the
 * inputs to the submit button's background. onClick checks the inputs in a fixed order, then sends
 * them with the order number and id through JavaHttpRequest.addInvoice and reports the outcome
 * with a toast.
 */
package com.sellalix.zhaobiao.user.fragment.dialogfragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.base.BaseFragment;
import com.sellalix.zhaobiao.bean.SimpleResponseEntity;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.SimpleCallback;
import com.sellalix.zhaobiao.utils.TextSizeCheckUtil;
import com.sellalix.zhaobiao.widgets.ToastUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/*
 * 企业
 */

public class CompanyFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Inputs for company name, tax number, contact name, phone and address; all five must be
     * non-empty before a request is sent.
     */
    private EditText company, dutyParagraph, name, phone, address;
    private String order;
    private double money;
    private TextView orderno, truemoney, submit;
    private int id;

    /**
     * The keys "order", "money" and "id" must match the ones read back in initArguments.
     */
    public static CompanyFragment getInstance(String order, double money, int id) {
        Bundle bundle = new Bundle();
        bundle.putString("order", order);
        bundle.putDouble("money", money);
        bundle.putInt("id", id);
        CompanyFragment companyFragment = new CompanyFragment();
        companyFragment.setArguments(bundle);
        return companyFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_company;
    }


    @Override
    public void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        // With no arguments the fields keep null, 0.0 and 0, so the order id would later be sent
        // as "0".
        if (ObjectUtils.isNotEmpty(arguments)) {
            order = arguments.getString("order");
            money = arguments.getDouble("money");
            id = arguments.getInt("id");
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        orderno = view.findViewById(R.id.order_id);
        truemoney = view.findViewById(R.id.money);
        company = view.findViewById(R.id.company);
        dutyParagraph = view.findViewById(R.id.duty_paragraph);
        name = view.findViewById(R.id.name);
        phone = view.findViewById(R.id.phone);
        address = view.findViewById(R.id.address);
        submit = view.findViewById(R.id.submit);
        submit.setOnClickListener(this);
    }

    @Override
    public void initData2() {
        super.initData2();
        orderno.setText(order);
        // Concatenating the double gives its Java text form, so 12.5 shows as "￥ 12.5" and 10 as
        // "￥ 10.0".
        truemoney.setText("￥ " + money);
        // The change listener is told whether all five inputs hold text. The button gets the
        // bg_blue_0d86ff_4_1 background when they do and bg_blue_800d86ff_4 otherwise.
        TextSizeCheckUtil.getInstance().setBtn(submit)
                .addAllEditText(company, dutyParagraph, phone, address, name)
                .setChangeListener(new TextSizeCheckUtil.IEditTextsChangeListener() {
                    @Override
                    public void textChange(boolean isAllHasContent) {
                        if (isAllHasContent) {
                            submit.setBackground(activity.getDrawable(R.drawable.bg_blue_0d86ff_4_1));
                        } else {
                            submit.setBackground(activity.getDrawable(R.drawable.bg_blue_800d86ff_4));
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.submit) {
            String nameText = name.getText().toString();
            String phoneText = phone.getText().toString();
            String addText = address.getText().toString();
            String compaText = company.getText().toString();
            String duText = dutyParagraph.getText().toString();
            // Checks run in this order and stop at the first failure with a single toast, so an
            // empty name is reported even when the phone is also empty. The phone must also pass
            // RegexUtils.isMobileExact, not just be present.
            if (ObjectUtils.isEmpty(nameText)) {
                ToastUtil.showAttentionTop("请输入姓名", statusBarHeight);
                return;
            } else if (ObjectUtils.isEmpty(phoneText)) {
                ToastUtil.showAttentionTop("请输入手机号", statusBarHeight);
                return;
            } else if (!RegexUtils.isMobileExact(phoneText)) {
                ToastUtil.showAttentionTop("请输入正确的手机号码", statusBarHeight);
                return;
            } else if (ObjectUtils.isEmpty(addText)) {
                ToastUtil.showAttentionTop("请输入地址", statusBarHeight);
                return;
            } else if (ObjectUtils.isEmpty(compaText)) {
                ToastUtil.showAttentionTop("请输入公司名称", statusBarHeight);
                return;
            } else if (ObjectUtils.isEmpty(duText)) {
                ToastUtil.showAttentionTop("请输入税号", statusBarHeight);
                return;
            }
            // The request body carries the five inputs, the order id as decimal text (id 42
            // becomes "42") and the order number.
            HashMap<String, String> param = new HashMap<>();
            param.put("address", addText);
            param.put("company", compaText);
            param.put("dutyParagraph", duText);
            param.put("name", nameText);
            param.put("orderId", id + "");
            param.put("orderNo", order + "");
            param.put("phone", phoneText);
            JavaHttpRequest.addInvoice(param, new SimpleCallback() {
                @Override
                public void onSuccess(SimpleResponseEntity simpleEntity) {
                    ToastUtil.showToastCenter("提交成功");
                    // On success the string "1" is posted on the default EventBus for any String
                    // subscriber; the form's inputs are left as they are.
                    EventBus.getDefault().post("1");
                }

                @Override
                public void onFailed(int code, String msg) {
                    // The server's code and message are not shown; every failure gives the same
                    // toast.
                    ToastUtil.showAttentionTop("提交失败", statusBarHeight);
                }
            });
        }
    }
}
