/*
 * Declares an empty interface with no methods, usable only as a type.
 */
package app.di;

public interface AppComponent {
}
