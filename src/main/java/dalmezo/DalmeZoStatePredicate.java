/*
 * Accepts a DalmeZo state when its order id or contract number equals the identifier given at
 * construction.
 */
package dalmezo;

import io.reactivex.functions.Predicate;
import de.zalnolor.incontrol.application.dalmezo.DalmeZoFragment;
import de.zalnolor.repository_contract.user_data.DalmeZoState;

public final class DalmeZoStatePredicate implements Predicate{
    @Override
    public final boolean test(Object what){
        String string=this.identifier;

        DalmeZoState dalmeZoState8=(DalmeZoState)what;

        // The identifier is the argument to equals, so a null identifier never matches.
        return dalmeZoState8.getOrderId().equals(string)||dalmeZoState8.getContractNumber().equals(string);
    }

    public DalmeZoStatePredicate(DalmeZoFragment dalmeZoFragment,String string2){

        this.fragment=dalmeZoFragment;

        this.identifier=string2;
    }

    private final DalmeZoFragment fragment;
    private final String identifier;

}
