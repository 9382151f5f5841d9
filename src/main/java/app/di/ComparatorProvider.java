/*
 * Dagger factory whose type code picks what each get call returns: 0 gives a new DefaultHelper and
 * any other value a new ContractMenuEntryComparatorImpl. The module is only null-checked and is
 * never used to build either object.
 */
package app.di;

import r0.ApplicationModule;

import de.zalnolor.incontrol.helpers.ContractMenuEntryComparatorImpl;
import de.zalnolor.incontrol.helpers.DefaultHelper;

import java.util.Objects;

public final class ComparatorProvider implements dagger.internal.Factory {
    public final int type;
    public final ApplicationModule module;

    public ComparatorProvider(ApplicationModule module, int type) {
        this.type = type;
        if (type != 1) {
            this.module = module;
            return;
        }
        this.module = module;
    }

    @Override
    public Object get() {
        switch (type) {
            case 0:
                {
                    // A null module makes get throw NullPointerException.
                    Objects.requireNonNull(module);
                    return new DefaultHelper();
                }
            default:
                {
                    Objects.requireNonNull(module);
                    return new ContractMenuEntryComparatorImpl();
                }
        }
    }
}
