package eventbus;

import androidx.lifecycle.Observer;

/**
 * Hands a channel's messages on to an observer; unless sticky, a message sent before it came is skipped.
 */
public final class ChannelObserver<T> implements Observer<T> {

    private final MessageChannel<T> channel;
    private final int start;
    private final Observer<T> observer;

    public ChannelObserver(MessageChannel<T> channel, boolean sticky, Observer<T> observer) {
        this.channel = channel;
        // Counts the messages already sent when observing starts. Only a later setValue raises
        // sent above this.
        this.start = sticky ? 0 : channel.sent;
        this.observer = observer;
    }

    @Override
    public void onChanged(T message) {
        // Right after observe, LiveData redelivers the current value with sent unchanged. That
        // message is dropped unless sticky.
        if (channel.sent > start) {
            observer.onChanged(message);
        }
    }
}
