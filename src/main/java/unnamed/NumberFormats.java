/*
 * Holds two shared DecimalFormat instances, built once with Locale.ROOT symbols so the decimal
 * separator is a period whatever the device locale is.
 */
package unnamed;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Shared utilities for formatting numbers
 */
public abstract class NumberFormats {
    public static final DecimalFormat sixDecimalFormat;
    public static final DecimalFormat twoDigitRoundDownFormat;

    static {
        // Always prints six fraction digits, and a value below 1 has no leading zero, so 0.5
        // prints as .500000.
        sixDecimalFormat = new DecimalFormat(".000000", DecimalFormatSymbols.getInstance(Locale.ROOT));
        // Prints at most two fraction digits, cutting off the rest toward zero, so 3.149 prints as
        // 3.14.
        twoDigitRoundDownFormat = new DecimalFormat(".##", DecimalFormatSymbols.getInstance(Locale.ROOT));
        twoDigitRoundDownFormat.setRoundingMode(RoundingMode.DOWN);
    }
}
