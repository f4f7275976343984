/*
 * Checks that HashUtil hashes ignore letter case, that null or empty input gives Optional.empty(),
 * and that fromBase62 turns a hash back into 32 hex digits.
 */
package com.galnotia.prutopia.commons.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Optional;

import org.junit.jupiter.api.Test;

class HashUtilTest {

	@Test
	void getHashIgnoresCaseAndGivesNothingForNoInput() {
		assertEquals(HashUtil.getHash("foo@example.com"), HashUtil.getHash("Foo@Example.com"));
		assertEquals(Optional.empty(), HashUtil.getHash(null));
		assertEquals(Optional.empty(), HashUtil.getHash(""));
	}

	@Test
	void fromBase62GivesBackTheMd5WithLeadingZeros() {
		// This digest starts with 00, so the padding must restore both leading zeros.
		assertEquals("00c83ebab0de5213e371be5621b32e56", HashUtil.fromBase62(HashUtil.getHash("User103@example.com").get()));
	}

}
