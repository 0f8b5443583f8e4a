/*
 * Handles JPush broadcasts: it logs the registration ID, ignores custom messages, and turns
 * notification-received and notification-opened broadcasts into navigation. Both paths read the
 * EXTRA JSON string for a "type" and a "link", map the type to a screen, and pass the link as that
 * screen's extra (a URL for type "1", an ID for most others). receivingNotification wraps the
 * target in a PendingIntent and posts its own system notification under the JPush notification ID,
 * while openNotification starts the screen at once. When TTActivityManager does not report the app
 * as running, most targets are launched above MainActivity so that Back leads to the home screen.
 */
package com.lannovia.hippocommune_android.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.manager.TTActivityManager;
import com.lannovia.hippocommune_android.ui.imp.ActivityDetailsActivity;
import com.lannovia.hippocommune_android.ui.imp.JpushWebActivity;
import com.lannovia.hippocommune_android.ui.imp.MainActivity;
import com.lannovia.hippocommune_android.ui.imp.ManagerMessageActivity;
import com.lannovia.hippocommune_android.ui.imp.ModelDetailsActivity;
import com.lannovia.hippocommune_android.ui.imp.MyUserMessageActivity;
import com.lannovia.hippocommune_android.ui.imp.OrderDetailsActivity;
import com.lannovia.hippocommune_android.ui.imp.ProjectDetailsActivity;
import com.lannovia.hippocommune_android.ui.imp.TopicDetailsActivity;
import com.lannovia.hippocommune_android.ui.imp.UserMessageActivity;
import com.lannovia.hippocommune_android.ui.imp.mine.FeedBacDetailsActivity;

import org.json.JSONObject;

/**
 * Holds no state besides the log tag, so each broadcast is handled on its own, and the JSON is
 * parsed again on every call.
 */
public class JPushReceiver extends BroadcastReceiver {
    private static final String TAG = "JPushReceiver";

    /**
     * Dispatches on the intent action, compared as plain strings. An action that matches none of
     * the four is ignored without logging.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // The extras bundle carries every JPush field used below (registration ID, notification
        // ID, title, alert text, EXTRA JSON), and both helpers read it directly.
        Bundle bundle = intent.getExtras();
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            // The registration ID is only logged here; nothing in this class stores it.
            String mRegId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            Log.i(TAG, "[PushReceiver] 接收Registration ID : " + mRegId);
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            // 自定义消息不做处理
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Log.i(TAG, "[PushReceiver] 用户接受到了通知");
            // Builds and posts a notification whose tap target is chosen now, from the app state
            // at receive time rather than at tap time.
            receivingNotification(context, bundle);
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Log.i(TAG, "[PushReceiver] 用户点击打开了通知");
            // Navigates right away from the EXTRA JSON, deciding on the app state at the moment of
            // the tap.
            openNotification(context, bundle);
        }
    }

    /**
     * 用户接受到了通知
     */
    private void receivingNotification(Context context, Bundle bundle) {

        // ----------------获取控制字段并分析 并对应跳转----------------
        int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
        // Title and alert text go straight to the builder; a missing key yields null, which shows
        // an empty field rather than failing.
        String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
        String content = bundle.getString("cn.jpush.android.ALERT");
        // The EXTRA value must be a JSON object string such as {"type":"2","link":"123"}; that
        // example yields type "2" and link "123".
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        // Stays null for types whose case sets no PendingIntent; the builder below then falls back
        // to a plain MainActivity intent.
        PendingIntent pendingIntent = null;
        try {
            JSONObject json = new JSONObject(extras);
            String link, type;
            // optString returns an empty string for a missing key, so JSON with no "type" reaches
            // the default case of each switch.
            if (json.optString("type") != null) {
                type = json.optString("type");
            } else {
                type = "";
            }
            if (json.optString("link") != null) {
                link = json.optString("link");
            } else {
                link = "";
            }
            // Chooses between two launch styles: while running, a single activity in a new task;
            // otherwise a back stack with MainActivity beneath the target.
            if (TTActivityManager.getInstance().isAppRunning()) {

                // Types are matched as exact strings, so a numeric JSON value such as 2 also
                // matches, since optString turns it into "2".
                switch (type) {
                    case "1":
                        // Type "1" passes the link as a "url" extra to the web screen; types "2"
                        // to "6" and "100" pass it as an ID under a key specific to each screen.
                        Intent firstIntent2 = new Intent(context, JpushWebActivity.class);
                        firstIntent2.putExtra("url", link);
                        firstIntent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // Every PendingIntent here uses the notification ID as its request code,
                        // so each notification keeps its own PendingIntent and its own link.
                        pendingIntent = PendingIntent.getActivity(context, notifactionId, firstIntent2, PendingIntent.FLAG_UPDATE_CURRENT);
                        break;
                    case "2":
                        Intent firstIntent = new Intent(context, ProjectDetailsActivity.class);
                        firstIntent.putExtra("projectID", link);
                        firstIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        pendingIntent = PendingIntent.getActivity(context, notifactionId, firstIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                        break;
                    case "3":
                        Intent secondIntent = new Intent(context, ModelDetailsActivity.class);
                        secondIntent.putExtra("modelID", link);
                        secondIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        pendingIntent = PendingIntent.getActivity(context, notifactionId, secondIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                        break;
                    case "4":
                        Intent third = new Intent(context, TopicDetailsActivity.class);
                        third.putExtra("topicID", link);
                        third.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        pendingIntent = PendingIntent.getActivity(context, notifactionId, third, PendingIntent.FLAG_UPDATE_CURRENT);
                        break;
                    case "5":
                        Intent four = new Intent(context, ActivityDetailsActivity.class);
                        four.putExtra("activeID", link);
                        four.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        pendingIntent = PendingIntent.getActivity(context, notifactionId, four, PendingIntent.FLAG_UPDATE_CURRENT);
                        break;
                    case "6":
                        Intent fifth = new Intent(context, OrderDetailsActivity.class);
                        fifth.putExtra("orderID", link);
                        fifth.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        pendingIntent = PendingIntent.getActivity(context, notifactionId, fifth, PendingIntent.FLAG_UPDATE_CURRENT);
                        break;
                    // Breaks without a PendingIntent, so a tap on this notification opens
                    // MainActivity through the shared fallback intent below.
                    case "订单推送":
                        break;
                    case "99":
                        // Type "99" ignores the link and opens the screen with no extras.
                        Intent name = new Intent(context, MyUserMessageActivity.class);
                        name.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        pendingIntent = PendingIntent.getActivity(context, notifactionId, name, PendingIntent.FLAG_UPDATE_CURRENT);
                        break;
                    case "100":
                        Intent feed = new Intent(context, FeedBacDetailsActivity.class);
                        feed.putExtra("id", link);
                        feed.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        pendingIntent = PendingIntent.getActivity(context, notifactionId, feed, PendingIntent.FLAG_UPDATE_CURRENT);
                        break;
                    // These two message types also ignore the link; they get a direct
                    // PendingIntent only on this running branch.
                    case "系统消息":
                        Intent userMessage = new Intent(context, UserMessageActivity.class);
                        userMessage.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        pendingIntent = PendingIntent.getActivity(context, notifactionId, userMessage, PendingIntent.FLAG_UPDATE_CURRENT);
                        break;
                    case "店长喊话":
                        Intent managerMessage = new Intent(context, ManagerMessageActivity.class);
                        managerMessage.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        pendingIntent = PendingIntent.getActivity(context, notifactionId, managerMessage, PendingIntent.FLAG_UPDATE_CURRENT);
                        break;
                    default:
                        Intent initialIntent = new Intent(context, MainActivity.class);
                        initialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        pendingIntent = PendingIntent.getActivity(context, notifactionId, initialIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                        break;
                }

            } else {
                // The first intent of the back stack carries FLAG_ACTIVITY_NEW_TASK because the
                // launch comes from a receiver context, not an activity; the detail intents pushed
                // on top of it need no flag of their own.
                Intent initialIntent = new Intent(context, MainActivity.class);
                initialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                switch (type) {
                    case "1":
                        Intent firstIntent2 = new Intent(context, JpushWebActivity.class);
                        firstIntent2.putExtra("url", link);
                        // getActivities starts MainActivity and then the target on top of it, so
                        // pressing Back on the web page returns to MainActivity instead of leaving
                        // the app.
                        pendingIntent = PendingIntent.getActivities(context, notifactionId, new Intent[]{initialIntent, firstIntent2}, PendingIntent.FLAG_UPDATE_CURRENT);
                        break;
                    case "2":
                        Intent firstIntent = new Intent(context, ProjectDetailsActivity.class);
                        firstIntent.putExtra("projectID", link);
                        pendingIntent = PendingIntent.getActivities(context, notifactionId, new Intent[]{initialIntent, firstIntent}, PendingIntent.FLAG_UPDATE_CURRENT);
                        break;
                    case "3":
                        Intent secondIntent = new Intent(context, ModelDetailsActivity.class);
                        secondIntent.putExtra("modelID", link);
                        pendingIntent = PendingIntent.getActivities(context, notifactionId, new Intent[]{initialIntent, secondIntent}, PendingIntent.FLAG_UPDATE_CURRENT);
                        break;
                    case "4":
                        Intent third = new Intent(context, TopicDetailsActivity.class);
                        third.putExtra("topicID", link);
                        pendingIntent = PendingIntent.getActivities(context, notifactionId, new Intent[]{initialIntent, third}, PendingIntent.FLAG_UPDATE_CURRENT);
                        break;
                    case "5":
                        Intent four = new Intent(context, ActivityDetailsActivity.class);
                        four.putExtra("activeID", link);
                        pendingIntent = PendingIntent.getActivities(context, notifactionId, new Intent[]{initialIntent, four}, PendingIntent.FLAG_UPDATE_CURRENT);
                        break;
                    case "6":
                        Intent fifth = new Intent(context, OrderDetailsActivity.class);
                        fifth.putExtra("orderID", link);
                        pendingIntent = PendingIntent.getActivities(context, notifactionId, new Intent[]{initialIntent, fifth}, PendingIntent.FLAG_UPDATE_CURRENT);
                        break;
                    // When not running, these three types leave pendingIntent null. For example, a
                    // "系统消息" notification received while not running opens MainActivity on tap,
                    // not UserMessageActivity.
                    case "店长喊话":
                    case "订单推送":
                    case "系统消息":
                        break;
                    case "99":
                        Intent seventh = new Intent(context, MyUserMessageActivity.class);
                        pendingIntent = PendingIntent.getActivities(context, notifactionId, new Intent[]{initialIntent, seventh}, PendingIntent.FLAG_UPDATE_CURRENT);
                        break;
                    case "100":
                        Intent feed = new Intent(context, FeedBacDetailsActivity.class);
                        feed.putExtra("id", link);
                        pendingIntent = PendingIntent.getActivities(context, notifactionId, new Intent[]{initialIntent, feed}, PendingIntent.FLAG_UPDATE_CURRENT);
                        break;
                    default:
                        // Unlike the typed cases, no MainActivity is stacked beneath it, since it
                        // is the target itself.
                        Intent secondfirstIntent = new Intent(context, MainActivity.class);
                        secondfirstIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // The default opens a single MainActivity.
                        pendingIntent = PendingIntent.getActivity(context, notifactionId, secondfirstIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                        break;
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Unexpected: extras is not a valid json", e);
            return;
        }

        // The builder is filled only after routing has succeeded, so every notification posted
        // here has a tap target.
        Notification.Builder builder = new Notification.Builder(context);

        builder.setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(R.mipmap.icon_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_launcher))
                .setContentIntent(pendingIntent == null ? PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class), PendingIntent.FLAG_UPDATE_CURRENT) : pendingIntent)
                .setAutoCancel(true);

        // notify keys on the JPush notification ID, so a later push with the same ID replaces the
        // earlier one instead of adding a second entry.
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // 通过通知管理器来发起通知
        manager.notify(notifactionId, builder.build());

        // These logs read the message, title and message-ID keys, which are not used for routing;
        // EXTRA is read again only to log it.
        Log.i(TAG, "[PushReceiver] 接收到推送下来的自定义Content: " + bundle.getString("cn.jpush.android.MESSAGE"));
        Log.i(TAG, "[PushReceiver] 接收到推送下来的自定义Extra: " + bundle.getString("cn.jpush.android.EXTRA"));
        Log.i(TAG, "[PushReceiver] 接收到推送下来的自定义title: " + bundle.getString("cn.jpush.android.TITLE"));
        Log.i(TAG, "[PushReceiver] 接收到推送下来的自定义message id: " + bundle.getString("cn.jpush.android.MSG_ID"));
    }

    /**
     * 用户点击打开了通知
     */
    private void openNotification(Context context, Bundle bundle) {

        // Only the EXTRA JSON matters here; title and alert text play no part, since the system
        // notification already exists.
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        try {
            // Parses and defaults the fields just as receivingNotification does, so an absent
            // "type" or "link" becomes an empty string.
            JSONObject json = new JSONObject(extras);
            String link, type;
            if (json.optString("type") != null) {
                type = json.optString("type");
            } else {
                type = "";
            }
            if (json.optString("link") != null) {
                link = json.optString("link");
            } else {
                link = "";
            }

            // While running, each target is started alone with FLAG_ACTIVITY_NEW_TASK, which
            // starting from a receiver context requires; the user's existing screens stay
            // underneath.
            if (TTActivityManager.getInstance().isAppRunning()) {
                switch (type) {
                    case "1":
                        // This log and the one in the other branch use the literal tag "TAG", not
                        // the class constant, so a log filter on "JPushReceiver" will not show
                        // them.
                        Log.e("TAG","运行中");
                        Intent firstIntent2 = new Intent(context, JpushWebActivity.class);
                        firstIntent2.putExtra("url", link);
                        firstIntent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // Types "1" to "6", "99", "100" and the two message types route here as
                        // they do in receivingNotification's running branch, but "订单推送" has no
                        // case, so it falls to default and opens MainActivity.
                        context.startActivity(firstIntent2);
                        break;
                    case "2":
                        Intent firstIntent = new Intent(context, ProjectDetailsActivity.class);
                        firstIntent.putExtra("projectID", link);
                        firstIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(firstIntent);
                        break;
                    case "3":
                        Intent secondIntent = new Intent(context, ModelDetailsActivity.class);
                        secondIntent.putExtra("modelID", link);
                        secondIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(secondIntent);
                        break;
                    case "4":
                        Intent third = new Intent(context, TopicDetailsActivity.class);
                        third.putExtra("topicID", link);
                        third.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(third);
                        break;
                    case "5":
                        Intent four = new Intent(context, ActivityDetailsActivity.class);
                        four.putExtra("activeID", link);
                        four.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(four);
                        break;
                    case "6":
                        Intent fifth = new Intent(context, OrderDetailsActivity.class);
                        fifth.putExtra("orderID", link);
                        fifth.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(fifth);
                        break;
                    case "99":
                        Intent seventh = new Intent(context, MyUserMessageActivity.class);
                        seventh.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(seventh);
                        break;
                    case "100":
                        Intent feed = new Intent(context, FeedBacDetailsActivity.class);
                        feed.putExtra("id", link);
                        feed.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(feed);
                        break;
                    case "系统消息":
                        Intent userMessage = new Intent(context, UserMessageActivity.class);
                        userMessage.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(userMessage);
                        break;
                    case "店长喊话":
                        Intent managerMessage = new Intent(context, ManagerMessageActivity.class);
                        managerMessage.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(managerMessage);
                        break;
                    // Default covers an empty or unknown type, including JSON with no "type" key.
                    default:
                        Intent secondfirstIntent = new Intent(context, MainActivity.class);
                        secondfirstIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(secondfirstIntent);
                        break;
                }
            } else {
                // As in receivingNotification, MainActivity is placed beneath the target so that
                // Back from a detail screen lands on the home screen.
                Intent initialIntent = new Intent(context, MainActivity.class);
                initialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                switch (type) {
                    case "1":
                        Log.e("TAG","没运行");
                        Intent firstIntent2 = new Intent(context, JpushWebActivity.class);
                        firstIntent2.putExtra("url", link);
                        // startActivities launches both intents as one stack, so only the top one
                        // (the target) is shown at first.
                        context.startActivities(new Intent[]{initialIntent, firstIntent2});
                        break;
                    case "2":
                        Intent firstIntent = new Intent(context, ProjectDetailsActivity.class);
                        firstIntent.putExtra("projectID", link);
                        context.startActivities(new Intent[]{initialIntent, firstIntent});
                        break;
                    case "3":
                        Intent secondIntent = new Intent(context, ModelDetailsActivity.class);
                        secondIntent.putExtra("modelID", link);
                        context.startActivities(new Intent[]{initialIntent, secondIntent});
                        break;
                    case "4":
                        Intent third = new Intent(context, TopicDetailsActivity.class);
                        third.putExtra("topicID", link);
                        context.startActivities(new Intent[]{initialIntent, third});
                        break;
                    case "5":
                        Intent four = new Intent(context, ActivityDetailsActivity.class);
                        four.putExtra("activeID", link);
                        context.startActivities(new Intent[]{initialIntent, four});
                        break;
                    case "6":
                        Intent fifth = new Intent(context, OrderDetailsActivity.class);
                        fifth.putExtra("orderID", link);
                        context.startActivities(new Intent[]{initialIntent, fifth});
                        break;
                    // Type "99" takes no link here either; only MainActivity and the message
                    // screen are stacked.
                    case "99":
                        Intent seventh = new Intent(context, MyUserMessageActivity.class);
                        context.startActivities(new Intent[]{initialIntent, seventh});
                        break;
                    case "100":
                        Intent feed = new Intent(context, FeedBacDetailsActivity.class);
                        feed.putExtra("id", link);
                        context.startActivities(new Intent[]{initialIntent, feed});
                        break;
                    // When not running, the two message types and "订单推送" have no case and fall
                    // here. For example, a tapped "店长喊话" notification then opens only
                    // MainActivity, not ManagerMessageActivity.
                    default:
                        Intent secondfirstIntent = new Intent(context, MainActivity.class);
                        secondfirstIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(secondfirstIntent);
                        break;
                }
            }

        } catch (Exception e) {
            Log.e(TAG, "Unexpected: extras is not a valid json", e);
            return;
        }

    }

    /**
     * Same type-to-screen routing as openNotification, to which it hands on. A change to the type
     * mapping has to be made there and in the notification builder above, to stay consistent.
     */
    private void openNotificationManager(Context context, Bundle bundle) {
        // Passes the context and bundle on unchanged, so it behaves exactly like a
        // notification-opened broadcast, including its dependence on the app state at call time.
        openNotification(context, bundle);
    }

}
