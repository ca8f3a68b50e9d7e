package com.dorridex.horoscope;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * The host's part of running the app under Robolectric: starts activities, runs the main looper
 * and clock, follows each activity that is started or finished as Android would, and reads what
 * a screen shows (texts and a PNG).
 */
public final class Host {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Deque<Integer> requestCodes = new ArrayDeque<>();
    /** Intents started for other apps (share sheets, browsers), in order. */
    public final List<Intent> outside = new ArrayList<>();
    private final java.util.Set<ShadowActivity.PermissionsRequest> answered = new java.util.HashSet<>();
    private int screens;

    static {
        // The device's VM: libraries that look for it (Retrofit) call back on the main thread.
        System.setProperty("java.vm.name", "Dalvik");
    }

    public Host() {
        Servers.start();
        // Frames follow the clock that settle runs, so animations take the time they are given.
        ShadowChoreographer.setPaused(true);
        // A device's shared storage is mounted: the app's external cache holds its pictures.
        ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
    }

    /**
     * Each test runs as a new process of the app: before Robolectric creates the test's
     * Application, whose onCreate it runs once, this drops the singletons that an earlier test
     * left in this class loader.
     */
    public static final class NewProcess implements org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin {
        @Override
        public void onSetupApplicationState() {
            if (app.ads2.HoroscopeApp.instance != null) {
                freshProcess();
            }
        }
    }

    private static void freshProcess() {
        try {
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            java.lang.reflect.Field lastTap = adgate.DoubleTapGuard.class.getDeclaredField("lastTime");
            lastTap.setAccessible(true);
            lastTap.set(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        app.ads2.HoroscopeApp.instance = null;
        app.billing.BillingManager.instance = null;
        api.ApiClient.instance = null;
        oss.upload.UploadClientProvider.instance = null;
        ads.ActivityTracker.instance = null;
        com.dorridex.horoscope.api.HoroscopeClient.instance.latestData = null;
        com.dorridex.horoscope.api.SecondaryHoroscopeClient.instance.latestData = null;
        com.dorridex.horoscope.api.horoscope3.HoroscopeClient.instance.lastResponse = null;
        com.dorridex.horoscope.api.TarotRepository.instance.tarotResponse = null;
        app.im.ImClient.instance = null;
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Writes values into the app's default preferences, as a device that ran the app before holds them. */
    public static void prefs(String... keyValues) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(app()).edit();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            String value = keyValues[i + 1];
            if (value.equals("true") || value.equals("false")) {
                editor.putBoolean(keyValues[i], Boolean.parseBoolean(value));
            } else if (value.matches("-?\\d{1,9}")) {
                editor.putInt(keyValues[i], Integer.parseInt(value));
            } else {
                editor.putString(keyValues[i], value);
            }
        }
        editor.commit();
    }

    /** A user who registered as Ann, born 1990-04-02 (Aries), female. */
    public static void registeredUser() {
        prefs("key_is_new_user", "false", "key_user_info_skip_type", "-1",
                "key_user_info", "{\"name\":\"Ann\",\"birthday\":\"1990-04-02\",\"gender\":\"female\"}");
    }

    /** Starts the app from the launcher icon. */
    public Activity launch() {
        return start(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
    }

    public Activity start(Intent intent) {
        push(intent, -1);
        settle(0);
        return current();
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /** Runs the main looper for the given time of the app's clock, following started and finished activities. */
    public void settle(long millis) {
        long step = 50;
        long done = 0;
        do {
            for (int i = 0; i < 20; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                if (!follow() && !device()) {
                    break;
                }
            }
            // At least one frame, so what changed is laid out and drawn.
            if (done >= Math.max(millis, step)) {
                break;
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
            done += step;
        } while (true);
    }

    /** Waits real time for background work (network, executors), running the main looper meanwhile. */
    public void waitFor(java.util.function.BooleanSupplier condition, long realMillis) {
        // A busy machine gets at least 20 s: the bound only stops a wait that would never end.
        long end = System.currentTimeMillis() + Math.max(realMillis, 20000);
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            step();
        }
        settle(0);
    }

    /** Lets the given real time pass, running the main looper meanwhile. */
    public void pass(long realMillis) {
        long end = System.currentTimeMillis() + realMillis;
        while (System.currentTimeMillis() < end) {
            step();
        }
        settle(0);
    }

    private void step() {
        settle(100);
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private boolean follow() {
        boolean changed = false;
        Activity top = current();
        if (top != null && top.isFinishing()) {
            ShadowActivity finished = shadowOf(top);
            ActivityController<? extends Activity> controller = stack.pop();
            int requestCode = requestCodes.pop();
            controller.pause().stop().destroy();
            Activity below = current();
            if (below != null) {
                if (requestCode >= 0) {
                    shadowOf(below).receiveResult(top.getIntent(), finished.getResultCode(), finished.getResultIntent());
                }
                stack.peek().restart().resume();
            }
            changed = true;
        }
        Intent next = shadowOf(app()).getNextStartedActivity();
        if (next != null) {
            int requestCode = -1;
            if (top != null) {
                ShadowActivity.IntentForResult forResult = shadowOf(top).getNextStartedActivityForResult();
                if (forResult != null && forResult.intent.filterEquals(next)) {
                    requestCode = forResult.requestCode;
                }
            }
            ActivityController<? extends Activity> below = null;
            if (next.getComponent() != null && current() != null && !current().isFinishing()) {
                below = stack.peek();
                below.pause();
            }
            // As on a device: the screen below stops once the new one shows, and resumes if the
            // new one finishes while it is created.
            if (push(next, requestCode)) {
                if (below != null) {
                    below.stop();
                }
            } else if (below != null) {
                below.resume();
            }
            changed = true;
        }
        return changed;
    }

    /**
     * What the device does for the top screen: a permission request is answered as the user
     * allowing it, and the window gets the input focus once it is laid out.
     */
    private boolean device() {
        Activity top = current();
        if (top == null || top.isFinishing()) {
            return false;
        }
        ShadowActivity.PermissionsRequest request = shadowOf(top).getLastRequestedPermission();
        if (request != null && answered.add(request)) {
            shadowOf(app()).grantPermissions(request.requestedPermissions);
            // All 0: PERMISSION_GRANTED.
            top.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[request.requestedPermissions.length]);
            return true;
        }
        if (!top.hasWindowFocus() && top.getWindow().getDecorView().isLaidOut()) {
            stack.peek().windowFocusChanged(true);
            return true;
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private boolean push(Intent intent, int requestCode) {
        if (intent.getComponent() == null) {
            System.out.println("[host] not an activity of this app: " + intent);
            outside.add(intent);
            return false;
        }
        Class<? extends Activity> cls;
        try {
            cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no activity " + intent.getComponent().getClassName(), e);
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
        controller.create();
        if (controller.get().isFinishing()) {
            // Finished in onCreate: it never starts; its result goes to the screen below.
            Activity below = current();
            if (below != null && requestCode >= 0) {
                ShadowActivity finished = shadowOf(controller.get());
                shadowOf(below).receiveResult(intent, finished.getResultCode(), finished.getResultIntent());
            }
            controller.destroy();
            System.out.println("[host] " + cls.getSimpleName() + " finished at once");
            return false;
        }
        stack.push(controller);
        requestCodes.push(requestCode);
        controller.start().postCreate(null).resume().visible();
        return true;
    }

    public void click(int id) {
        View view = find(id);
        if (view == null) {
            throw new IllegalStateException("no view " + name(id) + " on " + current().getClass().getSimpleName());
        }
        press(view);
    }

    /** A finger reaches only a view that is shown and enabled; on any other nothing happens. */
    public void press(View view) {
        if (!view.isShown() || !view.isEnabled()) {
            String name = view.getId() == View.NO_ID ? view.getClass().getSimpleName() : name(view.getId());
            System.out.println("[host] " + name + (view.isShown() ? " is disabled" : " is hidden")
                    + ": nothing happens");
            return;
        }
        view.performClick();
        settle(0);
    }

    /** Clicks the topmost visible view that shows the text, in a showing dialog or on the screen. */
    public void tap(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = null;
        if (dialog != null && dialog.isShowing()) {
            view = withText(dialog.getWindow().getDecorView(), text);
        }
        if (view == null) {
            view = withText(current().getWindow().getDecorView(), text);
        }
        if (view == null) {
            throw new IllegalStateException("no view shows " + text);
        }
        // A finger on the text presses whatever clickable view holds it.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        press(view);
    }

    /** The last view in drawing order, so the topmost, that shows the text. */
    private static View withText(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        return null;
    }

    /** A finger goes down on the middle of one view, moves to the middle of another and lifts there. */
    public void drag(View from, View to) {
        android.graphics.Rect start = new android.graphics.Rect();
        android.graphics.Rect end = new android.graphics.Rect();
        from.getGlobalVisibleRect(start);
        to.getGlobalVisibleRect(end);
        long time = android.os.SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            android.graphics.Rect at = i == 0 ? start : end;
            MotionEvent event = MotionEvent.obtain(time, time + i * 100, actions[i], at.exactCenterX(), at.exactCenterY(), 0);
            current().dispatchTouchEvent(event);
            event.recycle();
            settle(100);
        }
    }

    /** Types into a text field. */
    public void type(int id, String text) {
        ((android.widget.EditText) find(id)).setText(text);
        settle(0);
    }

    /** Turns a date picker to a yyyy-MM-dd date. */
    public void date(int id, String date) {
        String[] parts = date.split("-");
        ((android.widget.DatePicker) find(id)).updateDate(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1,
                Integer.parseInt(parts[2]));
        settle(0);
    }

    /** The user leaves the app for a while (home key) and opens it again from the launcher. */
    public void leaveAndReturn(long awayMillis) {
        ActivityController<? extends Activity> top = stack.peek();
        top.pause().stop();
        settle(awayMillis);
        top.restart().resume();
        settle(0);
    }

    /** What the device camera sees from now on: its pictures are of this image file. */
    public static void camera(File picture) {
        DeviceCamera.picture = picture;
    }

    /** The user picks the image file in the app that the last outside intent opened (the gallery). */
    public void pick(File image) {
        Intent request = outside.get(outside.size() - 1);
        shadowOf(current()).receiveResult(request, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(image)));
        settle(0);
    }

    public void back() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            dialog.onBackPressed();
        } else {
            current().onBackPressed();
        }
        settle(0);
    }

    /** Looks a view up in a showing dialog first, then in the current activity. */
    public View find(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.findViewById(id) != null) {
            return dialog.findViewById(id);
        }
        View shown = shown(current().getWindow().getDecorView(), id);
        return shown != null ? shown : current().findViewById(id);
    }

    /** Where tabs repeat an id, the view with it that is shown, as the one a finger finds. */
    private static View shown(View view, int id) {
        if (!view.isShown()) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** True when a visible text of the screen contains the part. */
    public boolean shows(String part) {
        for (String text : texts()) {
            if (text.contains(part)) {
                return true;
            }
        }
        return false;
    }

    /** Texts of the visible text views of the current screen and of a showing dialog. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        collect(current().getWindow().getDecorView(), out);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            collect(dialog.getWindow().getDecorView(), out);
        }
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Prints the screen's activity and texts and saves a PNG of it under target/screens. */
    public void show() {
        Activity activity = current();
        if (activity == null) {
            System.out.println("=== (no screen: the app's last activity has finished)");
            return;
        }
        String name = activity.getClass().getSimpleName();
        System.out.println("=== " + name);
        for (String text : texts()) {
            System.out.println("  " + text.replace('\n', ' '));
        }
        try {
            File dir = new File("target/screens");
            dir.mkdirs();
            File file = new File(dir, String.format(java.util.Locale.ROOT, "%02d-%s.png", ++screens, name));
            View decor = activity.getWindow().getDecorView();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                decor = dialog.getWindow().getDecorView();
            }
            if (decor.getWidth() == 0) {
                // Started in the last step: it is laid out at its first frame.
                settle(0);
            }
            Bitmap bitmap = draw(decor);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  [screen] " + file.getPath());
        } catch (Exception e) {
            System.out.println("  [screen] not saved: " + e);
        }
    }

    /** Draws the view as the screen laid it out. */
    private static Bitmap draw(View view) {
        // Drawn at the clock's time, as a device draws each frame: running view animations show their state now.
        Object attachInfo = org.robolectric.util.ReflectionHelpers.getField(view, "mAttachInfo");
        if (attachInfo != null) {
            org.robolectric.util.ReflectionHelpers.setField(attachInfo, "mDrawingTime", android.os.SystemClock.uptimeMillis());
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static int id(String name) {
        int id = app().getResources().getIdentifier(name, "id", app().getPackageName());
        if (id == 0) {
            throw new IllegalArgumentException("no id " + name);
        }
        return id;
    }

    private static String name(int id) {
        try {
            return app().getResources().getResourceEntryName(id);
        } catch (Exception e) {
            return String.valueOf(id);
        }
    }
}
