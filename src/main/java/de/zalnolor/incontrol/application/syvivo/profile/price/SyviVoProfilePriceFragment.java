/*
 * Price form fragment that inflates a data-bound layout, keeps references to its inputs, and
 * forwards user edits to a PriceFormState built once the hosting activity exists. onCreateView
 * assigns the view fields and the save listener. onActivityCreated runs after it, builds the
 * presenter and attaches the text watchers and radio listeners, so those listeners only ever touch
 * views that are already set. Text edits are not returned anywhere; each one is written straight
 * into a presenter field. setFixedPriceSelected is where both radios and the hint are brought into
 * line together.
 */
package de.zalnolor.incontrol.application.syvivo.profile.price;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.databinding.RadioChoiceBinding;

import com.google.android.material.textfield.TextInputEditText;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.settings.AppSession;
import de.zalnolor.incontrol.common.BaseFragment;
import de.zalnolor.incontrol.common.StateMessageView;

import app.price.PriceFormState;
import app.price.PriceSaveListener;
import app.price.PriceToggleListener;
import app.price.ProfilePriceView;

import app.wizard.WizardView;

public class SyviVoProfilePriceFragment
extends BaseFragment
implements ProfilePriceView {

    public TextInputEditText energyPriceField;
    public TextInputEditText basePriceField;
    public Button saveButton;
    public PriceFormState presenter;
    public View priceHintView;
    public StateMessageView stateMessageView;
    public RadioButton fixedPriceRadio;
    public RadioButton variablePriceRadio;

    /**
     * Sets both radios explicitly so that exactly one stays checked. setChecked notifies the
     * checked-change listeners from onActivityCreated only when a radio's state actually changes.
     * INVISIBLE hides the hint but keeps its layout space.
     */
    public void setFixedPriceSelected(boolean isSelected) {
        variablePriceRadio.setChecked(!isSelected);
        fixedPriceRadio.setChecked(isSelected);
        if (isSelected) {
            priceHintView.setVisibility(View.INVISIBLE);
        } else {
            priceHintView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The hosting activity must implement WizardView, otherwise this cast throws
        // ClassCastException.
        presenter = new PriceFormState((WizardView)getActivity(), this, (AppSession.getContractDetails()));

        energyPriceField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // Commas become dots so that either decimal separator reaches the presenter in the
                // same form, e.g. "12,5" is stored as "12.5".
                presenter.priceText = s.toString().replace(',', '.');
            }

        });
        basePriceField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                presenter.installmentText = s.toString().replace(',', '.');
            }
        });

         // Both radios share one listener class and differ only by the integer, 0 for the variable
         // radio and 1 for the fixed one.
         variablePriceRadio.setOnCheckedChangeListener(new PriceToggleListener(this, 0));
         fixedPriceRadio.setOnCheckedChangeListener(new PriceToggleListener(this, 1));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned root view to the
        // container itself.
        RadioChoiceBinding view = DataBindingUtil.inflate(inflater, R.layout.fragment_yello_friends_profile_price,container,false);

        energyPriceField = view.reasonField;
        basePriceField = view.messageField;
        fixedPriceRadio = view.optionOne;
        variablePriceRadio = view.optionTwo;
        priceHintView = view.labelOne;
        stateMessageView = view.stateMessage;

        saveButton = view.submitButton;
        saveButton.setOnClickListener(new PriceSaveListener(this));

        saveButton.setText(R.string.save);

        return view.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
