package headerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Gives the header view of the section an adapter position belongs to.
 */
public interface HeaderProvider {

    View findHeaderView(RecyclerView parent, int position);
}
