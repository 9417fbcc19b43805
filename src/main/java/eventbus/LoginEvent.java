package eventbus;

/**
 * What the "token_login" channel carries.
 */
public enum LoginEvent {
    /**
     * The only value; receiving it on the channel is the event itself.
     */
    TOKEN_EXPIRED
}
