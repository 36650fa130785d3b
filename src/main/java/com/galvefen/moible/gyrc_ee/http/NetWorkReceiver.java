/*
 * On each broadcast, calls NetworkUtils.isNetworkConnected with the given context and ignores both
 * the result and the intent.
 */
package com.galvefen.moible.gyrc_ee.http;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galvefen.moible.gyrc_ee.utils.NetworkUtils;

public class NetWorkReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        NetworkUtils.isNetworkConnected(context);
    }
}
