/*
 * Abstract binding for an action row: a container layout with one button, plus a public contact
 * action listener field and an abstract setter that a concrete binding implements to bind it.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import dialog.ContactActionListener;

public abstract class SelectableActionBinding extends ViewDataBinding {

	// ********************************************************************
	// Binding fields
	// ********************************************************************

	public ContactActionListener listener;

	public SelectableActionBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout container, Button button) {
		super(bindingComponent, root, localFieldCount);

		this.container = container;
		this.actionButton = button;
	}

	public final LinearLayout container;
	public final Button actionButton;

	/**
	 * Action button listeners
	 */
	public abstract void setListener(ContactActionListener listener);
}
