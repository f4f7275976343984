/*
 * Produces an MD5 hash of the lowercased input, converts its hex form through Md5ToBase62, and
 * wraps it in an Optional that is empty for null or empty input.
 */
package com.galnotia.prutopia.commons.util;

import com.google.common.base.Charsets;
import com.google.common.hash.HashFunction;
import com.google.common.hash.Hashing;

import java.util.Optional;

public class HashUtil {
	
	static HashFunction hashFunction = null;
	
	/**
	 * Each call stores a new Hashing.md5() in the shared field and returns it at the first check.
	 */
	static HashFunction getHashFunction() {
		hashFunction = Hashing.md5();
		if(hashFunction != null)
			return hashFunction;
		synchronized(hashFunction) {
			if(hashFunction == null) {
				return Hashing.md5(); 
			}
			return hashFunction;
		}
	}
	
	private static String toMD5Base62(String input) {
		// hashString(...).toString() gives the digest as lowercase hex, which toBase62 then
		// converts.
		return Md5ToBase62.toBase62(getHashFunction().hashString(input, Charsets.UTF_8).toString());
	}
	
	public static Optional<String> getHash(String input) {
		if(null == input || input.isEmpty()) {
			return Optional.empty();
		}
		// Lowercasing first makes "Abc" and "abc" give the same hash.
		return Optional.of(toMD5Base62(input.toLowerCase())); 
	}
	
	public static String fromBase62(String input) {
		return Md5ToBase62.fromBase62(input);
	}

}
