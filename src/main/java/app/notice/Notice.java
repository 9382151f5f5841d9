/*
 * Pairs a message string with an integer number for each notice.
 */
package app.notice;

public interface Notice {
    String getMessage();

    int getNumber();
}
