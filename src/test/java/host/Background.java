package host;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.robolectric.shadows.ShadowLooper;

/**
 * The screens' background work (the AsyncTasks that they execute one after another, on real threads
 * here), waited for as a user waits for a screen to finish loading: each task's result reaches its
 * screen in the test that started it, not in the one after it.
 */
public final class Background {

    private Background() {
    }

    /** Returns once the queued AsyncTasks have run and their results, and the tasks those start, have reached the main looper. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            CountDownLatch queued = new CountDownLatch(1); // runs after every task queued before it
            AsyncTask.SERIAL_EXECUTOR.execute(queued::countDown);
            assertTrue("background work still running", queued.await(60, TimeUnit.SECONDS));
            Thread.sleep(20);
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                return;
            }
            ShadowLooper.idleMainLooper(); // the results, which may queue more tasks
        }
    }
}
