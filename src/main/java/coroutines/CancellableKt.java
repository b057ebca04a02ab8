/*
 * Starts a coroutine so that it can be cancelled, delivering any Throwable raised while starting
 * it to the completion and then rethrowing it. The unit form takes an already-built block; the
 * receiver form first builds one from a lambda, a receiver and the completion, and passes on an
 * optional cancellation handler. The default-argument form picks that handler from a mask and
 * calls the receiver form.
 */
package coroutines;

import en.p_2;
import en.q_2;
import en.x_2;

import hn.d_2;

import kotlinx.coroutines.internal.i_2;

import app.function.l_2;

public final class CancellableKt {
    // Resumes the completion with the failure, then rethrows it.
    private static final void resumeWithException(d_2<?> completion, Throwable th) {
        p_2.a_2 resultCompanion = p_2.q;
        completion.resumeWith(p_2.a(q_2.a(th)));
        // rethrow always throws, so this outer throw never runs; it only lets the compiler see
        // that the method ends abruptly.
        throw rethrow(th);
    }

    public static final void startCoroutineCancellableUnit(d_2<? super x_2> startCoroutineCancellable, d_2<?> completion) {
        try {
            d_2 intercepted = in.b_2.b(startCoroutineCancellable);
            p_2.a_2 resultCompanion = p_2.q;
            i_2.c(intercepted, p_2.a(x_2.a), null, 2, null);
        } catch (Throwable th) {
            resumeWithException(completion, th);
        }
    }

    public static final <R, T> void startCoroutineCancellable(on.p_2<? super R, ? super d_2<? super T>, ? extends Object> startCoroutineCancellable, R r, d_2<? super T> completion, l_2<? super Throwable, x_2> function1) {
        try {
            d_2 intercepted = in.b_2.b(in.b_2.a(startCoroutineCancellable, r, completion));
            p_2.a_2 resultCompanion = p_2.q;
            i_2.b(intercepted, p_2.a(x_2.a), function1);
        } catch (Throwable th) {
            resumeWithException(completion, th);
        }
    }

    // Default-argument variant: bit 4 of the mask drops the cancellation handler.
    public static void startCoroutineCancellableDefault(on.p_2 block, Object receiver, d_2 completion, l_2 onCancellation, int mask, Object unused) {
        // For example, mask 5 gives 5 & 4 = 4, so the handler is dropped; mask 3 gives 3 & 4 = 0
        // and keeps it.
        startCoroutineCancellable(block, receiver, completion, (mask & 4) != 0 ? null : onCancellation);
    }

    // Throws any Throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable, checked ones included, is
        // thrown unwrapped.
        throw (T) thrown;
    }
}
