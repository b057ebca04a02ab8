package host;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import org.robolectric.shadows.ShadowLooper;

/**
 * A finger on the screen: a touch at the middle of a view, given to its window as the screen gives it.
 * The view is scrolled into sight first, as a user would; a view with no size, or whose middle lies
 * outside its window, can't be tapped.
 */
public final class Finger {
    private Finger() {
    }

    public static void tap(View view) {
        settle();
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        settle();
        View window = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        assertTrue(view + " is " + view.getWidth() + "x" + view.getHeight() + " at " + x + "," + y + " in a window of "
                        + window.getWidth() + "x" + window.getHeight(),
                view.getWidth() > 0 && view.getHeight() > 0 && view.getGlobalVisibleRect(new Rect())
                        && x >= 0 && y >= 0 && x < window.getWidth() && y < window.getHeight());
        long down = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
            window.dispatchTouchEvent(event);
            event.recycle();
        }
        settle();
    }

    /** Runs the main thread's tasks that are due, as a device does between frames; a clock that posts itself again at once runs a while, not forever. */
    private static void settle() {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 1000 && !main.isIdle(); i++) {
            main.runOneTask();
        }
    }
}
