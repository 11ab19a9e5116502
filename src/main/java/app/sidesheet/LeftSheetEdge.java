/*
 * Computes the geometry for a sheet docked on the left from the behavior's accessors. The hidden
 * position is -Y() - d0(), and the expanded position is f0() + d0(), clamped at zero. getFraction
 * interpolates linearly between the two.
 */
package app.sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

/** Animation geometry for a side sheet docked on the left edge (enters from the left). */
public final class LeftSheetEdge extends SheetEdge {

	public final SideSheetBehavior<? extends View> sideSheet;

	public LeftSheetEdge(SideSheetBehavior<? extends View> sideSheet) {
		this.sideSheet = sideSheet;
	}

	@Override
	public int getEdgeMargin(ViewGroup.MarginLayoutParams params) {
		return params.leftMargin;
	}

	@Override
	public float getFraction(int currentPosition) {
		float start = getHiddenPosition();
		// Example: Y()=300, d0()=0 and f0()=0 give hidden -300 and expanded 0, so position -150
		// maps to 150/300 = 0.5.
		return (currentPosition - start) / (getExpandedPosition() - start);
	}

	@Override
	public int getExpandedPosition() {
		return Math.max(0, sideSheet.f0() + sideSheet.d0());
	}

	@Override
	public int getHiddenPosition() {
		return -sideSheet.Y() - sideSheet.d0();
	}

	@Override
	public int getCollapsedPosition() {
		return sideSheet.d0();
	}

	@Override
	public int getMinPosition() {
		return -sideSheet.Y();
	}

	@Override
	public int getViewPosition(View child) {
		return child.getRight() + sideSheet.d0();
	}

	@Override
	public int getParentEdge(CoordinatorLayout parent) {
		return parent.getLeft();
	}

	@Override
	public int getOrientation() {
		return 1;
	}

	@Override
	public boolean isSwipeOutward(float xVelocity) {
		// A positive x velocity points rightward, away from the left edge.
		return xVelocity > 0;
	}

	@Override
	public boolean isOverHalfway(View child) {
		// With the same numbers the line is (0 - -300)/2 = 150, so a right edge below 150 returns
		// true.
		return child.getRight() < (getExpandedPosition() - getHiddenPosition()) / 2;
	}

	@Override
	public boolean isDragFling(float xVelocity, float yVelocity) {
		return SheetGestures.isHorizontalDominant(xVelocity, yVelocity)
				&& Math.abs(xVelocity) > sideSheet.h0();
	}

	@Override
	public boolean isPastSettleThreshold(View child, float childWidth) {
		// Projects the left edge by childWidth times b0() and compares the magnitude with c0().
		return Math.abs(child.getLeft() + (childWidth * sideSheet.b0()))
				> sideSheet.c0();
	}

	@Override
	public void setPositionMargin(ViewGroup.MarginLayoutParams params, int position, int childWidth) {
		// leftMargin is overwritten only when the position is at or below g0(), and it takes the
		// child width rather than the position.
		if (position <= sideSheet.g0()) {
			params.leftMargin = childWidth;
		}
	}
}
