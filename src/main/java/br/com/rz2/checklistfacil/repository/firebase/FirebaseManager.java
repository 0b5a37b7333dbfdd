/*
 * Records a removed checklist in the local database, tagging it with the current session user and
 * company and with today's date.
 */
package br.com.rz2.checklistfacil.repository.firebase;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.entity.ChecklistRemoved;
import br.com.rz2.checklistfacil.entity.ChecklistResponse;
import br.com.rz2.checklistfacil.repository.local.LocalRepository;
import br.com.rz2.checklistfacil.session.SessionRepository;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FirebaseManager {

    public static void logChecklistRemoval(ChecklistResponse checklistResponseRemoved) {
        try {
            LocalRepository localRepo = new LocalRepository(MyApplication.getAppContext());
            // The session user id string is parsed to an int, and the date is formatted as
            // yyyy-MM-dd in the default locale. Any exception, such as one from a non-numeric user
            // id, is printed, and the record is not stored.
            ChecklistRemoved checklistRemoved = new ChecklistRemoved(
                    checklistResponseRemoved.getChecklistId(),
                    Integer.parseInt(SessionRepository.getSession().getStringUserId()),
                    SessionRepository.getSession().getCompanyId().intValue(),
                    checklistResponseRemoved.getUnityId(),
                    new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date())
            );

            localRepo.getDatabase().getDao(ChecklistRemoved.class).create(checklistRemoved);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
