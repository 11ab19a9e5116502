package app.sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Edge-specific animation geometry for a side sheet docked to either the left or right edge
 * of its coordinator parent.
 */
public abstract class SheetEdge {

	/** The horizontal sheet margin on the dock side. */
	public abstract int getEdgeMargin(ViewGroup.MarginLayoutParams params);

	/** Maps a position to a slide fraction (0 = hidden, 1 = expanded). */
	public abstract float getFraction(int currentPosition);

	/**
	 * Both edges clamp this to zero or more. getFraction maps it to 1.
	 */
	public abstract int getExpandedPosition();

	/**
	 * getFraction maps this position to 0.
	 */
	public abstract int getHiddenPosition();

	/**
	 * The right edge returns the same value as getHiddenPosition.
	 */
	public abstract int getCollapsedPosition();

	/**
	 * The left edge derives this independently. The right edge returns getExpandedPosition.
	 */
	public abstract int getMinPosition();

	/** The sheet's inward edge coordinate. */
	public abstract int getViewPosition(View child);

	/** The parent coordinator's dock edge coordinate. */
	public abstract int getParentEdge(CoordinatorLayout parent);

	/** Identifies the dock edge: 1 for left, 0 for right. */
	public abstract int getOrientation();

	/** Whether a horizontal velocity points away from the dock edge. */
	public abstract boolean isSwipeOutward(float xVelocity);

	/** Compares the child's position against the halfway line. */
	public abstract boolean isOverHalfway(View child);

	/** Whether a release velocity is mostly horizontal and above the behavior's velocity threshold. */
	public abstract boolean isDragFling(float xVelocity, float yVelocity);

	/** Whether the child's projected edge passes the behavior's threshold. */
	public abstract boolean isPastSettleThreshold(View child, float childWidth);

	/** Applies the dock-side margin when the position is within the behavior's bound. */
	public abstract void setPositionMargin(ViewGroup.MarginLayoutParams params, int position, int childWidth);
}
