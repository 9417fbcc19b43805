/*
 * Builds a segment URL from a parsed template made of literal text and substitutions for
 * representation id, segment number, bandwidth and time. literalParts holds partCount + 1 strings:
 * substitution i follows literalParts[i], and the last literal closes the URL. Number, bandwidth
 * and time are formatted with the printf pattern in formats[i] under Locale.US, so digits never
 * depend on the device locale.
 */
package player.segments;

import java.util.Locale;

// 通过模板构建url
public final class UrlTemplate {

    private static final int TEMPLATE_PART_REPRESENTATION = 1;
    private static final int TEMPLATE_PART_NUMBER = 2;
    private static final int TEMPLATE_PART_BANDWIDTH = 3;
    private static final int TEMPLATE_PART_TIME = 4;

    public final String[] literalParts;
    public final int[] substitutionTypes;
    public final String[] formats;
    public final int partCount;

    public UrlTemplate(String[] literalParts, int[] substitutionTypes, String[] formats, int partCount) {
        this.literalParts = literalParts;
        this.substitutionTypes = substitutionTypes;
        this.formats = formats;
        this.partCount = partCount;
    }

    public String buildUrl(String representationId, long sequenceNumber, int bandwidth, long time) {
        StringBuilder urlBuilder = new StringBuilder();
        for (int i = 0; i < partCount; i++) {
            urlBuilder.append(literalParts[i]);
            // A type that matches none of the four constants appends only the literal.
            if (substitutionTypes[i] == TEMPLATE_PART_REPRESENTATION) {
                urlBuilder.append(representationId);
            } else if (substitutionTypes[i] == TEMPLATE_PART_NUMBER) {
                // Example: literals seg- and .m4s with format %05d and number 42 produce
                // seg-00042.m4s.
                urlBuilder.append(String.format(Locale.US, formats[i], sequenceNumber));
            } else if (substitutionTypes[i] == TEMPLATE_PART_BANDWIDTH) {
                urlBuilder.append(String.format(Locale.US, formats[i], bandwidth));
            } else if (substitutionTypes[i] == TEMPLATE_PART_TIME) {
                urlBuilder.append(String.format(Locale.US, formats[i], time));
            }
        }
        // The closing literal is appended after the loop, so literalParts must have partCount + 1
        // entries.
        urlBuilder.append(literalParts[partCount]);
        return urlBuilder.toString();
    }

}
