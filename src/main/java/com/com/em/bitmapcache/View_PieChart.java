package com.com.em.bitmapcache;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.com.em.bean.PieDetailsItem;

import java.util.List;

/**
 * A pie chart: one slice per item, each taking count/total of the circle in the item's colour,
 * drawn inside the view's size less its margins, with a thin light border around each slice. The
 * screens mostly draw it straight into a bitmap; when it is shown on screen the animator given
 * with the geometry runs on it.
 */
public class View_PieChart extends View {

	private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF bounds = new RectF();
	private List<PieDetailsItem> items;
	private int total;
	private int animatorId;

	public View_PieChart(Context context) {
		super(context);
		slicePaint.setStyle(Paint.Style.FILL);
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setStrokeWidth(1.5f);
		borderPaint.setColor(Color.parseColor("#F1EDE8"));
	}

	/**
	 * The chart's size, its four margins and the animator resource run when it is shown.
	 */
	public void setGeometry(int width, int height, int marginLeft, int marginTop, int marginRight,
			int marginBottom, int animatorId) {
		float side = Math.min(width - marginLeft - marginRight, height - marginTop - marginBottom);
		bounds.set(marginLeft, marginTop, marginLeft + side, marginTop + side);
		this.animatorId = animatorId;
	}

	public void setData(List<PieDetailsItem> items, int total) {
		this.items = items;
		this.total = total;
		if (items != null && total > 0) {
			for (PieDetailsItem item : items) {
				item.percent = item.count * 100f / total;
			}
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (animatorId != 0) {
			try {
				Animator animator = AnimatorInflater.loadAnimator(getContext(), animatorId);
				animator.setTarget(this);
				animator.start();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (items == null || total <= 0) {
			return;
		}
		float start = -90f;
		for (PieDetailsItem item : items) {
			float sweep = 360f * item.count / total;
			if (sweep <= 0) {
				continue;
			}
			slicePaint.setColor(item.color);
			canvas.drawArc(bounds, start, sweep, true, slicePaint);
			canvas.drawArc(bounds, start, sweep, true, borderPaint);
			start += sweep;
		}
	}
}
