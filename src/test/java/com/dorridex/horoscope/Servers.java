package com.dorridex.horoscope;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import server.DailyForecastServer;
import server.FaceAnalysisServer;
import server.FaceppServer;
import server.HoroscopeServer;
import server.LocalServer;
import server.LooklikeServer;
import server.StarServer;
import server.TarotServer;
import server.TranslateServer;

/**
 * Starts the stand-in servers of stubs/ on this machine, once per class loader, and points the app's
 * settings (system properties read through config.source.ChainedSource) at them.
 */
public final class Servers {
    public static final Map<String, LocalServer> running = new LinkedHashMap<>();

    public static synchronized void start() {
        // Once per class loader: test classes that Robolectric runs in another sandbox start their own.
        if (!running.isEmpty()) {
            return;
        }
        try {
            running.put("horoscope.url", HoroscopeServer.start());
            running.put("horoscope2.url", DailyForecastServer.start());
            running.put("star.url", StarServer.start());
            running.put("translate.url", TranslateServer.start());
            running.put("tarot.url", TarotServer.start());
            running.put("looklike.url", LooklikeServer.start());
            running.put("facepp.url", FaceppServer.start());
            running.put("face.url", FaceAnalysisServer.start());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (Map.Entry<String, LocalServer> entry : running.entrySet()) {
            System.setProperty(entry.getKey(), entry.getValue().url());
        }
    }
}
