/*
 * Rounds a double to a fixed number of decimals through BigDecimal with half-even rounding, so
 * 2.665 at scale 2 gives 2.66.
 */
package com.t3.lib.utils;

import android.support.annotation.IntRange;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class BigDecimalUtil{
	
	public static double round(double d, @IntRange(from = 1, to = 10) int scale){
		return roundWithMode(d, scale, RoundingMode.HALF_EVEN);
	}

	private static double roundWithMode(double d, int scale, RoundingMode roundingMode){
		return BigDecimal.valueOf(d)
				.setScale(scale, roundingMode)
				.doubleValue();
	}
}
