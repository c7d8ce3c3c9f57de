/*
 * Draws a four-character image code on a grey background. refreshCode picks the characters and, in
 * the same pass, each one's color, tilt and baseline shift, plus four random line segments, then
 * calls invalidate. onDraw only reads that stored state, so every redraw looks the same until the
 * next refresh. The constructor refreshes once, so vCode is set before the first draw.
 */
package com.example.jc.a25xh.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.Random;

/**
 * 图形验证码：画出随机的 4 位字母数字，点击由调用方刷新
 */
public class VerificationCodeView extends View {

    //去掉了容易混淆的 0 O 1 I l
    private static final String CHARS = "23456789abcdefghijkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ";

    private static final int CODE_LENGTH = 4;

    private Random random = new Random();

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private String vCode;

    //每个字符的颜色、角度、高度偏移，以及干扰线，随验证码一起生成
    private int[] colors = new int[CODE_LENGTH];

    private float[] rotations = new float[CODE_LENGTH];

    private float[] offsets = new float[CODE_LENGTH];

    private float[] lines = new float[4 * 4];


    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshCode();
    }

    /**
     * 生成新的验证码并重画
     */
    public void refreshCode() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < CODE_LENGTH; i++) {
            builder.append(CHARS.charAt(random.nextInt(CHARS.length())));
            colors[i] = randomColor();
            // Tilt in whole degrees, from -20 to 19.
            rotations[i] = random.nextInt(40) - 20;
            // Baseline shift as a fraction of the height, from -0.15 up to but not including 0.15.
            offsets[i] = random.nextFloat() * 0.3f - 0.15f;
        }
        for (int i = 0; i < lines.length; i++) {
            // Fractions in [0, 1) of the width or height, read in groups of four as x1, y1, x2,
            // y2.
            lines[i] = random.nextFloat();
        }
        vCode = builder.toString();
        invalidate();
    }

    /**
     * 当前显示的验证码（区分大小写，调用方自己转小写比较）
     */
    public String getvCode() {
        return vCode;
    }

    private int randomColor() {
        // Each channel stays below 160, so the text stays darker than the 238 grey background.
        return Color.rgb(random.nextInt(160), random.nextInt(160), random.nextInt(160));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // wrap_content gets 100dp x 40dp.
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, getResources().getDisplayMetrics());
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        // resolveSize keeps an exact size given by the parent and caps the desired size at an
        // at-most limit.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        canvas.drawColor(Color.rgb(238, 238, 238));

        paint.setTextSize(height * 0.6f);
        paint.setFakeBoldText(true);
        float cell = (float) width / CODE_LENGTH;
        for (int i = 0; i < CODE_LENGTH; i++) {
            String c = String.valueOf(vCode.charAt(i));
            // Centers the character in its quarter: width 300 gives cell 75, so a character 15
            // wide at i = 1 starts at 75 + 30 = 105.
            float x = cell * i + (cell - paint.measureText(c)) / 2;
            // Height 40 gives text size 24 and a baseline from 22 up to 34.
            float y = height * (0.7f + offsets[i]);
            paint.setColor(colors[i]);
            canvas.save();
            // Tilts about the cell's center; restore undoes it, so tilts do not add up across
            // characters.
            canvas.rotate(rotations[i], cell * i + cell / 2, height / 2f);
            canvas.drawText(c, x, y, paint);
            canvas.restore();
        }

        // 干扰线
        paint.setStrokeWidth(2);
        for (int i = 0; i < lines.length; i += 4) {
            // Line k takes character k's color, so there must be at least as many characters as
            // lines.
            paint.setColor(colors[i / 4]);
            canvas.drawLine(lines[i] * width, lines[i + 1] * height, lines[i + 2] * width, lines[i + 3] * height, paint);
        }
    }
}
