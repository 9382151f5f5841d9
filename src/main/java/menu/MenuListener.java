package menu;

/**
 * A screen that owns menu items whose visibility the chat's state events change.
 */
public interface MenuListener {
}
