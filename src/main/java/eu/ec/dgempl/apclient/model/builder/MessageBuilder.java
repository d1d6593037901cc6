/*
 * Assembles a validated Message through chained calls. Plain setters fill the id, active receiver,
 * SED, attachments and keystore alias. The header-related methods lazily create one SbdhBuilder
 * and feed it sender, receiver, document, attachment and case data. The header comes either from
 * that SbdhBuilder or from a finished StandardBusinessDocumentHeader passed in whole, and build
 * rejects a mix of the two. build resolves the header, copies the fields into a new Message and
 * runs the structure validator before returning it. Methods that describe a document or attachment
 * also record its content, so header entries and payloads are added in the same call.
 */
package eu.ec.dgempl.apclient.model.builder;

import eu.ec.dgempl.apclient.model.Attachment;
import eu.ec.dgempl.apclient.model.InputStreamProvider;
import eu.ec.dgempl.apclient.model.Message;
import eu.ec.dgempl.apclient.model.SED;
import eu.ec.dgempl.apclient.model.exception.StructureValidationException;
import eu.ec.dgempl.apclient.sbdh.builder.SbdhBuilder;
import eu.ec.dgempl.apclient.sbdh.model.CaseActionType;
import eu.ec.dgempl.apclient.sbdh.model.ContactTypeIdentifier;
import eu.ec.dgempl.apclient.sbdh.model.InternetMediaType;
import eu.ec.dgempl.apclient.sbdh.model.StandardBusinessDocumentHeader;
import eu.ec.dgempl.apclient.validation.StructureMessageValidator;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MessageBuilder
{

    public static MessageBuilder message()
    {
        return new MessageBuilder();
    }

    private String id;
    private String receiver;
    private StandardBusinessDocumentHeader businessDocumentHeader;
    private SED sed;

    /**
     * Each withContentForAttachment call appends here, directly or through a withAddedAttachment
     * overload, so payloads keep call order.
     */
    private final List<Attachment> attachments = new ArrayList<>();
    /**
     * Created on the first header-related call. A non-null value means the header is being
     * assembled piece by piece, which build checks against a whole header.
     */
    SbdhBuilder sbdhBuilder;

    private final StructureMessageValidator structureMessageValidator = new StructureMessageValidator();

    private String businessKeystoreAlias;

    public Message build() throws StructureValidationException
    {

        // Exactly one header source is needed: none throws here, and both throws in the next
        // check.
        if (businessDocumentHeader == null && sbdhBuilder == null)
        {
            throw new StructureValidationException("The field Message.standardBusinessDocumentHeader is null.");
        }
        if (businessDocumentHeader != null && sbdhBuilder != null)
        {

            String methods = "[withSender,withAddedReceiver,withDocumentIdentification,withAddedAttachment,"
                    + "withAddedNationalCaseIdentification,withCaseIdentification,withSubCaseIdentification,withParentIdentification]";

            throw new StructureValidationException("You cannot mix withBusinessDocumentHeader method with any of these:" + methods + ". Please use either all methods form the brackets or withBusinessDocumentHeader.");
        }
        // The built header is stored back in the field, so calling build a second time finds both
        // sources set and throws.
        if (businessDocumentHeader == null)
        {
            businessDocumentHeader = sbdhBuilder.build();
        }
        Message message = new Message();

        message.setId(id);
        message.setReceiver(receiver);
        message.setBusinessDocumentHeader(businessDocumentHeader);
        message.setSed(sed);
        message.setAttachments(attachments);
        message.setBusinessKeystoreAlias(businessKeystoreAlias);

        // Validation runs on the finished Message, so a StructureValidationException can also come
        // from here, not only from the header checks above.
        structureMessageValidator.validate(message);

        return message;
    }

    public MessageBuilder withId(String id)
    {
        this.id = id;
        return this;
    }

    /**
     * Sets the receiver directly without adding a header entry; withAddedReceiver with isActive
     * true makes the same assignment.
     */
    public MessageBuilder withActiveReceiver(String receiver)
    {
        this.receiver = receiver;
        return this;
    }

    public MessageBuilder withBusinessDocumentHeader(StandardBusinessDocumentHeader businessDocumentHeader)
    {
        this.businessDocumentHeader = businessDocumentHeader;
        return this;
    }

    /**
     * Sets only the payload; the header gets no document identification from this call. A later
     * call replaces the earlier SED.
     */
    public MessageBuilder withContentForSed(InputStreamProvider content, String setIdentifier)
    {
        this.sed = new SED(setIdentifier, content);
        return this;
    }

    public MessageBuilder withContentForAttachment(InputStreamProvider contentProvider, String attachmentIdentifier)
    {
        this.attachments.add(new Attachment(attachmentIdentifier, contentProvider));
        return this;
    }

    /**
     * Each header method first creates the SbdhBuilder if it is absent and then keeps the builder
     * returned by the call. Header calls can therefore come in any order.
     */
    public MessageBuilder withSender(String senderIdentifier, ContactTypeIdentifier senderContactTypeIdentifier)
    {

        if (sbdhBuilder == null)
        {
            sbdhBuilder = SbdhBuilder.standardBusinessDocumentHeader();
        }
        sbdhBuilder = sbdhBuilder.withSender(senderIdentifier, senderContactTypeIdentifier);
        return this;
    }

    public MessageBuilder withAddedReceiver(String receiverIdentifier, ContactTypeIdentifier receiverContactTypeIdentifier,
            boolean isActive)
    {

        if (sbdhBuilder == null)
        {
            sbdhBuilder = SbdhBuilder.standardBusinessDocumentHeader();
        }

        sbdhBuilder = sbdhBuilder.withAddedReceiver(receiverIdentifier, receiverContactTypeIdentifier);

        // The last receiver added with isActive true wins. For example, adding A with true and
        // then B with false leaves A active, while adding B with true would make B active.
        if (isActive)
        {
            receiver = receiverIdentifier;
        }

        return this;

    }

    public MessageBuilder withDocumentIdentification(String type, String typeVersion,
            CaseActionType caseActionType, String setIdentifier, String documentVersion,
            String instanceIdentifier, Date creationDate, InputStreamProvider contentStreamProvider)
    {

        if (sbdhBuilder == null)
        {
            sbdhBuilder = SbdhBuilder.standardBusinessDocumentHeader();
        }
        // The argument order differs from this method's own: caseActionType moves after
        // instanceIdentifier for SbdhBuilder.
        sbdhBuilder = sbdhBuilder.withDocumentIdentification(type, typeVersion, setIdentifier, documentVersion,
                instanceIdentifier, caseActionType, creationDate);
        // The SED reuses setIdentifier, so the payload and the header's document identification
        // share one identifier.
        withContentForSed(contentStreamProvider, setIdentifier);
        return this;
    }

    public MessageBuilder withAddedAttachment(InternetMediaType mimeType,
            String attachmentIdentifier, InputStreamProvider contentStreamProvider)
    {
        if (sbdhBuilder == null)
        {
            sbdhBuilder = SbdhBuilder.standardBusinessDocumentHeader();
        }
        sbdhBuilder = sbdhBuilder.withAddedAttachment(mimeType, attachmentIdentifier);
        withContentForAttachment(contentStreamProvider, attachmentIdentifier);

        return this;
    }

    public MessageBuilder withAddedAttachment(InternetMediaType mimeType,
            String attachmentIdentifier, String sectionReference, boolean isMedicalInfo, InputStreamProvider contentStreamProvider)
    {
        if (sbdhBuilder == null)
        {
            sbdhBuilder = SbdhBuilder.standardBusinessDocumentHeader();
        }
        // This overload passes no file name, a null in the fourth position.
        sbdhBuilder = sbdhBuilder.withAddedAttachment(mimeType, attachmentIdentifier, sectionReference, null, isMedicalInfo);
        withContentForAttachment(contentStreamProvider, attachmentIdentifier);

        return this;
    }

    public MessageBuilder withCaseIdentification(String buc, String version, CaseActionType action, String caseIdentifier)
    {

        if (sbdhBuilder == null)
        {
            sbdhBuilder = SbdhBuilder.standardBusinessDocumentHeader();
        }
        sbdhBuilder = sbdhBuilder.withCaseIdentification(buc, version, caseIdentifier);
        return this;
    }

    /**
     * Same as the other overload, with the personal-protection flag passed through to the header.
     */
    public MessageBuilder withCaseIdentification(String buc, String version, String caseIdentifier, boolean isPersonalProtected)
    {
        if (sbdhBuilder == null)
        {
            sbdhBuilder = SbdhBuilder.standardBusinessDocumentHeader();
        }
        sbdhBuilder = sbdhBuilder.withCaseIdentification(buc, version, caseIdentifier, isPersonalProtected);
        return this;
    }

    /**
     * Links the header to another document set by its identifier; the SED and attachments are
     * untouched.
     */
    public MessageBuilder withRelatedDocumentSetIdentification(String relatedSetIdentifier)
    {
        if (sbdhBuilder == null)
        {
            sbdhBuilder = SbdhBuilder.standardBusinessDocumentHeader();
        }
        sbdhBuilder = sbdhBuilder.withRelatedDocumentSetIdentification(relatedSetIdentifier);
        return this;
    }

    public MessageBuilder withBusinessKeystoreAlias(String businessKeystoreAlias)
    {
        this.businessKeystoreAlias = businessKeystoreAlias;
        return this;
    }
}
