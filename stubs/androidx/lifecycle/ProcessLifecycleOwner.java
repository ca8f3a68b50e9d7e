// Stand-in for androidx.lifecycle.ProcessLifecycleOwner: the lifecycle of the whole app. It is
// CREATED from the start, moves to STARTED when the first activity starts and back to CREATED
// 700 ms after the last started activity stops (so a configuration change does not count).
package androidx.lifecycle;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ProcessLifecycleOwner implements LifecycleOwner {
    private static ProcessLifecycleOwner instance;

    private final Application application;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Registry registry = new Registry();
    private int startedCount;
    private final Runnable dispatchStop = () -> {
        if (startedCount == 0) {
            registry.moveTo(Lifecycle.State.CREATED);
        }
    };

    private ProcessLifecycleOwner(Application application) {
        this.application = application;
        registry.moveTo(Lifecycle.State.CREATED);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                if (startedCount++ == 0) {
                    handler.removeCallbacks(dispatchStop);
                    registry.moveTo(Lifecycle.State.STARTED);
                }
            }

            // Empty here, so the process never moves past STARTED. The real ProcessLifecycleOwner
            // moves to RESUMED when the first activity resumes and back to STARTED when the last
            // one pauses.
            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (--startedCount == 0) {
                    handler.postDelayed(dispatchStop, 700);
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * One owner per running Application.
     */
    public static LifecycleOwner get() {
        Application application = ActivityThread.currentApplication();
        // The real ProcessLifecycleOwner keeps one instance for the whole process. This stub makes
        // a new owner whenever the current Application is a different one.
        if (instance == null || instance.application != application) {
            instance = new ProcessLifecycleOwner(application);
        }
        return instance;
    }

    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }

    private final class Registry extends Lifecycle {
        private final LinkedHashMap<LifecycleObserver, ObserverState> observers = new LinkedHashMap<>();
        private State state = State.INITIALIZED;

        @Override
        public void addObserver(LifecycleObserver observer) {
            ObserverState observerState = new ObserverState(Lifecycling.lifecycleEventObserver(observer));
            observers.put(observer, observerState);
            observerState.moveTo(state);
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
            observers.remove(observer);
        }

        @Override
        public State getCurrentState() {
            return state;
        }

        void moveTo(State target) {
            state = target;
            for (ObserverState observerState : new ArrayList<>(observers.values())) {
                observerState.moveTo(target);
            }
        }
    }

    /**
     * An observer and the state it has been told about; moveTo sends it each event on the way.
     */
    private final class ObserverState {
        private final LifecycleEventObserver observer;
        private Lifecycle.State state = Lifecycle.State.INITIALIZED;

        ObserverState(LifecycleEventObserver observer) {
            this.observer = observer;
        }

        void moveTo(Lifecycle.State target) {
            while (state.compareTo(target) < 0) {
                Lifecycle.Event event = Lifecycle.Event.upFrom(state);
                observer.onStateChanged(ProcessLifecycleOwner.this, event);
                state = event.getTargetState();
            }
            while (state.compareTo(target) > 0) {
                Lifecycle.Event event = Lifecycle.Event.downFrom(state);
                observer.onStateChanged(ProcessLifecycleOwner.this, event);
                state = event.getTargetState();
            }
        }
    }
}
