package com.dorridex.horoscope;

import android.content.Intent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a device would (in the device language -Dlocale, e.g. zh-TW): the manifest's launcher activity, or the activity named by
 * -Dstart with string extras from -Dextras (k=v;k=v), like am start. -Dprefs (k=v;k=v) holds
 * what earlier runs left in the app's preferences; -Dactions lists what a user then does:
 * click:ID, tap:TEXT (the view showing that text), text:ID=VALUE, date:ID=yyyy-MM-dd, back, pick:FILE (the image chosen in the gallery), wait:MS. Each screen is printed and saved under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public final class AppLauncher {

    @BeforeClass
    public static void servers() {
        Servers.start();
    }

    @Test
    public void launch() {
        Host.prefs(pairs(System.getProperty("prefs", "")));
        if (!System.getProperty("locale", "").isEmpty()) {
            java.util.Locale.setDefault(java.util.Locale.forLanguageTag(System.getProperty("locale")));
        }
        Intent intent;
        String start = System.getProperty("start", "");
        if (start.isEmpty()) {
            intent = Host.app().getPackageManager().getLaunchIntentForPackage(Host.app().getPackageName());
        } else {
            intent = new Intent().setClassName(Host.app(), start);
            String[] extras = pairs(System.getProperty("extras", ""));
            for (int i = 0; i + 1 < extras.length; i += 2) {
                intent.putExtra(extras[i], extras[i + 1]);
            }
        }
        Host host = new Host();
        host.start(intent);
        host.show();
        host.waitFor(() -> false, Long.getLong("wait", 6000));
        host.show();
        for (String action : System.getProperty("actions", "").split(",")) {
            if (action.isEmpty()) {
                continue;
            }
            System.out.println("--> " + action);
            if (action.equals("back")) {
                host.back();
            } else if (action.startsWith("click:")) {
                host.click(Host.id(action.substring(6)));
            } else if (action.startsWith("tap:")) {
                host.tap(action.substring(4));
            } else if (action.startsWith("text:")) {
                String[] idValue = action.substring(5).split("=", 2);
                host.type(Host.id(idValue[0]), idValue[1]);
            } else if (action.startsWith("date:")) {
                String[] idValue = action.substring(5).split("=", 2);
                host.date(Host.id(idValue[0]), idValue[1]);
            } else if (action.startsWith("pick:")) {
                host.pick(new java.io.File(action.substring(5)));
            } else if (action.startsWith("wait:")) {
                host.waitFor(() -> false, Long.parseLong(action.substring(5)));
            }
            host.settle(500);
            host.show();
        }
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
