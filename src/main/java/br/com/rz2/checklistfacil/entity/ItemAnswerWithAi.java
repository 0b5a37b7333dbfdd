/*
 * Maps a row of the itemanswerwithai table through ORMLite, holding the AI answer settings for an
 * item: enabled, block, answer revision required and a linked id. Every accessor returns its field
 * as stored, except isEnabled, which also checks the global manual mode in AILimitChecker.
 */
package br.com.rz2.checklistfacil.entity;

import br.com.rz2.checklistfacil.utils.AILimitChecker;

import com.j256.ormlite.table.DatabaseTable;

import com.j256.ormlite.field.DatabaseField;

@DatabaseTable(tableName = "itemanswerwithai")
public class ItemAnswerWithAi {

	/**
	 * The database assigns the id when the row is created, so an id passed to the constructor is
	 * only kept for objects that are never inserted.
	 */
	@DatabaseField(canBeNull = false, generatedId = true)
	private int id;

	@DatabaseField
	private boolean enabled;

	@DatabaseField
	private boolean block;

	@DatabaseField
	private boolean answerRevisionRequired;

	/**
	 * The column name differs from the field name, so queries on this link must use
	 * "itemAnswerWithAi_id".
	 */
	@DatabaseField(columnName = "itemAnswerWithAi_id")
	private int itemAnswerWithAiId;

	public ItemAnswerWithAi() {

	}

	public ItemAnswerWithAi(final int id, final boolean enabled, final boolean block,
			final boolean answerRevisionRequired, final int itemAnswerWithAiId) {
		this.id = id;
		this.enabled = enabled;
		this.block = block;
		this.answerRevisionRequired = answerRevisionRequired;
		this.itemAnswerWithAiId = itemAnswerWithAiId;
	}

	public int getId() {
		return id;
	}

	public int getItemAnswerWithAiId() {
		return itemAnswerWithAiId;
	}

	public boolean isAnswerRevisionRequired() {
		return answerRevisionRequired;
	}

	public boolean isBlock() {
		return block;
	}

	public boolean isEnabled() {
		// AI is reported as disabled while manual mode is on
		if (AILimitChecker.isManualModeEnabled()) {
			return false;
		}
		// ORMLite reads and writes the field directly, so the stored flag stays as it was during
		// manual mode, and the saved value comes back once manual mode is turned off.
		return enabled;
	}

	public void setAnswerRevisionRequired(final boolean answerRevisionRequired) {
		this.answerRevisionRequired = answerRevisionRequired;
	}

	public void setBlock(final boolean block) {
		this.block = block;
	}

	public void setEnabled(final boolean enabled) {
		this.enabled = enabled;
	}

	public void setId(final int id) {
		this.id = id;
	}

	public void setItemAnswerWithAiId(final int itemAnswerWithAiId) {
		this.itemAnswerWithAiId = itemAnswerWithAiId;
	}

}
