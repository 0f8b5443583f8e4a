/*
 * Checks the server for a newer app version and installs a downloaded APK, either by handing its
 * path to the view or by running the package manager as root. checkUpdate reports a found version
 * to the IUpdateView. install and silentInstall both resolve the same file through
 * SystemState.getFilePath with Constant.FILE_DIR and Constant.APK_NAME, so the APK must already be
 * saved there under that name. silentInstall runs synchronously and returns its result directly
 * instead of going through the view.
 */
package com.lannovia.hippocommune_android.presenter.imp;

import android.text.TextUtils;
import android.util.Log;

import com.lannovia.hippocommune_android.app.PandaApp;
import com.lannovia.hippocommune_android.model.api.bean.other.UpdateMessage;
import com.lannovia.hippocommune_android.model.api.bean.other.UpdateRes;
import com.lannovia.hippocommune_android.model.api.service.ServiceFactory;
import com.lannovia.hippocommune_android.presenter.ResponseSubscriber;
import com.lannovia.hippocommune_android.ui.IUpdateView;
import com.lannovia.hippocommune_android.util.SystemState;
import com.lannovia.hippocommune_android.value.Constant;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

@SuppressWarnings("unchecked")
public class UpdateApkPresenter extends BasePresenter<IUpdateView> {
    private static final String TAG = "UpdateApkPresenter";

    public UpdateApkPresenter(IUpdateView view) {
        this.attachView(view);
    }

    /**
     * 检查审核到新的版本
     */
    public void checkUpdate() {
        addApiSubScribe(ServiceFactory.getOtherService().getUpdateMessage(null), new ResponseSubscriber<UpdateRes>() {
            @Override
            protected void requestSuccess(UpdateRes response) {
                // Only the link and the force flag decide whether an update is offered. Title and
                // desc are passed on even when empty, and a response missing either the link or
                // the flag produces no view callback.
                UpdateMessage message = response.getData();
                String title = message.getTitle();
                String isForce = message.getIs_force();
                String desc = message.getDesc();
                String link = message.getApp_link();
                if (!TextUtils.isEmpty(link)
                        && !TextUtils.isEmpty(isForce)) {
                    attachedView.findNewVersion(isForce, link, title, desc);
                }
            }

            @Override
            protected void requestComplete() {

            }

            @Override
            protected void requestFail(String code, String message) {
                failLog(TAG, "checkUpdate", code, message);
            }
        });
    }

    /**
     * 以普通方式安装
     */
    public void install() {
        // When the path cannot be built or the file is missing, the method only writes a log line
        // and makes no view callback; the view's normalInstall runs only for an existing file.
        String path = SystemState.getFilePath(PandaApp.getAppContext(),
                Constant.FILE_DIR, Constant.APK_NAME);
        if (TextUtils.isEmpty(path)) {
            Log.e(TAG, "get apk file path fail");
            return;
        }

        File file = new File(path);
        if (!file.exists()) {
            Log.e(TAG, "apk file path is not exists");
            return;
        }
        attachedView.normalInstall(path);
    }

    /**
     * Returns true only when the root shell exits with 0 and its error output contains no
     * "Failure"; any IOException or interruption gives false. It blocks the calling thread until
     * the su process ends.
     */
    public boolean silentInstall() {
        String path = SystemState.getFilePath(PandaApp.getAppContext(), Constant.FILE_DIR,
                Constant.APK_NAME);
        if (TextUtils.isEmpty(path)) {
            Log.e(TAG, "get apk file path fail");
            return false;
        }

        boolean result = false;
        Process process = null;
        DataOutputStream dataOutputStream = null;
        BufferedReader errorStream = null;
        try {
            // Starting su throws an IOException when the command cannot be run; that is caught
            // below and yields false.
            process = Runtime.getRuntime().exec("su");
            dataOutputStream = new DataOutputStream(process.getOutputStream());
            // pm install -r reinstalls over an existing installation. The trailing newline submits
            // the command to the shell before the exit line ends it.
            dataOutputStream.write(("pm install -r " + path + "\n").getBytes(Charset.forName("utf-8")));
            dataOutputStream.flush();
            dataOutputStream.writeBytes("exit\n");
            dataOutputStream.flush();
            // stderr is read only after waitFor returns, so msg holds everything the shell wrote
            // to stderr over its whole run.
            int exitValue = process.waitFor();

            errorStream = new BufferedReader(new InputStreamReader(process.getErrorStream()));
            String line;
            String msg = "";
            while ((line = errorStream.readLine()) != null) {
                msg += line;
            }
            Log.e(TAG, "Install message : " + msg);
            // Example: exit 0 with stderr containing "Failure" still gives false, and exit 1 with
            // empty stderr also gives false.
            if (exitValue == 0 && !msg.contains("Failure")) {
                result = true;
            }
        } catch (IOException | InterruptedException e) {
            Log.e(TAG, e.getMessage(), e);
        } finally {
            try {
                if (dataOutputStream != null) {
                    dataOutputStream.close();
                }
                if (errorStream != null) {
                    errorStream.close();
                }
            } catch (IOException e) {
                Log.e(TAG, e.getMessage(), e);
            }
            if (process != null) {
                process.destroy();
            }
        }

        return result;
    }
}
