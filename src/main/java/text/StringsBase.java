/*
 * Declares nothing of its own and only inherits CharFunctions.
 */
package text;

import chars.CharFunctions;

public class StringsBase extends CharFunctions {
}
