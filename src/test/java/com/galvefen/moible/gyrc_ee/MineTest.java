package com.galvefen.moible.gyrc_ee;

import android.content.Intent;

import com.galvefen.moible.gyrc_ee.activity.RechargeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.net.InetAddress;
import java.net.SocketPermission;
import java.security.Permission;

import launcher.Phone;

public class MineTest extends AppTest {

    @Test
    public void experiment() throws Exception {
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission p) {
                if (p instanceof SocketPermission) {
                    String host = p.getName().split(":")[0];
                    if (!(host.equals("127.0.0.1") || host.equals("localhost") || host.equals("[::1]") || host.startsWith("127.") || host.isEmpty())) {
                        System.out.println("BLOCKED " + p + " from " + Thread.currentThread().getName());
                        new Throwable().printStackTrace(System.out);
                        throw new SecurityException("blocked " + p);
                    }
                }
            }

            @Override
            public void checkPermission(Permission p, Object ctx) {
                checkPermission(p);
            }
        });
        ShadowLog.stream = System.out;
        login();
        phone.start(new Intent(app, RechargeActivity.class).putExtra("gongsi", "X公司"));
        phone.type("edittext_recharge", "30");
        phone.later(10000);
        phone.tap("bt_recharge_recharge");
        phone.waitNet();
        for (int i = 0; i < 20; i++) {
            Thread.sleep(500);
            phone.settle();
        }
        System.out.println("SCREEN\n" + phone.screen());
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            StackTraceElement[] st = t.getStackTrace();
            for (StackTraceElement e : st) if (e.getClassName().contains("alipay")) { System.out.println("THREAD " + t.getName()); for (StackTraceElement x : st) System.out.println("   " + x); break; }
        }
        phone.back();
        for (int i = 0; i < 6; i++) { Thread.sleep(500); phone.settle(); }
        System.out.println("SCREEN2\n" + phone.screen());
        System.out.println("TOAST " + Phone.latestToast());
    }
}
