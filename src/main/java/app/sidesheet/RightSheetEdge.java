/*
 * Computes the geometry for a sheet docked on the right. The hidden and collapsed positions both
 * equal g0(). The expanded position lies Y() + d0() below that, clamped at zero, and
 * getMinPosition reuses it.
 */
package app.sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

/** Animation geometry for a side sheet docked on the right edge (enters from the right). */
public final class RightSheetEdge extends SheetEdge {

	public final SideSheetBehavior<? extends View> sideSheet;

	public RightSheetEdge(SideSheetBehavior<? extends View> sideSheet) {
		this.sideSheet = sideSheet;
	}

	@Override
	public int getEdgeMargin(ViewGroup.MarginLayoutParams params) {
		return params.rightMargin;
	}

	@Override
	public float getFraction(int currentPosition) {
		float start = getHiddenPosition();
		// Example: g0()=1080, Y()=300 and d0()=0 give expanded 780, so position 930 maps to
		// (1080-930)/(1080-780) = 0.5.
		return (start - currentPosition) / (start - getExpandedPosition());
	}

	@Override
	public int getExpandedPosition() {
		return Math.max(0, getHiddenPosition() - sideSheet.Y() - sideSheet.d0());
	}

	@Override
	public int getHiddenPosition() {
		return sideSheet.g0();
	}

	@Override
	public int getCollapsedPosition() {
		return sideSheet.g0();
	}

	@Override
	public int getMinPosition() {
		return getExpandedPosition();
	}

	@Override
	public int getViewPosition(View child) {
		return child.getLeft() - sideSheet.d0();
	}

	@Override
	public int getParentEdge(CoordinatorLayout parent) {
		return parent.getRight();
	}

	@Override
	public int getOrientation() {
		return 0;
	}

	@Override
	public boolean isSwipeOutward(float xVelocity) {
		// A negative x velocity points leftward, away from the right edge.
		return xVelocity < 0;
	}

	@Override
	public boolean isOverHalfway(View child) {
		// With those numbers the line is (1080+780)/2 = 930, so a left edge past 930 returns true.
		return child.getLeft() > (getHiddenPosition() + getExpandedPosition()) / 2;
	}

	@Override
	public boolean isDragFling(float xVelocity, float yVelocity) {
		return SheetGestures.isHorizontalDominant(xVelocity, yVelocity)
				&& Math.abs(xVelocity) > sideSheet.h0();
	}

	@Override
	public boolean isPastSettleThreshold(View child, float childWidth) {
		return Math.abs(child.getRight() + (childWidth * sideSheet.b0()))
				> sideSheet.c0();
	}

	@Override
	public void setPositionMargin(ViewGroup.MarginLayoutParams params, int position, int childWidth) {
		int margin = sideSheet.g0();
		// Example: position 780 with g0()=1080 sets rightMargin to 300. Positions above g0() leave
		// the margin unchanged.
		if (position <= margin) {
			params.rightMargin = margin - position;
		}
	}
}
