/*
 * Turns plain text into a builder in which every occurrence of each given tag is drawn in a chosen
 * colour, without underline, and opens a web page when tapped. A tag containing one specific
 * agreement title opens the first page; every other tag opens the second.
 */
package com.sellalix.zhaobiao.utils;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.sellalix.zhaobiao.UIHelperKt;

import java.util.List;

public class TextUtil{

    /**
     * @param str       文字内容
     * @param redList   标记颜色并可点击的文字
     * @param colorRes  字体颜色
     */
    public static CharSequence changeText(Activity activity, String str, List<String> redList, int colorRes) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(str);
        // Every start index is tested with a case-sensitive regionMatches, so repeated and
        // overlapping occurrences each get their own span. Near the end of the text, where the tag
        // would overrun it, regionMatches returns false.
        for (String tag : redList) {
            for (int i = 0; i < str.length(); i++) {
                boolean isStringContains = str.regionMatches(false, i, tag, 0, tag.length());
                if (isStringContains) {
                    // The span reacts to taps only when the TextView showing it has a movement
                    // method such as LinkMovementMethod.
                    ClickableSpan span1 = new ClickableSpan() {

                        @Override
                        public void onClick(@NonNull View widget) {
                            if (tag.contains("《鹰眼通用服务协议》")){
                                UIHelperKt.goWebViewPage(activity,"http://www.bid-portal.example/agreement");
                            }else {
                                UIHelperKt.goWebViewPage(activity,"http://www.bid-portal.example/service?a=1");
                            }

                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(activity.getResources().getColor(colorRes));
                            // Clearing the underline removes the default link decoration while
                            // keeping the colour from colorRes.
                            ds.setUnderlineText(false);
                        }
                    };
                    builder.setSpan(span1, i, i + tag.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                }
            }
        }


        return builder;
    }
}
