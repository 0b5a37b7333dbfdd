/*
 * Declares a single query that returns every stored ActionPlanResponse.
 */
package br.com.rz2.checklistfacil.repository.room;

import br.com.rz2.checklistfacil.entity.ActionPlanResponse;

import java.util.List;

public interface ActionPlanResponseDao {

    List<ActionPlanResponse> getAll();
}
