/*
 * Backs the repair request form: it loads selectable time slots, loads the form's initial data,
 * and submits the request with optional photos. Every method returns without a request when
 * checkToken rejects the cached token. With no photos, the form is posted directly. With photos,
 * the code first gets an upload token, uploads each image to Qiniu storage, and posts the form
 * only after every upload has reported success, passing the list of uploaded keys. Loading is
 * closed by whichever path ends the flow: the final commit's completion, a blank upload token, a
 * failed upload or a failed token request.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.bean.function.FixInitRes;
import com.lannovia.hippocommune_android.model.api.bean.function.TimeInfo;
import com.lannovia.hippocommune_android.model.api.bean.other.GetUploadTokenRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.model.file.UploadImage;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IFunctionFixView;
import com.lannovia.hippocommune_android.util.MakeLog;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class FunctionFixPresenter extends BasePresenter<IFunctionFixView> {
    public FunctionFixPresenter(IFunctionFixView view) {
        attachView(view);
    }

    /**
     * Loads the selectable maintenance time slots.
     *
     * @param id
     */
    public void getTimeSelect(String id) {
        String token = AppCacheModel.getValue("token");
        // Loading appears only after the token passes, so a rejected token leaves nothing to
        // close. The time-line request itself is sent with the id alone, and its data list goes to
        // the view as is.
        if (checkToken(token)) {
            attachedView.showLoading();
            addApiSubScribe(ServiceFactory.getFunctionService().getMaintainTimeLine(id), new ResponseSubscriber<TimeInfo>() {
                @Override
                protected void requestSuccess(TimeInfo timeInfo) {
                    List<TimeInfo.DataBean> data = timeInfo.getData();
                    attachedView.getSeliceTime(data);
                }

                @Override
                protected void requestComplete() {
                    attachedView.closeLoading();
                }

                @Override
                protected void requestFail(String code, String msg) {
                    failLog("FunctionFixPresenter", "getTimeSelect", code, msg);
                }
            });

        }
    }

    /**
     * Fetches the form's initial data. A null data field leaves the form unchanged, and failures
     * go to the view's loadError instead of only being logged.
     */
    public void initForm() {
        String token = AppCacheModel.getValue("token");
        if (checkToken(token)) {
            attachedView.showLoading();
            addApiSubScribe(ServiceFactory.getFunctionService().initFixForm(token), new ResponseSubscriber<FixInitRes>() {
                @Override
                protected void requestSuccess(FixInitRes res) {
                    FixInitRes.FixInit data = res.getData();
                    if (data != null) {
                        attachedView.initFixForm(data);
                    }
                }

                @Override
                protected void requestComplete() {
                    attachedView.closeLoading();
                }

                @Override
                protected void requestFail(String code, String msg) {
                    attachedView.loadError(code, msg);
                }
            });
        }
    }

    public void commitFixForm(final String time, final String projectId, final String roomId, final String address,
                              final String facilitiesId, final String content, final List<String> pathList) {
        final String token = AppCacheModel.getValue("token");
        if (checkToken(token)) {
            attachedView.showLoading();
            // size is fixed before any upload and serves as the target count: the form is posted
            // only when the number of successful keys equals it. Example: with three paths, the
            // third successful upload brings urlList to 3 and triggers the commit. pathList is
            // dereferenced directly, so it must not be null.
            final int size = pathList.size();
            if (size == 0) {
                // With no photos, the image list argument is null, and this request's completion
                // closes loading.
                addApiSubScribe(ServiceFactory.getFunctionService().commitFixForm(token, time,
                        facilitiesId, null, projectId, roomId, address, content), new ResponseSubscriber<BaseResponse>() {
                    @Override
                    protected void requestSuccess(BaseResponse baseResponse) {
                        attachedView.commitSuccess();
                    }

                    @Override
                    protected void requestComplete() {
                        attachedView.closeLoading();
                    }

                    @Override
                    protected void requestFail(String code, String msg) {
                        failLog("FunctionFixPresenter", "commitFixForm", code, msg);
                    }
                });
            } else {
                // urlList is shared by every upload callback and collects the keys that storage
                // reports as successfully uploaded.
                final List<String> urlList = new ArrayList<>();
                // An upload token is fetched first; every image upload uses that same token. The
                // first image is stored under the server's key, and each later one under that key
                // with its position appended, so that no upload overwrites another.
                addApiSubScribe(ServiceFactory.getOtherService().getUploadToken(token), new ResponseSubscriber<GetUploadTokenRes>() {
                    @Override
                    protected void requestSuccess(GetUploadTokenRes getUploadTokenRes) {
                        final String uploadToken = getUploadTokenRes.getUploadToken();
                        final String upKey = getUploadTokenRes.getKey();
                        // A blank upload token closes loading and returns.
                        if (uploadToken == null || uploadToken.trim().length() <= 0) {
                            attachedView.closeLoading();
                            return;
                        }
                        MakeLog.create(1, "UploadImagePresenter", "uploadImage", "uploadToken", "received");
                        // Observable.from emits the paths in list order, subscribed on an IO
                        // thread and observed on the main thread, where each upload is started.
                        Observable.from(pathList)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Action1<String>() {
                                    @Override
                                    public void call(String pathOrigin) {
                                        int position = pathList.indexOf(pathOrigin);
                                        // Example: with a server key k and three paths, the images
                                        // are stored under k, k_1 and k_2.
                                        String imageKey = position == 0 ? upKey : upKey + "_" + position;
                                        UploadImage.uploadToQiNiu(uploadToken, imageKey, pathOrigin, new UpCompletionHandler() {
                                            @Override
                                            public void complete(String key, ResponseInfo info, JSONObject res) {
                                                // Only a successful response adds a key to the list.
                                                // What goes to the form is the key reported by the
                                                // callback, not the local path.
                                                if (info.isOK()) {
                                                    MakeLog.create(1, "UploadImage", "uploadToQiNiu", "status", "Upload Success");
                                                    MakeLog.create(1, "UploadImage", "uploadToQiNiu", "url", key);
                                                    urlList.add(key);
                                                    // This equality fires once, on the upload that
                                                    // completes the set. If any upload fails, the count
                                                    // never reaches size and the form is not posted.
                                                    if (urlList.size() == size) {
                                                        addApiSubScribe(ServiceFactory.getFunctionService().commitFixForm(token, time,
                                                                facilitiesId, urlList, projectId, roomId, address, content), new ResponseSubscriber<BaseResponse>() {
                                                            @Override
                                                            protected void requestSuccess(BaseResponse baseResponse) {
                                                                attachedView.commitSuccess();
                                                            }

                                                            @Override
                                                            protected void requestComplete() {
                                                                attachedView.closeLoading();
                                                            }

                                                            @Override
                                                            protected void requestFail(String code, String msg) {
                                                                failLog("FunctionFixPresenter", "commitFixForm", code, msg);
                                                            }
                                                        });
                                                    }
                                                } else {
                                                    // A failed upload is logged, shown to the user, and
                                                    // loading is closed on this path.
                                                    MakeLog.create(1, "UploadImage", "uploadToQiNiu", "status", "Upload Fail");
                                                    MakeToast.create(PandaApp.getAppContext(), "上传失败");
                                                    attachedView.closeLoading();
                                                }
                                                // Every finished upload, successful or not, is
                                                // logged with the full response info and body.
                                                MakeLog.create(1, "UploadImage", "uploadToQiNiu", "Upload finish", "\r\n"
                                                        + " info : " + info.toString() + "\r\n"
                                                        + " res : " + String.valueOf(res));
                                            }
                                        });
                                    }
                                });
                    }

                    @Override
                    protected void requestFail(String code, String msg) {
                        // A server-side failure on the token request is logged and closes loading,
                        // since no upload will follow.
                        failLog("UploadImagePresenter", "uploadImage", code, msg);
                        attachedView.closeLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport error on the token request closes loading here, because
                        // the normal completion path waits for the uploads.
                        super.onError(e);
                        attachedView.closeLoading();
                    }

                    // Left empty so that loading stays open while the uploads run; the commit's
                    // own subscriber closes it.
                    @Override
                    protected void requestComplete() {

                    }
                });
            }
        }
    }
}
