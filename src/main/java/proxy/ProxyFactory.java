/*
 * Builds dynamic proxies for an interface and a handler that forwards each proxy call to a target
 * object by reflection. createProxy wraps a handler in a proxy, and createHandler wraps a target
 * in a DelegatingHandler. On each call the handler finds the called method again through the
 * target's own class loader before invoking it.
 */
package proxy;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public final class ProxyFactory {
  @Nullable
  public static <T> T createProxy(
      @NonNull final Class<T> interfaceClass, @Nullable final InvocationHandler handler) {
    // A null handler gives a null proxy rather than an exception.
    if (handler == null) return null;
    return interfaceClass.cast(
        Proxy.newProxyInstance(
            ProxyFactory.class.getClassLoader(), new Class[] {interfaceClass}, handler));
  }

  @RequiresApi(Build.VERSION_CODES.KITKAT)
  @Nullable
  public static InvocationHandler createHandler(@Nullable final Object proxy) {
    return new DelegatingHandler(proxy);
  }

  @RequiresApi(Build.VERSION_CODES.KITKAT)
  public static final class DelegatingHandler implements InvocationHandler {
    public final Object target;

    public DelegatingHandler(@NonNull final Object proxy) {
      this.target = proxy;
    }

    @Override
    public final Object invoke(final Object proxy, final Method method, final Object[] args)
        throws Throwable {
      // Resolve the declaring class through the target's class loader and invoke on the target.
      final ClassLoader staleClassLoader = target.getClass().getClassLoader();
      try {
        // initialize is true, so the class's static initializers run if they have not run yet.
        // getDeclaredMethod below finds only methods that class declares itself, matched by name
        // and by the caller's parameter types.
        final Class<?> declaringClass =
            Class.forName(method.getDeclaringClass().getName(), true, staleClassLoader);
        final Class<?>[] paramTypes = method.getParameterTypes();
        final Method staleMethod = declaringClass.getDeclaredMethod(method.getName(), paramTypes);
        return staleMethod.invoke(target, args);
      } catch (final InvocationTargetException e) {
        // Unwrap to avoid UndeclaredThrowableException
        throw e.getTargetException();
      } catch (final ReflectiveOperationException e) {
        // InvocationTargetException is itself a ReflectiveOperationException, so its clause must
        // stay first; any other failure, such as a missing class or method, is wrapped here.
        throw new RuntimeException("Reflection failed for method " + method, e);
      }
    }
  }
}
