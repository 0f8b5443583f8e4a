package com.lannovia.hippocommune_android.util;

import java.util.regex.Pattern;

/**
 * Checks of what the user types in.
 */
public class TextVerification {
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    private static final Pattern NUMBER = Pattern.compile("^\\d+(\\.\\d+)?$");
    private static final Pattern CID = Pattern.compile("^\\d{17}[\\dXx]$");
    /**
     * Weights of the first 17 digits of a resident identity card number, and the check character
     * for each remainder of the weighted sum modulo 11.
     */
    private static final int[] CID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CID_CHECK = "10X98765432";

    /**
     * @return true for a mainland mobile number: 11 digits starting with 1
     */
    public static boolean isPhoneNumber(String text) {
        return text != null && PHONE.matcher(text.trim()).matches();
    }

    /**
     * @return true for a plain non-negative number, with or without decimals
     */
    public static boolean isNumeric(String text) {
        return text != null && NUMBER.matcher(text.trim()).matches();
    }

    /**
     * @return true for an 18-character resident identity card number whose check character fits
     */
    public static boolean CheckCidInfo(String cid) {
        if (cid == null || !CID.matcher(cid.trim()).matches()) {
            return false;
        }
        String number = cid.trim().toUpperCase();
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (number.charAt(i) - '0') * CID_WEIGHTS[i];
        }
        return CID_CHECK.charAt(sum % 11) == number.charAt(17);
    }
}
