/*
 * A 0-based score slider whose thumb shows the selected number. The constructor inflates the
 * seek-bar tile and pads the bar. It installs a thumb rendered for score 0 but fully transparent,
 * and hands change events to NpsScaleSeekBarListener. That listener shows the thumb on touch and
 * rebuilds it through createThumbDrawable on every progress change.
 */
package de.zalnolor.incontrol.common_ui.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.SeekBarTileBinding;
import app.databinding.TextBinding;

import de.zalnolor.incontrol.R;

public class NpsScale extends ConstraintLayout
{
	public static final int initialProgress = 0;
	public final SeekBarTileBinding binding;
	public final TextBinding thumbBinding;
	public ScoreSelectedListener scoreListener;


	public NpsScale(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		binding = SeekBarTileBinding.inflate(LayoutInflater.from(context), this, true);
		// Inflated without a parent, because this view is never shown directly and is only drawn
		// into thumb bitmaps.
		thumbBinding = TextBinding.inflate(LayoutInflater.from(context));


		binding.seekBar.setPaddingRelative(getDimensionSize(R.dimen.nps_scale_thumb_padding_horizontal), 0,
				getDimensionSize(R.dimen.nps_scale_thumb_padding_horizontal),
				getDimensionSize(R.dimen.nps_scale_thumb_padding_bottom));

		binding.seekBar.setThumb(createThumbDrawable(initialProgress));
		// Hidden until the first touch, so no score looks selected before the user interacts.
		binding.seekBar.getThumb().setAlpha(0);
		binding.seekBar.setOnSeekBarChangeListener(new NpsScaleSeekBarListener(this));
	}


	/**
	 * Renders the score text into a new ARGB bitmap. The view is measured with UNSPECIFIED so it
	 * takes its natural size, then laid out at that size and drawn. A fresh bitmap is allocated on
	 * each call.
	 */
	public final Drawable createThumbDrawable(int score)
	{
		final View textView = thumbBinding.getRoot();

		thumbBinding.textView.setText(String.valueOf(score));
		textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		final Bitmap bitmap = Bitmap.createBitmap(textView.getMeasuredWidth(), textView.getMeasuredHeight(),
				Bitmap.Config.ARGB_8888);
		textView.layout(0, 0, textView.getMeasuredWidth(), textView.getMeasuredHeight());
		textView.draw(new Canvas(bitmap));
		return new BitmapDrawable(getResources(), bitmap);
	}


	public final int getDimensionSize(int dimension)
	{
		return getResources().getDimensionPixelSize(dimension);
	}


	public void setMaxScoreLabel(String maxScore)
	{
		binding.titleText.setText(maxScore);
	}


	public void setMinScoreLabel(String minScore)
	{
		binding.subtitleText.setText(minScore);
	}


	public void setOnScoreSelectedListener(ScoreSelectedListener listener)
	{
		this.scoreListener = listener;
	}


	public interface ScoreSelectedListener
	{
	}
}
