/*
 * Static string helpers used across the app: blank and zero checks, a hundredths-to-price
 * formatter built on leading-zero stripping, spans that restyle the first match of a word, and
 * builders for a URL, a prefixed user id, an image file name and weekday labels. No method keeps
 * state. The user id and the URL read stored values at call time.
 */
package com.jalremex.bsbb.util;

import android.content.Context;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.jalremex.bsbb.app.App;
import com.jalremex.bsbb.component.CacheManager;

import java.text.DecimalFormat;
import java.util.UUID;

public class StringUtils {


    /**
     * 判断是否空字符串
     */
    public static boolean isEmptyString(String value) {
        // True for null, the literal "null" and any empty or whitespace-only string. "null" is
        // matched case-sensitively, so "NULL" counts as non-empty.
        if (value == null || value.equals("null") || value.equals("")) {
            return true;
        }
        if (value.length() == 0) {
            return true;
        }
        if (value.trim().length() == 0) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否为空或者是0
     */
    public static boolean isEmptyOrZero(String value) {
        // Only the exact string "0" counts as zero, so " 0", "00" and "0.0" return false.
        if (TextUtils.isEmpty(value)) {
            return true;
        }
        if (value.trim().length() == 0) {
            return true;
        }
        if (value.equals("null")) {
            return true;
        }
        if (value.equals("0")) {
            return true;
        }
        return false;
    }

    public static String formatDecimal(String time) {
        // Reads time as an integer count of thousandths and prints one decimal. "1500" gives
        // "1.5", "2000" gives "2.0", and "500" gives ".5" because '#' drops a zero integer part.
        // Non-integer text throws NumberFormatException.
        DecimalFormat df = new DecimalFormat("#.0");
        return df.format(Integer.valueOf(time) / 1000f);
    }


    /**
     * 移除字符串前面的0
     */
    public static String stripLeadingZeros(String value) {
        String _ret = "";

        // Null, blank and "null" in any case all come back as "".
        if (value == null) {
            return _ret;
        }
        if (value.trim().length() <= 0) {
            return _ret;
        }
        if (value.trim().equalsIgnoreCase("null")) {
            return _ret;
        }

        try {
            int length = value.length();
            // Keeps the suffix from the first non-'0' character. "0012" gives "12" and "-05" stays
            // as it is. An all-zero string gives "" because the loop never assigns.
            for (int i = 0; i < length; i++) {
                char c = value.charAt(i);
                if (c != '0') {
                    _ret = value.substring(i);
                    break;
                }
            }
        } catch (Exception e) {
        }
        return _ret;
    }

    /**
     * 通过 Uri 重新构建字符串，解析失败时返回空字符串
     */
    public static String normalizeUri(String text) {
        String ret = "";
        // Any exception here is printed and turns the result into "".
        try {
            Uri original = Uri.parse(text);
            ret = original.buildUpon().toString();
        } catch (Exception e) {
            ret = "";
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * 获取格式化后的价格
     */
    public static String formatPrice(Object price) {
        // A null price returns "0.00" before the trailing-zero trim below, while a zero value ends
        // as "0".
        if (price == null) {
            return "0.00";
        }
        String value = price.toString();
        StringBuilder ret = new StringBuilder();
        if (value == null || value.trim().length() <= 0 || value.equalsIgnoreCase("null")) {
            ret.append("0.00");
        } else {
            // The text is read as a whole number of hundredths. Once its leading zeros are gone,
            // the point goes before the last two digits and short values are padded with zeros.
            String ori = StringUtils.stripLeadingZeros(value);
            if (ori == null || ori.trim().length() <= 0 || ori.equalsIgnoreCase("null")) {
                ret.append("0.00");
            } else {
                int length = ori.length();
                // The '-' counts toward the length, so lengths 2 and 3 here match lengths 1 and 2
                // of the positive branch: "-5" becomes "-0.05".
                if (ori.indexOf("-") >= 0) {
                    if (length == 2) { // [-9 ---  -0.09]
                        ret.append("-0.0").append(ori.substring(1));
                    } else if (length == 3) { // [-99 ---  -0.99]
                        ret.append("-0.").append(ori.substring(1));
                    } else {
                        ret.append(ori.substring(0, length - 2)).append(".").append(ori.substring(length - 2));
                    }
                } else {
                    if (length == 1) { // 9---0.09
                        ret.append("0.0").append(ori);
                    } else if (length == 2) { // 99---0.99
                        ret.append("0.").append(ori);
                    } else {
                        ret.append(ori.substring(0, length - 2)).append(".").append(ori.substring(length - 2));
                    }
                }
            }
        }
        String result = ret.toString();
        // Trims the decimals once: 100 gives "1.00" and then "1", 120 gives "1.20" and then "1.2",
        // and 5 gives "0.05", which is kept.
        if (result.endsWith(".00")) {
            result = result.substring(0, result.length() - 3);
        } else if (result.endsWith(".0")) {
            result = result.substring(0, result.length() - 2);
        } else if (result.endsWith("0")) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }

    public static SpannableStringBuilder applySizeSpan(String sourceString, Object wordtoSpan, int size) {
        String obj = String.valueOf(wordtoSpan);
        // Only the first occurrence of String.valueOf(wordtoSpan) is spanned. It must occur in
        // sourceString, since a miss gives start -1, which setSpan rejects.
        int start = sourceString.indexOf(obj);

        SpannableStringBuilder tv = new SpannableStringBuilder(sourceString);
        // size goes through DensityUtil.spToPx before the AbsoluteSizeSpan is built.
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the span.
        tv.setSpan(new AbsoluteSizeSpan(DensityUtil.spToPx(size)), start, start + obj.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return tv;
    }

    public static SpannableStringBuilder applyColorSpan(String sourceString, Object wordtoSpan, int color) {
        // Same first-match rule as applySizeSpan. color is a packed ARGB int, not a resource id.
        String obj = String.valueOf(wordtoSpan);
        int start = sourceString.indexOf(obj);

        SpannableStringBuilder tv = new SpannableStringBuilder(sourceString);
        tv.setSpan(new ForegroundColorSpan(color), start, start + obj.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return tv;
    }


    public static String buildServerDetailUrl(Context context, long workerId) {
        // Reads lat and lng from CacheManager on every call, then passes the whole assembled URL,
        // query included, through Uri.encode.
        return Uri.encode("http://h5.service.example/#/serverDetail?id=" + workerId + "&lat=" + CacheManager.getInstance(context).getString("lat") + "&lng=" + CacheManager.getInstance(context).getString("lng"), "utf-8");
    }

    /**
     * 获取userid的方式
     *
     * @return 拼接后的userid
     */
    public static String getUserId() {
        // Prefixes the stored user_id with "1-", so "42" gives "1-42". A missing, blank or "null"
        // id yields "".
        String userId = App.getInstance().getComponent().getString("user_id");
        if (isEmptyString(userId)) {
            return "";
        }
        return "1" + "-" + userId;
    }

    public static String generateImageName() {
        return "bsbb_" + UUID.randomUUID() + ".jpg";
    }

    public static String getWeekdayName(int position) {
        String value = "";
        // 1 maps to Monday through 7 to Sunday. Any other value, including 0, returns "".
        switch (position) {
            case 1:
                value = "周一";
                break;
            case 2:
                value = "周二";
                break;
            case 3:
                value = "周三";
                break;
            case 4:
                value = "周四";
                break;
            case 5:
                value = "周五";
                break;
            case 6:
                value = "周六";
                break;
            case 7:
                value = "周日";
                break;
        }
        return value;
    }

}
