package app.status;

/**
 * App-wide StatueView settings; -1 means unset, and StatueView then uses its built-in layout.
 */
public final class StatusViewConfig {
    public static final int DEFAULT = -1;

    /** Loading layout used by every StatueView that sets none itself. */
    public int loadingViewRes = DEFAULT;

    public static final class Holder {
        /**
         * Created when Holder is first loaded, and every reader gets this same shared instance.
         */
        public static final StatusViewConfig INSTANCE = new StatusViewConfig();
    }
}
