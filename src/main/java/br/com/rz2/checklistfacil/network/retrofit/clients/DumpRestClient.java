/*
 * Gets and syncs database-dump URLs through the tenant app URL, and uploads a zipped dump file to
 * a URL the caller supplies. The URL lookups go through the normal Retrofit instance. The upload
 * goes through the separate retrofitForDumps instance and takes a full target URL instead of
 * resolving against the base. Every call turns exceptions raised while building the request into a
 * logged error Single.
 */
package br.com.rz2.checklistfacil.network.retrofit.clients;

import io.reactivex.Single;

import br.com.rz2.checklistfacil.network.retrofit.RestClient;
import br.com.rz2.checklistfacil.network.retrofit.interfaces.DumpRestInterface;
import br.com.rz2.checklistfacil.dump.data.datasource.model.DumpUrlResponse;
import br.com.rz2.checklistfacil.syncnetwork.responses.SyncFileUrlResponse;
import br.com.rz2.checklistfacil.utils.MiscUtils;
import br.com.rz2.checklistfacil.utils.TenantUrlResolver;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

public class DumpRestClient extends RestClient {

    /**
     * Public, static and not final, so any change applies to every user of this class in the
     * process.
     */
    public static long RETRY_TIMES = 3;


    public DumpRestClient() {
        super(TenantUrlResolver.getAppUrl());
    }

    /**
     * Lets callers point the client at a base URL other than the tenant app URL.
     */
    public DumpRestClient(String urlReplace) {
        super(urlReplace);
    }


    public Single<DumpUrlResponse> getDumpDatabaseUrl() {
        try {
            return getDumpRestInterface().getDumpDatabaseUrl();
        } catch (Exception ex) {
            MiscUtils.saveErrorOnDatabase("NetWork Error", ex.getLocalizedMessage(), "/api/mobile/v2/url/dump-database");
            return Single.error(ex);
        }
    }


    public Single<Response<Void>> sendDumpDatabaseFile(String uploadUrl, File file) {

        // The body is backed by the file and sent with media type application/zip. OkHttp reads
        // the file when the body is written, so the file must still exist when the Single is
        // subscribed.
        RequestBody requestBody = RequestBody.create(file, MediaType.parse("application/zip"));

        try {
            // A new proxy is created on each call.
            return retrofitForDumps.create(DumpRestInterface.class).sendDumpDatabaseFile(uploadUrl, requestBody);
        } catch (Exception ex) {
            // The failing upload URL itself is logged here, unlike the fixed paths used by the
            // other methods.
            MiscUtils.saveErrorOnDatabase("NetWork Error", ex.getLocalizedMessage(), uploadUrl);
            return Single.error(ex);
        }

    }


    public DumpRestInterface getDumpRestInterface() {
        return retrofit.create(DumpRestInterface.class);
    }


    public Single<SyncFileUrlResponse> syncDumpUrl(String freeSpace, String installationId, String rz2storageId, String versionDatabase) {
        try {
            // All four values are passed through unchanged, as strings.
            return getDumpRestInterface().syncDumpUrl(freeSpace, installationId, rz2storageId, versionDatabase);
        } catch (Exception ex) {
            MiscUtils.saveErrorOnDatabase("NetWork Error", ex.getLocalizedMessage(), "/api/v1/sync/database-backup-url");
            return Single.error(ex);
        }
    }

}
