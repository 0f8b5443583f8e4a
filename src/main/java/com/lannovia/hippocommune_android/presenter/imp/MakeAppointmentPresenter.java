/*
 * Drives the viewing-appointment screen: one call loads the form's initial data for a room type,
 * and the other submits the filled form. Both first read the stored token and stop without a
 * request when checkToken rejects it. Each then hands a rent-service call to addApiSubScribe with
 * a ResponseSubscriber whose success callback updates the attached view. Failures are only logged
 * under this class's tag, and both complete callbacks do nothing.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.model.api.bean.rent.AppointmentInitRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IMakeAppointmentView;
import com.lannovia.hippocommune_android.util.MakeToast;

/**
 * 预约看房：初始化预约表单，提交预约
 */
public class MakeAppointmentPresenter extends BasePresenter<IMakeAppointmentView> {

    private static final String TAG = "MakeAppointmentPresenter";

    /**
     * Attaches the view at construction, so attachedView is set before any request this presenter
     * starts can call back.
     */
    public MakeAppointmentPresenter(IMakeAppointmentView view) {
        attachView(view);
    }

    /**
     * 预约信息初始化
     *
     * @param modelID 房型ID
     */
    public void initAppointmentForm(String modelID) {
        String token = AppCacheModel.getValue("token");
        if (!checkToken(token)) {
            return;
        }
        addApiSubScribe(ServiceFactory.getRentService().initAppointment(token, modelID),
                new ResponseSubscriber<AppointmentInitRes>() {
                    @Override
                    protected void requestSuccess(AppointmentInitRes res) {
                        AppointmentInitRes.AppointmentInit data = res.getData();
                        // A success response without data shows the server-error toast instead of
                        // passing null to initForm.
                        if (data != null) {
                            attachedView.initForm(data);
                        } else {
                            MakeToast.create(PandaApp.getAppContext(), R.string.toast_server_error);
                        }
                    }

                    @Override
                    protected void requestComplete() {

                    }

                    @Override
                    protected void requestFail(String code, String msg) {
                        // Failures reach only the log, and the view is not told.
                        failLog(TAG, "initAppointmentForm", code, msg);
                    }
                });
    }

    /**
     * 提交预约
     *
     * @param projectID       公寓ID
     * @param modelID         房型ID
     * @param name            姓名
     * @param gender          性别（1-男，2-女）
     * @param phone           电话
     * @param industry        所属行业
     * @param appointmentTime 预约时间
     * @param liveTime        入住时间
     * @param message         留言
     */
    public void commitAppointmentForm(String projectID, String modelID, String name, String gender,
                                      String phone, String industry, String appointmentTime,
                                      String liveTime, String message) {
        String token = AppCacheModel.getValue("token");
        if (!checkToken(token)) {
            return;
        }
        // The service takes the arguments in a different order from this method's parameters: the
        // times first, then the IDs, name, phone and gender. Swapping two of these Strings here
        // would send the wrong fields with no compile error.
        addApiSubScribe(ServiceFactory.getRentService().commitAppointment(token, appointmentTime,
                liveTime, projectID, modelID, name, phone, gender, industry, message),
                new ResponseSubscriber<BaseResponse>() {
                    @Override
                    protected void requestSuccess(BaseResponse result) {
                        // The response body is not inspected, so any success reported by
                        // ResponseSubscriber counts as a committed form.
                        attachedView.commitSuccess();
                    }

                    @Override
                    protected void requestComplete() {

                    }

                    @Override
                    protected void requestFail(String code, String msg) {
                        failLog(TAG, "commitAppointmentForm", code, msg);
                    }
                });
    }
}
