/*
 * Function whose behaviour is fixed by kind: 0 turns a List into a stream filtered by a
 * ContractFilter on the query, and any other value flatMaps an Optional with a MeterCounterMapper
 * built from the query.
 */
package app.meterreading4;

import app.api.MeterCounterMapper;

import app.contracts.ContractFilter;

import app.functions.ThrowingFunction;

import java.util.Collection;
import java.util.Optional;

import java.util.List;

public final class ReadingSelector implements ThrowingFunction {
    public final int kind;

    public final String query;


    public ReadingSelector(String str, int kind) {
        this.kind = kind;
        this.query = str;
    }

    @Override
    public final Object apply(Object input) {
        switch (this.kind) {
            case 0: {
                String str = this.query;
                return ((List) input).stream().filter(new ContractFilter(str, 6));
            }
            default: {
                String str = this.query;
                return ((Optional) input).flatMap(new MeterCounterMapper(str, 0));
            }
        }
    }
}
