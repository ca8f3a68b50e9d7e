/*
 * Gathers static helpers of several kinds: screen size and density conversion, RxJava-style
 * serialized delivery to an Observer, RSA signature checks, and Kotlin runtime glue for boxing
 * classes, suppressed exceptions, starting coroutines and rethrowing fatal errors. The emitNext,
 * emitError and drainComplete methods share one wip counter and one AtomicThrowable per observer,
 * and only the caller that raises wip from zero may signal the observer. For that reason every
 * call for one stream must pass the same pair. The screen methods read a static application
 * instance, which must be set before they run.
 */
package app.util;

import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import app.ads2.HoroscopeApp;

import kotlin.Unit;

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

import kotlin.coroutines.Continuation;

import l0.l_2;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.internal.util.AtomicThrowable;
import io.reactivex.internal.util.ExceptionHelper;

import kotlin.ResultKt;

import io.reactivex.Observer;

public class AppUtils implements l_2 {
    public static AppContext context;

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

    public static int getScreenWidth() {
        WindowManager wm = (WindowManager) HoroscopeApp.instance.application.getSystemService(Context.WINDOW_SERVICE);
        // getSystemService can return null, and 0 is then returned, so callers must treat a zero
        // width as unknown.
        if (wm == null) {
            return 0;
        }
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        // getRealSize counts system decorations such as the navigation bar, so the result is the
        // full display in its current rotation.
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
        // Same lookup as getScreenWidth but returns y, which in landscape is the shorter side.
        return size.y;
    }

    public static int dpToPx(float dp) {
        // Multiplies by the display density and rounds to the nearest pixel; for example, 10 dp at
        // density 2.75 gives 27.5, which becomes 28.
        return Math.round(dp * HoroscopeApp.instance.application.getResources().getDisplayMetrics().density);
    }

    public static void emitNext(Observer observer, Object value, AtomicInteger wip, AtomicThrowable errors) {
        // The plain get() skips the CAS while another call is in progress, and the value is then
        // dropped, not queued.
        if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
            observer.onNext(value);
            // An error or completion that arrived during onNext raised wip, so the decrement
            // leaves it nonzero and this thread sends the terminal event for that caller.
            if (wip.decrementAndGet() != 0) {
                // terminate returns the recorded error and blocks any later one; a null result
                // means plain completion.
                Throwable ex = ExceptionHelper.terminate(errors);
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
     * ExceptionHelper.addThrowable returns false the error goes to RxJavaPlugins.onError, not to
     * the observer.
     */
    public static void emitError(Observer observer, Throwable error, AtomicInteger wip, AtomicThrowable errors) {
        if (ExceptionHelper.addThrowable(errors, error)) {
            // The increment also keeps wip above zero, so later emitNext calls deliver nothing.
            if (wip.getAndIncrement() == 0) {
                observer.onError(ExceptionHelper.terminate(errors));
            }
        } else {
            io.reactivex.plugins.RxJavaPlugins.onError(error);
        }
    }

    public static void drainComplete(Observer observer, AtomicInteger wip, AtomicThrowable errors) {
        // A nonzero previous count means an onNext is running, and that call sends the terminal
        // event after it returns.
        if (wip.getAndIncrement() == 0) {
            // An error recorded earlier wins over completion, so one queued error yields onError
            // and not onComplete.
            Throwable ex = ExceptionHelper.terminate(errors);
            if (ex != null) {
                observer.onError(ex);
            } else {
                observer.onComplete();
            }
        }
    }

    /**
     * Checks that a Base64 SHA1withRSA signature matches signedData under a Base64 X.509-encoded
     * RSA public key. It returns false on blank input, bad signature encoding or a failed check,
     * but throws on a bad key.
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
            // A malformed key is treated as a caller error, so it throws instead of returning
            // false like the other failures.
            throw new IllegalArgumentException(e);
        }

        byte[] signatureBytes;
        try {
            // android.util.Base64 throws IllegalArgumentException on bad input, which becomes a
            // false result here.
            signatureBytes = Base64.decode(signature, 0);
        } catch (IllegalArgumentException e) {
            Log.e("IAB/Security", "Base64 decoding failed.");
            return false;
        }

        try {
            Signature sig = Signature.getInstance("SHA1withRSA");
            sig.initVerify(key);
            // getBytes uses the platform default charset, so the signer must have encoded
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
        // Reached only after one of the three caught exceptions, each of which is logged and
        // treated as a failed check.
        return false;
    }

    /**
     * Maps a primitive class to its wrapper, e.g. int to Integer and void to Void; any other class
     * comes back unchanged. A type that is not a ClassReference fails the cast.
     */
    public static final Class toBoxedClass(kotlin.reflect.KClass type) {
        Intrinsics.checkNotNullParameter(type, "<this>");
        Class javaClass = ((kotlin.jvm.internal.ClassReference) type).getJClass();
        // Reference types, arrays of primitives included, come back unchanged.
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

    public static final void addSuppressedSafely(Throwable cause, Throwable exception) {
        Intrinsics.checkNotNullParameter(cause, "<this>");
        Intrinsics.checkNotNullParameter(exception, "exception");
        // Throwable.addSuppressed throws IllegalArgumentException on self-suppression, so the same
        // object in both arguments is skipped.
        if (cause != exception) {
            kotlin.internal.PlatformImplementationsKt.IMPLEMENTATIONS.addSuppressed(cause, exception);
        }
    }
    /**
     * Starts block with receiver obj as a coroutine that completes into re, intercepted by re's
     * dispatcher and resumed with Unit, so it can be cancelled before its first step.
     */
    public static void runCoroutine(Function2 block, Object obj, Continuation re) {
        try {
            kotlinx.coroutines.internal.DispatchedContinuationKt.resumeCancellableWith(kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(kotlin.coroutines.intrinsics.IntrinsicsKt.createCoroutineUnintercepted(block, obj, re)), Unit.INSTANCE, null);
        } catch (Throwable e) {
            ((kotlinx.coroutines.AbstractCoroutine) re).resumeWith(ResultKt.createFailure(e));
            // re must be an AbstractCoroutine or the handler's cast fails; the failure completes
            // re first and is then rethrown to the caller as well.
            throw e;
        }
    }
    /**
     * Rethrows VirtualMachineError, ThreadDeath and LinkageError as they are; any other throwable
     * returns normally, so the caller may go on to handle it.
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
