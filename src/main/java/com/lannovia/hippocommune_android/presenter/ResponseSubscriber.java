/*
 * Turns RxJava events for API calls into the callbacks subclasses implement: a success code in the
 * body leads to requestSuccess, any other code or a thrown error leads to requestFail, and
 * requestComplete runs both on completion and on error. Errors also show a toast chosen by network
 * state and exception type.
 */
package com.lannovia.hippocommune_android.presenter;

import android.util.Log;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.ResponseCode;
import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;
import com.lannovia.hippocommune_android.util.MakeToast;
import com.lannovia.hippocommune_android.util.SystemState;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;

import rx.Subscriber;

/**
 * 类描述: 解析处理
 */
public abstract class ResponseSubscriber<T extends BaseResponse>
    extends Subscriber<T> {

  @Override
  public void onCompleted() {
    requestComplete();
  }

  @Override
  public void onError(Throwable e) {
    // onCompleted will not be called after onError.
    Log.e("ResponseSubscriber", "message: "
        + e.getMessage()
        + "; cause by : " + e.getCause() + ";", e);
    requestFail(ResponseCode.REQUEST_CUSTOM_ERROR.getCode(), ResponseCode.REQUEST_CUSTOM_ERROR.getDescription());

    if (!SystemState.isNetConnected(PandaApp.getAppContext())) {
      MakeToast.show("请检查网络");
    } else if (e instanceof ConnectException) {
      MakeToast.create(PandaApp.getAppContext(), R.string.toast_connect_error);
    } else if (e instanceof SocketException || e instanceof SocketTimeoutException) {
      MakeToast.create(PandaApp.getAppContext(), R.string.toast_socket_time_out);
    } else {
      MakeToast.create(PandaApp.getAppContext(), R.string.toast_unknown_error);
      if (PandaApp.isDev()) {
        e.printStackTrace();
      }
    }
    // Needed here because onCompleted will not follow, so requestComplete would otherwise never
    // run for a failed request.
    requestComplete();
  }

  /** 请求失败（网络错误或返回码不是成功码） */
  protected abstract void requestFail(String code, String errorMessage);

  /** 处理返回码为成功码的结果 */
  protected abstract void requestSuccess(T result);

  @Override
  public void onNext(T result) {
    // T 已经继承 `BaseResponse`
    String retcode = result.getRetcode();

    // Either of two codes counts as success; onNext itself never calls requestComplete, which
    // waits for onCompleted.
    if (ResponseCode.REQUEST_OK.getCode().equals(retcode)
            || ResponseCode.REQUEST_OK_TWO.getCode().equals(retcode)) {
        requestSuccess(result);
    } else {
      requestFail(result.getRetcode(), result.getErrmsg());
    }
  }

  /** 请求结束不管发生什么错误，此方法都会被调用
   * ，请处理 show_loading 是否隐藏*/
  protected abstract void requestComplete();
}
