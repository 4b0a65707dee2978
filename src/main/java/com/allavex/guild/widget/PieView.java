/*
 * Draws a pie or ring chart from a list of GuildPieEntry objects, with a dot, a two-segment leader
 * line and a "name percent%" label for each slice. setData keeps the caller's list and initData
 * writes each entry's start angle, sweep angle and colour into the entry itself, which onDraw
 * reads back. onSizeChanged has initRectF derive the radius and drawing square, reserving room for
 * dots, lines and labels, and onMeasure reuses the ratio found there. All drawing is around an
 * origin moved to the view centre, with one shared Paint reconfigured for each element.
 */
package com.allavex.guild.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.allavex.guild.entity.GuildPieEntry;

import java.text.DecimalFormat;
import java.util.List;

public class PieView extends View {
    /**
     * Used by slice index when no custom colours are set, entry i taking defaultColors[i % 9].
     */
    private final int[] defaultColors = {0xffffdb47, 0xffff4d4d, 0xff8d5ff5, 0xff5ff598, 0xff4faaff,
            0xffff8c69, 0xff808080, 0xffe6b800, 0xff7cfc00
    };
    /**
     * 画笔
     */
    private Paint mPaint;
    /**
     * 是否显示空心
     */
    private boolean mShowHole = true;
    /**
     * 空心颜色，默认是白色
     */
    private int holeColor = 0xffffffff;
    /**
     * 空心到半径的百分比，默认59%
     */
    private float holeRadiusProportion = 59;
    /**
     * 布局要显示的宽
     */
    private float actualWidth;
    /**
     * 布局要显示的高
     */
    private float actualHeight;
    /**
     * 总控件的宽
     */
    private float totalWidth;
    /**
     * 总控件的高
     */
    private float totalHeight;
    /**
     * 饼状图半径
     */
    private float mRadius;
    /**
     * 饼状图起始画图的角度，默认12点
     */
    private float startAngle = -90f;
    /**
     * 画圆的区域
     */
    private RectF mRectF;
    /**
     * 饼图比例
     */
    private List<GuildPieEntry> mPieLists;
    /**
     * 圆点与圆的距离
     */
    private float dotDistance = dp2px(8);
    /**
     * 圆点的半径
     */
    private float dotRadius = dp2px(2);
    /**
     * 外空心圆圈的半径
     */
    private float circleRadius = dp2px(4);
    /**
     * 圆点默认颜色
     */
    private int[] mColors;
    /**
     * 折线x轴平移的值
     */
    private float lineXOffset = dp2px(4);
    /**
     * 折线y轴平移的值
     */
    private float lineYOffset = dp2px(9);
    /**
     * 折线x轴延伸的值
     */
    private float lineExtend = dp2px(115);
    /**
     * 缩小比例
     */
    private float mScale;
    /**
     * 文字距离底线多少，默认4 dp
     */
    private int textYOffset = dp2px(4);
    /**
     * 画笔默认宽度
     */
    private int strokeWidth = dp2px(0.5f);
    /**
     * 文字大小12sp
     */
    private int textSize = sp2px(12);
    /**
     * 文本高度
     */
    private float textHeight;

    /**
     * Field initializers have already run here, so initPaint picks up the converted textSize and
     * strokeWidth.
     */
    public PieView(Context context) {
        super(context);
        initPaint();
    }

    public PieView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public PieView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    /**
     * 高度为 wrap_content 时按缩小比例计算高度
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // mScale stays zero until the first onSizeChanged, so the first measure pass keeps the
        // default height; after that a wrap_content height becomes actualWidth / mScale.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (mScale != 0 && heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(widthMeasureSpec, (int) (actualWidth / mScale));
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        totalWidth = w;
        totalHeight = h;
        actualWidth = w - getPaddingStart() - getPaddingEnd();
        actualHeight = h - getPaddingTop() - getPaddingBottom();
        initRectF();
    }

    /**
     * Worked example at density 1, textHeight 20 and a 400x300 content area: strokeWidth is 1, so
     * the int division strokeWidth / 2 gives 0; h = 21 and w = 131, so mScale = 400 / (400 - 262 +
     * 42 + 20) = 2; 400/300 is below 2, so the width limits, v = 200 and mRadius = 100 - 21 - 10 =
     * 69, a diameter of 138 that fills the width left after the label lines on both sides.
     */
    private void initRectF() {
        //圆点距离 圆圈半径 折线y轴偏移 画笔宽度的1/2
        float h = dotDistance + circleRadius + lineYOffset + strokeWidth / 2;
        //圆点距离 圆圈半径 折线x轴偏移 折线x轴长度
        float w = dotDistance + circleRadius + lineXOffset + lineExtend;
        // FontMetrics.top is negative above the baseline, so negating it gives a positive height;
        // the paint must exist, which each constructor ensures.
        Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
        //文本高度
        textHeight = -fontMetrics.top + fontMetrics.leading + textYOffset;
        //获取缩小比例 需要加上折线和文本占用的空间
        mScale = actualWidth / (actualWidth - w * 2 + h * 2 + textHeight);
        //获取缩小后的高宽 跟实际高宽做对比
        float v = actualWidth / actualHeight >= mScale ? actualHeight : actualWidth / mScale;
        //取一半 减去折线和文本占用的距离
        mRadius = v / 2 - h - textHeight / 2;
        //画布原点已平移到中心，区域以原点为中心
        mRectF = new RectF(-mRadius, -mRadius, mRadius, mRadius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The downward shift by half the text height matches the textHeight / 2 taken off the
        // radius in initRectF.
        canvas.translate(totalWidth / 2, totalHeight / 2 + textHeight / 2);
        // The placeholder uses whatever text alignment the last label drawing left on the shared
        // paint.
        if (isPieListsNull()) {
            mPaint.setColor(0xff000000);
            canvas.drawText("暂无数据", 0, 0, mPaint);
        } else {
            // The hole is painted over the wedges to make the ring, and lines and labels come last
            // so nothing covers them.
            drawPie(canvas);
            drawHole(canvas);
            drawLineAndText(canvas);
        }
    }

    /**
     * 绘制扇形
     *
     * @param canvas
     */
    private void drawPie(Canvas canvas) {
        for (GuildPieEntry entry : mPieLists) {
            mPaint.setColor(entry.getColor());
            // useCenter fills each slice to the centre; canvas angles run clockwise from 3
            // o'clock, so a start of -90 is 12 o'clock.
            canvas.drawArc(mRectF, entry.getCurrentStartAngle(), entry.getSweepAngle(), true, mPaint);
        }
    }

    /**
     * 绘制空心
     */
    private void drawHole(Canvas canvas) {
        if (mShowHole) {
            mPaint.setColor(holeColor);
            // With proportion 59 and mRadius 69 the covering disc has radius 40.71.
            canvas.drawCircle(0, 0, mRadius * holeRadiusProportion / 100.0f, mPaint);
        }
    }

    /**
     * 绘制折线，左上，右上，左下，右下
     */
    private void drawLineAndText(Canvas canvas) {
        //外圈小圆的X轴与Y轴偏移
        double atan = Math.atan(lineYOffset / lineXOffset);
        // The first leader segment runs at atan(lineYOffset / lineXOffset) from horizontal; cosA
        // and sinA move its start from the dot's centre to the ring's edge in that direction, with
        // signs chosen per quadrant below.
        float cosA = (float) Math.cos(atan);
        float sinA = (float) Math.sin(atan);
        for (GuildPieEntry entry : mPieLists) {
            //获取扇形中位线的角度
            float angle = entry.getCurrentStartAngle() + entry.getSweepAngle() / 2.0f;
            //获取中位线对应的外圈小圆x,y坐标点
            float angleCos = (float) Math.cos(Math.toRadians(angle));
            float angleSin = (float) Math.sin(Math.toRadians(angle));
            float stopCX = angleCos * (mRadius + dotDistance);
            float stopCY = angleSin * (mRadius + dotDistance);
            // 绘制扇形点坐标
            mPaint.setColor(entry.getColor());
            canvas.drawCircle(stopCX, stopCY, dotRadius, mPaint);
            //绘制扇形点的空心圆圈
            mPaint.setStyle(Paint.Style.STROKE);
            // STROKE draws only the ring outline at the shared stroke width; FILL is restored next
            // so later wedges, dots and labels are filled.
            canvas.drawCircle(stopCX, stopCY, circleRadius, mPaint);
            //还原设置
            mPaint.setStyle(Paint.Style.FILL);
            //angle 从 -90 开始，加 90 后按 90 度划分象限
            int rotationAngle = (int) (angle + 90f) / 90;
            // The pattern "0.#" keeps at most one decimal: 12.34 gives 12.3 and 50.0 gives 50.
            String text = entry.getCatalogName() + " " + new DecimalFormat("0.#").format(entry.getPercentage()) + "%";
            //最后点坐标
            float lastX = 0;
            float lastY = 0;
            //拐点坐标
            float secondX = 0;
            float secondY = 0;
            //扇形点外面大空心圆圈的x坐标和y坐标
            float stopX = 0;
            float stopY = 0;
            //按象限决定折线的方向
            switch (rotationAngle) {
                // The cast applies before the division: a bisector at -45 gives 45 / 90 = 0, top
                // right; 45 gives 1, bottom right; 135 gives 2, bottom left; 225 gives 3, top
                // left, as screen y grows downward.
                case 0:
                    //计算扇形点的圆点坐标
                    stopX = stopCX + cosA * circleRadius;
                    stopY = stopCY - sinA * circleRadius;
                    //计算拐点坐标
                    secondX = stopX + lineXOffset;
                    secondY = stopY - lineYOffset;
                    //计算最终坐标
                    lastX = secondX + lineExtend;
                    lastY = secondY;
                    //文字靠线的末端对齐
                    mPaint.setTextAlign(Paint.Align.RIGHT);
                    // Right alignment ends the label at the line's outer end, textYOffset above
                    // the horizontal segment; the left-side cases align left for the same reason.
                    canvas.drawText(text, lastX, lastY - textYOffset, mPaint);
                    break;
                case 1:
                    stopX = stopCX + cosA * circleRadius;
                    stopY = stopCY + sinA * circleRadius;
                    secondX = stopX + lineXOffset;
                    secondY = stopY + lineYOffset;
                    lastX = secondX + lineExtend;
                    lastY = secondY;
                    mPaint.setTextAlign(Paint.Align.RIGHT);
                    canvas.drawText(text, lastX, lastY - textYOffset, mPaint);
                    break;
                case 2:
                    stopX = stopCX - cosA * circleRadius;
                    stopY = stopCY + sinA * circleRadius;
                    secondX = stopX - lineXOffset;
                    secondY = stopY + lineYOffset;
                    lastX = secondX - lineExtend;
                    lastY = secondY;
                    mPaint.setTextAlign(Paint.Align.LEFT);
                    canvas.drawText(text, lastX, lastY - textYOffset, mPaint);
                    break;
                case 3:
                    stopX = stopCX - cosA * circleRadius;
                    stopY = stopCY - sinA * circleRadius;
                    secondX = stopX - lineXOffset;
                    secondY = stopY - lineYOffset;
                    lastX = secondX - lineExtend;
                    lastY = secondY;
                    mPaint.setTextAlign(Paint.Align.LEFT);
                    canvas.drawText(text, lastX, lastY - textYOffset, mPaint);
                    break;
            }
            //从扇形点到拐点
            canvas.drawLine(stopX, stopY, secondX, secondY, mPaint);
            //拐点到文字终点
            canvas.drawLine(secondX, secondY, lastX, lastY, mPaint);
        }
    }

    /**
     * 注册需要使用的画笔
     */
    private void initPaint() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(0xffffffff);
        mPaint.setTextSize(textSize);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(strokeWidth);
    }

    /**
     * 计算每个扇形的起始角度和扫过角度，并设置颜色
     * <p>
     * 有传入颜色时使用传入的颜色，否则循环使用默认颜色
     */
    private void initData() {
        if (isPieListsNull()) {
            return;
        }
        // Starts accumulate so slices follow clockwise from startAngle: percentages 25 and 75 give
        // starts -90 and 0 with sweeps 90 and 270.
        float currentStartAngle = this.startAngle;
        for (int i = 0; i < mPieLists.size(); i++) {
            GuildPieEntry pieEntry = mPieLists.get(i);
            pieEntry.setCurrentStartAngle(currentStartAngle);
            float sweepAngle = pieEntry.getPercentage() / 100f * 360f;
            pieEntry.setSweepAngle(sweepAngle);
            currentStartAngle += sweepAngle;
            // Default colours cycle, so a tenth slice reuses the first; a custom array needs at
            // least as many colours as slices or mColors[i] throws ArrayIndexOutOfBoundsException.
            if (null == mColors || mColors.length == 0) {
                int currentPosition = i % defaultColors.length;
                pieEntry.setColor(defaultColors[currentPosition]);
            } else {
                pieEntry.setColor(mColors[i]);
            }
        }
    }

    /**
     * 用传入的颜色设置每个扇形的颜色
     * 传入的颜色数量需要和数据个数相同
     */
    private void initColors() {
        // Only colours are rewritten, angles stay; mColors must be non-null and at least as long
        // as the list whenever data is present.
        if (isPieListsNull()) {
            return;
        }
        for (int i = 0; i < mPieLists.size(); i++) {
            GuildPieEntry pieLevel = mPieLists.get(i);
            pieLevel.setColor(mColors[i]);
        }
    }

    private boolean isPieListsNull() {
        return mPieLists == null || mPieLists.size() == 0;
    }

    public void setData(List<GuildPieEntry> pieLevels) {
        // Setting data before or after setDefaultColors gives the same colours, since both paths
        // read mColors.
        this.mPieLists = pieLevels;
        initData();
        invalidate();
    }

    /**
     * @param defaultColors 需要使用的颜色数组，注意：需要和PieLevel数量相同
     */
    public void setDefaultColors(int[] defaultColors) {
        this.mColors = defaultColors;
        initColors();
        invalidate();
    }

    public void setShowHole(boolean showHole) {
        this.mShowHole = showHole;
        invalidate();
    }

    /**
     * System display metrics need no Context, so field initializers can call these; adding 0.5
     * before truncating rounds to the nearest pixel, so 0.5 dp at density 1 gives 1.
     */
    public int sp2px(float sp) {
        final float scale = Resources.getSystem().getDisplayMetrics().scaledDensity;
        return (int) (sp * scale + 0.5f);
    }

    public int dp2px(float dp) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
}
