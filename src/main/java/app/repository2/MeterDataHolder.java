/*
 * Holds one ContractRepository in a public field that, unlike the other holders, is not final.
 */
package app.repository2;

import app.repository.ContractRepository;

public class MeterDataHolder {
    public ContractRepository repository;

    public MeterDataHolder(ContractRepository contractRepository) {
        this.repository = contractRepository;
    }
}
