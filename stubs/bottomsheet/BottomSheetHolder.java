// Stand-in for the chat engine's bottom sheet of the conversation screen's picker, which is not in the tree.
package bottomsheet;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom sheet shown over a window: its content, the container the content goes in, the wrapper
 * laid into the window, the view it is anchored to and the share of the anchor's height it may
 * take. The listeners are told of each change of the sheet's state.
 */
public class BottomSheetHolder {

    /** Told of the sheet's new state (BottomSheetBehavior's STATE_ values). */
    public interface StateListener {
        void onStateChanged(int state);
    }

    public final View contentView;
    public final Window window;
    public final View anchorView;
    public final View placeholder;
    public final boolean hideable;
    public final float heightRatio;
    public final View wrapperView;
    public final FrameLayout sheetContainer;
    public final List<StateListener> stateListeners = new ArrayList<>();
    private final BottomSheetBehavior<View> behavior = new BottomSheetBehavior<>();

    public BottomSheetHolder(View contentView, Window window, View anchorView, View placeholder, boolean hideable,
            float heightRatio, ViewGroup wrapperView, FrameLayout sheetContainer) {
        this.contentView = contentView;
        this.window = window;
        this.anchorView = anchorView;
        this.placeholder = placeholder;
        this.hideable = hideable;
        this.heightRatio = heightRatio;
        this.wrapperView = wrapperView;
        this.sheetContainer = sheetContainer;
        ViewGroup.LayoutParams params = sheetContainer.getLayoutParams();
        if (params instanceof CoordinatorLayout.LayoutParams) {
            ((CoordinatorLayout.LayoutParams) params).setBehavior(behavior);
        }
    }

    public BottomSheetBehavior<View> getBehavior() {
        return behavior;
    }

    /** Lays the sheet into the window over its anchor, at most heightRatio of the anchor's height. */
    public void showSheet() {
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        if (anchorView != null && anchorView.getHeight() > 0) {
            params.height = (int) (anchorView.getHeight() * heightRatio);
        }
        window.addContentView(wrapperView, params);
    }

    /** Tells the listeners of the sheet's new state. */
    public void notifyState(int state) {
        for (StateListener listener : new ArrayList<>(stateListeners)) {
            listener.onStateChanged(state);
        }
    }
}
