/*
 * Sends a user's service request to the API and reports only success or failure. ProductInfo is
 * copied field by field into a ServiceRequestBody. Whether an email address is present decides
 * which client endpoint receives it.
 */
package app.api;

import de.zalnolor.incontrol.api.model.service.Attachment;
import de.zalnolor.incontrol.api.model.service.ServiceRequestBody;
import de.zalnolor.incontrol.api.model.service.ServiceRequestBodyTechnic;

import app.api2.ApiService;
import app.repository.ProductRepository;
import servicerequest.ProductAttachment;
import servicerequest.ProductInfo;
import servicerequest.ProductTechnic;
import de.zalnolor.incontrol.helpers.SchedulerProvider;

import io.reactivex.internal.operators.single.SingleFlatMapCompletable;

import java.util.ArrayList;
import java.util.List;

public class ServiceRequestSender implements ProductRepository {

    public final ApiService client;
    public final SchedulerProvider helper;

    public ServiceRequestSender(ApiService apiService, SchedulerProvider schedulerProvider) {
        this.client = apiService;
        this.helper = schedulerProvider;
    }

    @Override
    public io.reactivex.Completable updateProductInfo(ProductInfo productInfo) {
        String emailAddress = productInfo.getEmailAddress();
        // A null or empty email selects sendServiceRequest; any other value selects
        // sendServiceWithEMailRequest. Both calls are subscribed on the IO scheduler.
        io.reactivex.Single single = (emailAddress == null || emailAddress.isEmpty()) ? this.client.sendServiceRequest(buildServiceRequestBody(productInfo)).subscribeOn(this.helper.getIoScheduler()) : this.client.sendServiceWithEMailRequest(buildServiceRequestBody(productInfo)).subscribeOn(this.helper.getIoScheduler());
        // API_EVENT_COMPLETABLE turns the reply into the completion or error that callers see.
        return new SingleFlatMapCompletable<>(single, DomainMapper.API_EVENT_COMPLETABLE);
    }

    public ServiceRequestBody buildServiceRequestBody(ProductInfo productInfo) {
        ServiceRequestBody serviceRequestBody = new ServiceRequestBody();
        serviceRequestBody.setTopicA(productInfo.getTopicA());
        serviceRequestBody.setTopicB(productInfo.getTopicB());
        serviceRequestBody.setEmailAddress(productInfo.getEmailAddress());
        serviceRequestBody.setQuestion(productInfo.getQuestion());
        serviceRequestBody.setMessageBody(productInfo.getMessageBody());
        serviceRequestBody.setEmailCategory(productInfo.getEmailCategory());
        // getTechnic() must return non-null, because its getters are called without a check.
        ProductTechnic technic = productInfo.getTechnic();
        ServiceRequestBodyTechnic serviceRequestBodyTechnic = new ServiceRequestBodyTechnic();
        serviceRequestBodyTechnic.setAppName(technic.getAppName());
        serviceRequestBodyTechnic.setAppVersion(technic.getAppVersion());
        serviceRequestBodyTechnic.setMetaData(technic.getMetaData());
        serviceRequestBodyTechnic.setPlatform(technic.getPlatform());
        serviceRequestBodyTechnic.setVersion(technic.getVersion());
        serviceRequestBody.setTechnic(serviceRequestBodyTechnic);
        ArrayList arrayList = new ArrayList();
        List<ProductAttachment> attachments = productInfo.getAttachments();
        // A null attachment list is sent as an empty list, so the body never carries null
        // attachments.
        if (attachments != null) {
            for (ProductAttachment productAttachment : attachments) {
                // Each ProductAttachment becomes one Attachment with the same name, data and MIME
                // type, and list order is kept.
                Attachment attachment = new Attachment();
                attachment.setName(productAttachment.getName());
                attachment.setData(productAttachment.getData());
                attachment.setMimeType(productAttachment.getMimeType());
                arrayList.add(attachment);
            }
        }
        serviceRequestBody.setAttachments(arrayList);
        return serviceRequestBody;
    }
}
