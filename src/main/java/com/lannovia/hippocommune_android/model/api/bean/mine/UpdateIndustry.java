package com.lannovia.hippocommune_android.model.api.bean.mine;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

/**
 * Reply to an industry change; the caller needs only the result code.
 */
public class UpdateIndustry extends BaseResponse {
}
