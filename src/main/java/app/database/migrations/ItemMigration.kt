/*
 * Rebuilds the item table so that most flag, count and numeric columns become NOT NULL with a zero
 * default. It creates item_new, copies each old row while turning NULLs in those columns into
 * zero, drops the old table, renames item_new to item and then adds two indexes. The copy names
 * every column explicitly, so the old item table must already have each of them, or the INSERT
 * fails with a missing-column error and the later steps never run on a half-filled table.
 */
package app.database.migrations

import android.database.sqlite.SQLiteDatabase

object ItemMigration {
    fun migrate(db: SQLiteDatabase) {
        // The `order` column is quoted because ORDER is an SQL keyword. Columns left nullable
        // here, such as hasAction, hasTask, the text fields and the three *_id links, keep NULL as
        // a real value after the copy.
        db.execSQL(
            """
            CREATE TABLE item_new (
                id INTEGER PRIMARY KEY NOT NULL,
                item TEXT,
                description TEXT,
                categoryId INTEGER NOT NULL DEFAULT 0,
                category_id INTEGER,
                checklistId INTEGER NOT NULL DEFAULT 0,
                `order` INTEGER NOT NULL DEFAULT 0,
                scale INTEGER NOT NULL DEFAULT 0,
                weight REAL NOT NULL DEFAULT 0.0,
                required INTEGER NOT NULL DEFAULT 0,
                notApply INTEGER NOT NULL DEFAULT 0,
                hasMedal INTEGER NOT NULL DEFAULT 0,
                hasAlert INTEGER NOT NULL DEFAULT 0,
                hasYesNo INTEGER NOT NULL DEFAULT 0,
                hasMultipleChoice INTEGER NOT NULL DEFAULT 0,
                hasComment INTEGER NOT NULL DEFAULT 0,
                hasActionPlan INTEGER NOT NULL DEFAULT 0,
                hasAction INTEGER,
                hasTask INTEGER,
                mathConsiderZero INTEGER NOT NULL DEFAULT 0,
                hasPicture INTEGER NOT NULL DEFAULT 0,
                hasDependency INTEGER NOT NULL DEFAULT 0,
                hasSignature INTEGER NOT NULL DEFAULT 0,
                multipleChoiceCalculation TEXT,
                valuePenalty REAL NOT NULL DEFAULT 0.0,
                positionX REAL NOT NULL DEFAULT 0.0,
                positionY REAL NOT NULL DEFAULT 0.0,
                scaleOption INTEGER NOT NULL DEFAULT 0,
                refundItemType TEXT,
                showImagePatternRecognition INTEGER NOT NULL DEFAULT 0,
                localOrder TEXT,
                hasMathOperation INTEGER NOT NULL DEFAULT 0,
                mathOperationFormula TEXT,
                countChildren INTEGER NOT NULL DEFAULT 0,
                countCategoryChildren INTEGER NOT NULL DEFAULT 0,
                siengeIntegration INTEGER NOT NULL DEFAULT 0,
                showScaleProductAsList INTEGER NOT NULL DEFAULT 0,
                itemValidation_id INTEGER,
                itemAnswerWithSensors_id INTEGER,
                itemAnswerWithAi_id INTEGER
            );
            """.trimIndent()
        )

        // COALESCE is needed because a column DEFAULT only applies when a column is omitted, not
        // when NULL is inserted explicitly, so a copied NULL would break the NOT NULL rule.
        // categoryId falls back first to category_id and then to zero: an old row with categoryId
        // NULL and category_id 7 gets categoryId 7, and one with both NULL gets 0. category_id
        // itself is copied unchanged, NULLs included.
        db.execSQL(
            """
            INSERT INTO item_new (
                id, item, description, categoryId, category_id, checklistId, `order`, scale, weight, required, notApply,
                hasMedal, hasAlert, hasYesNo, hasMultipleChoice, hasComment, hasActionPlan, hasAction, hasTask,
                mathConsiderZero, hasPicture, hasDependency, hasSignature, multipleChoiceCalculation, valuePenalty,
                positionX, positionY, scaleOption, refundItemType, showImagePatternRecognition, localOrder,
                hasMathOperation, mathOperationFormula, countChildren, countCategoryChildren, siengeIntegration,
                showScaleProductAsList, itemValidation_id, itemAnswerWithSensors_id, itemAnswerWithAi_id
            ) SELECT 
                id,
                item,
                description,
                COALESCE(categoryId, category_id, 0),
                category_id,
                COALESCE(checklistId, 0),
                COALESCE(`order`, 0),
                COALESCE(scale, 0),
                COALESCE(weight, 0.0),
                COALESCE(required, 0),
                COALESCE(notApply, 0),
                COALESCE(hasMedal, 0),
                COALESCE(hasAlert, 0),
                COALESCE(hasYesNo, 0),
                COALESCE(hasMultipleChoice, 0),
                COALESCE(hasComment, 0),
                COALESCE(hasActionPlan, 0),
                hasAction,
                hasTask,
                COALESCE(mathConsiderZero, 0),
                COALESCE(hasPicture, 0),
                COALESCE(hasDependency, 0),
                COALESCE(hasSignature, 0),
                multipleChoiceCalculation,
                COALESCE(valuePenalty, 0.0),
                COALESCE(positionX, 0.0),
                COALESCE(positionY, 0.0),
                COALESCE(scaleOption, 0),
                refundItemType,
                COALESCE(showImagePatternRecognition, 0),
                localOrder,
                COALESCE(hasMathOperation, 0),
                mathOperationFormula,
                COALESCE(countChildren, 0),
                COALESCE(countCategoryChildren, 0),
                COALESCE(siengeIntegration, 0),
                COALESCE(showScaleProductAsList, 0),
                itemValidation_id,
                itemAnswerWithSensors_id,
                itemAnswerWithAi_id
            FROM item;
            """.trimIndent()
        )

        // Dropping the old table also drops any indexes that were on it, which is why the indexes
        // are created again below.
        db.execSQL("DROP TABLE IF EXISTS item")
        db.execSQL("ALTER TABLE item_new RENAME TO item")
        // The indexes are created after the rename so that they are attached to the final table
        // name item; IF NOT EXISTS lets this step run without error when an index of that name is
        // already present.
        db.execSQL("CREATE INDEX IF NOT EXISTS idx_item_id ON item (id)")
        db.execSQL("CREATE INDEX IF NOT EXISTS idx_item_category ON item (categoryId)")
    }
}
