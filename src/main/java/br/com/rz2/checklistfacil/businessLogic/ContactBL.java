/*
 * Thin layer over ContactLocalRepository for finding contacts by email, listing all contact emails
 * and inserting new contacts. ContactResponseBL.addContactToChecklist uses the lookup and the
 * insert to find or create a contact before linking it to a checklist response.
 */
package br.com.rz2.checklistfacil.businessLogic;

import br.com.rz2.checklistfacil.entity.Contact;
import br.com.rz2.checklistfacil.repository.local.ContactLocalRepository;

import java.sql.SQLException;

public class ContactBL extends BusinessLogic {

    public ContactBL(ContactLocalRepository localRepository) {
        this.localRepository = localRepository;
    }

    public ContactLocalRepository getLocalRepository() {
        return (ContactLocalRepository) localRepository;
    }

    public String[] getContactEmailsFromLocalRepository() throws SQLException {
        return getLocalRepository().getContactEmails();
    }

    public Contact findContactFromLocalRepositoryByEmail(String email) throws SQLException {
        return getLocalRepository().findContactByEmail(email);
    }

    public void createContact(Contact contact) throws SQLException {
        getLocalRepository().create(contact);
    }
}
