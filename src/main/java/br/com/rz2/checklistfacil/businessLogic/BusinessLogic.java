/*
 * Base for business-logic classes: keeps local and remote repositories, an entity list and a
 * session manager for subclasses, and declares callbacks for asynchronous results. Subclasses such
 * as ActionPlanResponseBL assign localRepository in their constructor and cast it back to their
 * concrete type.
 */
package br.com.rz2.checklistfacil.businessLogic;

import br.com.rz2.checklistfacil.entity.EntityInterface;
import br.com.rz2.checklistfacil.entity.Paginate;
import br.com.rz2.checklistfacil.network.SessionManager;
import br.com.rz2.checklistfacil.repository.local.LocalRepository;
import br.com.rz2.checklistfacil.repository.remote.RemoteRepository;

import java.util.List;

public abstract class BusinessLogic {
    protected LocalRepository localRepository;
    protected RemoteRepository remoteRepository;
    protected List<EntityInterface> entityInterfaceList;
    protected SessionManager sessionManager;

    /**
     * The paginated variant delivers a list together with its Paginate data; single entities and
     * errors use the other two methods.
     */
    public interface BusinessLogicPaginateCallback {
        void onObjectResponse(List<EntityInterface> items, final Paginate paginate) throws Exception;
        void onObjectResponse(EntityInterface item);
        void onErrorResponse(Exception error);
    }

    public interface BusinessLogicCallback {
        void onObjectResponse(List<EntityInterface> items) throws Exception;
        void onObjectResponse(EntityInterface item);
        void onErrorResponse(Exception error);
    }
}
