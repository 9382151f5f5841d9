/*
 * Declares the two navigation calls a wizard host provides: close and showIntro.
 */
package app.syvivo;

public interface WizardNavigation {
    public void close();
    
    public void showIntro();
}
