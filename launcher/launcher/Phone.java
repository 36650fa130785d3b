package launcher;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import backend.Backend;

import static org.robolectric.Shadows.shadowOf;

/**
 * The phone's part for the app under Robolectric (the host): starts the screens the app asks for,
 * hands results back, shows the top screen as text, and takes taps, typing and back presses.
 * The launcher and the tests both drive the app through it.
 */
public class Phone {
    private static Backend backend;

    /** One started screen, and who started it for a result. */
    static class Screen {
        ActivityController<? extends Activity> controller;
        Activity activity;
        Screen parent;
        Intent intent;
        int requestCode = -1;
        boolean stopped;
    }

    public final List<Screen> stack = new ArrayList<>();
    private int toastsShown;
    /** Intents for other apps (camera, gallery, dialer, browser) that the phone answers by hand. */
    public final List<ShadowActivity.IntentForResult> outside = new ArrayList<>();
    private final List<Screen> outsideFrom = new ArrayList<>();

    /** The backend replacement on 127.0.0.1, started once; URLConfig reads its address from gyrc.ip. */
    public static synchronized Backend backend() {
        if (backend == null) {
            backend = Backend.start(0);
            System.setProperty("gyrc.ip", "127.0.0.1:" + backend.port());
        }
        return backend;
    }

    public Phone() {
        backend();
        dataFolder();
    }

    /**
     * The app's own folder at the fixed path where db.SqliteCodeTable keeps the code database, as a phone
     * has it; a copy left from another build of res/raw/gyrc (another length) is removed, as on a fresh install.
     */
    private void dataFolder() {
        File dir = new File("/data/data/" + app().getPackageName() + "/databases");
        dir.mkdirs();
        File db = new File(dir, "gyrc.db");
        try (InputStream raw = app().getResources().openRawResource(com.galvefen.moible.gyrc_ee.R.raw.gyrc)) {
            if (db.exists() && db.length() != raw.transferTo(OutputStream.nullOutputStream())) {
                db.delete();
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts a screen as the system does for a launcher icon, a link or a notification. */
    public Activity start(Intent intent) {
        launch(intent, -1, null);
        settle();
        return top();
    }

    public Activity start(Class<? extends Activity> cls) {
        return start(new Intent(app(), cls));
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).activity;
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T top(Class<T> cls) {
        Activity a = top();
        if (!cls.isInstance(a)) {
            throw new AssertionError("top screen is " + (a == null ? "none" : a.getClass().getSimpleName()) + ", not " + cls.getSimpleName());
        }
        return (T) a;
    }

    /** Runs the main looper and follows the screens the app started or finished, until nothing changes. */
    public void settle() {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean changed = false;
            // Robolectric hands the newest start first: play them in the order they were made
            // (one startActivities call's intents too), each with its request code, if any
            List<Intent> started = new ArrayList<>();
            Intent next;
            while ((next = shadowOf(app()).getNextStartedActivity()) != null) {
                started.add(0, next);
            }
            Map<Intent, Integer> requestCodes = new IdentityHashMap<>();
            ShadowActivity.IntentForResult forResult;
            while (!stack.isEmpty() && (forResult = shadowOf(top()).getNextStartedActivityForResult()) != null) {
                requestCodes.put(forResult.intent, forResult.requestCode);
            }
            // the phone puts one moment's starts in the task before it shows any: those that a later
            // start brings a screen of the stack back over (singleTask, CLEAR_TOP) are never created
            int first = 0;
            for (int k = 1; k < started.size(); k++) {
                if (bringsBack(started.get(k))) {
                    first = k;
                }
            }
            for (Intent intent : started.subList(first, started.size())) {
                launch(intent, requestCodes.getOrDefault(intent, -1), stack.isEmpty() ? null : stack.get(stack.size() - 1));
                changed = true;
            }
            for (int j = stack.size() - 1; j >= 0; j--) {
                Screen s = stack.get(j);
                if (s.activity.isFinishing() || s.activity.isDestroyed()) {
                    close(s);
                    changed = true;
                }
            }
            if (!changed) {
                tasks();
                return;
            }
        }
    }

    /** What ActivityManager.getRunningTasks tells the app: its task while it shows a screen. */
    private void tasks() {
        List<ActivityManager.RunningTaskInfo> tasks = new ArrayList<>();
        if (!stack.isEmpty()) {
            ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
            task.baseActivity = stack.get(0).activity.getComponentName();
            task.topActivity = top().getComponentName();
            tasks.add(task);
        }
        shadowOf((ActivityManager) app().getSystemService(android.content.Context.ACTIVITY_SERVICE)).setTasks(tasks);
    }

    private void launch(Intent intent, int requestCode, Screen from) {
        ComponentName cn = intent.getComponent();
        Class<? extends Activity> cls = null;
        if (cn != null) {
            try {
                Class<?> named = Class.forName(cn.getClassName());
                if (androidx.fragment.app.Fragment.class.isAssignableFrom(named)) {
                    // a fragment that no screen of the app hosts (start CLASS): shown on the phone's own host screen
                    intent = new Intent(intent).setClass(app(), FragmentHost.class).putExtra(FragmentHost.FRAGMENT, named.getName());
                    cn = intent.getComponent();
                    named = FragmentHost.class;
                }
                cls = named.asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                cls = null;
            }
        }
        if (cls == null && from != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
            // the system's permission dialog: the user allows
            String[] names = intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
            shadowOf(app()).grantPermissions(names);
            int[] results = new int[names.length];
            System.out.println("[phone] permission allowed: " + String.join(", ", names));
            // through the system's path, which also ends the pending request so the screen can ask again
            Intent answer = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
            try {
                Method m = Activity.class.getDeclaredMethod("dispatchRequestPermissionsResult", int.class, Intent.class);
                m.setAccessible(true);
                m.invoke(from.activity, requestCode, answer);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            return;
        }
        if (cls == null) {
            outside.add(new ShadowActivity.IntentForResult(intent, requestCode));
            outsideFrom.add(from);
            System.out.println("[phone] another app is asked: " + intent);
            return;
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) {
                Screen s = stack.get(stack.size() - 1);
                s.activity.finish();
                close(s);
            }
        }
        boolean singleTop = clearsTop(intent);
        for (int i = stack.size() - 1; i >= 0 && singleTop; i--) {
            Screen s = stack.get(i);
            if (s.activity.getClass() == cls && !s.activity.isFinishing()) {
                while (stack.get(stack.size() - 1) != s) {
                    Screen above = stack.get(stack.size() - 1);
                    above.activity.finish();
                    close(above);
                }
                s.controller.newIntent(intent);
                return;
            }
        }
        Screen under = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (under != null && !under.activity.isFinishing()) {
            under.controller.pause().stop();
            under.stopped = true;
        }
        Screen s = new Screen();
        s.intent = intent;
        s.requestCode = requestCode;
        s.parent = from;
        s.controller = Robolectric.buildActivity(cls, intent);
        s.activity = s.controller.get();
        stack.add(s);
        s.controller.setup();
    }

    /** True when the screen this intent starts comes back, if it is in the stack, with those above it cleared. */
    private boolean clearsTop(Intent intent) {
        int launchMode = ActivityInfo.LAUNCH_MULTIPLE;
        try {
            launchMode = app().getPackageManager().getActivityInfo(intent.getComponent(), PackageManager.MATCH_ALL).launchMode;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return launchMode == ActivityInfo.LAUNCH_SINGLE_TASK || launchMode == ActivityInfo.LAUNCH_SINGLE_INSTANCE
                || (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0;
    }

    private boolean bringsBack(Intent intent) {
        if (intent.getComponent() == null || !clearsTop(intent)) {
            return false;
        }
        for (Screen s : stack) {
            if (s.activity.getClass().getName().equals(intent.getComponent().getClassName()) && !s.activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }

    private void close(Screen s) {
        int index = stack.indexOf(s);
        boolean wasTop = index == stack.size() - 1;
        stack.remove(s);
        if (!s.activity.isDestroyed()) {
            if (s.stopped) {
                s.controller.destroy();
            } else {
                s.controller.pause().stop().destroy();
            }
        }
        if (s.parent != null && s.requestCode >= 0 && stack.contains(s.parent)) {
            ShadowActivity child = shadowOf(s.activity);
            shadowOf(s.parent.activity).receiveResult(s.intent, child.getResultCode(), child.getResultIntent());
        }
        if (wasTop && !stack.isEmpty()) {
            Screen top = stack.get(stack.size() - 1);
            if (!top.activity.isFinishing()) {
                top.controller.restart().resume();
                top.stopped = false;
            }
        }
    }

    /** Answers the latest request to another app (camera, gallery, file picker) with a file. */
    public void answerWithFile(File file) throws Exception {
        int i = outside.size() - 1;
        while (i >= 0 && outside.get(i).requestCode < 0) {
            i--;
        }
        if (i < 0) {
            throw new IllegalStateException("no screen waits for a picture");
        }
        ShadowActivity.IntentForResult asked = outside.remove(i);
        Screen from = outsideFrom.remove(i);
        Intent data = new Intent();
        Uri out = asked.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (out != null) {
            try (InputStream in = new FileInputStream(file); OutputStream os = app().getContentResolver().openOutputStream(out)) {
                in.transferTo(os);
            }
        } else {
            data.setData(Uri.fromFile(file));
        }
        shadowOf(from.activity).receiveResult(asked.intent, Activity.RESULT_OK, data);
        settle();
    }

    /** Runs the main looper until the backend has answered and the app has handled the replies. */
    public void waitNet() {
        long end = System.currentTimeMillis() + 15000;
        int quiet = 0;
        while (System.currentTimeMillis() < end && quiet < 6) {
            settle();
            boolean busy = backend().busy() || !shadowOf(Looper.getMainLooper()).isIdle() || requestRunning();
            quiet = busy ? 0 : quiet + 1;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        settle();
    }

    /** True while one of xUtils' request threads or Glide's loading threads is working. */
    private static boolean requestRunning() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if ((t.getName().startsWith("xTID") || t.getName().startsWith("fifo-pool-thread")) && t.getState() == Thread.State.RUNNABLE) {
                return true;
            }
        }
        return false;
    }

    /** Lets time pass on the main looper (timers, delayed starts), then follows the screens. */
    public void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
        settle();
    }

    // ---- windows and views ----

    /** Every window's root view (activities, dialogs, popups), bottom first. */
    @SuppressWarnings("unchecked")
    public static List<View> windows() {
        try {
            Class<?> g = Class.forName("android.view.WindowManagerGlobal");
            Object global = g.getMethod("getInstance").invoke(null);
            Field f = g.getDeclaredField("mViews");
            f.setAccessible(true);
            return new ArrayList<>((List<View>) f.get(global));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The top screen's window and the dialogs and popups it shows, top first. */
    public List<View> visibleWindows() {
        List<View> result = new ArrayList<>();
        Activity a = top();
        if (a == null) {
            return result;
        }
        View decor = a.getWindow().getDecorView();
        for (View root : windows()) {
            if (root != decor && root.isShown() && activityOf(root.getContext()) == a) {
                result.add(0, root);
            }
        }
        result.add(decor);
        return result;
    }

    private static Activity activityOf(android.content.Context c) {
        while (c instanceof android.content.ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((android.content.ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    public static String idName(View v) {
        if (v.getId() == View.NO_ID || v.getId() <= 0) {
            return "";
        }
        try {
            if (!v.getContext().getPackageName().equals(v.getResources().getResourcePackageName(v.getId()))) {
                return "";
            }
            return v.getResources().getResourceEntryName(v.getId());
        } catch (Exception e) {
            return "";
        }
    }

    /** The view with this id name, else the one with exactly this text, else one containing it; top window first. */
    public View find(String key) {
        for (int pass = 0; pass < 3; pass++) {
            for (View root : visibleWindows()) {
                View v = find(root, key, pass);
                if (v != null) {
                    return v;
                }
            }
        }
        throw new AssertionError("no view '" + key + "' on " + screen());
    }

    public boolean has(String key) {
        try {
            find(key);
            return true;
        } catch (AssertionError e) {
            return false;
        }
    }

    /** A page of a ViewPager other than the current one is off the screen. */
    private static boolean offPage(View v) {
        if (!(v.getParent() instanceof ViewPager) || ((ViewPager.LayoutParams) v.getLayoutParams()).isDecor) {
            return false;
        }
        try {
            Field position = ViewPager.LayoutParams.class.getDeclaredField("position");
            position.setAccessible(true);
            return position.getInt(v.getLayoutParams()) != ((ViewPager) v.getParent()).getCurrentItem();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static View find(View v, String key, int pass) {
        if (v.getVisibility() != View.VISIBLE || offPage(v)) {
            return null;
        }
        if (pass == 0 && key.equals(idName(v))) {
            return v;
        }
        if (pass > 0 && v instanceof TextView) {
            String text = String.valueOf(((TextView) v).getText()).trim();
            if (text.isEmpty() && v instanceof EditText && ((TextView) v).getHint() != null) {
                text = String.valueOf(((TextView) v).getHint()).trim();
            }
            if (pass == 1 ? text.equals(key) : !text.isEmpty() && text.contains(key)) {
                return v;
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), key, pass);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public String text(String key) {
        return String.valueOf(((TextView) find(key)).getText());
    }

    public void tap(String key) {
        View v = find(key);
        while (!v.isClickable() && v.getParent() instanceof View && !(v.getParent() instanceof AdapterView)
                && !(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        if (!v.isEnabled()) {
            // a phone ignores a touch on a disabled view
            System.out.println("[phone] " + key + " is disabled: nothing happens");
            return;
        }
        if (v.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            int pos = list.getPositionForView(v);
            list.performItemClick(v, pos, list.getItemIdAtPosition(pos));
        } else {
            v.performClick();
        }
        settle();
    }

    public void type(String key, String text) {
        View v = find(key);
        v.requestFocus();
        // Robolectric's Activity.getCurrentFocus answers what the phone says has the focus
        shadowOf(top()).setCurrentFocus(v);
        ((TextView) v).setText(text);
        settle();
    }

    /** The keyboard's action key (search, done, next...) pressed while typing in the field KEY. */
    public void enter(String key) {
        TextView field = (TextView) find(key);
        int action = field.getImeOptions() & android.view.inputmethod.EditorInfo.IME_MASK_ACTION;
        field.onEditorAction(action == 0 ? android.view.inputmethod.EditorInfo.IME_ACTION_DONE : action);
        settle();
    }

    /** Taps row n of a list (ListView, GridView, RecyclerView). */
    public void row(String key, int n) {
        View v = find(key);
        if (v instanceof android.widget.Spinner) {
            // a spinner's drop-down: the item picked becomes the selection, told to the listener on the next layout
            ((android.widget.Spinner) v).setSelection(n);
            v.measure(View.MeasureSpec.makeMeasureSpec(v.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(v.getHeight(), View.MeasureSpec.EXACTLY));
            v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
        } else if (v instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v;
            View child = list.getChildAt(n - list.getFirstVisiblePosition());
            list.performItemClick(child, n, list.getItemIdAtPosition(n));
        } else {
            RecyclerView rv = (RecyclerView) v;
            rv.scrollToPosition(n);
            rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
            rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(n);
            if (holder == null) {
                throw new AssertionError("list " + key + " has no row " + n);
            }
            holder.itemView.performClick();
        }
        settle();
    }

    /** The list's row n, to look into or tap a view inside it. */
    public View rowView(String key, int n) {
        View v = find(key);
        if (v instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v;
            return list.getChildAt(n - list.getFirstVisiblePosition());
        }
        RecyclerView.ViewHolder holder = ((RecyclerView) v).findViewHolderForAdapterPosition(n);
        return holder == null ? null : holder.itemView;
    }

    public int rows(String key) {
        View v = find(key);
        if (v instanceof AdapterView) {
            return ((AdapterView<?>) v).getAdapter() == null ? 0 : ((AdapterView<?>) v).getAdapter().getCount();
        }
        RecyclerView.Adapter<?> a = ((RecyclerView) v).getAdapter();
        return a == null ? 0 : a.getItemCount();
    }

    /** The back key, to the top window (a dialog or popup first, else the screen). */
    public void back() {
        View root = visibleWindows().get(0);
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        settle();
    }

    /** Calls a method of a JavaScript interface that the top screen registered on a WebView, as its page would. */
    public Object js(String name, String method, String... args) throws Exception {
        for (View root : visibleWindows()) {
            WebView web = findWebView(root);
            if (web != null) {
                Object bridge = shadowOf(web).getJavascriptInterface(name);
                if (bridge != null) {
                    for (Method m : bridge.getClass().getMethods()) {
                        if (m.getName().equals(method) && m.getParameterCount() == args.length) {
                            m.setAccessible(true);
                            Object r = m.invoke(bridge, (Object[]) args);
                            settle();
                            return r;
                        }
                    }
                }
            }
        }
        throw new AssertionError("no JavaScript interface " + name + "." + method);
    }

    private static WebView findWebView(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = findWebView(((ViewGroup) v).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }

    /** Pulls a list down to refresh it (SwipeRefreshLayout or SmartRefreshLayout around KEY), as a finger does. */
    public void pull(String key) throws Exception {
        View v = find(key);
        while (!(v instanceof SwipeRefreshLayout) && !(v instanceof SmartRefreshLayout) && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        if (v instanceof SmartRefreshLayout) {
            ((SmartRefreshLayout) v).autoRefresh();
        } else {
            Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
            f.setAccessible(true);
            ((SwipeRefreshLayout) v).setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) f.get(v)).onRefresh();
        }
        settle();
    }

    /** Pulls a list up at its end to load more (SmartRefreshLayout around KEY). */
    public void pullUp(String key) {
        View v = find(key);
        while (!(v instanceof SmartRefreshLayout) && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        ((SmartRefreshLayout) v).autoLoadmore();
        settle();
    }

    /** A long press on KEY; on a list row, the list's long-click listener gets it. */
    public void hold(String key) {
        View v = find(key);
        while (!v.isLongClickable() && v.getParent() instanceof View && !(v.getParent() instanceof AdapterView)) {
            v = (View) v.getParent();
        }
        if (v.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            int pos = list.getPositionForView(v);
            list.getOnItemLongClickListener().onItemLongClick(list, v, pos, list.getItemIdAtPosition(pos));
        } else {
            v.performLongClick();
        }
        settle();
    }

    /** Taps a link to URL in the page shown by the top screen's WebView. */
    public void link(String url) {
        for (View root : visibleWindows()) {
            WebView web = findWebView(root);
            if (web != null) {
                WebViewClient client = shadowOf(web).getWebViewClient();
                if (client == null || !client.shouldOverrideUrlLoading(web, url)) {
                    web.loadUrl(url);
                }
                settle();
                return;
            }
        }
        throw new AssertionError("no page on " + screen());
    }

    /** GETs a path of the backend (BASE_IP + path) as a web page's script does, e.g. the booth page's choice. */
    public static String get(String path) throws Exception {
        try (InputStream in = new java.net.URL("http://127.0.0.1:" + backend().port() + "/" + path).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    public static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The top screen as text: its name, then each visible view of each window with id, type and text. */
    public String screen() {
        StringBuilder sb = new StringBuilder();
        Activity a = top();
        sb.append("== ").append(a == null ? "(no screen)" : a.getClass().getSimpleName()).append(" ==\n");
        List<View> roots = visibleWindows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View root = roots.get(i);
            if (a == null || root != a.getWindow().getDecorView()) {
                sb.append("-- window: ").append(root.getClass().getSimpleName()).append(" --\n");
            }
            dump(root, sb, 0);
        }
        if (ShadowToast.shownToastCount() > toastsShown) {
            toastsShown = ShadowToast.shownToastCount();
            sb.append("toast: ").append(latestToast()).append('\n');
        }
        return sb.toString();
    }

    private static void dump(View v, StringBuilder sb, int depth) {
        if (v.getVisibility() != View.VISIBLE || offPage(v)) {
            return;
        }
        String id = idName(v);
        String line = null;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            line = v.getClass().getSimpleName() + " \"" + t.getText() + "\"";
            if (v instanceof EditText && t.getText().length() == 0 && t.getHint() != null) {
                line += " hint=\"" + t.getHint() + "\"";
            }
            if (v instanceof CompoundButton) {
                line += ((CompoundButton) v).isChecked() ? " [x]" : " [ ]";
            }
        } else if (v instanceof AdapterView || v instanceof RecyclerView || v instanceof WebView) {
            line = v.getClass().getSimpleName();
            if (v instanceof WebView) {
                ShadowWebView.LoadDataWithBaseURL page = shadowOf((WebView) v).getLastLoadDataWithBaseURL();
                String text = page == null ? "" : page.data.replaceAll("(?s)<style.*?</style>|<[^>]*>|\\s+", " ").trim();
                line += " " + (page != null && java.util.Objects.equals(((WebView) v).getUrl(), page.historyUrl) ? "\"" + text.substring(0, Math.min(80, text.length())) + "\"" : ((WebView) v).getUrl());
            }
        } else if (!id.isEmpty() || v instanceof ImageView) {
            line = v.getClass().getSimpleName();
        }
        if (line != null) {
            sb.append("  ".repeat(Math.min(depth, 12))).append(id.isEmpty() ? "" : "#" + id + " ").append(line)
                    .append(v.isEnabled() ? "" : " (disabled)").append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            boolean list = v instanceof AdapterView || v instanceof RecyclerView;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (list) {
                    sb.append("  ".repeat(Math.min(depth + 1, 12))).append("[row ").append(i).append("]\n");
                }
                dump(g.getChildAt(i), sb, depth + 1);
            }
        }
    }

    /** Saves the top window as a PNG. */
    public void screenshot(File file) throws Exception {
        View root = visibleWindows().get(0);
        int w = Math.max(1, root.getWidth());
        int h = Math.max(1, root.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream os = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
    }
}
