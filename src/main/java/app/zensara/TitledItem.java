/*
 * Exposes a title string for any item that implements it.
 */
package app.zensara;

public interface TitledItem {
    String getTitle();
}
