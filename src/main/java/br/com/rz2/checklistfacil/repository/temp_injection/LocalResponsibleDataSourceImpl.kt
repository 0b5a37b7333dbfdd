package br.com.rz2.checklistfacil.repository.temp_injection

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

import br.com.rz2.checklistfacil.data_repository.data_source.local.responsibles.LocalResponsibleDataSource
import br.com.rz2.checklistfacil.entity.Responsible
import br.com.rz2.checklistfacil.features.actions.domain.enums.ResponsibleType
import model.ResponsibleModel
import qg.e_2
import app.session.SessionSettings

/**
 * Each read picks its type filter from the session's department setting at the time of the call,
 * so results can change between calls.
 */
class LocalResponsibleDataSourceImpl(
    private val sessionRepository: SessionSettings,
    private val dao: e_2<Responsible, Int>
) : LocalResponsibleDataSource {

    private fun getAllResponsibles(): List<ResponsibleModel> {
        return dao.t0().k()
            .j("type", ResponsibleType.PERMISSION.type)
            .u()
            .j("type", ResponsibleType.DEPARTAMENT.type)
            .u()
            .j("type", ResponsibleType.USER.type)
            .A()
            .map { convert(it) }
    }

    private fun getNoDepartamentResponsibles(): List<ResponsibleModel> {
        return dao.t0().G("type", true).k()
            .j("type", ResponsibleType.PERMISSION.type)
            .u()
            .j("type", ResponsibleType.USER.type)
            .A()
            .map { convert(it) }
    }

    /**
     * Throws if the id's text form is not a whole number, or if name or type is null; one such row
     * fails the whole list.
     */
    fun convert(model: Responsible): ResponsibleModel {
        val id = model.id.toString().toLong()
        val name = model.name
        val type = model.type
        val hasAccessResponsible = model.has_access_responsible()
        return ResponsibleModel(hasAccessResponsible, id, name!!, type!!)
    }

    /**
     * The flow is cold, so the department setting is read again on every collection.
     */
    override fun getAll(): Flow<List<ResponsibleModel>> {
        return flow {
            val responsibleList: List<ResponsibleModel> =
                if (sessionRepository.hasDepartment().first()) getAllResponsibles()
                else getNoDepartamentResponsibles()
            // dao.P() runs only after the collector has handled this emission, and never runs if
            // collection is cancelled during emit.
            this.emit(responsibleList)
            dao.P()
        }
    }

    /**
     * Without departments, department-type rows are left out entirely rather than returned as an
     * empty group.
     */
    override fun getAllButUsersSync(): List<ResponsibleModel> {
        return if(sessionRepository.hasDepartmentSync()) {
            dao.t0().k()
                .j("type", ResponsibleType.PERMISSION.type)
                .u()
                .j("type", ResponsibleType.DEPARTAMENT.type)
                .A()
                .map { convert(it) }
                .also {
                    dao.P()
                }
        }else {
            dao.t0().G("type", true).k()
                .j("type", ResponsibleType.PERMISSION.type)
                .A()
                .map { convert(it) }
                .also {
                    dao.P()
                }
        }
    }

    override fun getAllSync(): List<ResponsibleModel> {
        return if(sessionRepository.hasDepartmentSync()) {
            // Permission rows sort before department rows, and each group is ordered by name, for
            // example two permissions "B", "A" then a department "C" gives A, B, C.
            dao.t0()
                .H("CASE type WHEN 'permission' THEN 0 " +
                        " WHEN 'department' THEN 1 " +
                        " END, name ASC")
                .k()
                .j("type", "permission")
                .u()
                .j("type", "department")
                .A()
                .map { convert(it) }
                .also {
                    dao.P()
                }
        }else {
            dao.t0().G("type", true).k()
                .j("type", "permission")
                .A()
                .map { convert(it) }
                .also {
                    dao.P()
                }
        }
    }

    override fun getOnlyUsersResponsibles(): Flow<List<ResponsibleModel>> {
        return flow {
            val users = dao.t0().k()
                .j("type", ResponsibleType.USER.type)
                .A()
                .map { convert(it) }
            // Unlike getAll, dao.P() runs before the emit here, so it runs even if the collector
            // fails.
            dao.P()
            emit(users)
        }
    }
}
