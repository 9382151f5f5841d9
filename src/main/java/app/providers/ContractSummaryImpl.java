package app.providers;

import android.content.Context;

import ok.ContractSummary;

/**
 * One entry of a chooser list, such as a previous energy provider: its id and the name shown for
 * it. Such an entry is never the active one.
 */
public class ContractSummaryImpl implements ContractSummary {
    private final String id;
    private final String name;

    public ContractSummaryImpl(String id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public CharSequence getEntryDisplayValue(Context context) {
        return name;
    }
}
