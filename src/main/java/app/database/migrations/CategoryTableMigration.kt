/*
 * Rebuilds the category table so that isImageType and hasActionPlanCategory hold only 0 or 1 and
 * have defaults. Every row is copied into category_new, and two CASE expressions fold the old
 * values. The old table is then dropped, the new one is renamed into its place, and four indexes
 * are created on it. The indexes come last because dropping the old table removes its indexes with
 * it.
 */
package app.database.migrations

import android.database.sqlite.SQLiteDatabase

object CategoryTableMigration {
    /**
     * This create has no IF NOT EXISTS, so a category_new left over from an interrupted run makes
     * the migration fail before any data moves. In the copy, 'true' or 1 becomes 1 and anything
     * else, including NULL, 'false' or 'TRUE', becomes 0.
     */
    fun migrate(db: SQLiteDatabase) {
        // 1. Cria a tabela nova com Defaults
        db.execSQL("CREATE TABLE `category_new` (\n  `id` INTEGER PRIMARY KEY NOT NULL,\n  `name` TEXT,\n  `description` TEXT,\n  `checklistId` INTEGER NOT NULL,\n  `order` INTEGER NOT NULL,\n  `parent` INTEGER NOT NULL,\n  `isImageType` INTEGER NOT NULL DEFAULT 0,\n  `image` TEXT,\n  `imageLocal` TEXT,\n  `hasActionPlanCategory` INTEGER NOT NULL DEFAULT 0,\n  `realParentId` INTEGER\n)")

        // 2. Copia os dados, convertendo os booleanos ('true' ou 1) para 0/1
        db.execSQL("INSERT INTO category_new (\n    id,\n    name,\n    description,\n    checklistId,\n    `order`,\n    parent,\n    isImageType,\n    image,\n    imageLocal,\n    hasActionPlanCategory,\n    realParentId\n)\nSELECT\n    id,\n    name,\n    description,\n    checklistId,\n    `order`,\n    parent,\n    CASE WHEN isImageType = 'true' OR isImageType = 1 THEN 1 ELSE 0 END,\n    image,\n    imageLocal,\n    CASE WHEN hasActionPlanCategory = 'true' OR hasActionPlanCategory = 1 THEN 1 ELSE 0 END,\n    realParentId\nFROM category")

        // 3. Limpa a antiga
        db.execSQL("DROP TABLE IF EXISTS category")

        // 4. Renomeia
        db.execSQL("ALTER TABLE category_new RENAME TO category")

        // 5. Recria Índices
        db.execSQL("CREATE INDEX IF NOT EXISTS idx_category_checklistId ON category (checklistId)")
        db.execSQL("CREATE INDEX IF NOT EXISTS idx_category_id ON category (id)")
        db.execSQL("CREATE INDEX IF NOT EXISTS idx_category_parent ON category (parent)")
        db.execSQL("CREATE INDEX IF NOT EXISTS idx_category_realParentId ON category (realParentId)")
    }

}
