/*
 * Loads the fetch address list from the goods service and chooses a default entry for the address
 * picker view. The default comes from a project id supplied by the caller; if that is empty, from
 * the id last saved in shared preferences; and failing both, from the first list item. The chosen
 * default's project id is saved back under DEFAULT_PROJECT_ID, so the next call without a caller
 * id starts from it.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.goods.FetchAddress;
import com.lannovia.hippocommune_android.model.api.bean.goods.FetchAddressRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.model.db.AppCacheModel;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IChooseAddressView;
import com.lannovia.hippocommune_android.util.MakeToast;

import java.util.List;

public class GoodsFetchAddressPresenter extends BasePresenter<IChooseAddressView > {
    private static final String TAG = "GoodsFetchAddressPresenter";
    private static final String GET_STORE = "0";
    /**
     * Shared-preferences key under which the chosen default's project id is kept between calls.
     */
    private static final String DEFAULT_PROJECT_ID = "DefaultID";

    public GoodsFetchAddressPresenter(IChooseAddressView view) {
        attachView(view);
    }

    public void getFetchAddress( @Nullable final String defaultProjectID){
        String token = AppCacheModel.getValue("token");
        if(!checkToken(token)){
            return;
        }
        attachedView.showLoading();
        addApiSubScribe(ServiceFactory.getGoodsService().initFetchAddress(token, GET_STORE), new ResponseSubscriber<FetchAddressRes>() {
            @Override
            protected void requestSuccess(FetchAddressRes addressRes) {
                List<FetchAddress> addresses = addressRes.getData();

                FetchAddress defaultAddress = null;
                if(addresses != null && addresses.size() > 0){
                    String id = null;
                    // Example: with addresses A and B and a caller id of B, id becomes B. With a
                    // caller id C that matches neither, id stays null and the first item is used,
                    // without consulting the saved value.
                    if(TextUtils.isEmpty(defaultProjectID)){
                        // 接口没有传来默认地址 则 从本地取出上次存储的默认地址
                        id = getLocalDefaultID();
                    }else {
                        //接口传来默认地址
                        for (FetchAddress item : addresses){
                            if(item != null && defaultProjectID.equals(item.getProjects_id())){
                                id = defaultProjectID;
                            }
                        }
                    }
                    //默认地址的ID在本地或者接口传来 查找默认地址
                    if(!TextUtils.isEmpty(id)){
                        // The search stops at the first matching item. A null item met before the
                        // match ends the call with a failure sent to the view.
                        for (FetchAddress item : addresses){
                            if(item != null){
                                if(id.equals(item.getProjects_id())){
                                    defaultAddress = item;
                                    break;
                                }
                            }else {
                                attachedView.onGetInitAddressFail("地址列表为空");
                                return;
                            }
                        }
                        //id无法从列表查找
                        if(defaultAddress == null ){
                            // An id that names no listed item, such as an older saved id, falls
                            // back to the first item, and that item's id replaces the saved one.
                            defaultAddress = addresses.get(0);
                            if(defaultAddress == null){
                                attachedView.onGetInitAddressFail("地址列表为空");
                                return;
                            }
                        }
                        storageLocalDefaultID(defaultAddress.getProjects_id());
                        attachedView.onGetInitAddressSuccess(addresses, defaultAddress);
                        return;
                    }
                    //id无法从服务器或本地获取
                    defaultAddress = addresses.get(0);
                    if(defaultAddress != null){
                        String defaultID = defaultAddress.getProjects_id();
                        storageLocalDefaultID(defaultID);
                        attachedView.onGetInitAddressSuccess(addresses, defaultAddress);
                    }else{
                        attachedView.onGetInitAddressFail("地址列表为空");
                    }
                }else {
                    // A null or empty list is reported through onGetInitAddressFail rather than a
                    // toast; requestComplete closes loading afterwards.
                    attachedView.onGetInitAddressFail("您当前不在租期内");
                }
            }

            @Override
            protected void requestComplete() {
                attachedView.closeLoading();
            }

            @Override
            protected void requestFail(String code, String msg) {
                failLog(TAG,"getFetchAddress", code, msg);
                MakeToast.create(PandaApp.getAppContext(), msg);
            }
        });
    }

    @Nullable
    private String getLocalDefaultID(){
        // Returns null when nothing has been saved yet, which sends getFetchAddress to the
        // first-item fallback.
        return PandaApp.getAppSharedPreferences().getString(DEFAULT_PROJECT_ID,null);
    }

    public void storageLocalDefaultID(String projectID){
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a following getLocalDefaultID already sees the new value.
        PandaApp.getAppSharedPreferences().edit().putString(DEFAULT_PROJECT_ID, projectID).apply();
    }
}
