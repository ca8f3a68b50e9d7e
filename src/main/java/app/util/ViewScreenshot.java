/*
 * Renders views into new ARGB_8888 bitmaps through a Canvas, and frees bitmaps that are no longer
 * needed. The scroll view variants size the bitmap to the full scrollable content rather than the
 * visible area. They do this by summing each child's height, margins and padding, then adding the
 * scroll view's own padding.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;

public final class ViewScreenshot {

	public static Bitmap captureView(View view) {
		int width = view.getWidth();
		int height = view.getHeight();

		// A view that has not been measured yet has zero width or height, and createBitmap then
		// throws IllegalArgumentException.
		Bitmap bitmap = Bitmap.createBitmap(
				width,
				height,
				Bitmap.Config.ARGB_8888
		);
		Canvas canvas = new Canvas(bitmap);
		// The view is laid out at the origin with its current size before it is drawn.
		view.layout(0, 0, width, height);
		view.draw(canvas);
		return bitmap;
	}

	public static Bitmap captureScrollView(ScrollView scrollView) {
		int height = 0;
		for(int i = 0; i < scrollView.getChildCount(); ++i) {
			View child = scrollView.getChildAt(i);
			// The cast holds because ScrollView extends FrameLayout, so its children carry
			// FrameLayout layout params.
			FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)child.getLayoutParams();
			int output = height + child.getHeight();
			output += layoutParams.topMargin;
			output += layoutParams.bottomMargin;
			output += child.getPaddingTop();
			output += child.getPaddingBottom();
			// For one child 1000 px tall with margins 10 and 10 and padding 5 and 5, height
			// becomes 1030; scroll view padding of 8 and 8 then gives a 1046 px tall bitmap.
			height = output;
		}

		Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(),
				height + scrollView.getPaddingTop()
						+ scrollView.getPaddingBottom(),
				Bitmap.Config.ARGB_8888
		);
		Canvas canvas = new Canvas(bitmap);
		scrollView.draw(canvas);
		return bitmap;
	}

	public static Bitmap captureNestedScrollView(NestedScrollView scrollView) {
		int height = 0;

		for(int i = 0; i < scrollView.getChildCount(); ++i) {
			View child = scrollView.getChildAt(i);
			FrameLayout.LayoutParams SV = (FrameLayout.LayoutParams)child.getLayoutParams();
			int output = height + child.getHeight();
			output += SV.topMargin;
			output += SV.bottomMargin;
			output += child.getPaddingTop();
			output += child.getPaddingBottom();
			height = output;
		}

		Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(),
				height + scrollView.getPaddingTop()
						+ scrollView.getPaddingBottom(),
				Bitmap.Config.ARGB_8888
		);
		Canvas canvas = new Canvas(bitmap);
		scrollView.draw(canvas);
		return bitmap;
	}

	public static void recycleBitmap(Bitmap bitmap) {
		// Null and already-recycled bitmaps are skipped, so calling this twice does nothing more.
		if(bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
		}

	}
}
