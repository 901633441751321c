/*
 * Builds the one-tap phone-number login page configuration for the ShanYan SDK. It loads drawables
 * from the app resources and creates a custom text view. It then passes these, together with fixed
 * colors, sizes and offsets, into a ShanYanUIConfig builder. Tapping the custom text forwards to
 * the listener's onOtherLogin, letting the caller switch to another login path. Each call builds a
 * fresh config and fresh views from the given context.
 */
package com.sellalix.zhaobiao.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.sellalix.zhaobiao.R;

public class ConfigUtils {
    /**
     * The context is used to resolve resources, create views and convert dp values. configListener
     * is not called here: it is captured by the custom view's click handler and invoked only when
     * the text is tapped.
     */
    public static ShanYanUIConfig getCJSConfig(ConfigListener configListener, Context context) {

        //自定义动态布局
        ShanYanUIConfig uiConfig = null;
//授权页背景图路径

        Drawable bg = context.getResources().getDrawable(R.drawable.shape_decorview_bg);
//logo图片路径

        Drawable logo = context.getResources().getDrawable(R.mipmap.ic_login_logo);
//协议选择框未选中的背景图片路径

        Drawable uncheck = context.getResources().getDrawable(R.drawable.umcsdk_uncheck_image);
//协议选择框选中的背景图片路径

        Drawable check = context.getResources().getDrawable(R.drawable.umcsdk_check_image);
//协议页返回图标路径

        Drawable goBack = context.getResources().getDrawable(R.mipmap.ic_close_black);
//登录按钮背景图；注意：setLogBtnImgPath设置的图片,选中、不能点击状态下的背景需要开发者自己设置

        Drawable logBtn = context.getResources().getDrawable(R.drawable.shape_solid_blue);

        ImageView imageView = new ImageView(context);
        imageView.setImageResource(R.mipmap.ic_close_black);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Margins run left, top, right, bottom, giving 20dp from the top and right. The width and
        // height lines that follow fix the view at 16dp, replacing the WRAP_CONTENT values given
        // to the constructor.
        params.setMargins(0, AbScreenUtils.dp2px(context, 20), AbScreenUtils.dp2px(context, 20), 0);
        params.width = AbScreenUtils.dp2px(context, 16);
        params.height = AbScreenUtils.dp2px(context, 16);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        imageView.setLayoutParams(params);


        TextView textView = new TextView(context);
        textView.setText("其他方式登录");
        textView.setTextColor(0xff0d86ff);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        RelativeLayout.LayoutParams idLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup
                .LayoutParams.WRAP_CONTENT);
        // The text is positioned by a 350dp top margin from its parent and centered horizontally
        // with CENTER_HORIZONTAL, rather than by being placed relative to other views.
        idLayoutParams.setMargins(AbScreenUtils.dp2px(context, 20), AbScreenUtils.dp2px(context, 350), 0, 0);
        idLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        textView.setLayoutParams(idLayoutParams);


        // Sizes and offsets are plain numbers passed straight to the SDK. The login button width
        // is the value from AbScreenUtils.getScreenWidth minus 40; for example, 360 gives 320.
        // setPrivacyState(false) leaves the agreement checkbox unchecked by default. The custom
        // text is added with two false flags, and its click lambda ignores its context and view
        // arguments.
        uiConfig = new ShanYanUIConfig.Builder()
                .setNavColor(Color.TRANSPARENT)//设置导航栏颜色
                .setNavText("用户登录")//设置导航栏标题文字
                .setNavTextColor(Color.parseColor("#333333"))//设置导航栏标题文字颜色
                .setAuthNavHidden(false)//是否隐藏导航栏
                .setNavReturnImgPath(goBack)//设置导航返回图标
                .setNavReturnImgHidden(false)
                .setNavReturnBtnOffsetRightX(12)
                .setNavTextSize(18)
                .setNavReturnBtnHeight(16)
                .setNavReturnBtnWidth(16)
                .setAuthBGImgPath(bg)//设置背景
                .setLogoImgPath(logo)//设置logo
                .setLogoWidth(80)
                .setLogoHeight(80)
                .setLogoOffsetY(60)
                .setLogoHidden(false)
                .setNumberColor(0xff0d86ff)//设置手机号码字体颜色
                .setNumFieldOffsetY(200)
                .setNumFieldWidth(110)
                .setNumberSize(18)//设置手机号码字体大小
                .setLogBtnText("本机号码一键登录/注册")//设置登录按钮文字
                .setLogBtnTextColor(Color.WHITE)//设置登录按钮文字颜色
                .setLogBtnImgPath(logBtn)//设置登录按钮图片
                .setLogBtnOffsetY(280)
                .setLogBtnTextSize(15)
                .setLogBtnHeight(45)
                .setLogBtnWidth(AbScreenUtils.getScreenWidth(context, true) - 40)
                .setAppPrivacyOne("鹰眼通用户协议", "http://www.app.example/agreement")//设置开发者隐私条款1名称和URL(名称，URL)
                .setAppPrivacyTwo("鹰眼通隐私政策", "http://www.app.example/privacy?a=1")//设置开发者隐私条款2名称和URL(名称, URL)
                .setAppPrivacyColor(0xff333333, 0xff0d86ff)//设置隐私条款名称颜色(基础文字颜色，协议文字颜色)
                .setPrivacyOffsetBottomY(50)
                .setCheckBoxHidden(false)
                .setPrivacyState(false)//设置opt-out/opt-in模式的协议选框默认状态，默认opt-out模式为false,opt-in模式为true
                .setUncheckedImgPath(uncheck)//设置复选框未选中的图片
                .setCheckedImgPath(check)//设置复选框选中的图片
                .setSloganTextColor(0xff666666)//设置slogan文字颜色
                .setSloganOffsetY(230)
                .addCustomView(textView, false, false, ((context1, view) -> {
                    //在此处调用其他方式登录方法

                    configListener.onOtherLogin();
                }))
                .build();
        return uiConfig;
    }
}
