/*
 * Rebuilds the SQLite itemvalidation table by creating a new table, copying rows across, dropping
 * the old table and renaming the new one. The new table's columns are all NOT NULL integers. Every
 * column but id is copied through COALESCE(..., 0), so NULLs in old rows become 0 instead of
 * breaking the new constraints. The copy must run before the drop, because it selects from the old
 * table, and the rename needs the old name to be gone.
 */
package app.database.migrations

import android.database.sqlite.SQLiteDatabase

/**
 * Stateless singleton; migrate is its only member and nothing is kept between calls.
 */
object ItemValidationMigration {

    /**
     * Requires a writable db that holds itemvalidation with all forty-one columns listed in the
     * SELECT and has no table named itemvalidation_new; otherwise execSQL throws. It opens no
     * transaction itself, so it runs inside whatever transaction the caller holds, if any.
     */
    fun migrate(db: SQLiteDatabase) {
        // Every column except id and itemId carries DEFAULT 0, so later inserts that name only id
        // and itemId still succeed. itemId has no default and must always be supplied.
        db.execSQL("""
            CREATE TABLE itemvalidation_new (
                id INTEGER PRIMARY KEY NOT NULL,
                itemId INTEGER NOT NULL,
                goodComment INTEGER NOT NULL DEFAULT 0,
                goodActionPlan INTEGER NOT NULL DEFAULT 0,
                goodAction INTEGER NOT NULL DEFAULT 0,
                goodTask INTEGER NOT NULL DEFAULT 0,
                goodPicture INTEGER NOT NULL DEFAULT 0,
                goodSignature INTEGER NOT NULL DEFAULT 0,
                regularComment INTEGER NOT NULL DEFAULT 0,
                regularActionPlan INTEGER NOT NULL DEFAULT 0,
                regularAction INTEGER NOT NULL DEFAULT 0,
                regularTask INTEGER NOT NULL DEFAULT 0,
                regularPicture INTEGER NOT NULL DEFAULT 0,
                regularSignature INTEGER NOT NULL DEFAULT 0,
                badComment INTEGER NOT NULL DEFAULT 0,
                badActionPlan INTEGER NOT NULL DEFAULT 0,
                badAction INTEGER NOT NULL DEFAULT 0,
                badTask INTEGER NOT NULL DEFAULT 0,
                badPicture INTEGER NOT NULL DEFAULT 0,
                badSignature INTEGER NOT NULL DEFAULT 0,
                notApplyComment INTEGER NOT NULL DEFAULT 0,
                notApplyActionPlan INTEGER NOT NULL DEFAULT 0,
                notApplyAction INTEGER NOT NULL DEFAULT 0,
                notApplyTask INTEGER NOT NULL DEFAULT 0,
                notApplyPicture INTEGER NOT NULL DEFAULT 0,
                notApplySignature INTEGER NOT NULL DEFAULT 0,
                medalComment INTEGER NOT NULL DEFAULT 0,
                medalActionPlan INTEGER NOT NULL DEFAULT 0,
                medalAction INTEGER NOT NULL DEFAULT 0,
                medalTask INTEGER NOT NULL DEFAULT 0,
                medalPicture INTEGER NOT NULL DEFAULT 0,
                medalSignature INTEGER NOT NULL DEFAULT 0,
                textComment INTEGER NOT NULL DEFAULT 0,
                textActionPlan INTEGER NOT NULL DEFAULT 0,
                textAction INTEGER NOT NULL DEFAULT 0,
                textTask INTEGER NOT NULL DEFAULT 0,
                textPicture INTEGER NOT NULL DEFAULT 0,
                textSignature INTEGER NOT NULL DEFAULT 0,
                extraSignature INTEGER NOT NULL DEFAULT 0,
                actionRequired INTEGER NOT NULL DEFAULT 0,
                taskRequired INTEGER NOT NULL DEFAULT 0
            );
        """.trimIndent())

        // The target list and the SELECT list match by position, not by name, so a new column must
        // be added at the same place in both. itemId is the one NOT NULL column without a DEFAULT,
        // and here COALESCE turns a NULL in it into 0 instead of aborting the insert. Example: an
        // old row with itemId NULL and badPicture NULL is stored with itemId 0 and badPicture 0,
        // while its id passes through unchanged.
        db.execSQL("""
            INSERT INTO itemvalidation_new (
                id, itemId, goodComment, goodActionPlan, goodAction, goodTask, goodPicture, goodSignature,
                regularComment, regularActionPlan, regularAction, regularTask, regularPicture, regularSignature,
                badComment, badActionPlan, badAction, badTask, badPicture, badSignature,
                notApplyComment, notApplyActionPlan, notApplyAction, notApplyTask, notApplyPicture, notApplySignature,
                medalComment, medalActionPlan, medalAction, medalTask, medalPicture, medalSignature,
                textComment, textActionPlan, textAction, textTask, textPicture, textSignature,
                extraSignature, actionRequired, taskRequired
            ) SELECT 
                id,
                COALESCE(itemId, 0),
                COALESCE(goodComment, 0),
                COALESCE(goodActionPlan, 0),
                COALESCE(goodAction, 0),
                COALESCE(goodTask, 0),
                COALESCE(goodPicture, 0),
                COALESCE(goodSignature, 0),
                COALESCE(regularComment, 0),
                COALESCE(regularActionPlan, 0),
                COALESCE(regularAction, 0),
                COALESCE(regularTask, 0),
                COALESCE(regularPicture, 0),
                COALESCE(regularSignature, 0),
                COALESCE(badComment, 0),
                COALESCE(badActionPlan, 0),
                COALESCE(badAction, 0),
                COALESCE(badTask, 0),
                COALESCE(badPicture, 0),
                COALESCE(badSignature, 0),
                COALESCE(notApplyComment, 0),
                COALESCE(notApplyActionPlan, 0),
                COALESCE(notApplyAction, 0),
                COALESCE(notApplyTask, 0),
                COALESCE(notApplyPicture, 0),
                COALESCE(notApplySignature, 0),
                COALESCE(medalComment, 0),
                COALESCE(medalActionPlan, 0),
                COALESCE(medalAction, 0),
                COALESCE(medalTask, 0),
                COALESCE(medalPicture, 0),
                COALESCE(medalSignature, 0),
                COALESCE(textComment, 0),
                COALESCE(textActionPlan, 0),
                COALESCE(textAction, 0),
                COALESCE(textTask, 0),
                COALESCE(textPicture, 0),
                COALESCE(textSignature, 0),
                COALESCE(extraSignature, 0),
                COALESCE(actionRequired, 0),
                COALESCE(taskRequired, 0)
            FROM itemvalidation;
        """.trimIndent())

        // Dropping the old table also drops any indexes and triggers attached to it, and these are
        // not rebuilt here. By this point the copy has already succeeded, so IF EXISTS does not
        // alter the result.
        db.execSQL("DROP TABLE IF EXISTS itemvalidation")
        // Renaming last means the itemvalidation name points at the rebuilt table only after its
        // data is in place.
        db.execSQL("ALTER TABLE itemvalidation_new RENAME TO itemvalidation")
    }
}
