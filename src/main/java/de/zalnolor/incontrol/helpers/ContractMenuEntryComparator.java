package de.zalnolor.incontrol.helpers;

import contract.info.ContractInfo;

import java.io.Serializable;
import java.util.Comparator;

/**
 * A comparator for the creation and reordering of the menu entries which represent the contracts.
 * <p>
 * The goal of the comparison is to put the contracts of existing customers to the top of the list and all other contracts afterwards.
 * <p>
 * This comparator does NOT enforce equality consistent with equals. compare(a, b) == 0 does NOT imply a.equals(b)
 *
 * @see Comparator::compare
 */
@SuppressWarnings("Serializable")
public interface ContractMenuEntryComparator extends Comparator<ContractInfo>, Serializable
{


}
