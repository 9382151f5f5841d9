package com.quatato.popover.segmented;

/**
 * The tabs of the element popover: the element itself, its region (interaction) and its group of
 * like elements.
 */
public enum PopoverTabs {
    ELEMENT_TAB,
    REGION_TAB,
    GROUP_TAB
}
