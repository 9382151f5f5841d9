/*
 * Shows a card with a title and a body text inflated into this layout; each setter looks up its
 * TextView by id on every call.
 */
package de.zalnolor.incontrol.common_ui.views.installmentsuspension;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import de.zalnolor.incontrol.R;

public class ErrorInfoCard extends ConstraintLayout {

    public ErrorInfoCard(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // Attaching to this view is what lets findViewById in the setters find the card's texts.
        View.inflate(context, R.layout.error_info_card, this);
    }

    public void setBody(String body) {
        TextView infoBody = findViewById(R.id.info_body);

        infoBody.setText(body);
    }

    public void setTitle(String title) {

        TextView infoText = findViewById(R.id.info_title);
        infoText.setText(title);
    }
}
