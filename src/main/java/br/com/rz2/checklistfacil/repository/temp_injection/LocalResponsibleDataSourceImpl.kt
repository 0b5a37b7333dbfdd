/*
 * Reads responsible records from a local ORMLite table, converts each one to Responsible2, and
 * chooses which type values to include based on whether the session has departments. The Flow
 * methods query inside a flow builder, so the work happens on each collection. The Sync methods
 * query as soon as they are called. Every public method calls dao.closeLastIterator once its query
 * has been mapped.
 */
package br.com.rz2.checklistfacil.repository.temp_injection

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

import br.com.rz2.checklistfacil.data_repository.data_source.local.responsibles.LocalResponsibleDataSource
import br.com.rz2.checklistfacil.entity.Responsible
import br.com.rz2.checklistfacil.features.actions.domain.enums.ResponsibleType
import app.responsible.Responsible2
import com.j256.ormlite.dao.Dao
import app.session.SessionSettings

class LocalResponsibleDataSourceImpl(
    private val sessionRepository: SessionSettings,
    private val dao: Dao<Responsible, Int>
) : LocalResponsibleDataSource {

    /**
     * Matches any of the three types joined by OR, with no ORDER BY, so row order is whatever the
     * database returns.
     */
    private fun getAllResponsibles(): List<Responsible2> {
        return dao.queryBuilder().where()
            .eq("type", ResponsibleType.PERMISSION.type)
            .or()
            .eq("type", ResponsibleType.DEPARTAMENT.type)
            .or()
            .eq("type", ResponsibleType.USER.type)
            .query()
            .map { convert(it) }
    }

    /**
     * Leaves out department rows and sorts ascending on the raw type column, so permission and
     * user rows are grouped by their stored type text.
     */
    private fun getNoDepartamentResponsibles(): List<Responsible2> {
        return dao.queryBuilder().orderBy("type", true).where()
            .eq("type", ResponsibleType.PERMISSION.type)
            .or()
            .eq("type", ResponsibleType.USER.type)
            .query()
            .map { convert(it) }
    }

    /**
     * The id goes through its string form to become a Long. Name and type are force-unwrapped, so
     * a row with a null name or type throws NullPointerException and aborts the mapping of the
     * whole query.
     */
    fun convert(model: Responsible): Responsible2 {
        val id = model.id.toString().toLong()
        val name = model.name
        val type = model.type
        val hasAccessResponsible = model.has_access_responsible()
        return Responsible2(hasAccessResponsible, id, name!!, type!!)
    }

    override fun getAll(): Flow<List<Responsible2>> {
        return flow {
            // hasDepartment is a Flow and first() takes only its current value, so a later change
            // to that setting does not re-run the query for this collector.
            val responsibleList: List<Responsible2> =
                if (sessionRepository.hasDepartment().first()) getAllResponsibles()
                else getNoDepartamentResponsibles()
            // dao.closeLastIterator() runs only after the collector has handled this emission, and never runs if
            // collection is cancelled during emit.
            this.emit(responsibleList)
            dao.closeLastIterator()
        }
    }

    /**
     * Returns permission and department rows when the session has departments, otherwise
     * permission rows only; user rows are never included.
     */
    override fun getAllButUsersSync(): List<Responsible2> {
        return if(sessionRepository.hasDepartmentSync()) {
            dao.queryBuilder().where()
                .eq("type", ResponsibleType.PERMISSION.type)
                .or()
                .eq("type", ResponsibleType.DEPARTAMENT.type)
                .query()
                .map { convert(it) }
                .also {
                    dao.closeLastIterator()
                }
        }else {
            dao.queryBuilder().orderBy("type", true).where()
                .eq("type", ResponsibleType.PERMISSION.type)
                .query()
                .map { convert(it) }
                .also {
                    dao.closeLastIterator()
                }
        }
    }

    override fun getAllSync(): List<Responsible2> {
        return if(sessionRepository.hasDepartmentSync()) {
            // Orders permission rows before department rows, then by name inside each group. The
            // literal strings here bypass the enum values, so they must equal the stored type text
            // or rows are silently excluded.
            dao.queryBuilder()
                .orderByRaw("CASE type WHEN 'permission' THEN 0 " +
                        " WHEN 'department' THEN 1 " +
                        " END, name ASC")
                .where()
                .eq("type", "permission")
                .or()
                .eq("type", "department")
                .query()
                .map { convert(it) }
                .also {
                    dao.closeLastIterator()
                }
        }else {
            dao.queryBuilder().orderBy("type", true).where()
                .eq("type", "permission")
                .query()
                .map { convert(it) }
                .also {
                    dao.closeLastIterator()
                }
        }
    }

    /**
     * Returns only user-type rows with no ordering, and the query runs again on every collection.
     */
    override fun getOnlyUsersResponsibles(): Flow<List<Responsible2>> {
        return flow {
            val users = dao.queryBuilder().where()
                .eq("type", ResponsibleType.USER.type)
                .query()
                .map { convert(it) }
            // Unlike getAll, dao.closeLastIterator() runs before the emit here, so it runs even if the collector
            // fails.
            dao.closeLastIterator()
            emit(users)
        }
    }
}
