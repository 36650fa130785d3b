/*
 * Base activity that finishes itself when the EXIT_LOGIN broadcast arrives, so sending that
 * broadcast closes open screens built on this class. The receiver is registered in onCreate and
 * unregistered in onDestroy; subclasses must call super in both, or registration and
 * unregistration will not match.
 */
package com.galvefen.moible.gyrc_ee.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.galvefen.moible.gyrc_ee.MyConstants;

/**
 * 所有页面的基类：收到退出登录广播（exit_login）时关闭自己。
 */
public class BaseAppCompatActivity extends AppCompatActivity {

    private final BroadcastReceiver exitLoginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter filter = new IntentFilter(MyConstants.EXIT_LOGIN);
        // From API 33 the export flag can be passed; RECEIVER_NOT_EXPORTED stops other apps from
        // delivering this broadcast to the receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(exitLoginReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(exitLoginReceiver, filter);
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(exitLoginReceiver);
        super.onDestroy();
    }
}
