package text;

/** The string concatenation the decompiled mapper calls (also seen as util.TextUtil.concat). */
public final class StringFormats {
    private StringFormats() {
    }

    public static String format(String text, Object value) {
        return text + value;
    }
}
