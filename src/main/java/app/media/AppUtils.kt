/*
 * AppUtils is a bag of static helpers with unrelated jobs: demand arithmetic on AtomicLong
 * counters for reactive streams, resuming a coroutine from a task's state, caching and saving
 * bitmaps, one-time session SDK setup, reducing reflected generic types to raw classes, MD5 hex
 * digests, writing Base64 text or a stream to a file, and a styled toast. Most helpers are
 * stateless. initGuard makes init run its setup once, and cachedBitmap is swapped only through
 * replaceCachedBitmap. The save helpers and the path helpers look up the same string resource
 * names, so a saved image and its path agree. The reflection helpers all route through toRawClass,
 * which recurses into toArrayClass for generic arrays.
 */
package app.media

import android.app.Activity
import android.app.Application
import android.app.UiModeManager
import android.content.Context
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.provider.MediaStore
import android.util.Log
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import app.ads2.HoroscopeApp
import app.concurrent.ThreadContext
import log.LogUtils
import app.net.Base64Utils
import io.reactivex.plugins.RxJavaPlugins
import app.sdk.InitGuard
import app.sdk.core.ArgumentChecks
import app.sdk.core.DeviceInfo
import app.sdk.display.DisplayInfo
import app.sdk.display.HdmiPlugReceiver
import app.sdk.process.SessionProcessor
import app.sdk.session.ActivityTracker
import app.sdk.session.ContextHolder
import app.sdk.session.ForegroundState
import app.sdk.session.SessionRegistry
import app.util.BitmapSaver
import com.dorridex.faceart.R
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Type
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Objects
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

object AppUtils {
    /**
     * Its activated flag decides whether init runs its setup, so replacing this instance lets
     * setup run a second time.
     */
    @JvmField
    var initGuard: InitGuard = InitGuard()
    @JvmField
    var ready = false
    @JvmField
    var previewBitmap: Bitmap? = null
    /**
     * Written by replaceCachedBitmap, which recycles the previous bitmap first, so a bitmap must
     * not be drawn after it has been replaced.
     */
    @JvmField
    var cachedBitmap: Bitmap? = null
    @JvmField
    var rotationMatrix: Matrix? = null

    @JvmStatic
    fun isMediaStoreUri(uri: Uri?): Boolean {
        if (uri == null) {
            return false
        } else {
            return "content" == uri.scheme && MediaStore.AUTHORITY == uri.authority
        }
    }

    @JvmStatic
    fun produced(requested: AtomicLong, n: Long): Long {
        while (true) {
            val current: Long = requested.get()
            if (current == Long.MAX_VALUE) return Long.MAX_VALUE
            var update: Long = current - n
            if (update < 0L) {
                RxJavaPlugins.onError(IllegalStateException("More produced than requested: $update"))
                update = 0L
            }
            // A failed compareAndSet means another thread changed the counter after get, so the
            // loop rereads it and tries again.
            if (requested.compareAndSet(current, update)) return update
        }
    }

    @JvmStatic
    fun readAssetText(context: Context, fileName: String): String {
        val sb: StringBuilder = StringBuilder()
        LogUtils.log(fileName)
        try {
            val reader: java.io.BufferedReader = BufferedReader(InputStreamReader(context.getAssets().open(fileName), StandardCharsets.UTF_8))
            while (true) {
                val line: String? = reader.readLine()
                if (line == null) break
                sb.append(line)
            }
            reader.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return sb.toString()
    }

    @JvmStatic
    fun resumeWithResult(task: ResultState, delegate: Continuation<Any?>, restoreContext: Boolean) {
        val state: Any? = task.state()
        val exception: Throwable? = task.exceptionOf(state)
        val result: Result<Any?>
        if (exception != null) {
            result = Result.failure(exception)
        } else {
            result = Result.success(task.valueOf(state))
        }
        // With restoreContext the delegate must be an x9.d, or the cast throws. Its field f is
        // resumed, after ThreadContext.update installs the value held in h for f's context.
        if (restoreContext) {
            val dispatched: x9.d<Any?> = delegate as x9.d<Any?>
            val continuation: Continuation<Any?> = dispatched.f
            val threadState: Any? = dispatched.h
            val context: CoroutineContext = continuation.context
            val oldValue: Any? = ThreadContext.update(context, threadState)
            val coroutine: t9.r1_2<*>?
            if (oldValue !== ThreadContext.UNDEFINED) {
                coroutine = CoroutineContexts.updateCompletion(continuation, context, oldValue)
            } else {
                coroutine = null
            }
            // The finally block runs even if resumeWith throws. It restores the old thread value
            // unless updateCompletion returned a coroutine whose V() is false.
            try {
                dispatched.f.resumeWith(result)
            } finally {
                if (coroutine == null || coroutine.V()) {
                    ThreadContext.restore(context, oldValue)
                }
            }
        } else {
            // Without restoreContext the delegate is resumed directly, leaving the thread context
            // as it is.
            delegate.resumeWith(result)
        }
    }

    @JvmStatic
    fun clearAt(array: Array<Any?>, index: Int) {
        array[index] = null
    }

    @JvmStatic
    fun clearRange(array: Array<Any?>, fromIndex: Int, toIndex: Int) {
        for (i in fromIndex until toIndex) {
            array[i] = null
        }
    }

    @JvmStatic
    fun saveImageAsPrimary(context: Context, bitmap: Bitmap) {
        BitmapSaver.saveBitmap(context, bitmap, context.getString(R.string.image_1), true)
    }

    @JvmStatic
    fun replaceCachedBitmap(next: Bitmap?) {
        cachedBitmap?.recycle()
        cachedBitmap = next
    }

    @JvmStatic
    fun saveImageAsSecondary(context: Context, bitmap: Bitmap) {
        BitmapSaver.saveBitmap(context, bitmap, context.getString(R.string.image_2), true)
    }

    @JvmStatic
    fun saveImageAsSecondaryUnshared(context: Context, bitmap: Bitmap) {
        BitmapSaver.saveBitmap(context, bitmap, context.getString(R.string.image_2), false)
    }

    @JvmStatic
    fun saveOriginalImage(context: Context, bitmap: Bitmap) {
        BitmapSaver.saveBitmap(context, bitmap, context.getString(R.string.origin), false)
    }

    @JvmStatic
    fun logOmidError(text: String?, ex: Exception?) {
        Log.e("OMIDLIB", text, ex)
    }

    @JvmStatic
    fun init(context: Context) {
        val guard = initGuard
        val applicationContext = context.applicationContext
        ArgumentChecks.checkNotNull(applicationContext, "Application Context cannot be null")
        // The flag is set before any setup step, so if a later step throws, later calls still skip
        // setup.
        if (!guard.activated) {
            guard.activated = true
            val registry = SessionRegistry.getInstance()
            // These requireNonNull checks throw NullPointerException unless the registry already
            // has a config and an owner, so both must be set before the first call.
            Objects.requireNonNull(registry.config)
            val deviceInfo = DeviceInfo()
            val owner = registry.owner
            val handler = Handler()
            Objects.requireNonNull(owner)
            registry.processor = SessionProcessor(handler, applicationContext, deviceInfo, registry)
            val tracker = ActivityTracker.instance
            val isApplication = applicationContext is Application
            // Lifecycle callbacks can only be registered on an Application. For any other context
            // type, neither the tracker nor the foreground observer is registered.
            if (isApplication) {
                (applicationContext as Application).registerActivityLifecycleCallbacks(tracker)
            }
            DeviceInfo.uiModeManager = applicationContext.getSystemService("uimode") as UiModeManager?
            DisplayInfo.density = applicationContext.resources.displayMetrics.density
            DisplayInfo.windowManager = applicationContext.getSystemService("window") as WindowManager?
            val filter = IntentFilter("android.media.action.HDMI_AUDIO_PLUG")
            applicationContext.registerReceiver(HdmiPlugReceiver(), filter)
            ContextHolder.instance.context = applicationContext.applicationContext
            val foregroundState = ForegroundState.instance
            // Foreground tracking starts once. The observer gets foregroundState as its listener
            // before its computed initial state is pushed through onStateChanged, and foreground
            // is then copied from that state.
            if (!foregroundState.started) {
                val observer = foregroundState.observer
                Objects.requireNonNull(observer)
                if (isApplication) {
                    (applicationContext as Application).registerActivityLifecycleCallbacks(observer)
                }
                val stateObserver = foregroundState.observer
                stateObserver.listener = foregroundState
                stateObserver.enabled = true
                stateObserver.state = stateObserver.computeState()
                stateObserver.onStateChanged(stateObserver.state)
                foregroundState.foreground = foregroundState.observer.state
                foregroundState.started = true
            }
        }
    }

    @JvmStatic
    fun addRequested(ref: AtomicLong, req: Long): Long {
        while (true) {
            val prev: Long = ref.get()
            if (prev == Long.MAX_VALUE) return Long.MAX_VALUE
            val calc: Long = prev + req
            val num: Long
            if (calc < 0L) {
                num = Long.MAX_VALUE
            } else {
                num = calc
            }
            if (ref.compareAndSet(prev, num)) return prev
        }
    }

    @JvmStatic
    fun newObjectArray(capacity: Int): Array<Any?> {
        // A negative capacity throws IllegalArgumentException before anything is allocated.
        require(capacity >= 0) { "capacity must be non-negative." }
        return arrayOfNulls(capacity)
    }

    @JvmStatic
    fun decodeBase64ToFile(image: String, dest: File): Boolean {
        if (dest.exists()) {
            dest.delete()
        }

        var output: BufferedOutputStream? = null
        var input: BufferedInputStream? = null

        try {
            val decoded: BufferedInputStream = BufferedInputStream(ByteArrayInputStream(Base64Utils.decode(image.replace(" ", "+").replace("%2F", "/").replace("%3D", "=").replace("\r\n", ""))))
            input = decoded
            val fileOutput: BufferedOutputStream = BufferedOutputStream(dest.outputStream())
            output = fileOutput
            val buffer: ByteArray = ByteArray(1024)

            while (true) {
                val read: Int = decoded.read(buffer)
                // Reaching the end of the data returns true from inside the try, and the finally
                // block still closes both streams before the method exits.
                if (read == -1) {
                    return true
                }

                fileOutput.write(buffer, 0, read)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // The output is closed first so its buffered bytes reach the file. Each close has its
            // own try, so one failed close doesn't skip the other.
            try {
                output?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

            try {
                input?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }

        return false
    }

    /**
     * The internal cache dir when external storage is not mounted. Otherwise it prefers the external
     * cache dir, then the external files dir, then the internal cache dir.
     */
    @JvmStatic
    fun getCacheDirectory(): File? {
        var result: File? = null
        if ("mounted" == Environment.getExternalStorageState()) {
            // Each of the three directories comes from HoroscopeApp.instance.application.
            val externalCacheDir: File? = HoroscopeApp.instance.application.getExternalCacheDir()
            if (externalCacheDir != null) {
                result = externalCacheDir
            } else {
                val dir: File? = HoroscopeApp.instance.application.getExternalFilesDir(null as String?)
                result = dir ?: HoroscopeApp.instance.application.getCacheDir()
            }
            return result
        } else {
            return HoroscopeApp.instance.application.getCacheDir()
        }
    }

    @JvmStatic
    @Throws(IOException::class)
    fun closeFinally(closeable: Closeable, exception: Throwable?) {
        if (exception == null) {
            closeable.close()
        } else {
            try {
                closeable.close()
            } catch (closeEx: Throwable) {
                app.util.AppUtils.addSuppressedSafely(exception, closeEx)
            }
        }
    }

    @JvmStatic
    fun toArrayClass(type: Type): Class<*>? {
        val componentClass: Class<*>? = toRawClass((type as java.lang.reflect.GenericArrayType).getGenericComponentType())
        return if (componentClass != null) java.lang.reflect.Array.newInstance(componentClass, 0).javaClass else null
    }

    @JvmStatic
    fun firstTypeArgument(parameterizedType: java.lang.reflect.ParameterizedType): Class<*>? {
        val typeArguments: Array<Type> = parameterizedType.getActualTypeArguments()
        return if (typeArguments.size != 0) toRawClass(typeArguments[0]) else null
    }

    @JvmStatic
    fun toRawClass(type: Type): Class<*>? {
        return if (type is Class<*>) type else if (type is java.lang.reflect.GenericArrayType) toArrayClass(type) else Any::class.java
    }

    @JvmStatic
    fun getTypeArgumentClasses(parameterizedType: java.lang.reflect.ParameterizedType): Array<Class<*>?> {
        val typeArguments: Array<Type> = parameterizedType.getActualTypeArguments()
        return Array(typeArguments.size) { toRawClass(typeArguments[it]) }
    }

    @JvmStatic
    fun getFieldTypeArguments(field: Field): Array<Class<*>?> {
        val fieldType = field.getGenericType() as? java.lang.reflect.ParameterizedType
        return if (fieldType != null) getTypeArgumentClasses(fieldType) else arrayOfNulls(0)
    }

    @JvmStatic
    fun fileMd5(file: File): String? {
        return try {
            val hex: StringBuffer = StringBuffer()
            val digest = MessageDigest.getInstance("md5")
            FileInputStream(file).use { input ->
                val buffer = ByteArray(1024)

                while (true) {
                    val read = input.read(buffer)
                    if (read == -1) {
                        break
                    }
                    digest.update(buffer, 0, read)
                }
            }

            val bytes: ByteArray = digest.digest()

            val count = bytes.size
            for (i in 0 until count) {
                val value: Byte = bytes[i]
                val hexPart: String = java.lang.Integer.toHexString(255 and value.toInt())
                var part: String = hexPart
                if (hexPart.length == 1) {
                    part = "0$hexPart"
                }

                hex.append(part)
            }

            hex.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    @JvmStatic
    fun stringMd5(str: String): String? {
        return try {
            val digest = MessageDigest.getInstance("MD5")
            digest.update(str.toByteArray(Charset.defaultCharset()))
            val builder: StringBuilder = StringBuilder()
            val bytes: ByteArray = digest.digest()
            val count = bytes.size
            for (i in 0 until count) {
                val value: Byte = bytes[i]
                builder.append(java.lang.Integer.toHexString(value.toInt() shr 4 and 15))
                builder.append(java.lang.Integer.toHexString(value.toInt() and 15))
            }

            builder.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            null
        }
    }

    // Lowercases the first character unless the first two are both uppercase.
    @JvmStatic
    fun decapitalize(s: String): String {
        return if (s.length > 0) {
            val chars: CharArray = s.toCharArray()
            val c: Char = chars[0]

            // "URL" stays "URL", "Url" becomes "url" and a one-character "A" becomes "a".
            if (chars.size < 2 || !Character.isUpperCase(chars[0]) || !Character.isUpperCase(chars[1])) {
                chars[0] = Character.toLowerCase(c)
            }

            String(chars)
        } else {
            s
        }
    }

    @JvmStatic
    fun getParameterTypeArguments(method: Method): Array<Class<*>?> {
        val parameterTypes: Array<Type> = method.getGenericParameterTypes()
        val param: java.lang.reflect.ParameterizedType? =
            (if (parameterTypes.isNotEmpty() && parameterTypes[0] is java.lang.reflect.ParameterizedType)
                parameterTypes[0] as java.lang.reflect.ParameterizedType
            else
                null)
        return if (param != null) getTypeArgumentClasses(param) else arrayOfNulls(0)
    }

    @JvmStatic
    fun getReturnTypeArguments(method: Method): Array<Class<*>?> {
        val returnType = method.getGenericReturnType() as? java.lang.reflect.ParameterizedType
        return if (returnType != null) getTypeArgumentClasses(returnType) else arrayOfNulls(0)
    }


    fun logVerbose(message: String?) {
        if (isLoggable(Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", message, null)
        }
    }

    fun logDebug(message: String?) {
        if (isLoggable(Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", message, null)
        }
    }

    fun logWarning(message: String?, ex: Throwable?) {
        if (isLoggable(Log.WARN)) {
            Log.w("FirebaseCrashlytics", message, ex)
        }
    }

    fun isLoggable(logLevel: Int): Boolean {
        // INFO and higher levels always pass. VERBOSE and DEBUG pass only when Log.isLoggable
        // enables that level for the tag, so logVerbose and logDebug are normally silent while
        // logWarning always logs.
        return Log.INFO <= logLevel || Log.isLoggable("FirebaseCrashlytics", logLevel)
    }

    @JvmStatic
    fun checkArgument(condition: Boolean) {
        if (!condition) throw IllegalArgumentException()
    }

    /**
     * The path of str in getCacheDirectory, the folder that BitmapSaver also writes to.
     */
    @JvmStatic
    fun cacheFilePath(str: String): String {
        return File(getCacheDirectory(), str).getAbsolutePath()
    }

    @JvmStatic
    fun Any.getSimpleClassName(): String {
        return this.javaClass.getSimpleName()
    }

    @JvmStatic
    fun primaryImagePath(context: Context): String {
        val name = context.getString(R.string.image_1)
        return cacheFilePath(name)
    }

    @JvmStatic
    fun secondaryImagePath(context: Context): String {
        val name = context.getString(R.string.image_2)
        return cacheFilePath(name)
    }

    @JvmStatic
    fun Any?.identityHexString(): String {
        return Integer.toHexString(System.identityHashCode(this))
    }

    @JvmStatic
    fun Int.isOneOrTwo(): Boolean {
        return this == 1 || this == 2
    }

    @JvmStatic
    fun showToast(context: Context?, msg: CharSequence?) {
        if (context == null) return

        if (context is Activity) {
            if (context.isFinishing || context.isDestroyed) {
                return
            }
        }

        val textView = TextView(context).apply {
            textSize = 15f
            val right = app.util.AppUtils.dpToPx(15f)
            setPadding(right, right, right, right)
            setBackgroundResource(R.drawable.bg_shape_toast)
            @Suppress("DEPRECATION")
            this.setTextColor(context.getResources().getColor(R.color.white)
            )
            text = msg
        }

        Toast(context).apply {
            this.duration = Toast.LENGTH_SHORT
            view = textView
            show()
        }
    }

    @JvmStatic
    fun Continuation<*>.continuationToString(): String {
        if (this is x9.d<*>) {
            return this.toString()
        } else {
            val continuation = this
            val result: Result<String> = runCatching { "$continuation@" + continuation.identityHexString() }
            return if (result.isFailure) this.javaClass.getName() + '@' + this.identityHexString()
            else (result.getOrThrow() as String)
        }
    }

    @JvmStatic
    fun File.copyStreamToFile(inputStream: InputStream): Boolean {
        var fos: BufferedOutputStream? = null
        try {
            fos = this.outputStream().buffered()

            val buffer = ByteArray(8192)
            while (true) {
                val read = inputStream.read(buffer, 0, buffer.size)
                if (read == -1) {
                    break
                }
                fos.write(buffer, 0, read)
            }
        } catch (e: IOException) {
            e.printStackTrace()
            try {
                fos?.close()
            } catch (closeEx: IOException) {
                closeEx.printStackTrace()
                return false
            }

            try {
                inputStream.close()
            } catch (closeEx: IOException) {
                closeEx.printStackTrace()
            }
            return false
        } catch (e: Throwable) {
            try {
                fos?.close()
                inputStream.close()
            } catch (closeEx: IOException) {
                closeEx.printStackTrace()
            }
            throw e
        }

        try {
            fos?.close()
            inputStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return true
    }
}
