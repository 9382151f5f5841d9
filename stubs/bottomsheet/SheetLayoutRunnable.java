// Stand-in for the chat engine's task that shows the picker's bottom sheet once its anchor is laid out, which is not in the tree.
package bottomsheet;

/** Shows the sheet. */
public class SheetLayoutRunnable implements Runnable {
    public final BottomSheetHolder sheet;

    public SheetLayoutRunnable(BottomSheetHolder sheet) {
        this.sheet = sheet;
    }

    @Override
    public void run() {
        sheet.showSheet();
    }
}
