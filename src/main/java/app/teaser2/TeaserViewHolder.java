package app.teaser2;

import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import app.databinding.TeaserCollapsedBinding;
import app.databinding.TeaserExpandedBinding;

import app.teaser.ViewHolder;

import de.zalnolor.incontrol.R;

public class TeaserViewHolder extends ViewHolder {
    /**
     * Inflates both layouts up front with no parent and without attaching them, then copies their
     * child views into the inherited fields. Attaching the two roots is up to the caller.
     */
    public TeaserViewHolder(LayoutInflater inflater) {
        TeaserCollapsedBinding collapsedBinding = (TeaserCollapsedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.teaser_collapsed, null, false, null);
        collapsedView = collapsedBinding.getRoot();
        collapsedIcon = collapsedBinding.iconView;
        TeaserExpandedBinding expandedBinding = (TeaserExpandedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.teaser_expanded, null, false, null);
        expandedView = expandedBinding.getRoot();
        expandedImage = expandedBinding.image;
        expandedIcon = expandedBinding.icon;
        actionButton = expandedBinding.actionButton;
        title = expandedBinding.title;
    }
}
