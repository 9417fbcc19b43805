package strings;

/**
 * String helper for the bindings: joins a label and its value into one text.
 */
public final class StringFormatter {

    private StringFormatter() {
    }

    /**
     * No separator is added, and a null argument appears as the text "null".
     */
    public static String join(String first, String second) {
        return first + second;
    }
}
