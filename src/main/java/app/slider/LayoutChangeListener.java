package app.slider;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import de.zalnolor.incontrol.common_ui.widget.slider.HorizontalNumberSlider;

/**
 * After the slider's list is laid out (its padding set), scrolls it so the selected value sits in
 * the middle.
 */
public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final HorizontalNumberSlider slider;
    public final RecyclerView recyclerView;

    public LayoutChangeListener(HorizontalNumberSlider slider, RecyclerView recyclerView) {
        this.slider = slider;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        recyclerView.scrollToPosition(HorizontalNumberSlider.selectedPositionOf(slider));
    }
}
