/*
 * Gson model for a submission reply, in which the JSON member "answer" holds an object whose "id"
 * becomes submissionId. @Keep stops code shrinking from removing or renaming these reflection-read
 * classes.
 */
package de.zalnolor.incontrol.application.campaigns.net_promoter_score;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class SubmissionResponseEntity {

    @SerializedName("answer")
    public Answer answer;

    public SubmissionResponseEntity() {
    }

    public Answer getAnswer() {
        return this.answer;
    }

    public void setAnswer(Answer answer) {
        this.answer = answer;
    }

    @Keep
    public static class Answer {

        /**
         * Gson matches on the SerializedName key, so this field can be renamed without changing
         * parsing.
         */
        @SerializedName("id")
        public String submissionId;

        public Answer() {
        }

        public String getSubmissionId() {
            return this.submissionId;
        }

        public void setSubmissionId(String submissionId) {
            this.submissionId = submissionId;
        }
    }
}
