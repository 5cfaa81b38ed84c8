/*
 * Runs one of three suspend-lambda bodies that write a string into preferences, and each
 * constructor fixes which one through stateIndex. Body 0 stores value under key in the store's
 * shared preferences and returns the commit result. Body 1 swaps the two, using value as the
 * preference name and key as the content, and first refuses content that starts with any of three
 * reserved prefixes. Body 2 sets a preference key in a mutable preference map passed as the
 * receiver. invoke builds a fresh instance through create and runs invokeSuspend on it, so each
 * call gets its own copy of the captured fields.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class PreferenceWriteContinuation extends CoroutineLambda implements TwoArgFunction {
    /**
     * Holds the PreferenceStore for bodies 0 and 1. For body 2 it holds the receiver map, which
     * create assigns after construction.
     */
    public Object store;
    public final String key;
    /**
     * Holds a String for bodies 0 and 1 and a PreferenceKey for body 2.
     */
    public final Object value;

    // Selects which of the three lambda bodies this instance runs
    public final int stateIndex;

    public PreferenceWriteContinuation(PreferenceStore store, String key, String value, Continuation continuation) {
        super(2, continuation);
        this.stateIndex = 0;
        this.store = store;
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        switch (stateIndex) {
            case 0:
                return ((PreferenceWriteContinuation) create((LaunchScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((PreferenceWriteContinuation) create((LaunchScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((PreferenceWriteContinuation) create((MutablePreferenceMap) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        switch (stateIndex) {
            case 0:
                return new PreferenceWriteContinuation((PreferenceStore) this.store, this.key, (String) this.value, continuation);
            case 1:
                return new PreferenceWriteContinuation(this.key, (PreferenceStore) this.store, (String) this.value, continuation);
            default:
                // The body 2 constructor leaves store unset, so the receiver passed to create
                // becomes the map the copy writes to.
                PreferenceWriteContinuation copy = new PreferenceWriteContinuation((PreferenceKey) this.value, this.key, continuation);
                copy.store = receiver;
                return copy;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (stateIndex) {
            case 0:
                CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
                // Rethrows a failure carried in result before any write happens.
                kotlin.ResultKt.throwOnFailure(result);
                // commit writes synchronously and returns whether it succeeded, and that boolean
                // becomes the lambda's result.
                return ((PreferenceStore) this.store).getPreferences().edit().putString(this.key, (String) this.value).commit();
            case 1:
                CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
                kotlin.ResultKt.throwOnFailure(result);
                // Stays null when the content is rejected, so the caller gets null rather than
                // false for a refused write.
                Boolean committed = null;
                if (StringExtensions.startsWith(this.key, "VGhpcyBpcyB0aGUgcHJlZml4IGZvciBhIGxpc3Qu", false) || StringExtensions.startsWith(this.key, "VGhpcyBpcyB0aGUgcHJlZml4IGZvciBCaWdJbnRlZ2Vy", false) || StringExtensions.startsWith(this.key, "VGhpcyBpcyB0aGUgcHJlZml4IGZvciBEb3VibGUu", false)) {
                    Logger.logError("StorageError: This string cannot be stored as it clashes with special identifier prefixes");
                } else {
                    // Arguments are reversed compared with body 0: the preference name is value
                    // and the stored content is key.
                    committed = ((PreferenceStore) this.store).getPreferences().edit().putString((String) this.value, this.key).commit();
                }
                return committed;
            default:
                MutablePreferenceMap preferences = (MutablePreferenceMap) this.store;
                CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
                kotlin.ResultKt.throwOnFailure(result);
                // The map update has no result, so the body returns Unit.
                preferences.set((PreferenceKey) this.value, this.key);
                return Unit.INSTANCE;
        }
    }

    public PreferenceWriteContinuation(PreferenceKey preferenceKey, String key, Continuation continuation) {
        super(2, continuation);
        this.stateIndex = 2;
        this.value = preferenceKey;
        this.key = key;
    }

    public PreferenceWriteContinuation(String key, PreferenceStore store, String value, Continuation continuation) {
        super(2, continuation);
        this.stateIndex = 1;
        this.key = key;
        this.store = store;
        this.value = value;
    }
}
