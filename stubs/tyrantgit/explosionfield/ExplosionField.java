/*
 * Replacement for ExplosionField (tyrantgit, served by no registry here): a view laid over the
 * whole window in which a view bursts into particles of its own colours that fly apart and fade,
 * while the view itself shrinks away.
 */
package tyrantgit.explosionfield;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ExplosionField extends View {

    private static final int GRID = 15;                 // particles per side
    private static final long DURATION_MS = 1024;

    private final List<Burst> bursts = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();

    public ExplosionField(Context context) {
        super(context);
    }

    public static ExplosionField attach2Window(Activity activity) {
        ViewGroup root = (ViewGroup) activity.findViewById(Window.ID_ANDROID_CONTENT);
        ExplosionField field = new ExplosionField(activity);
        root.addView(field, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return field;
    }

    public void explode(View view) {
        Rect bounds = new Rect();
        view.getGlobalVisibleRect(bounds);
        int[] here = new int[2];
        getLocationOnScreen(here);
        int[] there = new int[2];
        view.getLocationOnScreen(there);
        bounds.offsetTo(there[0] - here[0], there[1] - here[1]);
        if (view.getWidth() > 0 && view.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            Burst burst = new Burst(bitmap, bounds);
            bitmap.recycle();
            bursts.add(burst);
            ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(DURATION_MS);
            animator.addUpdateListener(a -> {
                burst.progress = (float) a.getAnimatedValue();
                invalidate();
            });
            animator.addListener(new android.animation.AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(android.animation.Animator a) {
                    bursts.remove(burst);
                    invalidate();
                }
            });
            animator.start();
        }
        view.animate().setStartDelay(100).setDuration(150).scaleX(0f).scaleY(0f).alpha(0f).start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Burst burst : bursts) {
            float p = burst.progress;
            for (int i = 0; i < burst.colors.length; i++) {
                paint.setColor(burst.colors[i]);
                paint.setAlpha((int) (android.graphics.Color.alpha(burst.colors[i]) * (1 - p)));
                canvas.drawCircle(burst.x[i] + burst.dx[i] * p, burst.y[i] + burst.dy[i] * p + burst.fall * p * p,
                        burst.radius * (1 - p / 2), paint);
            }
        }
    }

    private class Burst {
        final int[] colors = new int[GRID * GRID];
        final float[] x = new float[colors.length], y = new float[colors.length];
        final float[] dx = new float[colors.length], dy = new float[colors.length];
        final float radius, fall;
        float progress;

        Burst(Bitmap bitmap, Rect bounds) {
            radius = Math.max(2f, Math.min(bounds.width(), bounds.height()) / (2f * GRID));
            fall = bounds.height();
            float reach = Math.max(bounds.width(), bounds.height());
            for (int i = 0; i < GRID; i++) {
                for (int j = 0; j < GRID; j++) {
                    int k = i * GRID + j;
                    int px = (bitmap.getWidth() - 1) * j / (GRID - 1), py = (bitmap.getHeight() - 1) * i / (GRID - 1);
                    colors[k] = bitmap.getPixel(px, py);
                    x[k] = bounds.left + bounds.width() * j / (float) (GRID - 1);
                    y[k] = bounds.top + bounds.height() * i / (float) (GRID - 1);
                    dx[k] = (random.nextFloat() - 0.5f) * 2 * reach;
                    dy[k] = (random.nextFloat() - 0.5f) * 2 * reach;
                }
            }
        }
    }
}
