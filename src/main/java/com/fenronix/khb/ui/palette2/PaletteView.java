package com.fenronix.khb.ui.palette2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fenronix.khb.Holder;
import com.fenronix.khb.bean.data.Label;
import com.fenronix.khb.controler.InstructManager;
import com.fenronix.khb.ui.palette.onViewTapListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 共享页面画板: the page's background image (paths) with its labels on top. In image mode 2 a
 * touch draws a label of the current type and sends it to the others (points are kept relative
 * to the view, 0..1); the eraser removes the labels it touches; a laser stroke is withdrawn a
 * second after it ends. In image mode 1 a tap goes to the tap listener.
 */
public class PaletteView extends View {
    private static final float ERASE_DISTANCE = 0.03f;
    private final String mWbId;
    private final int mPage;
    private Bitmap mBackground;
    private final List<Label> mLabels = new ArrayList<>();
    private onViewTapListener mTapListener;
    private int mImageMode = 1;
    private String mLabelType = PaletteLabel.PENCIL;
    private int mLabelColor = Color.RED;
    private int mLabelWidth = 6;
    private Label mDrawing;
    private int mSeq;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    public PaletteView(Context context, String paths, int pos, String wbId) {
        super(context);
        mWbId = wbId;
        mPage = pos;
        if (paths != null && paths.startsWith("http")) {
            // a cloud document's page (downUrl?page=N) is fetched first
            Glide.with(context).downloadOnly().load(paths).into(new SimpleTarget<File>() {
                @Override
                public void onResourceReady(@NonNull File page, @Nullable Transition<? super File> transition) {
                    mBackground = BitmapFactory.decodeFile(page.getPath());
                    invalidate();
                }
            });
        } else if (paths != null && !paths.isEmpty()) {
            mBackground = BitmapFactory.decodeFile(paths);
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setTapListener(onViewTapListener listener) {
        mTapListener = listener;
    }

    public void setLabels(List<Label> labels) {
        mLabels.clear();
        if (labels != null) mLabels.addAll(labels);
        invalidate();
    }

    public void drawPath(Label label) {
        if (find(label.getId()) == null) mLabels.add(label);
        invalidate();
    }

    public void removeLaser(String labelId) {
        Label label = find(labelId);
        if (label != null) mLabels.remove(label);
        invalidate();
    }

    public void refreshLabel() {
        invalidate();
    }

    public void recycleBitmap() {
        if (mBackground != null) {
            mBackground.recycle();
            mBackground = null;
        }
    }

    /** 1: view the page (taps reach the listener); 2: draw on it. */
    public void setImageMode(int mode) {
        mImageMode = mode;
    }

    public String getLabelType() {
        return mLabelType;
    }

    public void setLabelType(String type) {
        mLabelType = type;
    }

    public void setLabelColor(int color) {
        mLabelColor = color;
    }

    public void setLabelWidth(int width) {
        mLabelWidth = width;
    }

    private Label find(String id) {
        for (Label l : mLabels) {
            if (l.getId().equals(id)) return l;
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mImageMode != 2) {
            if (event.getAction() == MotionEvent.ACTION_UP && mTapListener != null) mTapListener.tap(this);
            return true;
        }
        PointF p = new PointF(event.getX() / Math.max(1, getWidth()), event.getY() / Math.max(1, getHeight()));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDrawing = new Label(Holder.getInstance().getSelf().getId() + "-" + System.currentTimeMillis() + "-" + (mSeq++),
                        mLabelType, mLabelColor, mLabelWidth);
                if (!PaletteLabel.ERASER.equals(mLabelType)) mLabels.add(mDrawing);
                mDrawing.getPoints().add(p);
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDrawing != null) mDrawing.getPoints().add(p);
                break;
            case MotionEvent.ACTION_UP:
                if (mDrawing != null) {
                    mDrawing.getPoints().add(p);
                    finishStroke(mDrawing);
                    mDrawing = null;
                }
                break;
        }
        invalidate();
        return true;
    }

    private void finishStroke(final Label stroke) {
        if (PaletteLabel.ERASER.equals(stroke.getType())) {
            for (Iterator<Label> it = mLabels.iterator(); it.hasNext(); ) {
                Label l = it.next();
                if (touches(l, stroke)) {
                    it.remove();
                    InstructManager.removeLabel(mWbId, mPage, l.getId());
                }
            }
            return;
        }
        InstructManager.addLabel(mWbId, mPage, stroke);
        if (PaletteLabel.LASER.equals(stroke.getType())) {
            postDelayed(() -> InstructManager.removeLabel(mWbId, mPage, stroke.getId()), 1000);
        }
    }

    private static boolean touches(Label label, Label eraser) {
        for (PointF a : label.getPoints()) {
            for (PointF b : eraser.getPoints()) {
                if (Math.abs(a.x - b.x) < ERASE_DISTANCE && Math.abs(a.y - b.y) < ERASE_DISTANCE) return true;
            }
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBackground != null) {
            canvas.drawBitmap(mBackground, null, new Rect(0, 0, getWidth(), getHeight()), null);
        }
        for (Label l : mLabels) {
            mPath.reset();
            for (int i = 0; i < l.getPoints().size(); i++) {
                float x = l.getPoints().get(i).x * getWidth(), y = l.getPoints().get(i).y * getHeight();
                if (i == 0) mPath.moveTo(x, y);
                else mPath.lineTo(x, y);
            }
            boolean highlight = PaletteLabel.HIGH_LIGHT.equals(l.getType());
            mPaint.setColor(highlight ? (l.getColor() & 0x00FFFFFF) | 0x60000000 : l.getColor());
            mPaint.setStrokeWidth(highlight ? l.getWidth() * 3 : l.getWidth());
            canvas.drawPath(mPath, mPaint);
        }
    }
}
