/*
 * Runs the app interactively under Robolectric against a local backend: main runs Session as a
 * JUnit test so that Robolectric's runner sets up the Android environment before any app code
 * runs. Session builds a Phone (which starts the backend), opens SplashActivity and then reads one
 * command per line from standard input. It hands each command to Phone and waits for network work,
 * then prints the top screen. Phone holds all state between commands (screen stack, requests to
 * other apps, toast count), so commands act on what earlier ones left.
 */
package launcher;

import android.content.Intent;

import com.galvefen.moible.gyrc_ee.activity.login.SplashActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Starts the backend replacement and the app at its launcher screen under Robolectric, then takes
 * typed commands (see HELP) and prints the top screen after each.
 */
public class Launcher {
    /**
     * Printed once at startup after the backend address, and again for any unknown command word.
     */
    static final String HELP = String.join("\n",
            "commands:",
            "  tap KEY                 tap the view with this id name or text",
            "  type KEY TEXT           type TEXT into the field KEY",
            "  row KEY N               tap row N of the list KEY",
            "  enter KEY               the keyboard's action key (search, done) in the field KEY",
            "  back                    the back key",
            "  wait                    wait for the network and the app's replies",
            "  later MS                let MS milliseconds pass (timers, delayed starts)",
            "  pick FILE               answer the camera / gallery with FILE",
            "  start CLASS [K=V ...]   start a screen by class name with string extras (K:CLASS=JSON: that object)",
            "  broadcast ACTION [K=V ...]  send a broadcast with string extras",
            "  js NAME METHOD [ARG ...]    call the page's JavaScript interface NAME",
            "  page PATH               GET PATH of the backend as a page's script does, print the reply",
            "  pull KEY [up]           pull the list KEY down to refresh it (up: at its end, to load more)",
            "  hold KEY                long-press the view or list row KEY",
            "  link URL                tap a link to URL in the page on screen",
            "  sms PHONE               the last SMS code the backend sent to PHONE",
            "  shot FILE.png           save a screenshot of the top window",
            "  show                    print the screen again",
            "  quit");

    public static void main(String[] args) {
        // Set before runClasses so the Robolectric runner already sees it when it loads the
        // Android classes.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = JUnitCore.runClasses(Session.class);
        for (Failure f : result.getFailures()) {
            System.out.println(f.getTrace());
        }
        // The process exit status is 0 only when the session test passed; any failure's stack
        // trace is printed just above.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Session {
        @Test
        public void run() throws Exception {
            Phone phone = new Phone();
            // The Phone constructor has already started the backend, so port() reports the port it
            // listens on.
            System.out.println("backend on 127.0.0.1:" + Phone.backend().port() + "\n" + HELP);
            phone.start(SplashActivity.class);
            // Lets the splash screen's first requests, replies and screen changes finish before
            // the first screen is printed.
            phone.waitNet();
            System.out.print(phone.screen());
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
            String line;
            System.out.print("> ");
            // The loop ends at end of input (readLine returns null) or on quit, which returns from
            // the test so main sees a pass.
            while ((line = in.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty()) {
                    System.out.print("> ");
                    continue;
                }
                // A limit of 3 keeps spaces in the last word: "type name John Smith" gives w =
                // [type, name, "John Smith"].
                String[] w = line.split("\\s+", 3);
                try {
                    switch (w[0]) {
                        case "quit":
                            return;
                        // The key is the rest of the line, so text keys may hold spaces: "tap Log
                        // in" taps "Log in". hold does the same with substring(5).
                        case "tap": phone.tap(line.substring(4).trim()); break;
                        case "type": phone.type(w[1], w.length > 2 ? w[2] : ""); break;
                        case "row": phone.row(w[1], Integer.parseInt(w[2])); break;
                        case "enter": phone.enter(w[1]); break;
                        case "back": phone.back(); break;
                        case "wait": phone.waitNet(); break;
                        case "later": phone.later(Long.parseLong(w[1])); break;
                        case "pick": phone.answerWithFile(new File(w[1])); break;
                        case "start": phone.start(extras(new Intent().setClassName(phone.app(), w[1]), line)); break;
                        case "broadcast":
                            phone.app().sendBroadcast(extras(new Intent(w[1]).setPackage(phone.app().getPackageName()), line));
                            phone.settle();
                            break;
                        case "js": {
                            // Split without a limit, so each word after the interface and method
                            // names is one string argument: "js app open a b" passes ["a", "b"].
                            String[] p = line.split("\\s+");
                            String[] jsArgs = new String[p.length - 3];
                            System.arraycopy(p, 3, jsArgs, 0, jsArgs.length);
                            System.out.println("js returned: " + phone.js(p[1], p[2], jsArgs));
                            break;
                        }
                        case "page": System.out.println(Phone.get(w[1])); break;
                        case "pull": if (line.endsWith(" up")) phone.pullUp(w[1]); else phone.pull(w[1]); break;
                        case "hold": phone.hold(line.substring(5).trim()); break;
                        case "link": phone.link(w[1]); break;
                        case "sms": System.out.println("sms code: " + Phone.backend().lastSms(w[1])); break;
                        case "shot": phone.screenshot(new File(w[1])); System.out.println("saved " + w[1]); break;
                        case "show": break;
                        default: System.out.println(HELP);
                    }
                    // Runs after every command, even show and unknown ones, so the printed screen
                    // reflects finished network work.
                    phone.waitNet();
                } catch (Throwable t) {
                    System.out.println("! " + t);
                }
                System.out.print(phone.screen());
                System.out.print("> ");
            }
        }

        private static Intent extras(Intent intent, String line) throws ClassNotFoundException {
            String[] p = line.split("\\s+");
            for (int i = 2; i < p.length; i++) {
                int eq = p[i].indexOf('=');
                int colon = p[i].lastIndexOf(':', eq);
                if (eq > 0 && colon > 0) {
                    Object value = new com.google.gson.Gson().fromJson(p[i].substring(eq + 1), Class.forName(p[i].substring(colon + 1, eq)));
                    intent.putExtra(p[i].substring(0, colon), (java.io.Serializable) value);
                } else if (eq > 0) {
                    intent.putExtra(p[i].substring(0, eq), p[i].substring(eq + 1));
                }
            }
            return intent;
        }
    }
}
