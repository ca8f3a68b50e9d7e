package app.util2;

import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import app.ads2.HoroscopeApp;

import b9.k_2;

import com.dorridex.horoscope.AppContext;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import e9.d;

import l0.l_2;

import l9.p_2;

import m9.h_2;

import o8.f_2;

import u1.j_2;

import w7.r;

public class AppUtils implements l_2 {
    public static AppContext context;

    /**
     * Points are stored as flat x,y pairs, so i = 3 addresses pts[4] and pts[5]; an i below 1 or
     * above pts.length / 2 throws ArrayIndexOutOfBoundsException.
     */
    public static void addOffset(float[] pts, int i, float offset) {
        // Shifts the y coordinate of the i-th (1-based) point by the offset
        pts[(i - 1) * 2] += 0f;
        pts[(i - 1) * 2 + 1] += offset;
    }

    public static void postBracketedEvent(final String sub, final String msg) {
        Map<String, Object> map = new HashMap<>();
        map.put("content", "[" + sub + "]" + msg);
    }

    public static void postBracketed(final String sub, final String msg) {
        Map<String, Object> map = new HashMap<>();
        map.put("content", "[" + sub + "]" + msg);
    }

    public static void reportStatus(int i, boolean isDone) {
        Map<String, Object> map = new HashMap<>();
        map.put("content", i + "_" + (isDone ? "go" : "cancel"));
    }

    public static void reportText(final String msg) {
        Map<String, Object> map = new HashMap<>();
        map.put("content", msg);
    }

    public static void reportMessage(final String msg) {
        Map<String, Object> map = new HashMap<>();
        map.put("content", msg);
    }

    public static void postBracketedLog(final String sub, final String msg) {
        Map<String, Object> map = new HashMap<>();
        map.put("content", "[" + sub + "]" + msg);
    }

    /**
     * Returns the full real display width in pixels, including any system decoration area, or 0
     * when no window service is available.
     */
    public static int getScreenWidth() {
        WindowManager wm = (WindowManager) HoroscopeApp.instance.application.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return 0;
        }
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getRealSize(size);
        return size.x;
    }

    public static int getScreenHeight() {
        WindowManager wm = (WindowManager) HoroscopeApp.instance.application.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return 0;
        }
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getRealSize(size);
        return size.y;
    }

    /**
     * Rounds to the nearest whole pixel; for example 10 dp at density 2.75 gives 27.5, which
     * becomes 28.
     */
    public static int dpToPx(float dp) {
        return Math.round(dp * HoroscopeApp.instance.application.getResources().getDisplayMetrics().density);
    }

    /**
     * Delivers value only when it moves wip from 0 to 1; a value arriving while wip is non-zero is
     * dropped. If a terminal call raised wip during onNext, the decrement leaves it non-zero and
     * this thread delivers the terminal event instead.
     */
    public static void emitNext(r observer, Object value, AtomicInteger wip, o8.c_2 errors) {
        if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
            observer.onNext(value);
            if (wip.decrementAndGet() != 0) {
                Throwable ex = f_2.b(errors);
                if (ex != null) {
                    observer.onError(ex);
                } else {
                    observer.onComplete();
                }
            }
        }
    }

    /**
     * Records the error in errors, and only the caller that moves wip off zero delivers it. When
     * f_2.a returns false the error goes to r8.a_2.b, not to the observer.
     */
    public static void emitError(r observer, Throwable error, AtomicInteger wip, o8.c_2 errors) {
        if (f_2.a(errors, error)) {
            if (wip.getAndIncrement() == 0) {
                observer.onError(f_2.b(errors));
            }
        } else {
            r8.a_2.b(error);
        }
    }

    /**
     * Terminates at once only when no emission is running; otherwise the increment makes the
     * running emitNext deliver the terminal event after its decrement.
     */
    public static void drainComplete(r observer, AtomicInteger wip, o8.c_2 errors) {
        if (wip.getAndIncrement() == 0) {
            Throwable ex = f_2.b(errors);
            if (ex != null) {
                observer.onError(ex);
            } else {
                observer.onComplete();
            }
        }
    }

    /**
     * Verifies a SHA1withRSA signature with an X.509-encoded RSA key. Empty inputs, an undecodable
     * signature or a failed check return false, but a malformed key throws
     * IllegalArgumentException rather than returning false.
     */
    public static boolean verifySignature(String base64PublicKey, String signedData, String signature) {
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(base64PublicKey)
                || TextUtils.isEmpty(signature)) {
            Log.e("IAB/Security", "Purchase verification failed: missing data.");
            return false;
        }

        PublicKey key = null;
        try {
            byte[] decodedKey = Base64.decode(base64PublicKey, 0);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            key = keyFactory.generatePublic(new X509EncodedKeySpec(decodedKey));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (InvalidKeySpecException e) {
            Log.e("IAB/Security", "Invalid key specification.");
            throw new IllegalArgumentException(e);
        }

        byte[] signatureBytes;
        try {
            signatureBytes = Base64.decode(signature, 0);
        } catch (IllegalArgumentException e) {
            Log.e("IAB/Security", "Base64 decoding failed.");
            return false;
        }

        try {
            Signature sig = Signature.getInstance("SHA1withRSA");
            sig.initVerify(key);
            // getBytes() uses the platform default charset, so the signer must have encoded
            // signedData the same way.
            sig.update(signedData.getBytes());
            if (!sig.verify(signatureBytes)) {
                Log.e("IAB/Security", "Signature verification failed.");
                return false;
            }
            return true;
        } catch (NoSuchAlgorithmException e) {
            Log.e("IAB/Security", "NoSuchAlgorithmException.");
        } catch (InvalidKeyException e) {
            Log.e("IAB/Security", "Invalid key specification.");
        } catch (SignatureException e) {
            Log.e("IAB/Security", "Signature exception.");
        }
        return false;
    }

    /**
     * Maps a primitive class to its wrapper, e.g. int to Integer and void to Void; any other class
     * comes back unchanged. A type that is not an m9.b_2 fails the cast.
     */
    public static final Class toBoxedClass(q9.c_2 type) {
        h_2.f(type, "<this>");
        Class javaClass = ((m9.b_2) type).a();
        if (!javaClass.isPrimitive()) {
            return javaClass;
        }
        switch (javaClass.getName()) {
            case "double":
                return Double.class;
            case "int":
                return Integer.class;
            case "byte":
                return Byte.class;
            case "char":
                return Character.class;
            case "long":
                return Long.class;
            case "void":
                return Void.class;
            case "boolean":
                return Boolean.class;
            case "float":
                return Float.class;
            case "short":
                return Short.class;
            default:
                return javaClass;
        }
    }

    /**
     * Skips self-suppression: when cause and exception are the same object, nothing is attached.
     */
    public static final void addSuppressedSafely(Throwable cause, Throwable exception) {
        h_2.f(cause, "<this>");
        h_2.f(exception, "exception");
        if (cause != exception) {
            h9.b_2.a.a(cause, exception);
        }
    }
    /**
     * If starting block throws, the failure is passed to re through resumeWith and then rethrown,
     * so the caller sees it both ways.
     */
    public static void runCoroutine(p_2 block, Object obj, d re) {
        try {
            e5.c_2.b(n3.b_2.j(n3.b_2.c(block, obj, re)), k_2.a, null);
        } catch (Throwable e) {
            ((t9.a_2) re).resumeWith(j_2.b(e));
            throw e;
        }
    }
    /**
     * Rethrows only VirtualMachineError, ThreadDeath and LinkageError; any other throwable returns
     * normally for the caller to handle.
     */
    public static void rethrowFatal(Throwable throwable) {
        if (throwable instanceof VirtualMachineError) {
            throw (VirtualMachineError) throwable;
        } else if (throwable instanceof ThreadDeath) {
            throw (ThreadDeath) throwable;
        } else if (throwable instanceof LinkageError) {
            throw (LinkageError) throwable;
        }
    }
}
