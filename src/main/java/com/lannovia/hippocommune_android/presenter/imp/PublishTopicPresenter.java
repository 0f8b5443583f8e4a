/*
 * Publishes a topic with a cover image, and uploads the images of a topic's body, using an upload
 * token fetched from the server and the Qiniu uploader. The bitmap overload of publishTopic
 * fetches the token, uploads the cover, and then calls the String overload with the stored key as
 * the cover URL; that overload sends the publish request itself. updateContentImage uploads many
 * bitmaps under one token and reports a key map to the view. Each entry point reads the cached
 * login token first and returns without showing loading if checkToken rejects it.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.bean.other.GetUploadTokenRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.model.file.UploadImage;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IPublishTopicView;
import com.lannovia.hippocommune_android.util.MakeLog;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PublishTopicPresenter extends BasePresenter<IPublishTopicView> {

    private static final String TAG = "PublishTopicPresenter";

    public PublishTopicPresenter(IPublishTopicView iView) {
        this.attachView(iView);
    }

    /**
     * Two steps: fetch an upload token, upload the cover bitmap, then publish with the key the
     * upload returns. The loading indicator is closed by the second step or by a failure before it.
     */
    public void publishTopic(@NonNull final String title, @NonNull final String content, @NonNull final Bitmap coverImage) {
        final String token = AppCacheModel.getValue("token");
        if (!checkToken(token)) return;
        // Loading is shown only after the token check passes, so an early return leaves nothing to
        // close.
        attachedView.showLoading();
        addApiSubScribe(ServiceFactory.getOtherService().getUploadToken(token),
                new ResponseSubscriber<GetUploadTokenRes>() {
                    @Override
                    protected void requestSuccess(GetUploadTokenRes response) {
                        final String uploadToken = response.getUploadToken();
                        // This key is where the cover is stored; the key the uploader reports
                        // back, not this variable, is what goes on to the publish request.
                        final String key = response.getKey();
                        // With a blank upload token nothing is uploaded and the loading indicator
                        // is closed.
                        if (uploadToken != null && uploadToken.trim().length() > 0) {
                            UploadImage.uploadToQiNiu(uploadToken, key, coverImage, new UpCompletionHandler() {
                                @Override
                                public void complete(String key, ResponseInfo info, JSONObject res) {
                                    // The callback's key parameter shadows the outer key, so
                                    // publishTopic below receives the key the uploader reports.
                                    // Because that key is a String, the call resolves to the
                                    // three-String overload, which shows loading again and closes
                                    // it in its own requestComplete.
                                    if (info.isOK()) {
                                        MakeLog.create(1, "UploadImage", "uploadToQiNiu", "status", "Upload Success");
                                        publishTopic(title, content, key);
                                    } else {
                                        // A failed upload closes the loading indicator started
                                        // above and tells the user.
                                        MakeLog.create(1, "UploadImage", "uploadToQiNiu", "status", "Upload Fail");
                                        attachedView.closeLoading();
                                        MakeToast.create(PandaApp.getAppContext(), "上传失败");
                                    }
                                    // The finish log comes after both branches, so it is written
                                    // for a successful upload and a failed one alike.
                                    MakeLog.create(1, "UploadImage", "uploadToQiNiu", "Upload finish", "\r\n info : " + info.toString() + "\r\n res : " + String.valueOf(res));
                                }
                            });
                        } else {
                            attachedView.closeLoading();
                        }
                    }

                    @Override
                    protected void requestFail(String code, String msg) {
                        failLog(TAG, "getUploadToken", code, msg);
                        attachedView.closeLoading();
                    }

                    // Nothing is closed here, because on success the loading indicator must stay
                    // up through the upload; the branches above close it themselves.
                    @Override
                    protected void requestComplete() {

                    }
                });
    }

    /**
     * Sends title, content and cover URL to the publish service. On success the view is told; on
     * failure the server's message is shown as a toast; in both cases the loading indicator is
     * closed in requestComplete. It can also be called directly with a cover key that is already
     * uploaded.
     */
    public void publishTopic(@NonNull String title, @NonNull String content, @NonNull String coverUrl) {
        String token = AppCacheModel.getValue("token");
        if (!checkToken(token)) return;
        attachedView.showLoading();
        addApiSubScribe(ServiceFactory.getPandaCircleService().publishTopic(token, title, content, coverUrl),
                new ResponseSubscriber<BaseResponse>() {
                    @Override
                    protected void requestSuccess(BaseResponse response) {
                        attachedView.onPublishTopicSuccess();
                    }

                    @Override
                    protected void requestComplete() {
                        attachedView.closeLoading();
                    }

                    @Override
                    protected void requestFail(String code, String msg) {
                        failLog(TAG, "publishTopic", code, msg);
                        MakeToast.create(PandaApp.getAppContext(), msg);
                    }
                });
    }

    /**
     * Uploads each content image under one upload token, stored under the server's key with the
     * caller's image key appended, so that no upload overwrites another. Once every entry has a
     * key, it reports a map from the caller's image key to the stored key. An empty map returns
     * before any request.
     */
    public void updateContentImage(@NonNull final String title, @NonNull final String text, @NonNull final Map<String, Bitmap> bitmaps) {
        if (bitmaps.size() <= 0) return;
        String token = AppCacheModel.getValue("token");
        if (!checkToken(token)) return;
        attachedView.showLoading();
        addApiSubScribe(ServiceFactory.getOtherService().getUploadToken(token),
                new ResponseSubscriber<GetUploadTokenRes>() {
                    @Override
                    protected void requestSuccess(GetUploadTokenRes response) {
                        final String uploadToken = response.getUploadToken();
                        final String upKey = response.getKey();
                        if (uploadToken != null && uploadToken.trim().length() > 0) {
                            // Maps each caller key to its stored key as uploads succeed. Its size
                            // reaching the input map's size is the only success signal, so a
                            // single failed upload keeps success from being reported.
                            final Map<String, String> resultMap = new HashMap<>();
                            // Entries are emitted on an io thread and delivered to the Action1 on
                            // the main thread. Each call only starts an asynchronous upload and
                            // returns, which is why completion is judged from resultMap rather
                            // than from the stream.
                            Observable.from(bitmaps.entrySet())
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Action1<Map.Entry<String, Bitmap>>() {
                                        @Override
                                        public void call(Map.Entry<String, Bitmap> entry) {
                                            final String mapKey = entry.getKey();
                                            Bitmap image = entry.getValue();
                                            // Each stored name is the server key, an underscore
                                            // and the caller key. For example, key "k" with
                                            // entries "a" and "b" uploads to "k_a" and "k_b". Map
                                            // keys are unique, so names never collide within one
                                            // call.
                                            UploadImage.uploadToQiNiu(uploadToken, upKey + "_" + mapKey, image, new UpCompletionHandler() {
                                                @Override
                                                public void complete(String key, ResponseInfo info, JSONObject res) {
                                                    if (info.isOK()) {
                                                        MakeLog.create(1, "UploadImage", "uploadToQiNiu", "status", "Upload Success");
                                                        resultMap.put(mapKey, key);
                                                        // With two bitmaps, the first success brings the
                                                        // size to 1 and nothing is reported; the second
                                                        // brings it to 2, and the view gets the title, text
                                                        // and full map.
                                                        if (resultMap.size() == bitmaps.size()) {
                                                            attachedView.closeLoading();
                                                            attachedView.onUpdateContentImageSuccess(title, text, resultMap);
                                                        }
                                                    } else {
                                                        // This unsubscribe belongs to the enclosing
                                                        // token-request subscriber, since neither the
                                                        // Action1 nor the completion handler declares one.
                                                        unsubscribe();
                                                        MakeLog.create(1, "UploadImage", "uploadToQiNiu", "status", "Upload Fail");
                                                        attachedView.closeLoading();
                                                        MakeToast.create(PandaApp.getAppContext(), "上传失败");
                                                    }
                                                    MakeLog.create(1, "UploadImage", "uploadToQiNiu", "Upload finish", "\r\n info : " + info.toString() + "\r\n res : " + String.valueOf(res));
                                                }
                                            });
                                        }
                                    }, new Action1<Throwable>() {
                                        @Override
                                        public void call(Throwable throwable) {
                                            // A stream error closes the loading indicator and is
                                            // logged, but no toast is shown.
                                            attachedView.closeLoading();
                                            MakeLog.create(2, TAG, "updateContentImage", "upload image fail", throwable.getMessage());
                                        }
                                    }, new Action0() {
                                        @Override
                                        public void call() {
                                            // This runs when all entries have been handed to the
                                            // uploader, not when the uploads finish, so the
                                            // indicator is closed here only if every upload has
                                            // already finished.
                                            if (resultMap.size() == bitmaps.size()) {
                                                attachedView.closeLoading();
                                            }
                                        }
                                    });
                        }
                    }

                    // If the token request fails, the loading indicator shown above is closed.
                    @Override
                    protected void requestFail(String code, String msg) {
                        failLog(TAG, "getUploadToken", code, msg);
                        attachedView.closeLoading();
                    }

                    // Empty because the loading indicator is closed by the upload callbacks, or by
                    // requestFail when the token request fails.
                    @Override
                    protected void requestComplete() {

                    }
                });
    }

}
