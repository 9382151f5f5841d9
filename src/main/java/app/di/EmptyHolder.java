/*
 * Empty type whose instance AlwaysEnabledHelper's constructor accepts and ignores.
 */
package app.di;

public class EmptyHolder {
}
