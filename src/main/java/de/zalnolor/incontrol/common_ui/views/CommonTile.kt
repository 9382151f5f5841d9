/*
 * A tile view that inflates its layout into itself and fills an icon, a title and an info text
 * through bind. Each part passed as null is hidden with GONE, so it takes no space in the layout.
 */
package de.zalnolor.incontrol.common_ui.views

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import databinding.CommonTileBinding

open class CommonTile(context: Context) : LinearLayout(context) {

    @JvmField val binding: CommonTileBinding

    init {
        val inflater = LayoutInflater.from(context)
        // Passing this with attach set to true makes the inflated layout a child of this
        // LinearLayout, so the views in binding live inside the tile.
        binding = CommonTileBinding.inflate(inflater, this, true)
    }

    private fun setAdditionalInfo(additionalInfo: String?) {
        val infoTextView = binding.infoBox

        if(additionalInfo != null) {
            infoTextView.setText(additionalInfo)
            infoTextView.visibility = VISIBLE
        } else {
            infoTextView.visibility = GONE
        }
    }

    private fun setHeader(header: String?) {
        val titleView = binding.title
        if (header != null) {
            titleView.text = header
            titleView.visibility = VISIBLE
        } else {
            titleView.visibility = GONE
        }
    }

    private fun setImage(imageDrawable: Int?) {
        val imageView: ImageView = binding.icon

        if (imageDrawable != null) {
            imageView.setImageResource(imageDrawable)
            imageView.visibility = VISIBLE
        } else {
            imageView.visibility = GONE
        }
    }

    /**
     * Every call sets all three parts, so a value left null hides a part that an earlier call had
     * shown.
     */
    fun bind(icon: Int?, header: String?, infoText: String?) {
        setImage(icon)
        setHeader(header)
        setAdditionalInfo(infoText)
    }
    
}
