/*
 * Function-reference wrapper that exposes Conversions.strings as a one-argument Invokable; the
 * shared STRINGS instance passes each invoke through to it and returns its List.
 */
package unnamed;

public final class StringsFunction extends FunctionReference implements Invokable {
    public static final StringsFunction STRINGS = new StringsFunction(1, Conversions.class, "strings", "strings(Ljava/lang/Object;)Ljava/util/List;", 1);

    public StringsFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        return Conversions.strings(obj);
    }
}
