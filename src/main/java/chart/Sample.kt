package chart

import com.github.mikephil.charting.data.Entry

/**
 * One point of a transfer: milliseconds since its start and bytes moved so far.
 */
class Sample(xMs: Float, bytes: Float) : Entry(xMs, bytes)
