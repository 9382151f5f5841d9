/*
 * Gives ActionItemType constants fixed case numbers for a switch; only ADD_INVOICE is mapped.
 */
package app.contracttype;

import de.zalnolor.incontrol.application.headerbar.action_items.ActionItemType;

public final class ActionItemTypeMap {
    // Zuordnung der Enum-Ordinalwerte für switch-Anweisungen über ActionItemType
    public static final int[] $SwitchMap$de$zalnolor$incontrol$application$headerbar$action_items$ActionItemType = new int[ActionItemType.values().length];

    static {
        // ADD_INVOICE gets 1 and every other slot stays 0. With no try around it, a missing
        // constant makes class loading fail.
        $SwitchMap$de$zalnolor$incontrol$application$headerbar$action_items$ActionItemType[ActionItemType.ADD_INVOICE.ordinal()] = 1;
    }
}
