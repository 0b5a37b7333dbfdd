/*
 * Holds one reproved checklist evaluation as Gson reads it from JSON: the checklist, its
 * evaluation history and its unit as nested objects, plus the evaluation id, start time, status
 * and uuid. It only stores and returns these values, with no checks or derived data.
 */
package br.com.rz2.checklistfacil.entity;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class ChecklistReproved {

	@SerializedName("checklist")
	private ChecklistReprovedChecklist checklistReprovedChecklist;

	@SerializedName("evaluationHistory")
	private List<ChecklistReprovedEvaluationHistory> checklistReprovedEvaluationHistoryList;

	@SerializedName("unit")
	private ChecklistReprovedUnit checklistReprovedUnit;
	private int evaluationId;
	/**
	 * When Gson builds this object, the key must be in a date format that Gson's default Date
	 * handling accepts.
	 */
	private Date startedAt;
	private int status;
	private String uuid;

	public ChecklistReprovedChecklist getChecklistReprovedChecklist() {
		return checklistReprovedChecklist;
	}

	/**
	 * Returns the stored list itself, so changes a caller makes to it show up in this object.
	 */
	public List<ChecklistReprovedEvaluationHistory> getChecklistReprovedEvaluationHistoryList() {
		return checklistReprovedEvaluationHistoryList;
	}

	public ChecklistReprovedUnit getChecklistReprovedUnit() {
		return checklistReprovedUnit;
	}

	public int getEvaluationId() {
		return evaluationId;
	}

	public Date getStartedAt() {
		return startedAt;
	}

	public int getStatus() {
		return status;
	}

	public String getUuid() {
		return uuid;
	}

	public void setChecklistReprovedChecklist(final ChecklistReprovedChecklist checklistReprovedChecklist) {
		this.checklistReprovedChecklist = checklistReprovedChecklist;
	}

	public void setChecklistReprovedEvaluationHistoryList(
			final List<ChecklistReprovedEvaluationHistory> checklistReprovedEvaluationHistoryList) {
		this.checklistReprovedEvaluationHistoryList = checklistReprovedEvaluationHistoryList;
	}

	public void setChecklistReprovedUnit(final ChecklistReprovedUnit checklistReprovedUnit) {
		this.checklistReprovedUnit = checklistReprovedUnit;
	}

	public void setEvaluationId(final int evaluationId) {
		this.evaluationId = evaluationId;
	}

	public void setStartedAt(final Date startedAt) {
		this.startedAt = startedAt;
	}

	public void setStatus(final int status) {
		this.status = status;
	}

	public void setUuid(final String uuid) {
		this.uuid = uuid;
	}
}
