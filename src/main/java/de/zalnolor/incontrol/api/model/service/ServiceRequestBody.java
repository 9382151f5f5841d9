/*
 * Mutable Gson request body for a service inquiry. The caller fills two topic strings, a question,
 * an email category, the message text, a sender address, technical details and attachments through
 * setters. Gson then writes each field under the German key in its annotation. There is no
 * constructor, so every field starts as null and stays null until its setter is called.
 */
package de.zalnolor.incontrol.api.model.service;

import technic.ServiceTechnic;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class ServiceRequestBody
{
    /**
     * The A and B of the Java names correspond to the 1 and 2 in the JSON keys AnfrageTyp1 and
     * AnfrageTyp2.
     */
    @SerializedName("AnfrageTyp1")
    private String topicA;

    @SerializedName("AnfrageTyp2")
    private String topicB;

    @SerializedName("Frage")
    private String question;

    @SerializedName("EmailKategorie")
    private String emailCategory;

    /**
     * Unlike the other capitalised keys, this one is lowercase "body", and the exact spelling must
     * be kept.
     */
    @SerializedName("body")
    private String messageBody;

    @SerializedName("Email")
    private String emailAddress;

    /**
     * Typed by the ServiceTechnic interface, so any implementation can be assigned, for example
     * ServiceRequestBodyTechnic.
     */
    @SerializedName("Technik")
    private ServiceTechnic technic;

    /**
     * List<Object> places no type on its elements, so each attachment is written according to the
     * object it holds.
     */
    @SerializedName("Attachments")
    private List<Object> attachments;

    public List<Object> getAttachments() {
        return attachments;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getEmailCategory() {
        return emailCategory;
    }

    public String getMessageBody() {
        return messageBody;
    }

    public String getQuestion() {
        return question;
    }

    public ServiceTechnic getTechnic() {
        return technic;
    }

    public String getTopicA() {
        return topicA;
    }

    public String getTopicB() {
        return topicB;
    }

    public void setAttachments(List<Object> attachments) {
        this.attachments = attachments;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setEmailCategory(String emailCategory) {
        this.emailCategory = emailCategory;
    }

    public void setMessageBody(String messageBody) {
        this.messageBody = messageBody;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setTechnic(ServiceTechnic technic) {
        this.technic = technic;
    }

    public void setTopicA(String topicA) {
        this.topicA = topicA;
    }

    public void setTopicB(String topicB) {
        this.topicB = topicB;
    }
}
