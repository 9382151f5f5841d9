// Stand-in for the chat engine's FAQ search section, which is not in the tree.
package search;

/** A section that a FAQ search is limited to; the search config takes a list of them and keeps none. */
public class SearchSection {
}
