/*
 * Abstract binding for the tracking-consent settings layout. It holds the primary and secondary
 * buttons and the scroll container, keeps public selection and token listener fields, and declares
 * setters for both listeners that a concrete binding implements.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.tracking.TrackingSettingListener;
import app.cysario.KwhappTrackingSettings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import de.zalnolor.incontrol.R;

public abstract class ActionListBinding extends ViewDataBinding {

	public static final int DEFAULT_INDEX = 0;

	// ********************************************************************
	// Binding fields
	// ********************************************************************

	public TrackingSettingListener selectionListener;
	public KwhappTrackingSettings tokenListener;

	public ActionListBinding(Object bindingComponent, View root, int localFieldCount, Button primaryButton, Button secondaryButton, ScrollView scrollContainer, TextView fineprint) {
		super(bindingComponent, root, localFieldCount);

		this.primaryButton = primaryButton;
		this.secondaryButton = secondaryButton;
		this.scrollContainer = scrollContainer;
	}

	public final Button primaryButton;
	public final Button secondaryButton;
	public final ScrollView scrollContainer;

	/**
	 * Selection listeners
	 */
	public abstract void setSelectionListener(TrackingSettingListener listener);

	/**
	 * Token listener
	 */
	public abstract void setTokenListener(KwhappTrackingSettings listener);

	/**
	 * Builds the binding for fragment_tracking_consent_settings with the default binding
	 * component. attachToRoot decides whether the inflated view is added to root.
	 */
	public static ActionListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tracking_consent_settings, root, attachToRoot,
				DataBindingUtil.getDefaultComponent());
	}
}
