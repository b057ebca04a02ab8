/*
 * Paces GL renderers from one background thread, asking each registered renderer to draw once its
 * own frame period has passed. Callers register and unregister units with startScheduling2 and
 * stopScheduling2 in a copy-on-write set. The thread waits on mScheduleLock while that set is
 * empty and is woken when the first unit arrives. Each pass renders the due units, sleeping 10 ms
 * between renders, then sleeps until the nearest unit is due. release stops the thread and drops
 * the singleton, so the next getInstance builds a new scheduler with a new thread.
 */
package com.belrozo.videobox.conference.model.render;

import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArraySet;

import us.zoom.core.helper.ZMLog;
import us.zoom.proguard.GLRenderer;

public class GLViewScheduler {
    private static final String TAG = "ZmGLViewScheduler";

    /**
     * Created when the class loads and set to null only by release.
     */
    private static GLViewScheduler sInstance = new GLViewScheduler();

    /**
     * Volatile so that callers on other threads see release at once and are refused from then on.
     */
    private volatile boolean mReleased = false;

    private final ScheduleThread mScheduleThread;
    private final CopyOnWriteArraySet<ScheduledUnit> mScheduledUnits;

    /**
     * Used only for the wait/notify handoff between startScheduling2 and the schedule thread while
     * no units are registered.
     */
    private final Object mScheduleLock;

    public  static GLViewScheduler getInstance() {
        if (sInstance == null) {
            sInstance = new GLViewScheduler();
        }
        return sInstance;
    }

    private GLViewScheduler() {
        mScheduleLock = new Object();
        mScheduledUnits = new CopyOnWriteArraySet<>();
        mScheduleThread = new ScheduleThread();
        mScheduleThread.start();
    }

    /**
     * The interrupt wakes the thread whether it is waiting on the lock or sleeping, or it is
     * caught by the isInterrupted checks if the thread is mid-pass.
     */
    public void release() {
        mScheduleThread.interrupt();
        mScheduledUnits.clear();
        mReleased = true;
        sInstance = null;
    }

    /**
     * Returns false after release, or when a unit for the same renderer is already present,
     * because ScheduledUnit equality compares only the renderer.
     */
    public boolean startScheduling2(ScheduledUnit unit) {
        if (mReleased) {
            return false;
        }
        boolean wasEmpty = mScheduledUnits.isEmpty();
        boolean added = mScheduledUnits.add(unit);
        if (added) {
            ZMLog.d(TAG, "startScheduling() called with: unit = [" + unit + "]");
        }
        // Notifies only on the empty-to-non-empty change, since that is the only state in which
        // the thread waits on the lock.
        if (added && wasEmpty) {
            synchronized (mScheduleLock) {
                ZMLog.d(TAG, "notify GLScheduleThread to run");
                mScheduleLock.notifyAll();
            }
        }
        return added;
    }

    /**
     * Removing the last unit needs no wakeup: the thread finds the set empty on its next loop and
     * goes back to waiting.
     */
    public boolean stopScheduling2(ScheduledUnit unit) {
        if (mReleased) {
            return false;
        }
        boolean removed = mScheduledUnits.remove(unit);
        if (removed) {
            ZMLog.d(TAG, "stopScheduling() called with: unit = [" + unit + "]");
        }
        return removed;
    }

    private class ScheduleThread extends Thread {

        private static final long STEP_MS = 10L;

        /**
         * Returns the smallest time left until any unit is due, or -1 when the set is empty.
         * Example: a 33 ms unit last drawn 20 ms ago is not due and leaves 13; a due unit that is
         * followed by another leaves 33 - 10 = 23.
         */
        private long renderDueUnits() {
            long minNextRenderPeriodMS = -1L;

            Iterator<ScheduledUnit> it = mScheduledUnits.iterator();
            boolean hasNext = it.hasNext();

            while (hasNext) {
                // Read per unit because the renders and sleeps earlier in this pass have already
                // moved the clock.
                long now = System.currentTimeMillis();
                ScheduledUnit unit = it.next();
                hasNext = it.hasNext();
                long nextRenderPeriodMS = unit.getFramePeriod();
                long passedPeriodMS = now - unit.getLastRenderTime();
                // The test is strict, so a unit whose elapsed time equals its period waits for a
                // later pass.
                if (passedPeriodMS > nextRenderPeriodMS) {
                    unit.renderFrame(now);
                    if (isInterrupted()) {
                        ZMLog.d(TAG, "GLScheduleThread is interrupted(2)");
                        break;
                    }
                    if (hasNext) {
                        // 渲染一帧后，当前渲染线程要sleep一个短时间片
                        // 避免GLScheduleThread线程占满CPU
                        try {
                            Thread.sleep(STEP_MS);
                            nextRenderPeriodMS -= STEP_MS;
                        }catch (InterruptedException e) {
                            // Restores the interrupt flag that sleep cleared, so the isInterrupted
                            // check in run sees it and ends the loop.
                            Thread.currentThread().interrupt();
                            break;
                        }catch (Exception e) {
                            ;
                        }
                    }
                } else {
                    nextRenderPeriodMS -= passedPeriodMS;
                }
                // -1 marks "no value yet", so the first unit always sets the minimum.
                if (minNextRenderPeriodMS == -1L || nextRenderPeriodMS < minNextRenderPeriodMS) {
                    minNextRenderPeriodMS = nextRenderPeriodMS;
                }
            }
            return minNextRenderPeriodMS;
        }

        /**
         * The caller must hold mScheduleLock. Returns true only when the wait was interrupted,
         * which tells run to exit.
         */
        private boolean waitForScheduleUnit2() {
            try {
                ZMLog.d(TAG, "GLScheduleThread is waiting");
                mScheduleLock.wait();
                ZMLog.d(TAG, "GLScheduleThread is woken up");
                return false;
            }catch (InterruptedException e) {
                ZMLog.d(TAG, "waitForScheduleUnit(), InterruptedException catched");
                return true;
            }catch (Exception e) {
                ZMLog.d(TAG, "waitForScheduleUnit(), Exception catched, e=" + e);
                return false;
            }
        }

        @Override
        public void run() {
            ZMLog.d(TAG, "GLScheduleThread is running");
            setName("GLScheduleThread " + getId());

            while (true) {
                if (mScheduledUnits.isEmpty()) {
                    synchronized (mScheduleLock) {
                        // Rechecked while holding the lock, because notifyAll also needs this
                        // lock; a unit added after this check can only signal once wait has
                        // released the lock, so the wakeup is not missed.
                        if (mScheduledUnits.isEmpty()) {
                            if (waitForScheduleUnit2()) {
                                ZMLog.d(TAG, "GLScheduleThread is interrupted");
                                break;
                            }
                        }
                    }
                }

                long sleepMS = renderDueUnits();
                if (isInterrupted()) {
                    ZMLog.d(TAG, "GLScheduleThread is interrupted(1)");
                    break;
                }
                // Zero or less, including the -1 of an empty set, loops straight back, and the
                // empty case then blocks in the wait above.
                if (sleepMS <= 0L) {
                    continue;
                }
                try {
                    Thread.sleep(sleepMS);
                } catch (InterruptedException e){
                    break;
                } catch (Exception e) {
                    ;
                }
            }
            ZMLog.d(TAG, "GLScheduleThread exits");
        }
    }

    public static class ScheduledUnit {
        private final GLRenderer mRenderer;
        private final String mName;
        private final float mFPS;
        private final long mSPF;
        private long mLastRenderTime;
        private long mFrameCount;
        private long mFpsStartTime;

        public ScheduledUnit(GLRenderer renderer, String name, float fps) {
            mRenderer = renderer;
            mName = name;
            mFPS = fps;
            // Truncated to whole milliseconds; for example 30 fps gives 33 ms.
            mSPF = (long) (1000.0f / fps);
        }

        /**
         * Counts frames and, once more than 5000 ms have passed since the window began, logs the
         * average rate and starts a new window. Example: 151 frames over 5030 ms gives about 30.0
         * fps.
         */
        private void updateFps(long now) {
            ++ mFrameCount;
            if (mFpsStartTime == 0L) {
                mFpsStartTime = now;
            }
            long intervalMS = now - mFpsStartTime;
            if (intervalMS > 5000L) {
                // 5s打印一次fps
                float fps = 1000.0f * mFrameCount / intervalMS;
                ZMLog.d(TAG, "printRealTimeFPS() called, fps=" + fps + ", unit=" + this.toString());
                mFpsStartTime = now;
                mFrameCount = 0L;
            }
        }

        private void renderFrame(long now) {
            // Stored before requestRender, so the next due check measures from when this frame was
            // requested.
            mLastRenderTime = now;
            mRenderer.requestRender();
            updateFps(mLastRenderTime);
        }

        public long getLastRenderTime() {
            return mLastRenderTime;
        }

        public long getFramePeriod() {
            return mSPF;
        }

        /**
         * Only the renderer decides equality, so stopScheduling2 can remove a unit by passing a
         * new ScheduledUnit that wraps the same renderer.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ScheduledUnit that = (ScheduledUnit) o;
            return mRenderer.equals(that.mRenderer);
        }

        @Override
        public int hashCode() {
            return Objects.hash(mRenderer);
        }

        @Override
        public String toString() {
            return  "ScheduledUnit{" +
                    "mName=" + mName +
                    ", mFPS=" + mFPS +
                    ", mSPF=" + mSPF +
                    '}';
        }
    }
}
