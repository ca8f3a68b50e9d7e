package com.dorridex.horoscope;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a device would (in the device language -Dlocale, e.g. zh-TW): the manifest's launcher activity, or the activity named by
 * -Dstart with string extras from -Dextras (k=v;k=v), like am start. -Dprefs (k=v;k=v) holds
 * what earlier runs left in the app's preferences; -Dcamera=FILE is what the device camera sees; -Dactions lists what a user then does:
 * click:VIEW, tap:TEXT (the view showing that text), drag:VIEW>VIEW (a VIEW is ID or ID/N/.. for the Nth child down), start:CLASS (with -Dextras, over the running app), text:ID=VALUE, date:ID=yyyy-MM-dd, back, pick:FILE (the image chosen in the gallery), wait:MS, away:MS (leave the app with the home key and come back). Each screen is printed and saved under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A phone's screen: 320 x 570 dp at 320 dpi (640 x 1140 pixels).
@Config(qualifiers = "w320dp-h570dp-xhdpi")
public final class AppLauncher {


    @Test
    public void launch() {
        // Each run starts with an empty folder of screens.
        java.io.File[] earlier = new java.io.File("target/screens").listFiles();
        for (java.io.File file : earlier == null ? new java.io.File[0] : earlier) {
            file.delete();
        }
        Host.prefs(pairs(System.getProperty("prefs", "")));
        if (!System.getProperty("camera", "").isEmpty()) {
            Host.camera(new java.io.File(System.getProperty("camera")));
        }
        if (!System.getProperty("locale", "").isEmpty()) {
            java.util.Locale.setDefault(java.util.Locale.forLanguageTag(System.getProperty("locale")));
        }
        String start = System.getProperty("start", "");
        Host host = new Host();
        host.start(start.isEmpty()
                ? Host.app().getPackageManager().getLaunchIntentForPackage(Host.app().getPackageName()) : intent(start));
        host.show();
        host.pass(Long.getLong("wait", 6000));
        host.show();
        for (String action : System.getProperty("actions", "").split(",")) {
            if (action.isEmpty()) {
                continue;
            }
            System.out.println("--> " + action);
            if (action.equals("back")) {
                host.back();
            } else if (action.startsWith("click:")) {
                host.press(view(host, action.substring(6)));
            } else if (action.startsWith("start:")) {
                host.start(intent(action.substring(6)));
            } else if (action.startsWith("tap:")) {
                host.tap(action.substring(4));
            } else if (action.startsWith("drag:")) {
                String[] ends = action.substring(5).split(">", 2);
                host.drag(view(host, ends[0]), view(host, ends[1]));
            } else if (action.startsWith("text:")) {
                String[] idValue = action.substring(5).split("=", 2);
                host.type(Host.id(idValue[0]), idValue[1]);
            } else if (action.startsWith("date:")) {
                String[] idValue = action.substring(5).split("=", 2);
                host.date(Host.id(idValue[0]), idValue[1]);
            } else if (action.startsWith("away:")) {
                host.leaveAndReturn(Long.parseLong(action.substring(5)));
            } else if (action.startsWith("pick:")) {
                host.pick(new java.io.File(action.substring(5)));
            } else if (action.startsWith("wait:")) {
                host.pass(Long.parseLong(action.substring(5)));
            }
            host.settle(500);
            host.show();
        }
    }

    private static Intent intent(String activity) {
        Intent intent = new Intent().setClassName(Host.app(), activity);
        String[] extras = pairs(System.getProperty("extras", ""));
        for (int i = 0; i + 1 < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return intent;
    }

    private static android.view.View view(Host host, String path) {
        String[] steps = path.split("/");
        android.view.View view = host.find(Host.id(steps[0]));
        for (int i = 1; i < steps.length; i++) {
            view = ((android.view.ViewGroup) view).getChildAt(Integer.parseInt(steps[i]));
        }
        if (view == null) {
            throw new IllegalStateException("no view " + path + " on " + host.current().getClass().getSimpleName());
        }
        return view;
    }

    private static String[] pairs(String spec) {
        if (spec.isEmpty()) {
            return new String[0];
        }
        java.util.List<String> out = new java.util.ArrayList<>();
        for (String pair : spec.split(";")) {
            int eq = pair.indexOf('=');
            out.add(pair.substring(0, eq));
            out.add(pair.substring(eq + 1));
        }
        return out.toArray(new String[0]);
    }
}
