package de.zalnolor.incontrol.helpers;

/**
 * The helper that the app module's comparator factory (app.di.ComparatorProvider, type 0) makes new on each call;
 * its one caller uses no member of it.
 */
public class DefaultHelper {
}
