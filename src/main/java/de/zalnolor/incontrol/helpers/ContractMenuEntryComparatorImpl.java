package de.zalnolor.incontrol.helpers;

import contract.info.ContractInfo;

import de.zalnolor.repository_contract.user_data.ContractType;

import org.threeten.bp.LocalDateTime;

/**
 * The comparator implementation.
 */
public class ContractMenuEntryComparatorImpl implements ContractMenuEntryComparator
{

    //returns 1, 2 or 3 for the known contract types, otherwise 0
    public final int contractTypeOrder(ContractType contractType)
    {
        // Null is checked first because a switch on a null enum throws NullPointerException. Null
        // therefore ranks like an unknown type.
        if (contractType == null)
        {
            return 0;
        } else
        {
            switch (contractType)
            {
                case ELECTRICITY:
                    return 1;
                case GAS:
                    return 2;
                case HEAT_ELECTRICITY:
                    return 3;
                default:
                    return 0;
            }
        }
    }

    /**
     * Compares two contracts.
     * Contracts flagged as customer contracts come first.
     * When they have the same customer flag, the contract types are ordered by their contract type order.
     * If the contract type order is also equal, the start date is used as final comparator item. The later date comes first.
     *
     * @see Comparator::compare
     * @see ContractInfo
     */
    @Override
    public int compare(ContractInfo o1, ContractInfo o2)
    {
        //customer contracts first
        int yelloCustomerCompare = Boolean.compare(o2.isYelloCustomer(), o1.isYelloCustomer());
        // o2 is passed first, so true sorts before false: compare(customer, non-customer) gives
        // -1.
        if (yelloCustomerCompare != 0)
        {
            return yelloCustomerCompare;

        } else
        {
            //compare contract type order
            int contractTypeOrder1 = contractTypeOrder(o1.getContractType());
            int contractTypeOrder2 = contractTypeOrder(o2.getContractType());

            // Ascending rank: a null or unlisted type (0) comes before ELECTRICITY (1), GAS (2)
            // and HEAT_ELECTRICITY (3).
            int contractTypeCompare = Integer.compare(contractTypeOrder1, contractTypeOrder2);
            if (contractTypeCompare != 0)
            {
                return contractTypeCompare;
            }

            //check the start date
            LocalDateTime startDate1 = o1.getStartDate() == null ? LocalDateTime.now() : o1.getStartDate();
            // On either side, a null start date becomes LocalDateTime.now(), so compareTo never
            // receives null.
            LocalDateTime startDate2 = o2.getStartDate() == null ? LocalDateTime.now() : o2.getStartDate();
            // The arguments are swapped for descending order. If o1 starts later than o2, the
            // result is negative and o1 comes first.
            int startDateCompare = startDate2.compareTo(startDate1);
            if (startDateCompare != 0)
            {
                return startDateCompare;
            }
        }

        return 0;
    }


}
