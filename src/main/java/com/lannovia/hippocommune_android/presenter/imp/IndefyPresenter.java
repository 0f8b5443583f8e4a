/*
 * Handles two steps for identity images. updateAvatar gets an upload token and key from the other
 * service, compresses the local file, uploads it through UploadImage, and on success passes the
 * path and key to the view through upSFZ. updateKey sends the idpic and idpicbg values to the mine
 * service and reports success through updateAvatarSuccess. Both steps run only when checkToken
 * accepts the cached token, and both open the loading indicator. A successful upload does not
 * close that indicator; it ends with the upSFZ call.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.bean.other.GetUploadTokenRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.model.file.UploadImage;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IndeyfView;
import com.lannovia.hippocommune_android.util.ImageUtil;
import com.lannovia.hippocommune_android.util.MakeLog;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

/**
 * Uploads an image to Qiniu with a server-issued token and key, then hands the file path and the
 * stored key to the view through upSFZ.
 */
public class IndefyPresenter extends BasePresenter<IndeyfView>{
    public IndefyPresenter(IndeyfView view) {
        attachView(view);
    }


    /**
     * Makes no view callback when checkToken rejects the token. After showLoading, every path
     * closes loading except a successful upload, which calls upSFZ instead.
     */
    public void updateAvatar(@NonNull final String fileSrc) {
        final String token = AppCacheModel.getValue("token");
        if (checkToken(token)) {
            attachedView.showLoading();
            addApiSubScribe(ServiceFactory.getOtherService().getUploadToken(token),
                    new ResponseSubscriber<GetUploadTokenRes>() {
                        @Override
                        protected void requestSuccess(GetUploadTokenRes getUploadTokenRes) {
                            //获取uploadToken 和图片上传到七牛的可执行名字
                            final String uploadToken = getUploadTokenRes.getUploadToken();
                            final String key = getUploadTokenRes.getKey();

                            // The key and local path are logged before compression and upload, so
                            // a failed upload can be matched to them in the log.
                            Log.d("TAG", "七牛key:" + key);
                            Log.d("TAG", "七牛fileSrc:" + fileSrc);

                            try {
                                // Blocks the callback for one second on every successful token
                                // response, before compression. If the sleep is interrupted, the
                                // stack trace is printed and the flow goes on to compress and
                                // upload.
                                Thread.sleep(1000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            // Compression runs even when the token or key turns out blank, in
                            // which case no upload happens and the loading indicator is closed.
                            ImageUtil.compress(fileSrc);

                            // Both the upload token and the key must be non-blank; otherwise the
                            // upload is skipped and loading closed.
                            if (uploadToken != null  && uploadToken.trim().length() > 0
                                    && key != null && key.trim().length() > 0) {

                                // The handler's key parameter shadows the outer key, so upSFZ
                                // receives the key reported in the upload result rather than the
                                // one from the token response.
                                UpCompletionHandler completionHandler = new UpCompletionHandler() {
                                    @Override
                                    public void complete(String key, ResponseInfo info, JSONObject response) {
                                        // info.isOK() alone decides the outcome. On success both
                                        // log entries are written before the view is notified, and
                                        // loading stays open.
                                        if (info.isOK()) {
                                            MakeLog.create(1, "UploadImage", "uploadToQiNiu", "status", "Upload Success");
                                            MakeLog.create(1, "UploadImage", "uploadToQiNiu", "url", key);

                                            attachedView.upSFZ(fileSrc, key);


                                        } else {
                                            // Closes loading and logs both the full ResponseInfo
                                            // and its error field, so the view gets no message
                                            // about the failure.
                                            attachedView.closeLoading();
                                            Log.e("SettingsPresenter", info.toString());
                                            Log.e("SettingsPresenter", info.error);
                                            MakeLog.create(1, "UploadImage", "uploadToQiNiu", "status", "Upload Fail");
                                        }
                                    }
                                };
                                // Uploads the same fileSrc that was passed to ImageUtil.compress
                                // above.
                                UploadImage.uploadToQiNiu(uploadToken, key, fileSrc, completionHandler);
                            } else {
                                attachedView.closeLoading();
                            }

                        }

                        @Override
                        protected void requestFail(String code, String message) {
                            // A server-side failure logs and closes loading.
                            failLog("SettingsPresenter", "updateAvatar", code, message);
                            attachedView.closeLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            attachedView.closeLoading();
                        }

                        @Override
                        protected void requestComplete() {
                        }
                    });
        }
    }

    /**
     * Either value may be null, so one side can be sent alone. Both values are logged and passed
     * to UPSfz exactly as given.
     */
    public void updateKey(@Nullable final String idpic, @Nullable String idpicbg){
        final String token = AppCacheModel.getValue("token");
        Log.e("TAG","idpic="+idpic);
        Log.e("TAG","idpicbg="+idpicbg);
        if (checkToken(token)) {
            attachedView.showLoading();
            addApiSubScribe(ServiceFactory.getMineService().UPSfz(token, idpic,idpicbg),
                    new ResponseSubscriber<BaseResponse>() {
                        @Override
                        protected void requestSuccess(BaseResponse baseResponse) {
                         // Success is reported only when retcode is "0". Any other retcode that
                         // reaches this handler leaves the view without a callback, apart from the
                         // loading close in requestComplete.
                         if (baseResponse.getRetcode().equals("0")){
                             attachedView.updateAvatarSuccess("上传成功");
                         }

                        }

                        @Override
                        protected void requestFail(String code, String message) {
                            // A failure is only logged and the view gets no message. The loading
                            // indicator is closed solely in requestComplete.
                            failLog("IndefyPresenter", "updateKey", code, message);
                        }

                        @Override
                        protected void requestComplete() {
                            attachedView.closeLoading();
                        }
                    });
        }
    }
}
