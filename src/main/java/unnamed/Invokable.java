/*
 * A one-argument function.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface Invokable extends Function1 {
}
