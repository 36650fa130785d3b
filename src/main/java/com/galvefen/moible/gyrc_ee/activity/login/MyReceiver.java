/*
 * Reacts to a push broadcast by parsing the JSON in its extras string, choosing an id field by
 * tslx, and opening a screen. If a running task belongs to the package, it starts MainActivity,
 * plus a detail activity on top when an id was found, in one startActivities call. Otherwise it
 * starts the package's launch intent, carrying the id as newsId. Each path writes "from" =
 * "notification" to SpUtils before starting.
 */
package com.galvefen.moible.gyrc_ee.activity.login;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.galvefen.moible.gyrc_ee.MainActivity;
import com.galvefen.moible.gyrc_ee.activity.BBS.AFQActivity;
import com.galvefen.moible.gyrc_ee.activity.handsome.HandsomeActivity;
import com.galvefen.moible.gyrc_ee.activity.newsinfo.NewsDetailActivity;
import com.galvefen.moible.gyrc_ee.utils.SpUtils;

import java.util.List;

import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
    private NotificationManager notificationManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The payload arrives as a JSON string under this extra key and is parsed in
        // openNotification.
        openNotification(context, intent.getStringExtra("cn.jpush.android.EXTRA"));
    }

    private void openNotification(Context context, String extras) {

        String tsLx = "";
        String id = "";

        try {
            JSONObject json = new JSONObject(extras);
            Log.e("Jpush_json",json.toString());
            tsLx = json.optString("tslx");
            // Example: tslx "106" with ly_id "42" sets id to "42". Any other tslx leaves id empty,
            // which leads to the plain-open branch below.
            switch (tsLx){
                case "103":
                    id = json.optString("zx_id");
                    break;
                case "106":
                    id = json.optString("ly_id");
                    break;
                case "300":
                    id = json.optString("rchd_id");
                    break;
            }
        } catch (Exception e) {
            // A payload JSONObject cannot parse ends here, and nothing is opened.
            Log.w("TAG", "Unexpected: extras is not a valid json", e);
            return;
        }
        // An empty id means no detail screen, so only MainActivity or the launch intent is
        // started.
        if (TextUtils.isEmpty(id)) {
            if (isAppaLive(context, "com.galvefen.moible.gyrc_ee")) {
                Log.i("NotificationReceiver", "the app process is alive");
                //when app process is live, can operate activity like this ↓
                Intent intent1 = new Intent(context, MainActivity.class);
                // NEW_TASK is required because a receiver's context is not an activity and cannot
                // start one into an existing task otherwise.
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                SpUtils.putString(context, "from", "notification");
                context.startActivities(new Intent[]{intent1});

            } else {
                Log.i("NotificationReceiver", "the app process is dead");
                //when app process has been killed,like other app
                Intent launch = context.getPackageManager().getLaunchIntentForPackage("com.galvefen.moible.gyrc_ee");
                launch.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                SpUtils.putString(context, "from", "notification");
                context.startActivity(launch);
            }
        } else {
            if (isAppaLive(context, "com.galvefen.moible.gyrc_ee")) {
                Log.i("NotificationReceiver", "the app process is alive");
                //when app process is live, can operate activity like this ↓
                Intent intent1 = new Intent(context, MainActivity.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Intent intent2;
                // Each case puts id under a type-specific extra name; the 106 and 300 cases also
                // add an empty ly_bt or hdlx.
                switch (tsLx){
                    case "103":
                        intent2 = new Intent(context, NewsDetailActivity.class);
                        intent2.putExtra("newsId",id);
                        intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        SpUtils.putString(context, "from", "notification");
                        break;
                    case "106":
                        intent2 = new Intent(context, AFQActivity.class);
                        intent2.putExtra("ly_id",id);
                        intent2.putExtra("ly_bt", "");
                        intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        SpUtils.putString(context, "from", "notification");
                        break;
                    case "300":
                        intent2 = new Intent(context, HandsomeActivity.class);
                        intent2.putExtra("rchd_id",id);
                        intent2.putExtra("hdlx", "");
                        intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        SpUtils.putString(context, "from", "notification");
                        break;
                    default:
                        intent2 = new Intent(context, NewsDetailActivity.class);
                        intent2.putExtra("newsId",id);
                        intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        SpUtils.putString(context, "from", "notification");
                        break;
                }
                // Starting both together stacks intent2 above MainActivity, so Back from the
                // detail screen lands in MainActivity.
                context.startActivities(new Intent[]{intent1, intent2});

            } else {
                Log.i("NotificationReceiver", "the app process is dead");

                //when app process has been killed,like other app
                Intent launch = context.getPackageManager().getLaunchIntentForPackage("com.galvefen.moible.gyrc_ee");
                launch.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                // On this branch the id always travels as newsId, whatever the tslx, and no detail
                // activity is started here.
                launch.putExtra("newsId",id);
                SpUtils.putString(context, "from", "notification");
                context.startActivity(launch);
            }
        }
    }
    /**
     * 判断用户app是否存活
     */
    public boolean isAppaLive(Context context, String packageName) {
        // Scans up to 100 running tasks and returns true at the first one whose top or base
        // activity belongs to the package; an empty list gives false.
        boolean isAppRunning = false;
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> infos = activityManager
                .getRunningTasks(100);
        for (ActivityManager.RunningTaskInfo info : infos) {

            if (info.topActivity.getPackageName().equals(packageName) || info.baseActivity.getPackageName().equals(packageName)) {

                isAppRunning = true;
                Log.i("activityInfo", info.topActivity.getPackageName() + " info.baseActivity.getPackageName()=" + info.baseActivity.getPackageName());
                break;
            }
        }
        return isAppRunning;
    }
}
