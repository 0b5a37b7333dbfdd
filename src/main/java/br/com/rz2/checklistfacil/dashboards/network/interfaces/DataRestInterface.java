package br.com.rz2.checklistfacil.dashboards.network.interfaces;

import com.microsoft.clarity.vu.g;
import com.microsoft.clarity.w20.f;
import com.microsoft.clarity.w20.i;

public interface DataRestInterface {
    /**
     * The path is absolute, so it resolves against the host of the base URL.
     */
    @f("/api/v1/user-list-users-list")
    g getUserList(@i("Authorization") String authorization);
}
