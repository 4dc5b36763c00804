/*
 * Keeps one bitmap and its rectangle in view coordinates. setBitmap sizes the rectangle to the
 * bitmap, onSizeChanged centres it on first layout, touch moves it, and onDraw paints it. A touch
 * reports to the OperationListener: onDeleteClick on the delete circle, onEdit when the sticker is
 * not in edit, and onTop on every down inside the picture. Turning edit on is left to the listener
 * through setInEdit. setOperationListener must be called before the first touch, since the calls
 * are made without a null check.
 */
package independenceday.photoparshayari.Sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * An image sticker laid over the whole canvas. It draws its picture where it is dragged and, while
 * in edit, a frame round the picture with a delete control at its top right corner. A touch
 * outside the picture is not taken, so it reaches the views below.
 */
public class StickerView extends View {
    private Bitmap mBitmap;
    /**
     * The rectangle keeps the bitmap's pixel size and only its position changes, so the picture is
     * never scaled.
     */
    private final RectF mPicture = new RectF();
    /**
     * Also gates the delete circle: outside edit, a tap on the corner is handled as an ordinary
     * touch.
     */
    private boolean mInEdit;
    private OperationListener mOperationListener;
    /**
     * The last touch point, stored at the end of each handled event, so a move shifts the picture
     * by the change since the previous event.
     */
    private float mLastX, mLastY;
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDeletePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDeleteRadius;

    public StickerView(Context context) {
        super(context);
        // Radius in pixels from 12 dp; at density 2.0 it is 24 px.
        mDeleteRadius = 12 * getResources().getDisplayMetrics().density;
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setStrokeWidth(2);
        mFramePaint.setColor(Color.DKGRAY);
        mDeletePaint.setColor(Color.RED);
        mDeletePaint.setStrokeWidth(3);
    }

    public void setImageResource(int resId) {
        setBitmap(BitmapFactory.decodeResource(getResources(), resId));
    }

    /**
     * Shows the picture at its own size, in the middle of the canvas once that is laid out.
     */
    public void setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        mPicture.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // Before layout, getWidth and getHeight are 0, so a 100 by 60 bitmap lands at (-50, -30)
        // until onSizeChanged recentres it.
        mPicture.offsetTo((getWidth() - bitmap.getWidth()) / 2f, (getHeight() - bitmap.getHeight()) / 2f);
        invalidate();
    }

    public void setInEdit(boolean isInEdit) {
        mInEdit = isInEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener operationListener) {
        mOperationListener = operationListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only the first size change, from 0 by 0, recentres the picture: at 400 by 300, that 100
        // by 60 picture moves to (150, 120). Later resizes keep the place it was dragged to.
        if (oldw == 0 && oldh == 0) {
            mPicture.offsetTo((w - mPicture.width()) / 2f, (h - mPicture.height()) / 2f);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBitmap == null) {
            return;
        }
        canvas.drawBitmap(mBitmap, null, mPicture, null);
        if (mInEdit) {
            canvas.drawRect(mPicture, mFramePaint);
            // One paint draws both the circle and the cross, so its colour is set back to red on
            // every draw after the previous draw left it white.
            mDeletePaint.setColor(Color.RED);
            canvas.drawCircle(mPicture.right, mPicture.top, mDeleteRadius, mDeletePaint);
            // Half the radius: with a radius of 24, the cross reaches 12 px each way from the
            // corner and stays inside the circle.
            float arm = mDeleteRadius / 2;
            mDeletePaint.setColor(Color.WHITE);
            canvas.drawLine(mPicture.right - arm, mPicture.top - arm, mPicture.right + arm, mPicture.top + arm, mDeletePaint);
            canvas.drawLine(mPicture.right - arm, mPicture.top + arm, mPicture.right + arm, mPicture.top - arm, mDeletePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Checked before the picture test because the circle is centred on the corner, so
                // three quarters of it lies outside the picture.
                if (mInEdit && Math.hypot(x - mPicture.right, y - mPicture.top) <= mDeleteRadius) {
                    mOperationListener.onDeleteClick();
                    return true;
                }
                if (!mPicture.contains(x, y)) {
                    // Declining the down event means the rest of this gesture is not sent to this
                    // view, so it reaches the views below.
                    return false;
                }
                if (!mInEdit) {
                    mOperationListener.onEdit(this);
                }
                mOperationListener.onTop(this);
                break;
            case MotionEvent.ACTION_MOVE:
                // A down at (50, 50) followed by a move to (60, 45) shifts the picture 10 px right
                // and 5 px up.
                mPicture.offset(x - mLastX, y - mLastY);
                invalidate();
                break;
        }
        // Runs for a down inside the picture, for moves and for all other actions, but not for a
        // delete tap or a down outside the picture, which return earlier.
        mLastX = x;
        mLastY = y;
        return true;
    }

    public interface OperationListener {
        void onDeleteClick();

        void onEdit(StickerView stickerView);

        void onTop(StickerView stickerView);
    }
}
