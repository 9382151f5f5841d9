package dialog;

/**
 * The two actions of the support contact dialog: a tap on the number calls it, the button closes
 * the dialog.
 */
public interface ContactActionListener {
    void onCall();

    void onClose();
}
