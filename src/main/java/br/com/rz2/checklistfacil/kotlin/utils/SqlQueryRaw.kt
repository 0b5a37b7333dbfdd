/*
 * Holds SQL text templates that drive the checklist answering flow: building item responses,
 * bulk-answering them, switching item and category visibility from dependency rules, and finding
 * synced data whose files or action plans are to be recovered. Each template has positional %s
 * placeholders that the caller must fill in the listed order before running it. The visibility
 * queries share state through the itemresponse.visible and changedVisibility columns, and they
 * match answers three ways: the single option, checked rows in itemResponseOption, or a product id
 * in productselecteditemresponse. The UPDATE templates only touch existing itemresponse rows, so
 * the create templates must have run first for a checklist response.
 */
package br.com.rz2.checklistfacil.kotlin.utils

class SqlQueryRaw {

    /**
     * Compile-time constants read as SqlQueryRaw.name. The placeholders are substituted as plain
     * text, so each value must already be valid SQL at its position, such as a numeric id or a
     * comma-separated id list.
     */
    companion object {

        /**
         * Placeholders: checklist response id, then the same category id list twice. Returns each
         * item response once (GROUP BY r.id) whose item sits in a listed category or in a category
         * whose realParentId is listed; for "3,7" that covers categories 3 and 7 and their real
         * subcategories.
         */
        const val hasItemsToBeInvisible = """
            SELECT r.id
            FROM itemresponse AS r
            JOIN item AS i on i.id = r.itemId
            JOIN category as c on c.id = i.categoryId
            WHERE r.checklistresponseid = %s
            AND (c.id IN (%s) OR c.realParentId IN (%s))
            GROUP BY r.id;
            """

        /**
         * Placeholders: checklist response id, controlling item id. Returns each category that
         * depends on that item and should be hidden, either because the item's response is
         * invisible or because its answer meets none of the category's options. Scale 1 or 2
         * compares ir.option, scale 10 compares checked itemResponseOption rows, and scale 26
         * compares ir.option or a selected product id. Any other scale fails all three branches,
         * so NOT(...) is true and every dependent category is returned. Example: scale 1 answered
         * 5 while category 9 needs option 4 returns 9.
         */
        const val hasCategoryToByInvisble = """
            SELECT DISTINCT d.categoryId
            FROM dependencyitemcategory AS d
            INNER JOIN itemresponse AS ir ON ir.itemId = d.itemId
            INNER JOIN item AS i2 ON i2.id = ir.itemId
            LEFT JOIN itemResponseOption AS iro ON iro.itemResponseId = ir.id AND iro.checked = 1
            WHERE ir.checklistresponseid = %s
            AND ir.itemId = %s
            AND (
                ir.visible = 0
                OR 
                (NOT (
                    (i2.scale IN (1, 2) AND EXISTS (
                        SELECT 1 
                        FROM dependencyitemcategory d2 
                        WHERE d2.categoryId = d.categoryId 
                        AND d2.itemId = d.itemId 
                        AND d2.option = ir.option
                    ))
                    OR 
                    (i2.scale = 10 AND EXISTS (
                        SELECT 1
                        FROM dependencyitemcategory d2
                        INNER JOIN itemResponseOption iro2 ON iro2.itemResponseId = ir.id
                        WHERE d2.categoryId = d.categoryId 
                        AND d2.itemId = d.itemId 
                        AND d2.option = iro2.itemOptionId
                        AND iro2.checked = 1
                    ))
                    OR
                    (i2.scale = 26 AND EXISTS (
                        SELECT 1
                        FROM dependencyitemcategory d2
                        LEFT JOIN productselecteditemresponse psir ON psir.itemId = d2.itemId AND psir.checklistResponseId = ir.checklistResponseId
                        WHERE d2.categoryId = d.categoryId
                        AND d2.itemId = d.itemId
                        AND (d2.option = ir.option OR d2.option = psir.productId)
                    ))
                ))
            );

        """

        /**
         * Placeholders: response id for the controlling response, response id, controlling item
         * id, response id for the subquery. Returns item ids (one per hidden response) whose
         * category or real parent depends on that item when its answer matches by option, by a
         * checked option tied to the same category, or by selected product.
         */
        const val hasItemsToBeVisible = """
            SELECT i.id FROM itemresponse AS r
                 INNER JOIN item AS i ON i.id = r.itemId
                 INNER JOIN category AS c ON c.id = i.categoryid
                 INNER JOIN dependencyitemcategory AS d ON d.categoryId = c.id OR c.realParentId = d.categoryId
                 INNER JOIN itemresponse AS rrr ON rrr.itemId = d.itemId AND rrr.checklistresponseid = %s
               
            WHERE r.checklistresponseid = %s
                AND d.itemId = %s
                AND r.visible = 0
                AND
                (d.option = rrr.option
                    OR 
                    (SELECT iro.itemOptionId FROM itemResponseOption AS iro
                        INNER JOIN itemresponse AS rr ON rr.id = iro.itemresponseid
                        INNER JOIN dependencyitemcategory AS di ON di.itemId = rr.itemId AND di.option = iro.itemOptionId
                    WHERE rr.checklistresponseid = %s
                        AND iro.itemresponseid = rrr.id 
                        AND d.categoryId = di.categoryId
                        AND iro.checked = 1
                    GROUP BY iro.id) IS NOT NULL
                    OR d.option IN (SELECT psir.productId FROM productselecteditemresponse AS psir WHERE psir.itemId = d.itemId AND psir.checklistResponseId = rrr.checklistResponseId))
            GROUP BY r.id
        """

        /**
         * Placeholders: checklist id, checklist response id, category id. Considers only top-level
         * categories (parent = 0) and returns the category row when it has no
         * dependencyitemcategory entry at all, or when any entry on it, its parent or its real
         * parent is met by a visible response. An empty result means the category stays hidden;
         * GROUP BY c.id folds join duplicates to one row.
         */
        const val isCategoryVisibleByDependency = """
            SELECT c.* FROM category AS c 
                INNER JOIN checklistresponse AS r ON c.checklistId = r.checklistId 
                INNER JOIN itemresponse AS i ON r.id = i.checklistResponseId 
                LEFT JOIN dependencyitemcategory AS d ON c.id = d.categoryId OR c.parent = d.categoryId OR c.realParentId = d.categoryId
                LEFT JOIN itemResponseOption AS iro ON iro.itemResponseId = i.id 
            WHERE c.checklistId = %s
                AND c.parent = 0 
                AND r.id = %s
                AND c.id = %s
                AND ((d.itemId = i.itemId AND i.visible = 1 AND (d.option = i.option OR (d.option = iro.itemOptionId AND iro.checked = 1) OR d.option IN (SELECT psir.productId FROM productselecteditemresponse AS psir WHERE psir.itemId = d.itemId AND psir.checklistResponseId = i.checklistResponseId))) 
                   OR c.id NOT IN (SELECT categoryId FROM dependencyitemcategory) )
            GROUP BY c.id 
            ORDER BY c.`order`  
        """

        /**
         * Placeholders: response id, response id, controlling item id. Shows responses in
         * categories linked to the controlling item when its answer matches. An item with
         * hasDependency = 1 is shown only if at least one of its own item dependencies is met by a
         * visible response, so a category unlock does not bypass item-level rules. Rows are only
         * ever set visible here; changedVisibility = 1 marks each row this statement switched.
         */
        const val setItemsVisible = """
            UPDATE
                itemresponse
            SET
                visible = 1,
                changedVisibility = 1
            WHERE 
                id IN (
                    SELECT
                        r.id
                    FROM
                        itemresponse AS r 
                        INNER JOIN item AS i ON i.id = r.itemId
                        INNER JOIN category AS c ON c.id = i.categoryId OR c.realParentId = i.categoryId OR c.parent = i.categoryId
                        INNER JOIN dependencyItemCategory AS d ON (c.id = d.categoryId OR c.realParentId = d.categoryId OR c.parent = d.categoryId )
                        INNER JOIN itemresponse AS rr ON rr.itemId = d.itemId AND rr.checklistResponseId = %s
                        LEFT JOIN itemResponseOption AS iro ON iro.itemResponseId = rr.id
                    WHERE
                        r.checklistResponseId = %s
                        AND rr.itemId = %s
                        AND (
                            (
                                (
                                    d.option = rr.option
                                    OR (
                                        EXISTS (
                                            SELECT
                                                1
                                            FROM
                                                itemResponseOption AS iroo
                                            WHERE
                                                rr.id = iroo.itemResponseId
                                                AND iroo.checked = 1
                                                AND d.option = iroo.itemOptionId
                                        )
                                    )
                                    OR d.option IN (SELECT psir.productId FROM productselecteditemresponse AS psir WHERE psir.itemId = d.itemId AND psir.checklistResponseId = rr.checklistResponseId)
                                )
                            ) AND (
                                i.hasDependency = 0 
                                OR (
                                    SELECT
                                        count(di.id)
                                    FROM
                                        dependencyItem AS di 
                                        INNER JOIN dependency AS dep ON dep.id = di.dependencyId 
                                        INNER JOIN itemresponse AS ir ON ir.itemId = dep.itemId
                                        LEFT JOIN itemresponseoption AS iroo ON iroo.itemResponseId = ir.id
                                    WHERE 
                                        di.itemId = i.id
                                        AND ir.checklistResponseId = r.checklistResponseId
                                        AND ir.visible = 1
                                        AND (
                                            dep.option = ir.option 
                                            OR (
                                                dep.option = iroo.itemOptionId 
                                                AND iroo.checked = 1
                                            )
                                            OR dep.option IN (SELECT psir.productId FROM productselecteditemresponse AS psir WHERE psir.itemId = dep.itemId AND psir.checklistResponseId = ir.checklistResponseId)
                                        )
                                ) > 0
                            )
                        )
                    GROUP BY r.id
                )
        """

        /**
         * Placeholders: response id, response id, controlling item id. Shows hidden responses of
         * items with hasDependency = 1 whose dependency on that one item is met by its visible
         * response, by option, checked option or selected product; dependencies on other items are
         * not checked here.
         */
        const val setDependencyItemsVisible = """
            UPDATE itemresponse SET visible = 1, changedVisibility = 1
                WHERE id IN (
                    SELECT r.id FROM itemresponse AS r
                        INNER JOIN item AS i ON i.id = r.itemId
                        INNER JOIN dependencyitem AS di ON di.itemid = i.id
                        INNER JOIN dependency AS d ON d.id = di.dependencyid
                        INNER JOIN itemresponse AS rr ON rr.itemid = d.itemid
                        LEFT JOIN itemResponseOption AS iro ON iro.itemResponseId = rr.id
                    WHERE r.checklistresponseid = %s
                        AND rr.checklistresponseid = %s
                        AND rr.visible = 1
                        AND i.hasDependency = 1
                        AND d.itemid = %s
                        AND (d.'option' = rr.'option' OR (d.'option' = iro.itemOptionId AND iro.checked = 1) OR d.'option' IN (SELECT psir.productId FROM productselecteditemresponse AS psir WHERE psir.itemId = d.itemid AND psir.checklistResponseId = rr.checklistresponseid))
                        AND r.visible = 0
                )
        """

        /**
         * Placeholders: response id, category id twice, option. Returns visible scale 1 or 2 items
         * in the category or its direct subcategories that are answered with that option and
         * control at least one item dependency. With no grouping, an id repeats once per matching
         * dependency and category row.
         */
        const val itemsToProcessDependency = """
            SELECT i.id FROM item AS i
                INNER JOIN category AS c ON c.id = i.categoryId OR c.realParentId = i.categoryId OR c.parent = i.categoryId
                INNER JOIN itemresponse AS r ON r.itemId = i.id
                INNER JOIN dependency AS d ON d.itemId = i.id
            WHERE r.checklistResponseId = %s
                AND (c.id = %s OR c.parent = %s)
                AND (i.scale = 1 OR i.scale = 2)
                AND r.option = %s
                AND r.visible = 1
        """
        /**
         * Placeholder: checklist response id. Lists file rows of a synced response (sync = 1) on
         * visible responses that are not deleted, have a storedName and still have
         * itemResponseFileId 0.
         */
        const val recoveryFiles = """
            SELECT f.* FROM itemresponsefile AS f
                INNER JOIN itemresponse AS r ON r.id = f.itemResponseId
                INNER JOIN checklistresponse AS c ON c.id = r.checklistResponseId
            WHERE c.id = %s 
                AND c.sync = 1
                AND r.visible = 1
                AND f.deleted = 0
                AND f.storedName is not NULL
                AND f.itemResponseFileId = 0
        """

        /**
         * Takes no placeholders and applies the same file filter as recoveryFiles, so each
         * returned id yields at least one row when fed into it; GROUP BY gives one row per
         * checklist response.
         */
        const val getChecklistResponsesToRecoveryFiles = """
            SELECT c.id, c.evaluationId FROM checklistresponse AS c
                INNER JOIN itemresponse AS r ON r.checklistResponseId = c.id
                INNER JOIN itemresponsefile AS f ON f.itemResponseId = r.id
            WHERE c.sync = 1
                AND r.visible = 1
                AND f.deleted = 0
                AND f.storedName is not NULL
                AND f.itemResponseFileId = 0
            GROUP BY c.id
        """

        /**
         * Same placeholders and filters as itemsToProcessDependency, but requires the item to
         * control a category dependency in dependencyItemCategory instead of an item dependency.
         */
        const val itemsToProcessAreaDependency = """
            SELECT i.id FROM item AS i
                INNER JOIN category AS c ON c.id = i.categoryId OR c.realParentId = i.categoryId OR c.parent = i.categoryId
                INNER JOIN itemresponse AS r ON r.itemId = i.id
                INNER JOIN dependencyItemCategory AS d ON d.itemId = i.id
            WHERE r.checklistResponseId = %s
                AND (c.id = %s OR c.parent = %s)
                AND (i.scale = 1 OR i.scale = 2)
                AND r.option = %s
                AND r.visible = 1
        """

        /**
         * Takes no placeholders. Lists responses of checklists with looseActionPlan = 1 that
         * synced successfully, are not deleted on the app and have a non-deleted action plan
         * response with actionPlanId 0. Under SQLite the item id is taken from one arbitrary row
         * of each group.
         */
        const val getChecklistResponsesToRecoveryActionPlans = """
            SELECT r.id, r.evaluationId, i.id FROM checklistresponse AS r
                INNER JOIN checklist AS c ON c.id = r.checklistId
                INNER JOIN itemresponse AS ir ON ir.checklistResponseId = r.id
                INNER JOIN item AS i ON i.id = ir.itemId
                INNER JOIN actionPlanResponse AS ar ON ar.itemId = i.id AND ar.checklistResponseId = r.id
            WHERE c.looseActionPlan = 1
                AND r.syncSuccess = 1
                AND r.deletedOnApp = 0
                AND ar.actionPlanId = 0
                AND ar.deleted = 0 
            GROUP BY r.id
        """

        /**
         * Placeholders: response id, response id, checklist id. Inserts one response per checklist
         * item that has none yet, so running it again adds only the missing rows. The alias
         * selectedItemId ties NOT EXISTS to the outer item row. The boolean "hasDependency OR
         * category has a dependency" is 0 or 1 and the CASE inverts it into visible. Example:
         * hasDependency 0 in a category without dependencies gives 0 and so visible 1.
         */
        const val createAllItemResponsesByChecklistResponseId = """
            INSERT INTO itemresponse (checklistResponseId, itemId, item_id, option, checked, optionExtra, resultId, visible, response, waiting_validation)
                SELECT %s, id AS selectedItemId, id, 0, 0, 0, 0,
                CASE hasDependency OR categoryId IN (
                    SELECT c.id FROM category AS c 
                        INNER JOIN dependencyItemCategory AS d ON c.id = d.categoryId OR c.realParentId = d.categoryId
                    GROUP BY c.id
                    )
                WHEN 0 THEN 1 WHEN 1 THEN 0 END, '', 
                0
                FROM item
                WHERE NOT EXISTS (
                    SELECT id FROM itemresponse WHERE checklistResponseId = %s AND itemId = selectedItemId
                ) AND checklistId = %s
                
        """

        /**
         * Placeholders: option, checked, date, response id, category id twice. Bulk-answers
         * visible scale 1 or 2 items in the category or its direct subcategories. It skips items
         * with a nonzero itemAnswerWithAi_id and items having an itemfield with validate = 1 and
         * type 1 or 2.
         */
        const val answerAllItemResponsesByChecklistResponseIdAndCategoryId = """
            UPDATE itemresponse SET option = %s, checked = %s, date = %s
                WHERE id IN (
                    SELECT r.id FROM itemresponse AS r 
                        INNER JOIN item AS i ON i.id = r.itemId
                        INNER JOIN category AS c ON c.id = i.categoryId OR c.realParentId = i.categoryId OR c.parent = i.categoryId
                    WHERE r.checklistResponseId = %s
                        AND (c.id = %s OR c.parent = %s) 
                        AND (i.scale = 1 OR i.scale = 2)
                        AND r.visible = 1
                        AND (i.itemAnswerWithAi_id IS NULL OR i.itemAnswerWithAi_id = 0)
                        AND NOT EXISTS (
                            SELECT
                                *
                            FROM
                                itemfield AS f 
                            WHERE 
                                f.item_id = i.id
                                AND f.validate = 1
                                AND f.type IN (1, 2) 
                        )
                )
        """

        /**
         * Same placeholders and visibility logic as createAllItemResponsesByChecklistResponseId,
         * and also sets isValid as the inverse of item.required. An optional item (required 0)
         * starts valid with 1 and a required one starts at 0; any other required value leaves
         * isValid NULL.
         */
        const val createAllItemResponsesMissingByChecklistResponseId = """
            INSERT INTO itemresponse (checklistResponseId, itemId, item_id, option,  checked, optionExtra, resultId, visible, response, waiting_validation, isValid)
                SELECT %s, id AS selectedItemId, id, 0, 0, 0, 0,
                CASE hasDependency OR categoryId IN (
                    SELECT c.id FROM category AS c 
                        INNER JOIN dependencyItemCategory AS d ON c.id = d.categoryId OR c.realParentId = d.categoryId
                    GROUP BY c.id
                    )
                WHEN 0 THEN 1 WHEN 1 THEN 0 END, '',
                0,
                CASE 
                WHEN item.required = 0 THEN 1
                WHEN item.required = 1 THEN 0
                END  
                FROM item
                WHERE NOT EXISTS (
                    SELECT id FROM itemresponse WHERE checklistResponseId = %s AND itemId = selectedItemId
                ) AND checklistId = %s
        """
    }
}
