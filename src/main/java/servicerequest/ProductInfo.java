package servicerequest;

import java.util.List;

/**
 * A service request as the contact form fills it in; ServiceRequestSender turns it into the
 * request body of the app API.
 */
public interface ProductInfo {

    String getEmailAddress();

    String getTopicA();

    String getTopicB();

    String getQuestion();

    String getMessageBody();

    String getEmailCategory();

    ProductTechnic getTechnic();

    List<ProductAttachment> getAttachments();
}
