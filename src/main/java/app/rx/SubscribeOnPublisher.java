/*
 * Subscribes to a source Flowable from a Scheduler worker and gives the downstream subscriber a
 * Subscription at once. subscribeActual creates one worker and one SubscribeOnSubscriber, which
 * serves as the downstream Subscription, the upstream subscriber and the Runnable the worker runs.
 * Requests made before the upstream subscription arrives are summed in a counter and flushed in
 * onSubscribe. Later requests go upstream directly on the worker thread or are scheduled onto it.
 * The worker is disposed on cancel, completion or error.
 */
package app.rx;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import io.reactivex.Flowable;
import io.reactivex.FlowableSubscriber;
import io.reactivex.Scheduler;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.BackpressureHelper;

public final class SubscribeOnPublisher<T> extends FlowableOperator<T, T> {
   public final Scheduler scheduler;

   public final boolean requestDirect;

   public SubscribeOnPublisher(Flowable<T> source, Scheduler scheduler) {
      super(source);
      this.scheduler = scheduler;
      this.requestDirect = true;
   }

   @Override
   public void subscribeActual(Subscriber<? super T> s) {
      Scheduler.Worker worker = this.scheduler.createWorker();
      SubscribeOnSubscriber<T> sos = new SubscribeOnSubscriber<>(s, worker, this.source, this.requestDirect);
      // onSubscribe runs before the worker is scheduled, so downstream may request or cancel
      // before any upstream subscription exists; such requests are buffered in requested.
      s.onSubscribe(sos);
      worker.schedule(sos);
   }

   /**
    * The Thread value is the worker thread; run records it and requestUpstream compares against
    * it.
    */
   public static final class SubscribeOnSubscriber<T> extends AtomicReference<Thread> implements FlowableSubscriber<T>, Subscription, Runnable {
      public final Subscriber<? super T> downstream;

      public final Scheduler.Worker worker;

      public Publisher<T> source;

      public final AtomicReference<Subscription> subscription;

      public final AtomicLong requested;

      public final boolean requestOnWorker;

      public SubscribeOnSubscriber(Subscriber<? super T> actual, Scheduler.Worker worker, Publisher<T> source, boolean requestOn) {
         this.downstream = actual;
         this.worker = worker;
         this.source = source;
         this.subscription = new AtomicReference<>();
         this.requested = new AtomicLong();
         // The flag is negated: requestOn true, which the publisher always passes, leaves this
         // false.
         this.requestOnWorker = !requestOn;
      }

      @Override
      public void onSubscribe(Subscription s) {
         if (SubscriptionHelper.setOnce(this.subscription, s)) {
            // Draining with getAndSet(0) forwards a buffered amount only once; for example,
            // request(5) then request(3) before upstream arrives sends request(8) here.
            long r = this.requested.getAndSet(0L);
            if (r != 0L) {
               this.requestUpstream(r, s);
            }
         }
      }

      // Requests right away when allowed or already on the worker thread, otherwise hands the request to the worker.
      public void requestUpstream(final long n, final Subscription s) {
         // With the flag false, a caller on any thread other than the recorded worker thread has
         // its request scheduled as a Request task.
         if (this.requestOnWorker || Thread.currentThread() == this.get()) {
            s.request(n);
         } else {
            this.worker.schedule(new SubscribeOnSubscriber.Request(s, n));
         }
      }

      @Override
      public void cancel() {
         SubscriptionHelper.cancel(this.subscription);
         this.worker.dispose();
      }

      @Override
      public void onComplete() {
         this.downstream.onComplete();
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
         if (SubscriptionHelper.validate(n)) {
            Subscription s = this.subscription.get();
            if (s != null) {
               this.requestUpstream(n, s);
            } else {
               // BackpressureHelper.add caps the running sum at Long.MAX_VALUE instead of
               // overflowing.
               BackpressureHelper.add(this.requested, n);
               // Re-checking after the add covers onSubscribe running in between: whichever side's
               // getAndSet sees the nonzero sum forwards it, so no amount is lost or sent twice.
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
         // The thread is recorded before subscribing, so requests made synchronously from
         // upstream's onSubscribe on this thread go straight through.
         this.lazySet(Thread.currentThread());
         Publisher<T> src = this.source;
         this.source = null;
         src.subscribe(this);
      }

      public static final class Request implements Runnable {
         public final Subscription subscription;

         public final long amount;

         public Request(Subscription subscription, long amount) {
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
