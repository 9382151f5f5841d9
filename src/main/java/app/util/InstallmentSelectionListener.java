package app.util;

/**
 * What the installment list hands each row's selection to; the rows read the selection from the
 * editor's view model.
 */
public interface InstallmentSelectionListener {
}
