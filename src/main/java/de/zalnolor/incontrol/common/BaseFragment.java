/*
 * Adds injected helpers for subclasses to use: error handling, loading, progress, tracking and
 * support. Injection itself happens in the parent's onAttach.
 */
package de.zalnolor.incontrol.common;

import app.api2.ApiHealthService;
import app.contract.rx.UserDataSource;
import de.zalnolor.incontrol.helpers.Activatable;
import menu2.MenuItemSource;
import de.HelpSupport;

import javax.inject.Inject;

/**
 * A base fragment providing default management.
 *
 */
public abstract class BaseFragment extends BaseUxableFragment {
    @Inject
    protected UserDataSource errorHandler;

    @Inject
    public Activatable loadingHelper;

    @Inject
    protected MenuItemSource progressHandler;

    @Inject
    protected ApiHealthService tracker;

    @Inject
    public HelpSupport dialogHelper;

}
