/*
 * Loading view given the non-null list of certification types to choose from and told when
 * certification succeeds.
 */
package com.lannovia.hippocommune_android.ui;

import android.support.annotation.NonNull;

import com.lannovia.hippocommune_android.model.api.bean.certification.CertificationType;

import java.util.List;

public interface ICertificationView extends ILoadingView {

    void initCertification(@NonNull List<CertificationType> certificationTypeList);

    void onCertificateSuccess();
}
