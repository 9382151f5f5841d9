/*
 * Holds one replaceable TaggedWrapper of customer data and nothing else.
 */
package wrapper;

import app.storage.TaggedWrapper;

public class ContractHolder {
    public TaggedWrapper customerData;
    
    public ContractHolder(TaggedWrapper customerData){
        this.customerData = customerData;
    }
}
