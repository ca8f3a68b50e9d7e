package app.rx;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import app.media.a0_2;

import w7.s_2;

/**
 * Subscribes to the source on a worker from the scheduler, so the subscription work runs on that
 * worker's thread.
 */
public final class SubscribeOnPublisher<T> extends FlowableOperator<T, T> {
   public final s_2 scheduler;

   public final boolean requestDirect;

   public SubscribeOnPublisher(w7.f_2<T> source, s_2 scheduler) {
      super(source);
      this.scheduler = scheduler;
      this.requestDirect = true;
   }

   @Override
   public void c(ma.b_2<? super T> s) {
      s_2.c_2 worker = this.scheduler.a();
      SubscribeOnSubscriber<T> sos = new SubscribeOnSubscriber<>(s, worker, this.source, this.requestDirect);
      // The downstream gets the subscriber before the worker is scheduled, so it can request
      // before any upstream subscription exists; those amounts wait in requested.
      s.a(sos);
      worker.b(sos);
   }

   public static final class SubscribeOnSubscriber<T> extends AtomicReference<Thread> implements w7.g_2<T>, ma.c_2, Runnable {
      public final ma.b_2<? super T> downstream;

      public final s_2.c_2 worker;

      public ma.a_2<T> source;

      public final AtomicReference<ma.c_2> subscription;

      public final AtomicLong requested;

      public final boolean requestOnWorker;

      public SubscribeOnSubscriber(ma.b_2<? super T> actual, s_2.c_2 worker, ma.a_2<T> source, boolean requestOn) {
         this.downstream = actual;
         this.worker = worker;
         this.source = source;
         this.subscription = new AtomicReference<>();
         this.requested = new AtomicLong();
         // Stored negated: with requestDirect true this is false, so requests from other threads
         // are posted to the worker.
         this.requestOnWorker = !requestOn;
      }

      @Override
      public void a(ma.c_2 s) {
         if (n8.d.b(this.subscription, s)) {
            // Only on the branch where this subscription is taken, amounts requested earlier are
            // drained with getAndSet(0) so none is forwarded twice.
            long r = this.requested.getAndSet(0L);
            if (r != 0L) {
               this.requestUpstream(r, s);
            }
         }
      }

      // Requests right away when allowed or already on the worker thread, otherwise hands the request to the worker.
      public void requestUpstream(final long n, final ma.c_2 s) {
         // get() holds the thread that ran run(); a request on that thread goes straight upstream.
         if (this.requestOnWorker || Thread.currentThread() == this.get()) {
            s.request(n);
         } else {
            this.worker.b(new SubscribeOnSubscriber.Request2(s, n));
         }
      }

      @Override
      public void cancel() {
         n8.d.a(this.subscription);
         this.worker.dispose();
      }

      @Override
      public void onComplete() {
         this.downstream.onComplete();
         // The worker is released after every terminal signal and on cancel.
         this.worker.dispose();
      }

      @Override
      public void onError(Throwable t) {
         this.downstream.onError(t);
         this.worker.dispose();
      }

      @Override
      public void onNext(T t) {
         this.downstream.onNext(t);
      }

      @Override
      public void request(long n) {
         if (n8.d.c(n)) {
            ma.c_2 s = this.subscription.get();
            if (s != null) {
               this.requestUpstream(n, s);
            } else {
               // Accumulate first, then re-check: if the subscription arrived meanwhile, drain
               // here; getAndSet(0) lets only one path forward each amount.
               a0_2.c(this.requested, n);
               s = this.subscription.get();
               if (s != null) {
                  long r = this.requested.getAndSet(0L);
                  if (r != 0L) {
                     this.requestUpstream(r, s);
                  }
               }
            }
         }
      }

      @Override
      public void run() {
         // The thread is recorded before subscribing, so requests made during subscription on this
         // thread go direct.
         this.lazySet(Thread.currentThread());
         ma.a_2<T> src = this.source;
         // Cleared so the source is subscribed once and not kept alive afterwards.
         this.source = null;
         src.a(this);
      }

      public static final class Request2 implements Runnable {
         public final ma.c_2 subscription;

         public final long amount;

         public Request2(ma.c_2 subscription, long amount) {
            this.subscription = subscription;
            this.amount = amount;
         }

         @Override
         public void run() {
            this.subscription.request(this.amount);
         }
      }
   }
}
