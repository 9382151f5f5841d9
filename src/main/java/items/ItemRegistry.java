package items;

/**
 * The registry that a list of conversation items is collected for; the list holder keeps it beside
 * the items.
 */
public class ItemRegistry {
}
