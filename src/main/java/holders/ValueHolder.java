package holders;

/**
 * A pair of values gathered before the object made of them is built.
 */
public class ValueHolder {
    public Object first;
    public Object second;

    /**
     * The argument is a marker of the call site only; both values start null.
     */
    public ValueHolder(int variant) {
    }
}
