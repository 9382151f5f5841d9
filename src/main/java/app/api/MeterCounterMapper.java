/*
 * Function in which kind picks the job. Kind 0 looks for the first contract in UserContracts that
 * ContractFilter accepts for key, and returns the Optional from findFirst. Any other kind builds a
 * Counter from a RemoteMeterCounter, with key as its first value.
 */
package app.api;

import app.contracts.ContractFilter;
import app.counters.CounterTypeMapper;
import app.contracts2.UserContracts;

import de.zalnolor.incontrol.api.model.userdata.RemoteMeterCounter;
import de.zalnolor.repository_contract.user_data.Counter;

import java.util.function.Function;

public final class MeterCounterMapper implements Function {

    public final String key;
    public final int kind;

    public MeterCounterMapper(String key, int kind) {
        this.kind = kind;
        this.key = key;
    }

    @Override
    public Object apply(Object o) {
        switch (kind) {
            case 0: {
                UserContracts userContracts = (UserContracts) o;
                // findFirst returns Optional.empty() when no contract matches, so callers get an
                // empty Optional rather than an error.
                return userContracts.getContracts().stream()
                        .filter(new ContractFilter(key, 9))
                        .findFirst();
            }
            default: {
                RemoteMeterCounter counter = (RemoteMeterCounter) o;
                // The digit counts are copied unchanged, and only the component type passes
                // through CounterTypeMapper.fromResponse.
                return new Counter(key, counter.getObisCode(), counter.getIntegerDigits(),
                        counter.getFractionDigits(), CounterTypeMapper.fromResponse(counter.getCounterComponentType()));
            }
        }
    }
}
