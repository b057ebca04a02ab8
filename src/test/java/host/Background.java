package host;

import static org.junit.Assert.assertTrue;

import android.os.AsyncTask;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.robolectric.shadows.ShadowLooper;

/**
 * The screens' background work (their AsyncTasks, on real threads here), waited for as a user waits
 * for a screen to finish loading: each task's result reaches its screen in the test that started it,
 * not in the one after it.
 */
public final class Background {

    private Background() {
    }

    /** Returns once no AsyncTask runs or waits and the results they posted have reached the main looper. */
    public static void settle() throws InterruptedException {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end; ) {
            CountDownLatch serial = new CountDownLatch(1); // runs after every task queued before it
            AsyncTask.SERIAL_EXECUTOR.execute(serial::countDown);
            assertTrue("background work still running", serial.await(60, TimeUnit.SECONDS));
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(); // the results, which may start more tasks
            if (pool.getActiveCount() == 0 && pool.getQueue().isEmpty()) {
                ShadowLooper.idleMainLooper();
                if (pool.getActiveCount() == 0 && pool.getQueue().isEmpty()) {
                    return;
                }
            }
        }
        StringBuilder running = new StringBuilder("background work still running:");
        Thread.getAllStackTraces().forEach((thread, stack) -> {
            if (thread.getName().startsWith("AsyncTask") && stack.length > 0) {
                running.append(' ').append(java.util.Arrays.toString(java.util.Arrays.copyOf(stack, Math.min(stack.length, 8))));
            }
        });
        throw new AssertionError(running.toString());
    }
}
