// Stand-in for the stream-compute platform's function type; the real platform provides it.
package com.galnotia.platform.stream.compute;

import com.galnotia.platform.domain.Message;

public interface StatelessFunction {

    interface Context {
        Message<?> newMessage(String operation);

        Message<?> invoke(Message<?> message);
    }
}
