package br.com.rz2.checklistfacil.dashboards.entity;

/**
 * A user of the dashboards' user list, as UpdateUserBL collects them; no caller reads its fields.
 */
public class UserDash {
}
