package com.lannovia.hippocommune_android.util;

/**
 * Type of FunctionFixActivity's preferenceHelper field; nothing of it is used.
 */
public class PreferenceHelper {
}
