// Stand-in for the stream-compute platform's marker of non-blocking calls; the real platform provides it.
package com.galnotia.platform.stream.compute;

public @interface NonBlocking {
}
