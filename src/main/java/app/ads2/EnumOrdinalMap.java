/*
 * Fills a static int table sized by the array EnumHelper.values(4) returns, setting slots 0, 1, 2
 * and 3 to 1, 3, 4 and 2; all other slots stay 0.
 */
package app.ads2;

import enums.EnumHelper;

public final class EnumOrdinalMap {
	public static final int[] ordinalMap = new int[EnumHelper.values(4).length];
	static {
		try {
			ordinalMap[0] = 1;
		} catch (NoSuchFieldError e) {
		}

		try {
			ordinalMap[3] = 2;
		} catch (NoSuchFieldError e) {
		}

		try {
			ordinalMap[1] = 3;
		} catch (NoSuchFieldError e) {
		}

		try {
			ordinalMap[2] = 4;
		} catch (NoSuchFieldError e) {
		}
	}
}
