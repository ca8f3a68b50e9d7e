package binding;

import f.f_2;

import m.c_2;

/**
 * Pairs attach and detach for a target; detach receives a T2 value, not the observer passed to
 * attach.
 */
public interface Binder<T1 extends m.b_2, T2 extends c_2> {
    void attach(T1 target, f.b_2 lifecycleOwner, f_2 observer);

    void detach(T1 target, T2 value);
}
