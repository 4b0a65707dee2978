/*
 * Stateless static helpers for the market module: a phone number check, Glide placeholder options,
 * reading an asset as text, money and number formatting, date formatting and toasts.
 */
package com.allavex.market.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.widget.Toast;

import com.bumptech.glide.request.RequestOptions;
import com.allavex.market.R;
import com.allavex.market.widget.view.ImgTextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils {

    public static boolean isMobileNum(String mobiles) {
        // Needs exactly 11 digits: 13 or 18 plus any digit, or 15 plus any digit but 4, then eight
        // more digits.
        Pattern p = Pattern.compile("^((13[0-9])|(15[^4,\\D])|(18[0-9]))\\d{8}$");
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }
    
    public static RequestOptions getHolderOptions() {
        return new RequestOptions()
                .placeholder(R.color.market_grey_e6e6e6);
    }

    public static String getJson(String fileName, Context context) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)))) {
                String line;
                while ((line = bf.readLine()) != null) {
                    // Lines are joined with no separator, so the file's newlines are dropped.
                    stringBuilder.append(line);
                }
            }
        } catch (IOException e) {
            // On a read error the text read so far is returned, which may be nothing.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * 钱保留几位小数
     */
    public static String formatMoney(double num, int decimal) {
        return "￥" + formatNum(num, decimal);
    }

    public static String formatNum(double num, int decimal) {
        // Builds "#" plus "." and one "#" per decimal. Decimal 2 gives "#.##", so 3.14159 prints
        // as 3.14 and 3.10 as 3.1. Decimal 0 or less gives "#", a whole number.
        StringBuilder formatStr = new StringBuilder("#");
        for (int i = 0; i < decimal; i++) {
            if (i == 0) {
                formatStr.append(".");
            }
            formatStr.append("#");
        }
        DecimalFormat decimalFormat = new DecimalFormat(formatStr.toString());
        return decimalFormat.format(num);
    }

    /**
     * 格式化时间
     */
    public static String formatTime(long time, String format) {
        SimpleDateFormat simpleDateFormat;
        // time is in epoch milliseconds and is printed in the device's default time zone with
        // Chinese locale names.
        simpleDateFormat = new SimpleDateFormat(format, Locale.CHINA);
        Date date = new Date(time);
        return simpleDateFormat.format(date);
    }
    
    public static void setAgentState(ImgTextView view, boolean agent) {
    }

    public static void showToast(Context context, String text) {
        // Defaults to a short toast.
        showToast(context, text, false);
    }

    public static void showToast(Context context, String text, boolean isLong) {
        Toast.makeText(context, text, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT)
                .show();
    }

}
