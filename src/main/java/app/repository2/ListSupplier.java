/*
 * Supplies a new value on each get call, chosen by kind. Kinds 0, 1, 3 and any other value give a
 * new empty ArrayList, while kind 2 gives Maybe.empty().
 */
package app.repository2;

import java.util.function.Supplier;

import java.util.ArrayList;

import io.reactivex.Maybe;

public final  class ListSupplier implements Supplier {
    public static final ListSupplier emptyListA = new ListSupplier(0);
    public static final ListSupplier emptyListB = new ListSupplier(1);
    public static final ListSupplier acceptedValues = new ListSupplier(2);
    public static final ListSupplier defaultList = new ListSupplier(3);
    /**
     * These are aliases, not extra instances: EMPTY_LIST is emptyListA and EMPTY is emptyListB.
     */
    public static final ListSupplier EMPTY_LIST = emptyListA;
    public static final ListSupplier EMPTY = emptyListB;
    public final int kind;

    public ListSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // A new list is made on each call, so a caller that adds to it does not affect
                // other callers.
                return new ArrayList();
            case 1:
                return new ArrayList();
            case 2:
                // Kind 2 returns the shared empty Maybe, not a new list.
                return Maybe.empty();
            default:
                return new ArrayList();
        }
    }
}
