// Stand-in for the com.imagezoom zoom library, which no registry here serves: pinch zoom about the
// fingers' focus, held between MIN_ZOOM and MAX_ZOOM of the picture fitted in the view, drag and tap.
package com.imagezoom;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

public class ImageAttacher {

	public static float MAX_ZOOM = 3f;
	public static float MIN_ZOOM = 1f;

	public interface OnMatrixChangedListener {
		void onMatrixChanged(RectF rect);
	}

	public interface OnPhotoTapListener {
		void onPhotoTap(View view, float x, float y);
	}

	private final ImageView imageView;
	private final Matrix zoom = new Matrix();
	private final Matrix matrix = new Matrix();
	private float scale = 1f;
	private OnMatrixChangedListener matrixListener;
	private OnPhotoTapListener tapListener;

	public ImageAttacher(ImageView view) {
		imageView = view;
		ScaleGestureDetector pinch = new ScaleGestureDetector(view.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				float factor = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, scale * detector.getScaleFactor())) / scale;
				scale *= factor;
				zoom.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
				update();
				return true;
			}
		});
		GestureDetector gestures = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onScroll(MotionEvent first, MotionEvent event, float distanceX, float distanceY) {
				zoom.postTranslate(-distanceX, -distanceY);
				update();
				return true;
			}

			@Override
			public boolean onSingleTapConfirmed(MotionEvent event) {
				RectF rect = displayRect();
				if (tapListener != null && rect.contains(event.getX(), event.getY())) {
					tapListener.onPhotoTap(imageView, (event.getX() - rect.left) / rect.width(), (event.getY() - rect.top) / rect.height());
				}
				return true;
			}
		});
		view.setOnTouchListener((v, event) -> pinch.onTouchEvent(event) | gestures.onTouchEvent(event));
	}

	public void setOnMatrixChangeListener(OnMatrixChangedListener listener) {
		matrixListener = listener;
	}

	public void setOnPhotoTapListener(OnPhotoTapListener listener) {
		tapListener = listener;
	}

	// the fit of the picture in the view, then the zoom; returns where the picture shows
	private RectF displayRect() {
		Drawable drawable = imageView.getDrawable();
		RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		matrix.setRectToRect(rect, new RectF(0, 0, imageView.getWidth(), imageView.getHeight()), Matrix.ScaleToFit.CENTER);
		matrix.postConcat(zoom);
		matrix.mapRect(rect);
		return rect;
	}

	private void update() {
		RectF rect = displayRect();
		imageView.setScaleType(ImageView.ScaleType.MATRIX);
		imageView.setImageMatrix(matrix);
		if (matrixListener != null) {
			matrixListener.onMatrixChanged(rect);
		}
	}
}
