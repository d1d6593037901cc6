/*
 * Builds a validated SoapMessage the way MessageBuilder builds a Message, except that SED and
 * attachment payloads are given as URLs rather than stream providers. The header either comes
 * whole, from withBusinessDocumentHeader or fromMessage, or is assembled through a lazily created
 * SbdhBuilder; build accepts exactly one of these sources. build then copies the fields into a new
 * SoapMessage and runs the SOAP structure validator. Calls that describe a document or attachment
 * in the header also record its URL, keeping header entries and payloads paired by identifier.
 */
package eu.ec.dgempl.apclient.model.builder;

import eu.ec.dgempl.apclient.model.Message;
import eu.ec.dgempl.apclient.model.SOAP.SoapAttachment;
import eu.ec.dgempl.apclient.model.SOAP.SoapMessage;
import eu.ec.dgempl.apclient.model.SOAP.SoapSed;
import eu.ec.dgempl.apclient.model.exception.StructureValidationException;
import eu.ec.dgempl.apclient.sbdh.builder.SbdhBuilder;
import eu.ec.dgempl.apclient.sbdh.model.CaseActionType;
import eu.ec.dgempl.apclient.sbdh.model.ContactTypeIdentifier;
import eu.ec.dgempl.apclient.sbdh.model.InternetMediaType;
import eu.ec.dgempl.apclient.sbdh.model.StandardBusinessDocumentHeader;
import eu.ec.dgempl.apclient.validation.SOAPStructureMessageValidator;

import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SOAPMessageBuilder
{

    public static SOAPMessageBuilder message()
    {
        return new SOAPMessageBuilder();
    }

    private String id;
    private String receiver;
    private StandardBusinessDocumentHeader businessDocumentHeader;
    private SoapSed soapSed;

    /**
     * withContentForAttachment and each withAddedAttachment overload append here; the list holds
     * the URL-based payloads in call order.
     */
    private final List<SoapAttachment> soapAttachments = new ArrayList<>();
    private String businessKeystoreAlias;
    /**
     * Null until a header-related method runs. Once set, build assembles the header from it and
     * refuses a header supplied whole.
     */
    SbdhBuilder sbdhBuilder;

    private final SOAPStructureMessageValidator soapStructureMessageValidator = new SOAPStructureMessageValidator();

    public SoapMessage build() throws StructureValidationException
    {

        // With no header source, the message is rejected before anything is built.
        if (businessDocumentHeader == null && sbdhBuilder == null)
        {
            throw new StructureValidationException("The field Message.standardBusinessDocumentHeader is null.");
        }
        // A whole header, including one copied by fromMessage, cannot be combined with piecewise
        // header calls.
        if (businessDocumentHeader != null && sbdhBuilder != null)
        {

            String methods = "[withSender,withAddedReceiver,withDocumentIdentification,withAddedAttachment,"
                    + "withAddedNationalCaseIdentification,withCaseIdentification,withSubCaseIdentification,withParentIdentification]";

            throw new StructureValidationException("You cannot mix withBusinessDocumentHeader method with any of these:" + methods + ". Please use either all methods form the brackets or withBusinessDocumentHeader.");
        }
        // The built header is kept in the field, so a second build on this builder would see both
        // sources and throw.
        if (businessDocumentHeader == null)
        {
            businessDocumentHeader = sbdhBuilder.build();
        }
        SoapMessage soapMessage = new SoapMessage();

        soapMessage.setId(id);
        soapMessage.setReceiver(receiver);
        soapMessage.setBusinessDocumentHeader(businessDocumentHeader);
        soapMessage.setSed(soapSed);
        soapMessage.setAttachments(soapAttachments);
        soapMessage.setBusinessKeystoreAlias(businessKeystoreAlias);
        // Validator errors surface as StructureValidationException after the SoapMessage has been
        // filled.
        soapStructureMessageValidator.validate(soapMessage);

        return soapMessage;
    }

    /**
     * Copies only the receiver and the finished header. The id, SED, attachments and keystore
     * alias must still be set on this builder, with payloads given as URLs. Since the header now
     * counts as supplied whole, any later SbdhBuilder-based call makes build throw.
     */
    public SOAPMessageBuilder fromMessage(Message message)
    {
        this.receiver = message.getReceiver();
        this.businessDocumentHeader = message.getBusinessDocumentHeader();
        return this;
    }

    public SOAPMessageBuilder withActiveReceiver(String receiver)
    {
        this.receiver = receiver;
        return this;
    }

    public SOAPMessageBuilder withBusinessDocumentHeader(StandardBusinessDocumentHeader businessDocumentHeader)
    {
        this.businessDocumentHeader = businessDocumentHeader;
        return this;
    }

    /**
     * Replaces any earlier SED and adds no header entry.
     */
    public SOAPMessageBuilder withContentForSed(URL contentUrl, String setIdentifier)
    {
        this.soapSed = new SoapSed(setIdentifier, contentUrl);
        return this;
    }

    /**
     * Adds only the payload, with no matching header attachment entry; the withAddedAttachment
     * overloads add both.
     */
    public SOAPMessageBuilder withContentForAttachment(URL contentUrl, String attachmentIdentifier)
    {
        this.soapAttachments.add(new SoapAttachment(attachmentIdentifier, contentUrl));
        return this;
    }

    public SOAPMessageBuilder withId(String id)
    {
        this.id = id;
        return this;
    }

    /**
     * Like every header method, this creates the SbdhBuilder on first use and keeps the builder
     * each call returns.
     */
    public SOAPMessageBuilder withSender(String senderIdentifier, ContactTypeIdentifier senderContactTypeIdentifier)
    {

        if (sbdhBuilder == null)
        {
            sbdhBuilder = SbdhBuilder.standardBusinessDocumentHeader();
        }
        sbdhBuilder = sbdhBuilder.withSender(senderIdentifier, senderContactTypeIdentifier);
        return this;
    }

    public SOAPMessageBuilder withAddedReceiver(String receiverIdentifier, ContactTypeIdentifier receiverContactTypeIdentifier,
            boolean isActive)
    {

        if (sbdhBuilder == null)
        {
            sbdhBuilder = SbdhBuilder.standardBusinessDocumentHeader();
        }

        sbdhBuilder = sbdhBuilder.withAddedReceiver(receiverIdentifier, receiverContactTypeIdentifier);

        // The last active receiver wins: adding X with true and then Y with true leaves Y as the
        // message receiver.
        if (isActive)
        {
            receiver = receiverIdentifier;
        }

        return this;
    }

    public SOAPMessageBuilder withDocumentIdentification(String type, String typeVersion,
            CaseActionType caseActionType, String setIdentifier, String documentVersion, String instanceIdentifier,
            Date creationDate, URL contentURL)
    {

        if (sbdhBuilder == null)
        {
            sbdhBuilder = SbdhBuilder.standardBusinessDocumentHeader();
        }
        // caseActionType is passed after instanceIdentifier here, unlike this method's own
        // parameter order.
        sbdhBuilder = sbdhBuilder.withDocumentIdentification(type, typeVersion, setIdentifier, documentVersion,
                instanceIdentifier, caseActionType, creationDate);
        // The SED reuses setIdentifier, pairing the payload with the header's document
        // identification.
        withContentForSed(contentURL, setIdentifier);
        return this;
    }

    /**
     * Same as the previous overload, but it also links the header to a related document set. The
     * SED still uses setIdentifier, not relatedSetIdentifier.
     */
    public SOAPMessageBuilder withDocumentIdentification(String type, String typeVersion,
            CaseActionType caseActionType, String setIdentifier, String documentVersion, String instanceIdentifier,
            Date creationDate, URL contentURL, String relatedSetIdentifier)
    {

        if (sbdhBuilder == null)
        {
            sbdhBuilder = SbdhBuilder.standardBusinessDocumentHeader();
        }
        sbdhBuilder = sbdhBuilder.withDocumentIdentification(type, typeVersion, setIdentifier, documentVersion,
                instanceIdentifier, caseActionType, creationDate);
        sbdhBuilder = sbdhBuilder.withRelatedDocumentSetIdentification(relatedSetIdentifier);
        withContentForSed(contentURL, setIdentifier);
        return this;
    }

    /**
     * Adds a header attachment entry with only a MIME type and identifier, then records the URL
     * under the same identifier.
     */
    public SOAPMessageBuilder withAddedAttachment(InternetMediaType mimeType,
            String attachmentIdentifier, URL contentUrl)
    {

        if (sbdhBuilder == null)
        {
            sbdhBuilder = SbdhBuilder.standardBusinessDocumentHeader();
        }
        sbdhBuilder = sbdhBuilder.withAddedAttachment(mimeType, attachmentIdentifier);
        withContentForAttachment(contentUrl, attachmentIdentifier);
        return this;
    }

    /**
     * Passes a section reference and the medical-information flag, with null as the file name.
     */
    public SOAPMessageBuilder withAddedAttachment(InternetMediaType mimeType,
            String attachmentIdentifier, String sectionReference, boolean isMedicalInfo, URL contentUrl)
    {

        if (sbdhBuilder == null)
        {
            sbdhBuilder = SbdhBuilder.standardBusinessDocumentHeader();
        }
        sbdhBuilder = sbdhBuilder.withAddedAttachment(mimeType, attachmentIdentifier, sectionReference, null, isMedicalInfo);
        withContentForAttachment(contentUrl, attachmentIdentifier);
        return this;
    }

    /**
     * The only overload that passes a file name to the header; the others pass null or use the
     * two-argument SbdhBuilder call.
     */
    public SOAPMessageBuilder withAddedAttachment(InternetMediaType mimeType,
            String attachmentIdentifier, String sectionReference, boolean isMedicalInfo, URL contentUrl,
            String attachmentFilename)
    {

        if (sbdhBuilder == null)
        {
            sbdhBuilder = SbdhBuilder.standardBusinessDocumentHeader();
        }
        sbdhBuilder = sbdhBuilder.withAddedAttachment(mimeType, attachmentIdentifier, sectionReference, attachmentFilename,
                isMedicalInfo);
        withContentForAttachment(contentUrl, attachmentIdentifier);

        return this;
    }

    /**
     * Case identification without the personal-protection flag; the four-argument overload below
     * passes that flag through.
     */
    public SOAPMessageBuilder withCaseIdentification(String buc, String version, String caseIdentifier)
    {

        if (sbdhBuilder == null)
        {
            sbdhBuilder = SbdhBuilder.standardBusinessDocumentHeader();
        }
        sbdhBuilder = sbdhBuilder.withCaseIdentification(buc, version, caseIdentifier);
        return this;
    }

    public SOAPMessageBuilder withCaseIdentification(String buc, String version, String caseIdentifier, boolean isPersonalProtected)
    {
        if (sbdhBuilder == null)
        {
            sbdhBuilder = SbdhBuilder.standardBusinessDocumentHeader();
        }
        sbdhBuilder = sbdhBuilder.withCaseIdentification(buc, version, caseIdentifier, isPersonalProtected);
        return this;
    }

    public SOAPMessageBuilder withBusinessKeystoreAlias(String signingbusinessKeystoreAlias)
    {
        this.businessKeystoreAlias = signingbusinessKeystoreAlias;
        return this;
    }
}
