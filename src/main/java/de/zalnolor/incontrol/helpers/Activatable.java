package de.zalnolor.incontrol.helpers;

/** An object that can be activated and deactivated.*/
public interface Activatable
{
    /**
     * Return the current state of the activatable.
     * @return - a boolean
     */
    boolean isActive();

    /**
     * The method that shall be executed when the activatable is activated
     */
    void activate();

    /**
     * The method that shall be executed when the activatable is deactivated
     */
    void deactivate();
}
