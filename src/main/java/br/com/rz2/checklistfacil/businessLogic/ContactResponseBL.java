/*
 * Manages links between contact emails and checklist responses stored through
 * ContactResponseLocalRepository. The static addContactToChecklist builds its own ContactBL and
 * ContactResponseBL from the application context. It makes sure a Contact row exists for the
 * email, then adds a ContactResponse only if that email is not yet linked to the response. The
 * other methods pass through to the repository, except getContactsStringByChecklistResponseId,
 * which joins the linked emails into one string and swallows errors.
 */
package br.com.rz2.checklistfacil.businessLogic;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.Contact;
import br.com.rz2.checklistfacil.entity.ContactResponse;
import br.com.rz2.checklistfacil.repository.local.ContactLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ContactResponseLocalRepository;

import java.sql.SQLException;
import java.util.List;

public class ContactResponseBL extends BusinessLogic {

    /**
     * Returns true when a new link was stored and false when the email was already linked to that
     * checklist response; a null email throws NullPointerException at trim. Example: adding " a@x
     * " to response 5 trims it to "a@x" and the first call creates the contact and the link, while
     * a second call finds the link and returns false without writing.
     */
    public static boolean addContactToChecklist(String email,int checklistResponseId) throws SQLException{
        email = email.trim();
        boolean success = true;
        ContactBL contactBL = new ContactBL(new ContactLocalRepository(MyApplication.getAppContext()));
        ContactResponseBL contactResponseBL = new ContactResponseBL(
                new ContactResponseLocalRepository(MyApplication.getAppContext()));

        Contact contact = contactBL.findContactFromLocalRepositoryByEmail(email);
        if (contact == null) {
            contact = new Contact();
            contact.setEmail(email);
            contactBL.createContact(contact);
        }
        ContactResponse contactResponse =
                contactResponseBL.findContactResponseFromLocalRepositoryByEmailAndCheckltistResponseId(email, checklistResponseId);
        if (contactResponse == null) {
            contactResponse = new ContactResponse();
            contactResponse.setEmail(email);
            contactResponse.setContactId(contact.getId());
            contactResponse.setChecklistResponseId(checklistResponseId);
            contactResponseBL.createContactResponse(contactResponse);
        } else {
            success = false;
        }
        return success;
    }

    public ContactResponseBL(ContactResponseLocalRepository localRepository) {
        this.localRepository = localRepository;
    }

    public ContactResponseLocalRepository getLocalRepository() {
        return (ContactResponseLocalRepository) localRepository;
    }

    public ContactResponse findContactResponseFromLocalRepositoryByEmailAndCheckltistResponseId(String email, int checklistResponseId) throws SQLException {
        return getLocalRepository().findContactResponseByEmailAndCheckltistResponseId(email, checklistResponseId);
    }

    /**
     * The repository's count is narrowed to int by a cast.
     */
    public int countContactResponsesFromLocalRepositoryByChecklistResponseId(int checklistResponseId) throws Exception {
        return (int) getLocalRepository().countContactResponsesByChecklistResponseId(checklistResponseId);
    }

    public int deleteContactResponseByContactResponseId(int contactResponseId) throws SQLException {
        return getLocalRepository().deleteContactResponseByContactResponseId(contactResponseId);
    }

    public List<ContactResponse> getContactsFromLocalRespositoryByChecklistResponseId(int checklistResponseId) throws SQLException {
        return getLocalRepository().getContactsByChecklistResponseId(checklistResponseId);
    }

    public void createContactResponse(ContactResponse contactResponse) throws SQLException {
        getLocalRepository().create(contactResponse);
    }

    /**
     * Each email is followed by a semicolon, so two links give "a@x;b@y;" and no links give an
     * empty string. Any exception is printed and also yields an empty string, so callers cannot
     * tell a failure from no contacts.
     */
    public String getContactsStringByChecklistResponseId(int crid) {
        try {
            StringBuilder sb = new StringBuilder();
            List<ContactResponse> arrayList = getLocalRepository().getContactsByChecklistResponseId(crid);
            for(ContactResponse contactResponse : arrayList) {
                sb.append(contactResponse.getEmail());
                sb.append(";");
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

    }

    public int deleteHardContactResponsesByChecklistResponseId(int crid) throws SQLException {
        return getLocalRepository().deleteHardContactResponsesByChecklistResponseId(crid);
    }
}
