package br.com.rz2.checklistfacil.dashboards.network.responses;

/**
 * Body of /api/v1/user-list-users-list (DataRestClient.getUserCall); no caller reads its fields.
 */
public class UserResponse {
}
