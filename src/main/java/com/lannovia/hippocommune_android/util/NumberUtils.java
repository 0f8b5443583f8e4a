package com.lannovia.hippocommune_android.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money arithmetic without the rounding errors of double (1.1 + 2.2 gives 3.3, not 3.3000000000000003).
 */
public class NumberUtils {

    public static double doubleAdd(double first, double second) {
        return BigDecimal.valueOf(first).add(BigDecimal.valueOf(second)).doubleValue();
    }

    public static double doubleMinus(double first, double second) {
        return BigDecimal.valueOf(first).subtract(BigDecimal.valueOf(second)).doubleValue();
    }

    public static double doubleMinus(String first, double second) {
        return new BigDecimal(first.trim()).subtract(BigDecimal.valueOf(second)).doubleValue();
    }

    public static double doubleMultiply(double price, int count) {
        return BigDecimal.valueOf(price).multiply(BigDecimal.valueOf(count)).doubleValue();
    }

    /**
     * @return the value rounded half up to two decimal places
     */
    public static double retainTwoPlaceDouble(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * @return the value rounded half up to two decimal places, as text with both places ("3.50")
     */
    public static String retainTwoPlaceStr(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
