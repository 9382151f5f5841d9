package de.zalnolor.incontrol.helpers;

import inject.Factory;

public final class DateHelperProvider implements Factory
{
    public static final class InstanceHolder
    {
        public static final DateHelperProvider INSTANCE = new DateHelperProvider();
    }

    @Override
    public Object get()
    {
        // Every call creates a new DateHelper; only the provider is a singleton.
        return new DateHelper();
    }
}
