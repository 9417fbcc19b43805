package eventbus;

import androidx.lifecycle.MutableLiveData;

/**
 * One named channel of {@link MessageBus}; post works from any thread.
 */
public final class MessageChannel<T> extends MutableLiveData<T> {

    /** How many messages the channel has carried, so an observer can skip those sent before it came. */
    int sent;

    public void post(T message) {
        // postValue moves to the main thread, where setValue counts the message. Several posts
        // before it runs deliver only the last one.
        postValue(message);
    }

    @Override
    public void setValue(T value) {
        // Counted before dispatch, so observers compare against the new count.
        sent++;
        super.setValue(value);
    }
}
