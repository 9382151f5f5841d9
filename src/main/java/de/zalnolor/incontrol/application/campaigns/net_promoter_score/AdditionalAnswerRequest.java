package de.zalnolor.incontrol.application.campaigns.net_promoter_score;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the additional-answer call: the id of the chosen answer.
 */
@Keep
public class AdditionalAnswerRequest {

    @SerializedName("answer")
    public String answer;

    public AdditionalAnswerRequest() {
    }

    public String getAnswer() {
        return this.answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
