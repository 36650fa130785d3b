// Stand-in for MobSDK (not served): keeps the application context; the privacy-policy consent is
// only logged, as nothing is sent anywhere.
package com.mob;

import android.content.Context;
import android.util.Log;

public class MobSDK {

    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static void submitPolicyGrantResult(boolean granted, Object callback) {
        Log.d("MobSDK", "policy grant: " + granted);
    }
}
