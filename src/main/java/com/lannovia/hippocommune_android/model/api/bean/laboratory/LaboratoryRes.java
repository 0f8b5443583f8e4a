package com.lannovia.hippocommune_android.model.api.bean.laboratory;

import com.lannovia.hippocommune_android.model.api.bean.ListRes;

/**
 * Response body for one page of laboratory items; lastid is the paging key for the next page.
 */
public class LaboratoryRes extends ListRes<Laboratory> {
}
