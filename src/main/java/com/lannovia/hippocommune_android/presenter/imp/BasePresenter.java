/*
 * Shared base for the presenters: it holds the attached view and a CompositeSubscription that
 * collects every request started through it. Requests go through addSubScribe, which runs the
 * observable on the io scheduler and delivers to the subscriber on the Android main thread, so
 * view callbacks run on the UI thread. detachView drops the view and unsubscribes all pending
 * requests. Helpers give subclasses a common login check (checkToken), failure logging with a
 * toast (failLog), and a mapping of network exceptions to messages (NetError).
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.util.Log;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.presenter.IPresenter;
import com.lannovia.hippocommune_android.ui.IView;
import com.lannovia.hippocommune_android.util.MakeLog;
import com.lannovia.hippocommune_android.util.MakeToast;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class BasePresenter<V extends IView> implements IPresenter<V> {

    /**
     * Set by attachView and null after detachView; subclasses use it inside request callbacks.
     */
    protected V attachedView;
    /**
     * Created lazily on the first subscription. clear() keeps it usable, so requests started after
     * a detach can still be added.
     */
    protected CompositeSubscription mCompositeSubscription;

    @Override
    public void attachView(V attachedView) {
        this.attachedView = attachedView;
    }

    @Override
    public void detachView(V attachedView) {
        // Clearing unsubscribes pending requests, so their callbacks stop arriving once the view
        // is gone.
        this.attachedView = null;
        this.clearAllSubscribe();
    }

    /**
     * 移除所有订阅
     */
    protected void clearAllSubscribe() {
        if (null != mCompositeSubscription) {
            mCompositeSubscription.clear();
        }
    }

    /**
     * 添加订阅
     *
     * @param subscription
     */
    protected void addSubscription(Subscription subscription) {
        // Uses the same lazy creation as addSubScribe, so either method may be called first.
        if (null == this.mCompositeSubscription) {
            this.mCompositeSubscription = new CompositeSubscription();
        }
        this.mCompositeSubscription.add(subscription);
    }

    /**
     * 设置订阅
     *
     * @param observable
     * @param subscriber
     * @param <T>
     */
    protected <T extends BaseResponse> void addApiSubScribe(Observable<T> observable, Subscriber<T> subscriber) {
        // Bounds T to BaseResponse, so only API response types pass here; addNetSubScribe accepts
        // any type, and both share addSubScribe.
        addSubScribe(observable, subscriber);
    }

    protected <T> void addNetSubScribe(Observable<T> observable, Subscriber<T> subscriber) {
        addSubScribe(observable, subscriber);
    }

    protected <T> void addSubScribe(Observable<T> observable, Subscriber<T> subscriber) {
        if (null == this.mCompositeSubscription) {
            this.mCompositeSubscription = new CompositeSubscription();
        }
        Subscription subscription = observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        this.mCompositeSubscription.add(subscription);
    }

    public void NetError(Throwable e) {
        // Timeouts and connection failures get a toast; any other error is only logged.
        if (e instanceof SocketTimeoutException){
            attachedView.showToast(R.string.toast_socket_time_out);
        } else if (e instanceof ConnectException){
            attachedView.showToast(R.string.toast_connect_error);
        } else {
            Log.e("BasePresenter", String.format("net error, message : %s, cause by: %s", e.getMessage(),  e.getCause()));
        }
    }


    protected void NetFail(String code, String msg) {
        Log.e("request fail", String.format("response code : %s, message: %s", code, msg));
    }

    /**
     * 统一打印错误日志
     *
     * @param className  类名
     * @param methodName 错误发生方法名
     * @param code       错误码
     * @param msg        错误信息
     */
    protected void failLog(String className, String methodName, String code, String msg) {
        // Logs the failure and also toasts msg to the user.
        MakeLog.create(2, className, methodName, "fail", "code : " + code + "; " +
                "message : " + msg);
        MakeToast.create(PandaApp.getAppContext(), msg);
    }

    /**
     * 检测token是否存在，没有的话，就执行相应的操作
     *
     * @param token 读取保存的token
     * @return 是否通过检测
     */
    protected boolean checkToken(String token) {
        // Whitespace-only counts as missing: "  " trims to length 0, so the view is asked to log
        // in and false is returned.
        if (token == null || token.trim().length() <= 0) {
            attachedView.needLogin();
            return false;
        }
        return true;
    }
}
