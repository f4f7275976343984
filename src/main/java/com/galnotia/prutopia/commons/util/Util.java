/*
 * Gives the current date and time at the system default offset.
 */
package com.galnotia.prutopia.commons.util;

import java.time.OffsetDateTime;

public class Util {

	public static OffsetDateTime nowDateTime() {
		return OffsetDateTime.now();
	}

}
