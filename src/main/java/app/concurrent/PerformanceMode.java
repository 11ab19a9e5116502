package app.concurrent;

/**
 * executor に求める動作特性。
 */
public enum PerformanceMode {

	/** 低電力動作優先 */
	LOW_POWER,

	/** 待ち時間最小優先 */
	HIGH_SPEED;

	/**
	 * The constants carry no fields.
	 */
	PerformanceMode() {
	}
}
