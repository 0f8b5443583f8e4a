package com.lannovia.hippocommune_android.presenter;

/**
 * V is the view type that a presenter holds between attach and detach.
 */
public interface IPresenter<V> {
  /** view 加入到 Presenter */
  void attachView(V view);

  /** 会话结束时 断开view */
  void detachView(V view);
}
