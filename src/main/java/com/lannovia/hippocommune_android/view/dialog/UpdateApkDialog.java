/*
 * Presents an update prompt in one of two variants chosen by updateType. It then either hands a
 * newer package already on disk to the attached view, or downloads one with FileDownloader while a
 * horizontal ProgressDialog is shown. setUpdateMessage must be called before the prompt is shown,
 * because setUiBeforeShow reads those fields to fill the text and wire the buttons. Download
 * progress and completion are reported to IUpdateView, and setProgress and done let the caller
 * move and close the progress dialog. show() and showing() treat the prompt and the progress
 * dialog as one unit, so the prompt is not opened over a running download.
 */
package com.lannovia.hippocommune_android.view.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.hippocommune_android.BuildConfig;
import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.ui.IUpdateView;
import com.lannovia.hippocommune_android.util.SystemState;
import com.lannovia.hippocommune_android.value.Constant;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;

public class UpdateApkDialog extends BaseDialog<UpdateApkDialog> {

    /**
     * HARD hides the soft row and offers only the forced-update button; SOFT hides the hard row
     * and offers cancel and update; any other value leaves both rows visible with no listeners
     * attached.
     */
    public static final String HARD = "1";
    public static final String SOFT = "2";

    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_exit)
    TextView mTvExit;
    @BindView(R.id.tv_hard_exit)
    TextView mTvHardExit;
    @BindView(R.id.tv_update_title)
    TextView mTvTitle;
    @BindView(R.id.tv_update_message)
    TextView mTvUpDateMessage;
    @BindView(R.id.ll_hard)
    LinearLayout mLlHard;
    @BindView(R.id.ll_soft)
    LinearLayout mLlSoft;

    private ProgressDialog mProgressDialog;
    private String updateType;
    private String url;
    private String title;
    private String desc;
    private IUpdateView attachedView;
    /**
     * Tracks the value last passed to setCanceledOnTouchOutside; its initial true is what the
     * constructor applies to the progress dialog.
     */
    private boolean progressDialogCancelable = true;

    public UpdateApkDialog(Context context, @NonNull IUpdateView attachedView) {
        super(context);
        this.attachedView = attachedView;
        // The progress dialog ignores the back key but, by default, closes on an outside touch; a
        // max of 100 means setProgress works on a 0 to 100 scale.
        mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setCanceledOnTouchOutside(progressDialogCancelable);
        mProgressDialog.setIcon(R.mipmap.icon_launcher);
        mProgressDialog.setTitle(R.string.update_device_dialog_download_title);
        mProgressDialog.setMax(100);
    }

    /**
     * 更新类型、地址、名称
     */
    public void setUpdateMessage(@NonNull String updateType, @NonNull String url,
                                 String title, String desc) {
        this.updateType = updateType;
        this.url = url;
        this.title = title;
        this.desc = desc;
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        showAnim(new Swing());
        View inflate = View.inflate(mContext, R.layout.dialog_custom_base, null);
        // The @BindView fields stay null until this bind runs on the inflated layout, so
        // setUiBeforeShow depends on this method having built the view.
        ButterKnife.bind(this, inflate);

        inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"),
                dp2px(5)));

        return inflate;
    }

    @Override
    public void setUiBeforeShow() {
        mTvTitle.setText(title);
        // Comparing from the constant side means a null updateType simply matches neither branch.
        if (HARD.equals(updateType)) {
            mLlSoft.setVisibility(View.GONE);
            mTvUpDateMessage.setText(desc);
            mTvHardExit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: a package at the APK path with versionCode 12 while the app runs 11
                    // goes straight to installApk; with 11, or no file, a download starts instead,
                    // but only if the url ends in .apk.
                    dismiss();
                    File file = new File(SystemState.getApkPath(Constant.APK_NAME));
                    if (isNewerThanInstalled(file)) {
                        installApk();
                    } else {
                        if (url.endsWith(".apk")) {
                            mProgressDialog.show();
                            downloadApk(url);
                        } else {
                            Log.e("update", "download apk fail, cause url is wrong");
                            // A forced update stays on screen when there is nothing to download.
                            show();
                        }
                    }
                }
            });
        } else if (SOFT.equals(updateType)) {
            mLlHard.setVisibility(View.GONE);
            mTvUpDateMessage.setText(desc);
            mTvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            mTvExit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    File file = new File(SystemState.getApkPath(Constant.APK_NAME));
                    if (isNewerThanInstalled(file)) {
                        installApk();
                    } else {
                        // Unlike the forced branch, a bad url here only logs and leaves both
                        // dialogs closed.
                        if (url.endsWith(".apk")) {
                            mProgressDialog.show();
                            downloadApk(url);
                        } else {
                            Log.e("update", "download apk fail, cause url is wrong");
                        }
                    }
                }
            });
        }
    }

    /**
     * Writes to the same fixed path that isNewerThanInstalled reads, with one automatic retry on
     * failure.
     */
    public void downloadApk(String url) {
        Log.e("sss", "url : " + url);
        String path = SystemState.getApkPath(Constant.APK_NAME);
        Log.e("sss", "path: " + path);

        FileDownloader.getImpl().create(url)
                .setAutoRetryTimes(1)
                .setPath(path)
                // A stale package at the path is fetched again rather than taken as the download.
                .setForceReDownload(true)
                .setListener(new FileDownloadSampleListener() {

                    @Override
                    protected void retry(BaseDownloadTask task, Throwable ex, int retryingTimes, int soFarBytes) {
                        Log.e("sss", "retry times : " + retryingTimes + ", message: " + ex.getMessage());
                        super.retry(task, ex, retryingTimes, soFarBytes);
                    }

                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        Log.e("sss", "pending");
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // The view gets raw byte counts, for example (512, 2048), while the
                        // progress dialog runs from 0 to 100, so any scaling is up to the view.
                        if (attachedView != null) {
                            attachedView.onResponseProgress(soFarBytes, totalBytes);
                        }
                        Log.e("sss", "progress, soFarBytes : " + soFarBytes + "; totalBytes : " + totalBytes);
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        Log.e("sss", "paused");
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        Log.e("sss", "completed");
                        // Goes through the same callback as installApk, so a fresh download and a
                        // package already on disk reach the view the same way; the progress dialog
                        // stays up until done() is called.
                        if (attachedView != null) {
                            attachedView.onResponseDone();
                        }
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {

                        Log.e("sss", "error--> message: " + e.getMessage());
                        // The progress dialog is closed first because show() does nothing while it
                        // is still visible.
                        mProgressDialog.dismiss();
                        UpdateApkDialog.this.show();
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                        Log.e("sss", "warn");
                    }
                }).start();

    }

    /**
     * The package at the fixed path is one that an earlier update left, unless it is newer than
     * the app that runs; a stale one is downloaded over.
     */
    private boolean isNewerThanInstalled(File file) {
        // A missing file, an archive the package manager cannot parse (null info), or an equal or
        // lower versionCode all give false, which leads to a fresh download.
        if (!file.exists()) return false;
        PackageInfo apk = mContext.getPackageManager().getPackageArchiveInfo(file.getPath(), 0);
        return apk != null && apk.versionCode > BuildConfig.VERSION_CODE;
    }

    /**
     * No install happens here; the attached view is told the package is ready and handles the
     * rest.
     */
    private void installApk() {
        if (attachedView != null) {
            attachedView.onResponseDone();
        }
    }


    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        // Kept in step with the prompt, so both dialogs follow the same outside-touch rule.
        progressDialogCancelable = cancel;
        if (mProgressDialog != null) {
            mProgressDialog.setCanceledOnTouchOutside(cancel);
        }
    }

    @Override
    public void show() {
        // Also blocks the error path and the forced-update path from reopening the prompt while a
        // download is in progress.
        if (!isShowing() && !mProgressDialog.isShowing()) {
            super.show();
        }
    }

    public void setProgress(int progress) {
        mProgressDialog.setProgress(progress);
    }

    public void done() {
        mProgressDialog.dismiss();
    }

    public boolean showing() {
        // True while either dialog is visible, which lets callers avoid opening a second prompt
        // during a download.
        return isShowing() || mProgressDialog.isShowing();
    }
}
