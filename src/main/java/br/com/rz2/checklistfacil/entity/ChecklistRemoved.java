package br.com.rz2.checklistfacil.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import java.util.Date;

@DatabaseTable
public class ChecklistRemoved {

    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField
    private int checklistId;

    @DatabaseField
    private int userId;

    @DatabaseField
    private int companyId;

    @DatabaseField
    private int unitId;

    @DatabaseField
    private Date date;
}
