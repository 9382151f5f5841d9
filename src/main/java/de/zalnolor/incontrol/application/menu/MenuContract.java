/*
 * Declares what a menu screen must offer and the fixed catalogue of entries it can show. A
 * MenuView is filled by clearing it and adding each MenuItem with an enabled flag and a badge. The
 * view then toggles its header and progress, and marks the current entry by the MenuItem id.
 * ContractType names the contract kinds the menu tells apart. Each MenuItem carries the fragment
 * class to open for that entry.
 */
package de.zalnolor.incontrol.application.menu;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.consumption.ConsumptionFragment;
import de.zalnolor.incontrol.application.cost.CostFragment;
import de.zalnolor.incontrol.application.gasupgrade.ElectricityTeaserFragment;
import de.zalnolor.incontrol.application.gasupgrade.ElectricityTeaserFriendsFragment;
import de.zalnolor.incontrol.application.gasupgrade.GasTeaserFragment;
import de.zalnolor.incontrol.application.gasupgrade.GasTeaserFriendsFragment;
import de.zalnolor.incontrol.application.invoices.InvoiceMenuEntryFragment;
import de.zalnolor.incontrol.application.meterreadings.list.MeterReadingsFragment;
import de.zalnolor.incontrol.application.relocation.RelocationWizardFragment;
import de.zalnolor.incontrol.application.reminder.ReminderWizardFragment;
import de.zalnolor.incontrol.application.settings.AboutFragment;
import de.zalnolor.incontrol.application.settings.SettingsFragment;
import de.zalnolor.incontrol.application.settings.contractdetails.ContractDetailsFragment;
import de.zalnolor.incontrol.application.dalmezo.DalmeZoFragment;
import de.zalnolor.incontrol.application.syvivo.profile.fragment.SyviVoProfileFragment;
import de.zalnolor.incontrol.featureapphelpcontact.dsc.DscHelpFragment;

public interface MenuContract {
/**
 * The contract a menu screen implements.
 */
interface MenuView {

    /**
     * Expects the value of MenuItem.getId, not ordinal(), and the two differ for most entries. For
     * example, METERREADINGS has id 2 but ordinal 1.
     */
    void setSelectedItemId(int menuItem);
    void showNoAppError();
    /**
     * The caller supplies enabled and badgeType on each add, and MenuItem itself stores neither.
     * So the same entry can be shown greyed out or badged from one call to the next.
     */
    void addItemView(MenuItem menuItem, boolean enabled, BadgeType badgeType);
    void setProgressVisible(boolean enabled);
    void showHeader();
    /**
     * Empties the entries added through addItemView, so the next round of adds starts from an
     * empty list.
     */
    void clearItems();
    void hideHeader();
    void expandHeader(boolean expanded);
    void onContractSwitched();
    String getTitle();

    /**
     * A customer with UNSUPPORTED gets the logo as the contract icon in ContractSwitchIconView.
     */
    enum ContractType {
        ELECTRICITY,
        GAS,
        POWER_BASED_HEATING,
        UNSUPPORTED
    }

    /**
     * Each entry ties together a title, an icon, a target fragment class and a numeric id. Ids are
     * neither ordinals nor unique, and they do not follow declaration order. For example,
     * ELECTRICITY_UPGRADE_FRIENDS has 12 but comes after INVOICES with 15.
     */
    enum MenuItem implements de.zalnolor.incontrol.application.menu.MenuItem {

        /**
         * Ids 1, 3, 4 and 13 belong to no entry, and the highest id is 19, on the last constant,
         * USAGE_NEW.
         */
        WELCOME_MONITOR(R.string.welcome_monitor, R.drawable.icon_check_circle, DalmeZoFragment.class, 0),
        METERREADINGS(R.string.title_meterreadings, R.drawable.icon_meterreadings, MeterReadingsFragment.class, 2),
        /**
         * REMINDER_OFF and REMINDER_ON differ only in icon and share id 5, so that id alone cannot
         * tell them apart.
         */
        REMINDER_OFF(R.string.reminder_title, R.drawable.icon_bell_inactive, ReminderWizardFragment.class, 5),
        REMINDER_ON(R.string.reminder_title, R.drawable.icon_bell_active, ReminderWizardFragment.class, 5),
        CONTRACT(R.string.title_contract, R.drawable.icon_contract, ContractDetailsFragment.class, 6),
        RELOCATION(R.string.relocation_menu_title, R.drawable.icon_moving_truck, RelocationWizardFragment.class, 7),
        SETTINGS(R.string.title_settings, R.drawable.icon_settings, SettingsFragment.class, 8),
        FEEDBACK(R.string.title_feedback, R.drawable.icon_help, DscHelpFragment.class, 9),
        PROFILE(R.string.title_profile, R.drawable.icon_account, SyviVoProfileFragment.class, 10),
        ABOUT(R.string.title_about, R.drawable.icon_about_kwhapp, AboutFragment.class, 11),
        /**
         * INVOICES and COST_SCREEN share icon_cost, so the icon alone does not identify an entry
         * either.
         */
        INVOICES(R.string.title_invoices, R.drawable.icon_cost, InvoiceMenuEntryFragment.class, 15),
        /**
         * The customer and friends variants share a title and icon. They differ only in target
         * fragment and id.
         */
        ELECTRICITY_UPGRADE_CUSTOMERS(R.string.title_upgrade_power, R.drawable.icon_xselling_electricity, ElectricityTeaserFragment.class, 16),
        ELECTRICITY_UPGRADE_FRIENDS(R.string.title_upgrade_power, R.drawable.icon_xselling_electricity, ElectricityTeaserFriendsFragment.class, 12),
        /**
         * The customer and friends id pairs follow no fixed offset: electricity uses 16 and 12,
         * gas uses 14 and 17.
         */
        GAS_UPGRADE_CUSTOMERS(R.string.title_upgrade_gas, R.drawable.icon_xselling_gas, GasTeaserFragment.class, 14),
        GAS_UPGRADE_FRIENDS(R.string.title_upgrade_gas, R.drawable.icon_xselling_gas, GasTeaserFriendsFragment.class, 17),
        COST_SCREEN(R.string.title_cost_screen, R.drawable.icon_cost, CostFragment.class, 18),
        USAGE_NEW(R.string.title_consumption, R.drawable.icon_consumption, ConsumptionFragment.class, 19);

        private int titleRes;
        private int iconRes;
        /**
         * A raw Class, which getTargetClass hands out unchanged; whoever opens the entry decides
         * how to instantiate it.
         */
        private Class aClass;
        private int menuItemId;

        /**
         * The arguments are, in order, title string, icon drawable, target class and id. None of
         * them is checked, so a repeated id such as the shared 5 is accepted.
         */
        MenuItem(int titleRes, int iconRes, Class aClass, int menuItemId) {
            this.titleRes = titleRes;
            this.iconRes = iconRes;
            this.aClass = aClass;
            this.menuItemId = menuItemId;
        }

        @Override
        public int getTitleResId() {
            return titleRes;
        }

        public int getIconRes() {
            return iconRes;
        }

        @Override
        public int getId() {
            return menuItemId;
        }

        @Override
        public Class getTargetClass() {
            return aClass;
        }
    }
}
}
