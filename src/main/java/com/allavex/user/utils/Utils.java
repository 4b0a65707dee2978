/*
 * Static helpers for the user module: an 11-digit mobile number check, a Glide placeholder, and
 * number, money and time formatting.
 */
package com.allavex.user.utils;

import com.bumptech.glide.request.RequestOptions;
import com.allavex.user.R;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils {

    /**
     * Accepts exactly 11 digits beginning 13x, 18x or 15x with x not 4: "13812345678" matches,
     * "15412345678" does not, and a null argument throws.
     */
    public static boolean isMobileNum(String phoneNum) {
        String regex = "^((13[0-9])|(15[^4,\\D])|(18[0-9]))\\d{8}$";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(phoneNum);
        return m.matches();
    }

    public static RequestOptions getHolderOptions() {
        return new RequestOptions().placeholder(R.color.user_whit_e6e6e6);
    }

    public static String formatMoney(double total, int decimalLng) {
        return "￥" + formatNum(total, decimalLng);
    }

    /**
     * Builds "#" and then ".#" plus one "#" per further digit, so 2 gives "#.##": 3.456 prints
     * "3.46" and 3.0 prints "3"; 0 or less prints a whole number.
     */
    public static String formatNum(double total, int decimalLength) {
        StringBuilder sbPattern = new StringBuilder("#");
        for (int i = 0; i < decimalLength; i++) {
            if (i == 0) {
                sbPattern.append(".");
            }
            sbPattern.append("#");
        }
        DecimalFormat df = new DecimalFormat(sbPattern.toString());
        return df.format(total);
    }

    public static String formatTime(long times, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
        return sdf.format(new Date(times));
    }
}
