package app.sidesheet;

/**
 * Gesture helpers shared by the side sheet edges.
 */
public abstract class SheetGestures {

	/** whether horizontal velocity dominates the gesture (vs. a vertical scroll) */
	public static boolean isHorizontalDominant(float xVelocity, float yVelocity) {
		// Strict comparison, so equal speeds, including both zero, are not horizontal.
		return Math.abs(xVelocity) > Math.abs(yVelocity);
	}
}
