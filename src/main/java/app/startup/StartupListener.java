package app.startup;

/**
 * An activity told when a startup check ended with a positive result (see ResultCallback).
 */
public interface StartupListener {

    void onPositiveResult();
}
