/*
 * Empty class; instances come from PlaceholderHelperProvider.
 */
package de.zalnolor.incontrol.helpers;

public class PlaceholderHelper
{
}
