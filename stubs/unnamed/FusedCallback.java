/*
 * Stand-in for a Google Play Services class, which no served jar holds: the fused provider's callback interface.
 */
package unnamed;

public interface FusedCallback {
    void onResult(ResultParcel result);

    void onCancel();
}
