package app.quarato;

/**
 * The screen that holds the smart-intent sheet; the sheet and its listeners cast it to the
 * conversation fragment.
 */
public interface QuaraToHost {
}
