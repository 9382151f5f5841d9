/*
 * Gson model of the survey settings payload that ZenloopSurveySettingsService loads and that the
 * repository passes to a mapper producing SurveySettings. All data sits under the JSON object
 * "overlay_settings" and is read into the nested Unwrapped class. Unwrapped holds the question
 * text, the score labels, the comment-page and thank-you texts, the survey's public hash id and a
 * list of additional questions. The Java field names differ from the JSON keys, so the
 * SerializedName values, not the field names, must match the server.
 */
package de.zalnolor.incontrol.application.campaigns.net_promoter_score;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class SurveySettingsEntity {

    /**
     * If "overlay_settings" is missing, Gson leaves this field null, so callers must check it
     * before using any getter.
     */
    @SerializedName("overlay_settings")
    public Unwrapped unwrapped;

    public SurveySettingsEntity() {
    }

    @Keep
    public static class Unwrapped {

        /**
         * Null when the key is absent, not an empty list, and each entry carries its own id and
         * question text.
         */
        @SerializedName("additional_questions")
        public List<AdditionalQuestion> additionalQuestions;

        @SerializedName("comment_page_message")
        public String commentRequest;

        /**
         * The score labels are plain strings taken from "label_score_max" and "label_score_min",
         * with no numeric score attached.
         */
        @SerializedName("label_score_max")
        public String maxScoreLabel;

        @SerializedName("label_score_min")
        public String minScoreLabel;

        @SerializedName("question")
        public String npsQuestion;

        @SerializedName("thank_you_page_message")
        public String successMessage;

        /**
         * Read from "public_hash_id", the same key AdditionalQuestion uses for its own id one
         * level deeper.
         */
        @SerializedName("public_hash_id")
        public String surveyId;

        public Unwrapped() {
        }

        public List<AdditionalQuestion> getAdditionalQuestions() {
            return this.additionalQuestions;
        }

        public String getCommentRequest() {
            return this.commentRequest;
        }

        public String getMaxScoreLabel() {
            return this.maxScoreLabel;
        }

        public String getMinScoreLabel() {
            return this.minScoreLabel;
        }

        public String getNpsQuestion() {
            return this.npsQuestion;
        }

        public String getSuccessMessage() {
            return this.successMessage;
        }

        public String getSurveyId() {
            return this.surveyId;
        }

        public void setAdditionalQuestions(List<AdditionalQuestion> additionalQuestions) {
            this.additionalQuestions = additionalQuestions;
        }

        public void setCommentRequest(String commentRequest) {
            this.commentRequest = commentRequest;
        }

        public void setMaxScoreLabel(String maxScoreLabel) {
            this.maxScoreLabel = maxScoreLabel;
        }

        public void setMinScoreLabel(String minScoreLabel) {
            this.minScoreLabel = minScoreLabel;
        }

        public void setNpsQuestion(String npsQuestion) {
            this.npsQuestion = npsQuestion;
        }

        public void setSuccessMessage(String successMessage) {
            this.successMessage = successMessage;
        }

        public void setSurveyId(String surveyId) {
            this.surveyId = surveyId;
        }

        @Keep
        public static class AdditionalQuestion {

            /**
             * This key has the same name as the survey's own id key, but it is read from each
             * element of "additional_questions".
             */
            @SerializedName("public_hash_id")
            public String id;

            @SerializedName("question")
            public String question;

            public AdditionalQuestion() {
            }

            public String getId() {
                return this.id;
            }

            public String getQuestion() {
                return this.question;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setQuestion(String question) {
                this.question = question;
            }
        }
    }
}
