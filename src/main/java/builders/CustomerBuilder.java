package builders;

/**
 * Collects the parts of a customer before the customer object is built.
 */
public class CustomerBuilder {
    public Object customerNumber;
    public Object address;
    public Object communicationData;
    public Object nameAndPrefix;

    /**
     * The argument is a marker of the call site only; every field starts null.
     */
    public CustomerBuilder(int variant) {
    }
}
