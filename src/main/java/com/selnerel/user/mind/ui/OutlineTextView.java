/*
 * Draws text with a stroked outline behind the normal TextView fill, and can move a gradient
 * across that fill. When mNeedPrepare is set, onDraw first runs initText. It reads the text size,
 * gravity, padding and the n_ settings to pick colors, a stroke width and a StaticLayout built
 * with a stroke paint. onDraw then draws that layout at mX, mY and lets the superclass draw the
 * fill on top. beginActiveShow covers the text with an AnimatedColorSpan and starts an endless
 * ObjectAnimator that shifts the span's gradient and sets the text again on each frame, which also
 * marks the view for a new prepare. Animators kept in oaArray are paused on detach, resumed on
 * attach and cancelled by clear_animation.
 */
package com.selnerel.user.mind.ui;

import android.animation.FloatEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathDashPathEffect;
import android.graphics.Shader;
import android.os.Build;
import android.text.Layout;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;
import android.util.AttributeSet;
import android.util.Property;
import android.view.Gravity;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.selnerel.user.mind.architecture.ThisColor;
import com.selnerel.user.mind.util.Some;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class OutlineTextView extends AppCompatTextView
{

    // Drives the gradient offset of an AnimatedColorSpan from an ObjectAnimator
    private static final Property<AnimatedColorSpan, Float> ANIMATED_COLOR_SPAN_FLOAT_PROPERTY = new Property<AnimatedColorSpan, Float>(Float.class, "ANIMATED_COLOR_SPAN_FLOAT_PROPERTY") {
        // The animator calls this on every frame with the current offset; the span reads the value
        // the next time it is drawn.
        @Override
        public void set(AnimatedColorSpan object, Float value) {
            object.setTranslateXPercentage(value);
        }

        @Override
        public Float get(AnimatedColorSpan object) {
            return object.getTranslateXPercentage();
        }

    };

    /**
     * Both constructors set this to the view itself.
     */
    OutlineTextView thisView = null ;

    /**
     * Animators started by beginActiveShow. clear_animation empties the list before each new show,
     * so it holds at most one entry afterwards.
     */
    List<ObjectAnimator> oaArray = new ArrayList<ObjectAnimator>() ;


    /**
     * Stays true until initText finishes a full pass; ready() and setText set it again. An early
     * return in initText leaves it true, so the next draw tries again.
     */
    private final AtomicBoolean mNeedPrepare = new AtomicBoolean(true);

    Path mPath = null;
    Paint paintBG = null;

    /**
     * Stroke-style paint whose layout is drawn under the superclass text to form the outline; it
     * is null when the inner width is not positive.
     */
    TextPaint mPaintTextOutline = new TextPaint();
    StaticLayout mLayoutTextOutline = null ;

    String mTheText = "" ;

    int w = 0, h = 0 ;
    /**
     * Canvas offset for the outline layout, set from gravity and padding in initText.
     */
    float mX=0,mY=0;

    float nTextSize = 50;
    float nOutlineSize = nTextSize * 0.08f;

    /**
     * Floor for random widths; a size method of 1 replaces it with 1% of the text size.
     */
    int mStrokeWidthMin = 10 ;

    /**
     * Cleared when the chosen size method is neither 1 nor 2, which stops the outline from being
     * drawn.
     */
    final AtomicBoolean mUseOutline = new AtomicBoolean(true);
    int mStrokeWidth = mStrokeWidthMin;

    /**
     * A value of 2 makes initText use the n_..._active settings; any other value uses the normal
     * ones.
     */
    public int n_text_mode = 1;
    public int n_background_color = Color.BLACK;
    public int n_normal_text_color = Color.WHITE;
    public int n_active_text_color = Color.WHITE;
    /**
     * Color method codes: 2 picks a random text color, and in the active set so does 3, which
     * AnimatedColorSpan also reads as a multi-color gradient.
     */
    public int n_normal_color_method = 1;
    public int n_active_color_method = 1;
    public int n_outline_normal_color = Color.BLACK;
    public int n_outline_active_color = Color.BLACK;
    public int n_outline_normal_size = 10;
    public int n_outline_active_size = 10;
    /**
     * Outline codes: color method 2 picks a random outline and inverts it for the text; size
     * method 1 scales with the text size, 2 is random, and any other value turns the outline off.
     */
    public int n_outline_normal_color_method = 1;
    public int n_outline_normal_size_method = 1;
    public int n_outline_active_color_method = 2;
    public int n_outline_active_size_method = 2;
    /**
     * Count of gradient colors for active color method 3; the speed ratio below is the end value
     * of the animated gradient offset.
     */
    public int n_outline_color_random_dynamic_number = 5;
    public int n_outline_color_random_dynamic_speed_ratio = 10;


    /**
     * Only this setter calls ready(). The others take effect at the next prepare, and an outline
     * color and width already applied to the paint stay until ready() runs.
     */
    public void set_text_mode(int n){n_text_mode = n; ready();}

    public void set_outline_normal_size(int n){n_outline_normal_size = n;}
    public void set_outline_active_size(int n){n_outline_active_size = n;}

    public void set_outline_normal_size_method(int n){ n_outline_normal_size_method = n;}
    public void set_outline_active_size_method(int n){ n_outline_active_size_method = n;}

    public void set_background_color(int n){n_background_color = n;}
    public void set_normal_text_color(int n){n_normal_text_color = n;}
    public void set_active_text_color(int n){n_active_text_color = n;}

    public void set_outline_normal_color(int n){n_outline_normal_color = n;}
    public void set_outline_active_color(int n){n_outline_active_color = n;}

    public void set_normal_color_method(int n){ n_normal_color_method = n;}
    public void set_active_color_method(int n){ n_active_color_method = n;}

    public void set_outline_normal_color_method(int n){ n_outline_normal_color_method = n;}
    public void set_outline_active_color_method(int n){ n_outline_active_color_method = n;}

    public void set_outline_color_random_dynamic_number(int n){ n_outline_color_random_dynamic_number = n;}
    public void set_outline_color_random_dynamic_speed_ratio(int n){ n_outline_color_random_dynamic_speed_ratio = n;}


    int nBaseline = 0 ;
    int nAlign = 0 ;

    public OutlineTextView(Context context) {
        super(context);
        thisView = this;
    }

    public OutlineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        thisView = this;
    }

    /**
     * Forces a full rebuild on the next draw and lets initText pick a new outline color, width,
     * join and cap.
     */
    public void ready() {
        mNeedPrepare.set(true);
        n_random_creation = false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // An active show paused by onDetachedFromWindow goes on.
        for (ObjectAnimator oa : oaArray) oa.resume();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A paused animator leaves the frame callbacks, which then no longer hold this view.
        for (ObjectAnimator oa : oaArray) oa.pause();
    }

    @Override
    protected void onSizeChanged(int nNewW, int nNewH, int nOldW, int nOldH) {
        super.onSizeChanged(nNewW, nNewH, nOldW, nOldH);
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type){
        super.setText(text, type);

        // called from the super constructor before the field is initialized
        if (null == mNeedPrepare)
            return ;

        mNeedPrepare.set(true);
    }


    /**
     * nextInt(3) gives each of the three joins an equal chance; getRandomCap below works the same
     * way for caps.
     */
    private Paint.Join getRandomJoin() {
        int n = Some.mRandom.nextInt(3) ;

        if ( 0 == n)
            return Paint.Join.MITER;
        else
        if (1 == n)
            return Paint.Join.ROUND;

        return Paint.Join.BEVEL;
    }

    private Paint.Cap getRandomCap() {
        int n = Some.mRandom.nextInt(3) ;

        if ( 0 == n)
            return Paint.Cap.BUTT;
        else
        if (1 == n)
            return Paint.Cap.ROUND;

        return Paint.Cap.SQUARE;
    }

    private int getRandomColor() {
        return ThisColor.getInstance().getColorRandom() ;
    }

    private int getRandomWidth(int nTextSize, int nSizeRatio) {
        // The result is up to 0.5% of the text size per ratio unit, never below mStrokeWidthMin.
        // For a size of 100 and a ratio of 10 the random part is at most 5, so while the floor is
        // 10 the result is always 10.
        return Math.max((int) (nTextSize * 0.005f * nSizeRatio * Some.mRandom.nextFloat()), mStrokeWidthMin);

    }

    /**
     * Set once the outline paint has its color, width, join and cap. While it is set, initText
     * keeps them and reads a random outline color back from the paint.
     */
    boolean n_random_creation = false ;


    /**
     * Prepares everything onDraw needs: it chooses text and outline colors from the mode settings,
     * sizes the stroke, sets alignment and offsets from gravity, and builds the outline layout for
     * the inner width.
     */
    public void initText() {

        paintBG= new Paint();

        states = this.getTextColors();


        nTextSize = this.getTextSize() ;
        nOutlineSize = nTextSize * 0.08f ;

        nBaseline = this.getBaseline();
        nAlign = getTextAlignment();
        h = getHeight();
        w = getWidth();

        // With no size yet the method returns before mNeedPrepare is cleared, so onDraw retries on
        // the next frame.
        if (h <= 0)
            return;

        if (w <= 0)
            return;

        int nSize = Math.round(nTextSize);

        int color;
        int colorOutline;
        if (2 == n_text_mode) {
            final int nSizeRatio = n_outline_active_size ;
            color =  n_active_text_color ;
            if ( 3 == n_active_color_method)
            {
                color =  getRandomColor();
            }
            else
            if ( 2 == n_active_color_method)
            {
                color =  getRandomColor();
            }

            if ( 2 == n_outline_active_size_method) {

                mStrokeWidth = getRandomWidth(nSize, nSizeRatio);
                mUseOutline.set(true);
            }
            else
            if ( 1 == n_outline_active_size_method) {
                float f = nSize * 0.01f;
                // mStrokeWidthMin is overwritten here with 1% of the text size, so later
                // getRandomWidth calls use that floor. For a size of 100 and a ratio of 10, f is 1
                // and the width is 10.
                mStrokeWidth = Math.max((int)(nSizeRatio * f), mStrokeWidthMin = (int)f);
                mUseOutline.set(true);
            } else {
                mStrokeWidth = 0 ;
                mUseOutline.set(false);
            }


            if ( 2 != n_outline_active_color_method)
            {
                colorOutline = n_outline_active_color;
            } else {
                // The random outline is picked once until ready(), so later runs keep it.
                colorOutline = n_random_creation ? mPaintTextOutline.getColor() : getRandomColor();
                // XOR with 0xffffff flips the RGB bits and keeps alpha, so the fill contrasts with
                // the outline: 0xFF102030 gives 0xFFEFDFCF.
                color = colorOutline ^ 0xffffff ;
            }
        } else {
            final int nSizeRatio = n_outline_normal_size ;
            color =  n_normal_text_color;
            if ( 2 == n_normal_color_method)
            {
                color =  getRandomColor();
            }

            if ( 2 == n_outline_normal_size_method) {
                mStrokeWidth = getRandomWidth(nSize, nSizeRatio);
                mUseOutline.set(true);
            }
            else
            if ( 1 == n_outline_normal_size_method) {
                // mStrokeWidthMin is overwritten with 1% of the text size. The width is 0.5% per
                // ratio unit, half the active rate: for a size of 100 and a ratio of 10 that gives
                // max(5, 1) = 5.
                mStrokeWidth = Math.max((int) (nSize * 0.005f * nSizeRatio), mStrokeWidthMin = (int) (nSize * 0.01f));
                mUseOutline.set(true);
            } else {
                mStrokeWidth = 0 ;
                mUseOutline.set(false);
            }

            if ( 2 != n_outline_normal_color_method)
            {
                colorOutline = n_outline_normal_color;
            } else {
                colorOutline = n_random_creation ? mPaintTextOutline.getColor() : getRandomColor();
                color = colorOutline ^ 0xffffff ;
            }
        }

        mTheText = ""+getText();


        // Width left for the text between the paddings; the layout wraps lines at this width.
        int nMaxLineWidth = w - getPaddingLeft() - getPaddingRight();
        final int g = getGravity();
        Paint.Align paintAlign = Paint.Align.CENTER;
        final int textAlignVertical = g & Gravity.VERTICAL_GRAVITY_MASK;
        final int textAlignHorizontal = g & Gravity.HORIZONTAL_GRAVITY_MASK;

        // Horizontal gravity sets both the paint alignment and the x origin, and mY starts at 0.
        // If no case matches, mX and mY keep their earlier values.
        if ((textAlignHorizontal == Gravity.LEFT) || (textAlignHorizontal == Gravity.START)) {
            paintAlign = Paint.Align.LEFT;
            mX = getPaddingLeft();
            mY = 0;
        }
        if (textAlignHorizontal == Gravity.CENTER_HORIZONTAL) {
            paintAlign = Paint.Align.CENTER;
            mX = 0;
            mY = 0;
        }

        if ((textAlignHorizontal == Gravity.RIGHT) || (textAlignHorizontal == Gravity.END)) {
            paintAlign = Paint.Align.RIGHT;
            mX = w - getPaddingRight();
            mY = 0;
        }

        // Size, alignment and style are refreshed on every pass, so a new text size or gravity is
        // picked up even while the random picks are kept.
        mPaintTextOutline.setTextSize(nTextSize);
        mPaintTextOutline.setTextAlign(paintAlign);
        mPaintTextOutline.setStyle(Paint.Style.STROKE);

        // color, width, join and cap are only picked once until ready() is called
        if (!n_random_creation)
        {
            mPaintTextOutline.setColor(colorOutline);
            mPaintTextOutline.setStrokeWidth(mStrokeWidth);
            mPaintTextOutline.setStrokeJoin(getRandomJoin());
            mPaintTextOutline.setStrokeCap(getRandomCap());
            n_random_creation = true ;
        }



        // Cleared first so a view that is too narrow draws no outline rather than an old one. That
        // return also leaves mNeedPrepare set and skips setTextColor.
        mLayoutTextOutline = null;
        if (nMaxLineWidth <= 0)
            return;

        // Below API 23 the constructor is used; from 23 the builder is used with its default
        // alignment and spacing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            mLayoutTextOutline = new StaticLayout(mTheText, mPaintTextOutline, nMaxLineWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);
        } else {
            mLayoutTextOutline = StaticLayout.Builder.obtain(mTheText, 0, mTheText.length(), mPaintTextOutline, nMaxLineWidth)
                    .build();
        }
        // With Paint.Align.CENTER each line is drawn centered on its x, so adding half the layout
        // width centers it: padding 16 and width 300 give an mX of 166.
        if (textAlignHorizontal == Gravity.CENTER_HORIZONTAL) {
            mX = getPaddingLeft() + (mLayoutTextOutline.getWidth() / 2.0f);
        }
        if (textAlignVertical == Gravity.CENTER_VERTICAL) {
            // Centers the outline block vertically: a height of 200 and a layout height of 80 give
            // an mY of 60.
            mY =  (h - mLayoutTextOutline.getHeight()) * 0.5f;
        }


        // Sets the fill color the superclass draws over the outline; the random color methods give
        // a new color on every pass.
        setTextColor(color);

        // A gray dotted stroke: the effect stamps a circle of radius 10 every 30 px along the
        // path, starting 20 px in and rotated to follow it.
        paintBG.setColor(Color.GRAY);
        paintBG.setFlags(Paint.ANTI_ALIAS_FLAG);
        paintBG.setStyle(Paint.Style.STROKE);
        paintBG.setStrokeWidth(10);
        paintBG.setStrokeMiter(0.5f);
        {
            Path path = new Path() ;

            path.addCircle(   10 , 10, 10 , Path.Direction.CCW );
            PathDashPathEffect pdpe = new PathDashPathEffect( path,  30 ,  20,  PathDashPathEffect.Style.ROTATE );
            paintBG.setPathEffect( pdpe );

        }

        // Rectangle along the view edges, rebuilt at the current size.
        mPath = makeBoundsPath( w , h );


        // Reached only after the layout exists, so later frames skip the work until setText or
        // ready() marks the view again.
        mNeedPrepare.set(false);
    }

    /**
     * Two horizontal bars, 12 px wide and 1 px high, lying at y 3 to 4 above and below the origin.
     */
    private static Path makePathDash() {
        Path p = new Path();
        p.moveTo( 0 - 6, 0 + 4);
        p.lineTo(0 + 6,  0 + 4);
        p.lineTo(0 + 6,  0 + 3);
        p.lineTo(0 - 6,  0 + 3);
        p.close();

        p.moveTo( 0 - 6, 0 -4);
        p.lineTo(0 + 6,  0 -4);
        p.lineTo(0 + 6,  0 -3);
        p.lineTo(0 - 6,  0 -3);

        return p;
    }

    /**
     * Closed rectangle from the origin to (w, h).
     */
    private static Path makeBoundsPath(  int w, int h ) {
        Path p = new Path();
        p.moveTo( 0, 0);
        p.lineTo( w,  0);
        p.lineTo( w,  h);
        p.lineTo( 0,  h);
        p.lineTo( 0,  0);
        p.close();


        return p ;
    }

    /**
     * Holds the text colors as they were at the start of each initText, before setTextColor
     * replaces them.
     */
    ColorStateList states = null ;

    /**
     * Sets a random fill color at once, without a new prepare.
     */
    public void setRandomColor()
    {
        int color = getRandomColor();

        setTextColor(color);
    }


    @Override
    protected void onDraw(Canvas canvas) {



        // Done at draw time so the size and gravity are known.
        if (mNeedPrepare.get()) {
			initText() ;
        }

        // The outline is drawn first, so the fill from super.onDraw covers the inner half of the
        // stroke. The canvas is restored first so the fill is not shifted.
        canvas.save();
        canvas.translate(mX, mY);

        if (mUseOutline.get() && null != mLayoutTextOutline)
        {
            mLayoutTextOutline.draw(canvas);
        }

        canvas.restore();


        super.onDraw(canvas);

    }

    /**
     * Cancels and removes every animator, so later attach and detach calls have nothing to pause
     * or resume.
     */
    public void clear_animation(){

        int size = oaArray.size() ;
        for ( int i = 0 ; i < size ; i ++ )
        {

            ObjectAnimator oa = oaArray.get(i) ;

            oa.removeAllListeners();
            oa.cancel();
        }
        oaArray.clear() ;
    }


    public void endActiveShow() {
        clear_animation();
    }


    /**
     * Starts a gradient show over the current text. Any earlier show is cancelled first, and empty
     * text only stops the running show.
     */
    public void beginActiveShow() {




        this.mTheText =  ""+ getText() ;

        if (null == this.mTheText)
            return ;
        // Empty text stops any running animators, which would set the old text again.
        if (this.mTheText.length() <= 0) {
            clear_animation();
            return ;
        }

        // One span covers the whole string, so a single shader runs across every character.
        final SpannableString spannableString = new SpannableString(this.mTheText);
        {
            int startAt = 0;

            AnimatedColorSpan span = new AnimatedColorSpan(getContext(), this);

            int endOfPrevious = startAt;
            int endOfString = endOfPrevious + mTheText.length();
            spannableString.setSpan(span, startAt, endOfString, 0);

            // Animates the offset from 0 to the speed ratio; with the default of 10 the gradient
            // moves through ten times max(height, 3333) px per cycle.
            ObjectAnimator oaColorCycle = ObjectAnimator.ofFloat(span, OutlineTextView.ANIMATED_COLOR_SPAN_FLOAT_PROPERTY,
                    0.0f,
                    this.n_outline_color_random_dynamic_speed_ratio
            );

            // Cancels the previous show before this animator is added to the list.
            clear_animation();

            oaArray.add(oaColorCycle);
            {
                oaColorCycle.setEvaluator(new FloatEvaluator());
            }


            // re-set the text on every frame so the span is redrawn
            oaColorCycle.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public void onAnimationUpdate(ValueAnimator aAnimation) {

                    // setText also sets mNeedPrepare, so each frame runs initText again.
                    setText(spannableString);

                }
            });

            oaColorCycle.setInterpolator(new LinearInterpolator());
            {
                // fSpeedRatio falls in [0.01, 3.0), so one cycle lasts from 600 ms to about 180 s;
                // a value of 0.5 gives 30000 ms.
                float fSpeedRatio = 0.01f + (Some.mRandom.nextFloat() * 2.99f);

                long nDurationWant = Math.round(60000 * fSpeedRatio);

                oaColorCycle.setDuration(nDurationWant);
            }
            // By default each repeat starts again from 0.
            oaColorCycle.setRepeatCount(ValueAnimator.INFINITE);


            oaColorCycle.start();

        }
    }




    public void end() {
    }

    public void begin() {
    }

    /**
     * Paints glyphs with a linear gradient whose placement comes from an offset that the animator
     * updates.
     */
    private static class AnimatedColorSpan
            extends CharacterStyle

            implements UpdateAppearance {
        /**
         * Weak, so the span does not keep the view reachable.
         */
        private final WeakReference<OutlineTextView> viewReference;
        private Shader shader = null;
        private Matrix matrix = new Matrix();
        private float translateXPercentage = 0;
        private int[] colors;
        float nAngle = 45.0f ;
        float width = 10 ;
        float height = 10 ;

        public AnimatedColorSpan(Context context, OutlineTextView view) {
            viewReference = new WeakReference<>(view);
            OutlineTextView textView = viewReference.get();

            if (textView != null) {

                // Width comes from the view width and height equals it, so the gradient runs along
                // a diagonal.
                width = Math.round(textView.w);
                height = Math.round(width);

                // Method 3 gives a gradient of several random colors. Method 2 gives two equal
                // random colors, so the fill is flat. Any other value gives the active text color
                // twice.
                if ( 3 == textView.n_active_color_method)
                {
                    this.colors = ThisColor.getInstance().getRandomColorArrayAllColor(textView.n_outline_color_random_dynamic_number);
                }
                else
                if ( 2 == textView.n_active_color_method)
                {
                    this.colors = new int[2];
                    int nRandomColor = textView.getRandomColor() ;
                    this.colors[0] =  nRandomColor;
                    this.colors[1] =  nRandomColor;
                }
                else
                {
                    this.colors = new int[2];
                    this.colors[0] =  textView.n_active_text_color;
                    this.colors[1] =  textView.n_active_text_color;
                }
            }
        }

        public void setTranslateXPercentage(float percentage) {
            translateXPercentage = percentage;
        }

        public float getTranslateXPercentage() {
            return translateXPercentage;
        }



        @Override
        public void updateDrawState(TextPaint textPaint) {

            // Fill style, so the glyph shapes are painted by the shader.
            textPaint.setStyle(Paint.Style.FILL);


            // The shader is built once on the first draw and reused; only its matrix changes from
            // frame to frame.
            if (shader == null) {

                shader = new LinearGradient(0, 0, width, height, colors, null, Shader.TileMode.MIRROR);
            }

            matrix.reset();
            {
                // Rotate by 45 degrees, then shift along y by max(height, 3333) times the offset:
                // a height of 500 and an offset of 0.5 give 1666.5 px. MIRROR tiling repeats the
                // gradient, so any shift still covers the text.
                matrix.setRotate(nAngle);
                matrix.postTranslate(0, Math.max(height,3333) * translateXPercentage);
            }
            shader.setLocalMatrix(matrix);


            textPaint.setShader(shader); // assign it to the TextPaint instance for the text to render with this special gradient shader

        }

    }

}
