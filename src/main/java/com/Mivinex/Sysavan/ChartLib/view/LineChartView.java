package com.Mivinex.Sysavan.ChartLib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.Mivinex.Sysavan.ChartLib.listener.LineChartOnValueSelectListener;
import com.Mivinex.Sysavan.ChartLib.model.Axis;
import com.Mivinex.Sysavan.ChartLib.model.AxisValue;
import com.Mivinex.Sysavan.ChartLib.model.Line;
import com.Mivinex.Sysavan.ChartLib.model.LineChartData;
import com.Mivinex.Sysavan.ChartLib.model.PointValue;
import com.Mivinex.Sysavan.ChartLib.model.Viewport;
import com.Mivinex.Sysavan.ChartLib.util.ChartUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's line chart. It maps the current viewport onto the area left free by the axes (x grows
 * to the right, y upwards) and draws, per line, the filled area, the line (straight or cubic), the
 * points and the value labels; the left and bottom axes get their tick labels, grid lines,
 * separation lines and names. Setting data computes the maximum viewport from the points (unless
 * turned off); callers then narrow it. A tap selects the nearest point and tells the listener.
 * The chart does not zoom.
 */
public class LineChartView extends View {

    private static final int AREA_ALPHA = 64;
    private static final int TOUCH_TOLERANCE_DP = 24;
    private static final int DEFAULT_HEIGHT_DP = 220;

    private LineChartData data = new LineChartData();
    private final Viewport maximumViewport = new Viewport();
    private final Viewport currentViewport = new Viewport();
    private boolean viewportCalculationEnabled = true;
    private boolean valueSelectionEnabled = false;
    private boolean zoomEnabled = true;
    private LineChartOnValueSelectListener onValueTouchListener;

    private int selectedLine = -1;
    private int selectedPoint = -1;
    private int touchedLine = -1;
    private int touchedPoint = -1;

    private final Rect contentRect = new Rect();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint areaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint axisTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint axisLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF rectF = new RectF();

    public LineChartView(Context context) {
        this(context, null);
    }

    public LineChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        areaPaint.setStyle(Paint.Style.FILL);
        labelPaint.setColor(Color.WHITE);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTextSize(sp(12));
        labelBackgroundPaint.setStyle(Paint.Style.FILL);
        axisLinePaint.setStyle(Paint.Style.STROKE);
        axisLinePaint.setStrokeWidth(dp(1));
    }

    /** Without an exact height the chart is DEFAULT_HEIGHT_DP high (less if it may not be). */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? dp(DEFAULT_HEIGHT_DP) : MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(dp(DEFAULT_HEIGHT_DP), heightMeasureSpec));
    }

    private int dp(float value) {
        return ChartUtils.dp2px(getResources().getDisplayMetrics().density, value);
    }

    private int sp(float value) {
        return ChartUtils.sp2px(getResources().getDisplayMetrics().scaledDensity, value);
    }

    public void setLineChartData(LineChartData data) {
        this.data = data == null ? new LineChartData() : data;
        if (viewportCalculationEnabled) {
            calculateMaximumViewport();
            currentViewport.set(maximumViewport);
        }
        selectedLine = selectedPoint = -1;
        invalidate();
    }

    /** The widest window the chart may show; a copy should be made before changing it. */
    public Viewport getMaximumViewport() {
        return maximumViewport;
    }

    public void setMaximumViewport(Viewport viewport) {
        maximumViewport.set(viewport);
        setCurrentViewport(currentViewport);
    }

    /** The window shown, kept inside the maximum viewport. */
    public void setCurrentViewport(Viewport viewport) {
        float left = Math.max(maximumViewport.left, viewport.left);
        float right = Math.min(maximumViewport.right, viewport.right);
        float bottom = Math.max(maximumViewport.bottom, viewport.bottom);
        float top = Math.min(maximumViewport.top, viewport.top);
        if (right <= left) {
            left = maximumViewport.left;
            right = maximumViewport.right;
        }
        if (top <= bottom) {
            bottom = maximumViewport.bottom;
            top = maximumViewport.top;
        }
        currentViewport.set(left, top, right, bottom);
        invalidate();
    }

    /** Whether setting data recomputes the maximum viewport from the points. */
    public void setViewportCalculationEnabled(boolean enabled) {
        viewportCalculationEnabled = enabled;
    }

    /** With selection enabled a tapped point stays selected; otherwise only while it is reported. */
    public void setValueSelectionEnabled(boolean enabled) {
        valueSelectionEnabled = enabled;
    }

    /** Every screen turns zoom off; the chart keeps the flag and has no zoom gestures. */
    public void setZoomEnabled(boolean enabled) {
        zoomEnabled = enabled;
    }

    public void setOnValueTouchListener(LineChartOnValueSelectListener listener) {
        onValueTouchListener = listener;
    }

    private void calculateMaximumViewport() {
        float left = Float.MAX_VALUE, right = -Float.MAX_VALUE, bottom = Float.MAX_VALUE, top = -Float.MAX_VALUE;
        for (Line line : data.getLines()) {
            for (PointValue p : line.getValues()) {
                left = Math.min(left, p.getX());
                right = Math.max(right, p.getX());
                bottom = Math.min(bottom, p.getY());
                top = Math.max(top, p.getY());
            }
        }
        if (left > right) {
            maximumViewport.set(0f, 0f, 0f, 0f);
        } else {
            maximumViewport.set(left, top, right, bottom);
        }
    }

    /** Pixel x of a chart x in the current viewport. */
    float computeRawX(float valueX) {
        float width = currentViewport.width() == 0f ? 1f : currentViewport.width();
        return contentRect.left + (valueX - currentViewport.left) * contentRect.width() / width;
    }

    /** Pixel y of a chart y in the current viewport (larger values higher up). */
    float computeRawY(float valueY) {
        float height = currentViewport.height() == 0f ? 1f : currentViewport.height();
        return contentRect.bottom - (valueY - currentViewport.bottom) * contentRect.height() / height;
    }

    /** The area left for the lines once the axes' labels and names have their room. */
    void computeContentRect() {
        int left = getPaddingLeft();
        int top = getPaddingTop() + dp(8);
        int right = getWidth() - getPaddingRight() - dp(8);
        int bottom = getHeight() - getPaddingBottom();
        Axis axisY = data.getAxisYLeft();
        if (axisY != null && !axisY.isInside()) {
            setAxisText(axisY);
            float widest = 0f;
            for (AxisValue v : axisValues(axisY, currentViewport.bottom, currentViewport.top)) {
                widest = Math.max(widest, axisTextPaint.measureText(label(v, axisY, currentViewport.height())));
            }
            left += (int) widest + dp(4);
            if (axisY.getName() != null) {
                left += (int) axisTextPaint.getTextSize() + dp(4);
            }
        } else {
            left += dp(8);
        }
        Axis axisX = data.getAxisXBottom();
        if (axisX != null && !axisX.isInside()) {
            setAxisText(axisX);
            float textHeight = axisTextPaint.getTextSize();
            if (axisX.hasTiltedLabels()) {
                float widest = 0f;
                for (AxisValue v : axisValues(axisX, currentViewport.left, currentViewport.right)) {
                    widest = Math.max(widest, axisTextPaint.measureText(label(v, axisX, currentViewport.width())));
                }
                bottom -= (int) ((widest + textHeight) * 0.7071f) + dp(4);
            } else {
                bottom -= (int) textHeight + dp(4);
            }
            if (axisX.getName() != null) {
                bottom -= (int) textHeight + dp(4);
            }
        } else {
            bottom -= dp(8);
        }
        contentRect.set(left, top, Math.max(left, right), Math.max(top, bottom));
    }

    private void setAxisText(Axis axis) {
        axisTextPaint.setTextSize(sp(axis.getTextSize()));
        axisTextPaint.setColor(axis.getTextColor());
    }

    /** The ticks of an axis between min and max: its own, or round steps when auto-generated. */
    private List<AxisValue> axisValues(Axis axis, float min, float max) {
        List<AxisValue> out = new ArrayList<>();
        float epsilon = Math.abs(max - min) * 0.0001f;
        if (axis.isAutoGenerated()) {
            float step = roundStep((max - min) / 5f);
            if (step <= 0f) {
                return out;
            }
            for (float v = (float) Math.ceil(min / step) * step; v <= max + epsilon; v += step) {
                out.add(new AxisValue(v));
            }
        } else {
            for (AxisValue v : axis.getValues()) {
                if (v.getValue() >= min - epsilon && v.getValue() <= max + epsilon) {
                    out.add(v);
                }
            }
        }
        return out;
    }

    private static float roundStep(float rough) {
        if (rough <= 0f || Float.isNaN(rough) || Float.isInfinite(rough)) {
            return 0f;
        }
        double magnitude = Math.pow(10, Math.floor(Math.log10(rough)));
        double residual = rough / magnitude;
        double step = residual > 5 ? 10 : residual > 2 ? 5 : residual > 1 ? 2 : 1;
        return (float) (step * magnitude);
    }

    private static String label(AxisValue v, Axis axis, float range) {
        if (v.getLabel() != null) {
            return v.getLabel();
        }
        return formatValue(v.getValue(), axis.isAutoGenerated() && range < 5f);
    }

    private static String formatValue(float value, boolean decimals) {
        if (!decimals && value == Math.rint(value)) {
            return String.valueOf((long) value);
        }
        return String.format(java.util.Locale.US, "%.1f", value);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        computeContentRect();
        if (contentRect.width() <= 0 || contentRect.height() <= 0) {
            return;
        }
        drawAxisLines(canvas);
        List<Line> lines = data.getLines();
        for (Line line : lines) {
            if (line.isFilled()) {
                drawArea(canvas, line);
            }
        }
        canvas.save();
        canvas.clipRect(contentRect.left - dp(12), contentRect.top - dp(12), contentRect.right + dp(12), contentRect.bottom + dp(1));
        for (Line line : lines) {
            if (line.hasLines() && line.getValues().size() > 1) {
                drawLine(canvas, line);
            }
        }
        for (int l = 0; l < lines.size(); l++) {
            drawPointsAndLabels(canvas, l, lines.get(l));
        }
        canvas.restore();
        drawAxisLabels(canvas);
    }

    private void drawAxisLines(Canvas canvas) {
        Axis axisY = data.getAxisYLeft();
        if (axisY != null) {
            axisLinePaint.setColor(axisY.getLineColor());
            if (axisY.hasLines()) {
                for (AxisValue v : axisValues(axisY, currentViewport.bottom, currentViewport.top)) {
                    float y = computeRawY(v.getValue());
                    canvas.drawLine(contentRect.left, y, contentRect.right, y, axisLinePaint);
                }
            }
            if (axisY.hasSeparationLine()) {
                canvas.drawLine(contentRect.left, contentRect.top, contentRect.left, contentRect.bottom, axisLinePaint);
            }
        }
        Axis axisX = data.getAxisXBottom();
        if (axisX != null) {
            axisLinePaint.setColor(axisX.getLineColor());
            if (axisX.hasLines()) {
                for (AxisValue v : axisValues(axisX, currentViewport.left, currentViewport.right)) {
                    float x = computeRawX(v.getValue());
                    canvas.drawLine(x, contentRect.top, x, contentRect.bottom, axisLinePaint);
                }
            }
            if (axisX.hasSeparationLine()) {
                canvas.drawLine(contentRect.left, contentRect.bottom, contentRect.right, contentRect.bottom, axisLinePaint);
            }
        }
    }

    private void drawAxisLabels(Canvas canvas) {
        Axis axisY = data.getAxisYLeft();
        if (axisY != null) {
            setAxisText(axisY);
            axisTextPaint.setTextAlign(axisY.isInside() ? Paint.Align.LEFT : Paint.Align.RIGHT);
            float textHeight = axisTextPaint.getTextSize();
            float labelX = axisY.isInside() ? contentRect.left + dp(4) : contentRect.left - dp(4);
            for (AxisValue v : axisValues(axisY, currentViewport.bottom, currentViewport.top)) {
                canvas.drawText(label(v, axisY, currentViewport.height()), labelX, computeRawY(v.getValue()) + textHeight / 3f, axisTextPaint);
            }
            if (axisY.getName() != null && !axisY.isInside()) {
                axisTextPaint.setTextAlign(Paint.Align.CENTER);
                float x = getPaddingLeft() + textHeight;
                float y = contentRect.exactCenterY();
                canvas.save();
                canvas.rotate(-90f, x, y);
                canvas.drawText(axisY.getName(), x, y, axisTextPaint);
                canvas.restore();
            }
        }
        Axis axisX = data.getAxisXBottom();
        if (axisX != null) {
            setAxisText(axisX);
            float textHeight = axisTextPaint.getTextSize();
            float top = axisX.isInside() ? contentRect.bottom - dp(4) - textHeight : contentRect.bottom + dp(4);
            float y = top + textHeight;
            for (AxisValue v : axisValues(axisX, currentViewport.left, currentViewport.right)) {
                String text = label(v, axisX, currentViewport.width());
                float x = computeRawX(v.getValue());
                if (axisX.hasTiltedLabels() && !axisX.isInside()) {
                    axisTextPaint.setTextAlign(Paint.Align.RIGHT);
                    canvas.save();
                    canvas.rotate(-45f, x, top);
                    canvas.drawText(text, x, top + textHeight / 2f, axisTextPaint);
                    canvas.restore();
                } else {
                    axisTextPaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(text, x, y, axisTextPaint);
                }
            }
            if (axisX.getName() != null && !axisX.isInside()) {
                axisTextPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(axisX.getName(), contentRect.exactCenterX(), getHeight() - getPaddingBottom() - dp(2), axisTextPaint);
            }
        }
    }

    private void buildLinePath(Line line) {
        path.reset();
        List<PointValue> values = line.getValues();
        for (int i = 0; i < values.size(); i++) {
            float x = computeRawX(values.get(i).getX());
            float y = computeRawY(values.get(i).getY());
            if (i == 0) {
                path.moveTo(x, y);
            } else if (line.isCubic()) {
                float px = computeRawX(values.get(i - 1).getX());
                float py = computeRawY(values.get(i - 1).getY());
                float dx = (x - px) / 2f;
                path.cubicTo(px + dx, py, x - dx, y, x, y);
            } else {
                path.lineTo(x, y);
            }
        }
    }

    private void drawLine(Canvas canvas, Line line) {
        buildLinePath(line);
        linePaint.setColor(line.getColor());
        linePaint.setStrokeWidth(dp(line.getStrokeWidth()));
        linePaint.setPathEffect(line.getPathEffect());
        canvas.drawPath(path, linePaint);
    }

    private void drawArea(Canvas canvas, Line line) {
        List<PointValue> values = line.getValues();
        if (values.size() < 2) {
            return;
        }
        float base = Math.min(contentRect.bottom, Math.max(computeRawY(data.getBaseValue()), contentRect.top));
        buildLinePath(line);
        path.lineTo(computeRawX(values.get(values.size() - 1).getX()), base);
        path.lineTo(computeRawX(values.get(0).getX()), base);
        path.close();
        int color = line.getColor();
        int areaColor = Color.argb(AREA_ALPHA, Color.red(color), Color.green(color), Color.blue(color));
        if (line.hasGradientToTransparent()) {
            areaPaint.setAlpha(255);
            areaPaint.setShader(new LinearGradient(0, contentRect.top, 0, base, areaColor, Color.TRANSPARENT, Shader.TileMode.CLAMP));
        } else {
            areaPaint.setShader(null);
            areaPaint.setColor(areaColor);
        }
        canvas.drawPath(path, areaPaint);
    }

    private void drawPointsAndLabels(Canvas canvas, int lineIndex, Line line) {
        List<PointValue> values = line.getValues();
        float radius = dp(line.getPointRadius());
        for (int i = 0; i < values.size(); i++) {
            PointValue p = values.get(i);
            float x = computeRawX(p.getX());
            float y = computeRawY(p.getY());
            boolean selected = lineIndex == selectedLine && i == selectedPoint;
            if (line.hasPoints() && radius > 0f) {
                drawPoint(canvas, line, x, y, selected ? radius + dp(4) : radius);
            }
            if (line.hasLabels() || (selected && line.hasLabelsOnlyForSelected())) {
                drawLabel(canvas, line, p, x, y - radius);
            }
        }
    }

    private void drawPoint(Canvas canvas, Line line, float x, float y, float radius) {
        pointPaint.setColor(line.getColor());
        switch (line.getShape()) {
            case SQUARE:
                pointPaint.setStyle(Paint.Style.FILL);
                canvas.drawRect(x - radius, y - radius, x + radius, y + radius, pointPaint);
                break;
            case STROKE_CIRCLE:
                pointPaint.setStyle(Paint.Style.FILL);
                pointPaint.setColor(Color.WHITE);
                canvas.drawCircle(x, y, radius, pointPaint);
                pointPaint.setColor(line.getColor());
                pointPaint.setStyle(Paint.Style.STROKE);
                pointPaint.setStrokeWidth(Math.max(1f, radius / 3f));
                canvas.drawCircle(x, y, radius, pointPaint);
                break;
            case CIRCLE:
            default:
                pointPaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(x, y, radius, pointPaint);
                break;
        }
    }

    private void drawLabel(Canvas canvas, Line line, PointValue p, float x, float bottomY) {
        String text = formatValue(p.getY(), false);
        float margin = dp(4);
        float width = labelPaint.measureText(text) + 2 * margin;
        float height = labelPaint.getTextSize() + 2 * margin;
        rectF.set(x - width / 2f, bottomY - margin - height, x + width / 2f, bottomY - margin);
        int color = line.getColor();
        labelBackgroundPaint.setColor(Color.rgb(Color.red(color) * 3 / 4, Color.green(color) * 3 / 4, Color.blue(color) * 3 / 4));
        canvas.drawRect(rectF, labelBackgroundPaint);
        canvas.drawText(text, x, rectF.bottom - margin - labelPaint.descent(), labelPaint);
    }

    /** The line and point indexes nearest to a touch, within the touch tolerance, or null. */
    int[] findTouchedValue(float touchX, float touchY) {
        int[] best = null;
        float bestDistance = Float.MAX_VALUE;
        List<Line> lines = data.getLines();
        for (int l = 0; l < lines.size(); l++) {
            Line line = lines.get(l);
            float tolerance = dp(line.getPointRadius()) + dp(TOUCH_TOLERANCE_DP);
            List<PointValue> values = line.getValues();
            for (int i = 0; i < values.size(); i++) {
                float d = (float) Math.hypot(computeRawX(values.get(i).getX()) - touchX, computeRawY(values.get(i).getY()) - touchY);
                if (d <= tolerance && d < bestDistance) {
                    bestDistance = d;
                    best = new int[]{l, i};
                }
            }
        }
        return best;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                computeContentRect();
                int[] hit = findTouchedValue(event.getX(), event.getY());
                touchedLine = hit == null ? -1 : hit[0];
                touchedPoint = hit == null ? -1 : hit[1];
                return true;
            }
            case MotionEvent.ACTION_UP: {
                int[] hit = findTouchedValue(event.getX(), event.getY());
                if (hit != null && hit[0] == touchedLine && hit[1] == touchedPoint) {
                    selectedLine = touchedLine;
                    selectedPoint = touchedPoint;
                    if (onValueTouchListener != null) {
                        onValueTouchListener.onValueSelected(selectedLine, selectedPoint, data.getLines().get(selectedLine).getValues().get(selectedPoint));
                    }
                    if (!valueSelectionEnabled) {
                        selectedLine = selectedPoint = -1;
                    }
                } else if (selectedLine != -1) {
                    selectedLine = selectedPoint = -1;
                    if (onValueTouchListener != null) {
                        onValueTouchListener.onValueDeselected();
                    }
                }
                touchedLine = touchedPoint = -1;
                invalidate();
                performClick();
                return true;
            }
            case MotionEvent.ACTION_CANCEL:
                touchedLine = touchedPoint = -1;
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
