package stub.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import okhttp3.OkHttpClient;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

/**
 * Stand-in for the phone that runs the app (Robolectric has no screen, no fingers and no
 * activity manager): it starts the app from its LAUNCHER activity, starts the activities the app
 * asks for and finishes them, answers permission requests, does what a user does (tap a view by
 * id name or visible text, scroll a list, type, press back, let time pass, close and reopen the
 * app) and tells what the screen shows.
 */
public class AppHost {
    /** Longest stretch of app time one settle lets pass on its own (timers of the app). */
    private static final long SETTLE_MS = 3000;

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final Map<Activity, Integer> requestCodes = new IdentityHashMap<>();
    private final Map<Activity, Object> answeredPermissions = new IdentityHashMap<>();
    private int toastsSeen;
    private int dialogsSeen;
    /** Intents the app sent that no screen of the app answers (dialer, settings, browser). */
    public final List<Intent> outside = new ArrayList<>();
    public boolean grantPermissions = true;

    public AppHost() {
        onDevice();
        StubServer server = StubServer.shared();
        System.setProperty("bsbb.hostsBase", server.baseUrl().replace("/api/", "/hosts/"));
    }

    /**
     * Retrofit picks its platform from the VM's name: on a phone (Dalvik) it answers on the main
     * thread. This JVM tells Retrofit it is one, once, before the app first makes a call.
     */
    public static void onDevice() {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, AppHost.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /** Starts the app as the launcher would. */
    public AppHost launch() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launch, 0);
        if (found.isEmpty()) throw new IllegalStateException("no LAUNCHER activity");
        ActivityInfo info = found.get(0).activityInfo;
        launch.setComponent(new ComponentName(info.packageName, info.name));
        start(launch, -1);
        settle();
        return this;
    }

    /** Opens a screen the way the app opens it (the intent with the app's extras). */
    public AppHost open(Intent intent) {
        if (intent.getComponent() == null || intent.getComponent().getPackageName().isEmpty()) {
            intent.setPackage(app.getPackageName());
        }
        start(intent, -1);
        settle();
        return this;
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    @SuppressWarnings("unchecked")
    public <A extends Activity> A current(Class<A> type) {
        Activity a = current();
        if (!type.isInstance(a)) throw new AssertionError("on " + name(a) + ", not " + type.getSimpleName());
        return (A) a;
    }

    // ---- user actions ----

    /**
     * Taps the view whose id name or visible text is given (in the top dialog, if one shows) with a
     * finger at its centre.
     */
    public AppHost tap(String target) {
        return tap(target, 0.5f);
    }

    /**
     * Taps the view with a finger: down and up at that share of its width (0..1), half way down,
     * sent to its window, so that the views under the finger handle the touch as on a phone (a
     * plain view's click comes from its touch). A view out of sight, or under another one that
     * would take the finger (a bar over a list), is first scrolled well into view by its
     * scrolling parents, as a user would.
     */
    public AppHost tap(String target, float across) {
        View view = find(target);
        if (view == null) throw new AssertionError("nothing to tap: " + target + "\n" + screen());
        float x = Math.max(0, Math.min(view.getWidth() - 1, view.getWidth() * across));
        float y = view.getHeight() / 2f;
        Rect shown = new Rect();
        float[] at = inWindow(view, x, y);
        if (!view.getLocalVisibleRect(shown) || !shown.contains((int) x, (int) y) || covered(view, at[0], at[1])) {
            int margin = view.getRootView().getHeight() / 4;
            view.requestRectangleOnScreen(new Rect(0, -margin, view.getWidth(), view.getHeight() + margin), true);
            looper().idle();
            at = inWindow(view, x, y);
        }
        View window = view.getRootView();
        long down = SystemClock.uptimeMillis();
        touch(window, down, MotionEvent.ACTION_DOWN, at[0], at[1]);
        looper().idleFor(Duration.ofMillis(50));
        touch(window, down, MotionEvent.ACTION_UP, at[0], at[1]);
        settle();
        return this;
    }

    /** Holds a finger on the view (or the row of a list) with that id name or visible text. */
    public AppHost longPress(String target) {
        View view = find(target);
        if (view == null) throw new AssertionError("nothing to press: " + target + "\n" + screen());
        while (!view.isLongClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performLongClick();
        settle();
        return this;
    }

    /**
     * Scrolls the list or scroll view with that id name or visible text (or the one around it that
     * can still scroll down) to its end as a finger does: swipes up over it, each swipe flung,
     * until it goes no further, or until a swipe asked for more rows (they arrive in the settle).
     */
    public AppHost scroll(String target) {
        View view = find(target);
        if (view == null) throw new AssertionError("nothing to scroll: " + target + "\n" + screen());
        View list = view;
        while (list != null && !list.canScrollVertically(1)) {
            list = list.getParent() instanceof View ? (View) list.getParent() : null;
        }
        for (int i = 0; list != null && i < 50 && list.canScrollVertically(1); i++) {
            int rows = rows(list);
            long before = offset(list);
            swipeUp(list);
            if (offset(list) == before || networkBusy() || rows(list) != rows) break;
        }
        settle();
        return this;
    }

    /** A finger's swipe up over the middle of the list, then the frames of its fling. */
    private void swipeUp(View list) {
        Rect shown = new Rect();
        list.getGlobalVisibleRect(shown);
        View window = list.getRootView();
        float x = shown.exactCenterX(), from = shown.top + shown.height() * 0.8f, to = shown.top + shown.height() * 0.2f;
        long down = SystemClock.uptimeMillis();
        touch(window, down, MotionEvent.ACTION_DOWN, x, from);
        for (int step = 1; step <= 10; step++) {
            looper().idleFor(Duration.ofMillis(10));
            touch(window, down, MotionEvent.ACTION_MOVE, x, from + (to - from) * step / 10);
        }
        touch(window, down, MotionEvent.ACTION_UP, x, to);
        long still = 0, last = offset(list);
        for (int frame = 0; frame < 300 && still < 3; frame++) {
            looper().idleFor(Duration.ofMillis(16));
            long now = offset(list);
            boolean flinging = list instanceof RecyclerView && ((RecyclerView) list).getScrollState() != RecyclerView.SCROLL_STATE_IDLE;
            still = now == last && !flinging ? still + 1 : 0;
            last = now;
        }
    }

    /** How far the list is scrolled. */
    private static long offset(View list) {
        if (list instanceof RecyclerView) return ((RecyclerView) list).computeVerticalScrollOffset();
        if (list instanceof AbsListView && ((AbsListView) list).getChildCount() > 0) {
            AbsListView rows = (AbsListView) list;
            return rows.getFirstVisiblePosition() * 100000L - rows.getChildAt(0).getTop();
        }
        return list.getScrollY();
    }

    /** How much the list holds: its rows, or the height of a scroll view's content. */
    private static int rows(View list) {
        if (list instanceof RecyclerView) {
            RecyclerView.Adapter<?> adapter = ((RecyclerView) list).getAdapter();
            return adapter == null ? 0 : adapter.getItemCount();
        }
        if (list instanceof AbsListView) return ((AbsListView) list).getCount();
        return list instanceof ViewGroup && ((ViewGroup) list).getChildCount() > 0 ? ((ViewGroup) list).getChildAt(0).getHeight() : 0;
    }

    /**
     * Types the text into the field whose id name (or hint) is given; "$sms" stands for the last
     * SMS code the phone received.
     */
    public AppHost type(String target, String text) {
        if ("$sms".equals(text)) text = lastSmsCode();
        View view = find(target);
        if (!(view instanceof EditText)) throw new AssertionError("no field " + target + "\n" + screen());
        view.requestFocus();
        ((EditText) view).setText(text);
        settle();
        return this;
    }

    /**
     * Presses the back key: down and up, each sent to the window in front (the top dialog's, else
     * the screen's), whose own key handling decides what back does.
     */
    public AppHost back() {
        long down = SystemClock.uptimeMillis();
        key(down, KeyEvent.ACTION_DOWN);
        looper().idle();
        key(down, KeyEvent.ACTION_UP);
        settle();
        return this;
    }

    /** One back key event, sent to the window in front as the phone sends it. */
    private void key(long downTime, int action) {
        Dialog dialog = topDialog();
        Window window = dialog != null ? dialog.getWindow() : current() != null ? current().getWindow() : null;
        if (window == null) return;
        window.getDecorView().dispatchKeyEvent(new KeyEvent(downTime, SystemClock.uptimeMillis(), action, KeyEvent.KEYCODE_BACK, 0));
    }

    /** Lets app time pass (timers run), then settles. */
    public AppHost waitSeconds(double seconds) {
        long end = SystemClock.uptimeMillis() + (long) (seconds * 1000);
        while (SystemClock.uptimeMillis() < end) {
            looper().idleFor(Duration.ofMillis(Math.min(100, end - SystemClock.uptimeMillis())));
            pump();
        }
        settle();
        return this;
    }

    /** Closes the app: every screen is finished and destroyed. */
    public AppHost close() {
        while (!stack.isEmpty()) destroy(stack.get(stack.size() - 1));
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) d.dismiss();
        looper().idle();
        return this;
    }

    public AppHost reopen() {
        close();
        return launch();
    }

    /** The code of the last SMS the stub server sent (it stands in for the phone's inbox). */
    public String lastSmsCode() {
        String code = null;
        long at = -1;
        for (Map.Entry<String, JsonElement> e : StubServer.shared().store().object("smsCodes").entrySet()) {
            JsonObject sms = e.getValue().getAsJsonObject();
            if (sms.get("createTime").getAsLong() >= at) {
                at = sms.get("createTime").getAsLong();
                code = sms.get("code").getAsString();
            }
        }
        return code;
    }

    // ---- running the app ----

    /**
     * Runs the app until it waits for the user: main-thread tasks and timers due within a few
     * seconds, network answers, activities started and finished, permission requests answered.
     */
    public AppHost settle() {
        long limit = SystemClock.uptimeMillis() + SETTLE_MS;
        long quietSince = System.currentTimeMillis();
        while (true) {
            boolean changed = pump();
            boolean network = networkBusy();
            Duration next = looper().getNextScheduledTaskTime();
            long nextAt = next.toMillis();
            if (!looper().isIdle()) {
                looper().idle();
                changed = true;
            } else if (nextAt > 0 && nextAt <= limit && !network) {
                looper().idleFor(Duration.ofMillis(Math.max(1, nextAt - SystemClock.uptimeMillis())));
                changed = true;
            }
            if (changed || network) {
                quietSince = System.currentTimeMillis();
                if (network) sleep(20);
            } else if (System.currentTimeMillis() - quietSince > 150) {
                return this;
            } else {
                sleep(10);
            }
        }
    }

    private boolean networkBusy() {
        OkHttpClient client = com.jalremex.bsbb.model.http.OKHttpFactory.INSTANCE.getOkHttpClient();
        return (client != null && (client.dispatcher().runningCallsCount() + client.dispatcher().queuedCallsCount()) > 0)
                || com.zxy.tiny.core.FileCompressEngine.busy();
    }

    /** Starts what the app asked to start, finishes what it finished, answers permission requests. */
    private boolean pump() {
        boolean changed = false;
        looper().idle();
        ShadowActivity.IntentForResult next;
        while ((next = shadowOf(app).getNextStartedActivityForResult()) != null) {
            start(next.intent, next.requestCode);
            changed = true;
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (i < stack.size() && stack.get(i).get().isFinishing()) {
                finish(stack.get(i));
                changed = true;
            }
        }
        Activity top = current();
        if (top != null) {
            ShadowActivity.PermissionsRequest request = shadowOf(top).getLastRequestedPermission();
            if (request != null && answeredPermissions.get(top) != request) {
                answeredPermissions.put(top, request);
                int[] results = new int[request.requestedPermissions.length];
                for (int i = 0; i < results.length; i++) {
                    results[i] = grantPermissions ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
                }
                if (grantPermissions) shadowOf(app).grantPermissions(request.requestedPermissions);
                // the system's answer to the request the activity started: ends that request
                Intent answer = new Intent()
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
                shadowOf(top).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode,
                        Activity.RESULT_OK, answer);
                changed = true;
            }
        }
        return changed;
    }

    private void start(Intent intent, int requestCode) {
        if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
            return; // the system's permission dialog: answered in pump()
        }
        Class<? extends Activity> type = resolve(intent);
        if (type == null) {
            outside.add(intent);
            return;
        }
        int flags = intent.getFlags();
        ActivityInfo info = activityInfo(type);
        boolean singleTask = info != null && info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK;
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 && (flags & Intent.FLAG_ACTIVITY_NEW_TASK) != 0) {
            while (!stack.isEmpty()) destroy(stack.get(stack.size() - 1));
        } else if (singleTask || (flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (type.isInstance(stack.get(i).get())) {
                    while (stack.size() - 1 > i) destroy(stack.get(stack.size() - 1));
                    ActivityController<? extends Activity> existing = stack.get(i);
                    existing.newIntent(intent);
                    existing.restart().resume();
                    return;
                }
            }
        }
        ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null) below.pause();
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        stack.add(controller);
        if (requestCode >= 0 && below != null) requestCodes.put(controller.get(), requestCode);
        controller.setup();
        if (below != null && !below.get().isFinishing()) below.stop();
    }

    private void finish(ActivityController<? extends Activity> controller) {
        int index = stack.indexOf(controller);
        boolean top = index == stack.size() - 1;
        Activity finished = controller.get();
        Integer requestCode = requestCodes.remove(finished);
        destroy(controller);
        if (top && !stack.isEmpty()) {
            ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
            if (requestCode != null) {
                shadowOf(below.get()).receiveResult(new Intent(below.get(), finished.getClass()),
                        shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
            }
            below.restart().resume();
        }
    }

    private void destroy(ActivityController<? extends Activity> controller) {
        stack.remove(controller);
        try {
            controller.pause().stop().destroy();
        } catch (RuntimeException e) {
            // an activity already paused or stopped: destroy what is left
            if (!controller.get().isDestroyed()) controller.destroy();
        }
    }

    @SuppressWarnings("unchecked")
    private Class<? extends Activity> resolve(Intent intent) {
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null || info.activityInfo == null || !app.getPackageName().equals(info.activityInfo.packageName)) {
                return null;
            }
            component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
            intent.setComponent(component);
        }
        try {
            return (Class<? extends Activity>) Class.forName(component.getClassName());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    private ActivityInfo activityInfo(Class<?> type) {
        try {
            return app.getPackageManager().getActivityInfo(new ComponentName(app, type), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * The window point where the view's own point (x, y) shows, through the scrolls, positions and
     * transforms (scaled, tilted views) of the view and its parents.
     */
    private static float[] inWindow(View view, float x, float y) {
        float[] point = {x, y};
        for (View v = view; ; v = (View) v.getParent()) {
            v.getMatrix().mapPoints(point);
            point[0] += v.getLeft();
            point[1] += v.getTop();
            if (!(v.getParent() instanceof View)) return point;
            point[0] -= ((View) v.getParent()).getScrollX();
            point[1] -= ((View) v.getParent()).getScrollY();
        }
    }

    /** Whether a view drawn over this one at the window point (x, y) would take a finger there first. */
    private static boolean covered(View view, float x, float y) {
        for (View child = view; child.getParent() instanceof ViewGroup; child = (View) child.getParent()) {
            ViewGroup parent = (ViewGroup) child.getParent();
            for (int i = parent.indexOfChild(child) + 1; i < parent.getChildCount(); i++) {
                if (takesTouch(parent.getChildAt(i), x, y)) return true;
            }
        }
        return false;
    }

    /** Whether the view, or one inside it, lies under the window point (x, y) and handles touches. */
    private static boolean takesTouch(View view, float x, float y) {
        if (view.getVisibility() != View.VISIBLE) return false;
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) return false;
        if (view.isClickable() || view.isLongClickable()) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (takesTouch(((ViewGroup) view).getChildAt(i), x, y)) return true;
            }
        }
        return false;
    }

    /** One touch event of a finger that went down at downTime, sent to the window's root view. */
    private static void touch(View window, long downTime, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        event.setSource(InputDevice.SOURCE_TOUCHSCREEN);
        window.dispatchTouchEvent(event);
        event.recycle();
    }

    private static ShadowPausedLooper looper() {
        return (ShadowPausedLooper) shadowOf(Looper.getMainLooper());
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- what the screen shows ----

    public Dialog topDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) return shown.get(i);
        }
        return null;
    }

    private View root() {
        android.widget.PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        // a text field's cursor handle (the text editor's own popup) is no screen of the app
        if (popup != null && popup.isShowing() && !popup.getContentView().getClass().getName().startsWith("android.widget.Editor$")) {
            return popup.getContentView();
        }
        Dialog dialog = topDialog();
        if (dialog != null && dialog.getWindow() != null) return dialog.getWindow().getDecorView();
        Activity a = current();
        return a == null ? null : a.getWindow().getDecorView();
    }

    /**
     * The view with that id name or visible text, in the top dialog or the top screen;
     * "container/target" looks only inside the view named container.
     */
    public View find(String target) {
        View root = root();
        int slash = target.indexOf('/');
        if (slash > 0 && root != null) {
            root = find(target.substring(0, slash));
            target = target.substring(slash + 1);
        }
        if (root == null) return null;
        View byText = null;
        List<View> views = new ArrayList<>();
        collect(root, views);
        for (View v : views) {
            if (v.getId() != View.NO_ID && v.getId() > 0) {
                try {
                    if (target.equals(v.getResources().getResourceEntryName(v.getId()))) return v;
                } catch (RuntimeException ignored) {
                    // an id without a name
                }
            }
            if (byText == null && v instanceof TextView) {
                TextView t = (TextView) v;
                if (target.contentEquals(t.getText()) || (t instanceof EditText && t.getHint() != null && target.contentEquals(t.getHint()))) {
                    byText = v;
                }
            }
        }
        return byText;
    }

    private static void collect(View v, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        out.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View child = g.getChildAt(i);
                // a pager's pages beside the one shown are out of sight
                if (g instanceof androidx.viewpager.widget.ViewPager
                        && (child.getRight() <= g.getScrollX() || child.getLeft() >= g.getScrollX() + g.getWidth())) continue;
                collect(child, out);
            }
        }
    }

    /** The visible texts of the top screen (and of the dialog over it), in layout order. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        View root = root();
        if (root == null) return out;
        List<View> views = new ArrayList<>();
        collect(root, views);
        for (View v : views) {
            if (v instanceof TextView) {
                TextView t = (TextView) v;
                CharSequence text = t.getText();
                if (text != null && text.toString().trim().length() > 0) {
                    out.add(text.toString().trim());
                } else if (t instanceof EditText && t.getHint() != null) {
                    out.add("[" + t.getHint() + "]");
                }
            }
        }
        return out;
    }

    /** A plain-text picture of the screen: the activity, a dialog, the texts and new toasts. */
    public String screen() {
        StringBuilder s = new StringBuilder("== ").append(name(current()));
        Dialog dialog = topDialog();
        if (dialog != null) s.append(" + dialog");
        s.append(" ==\n");
        for (String t : texts()) s.append("  ").append(t.replace("\n", " / ")).append('\n');
        for (String t : newDialogTexts()) s.append("  (dialog) ").append(t).append('\n');
        int count = ShadowToast.shownToastCount();
        if (count > toastsSeen && ShadowToast.getTextOfLatestToast() != null) {
            s.append("  (toast) ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        toastsSeen = count;
        for (Intent i : outside) s.append("  (outside the app) ").append(i).append('\n');
        outside.clear();
        return s.toString();
    }

    /**
     * The texts of the dialogs shown since the last look that are gone again (a message that
     * closes itself), so that they are not missed.
     */
    public List<String> newDialogTexts() {
        List<String> out = new ArrayList<>();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = dialogsSeen; i < shown.size(); i++) {
            Dialog d = shown.get(i);
            if (d.isShowing() || d.getWindow() == null) continue;
            List<View> views = new ArrayList<>();
            collect(d.getWindow().getDecorView(), views);
            for (View v : views) {
                if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
            }
        }
        dialogsSeen = shown.size();
        return out;
    }

    private static String name(Activity a) {
        return a == null ? "(no screen)" : a.getClass().getSimpleName();
    }

    /** Draws the top screen (and a dialog over it) into a PNG file. */
    public void savePng(File file) throws Exception {
        View root = root();
        if (root == null) return;
        int w = Math.max(1, root.getWidth()), h = Math.max(1, root.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (topDialog() != null && current() != null) current().getWindow().getDecorView().draw(canvas);
        root.draw(canvas);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
