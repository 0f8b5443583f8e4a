/*
 * Deprecated class with no fields or methods, so it holds no data.
 */
package com.lannovia.hippocommune_android.model.api.bean.goods;

@Deprecated
public class Clothes {

}
