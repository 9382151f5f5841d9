/*
 * Empty module type; ModuleSwitchProvider only checks that its instance is non-null.
 */
package app.di;

public class EmptyModule2 {
}
