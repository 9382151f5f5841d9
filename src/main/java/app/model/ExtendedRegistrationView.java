/*
 * Adds no members; it is the account registration form contract under another type name.
 */
package app.model;

public abstract interface ExtendedRegistrationView
  extends AccountRegistrationView
{}
