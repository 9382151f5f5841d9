/*
 * A tile layout that inflates its row binding into itself. Each setter shows its view with the
 * given value, or sets it to GONE when given null, so an absent value takes no space.
 */
package de.zalnolor.incontrol.application.campaigns.common

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.InfoRowBinding as TeaserTileBinding

open class TeaserTile(context: Context) : ConstraintLayout(context) {
    var binding: TeaserTileBinding

    fun setImage(image: Int?) {
        binding.rightIcon.apply {
            image?.let {
                visibility = View.VISIBLE
                setImageResource(it)
            } ?: run { visibility = View.GONE }
        }
    }

    fun setTitle(title: String?) {
        // Titles go into subtitleView and descriptions into titleView.
        binding.subtitleView.apply {
            title?.let {
                visibility = View.VISIBLE
                text = it
            } ?: run { visibility = View.GONE }
        }
    }

    fun setDescription(description: String?) {
        binding.titleView.apply {
            description?.let {
                visibility = View.VISIBLE
                text = it
            } ?: run { visibility = View.GONE }
        }
    }

    /**
     * The base class init finishes before any subclass init, so subclasses can call the setters
     * there.
     */
    init {
        val layoutInflater = LayoutInflater.from(context)
        binding =
                TeaserTileBinding.inflate(layoutInflater, this, true)
    }
}
