/*
 * Shows an image through one transform, mBaseMatrix, which each step edits with post operations
 * and then applies with setImageMatrix. The first layout pass that finds a drawable centers the
 * image and shrinks it to fit, and that fit scale becomes the zoom floor SCALE_MIN. onTouch hands
 * every event to a ScaleGestureDetector, whose onScale zooms around the pinch focus within the
 * limits and then recenters. The same method pans by the averaged pointer position once movement
 * passes the touch slop, and keepInBounds pulls the edges back.
 */
package com.renrerix.dafan.common;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.renrerix.dafan.util.Logger;

public class ZoomImageView extends ImageView implements ScaleGestureDetector.OnScaleGestureListener,
		View.OnTouchListener, ViewTreeObserver.OnGlobalLayoutListener {


	private static final String TAG = ZoomImageView.class.getSimpleName();
	/**
	 * 放大的最大倍数
	 */
	private static final float SCALE_MAX = 4.0f;
	/**
	 * 缩小的最小倍数
	 */
	private float SCALE_MIN = 1f;
	/**
	 * 保存矩阵的值
	 */
	private final float[] mMatrixValues = new float[9];
	/**
	 * Cleared only when a layout pass sees a drawable, so fitting runs once but keeps retrying on
	 * later layouts while none is set.
	 */
	private boolean mFirstLayout = true;

	/**
	 * 使用ScaleGestureDetector进行缩放的操作
	 */
	private ScaleGestureDetector mScaleDetector;
	/**
	 * 是否能够垂直移动
	 */
	private boolean mCanScrollVertical;
	/**
	 * 上一次触摸的点的数量
	 */
	private int mLastPointerCount;
	/**
	 * 上一次点的x，y轴的中心点
	 */
	private float mLastFocusX;
	private float mLastFocusY;

	/**
	 * Movement since the previous move event, zeroed on any axis where the image is smaller than
	 * the view.
	 */
	float mTranslateX;
	float mTranslateY;
	private GestureDetector mGestureDetector;
	private final Matrix mBaseMatrix = new Matrix();
	private boolean mCanScrollHorizontal;
	private int mTouchSlop;
	private boolean mIsDragging;

	public ZoomImageView(Context context) {
		this(context, null);
	}

	public ZoomImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

		// Matrix scale type is required for setImageMatrix to control how the image is drawn.
		super.setScaleType(ScaleType.MATRIX);

		mScaleDetector = new ScaleGestureDetector(context, this);
		mGestureDetector = new GestureDetector(context, new ZoomGestureListener(this));
		//设置OnTouch监听
		this.setOnTouchListener(this);
	}


	/**
	 * 移动时，进行边界判断，主要判断宽或高大于屏幕的
	 */
	private void keepInBounds() {

		// Only axes flagged scrollable by the last drag are corrected. E.g. view 1080 wide, image
		// mapped from 50 to 2050: deltaX = -50 moves the left edge to 0.
		RectF rect = getMatrixRectF();
		float deltaX = 0, deltaY = 0;

		final float viewWidth = getWidth();
		final float viewHeight = getHeight();
		// 判断移动或缩放后，图片显示是否超出屏幕，若超出则移回屏幕内
		if (rect.top > 0 && mCanScrollVertical) {
			deltaY = -rect.top;
		}
		if (rect.bottom < viewHeight && mCanScrollVertical) {
			deltaY = viewHeight - rect.bottom;
		}
		if (rect.left > 0 && mCanScrollHorizontal) {
			deltaX = -rect.left;
		}
		if (rect.right < viewWidth && mCanScrollHorizontal) {
			deltaX = viewWidth - rect.right;
		}
		mBaseMatrix.postTranslate(deltaX, deltaY);

	}

	private boolean isBeyondTouchSlop(float dx, float dy) {
		return Math.sqrt(dx * dx + dy * dy) >= mTouchSlop;
	}

	/**
	 * 根据当前图片的Matrix获到图片的范围
	 */
	private RectF getMatrixRectF() {
		Matrix matrix = mBaseMatrix;
		// With no drawable this stays all zeros; otherwise the drawable's intrinsic bounds are
		// mapped into view coordinates.
		RectF rect = new RectF();
		Drawable d = getDrawable();
		if (null != d) {
			rect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
			matrix.mapRect(rect);
		}
		return rect;
	}
	
	public final float getScale() {
        mBaseMatrix.getValues(mMatrixValues);
        return mMatrixValues[Matrix.MSCALE_X];
    }
	
	private void centerImage() {
		// An axis at least as large as the view has its edge gap closed, while a smaller one is
		// centered. E.g. view 1080 wide, image from 100 to 700: deltaX = 540 - 700 + 300 = 140,
		// leaving 240 on each side.
		RectF rect = getMatrixRectF();

		float deltaX = 0, deltaY = 0;

		final int viewWidth = getWidth();
		final int viewHeight = getHeight();

		if (rect.width() >= viewWidth) {
			if (rect.left > 0) {
				deltaX = -rect.left;
			}
			if (rect.right < viewWidth) {
				deltaX = viewWidth - rect.right;
			}
		}

		if (rect.height() >= viewHeight) {
			if (rect.top > 0) {
				deltaY = -rect.top;
			}
			if (rect.bottom < viewHeight) {
				deltaY = viewHeight - rect.bottom;
			}
		}

		if (rect.width() < viewWidth) {
			deltaX = viewWidth * 0.5f - rect.right + 0.5f * rect.width();
		}
		if (rect.height() < viewHeight) {
			deltaY = viewHeight * 0.5f - rect.bottom + 0.5f * rect.height();
		}
		
		Logger.error(TAG, "deltaX = " + deltaX + " , deltaY = " + deltaY);
		
		mBaseMatrix.postTranslate(deltaX, deltaY);
	}

	@Override
	protected void onAttachedToWindow() {
		// The layout listener is registered only while the view is attached; detaching removes the
		// same listener.
		super.onAttachedToWindow();
		//为view的treeObserver添加监听
		getViewTreeObserver().addOnGlobalLayoutListener(this);
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		getViewTreeObserver().removeGlobalOnLayoutListener(this);
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onGlobalLayout() {
        // The fit scale stays 1 when the drawable fits, so small images are never enlarged; one
        // overflowing side uses its own ratio, and two use the smaller ratio. E.g. view 1080x1920,
        // drawable 2160x1000: scale 0.5.
        if (mFirstLayout) {
            // Calculate min scale

            // Get the Drawable and its intrinsic size
            final Drawable d = getDrawable();
            if (null != d) {
				int w = this.getWidth();
				int h = this.getHeight();

                final int drawableWidth = d.getIntrinsicWidth();
                final int drawableHeight = d.getIntrinsicHeight();

                // Work out the scale
                float scale = 1.0f;

                if (drawableWidth > w && drawableHeight <= h) {
                    // Width overflow
					scale =  w* 1.0f / drawableWidth;
                }

                if (drawableHeight > h && drawableWidth <= w) {
                    // Height overflow
                    scale = h * 1.0f / drawableHeight;
                }

                if (drawableWidth > w && drawableHeight > h) {
                    scale = Math.min(w * 1.0f / drawableWidth, h * 1.0f / drawableHeight);
                }

                // Store the minimum scale
                SCALE_MIN = scale;
				// Translating first puts the image center on the view center, so scaling about
				// that center keeps it there; in the example, the translate is (-540, 460).
				mBaseMatrix.postTranslate((w - drawableWidth) / 2, (h - drawableHeight) / 2);
				mBaseMatrix.postScale(scale, scale, getWidth()/2, getHeight()/2 );
                this.setImageMatrix(mBaseMatrix);

                mFirstLayout = false;
            }
        }
    }

	@Override
	public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
		// Zoom runs only while it can still move toward a limit, and the factor is clamped to land
		// on it: scale 3.5 with factor 1.3 would reach 4.55, so the factor becomes 4/3.5 and the
		// scale ends at 4.
		float scale = getScale();
		float scaleFactor = scaleGestureDetector.getScaleFactor();

		if (getDrawable() == null)
			return true;
		/**
		 * 缩放的范围控制
		 */
		if ((scale < SCALE_MAX && scaleFactor > 1.0f)
				|| (scale > SCALE_MIN && scaleFactor < 1.0f)) {
			/**
			 * 最大值最小值判断
			 */
			if (scaleFactor * scale < SCALE_MIN) {
				scaleFactor = SCALE_MIN / scale;
			}
			if (scaleFactor * scale > SCALE_MAX) {
				scaleFactor = SCALE_MAX / scale;
			}
			/**
			 * 设置缩放比例
			 */

			mBaseMatrix.postScale(scaleFactor, scaleFactor,
					scaleGestureDetector.getFocusX(),
					scaleGestureDetector.getFocusY());
			// Scaling about the focus can open edge gaps or push a small image off center, so the
			// translation is corrected before applying.
			centerImage();
			setImageMatrix(mBaseMatrix);
		}
		return true;
	}

	@Override
	public boolean onScaleBegin(ScaleGestureDetector detector) {
		return true;
	}

	@Override
	public void onScaleEnd(ScaleGestureDetector detector) {
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {

		// The scale detector sees every event first; panning below uses the average of all pointer
		// positions as its focus.
		mScaleDetector.onTouchEvent(event);

		// Grab the number of pointers
		final int pointerCount = event.getPointerCount();

		// Add the positions
		float x = 0, y = 0;
		for (int i = 0; i < pointerCount; i++) {
			x += event.getX(i);
			y += event.getY(i);
		}

		x /= pointerCount;
		y /= pointerCount;
		// Adding or lifting a finger makes the average jump, so the baseline resets and dragging
		// must pass the slop again.
		if (pointerCount != mLastPointerCount) {
			mIsDragging = false;
			mLastFocusX = x;
			mLastFocusY = y;
		}
		mLastPointerCount = pointerCount;

		final int action = event.getAction();
		RectF rectF = getMatrixRectF();
		switch (action) {
			case MotionEvent.ACTION_DOWN: {
				// With the image larger than the view, the parent is asked not to intercept, which
				// keeps the pan gesture in this view.
				if(rectF.width() > getWidth() || rectF.height() > getHeight()){
					getParent().requestDisallowInterceptTouchEvent(true);
				}
			}
			break;

			case MotionEvent.ACTION_MOVE:
				if(rectF.width() > getWidth() || rectF.height() > getHeight()){
					getParent().requestDisallowInterceptTouchEvent(true);
				}

				mTranslateX = x - mLastFocusX;
				mTranslateY = y - mLastFocusY;

				if (!mIsDragging) {
					mIsDragging = isBeyondTouchSlop(mTranslateX, mTranslateY);
				}
				if(mIsDragging){

					if (getDrawable() != null) {

						mCanScrollHorizontal = mCanScrollVertical = true;
						// 缩放的时候才可以移动
						if (rectF.width() < getWidth()) {
							mTranslateX = 0;
							mCanScrollHorizontal = false;
						}
						if (rectF.height() < getHeight()) {
							mTranslateY = 0;
							mCanScrollVertical = false;
						}

						mBaseMatrix.postTranslate(mTranslateX, mTranslateY);

						keepInBounds();
						setImageMatrix(mBaseMatrix);
					}
				}

				// The baseline moves on every move event, so the slop test compares only the step
				// since the previous event.
				mLastFocusX = x;
				mLastFocusY = y;

				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
			mLastPointerCount = 0;
			break;
		}

		return true;
    }
 }
