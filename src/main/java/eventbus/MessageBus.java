package eventbus;

import java.util.HashMap;
import java.util.Map;

/**
 * App-wide named channels: whoever posts to a name reaches whoever observes that name.
 */
public final class MessageBus {

    public static final MessageBus INSTANCE = new MessageBus();

    private final Map<String, MessageChannel<Object>> channels = new HashMap<>();

    /**
     * Synchronized so two threads asking for a new name get the same channel. The cast is
     * unchecked, so a name must always be used with one message type.
     */
    public synchronized <T> MessageChannel<T> get(String name) {
        MessageChannel<Object> channel = channels.get(name);
        if (channel == null) {
            channel = new MessageChannel<>();
            channels.put(name, channel);
        }
        return (MessageChannel<T>) channel;
    }
}
