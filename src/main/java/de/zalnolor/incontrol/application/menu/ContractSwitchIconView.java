/*
 * Stacks three images from the contract_switch_icon layout: the main contract icon, a badge and an
 * expired marker. Each setter stores a single field and then calls updateIcons, which rebuilds all
 * three images from the current state. Because of this the order in which the setters are called
 * does not change the final look.
 */
package de.zalnolor.incontrol.application.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import app.databinding.ThreeImageBinding;

import de.zalnolor.incontrol.R;

import badges.BadgeIconMapper;

public class ContractSwitchIconView extends FrameLayout {

	public ImageView mainIcon;
	public ImageView badgeIcon;
	public ImageView expiredIcon;

	public MenuContract.MenuView.ContractType contractType;
	public BadgeType badgeType;
	public boolean expired;
	public boolean customer;

	public ContractSwitchIconView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Defaults are set before inflating because updateIcons runs at the end of the constructor
		// and needs both values.
		badgeType = BadgeType.DISABLED;
		contractType = MenuContract.MenuView.ContractType.ELECTRICITY;
		ThreeImageBinding binding = DataBindingUtil.inflate(
				LayoutInflater.from(context),
				R.layout.contract_switch_icon,
				this,
				true);
		// The binding's image names do not follow their roles, so the mapping to main, badge and
		// expired icons is fixed here.
		mainIcon = binding.thirdImage;
		badgeIcon = binding.firstImage;
		expiredIcon = binding.secondImage;
		updateIcons();
	}

	public final void updateIcons() {

		// A non-customer always gets the electricity icon, whatever the contract type. A customer
		// gets an icon for gas, power-based heating or electricity, and any other type falls back
		// to the logo.
		int mainIconResourceId = R.drawable.icon_electricity_yellow;
		if (customer) {
			switch (contractType) {
				case GAS:
					mainIconResourceId = R.drawable.icon_gas_yellow;
					break;
				case POWER_BASED_HEATING:
					mainIconResourceId = R.drawable.icon_heat_electricity_yellow;
					break;
				case ELECTRICITY:
					break;
				default:
					mainIconResourceId = R.drawable.icon_logo_yellow;
					break;
			}
		}

		mainIcon.setImageResource(mainIconResourceId);
		badgeIcon.setImageResource(BadgeIconMapper.getBadgeIconRes(badgeType));
		// GONE rather than INVISIBLE, so a hidden expired marker takes no layout space.
		int visibility = expired ? VISIBLE : GONE;

		expiredIcon.setVisibility(visibility);
	}

	public void setBadgeType(BadgeType type) {
		badgeType = type;

		updateIcons();
	}

	/**
	 * With customer set, a null type makes the switch throw NullPointerException.
	 */
	public void setContractIcon(MenuContract.MenuView.ContractType type) {
		contractType = type;
		updateIcons();
	}

	public void setCustomer(boolean customer) {
		this.customer = customer;
		updateIcons();
	}

	public void setExpired(boolean expired) {
		this.expired = expired;
		updateIcons();
	}
}
