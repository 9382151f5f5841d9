/*
 * Provides a checkable menu header row inflated from menu_header_item, with title and subtitle
 * views and a ContractSwitchIconView. The checked state is shown by marking the container as
 * activated. The badge, type, expired and customer setters forward straight to the icon view,
 * which redraws itself each time.
 */
package de.zalnolor.incontrol.application.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.databinding.AbstractContractSwitchBinding;

import de.zalnolor.incontrol.R;

public class MenuHeaderItem extends FrameLayout implements Checkable {

	public TextView titleView;
	public TextView subtitleView;
	public View container;
	public ContractSwitchIconView switchIcon;

	public boolean checked;

	public MenuHeaderItem(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, null, defStyleAttr);
		AbstractContractSwitchBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.menu_header_item, this, true);
		container = binding.container;
		subtitleView = binding.subtitleView;
		titleView = binding.titleView;
		switchIcon = binding.switchIcon;
	}

	@Override public boolean isChecked() {
		return checked;
	}

	public void setBadgeType(BadgeType type) {
		switchIcon.setBadgeType(type);
	}

	@Override public void setChecked(boolean checked) {
		this.checked = checked;
		// The activated state lets drawables with a state_activated selector show the selection.
		// The checked field is kept alongside it for isChecked.
		container.setActivated(checked);
	}

	public void setIsExpired(boolean isExpired) {
		switchIcon.setExpired(isExpired);
	}

	public void setType(MenuContract.MenuView.ContractType type) {
		switchIcon.setContractIcon(type);
	}

	public void setYelloCustomer(boolean isYelloCustomer) {
		switchIcon.setCustomer(isYelloCustomer);
	}

	/**
	 * Going through setChecked keeps the container's activated state in step with the field.
	 */
	@Override public void toggle() {
		setChecked(!checked);
	}
}
