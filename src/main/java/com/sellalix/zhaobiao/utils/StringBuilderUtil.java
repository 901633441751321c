/*
 * Builds styled CharSequence values for display: struck-through original prices, coloured keyword
 * matches, and titles that begin with a small type icon. The icon methods put a placeholder
 * character and a space in front of the text. They cover the placeholder with an ImageSpan whose
 * drawable comes from one of the two type-to-resource lookups. They then search the prefixed
 * string, so match offsets line up with the builder. Methods that locate text with indexOf colour
 * only its first occurrence, while those using a quoted Pattern colour every match. The icon
 * methods and getHighlightString(String, String) return a fixed message instead of a builder when
 * the text is empty.
 */
package com.sellalix.zhaobiao.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StrikethroughSpan;

import com.blankj.utilcode.util.ObjectUtils;
import com.sellalix.zhaobiao.R;

import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringBuilderUtil {
    /**
     * Colour of every highlight span here except those in stringChangeYellow and
     * getHighlightString(String, List), which use their own literal colours.
     */
    public final static String highlightColor = "#0d86ff";

    /**
     * Maps a type key to the drawable used by the grey icon methods. It has the same keys as
     * getImageId but returns a separate set of resources. Any key not listed, including an empty
     * string, falls through to the default resource. type must not be null, because a switch on a
     * null String throws NullPointerException.
     */
    private static int getGreyImageId(String type){
        int imgId;
        switch (type){
            case "0":
                imgId = R.drawable.bg_white_4;
                break;
            case "企业名称":
                imgId =R.mipmap.icon_enterprise_name_un;
                break;
            case "供应":
                imgId =R.mipmap.icon_supply_gongying_gray;
                break;
            case "需求":
                imgId =R.mipmap.icon_supply_xuqiu_gray;
                break;
            case "人员":
                imgId =R.mipmap.icon_person_un;
                break;
            case "业绩":
                imgId =R.mipmap.icon_achievement_un;
                break;
            case "VIP":
                imgId =R.mipmap.icon_vip_un;
                break;
            case "1":
                imgId =R.mipmap.icon_bidwin_enterprise_un;
                break;
            case "地方":
                imgId =R.mipmap.icon_img_difang_gray;
                break;
            case "中央":
                imgId =R.mipmap.icon_img_zhongyang_gray;
                break;
            case "115":
                imgId = R.mipmap.type_115_qita_un;
                break;
            case "100":
                imgId = R.mipmap.type_100_caigou_un;
                break;
            case "105":
                imgId = R.mipmap.type_105_zhaobiao_un;
                break;
            case "106":
                imgId = R.mipmap.type_106_biangeng_un;
                break;
            case "108":
                imgId = R.mipmap.type_108_zhongbiao_un;
                break;
            case "114":
                imgId = R.mipmap.type_114_chengjiao_un;
                break;
            case "113":
                imgId = R.mipmap.type_113_feibiao_un;
                break;
            case "107":
                imgId = R.mipmap.type_107_pingbiao_un;
                break;
            case "103":
                imgId = R.mipmap.type_103_churang_un;
                break;
            case "112":
                imgId = R.mipmap.type_112_xiangmu_un;
                break;
            case"111":
                imgId = R.mipmap.type_111_chexiao_un;
                break;
            case"异常":
                imgId = R.mipmap.icon_abnormal_un;
                break;
            case"109":
                imgId = R.mipmap.type_109_chengqing_un;
                break;
                default:
                    imgId = R.mipmap.type_110_qita_un;
                    break;
        }
        return imgId;
    }


    /**
     * Resolves the icon for a type key in the red methods and in the five-argument
     * stringChangeGrey. Unknown keys get the default resource, and key "0" is the only one that
     * maps to a drawable rather than a mipmap. A null key throws NullPointerException from the
     * String switch.
     */
    private static int getImageId(String type) {
        int imgId;
        switch (type){
            case "0":
                imgId = R.drawable.bg_white_4;
                break;
            case "企业名称":
                imgId =R.mipmap.icon_enterprise_name;
                break;
            case "供应":
                imgId =R.mipmap.icon_supply_gongying;
                break;
            case "需求":
                imgId =R.mipmap.icon_supply_xuqiu;
                break;
            case "人员":
                imgId =R.mipmap.icon_person;
                break;
            case "业绩":
                imgId =R.mipmap.icon_achievement;
                break;
            case "VIP":
                imgId =R.mipmap.icon_img_vip;
                break;
            case "1":
                imgId =R.mipmap.icon_bidwin_enterprise;
                break;
            case "地方":
                imgId =R.mipmap.icon_img_difang;
                break;
            case "中央":
                imgId =R.mipmap.icon_img_zhongyang;
                break;
            case "115":
                imgId = R.mipmap.type_115_qita;
               break;
            case "100":
                imgId = R.mipmap.type_100_caigou;
                break;
            case "105":
                imgId = R.mipmap.type_105_zhaobiao;
                break;
            case "106":
                imgId = R.mipmap.type_106_biangeng;
                break;
            case "108":
                imgId = R.mipmap.type_108_zhongbiao;
                break;
            case "114":
                imgId = R.mipmap.type_114_chengjiao;
                break;
            case "113":
                imgId = R.mipmap.type_113_feibiao;
                break;
            case "107":
                imgId = R.mipmap.type_107_pingbiao;
                break;
            case "103":
                imgId = R.mipmap.type_103_churang;
                break;
            case "112":
                imgId = R.mipmap.type_112_xiangmu;
                break;
            case"111":
                imgId = R.mipmap.type_111_chexiao;
                break;
            case"异常":
                imgId = R.mipmap.icon_abnormal;
                break;
            case"109":
                imgId = R.mipmap.type_109_chengqing;
                break;
                default:
                    imgId = R.mipmap.type_110_qita;
                    break;
        }
        return imgId;
    }

    /**
     * Returns the 原价 label followed by the price struck through; for example 12.5 gives the label
     * plus a struck-through "¥12.50". A price of exactly zero yields an empty string, so no label
     * is shown at all.
     */
    public static CharSequence getOriginalPrice(double originalPrice) {
        if (originalPrice == 0) {
            return "";
        }
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // Locale.CHINA fixes the decimal separator to a point, whatever the device locale.
        String price = String.format(Locale.CHINA, "¥%.2f", originalPrice);
        ssb.append("原价").append(getStrikeThrough(price));
        return ssb;
    }

    /**
     * Same as getOriginalPrice but with no decimals; %.0f rounds half up, so 12.5 shows as ¥13 and
     * 12.4 as ¥12.
     */
    public static CharSequence getOriginalPriceNoDecimal(double originalPrice) {
        if (originalPrice == 0) {
            return "";
        }
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        String price = String.format(Locale.CHINA, "¥%.0f", originalPrice);
        ssb.append("原价").append(getStrikeThrough(price));

        return ssb;
    }

    /**
     * Wraps the whole string in one StrikethroughSpan. EXCLUSIVE_INCLUSIVE means text later
     * inserted at the end would also be struck, but text inserted at the start would not.
     */
    public static SpannableStringBuilder getStrikeThrough(String prize) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(prize);
        ssb.setSpan(new StrikethroughSpan(), 0, prize.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return ssb;
    }

    /**
     * 将（详细搜索）传入的多个搜索词都高亮
     * @param searchWord 待高亮显示的字符串
     * @param wordList 哪些词被高亮
     * @return CharSequence
     */
    public static CharSequence getHighlightStringAll(String searchWord, List<String> wordList) {
        SpannableStringBuilder builder = new SpannableStringBuilder(searchWord);
        // 搜索词为空不高亮
        if (ObjectUtils.isEmpty(wordList)) {
            return builder;
        }
        // 遍历所有搜索词
        for (String word : wordList) {
            // Each word is matched as literal text, so metacharacters have no special meaning.
            Pattern p = Pattern.compile(Pattern.quote(word));
            // The matcher reads the builder itself. This works because setSpan adds styling
            // without changing any characters, so matching stays valid while spans are added.
            Matcher m = p.matcher(builder);
            // With text "abab" and word "ab", matches at 0–2 and 2–4 each get a span. Words in the
            // list that overlap simply stack further spans on the same characters.
            while (m.find()) {
                int start = m.start();
                int end = m.end();
                // A fresh span object per match is required, since setting the same span instance
                // again would only move it to the new range.
                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor(highlightColor));
                builder.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }
        return builder;
    }

    /**
     * Colours only the first occurrence of keyword, found case-sensitively by indexOf. For
     * example, "road works road" with keyword "road" colours 0–4 only. When there is nothing to
     * colour it returns the plain String rather than a builder.
     */
    public static CharSequence getHighlightString(String searchWord, String keyword) {
        if (ObjectUtils.isEmpty(searchWord)) {
            return "暂无数据";
        }

        // 搜索词为空不高亮
        if (ObjectUtils.isEmpty(keyword)) {
            return searchWord;
        }

        int keywordStart = searchWord.indexOf(keyword);
        int keywordEnd = keywordStart + keyword.length();
        // indexOf returns -1 when the keyword is absent, and then the text is returned with no
        // span.
        if (keywordEnd == 0 || keywordStart == -1) {
            return searchWord;
        }

        SpannableStringBuilder ssb = new SpannableStringBuilder(searchWord);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor(highlightColor));
        ssb.setSpan(span, keywordStart, keywordEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return ssb;
    }

    /**
     * Produces "0 " + str, with the type icon drawn over the leading 0 and the first occurrence of
     * beBaoStr coloured. Because the prefixed string is searched, offsets match the builder: str
     * "abc" becomes "0 abc", and beBaoStr "b" is found at 3–4.
     */
    public static CharSequence stringChangeRed(Context context, String str, String beBaoStr, String type) {
        if (ObjectUtils.isEmpty(str)) {
            return "暂无数据";
        }

        // Index 0 holds a placeholder character that the ImageSpan draws over; the space separates
        // the icon from the text.
        str = "0" +" " + str ;
        SpannableStringBuilder ssb = new SpannableStringBuilder(str);
        ImageSpan span = new ImageSpan(context, getImageId(type));
        // The image span covers exactly the one placeholder character, range 0–1.
        ssb.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        if (ObjectUtils.isEmpty(beBaoStr)) {
            return ssb;
        }

        int beBaoStart = str.indexOf(beBaoStr);
        int beBaoEnd = beBaoStart + beBaoStr.length();
        if (beBaoEnd == 0 || beBaoStart == -1) {
            return ssb;
        }
        ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor(highlightColor));
        ssb.setSpan(span1, beBaoStart, beBaoEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        return ssb;
    }

    /**
     * Same icon prefix as the single-word version; then every literal match of each list entry is
     * coloured, so repeated words are all highlighted.
     */
    public static CharSequence stringChangeRed(Context context, String str, List<String> beBaoStrList, String type) {
        if (ObjectUtils.isEmpty(str)) {
            return "暂无数据";
        }

        str = "0" + " " + str;
        SpannableStringBuilder ssb = new SpannableStringBuilder(str);

        ImageSpan span = new ImageSpan(context, getImageId(type));
        ssb.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        if (ObjectUtils.isEmpty(beBaoStrList)) {
            return ssb;
        }

       for(String beBaoStr:beBaoStrList){
           // Each entry is matched as literal text and every match is coloured, as in
           // getHighlightStringAll.
           Pattern p = Pattern.compile(Pattern.quote(beBaoStr));
           // Matching runs on the builder after the prefix was added, so match offsets are already
           // builder offsets.
           Matcher m = p.matcher(ssb);
           while (m.find()) {
               int start = m.start();//起始位置
               int end = m.end();//终点位置
               ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor(highlightColor));
               ssb.setSpan(span1, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
           }
       }
        return ssb;
    }

    //两个关键字标记红色
    public static CharSequence stringChangeYellow(String str, String beBaoStr1, String beBaoStr2) {

        // Colours the first occurrence of each of the two words with #d83e2c. Either word may be
        // absent and is then skipped. str and both words must be non-null, since indexOf and
        // length are called on them directly.
        SpannableStringBuilder ssb = new SpannableStringBuilder(str);

        int beBaoStart1 = str.indexOf(beBaoStr1);
        int beBaoEnd1 = beBaoStart1 + beBaoStr1.length();

        int beBaoStart2 = str.indexOf(beBaoStr2);
        int beBaoEnd2 = beBaoStart2 + beBaoStr2.length();

        // An empty word gives start 0 and end 0, which the beBaoEnd != 0 test skips; a missing
        // word gives start -1.
        if (beBaoEnd1 != 0 && beBaoStart1 != -1) {
            ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#d83e2c"));
            ssb.setSpan(span1, beBaoStart1, beBaoEnd1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        if (beBaoEnd2 != 0 && beBaoStart2 != -1) {
            ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#d83e2c"));
            ssb.setSpan(span2, beBaoStart2, beBaoEnd2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        return ssb;
    }

    //关键字标记橙色
    public static CharSequence getHighlightString(String msg, List<String> keywordList) {
        // Colours the first occurrence of each keyword with #ee7b30. A keyword that is not found
        // is skipped and the remaining keywords are still processed.
        SpannableStringBuilder ssb = new SpannableStringBuilder(msg);
        // 搜索词为空不高亮
        if (ObjectUtils.isEmpty(keywordList)) {
            return ssb;
        }
        for (String keyword : keywordList) {
            int keywordStart = msg.indexOf(keyword);
            int keywordEnd = keywordStart + keyword.length();
            // indexOf returns -1 for a missing keyword, and an empty keyword gives start 0 and end
            // 0; both cases leave that keyword unstyled.
            if (keywordEnd == 0 || keywordStart == -1) {
                continue;
            }
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#ee7b30"));
            ssb.setSpan(span, keywordStart, keywordEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return ssb;
    }

    /**
     * Appends isShowWordInContent after the text and colours from it to the end. For example, str
     * "Acme" with suffix "(3)" gives "0 Acme(3)", and range 6–9 is coloured.
     */
    public static CharSequence stringChangeRed(Context context, String str, String beBaoStr, String isShowWordInContent, String type) {
        if (ObjectUtils.isEmpty(str)) {
            return "暂无数据";
        }
        str = "0" + " " + str + isShowWordInContent;
        SpannableStringBuilder ssb = new SpannableStringBuilder(str);
        ImageSpan span = new ImageSpan(context, getImageId(type));
        ssb.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        if (ObjectUtils.isEmpty(isShowWordInContent)) {
            return ssb;

        }
        // The suffix was appended above, so indexOf always finds it here and never returns -1.
        int beBaoCompanyNumStart = str.indexOf(isShowWordInContent);
        ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor(highlightColor));
        ssb.setSpan(span1, beBaoCompanyNumStart, str.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return ssb;
    }

    //字符串置灰 
    public static CharSequence stringChangeGrey(Context context,String str, List<String> beBaoStrList, String  type) {
        if (ObjectUtils.isEmpty(str)) {
            return "暂无数据";
        }

        str = "0" + " " + str;
        SpannableStringBuilder ssb = new SpannableStringBuilder(str);
        ImageSpan span =new ImageSpan(context,getGreyImageId(type));
        ssb.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#999999"));
        // This full-length grey span is set before the match spans, so the highlights are separate
        // spans layered over it.
        ssb.setSpan(span2,0,str.length(),Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        if (ObjectUtils.isEmpty(beBaoStrList)) {
            return ssb;
        }

        for(String beBaoStr:beBaoStrList){
            Pattern p = Pattern.compile(Pattern.quote(beBaoStr));
            Matcher m = p.matcher(ssb);
            while (m.find()) {
                int start = m.start();//起始位置
                int end = m.end();//终点位置
                ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor(highlightColor));
                ssb.setSpan(span1, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }
        return ssb;
    }


    //字符串置灰
    public static CharSequence stringChangeGrey(Context context,String str, String beBaoStr, String  type) {
        if (ObjectUtils.isEmpty(str)) {
            return "暂无数据";
        }

        str = "0" + " " + str ;
        SpannableStringBuilder ssb = new SpannableStringBuilder(str);
        ImageSpan span =new ImageSpan(context,getGreyImageId(type));
        ssb.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#999999"));
        ssb.setSpan(span2,0,str.length(),Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        if (ObjectUtils.isEmpty(beBaoStr)) {
            return ssb;
        }

            int beBaoStart = str.indexOf(beBaoStr);
            int beBaoEnd = beBaoStart + beBaoStr.length();
            // A miss (start -1) returns the greyed text without a highlight.
            if (beBaoEnd == 0 || beBaoStart == -1) {
               return ssb;
            }
            ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor(highlightColor));
            ssb.setSpan(span1, beBaoStart, beBaoEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        return ssb;
    }

    /**
     * Builds the same prefixed text plus suffix as the five-argument stringChangeRed, with its
     * icon taken from getImageId, and colours from the suffix to the end. Unlike the other two
     * grey methods, it sets no grey span.
     */
    public static CharSequence stringChangeGrey(Context context,String str, String beBaoStr, String isShowWordInContent, String  type) {
        if (ObjectUtils.isEmpty(str)) {
            return "暂无数据";
        }

        str = "0" + " " + str +isShowWordInContent;
        SpannableStringBuilder ssb = new SpannableStringBuilder(str);
        ImageSpan span =new ImageSpan(context,getImageId(type));
        ssb.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        if (ObjectUtils.isEmpty(isShowWordInContent)) {
            return ssb;
        }
        // For example, str "Acme" with suffix "(3)" gives "0 Acme(3)"; the suffix starts at 6, so
        // 6–9 is highlighted.
        int beBaoStart = str.indexOf(isShowWordInContent);

        ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor(highlightColor));
        ssb.setSpan(span1, beBaoStart, str.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        return ssb;
    }
}
