/*
 * Single-method interface whose createScreen supplies a Screen to the caller.
 */
package app.provider;

public interface ScreenProvider {

    Screen createScreen();

}
