/*
 * Wraps a ChecklistValueLocalRepository given at construction and exposes only table truncation;
 * the repository lives in the inherited localRepository field and is cast back on each access.
 */
package br.com.rz2.checklistfacil.businessLogic;

import br.com.rz2.checklistfacil.repository.local.ChecklistValueLocalRepository;

import java.sql.SQLException;

public class ChecklistValueBL extends BusinessLogic {


  public ChecklistValueBL(ChecklistValueLocalRepository localRepository) {
    this.localRepository = localRepository;
  }

  public ChecklistValueLocalRepository getLocalRepository() {
    return (ChecklistValueLocalRepository) localRepository;
  }

  public void truncateTable() throws SQLException {
    getLocalRepository().truncateTable();
  }
}
