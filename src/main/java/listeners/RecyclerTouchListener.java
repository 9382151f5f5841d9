package listeners;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

import app.capture.ListenerRegistry;
import app.capture.model.ViewElement;

/**
 * Watches the touches of a list beside the app's own touch listeners and takes none of them: a tap
 * (a press released near where it began) on an item is reported as a click of the list's element.
 */
public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
    public ViewElement element;
    public float downX;
    public float downY;
    public boolean pressed;

    public RecyclerTouchListener(ViewElement element) {
        this.element = element;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                pressed = true;
                break;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(recyclerView.getContext()).getScaledTouchSlop();
                View item = recyclerView.findChildViewUnder(event.getX(), event.getY());
                if (pressed && item != null
                        && Math.abs(event.getX() - downX) <= slop && Math.abs(event.getY() - downY) <= slop) {
                    ListenerRegistry.onInteraction(element);
                }
                pressed = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                pressed = false;
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
