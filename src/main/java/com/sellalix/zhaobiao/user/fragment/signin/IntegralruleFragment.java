/*
 * Shows the sign-in points rules. initView binds eight text views. initData2 sends one request for
 * the rule values and writes the seven daily point amounts into the views named one to seven. It
 * also builds the title sentence, which reuses the seventh value as the daily amount from day 8
 * onward. A failed request changes nothing, so the views keep the text from the layout.
 */
package com.sellalix.zhaobiao.user.fragment.signin;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sellalix.zhaobiao.R;
import com.sellalix.zhaobiao.base.BaseTitleFragment;
import com.sellalix.zhaobiao.bean.ExchangeVipEntity;
import com.sellalix.zhaobiao.net.JavaHttpRequest;
import com.sellalix.zhaobiao.net.callback.BaseResponse;
import com.sellalix.zhaobiao.net.callback.HttpCallback;

/**
 * @Describe 积分规则
 */
public class IntegralruleFragment extends BaseTitleFragment {
    private TextView one;
    private TextView two;
    private TextView three;
    private TextView foure;
    private TextView five;
    private TextView six;
    private TextView seven;
    /**
     * Holds a full rule sentence rather than a single number. It is rebuilt from the seventh day's
     * value on each successful response.
     */
    private TextView title;

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_integralsule;
    }

    public static IntegralruleFragment getInstance() {
        Bundle bundle = new Bundle();
        IntegralruleFragment fragment = new IntegralruleFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        setTitle2("积分规则");
        title = rootView.findViewById(R.id.title);
        one = rootView.findViewById(R.id.one);
        two = rootView.findViewById(R.id.two);
        three = rootView.findViewById(R.id.three);
        foure = rootView.findViewById(R.id.foure);
        five = rootView.findViewById(R.id.five);
        six = rootView.findViewById(R.id.six);
        seven = rootView.findViewById(R.id.seven);
    }

    @Override
    public void initData2() {
        super.initData2();
        // The request runs once per initData2 call, and nothing retries it.
        JavaHttpRequest.signinIntegral(new HttpCallback<ExchangeVipEntity>() {
            @Override
            public void onSuccess(BaseResponse<ExchangeVipEntity> bean) {
                ExchangeVipEntity integralListBean = bean.getObject();

                // If getSeven returns 10, the sentence ends with 增加10积分；, so days 8 to n each earn
                // the same amount as day 7.
                title.setText("2.如果用户连续签到7天后，继续保持连续签到的行为，则从第8天起直到用户坚持连续签到的第n天为止，每天签到的行为都是增加" + integralListBean.getSeven() + "积分；");

                // Appending "" turns each value into a String. For an int, calling setText
                // directly would pick the setText(int) overload, which treats the number as a
                // string resource id.
                one.setText(integralListBean.getOne() + "");
                two.setText(integralListBean.getTwo() + "");
                three.setText(integralListBean.getThree() + "");
                foure.setText(integralListBean.getFour() + "");
                five.setText(integralListBean.getFive() + "");
                six.setText(integralListBean.getSix() + "");
                seven.setText(integralListBean.getSeven() + "");
            }

            // Failure is ignored and no message is shown.
            @Override
            public void onFailed(int code, String msg) {

            }
        });

    }
}
