// Stand-in for the chat engine's item of the conversation screen's picker, which is not in the tree.
package picker;

/** One item that can be picked: its title and the value sent when it is chosen. */
public class PickerItem {
    public final String title;
    public final String value;

    public PickerItem(String title, String value) {
        this.title = title;
        this.value = value;
    }
}
