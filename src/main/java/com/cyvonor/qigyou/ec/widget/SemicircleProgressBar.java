/*
 * Draws an arc-shaped progress gauge with a fan of level labels rotated around it. setProgress
 * turns a goal level into a percent, builds a new listener, handler and ValueAnimator, and starts
 * the animator. Each animation frame scales that percent, picks the colour and bitmap for the end
 * dot, and calls invalidate. onDraw then paints a background arc and the progress arc into an
 * offscreen bitmap, copies that bitmap to the view canvas, and draws the labels straight onto the
 * canvas. The fields aimPercent, mAngel and mBitmapBack carry state from the animation callbacks
 * to drawing, and when the animation ends a handler message removes its listeners.
 */
package com.cyvonor.qigyou.ec.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.cyvonor.qigyou.ec.R;

public class SemicircleProgressBar extends View {

    public static float STANDARD_WIDTH = 1080f;//以1080*1920为标准
    public static float STANDARD_HEIGHT = 1920f;

    private int radius;                                            //半径
    private int width,height;                                      //宽度，高度
    /**
     * Subtracted from the progress sweep once when the goal is above 20 percent and twice when it
     * is above 90, so a goal of 50 turns a 112.5 degree sweep into 90.
     */
    private double spaceAngle = 22.5;                             //最大张开角度45°的一半
    /**
     * Moves the start of both arcs back from 180 degrees and widens the background sweep by twice
     * this value; at 0 both arcs start at the leftmost point.
     */
    private double floatAngel = 0d;                               //浮动圆弧角度

    private Canvas mCanvas,mBgCanvas;                                                 //画圆弧的画布
    private Paint paint,shaderPaint,bgGetPaint,bgUnGetPaint,bgFulPaint,bitmapPaint;   //paint:圆弧画笔，shaderPaint:分半弧画笔，bgGetPaint:已获得vip等级画笔,bgUnGetPaint:未获得vip等级画笔,bgFulPaint:当前vip等级画笔,bitmapPaint:圆点画笔
    private Paint textGetPaint,textUnGetPaint,textNowPaint;        //textGetPaint:标题已获得等级画笔，textUnGetPaint：标题未获得等级画笔，textNowPaint：标题当前等级画笔

    private Bitmap mBitmap,mBitmapBack,                            //mBitmap画布;mBitmapBackDeepRed、mBitmapBackRed、mBitmapBackPink、mBitmapBackYellow 背景
            mBitmapBackDeepRed,mBitmapBackRed,mBitmapBackPink,mBitmapBackYellow;
    private Matrix mMatrix;                                        //转换矩阵
    private ValueAnimator.AnimatorUpdateListener mUpdateListener;  //UpdateListener
    private Animator.AnimatorListener mAnimatorListener;           //AnimatorListener
    private ValueAnimator mValueAnimator;                          //动画
    private Handler mAnimatorHandler;                              //handler

    private float[] pos;                                           //数组,存放的是当前的点pos
    private float[] tan;                                           //数组,存放的倾斜角度tan
    private RectF insideArea;                                      //分半弧区域
    private int pinkColor,yellowColor,pinkRedColor,redColor,deepRedColor,grayColor;                //颜色

    /**
     * The goal as a percent of the level count, set by setProgress; it chooses the gradient and
     * sweep bands and decides which labels count as reached.
     */
    private double aimPercent = 0d;                                 //最终百分比
    /**
     * Holds a percent, not degrees: the animated fraction times aimPercent, which paintPercent
     * converts to degrees.
     */
    private double mAngel;                                          //每次刷新的角度值
    /**
     * A zero duration leaves the animator no time between its end values of 0 and 1.
     */
    private int defaultDuration = 0;                                //默认动画时长

    private float scaleX, scaleY;                                   //适配不同分辨率的手机用的宽、高缩放比例

    private int displayMetricsWidth;
    private int displayMetricsHeight;

    private float  outerArcWidth,insideArcWidth,spaceWidth,scrollCircleRadius,insideArcRadius,percentTextSize;   //分别是最外层圆弧的宽度,最里层圆弧宽度,中间空白部分宽度,smallcirclebitmap的半径,分半圆弧半径，百分比字体大小
    private boolean flag;

    /**
     * Current level index; onDraw gives the label whose index equals this value an outline box.
     */
    private double vip = 0d;                                        //vip等级
    /**
     * Number of level steps; labels run from index 0 to this value inclusive, so 7 gives eight
     * labels, V1 to V8.
     */
    private double vipLevelNums = 7d;                               //总等级数
    /**
     * Draw counter, read only by the log line at the start of onDraw.
     */
    private int count = 0;

    public SemicircleProgressBar(Context context) {
        super(context);

        initView(context);
    }

    public SemicircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    public SemicircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    /**
     * Runs from every constructor, so paints, sizes, colours and bitmaps exist before the first
     * onDraw; nothing here depends on the view's measured size.
     */
    private void initView(Context mcontext) {
        //适配不同手机大小
        WindowManager wm = (WindowManager) mcontext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        //按标准宽高计算缩放比例
        displayMetricsWidth = outMetrics.widthPixels;
        displayMetricsHeight = outMetrics.heightPixels;
        // This is the ratio of the physical screen, not of this view.
        scaleX = (float) displayMetricsWidth / STANDARD_WIDTH;
        scaleY = (float) displayMetricsHeight / STANDARD_HEIGHT;

        //画笔相关
        shaderPaint = new Paint();
        textGetPaint = new Paint();
        textUnGetPaint = new Paint();
        textNowPaint = new Paint();
        // paint is shared with paintPercentBack, which overwrites its colour, stroke and style on
        // every draw.
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(2f);
        paint.setColor(mcontext.getResources().getColor(R.color.dark_gold));

        bgGetPaint = new Paint();
        bgGetPaint.setStyle(Paint.Style.STROKE);
        bgGetPaint.setStrokeWidth(2f);
        bgGetPaint.setColor(mcontext.getResources().getColor(R.color.dark_gold));

        bgUnGetPaint = new Paint();
        bgUnGetPaint.setStrokeWidth(2f);
        bgUnGetPaint.setStyle(Paint.Style.STROKE);
        bgUnGetPaint.setColor(Color.GRAY);

        bgFulPaint = new Paint();
        bgFulPaint.setStyle(Paint.Style.FILL);
        bgFulPaint.setColor(mcontext.getResources().getColor(R.color.dark_gold));

        textGetPaint.setColor(mcontext.getResources().getColor(R.color.dark_gold));
        textGetPaint.setTextAlign(Paint.Align.CENTER);
        // Text sizes are raw pixels and are not scaled by density or by scaleX and scaleY.
        textGetPaint.setTextSize(35);
        textGetPaint.setAntiAlias(true);//消除锯齿

        textUnGetPaint.setColor(Color.GRAY);
        textUnGetPaint.setTextAlign(Paint.Align.CENTER);
        textUnGetPaint.setTextSize(35);
        textUnGetPaint.setAntiAlias(true);//消除锯齿

        textNowPaint.setColor(Color.BLACK);
        textNowPaint.setTextAlign(Paint.Align.CENTER);
        textNowPaint.setTextSize(35);
        textNowPaint.setAntiAlias(true);//消除锯齿

        bitmapPaint = new Paint();
        bitmapPaint.setStyle(Paint.Style.FILL);
        bitmapPaint.setAntiAlias(true);

        //像素点
        outerArcWidth = mcontext.getResources().getDimensionPixelOffset(R.dimen.dp2);
        insideArcWidth = mcontext.getResources().getDimensionPixelOffset(R.dimen.dp6);
        spaceWidth = mcontext.getResources().getDimensionPixelOffset(R.dimen.dp40);
        scrollCircleRadius = mcontext.getResources().getDimensionPixelOffset(R.dimen.dp20);
        percentTextSize = mcontext.getResources().getDimensionPixelOffset(R.dimen.dp10);

        //颜色
        pinkColor = mcontext.getResources().getColor(R.color.progress_gary);
        yellowColor = mcontext.getResources().getColor(R.color.dark_gold);
        pinkRedColor =  mcontext.getResources().getColor(R.color.dark_gold);
        redColor =  mcontext.getResources().getColor(R.color.dark_gold);
        deepRedColor = mcontext.getResources().getColor(R.color.dark_gold);
        grayColor = mcontext.getResources().getColor(R.color.progress_gary);

        // Output buffers for PathMeasure.getPosTan, reused on each draw; pos receives the end
        // point of the arc.
        pos = new float[2];
        tan = new float[2];

        // The four bitmaps are picked by progress band in the update listener, which stores the
        // choice in mBitmapBack.
        mBitmapBackDeepRed =  BitmapFactory.decodeResource(mcontext.getResources(), R.mipmap.order_dot);
        mBitmapBackRed = BitmapFactory.decodeResource(mcontext.getResources(), R.mipmap.order_dot);
        mBitmapBackPink = BitmapFactory.decodeResource(mcontext.getResources(), R.mipmap.order_dot);
        mBitmapBackYellow = BitmapFactory.decodeResource(mcontext.getResources(), R.mipmap.order_dot);
        //转换矩阵实例化
        mMatrix = new Matrix();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Log.i("PercentVIew","开始绘制" + count);
        long drawStrartTime = System.currentTimeMillis();
        count++;
        // The drawing bitmap is the view size. createBitmap rejects a size of zero, so both
        // sizes must be at least 1 before the first draw.
        width = getWidth();
        height = getHeight();
        //圆弧图层
        mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The background arc must be painted into this bitmap before the progress arc, because the
        // progress paint uses SRC_ATOP and shows only where pixels already exist.
        mCanvas = new Canvas(mBitmap);
        // The same view canvas, kept in a field; the outline boxes for the vip label below are
        // drawn through it.
        mBgCanvas = canvas;
        //浮动圆弧半径
        radius = width / 2;//定义正方形的大小 圆的大小
        // The inner radius leaves room for the end dot and the gap; with radius 540,
        // scrollCircleRadius 60 and spaceWidth 120 it comes to 360.
        insideArcRadius = radius - scrollCircleRadius - spaceWidth;//定义分半圆 圆弧半径:
        //固定圆弧,背景图
        paintPercentBack(mCanvas);
        //分半圆弧,滑动部分
        paintPercent(mAngel, aimPercent, mCanvas);
        //画布图层
        canvas.drawBitmap(mBitmap,0,0,null);
        Log.i("PercentVIew","绘制结束" + (System.currentTimeMillis() - drawStrartTime));

        // A label is reached when its percent i / vipLevelNums * 100 is below aimPercent, upcoming
        // when it is above, and current when it is equal. Goal 3 of 7 gives 42.857, so V1 to V3
        // are reached, V4 is highlighted and V5 to V8 are upcoming; the equality holds exactly
        // because both sides are computed the same way.
        for(int i = 0; i<=vipLevelNums;i++){
            if(i/vipLevelNums*100 < aimPercent){
                //画笔平移
                canvas.save();
                // Each label is shifted up 150 px and then rotated about a pivot width / 7 below
                // the arc centre; with 7 levels, index 0 turns 270 degrees and index 7 turns 450
                // (that is, 90), so the labels fan across 180 degrees.
                canvas.translate(0,-150);
                canvas.rotate((float) ((180 / vipLevelNums * i) + 270),radius,radius + width /7);
                canvas.drawText("V"+(i+1),radius,radius/2,textGetPaint);
                canvas.restore();
            }else if(i/vipLevelNums*100 > aimPercent){
                canvas.save();
                canvas.translate(0,-150);
                canvas.rotate((float) ((180 / vipLevelNums * i) + 270),radius,radius + width /7);
                canvas.drawText("V"+(i+1),radius,radius/2,textUnGetPaint);
                canvas.restore();
            }else{

                //画笔平移
                canvas.save();
                canvas.translate(0,-150);
                canvas.rotate((float) ((180 / vipLevelNums * i) + 270),radius,radius + width /7);
                // Filled rounded box 70 px wide, from 35 px above the text baseline to 7 px below
                // it, drawn behind the current label.
                canvas.drawRoundRect(new RectF(radius - 35,radius / 2 - 35, radius + 35,radius / 2 + 7),15,15,bgFulPaint);
                canvas.drawText("V"+(i+1),radius,radius/2,textNowPaint);
                canvas.restore();
            }
            // When the vip level matches this index, an outline box and the label are drawn again
            // on top, coloured by the vip level's side of the goal; if vip equals the goal,
            // neither branch runs.
            if(vip/vipLevelNums * 100 == i/vipLevelNums*100) {
                if((vip/vipLevelNums * 100) < aimPercent) {
                    //画笔平移
                    mBgCanvas.save();
                    mBgCanvas.translate(0, -150);
                    mBgCanvas.rotate((float) ((180 / vipLevelNums * i) + 270), radius, radius + width / 7);
                    RectF rectF = new RectF(radius - 35, radius / 2 - 35, radius + 35, radius / 2 + 7);
                    mBgCanvas.drawRoundRect(rectF, 15, 15, bgGetPaint);
                    mBgCanvas.drawText("V" + (i + 1), radius, radius / 2, textGetPaint);
                    mBgCanvas.restore();
                }else if((vip/vipLevelNums * 100) > aimPercent){
                    mBgCanvas.save();
                    mBgCanvas.translate(0, -150);
                    mBgCanvas.rotate((float) ((180 / vipLevelNums * i) + 270), radius, radius + width / 7);
                    RectF rectF = new RectF(radius - 35, radius / 2 - 35, radius + 35, radius / 2 + 7);
                    mBgCanvas.drawRoundRect(rectF, 15, 15, bgUnGetPaint);
                    mBgCanvas.drawText("V" + (i + 1), radius, radius / 2, textUnGetPaint);
                    mBgCanvas.restore();
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // No custom sizing: the layout must supply both sizes, and the width alone sets the arc
        // radius.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 画分半层的背景圆弧
     *
     * @param canvas 画布
     */
    private void paintPercentBack(Canvas canvas) {
        //固定圆弧
        paint.setColor(grayColor);
        paint.setStrokeWidth(outerArcWidth);
        paint.setStyle(Paint.Style.STROKE);
        // The round caps and antialiasing set here carry over to the inner arc drawn below,
        // because the same paint is reused.
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);

        //分半层圆弧
        paint.setColor(pinkColor);
        paint.setStrokeWidth(insideArcWidth);
        // The arc starts at 180 - floatAngel, the leftmost point, since Android angles run
        // clockwise from three o'clock. It sweeps over the top to the right and uses the same
        // bounds as drawInsideArc, so the progress arc lies exactly on it.
        paint.setStyle(Paint.Style.STROKE);
        //RectF这个类是定义矩形的，那么该矩形是外切矩形
        canvas.drawArc(new RectF(width / 2 - insideArcRadius, radius - insideArcRadius, width / 2 + insideArcRadius, radius + insideArcRadius), (float)(180 - floatAngel),(float)(180 + 2 * floatAngel), false, paint);
    }

    /**
     * 画分半层滑动进度条
     *
     * @param canvas 画布
     */
    private void paintPercent(double nowPercent, double aimPercent, Canvas canvas) {
        // Maps the animated percent onto a 225 degree scale, so 40 percent becomes 90 degrees.
        nowPercent = nowPercent * 0.01 * 225;
        shaderPaint.setColor(yellowColor);
        shaderPaint.setStrokeCap(Paint.Cap.ROUND);
        shaderPaint.setAntiAlias(true);


        //渐变
        PorterDuffXfermode mode = new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);
        // SRC_ATOP keeps the progress stroke only where the background arc has already painted the
        // bitmap.
        shaderPaint.setXfermode(mode);
        // Gradient bands follow aimPercent, the final goal, not the animated value. Positions are
        // fractions of a full turn from three o'clock, so 0.5 is the arc's start on the left and
        // 0.75 is the top; at or below 20 no shader is set here.
        if (aimPercent > 20 && aimPercent <= 60) {
            //弧度混合
            int[] colors = {yellowColor, pinkRedColor};
            SweepGradient sweepGradient = new SweepGradient(width / 2,radius, colors,
                    new float[]{ 0.5f,0.7f});
            shaderPaint.setShader(sweepGradient);
        } else if (aimPercent > 60 && aimPercent <= 90) {
            int[] colors = {redColor, yellowColor, yellowColor, pinkRedColor, redColor};
            SweepGradient sweepGradient = new SweepGradient(width / 2,radius, colors,
                    new float[]{ 0.25f, 0.35f, 0.5f, 0.7f, 0.8f});
            shaderPaint.setShader(sweepGradient);
        } else if (aimPercent > 90) {
            int[] colors = {deepRedColor, yellowColor, yellowColor, pinkRedColor, redColor, deepRedColor};
            SweepGradient sweepGradient = new SweepGradient(width / 2, radius,colors,
                    new float[]{ 0.2f, 0.4f, 0.5f, 0.7f, 0.9f, 1f});
            shaderPaint.setShader(sweepGradient);
        }

        // Sweep bands also follow aimPercent: at the end of the animation, a goal of 50 gives
        // nowPercent 112.5, minus 22.5, a 90 degree sweep ending at the top; a goal of 100 gives
        // 225 - 45 = 180, ending at the right.
        if (aimPercent <= 10) {
            drawInsideArc((float) (180 - floatAngel), (float) nowPercent ,canvas ,mBitmapBack,yellowColor);
        } else if (aimPercent > 10 && aimPercent <= 20) {
            drawInsideArc((float) (180 - floatAngel), (float) nowPercent,canvas,mBitmapBack,yellowColor);
        } else if (aimPercent > 20 && aimPercent <= 60) {
            drawInsideArc((float) (180 - floatAngel), (float) (nowPercent - (spaceAngle - floatAngel)),canvas,mBitmapBack,pinkRedColor);
        } else if (aimPercent > 60 && aimPercent <= 90) {
            drawInsideArc((float) (180 - floatAngel), (float) (nowPercent - (spaceAngle - floatAngel)),canvas,mBitmapBack,redColor);
        } else {
            drawInsideArc((float) (180 - floatAngel), (float) (nowPercent - (spaceAngle - floatAngel) * 2),canvas,mBitmapBack,deepRedColor);
        }

    }

    /**
     * 分半层圆弧
     *
     * @param initialAngel 初始角度
     * @param swipAngel    经过角度
     * @param canvas       画图层
     * @param bitmap       小圆点
     */
    private void drawInsideArc(float initialAngel, float swipAngel, Canvas canvas, Bitmap bitmap,int color) {
        //画圆
        shaderPaint.setStrokeWidth(insideArcWidth);
        shaderPaint.setStyle(Paint.Style.STROKE);
        // These bounds match the background arc: centred at (width / 2, radius) with
        // insideArcRadius.
        insideArea = new RectF(width / 2 - insideArcRadius, radius - insideArcRadius, width / 2 + insideArcRadius, radius + insideArcRadius);
        canvas.drawArc(insideArea, initialAngel, swipAngel, false, shaderPaint);
        // A zero sweep skips the dot, so bitmap may be null then; any non-zero sweep, negative
        // ones included, needs mBitmapBack to have been set by the update listener first.
        if (swipAngel != 0) {
            Path path = new Path();
            path.addArc(insideArea, initialAngel, swipAngel);
            PathMeasure mPathMeasure = new PathMeasure(path, false);
            // Taking distance equal to the full path length places pos at the arc's end; for a 90
            // degree sweep from 180 that is the top point (width / 2, radius - insideArcRadius).
            float length = mPathMeasure.getLength();
            float pro = 1f * 1;
            float distance = length * pro;
            mPathMeasure.getPosTan(distance, pos, tan);
            mMatrix.reset();
            // Centres the bitmap on the end point by shifting it back half its width and half its
            // height.
            mMatrix.postTranslate(pos[0] - bitmap.getWidth() / 2, pos[1] - bitmap.getHeight() / 2);
            canvas.drawPath(path, shaderPaint);
            canvas.drawBitmap(bitmap, mMatrix, bitmapPaint);
            // This colour fills the 30 px dot drawn over the bitmap at the end point.
            bitmapPaint.setColor(color);
            canvas.drawCircle(pos[0],pos[1],30,bitmapPaint);
        }
    }
    /**
     * 设置进度
     */
    public void setProgress(double goal, double vip, double vipLevelNums) {
        // Uses the vipLevelNums argument rather than the field, which is assigned two lines later;
        // goal 3 of 7 gives 42.857, and a level count of 0 yields Infinity or NaN instead of an
        // exception.
        this.aimPercent = goal / vipLevelNums * 100;
        this.vip = vip;
        this.vipLevelNums = vipLevelNums;
        // The listeners must exist before initAnimator attaches them, and the handler before the
        // animation can end; each call replaces all three.
        initListener();
        initHandler();
        initAnimator();
        // Must run on a thread with a Looper, because the no-argument Handler in initHandler binds
        // to the calling thread's looper.
        mValueAnimator.start();
    }

    /**
     * Listener
     */
    private void initListener() {
        mUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Scales the goal by the animated fraction: fraction 0.5 with aimPercent 60 gives
                // 30, which selects the pink band below.
                mAngel = ((float) animation.getAnimatedValue()) * aimPercent;
                if(mAngel >= 0 && mAngel <=20) {
                    bitmapPaint.setColor(yellowColor);
                    mBitmapBack = mBitmapBackYellow;
                }else if(mAngel > 20 && mAngel <= 60){
                    bitmapPaint.setColor(pinkRedColor);
                    mBitmapBack = mBitmapBackPink;
                }else if(mAngel > 60 && mAngel <= 90){
                    bitmapPaint.setColor(redColor);
                    mBitmapBack = mBitmapBackRed;
                }else{
                    bitmapPaint.setColor(deepRedColor);
                    mBitmapBack = mBitmapBackDeepRed;
                }
                // Redraws so that onDraw picks up the new mAngel and mBitmapBack.
                invalidate();
            }
        };

        mAnimatorListener = new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Posts message 0, so removing the listeners runs after this callback returns
                // rather than while the animator is still calling them.
                mAnimatorHandler.sendEmptyMessage(0);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        };
    }

    private void initHandler() {
        mAnimatorHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 0:
                        // Detaches both listeners from the finished animator; the next setProgress
                        // builds a new animator in any case.
                        mValueAnimator.removeAllUpdateListeners();
                        mValueAnimator.removeAllListeners();
                        break;
                    case 1:
                        invalidate();
                        break;
                }
            }
        };
    }

    private void initAnimator() {
        // Animates a fraction from 0 to 1, which the update listener multiplies by aimPercent.
        mValueAnimator = ValueAnimator.ofFloat(0, 1).setDuration(defaultDuration);
        mValueAnimator.addUpdateListener(mUpdateListener);
        mValueAnimator.addListener(mAnimatorListener);
    }
}
