// Stand-in for the chat engine's callback of the picker's bottom sheet, which is not in the tree.
package bottomsheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/** Passes each change of the sheet's state on to the sheet's listeners. */
public class SheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final BottomSheetHolder sheet;

    public SheetStateCallback(BottomSheetHolder sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        sheet.notifyState(newState);
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
    }
}
