package com.lannovia.hippocommune_android.model;

/**
 * The "allprice" object of the rent payment set-up reply. It is carried in PayRentInitRes but no
 * screen reads anything from it, so it maps no keys.
 */
public class NewAllpice {
}
