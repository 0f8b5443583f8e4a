package com.lannovia.hippocommune_android.ui;

/**
 * App update: a newer version was found, its download progresses, and the file gets installed.
 */
public interface IUpdateView extends IView {

    void findNewVersion(String isForce, String link, String title, String desc);

    void onResponseProgress(long bytesRead, long contentLength);

    void onResponseDone();

    void normalInstall(String filePath);
}
