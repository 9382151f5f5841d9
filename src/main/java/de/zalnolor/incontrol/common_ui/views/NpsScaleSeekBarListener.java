/*
 * Keeps the survey dialog's answer in step with the slider, and updates the scale's thumb and
 * labels as it moves. scoreListener must be set to an NpsSurveyDialog before the first touch,
 * because both handlers cast it.
 */
package de.zalnolor.incontrol.common_ui.views;

import android.view.View;
import android.widget.SeekBar;

import de.zalnolor.incontrol.common.dialog.NpsSurveyDialog;

public class NpsScaleSeekBarListener implements SeekBar.OnSeekBarChangeListener
{
	public final NpsScale scale;


	public NpsScaleSeekBarListener(NpsScale scale)
	{
		this.scale = scale;
	}


	@Override
	public void onStartTrackingTouch(SeekBar seekBar)
	{
		scale.binding.seekBar.getThumb().setAlpha(255);
		final NpsSurveyDialog dialog = (NpsSurveyDialog) scale.scoreListener;
		// Starting a touch reports the current score before any progress change.
		dialog.additionalAnswer = String.valueOf(seekBar.getProgress());
		dialog.updateSubmitState();
	}


	@Override
	public void onStopTrackingTouch(SeekBar seekBar)
	{

	}


	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
	{
		seekBar.setThumb(scale.createThumbDrawable(progress));
		final NpsSurveyDialog dialog = (NpsSurveyDialog) scale.scoreListener;
		dialog.additionalAnswer = String.valueOf(progress);
		dialog.updateSubmitState();
		// Hide the scale label under the thumb and show all others
		for (int i = 0; i < scale.binding.rootLayout.getChildCount() - 1; i++)
		{
			// Children 0 to count minus 2 are visited. With progress 3, child 3 becomes invisible
			// and the others visible, and the last child is never changed.
			scale.binding.rootLayout.getChildAt(i).setVisibility(i == progress ? View.INVISIBLE : View.VISIBLE);
		}
	}
}
