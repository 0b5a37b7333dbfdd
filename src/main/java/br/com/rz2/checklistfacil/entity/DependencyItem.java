/*
 * Stores one item shown by a Dependency. The dependency is held twice, as the plain dependencyId
 * column and as the foreign dependency column (named dependency_id). These are set by separate
 * setters, so both need setting when a row is built.
 */
package br.com.rz2.checklistfacil.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class DependencyItem {

    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField
    private int dependencyId;

    @DatabaseField
    private int itemId;

    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private Dependency dependency;

    public Dependency getDependency() {
        return dependency;
    }

    public int getDependencyId() {
        return dependencyId;
    }

    public int getItemId() {
        return itemId;
    }

    public void setDependency(Dependency dependency) {
        this.dependency = dependency;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setDependencyId(int dependencyId) {
        this.dependencyId = dependencyId;
    }
}
