/*
 * Fills the inherited teaser view slots by inflating a collapsed layout for the peek view and an
 * expanded layout for the content, taking the child views from the generated data bindings.
 */
package app.teaser2;

import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import app.databinding.TeaserCollapsedBinding;
import app.databinding.ImageTextBinding;

import app.teaser.ViewHolder;

import de.zalnolor.incontrol.R;

public class TeaserViewHolder extends ViewHolder {
    public TeaserViewHolder(LayoutInflater inflater) {
        // Both layouts are inflated without a parent and not attached, so the caller must add
        // peekView and contentView to a container itself.
        TeaserCollapsedBinding collapsedBinding = (TeaserCollapsedBinding) DataBindingUtil.inflate(inflater, R.layout.teaser_collapsed, null, false);
        peekView = collapsedBinding.getRoot();
        peekImage = collapsedBinding.iconView;
        ImageTextBinding expandedBinding = (ImageTextBinding) DataBindingUtil.inflate(inflater, R.layout.teaser_expanded, null, false);
        contentView = expandedBinding.getRoot();
        contentImage = expandedBinding.image;
        arrowImage = expandedBinding.icon;
        openButton = expandedBinding.actionButton;
        titleText = expandedBinding.title;
        // The fragment binds collapse to dismissButton and the dismiss label to navigateButton.
        dismissButton = arrowImage;
        navigateButton = titleText;
    }
}
