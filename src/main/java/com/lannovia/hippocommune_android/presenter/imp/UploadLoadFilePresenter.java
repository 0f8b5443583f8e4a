/*
 * Uploads a local file to Qiniu cloud storage in two steps: it first asks the app's server for an
 * upload token and object key, then hands both, with the file path, to UploadImage.uploadToQiNiu.
 * The resulting key reaches the UpLoadView through upLoadSuccess, and a failure at either step is
 * reported through uploadError. The loading indicator spans both steps, so once the upload starts,
 * closing it moves from the API subscriber to the Qiniu completion handler.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.NonNull;
import android.util.Log;

import com.lannovia.hippocommune_android.model.api.bean.other.GetUploadTokenRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.model.file.UploadImage;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.UpLoadView;
import com.lannovia.hippocommune_android.util.MakeLog;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

@SuppressWarnings("unchecked")
public class UploadLoadFilePresenter extends BasePresenter<UpLoadView> {

    public UploadLoadFilePresenter(UpLoadView view) {
        this.attachView(view);
    }

    public void upLoadFile(@NonNull final String fileSrc) {
        String token = AppCacheModel.getValue("token");
        if (!checkToken(token)) {
            return;
        }

        attachedView.showLoading();
        addApiSubScribe(ServiceFactory.getOtherService().getUploadToken(token), new ResponseSubscriber<GetUploadTokenRes>() {
            // Per-request flag set once the upload has been handed to Qiniu; it keeps
            // requestComplete from closing the loading indicator, which the completion handler
            // still owns.
            private boolean uploading;

            @Override
            protected void requestSuccess(GetUploadTokenRes response) {
                String loadToken = response.getUploadToken();
                String fileName = response.getKey();
                Log.e("TAG", String.valueOf(fileName));
                // The upload token and the key must both be non-blank after trimming. Example: a
                // key of "   " fails the check and goes straight to uploadError, with uploading
                // still false.
                if (loadToken != null && loadToken.trim().length() > 0
                        && fileName != null && fileName.trim().length() > 0) {
                    uploading = true;
                    // The upload completes asynchronously, after the API subscriber has finished,
                    // so this handler closes the loading indicator itself before it reports the
                    // result.
                    UploadImage.uploadToQiNiu(loadToken, fileName, fileSrc, new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject response) {
                            attachedView.closeLoading();
                            if (info.isOK()) {
                                MakeLog.create(1, "UploadImage", "uploadToQiNiu", "status", "Upload Success");
                                MakeLog.create(1, "UploadImage", "uploadToQiNiu", "url", key);
                                // The view receives the key passed to this completion callback,
                                // not the key from the server response.
                                attachedView.upLoadSuccess(key);
                            } else {
                                MakeLog.create(1, "UploadImage", "uploadToQiNiu", "status", "Upload Fail");
                                attachedView.uploadError();
                            }
                            MakeLog.create(1, "UploadImage", "uploadToQiNiu", "Upload finish",
                                    "\r\n info : " + info.toString() + "\r\n res : " + String.valueOf(response));
                        }
                    });
                } else {
                    attachedView.uploadError();
                }
            }

            @Override
            protected void requestComplete() {
                // Closes the indicator only when no upload was started, which is the case when the
                // token or key failed the check above.
                if (!uploading) {
                    attachedView.closeLoading();
                }
            }

            @Override
            protected void requestFail(String code, String message) {
                failLog("SettingsPresenter", "updateAvatar", code, message);
            }

            // A transport error reaches the view as uploadError, in addition to whatever
            // super.onError does.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                attachedView.uploadError();
            }
        });
    }
}
