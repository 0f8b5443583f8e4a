package com.lannovia.hippocommune_android.util;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Small text helpers.
 */
public class Utils {

    /**
     * @return the MD5 of the text as 32 lowercase hex characters
     */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Cleans a project title for display: drops the brand prefix that ends with the first "-"
     * (as AdvertisingListAdapter does for its titles).
     */
    public static String replace(String title) {
        if (title == null) {
            return null;
        }
        int dash = title.indexOf('-');
        return dash >= 0 ? title.substring(dash + 1) : title;
    }
}
