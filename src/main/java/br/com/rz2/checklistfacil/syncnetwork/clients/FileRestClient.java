/*
 * Wraps the media and upload API: multipart uploads of files and database dumps, requests for
 * signed upload URLs, raw uploads to such a URL, bulk-media registration, and deletion of file and
 * signature URLs. The multipart methods share getMultipartBody, which takes the part's MIME type
 * from the file extension, and put the body's own boundary into the Content-Type header so header
 * and body agree. An exception while building a call is logged with saveErrorOnDatabase under the
 * endpoint path and the method returns null, which callers must check; bulk-media failures are
 * also recorded as sync tracking events.
 */
package br.com.rz2.checklistfacil.syncnetwork.clients;

import io.reactivex.Completable;

import android.webkit.MimeTypeMap;

import br.com.rz2.checklistfacil.businessLogic.SynchronizeBL;
import br.com.rz2.checklistfacil.syncnetwork.interfaces.FileRestInterface;
import br.com.rz2.checklistfacil.syncnetwork.payloadmodels.BulkExtensions;
import br.com.rz2.checklistfacil.syncnetwork.payloadmodels.BulkMediasPayload;
import br.com.rz2.checklistfacil.syncnetwork.responses.SyncBulkMediasResponse;
import br.com.rz2.checklistfacil.syncnetwork.responses.SyncFileSelfSignedResponse;
import br.com.rz2.checklistfacil.syncnetwork.responses.SyncFileUrlResponse;
import br.com.rz2.checklistfacil.syncnetwork.responses.SyncFilesResponse;
import br.com.rz2.checklistfacil.update.responses.DefaultResponse;
import br.com.rz2.checklistfacil.utils.MiscUtils;
import br.com.rz2.checklistfacil.utils.TenantUrlResolver;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;

import app.syncdevice.SyncEventType;
import app.syncdevice.SyncTrigger;

import synctracking.SyncEventRecorder;

public class FileRestClient extends br.com.rz2.checklistfacil.network.retrofit.RestClient {

	/**
	 * The boundary of each multipart body is appended, e.g. boundary abc gives
	 * "multipart/form-data; boundary=abc".
	 */
	private static final String CONTENT_TYPE = "multipart/form-data; boundary=";
	/**
	 * Used when a file's extension is missing or not known to MimeTypeMap.
	 */
	private static final String DEFAULT_MIMETYPE = "file/*";
	private static final String CACHE_CONTROL = "no-cache";

	/**
	 * Defaults to the tenant's media base URL; the other constructor lets the caller supply one.
	 */
	public FileRestClient(){
		super(TenantUrlResolver.getMediasUrl());
	}

	public FileRestClient(String mediasUrl){
		super(mediasUrl);
	}

	public FileRestInterface getFileRestInterface(){
		return super.retrofit.create(FileRestInterface.class);
	}

	public Call<SyncFilesResponse> syncFile(File fileToUpload){
		// Uploads use the array-style part name "file[]", whereas syncDumpAll names its part
		// "file".
		MultipartBody multipartBody = getMultipartBody(fileToUpload, "file[]");
		//Locale is used inside String.format() using Locale.getDefault()
		String contentType = String.format(Locale.getDefault(), "%s%s", CONTENT_TYPE, multipartBody.boundary());
		try {
			return getFileRestInterface().syncFile(
					contentType,
					CACHE_CONTROL,
					multipartBody
			);
		} catch (Exception e) {
			MiscUtils.saveErrorOnDatabase("NetWork Error", e.getLocalizedMessage(), "/v2/upload");
			e.printStackTrace();
			return null;
		}
	}

	public Call<DefaultResponse> syncDumpAll(boolean isFirstSync) {
		// The zip is built synchronously on the calling thread; a null result means no request is
		// made and null is returned.
		File fileZIP = SynchronizeBL.buildAllDumpZIP(isFirstSync);
		if(fileZIP != null){
			MultipartBody multipartBody = getMultipartBody(fileZIP, "file");
			//Locale is used inside String.format() using Locale.getDefault()
			String contentType = String.format(Locale.getDefault(), "%s%s", CONTENT_TYPE, multipartBody.boundary());
			try {
				return getFileRestInterface().syncDumpAll(
						contentType,
						CACHE_CONTROL,
						multipartBody
				);
			} catch (Exception e) {
				// After logging, control falls through to the final return null.
				MiscUtils.saveErrorOnDatabase("NetWork Error", e.getLocalizedMessage(), "/api/v1/sync/database-backup?daysToExpire=180");
				e.printStackTrace();

			}
		}
		return null;
	}

	public Call<SyncFilesResponse> syncDump(File fileToUpload) {
		MultipartBody multipartBody = getMultipartBody(fileToUpload, "file[]");
		//Locale is used inside String.format() using Locale.getDefault()
		String contentType = String.format(Locale.getDefault(), "%s%s", CONTENT_TYPE, multipartBody.boundary());

		try {
			return getFileRestInterface().syncDump(
					contentType,
					CACHE_CONTROL,
					multipartBody
			);
		} catch (Exception e) {
			MiscUtils.saveErrorOnDatabase("NetWork Error", e.getLocalizedMessage(), "/v2/upload?public=1&daysToExpire=180");
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * All four values go to the interface unchanged; no validation happens here.
	 */
	public Call<SyncFileUrlResponse> syncDumpUrlFromMain(String keyBeanStalk, String bucketS3DB, String dbFileName, String dbFileSize) {
		try {

			return getFileRestInterface().syncDumpUrlFromMain(
					keyBeanStalk,
					bucketS3DB,
					dbFileName,
					dbFileSize);
		} catch (Exception e) {
			MiscUtils.saveErrorOnDatabase("NetWork Error", e.getLocalizedMessage(), "/api/v1/sync/database-backup-url");
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Sends a single Extension entry derived from the lowercased path, e.g. "/x/Photo.JPG" gives
	 * "jpg", and returns the list of signed-link responses the server produces for it.
	 */
	public Call<List<SyncFileSelfSignedResponse>> getFilesUrlToS3V2(File file) {
		BulkExtensions bulkExtensions = new BulkExtensions();
		List<BulkExtensions.Extension> extensionsList = new ArrayList<>();
		BulkExtensions.Extension extensionsObject = new BulkExtensions.Extension(MimeTypeMap.getFileExtensionFromUrl(file.toString().toLowerCase()));
		extensionsList.add(extensionsObject);
		bulkExtensions.setExtensions(extensionsList);

		try {
			return getFileRestInterface().getFilesUrlToS3V2(bulkExtensions);
		} catch (Exception e) {
			MiscUtils.saveErrorOnDatabase("NetWork Error", e.getLocalizedMessage(), "/api/mobile/v2/url/self-signed-links");
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Same request as the V2 variant, but each entry also carries the target path and file name.
	 */
	public Call<List<SyncFileSelfSignedResponse>> getFilesUrlToS3V3(File file,
				String path,
				String filename) {

		BulkExtensions bulkExtensions = new BulkExtensions();
		List<BulkExtensions.Extension> extensionsList = new ArrayList<>();
		BulkExtensions.Extension extensionsObject = new BulkExtensions.Extension();
		extensionsObject.setExtension(MimeTypeMap.getFileExtensionFromUrl(file.toString().toLowerCase()));
		extensionsObject.setPath(path);
		extensionsObject.setFilename(filename);
		extensionsList.add(extensionsObject);
		bulkExtensions.setExtensions(extensionsList);

		try {
			return getFileRestInterface().getFilesUrlToS3V3(bulkExtensions);
		} catch (Exception e) {
			MiscUtils.saveErrorOnDatabase("NetWork Error", e.getLocalizedMessage(), "/api/mobile/v3/url/self-signed-links");
			e.printStackTrace();
			return null;
		}
	}

	public Call<SyncBulkMediasResponse> syncBulkMedias(int evaluationId,
			boolean bulkMediaAction,
			BulkMediasPayload bufferedBulkMedias) {

		try {
			return getFileRestInterface().syncBulkMedias(evaluationId, bulkMediaAction, bufferedBulkMedias);
		} catch (Exception e) {
			// Recorded as a sync tracking event with worker trigger before the generic database
			// log, using the exception message as detail.
			SyncEventRecorder.TrackingEvents.record(evaluationId, SyncEventType.BULK_MEDIA_UPLOAD_FAILED, SyncTrigger.WORKER, null, e.getMessage());
			MiscUtils.saveErrorOnDatabase("NetWork Error", e.getLocalizedMessage(), "/api/v1/evaluations/{evaluationId}/bulk-medias");
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Sends the file as a raw octet-stream body, not multipart, to the full URL given, using the
	 * retrofitForDumps instance from RestClient instead of retrofit.
	 */
	public Call<ResponseBody> uploadFileSelfSigned(String url, File file) {
		RequestBody requestBodyFile = RequestBody.create(
				file,
				MediaType.parse("application/octet-stream"));

		try {
			return retrofitForDumps.create(FileRestInterface.class).uploadFileSelfSigned(url, requestBodyFile);
		} catch (Exception e) {
			// The log entry uses the target URL itself as its path.
			MiscUtils.saveErrorOnDatabase("NetWork Error", e.getLocalizedMessage(), url);
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * The file URL travels in a form map under the key "url"; a positive itemId selects the
	 * item-scoped endpoint, otherwise the evaluation-scoped one.
	 */
	public Completable deleteFileUrl(int evaluationId, int itemId, String filePath){
		HashMap<String, String> map = new HashMap<>();
		map.put("url", filePath);

		if(itemId > 0){
			try {
				return getFileRestInterface().deleteChecklistItemFileUrl(evaluationId, itemId, map);
			} catch (Exception e) {
				MiscUtils.saveErrorOnDatabase("NetWork Error", e.getLocalizedMessage(), "/api/v1/sync/evaluation/{evaluationId}/item/{itemId}/file-url");
				e.printStackTrace();
				// A failure in the item branch returns null at once instead of trying the
				// evaluation-scoped endpoint.
				return null;
			}
		}
		try {
			return getFileRestInterface().deleteChecklistFileUrl(evaluationId, map);
		} catch (Exception e) {
			MiscUtils.saveErrorOnDatabase("NetWork Error", e.getLocalizedMessage(), "/api/v1/sync/evaluation/{evaluationId}/file-url");
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Same scoping rule as deleteFileUrl, but the target is the signature result id and nothing is
	 * sent in a body.
	 */
	public Completable deleteSignFileUrl(int evaluationId, long itemId, int resultSignatureId){
		if(itemId > 0){
			try {
				return getFileRestInterface().deleteSignChecklistItemFileUrl(evaluationId, itemId, resultSignatureId);
			} catch (Exception e) {
				MiscUtils.saveErrorOnDatabase("NetWork Error", e.getLocalizedMessage(), "/api/v1/sync/evaluation/{evaluationId}/item/{itemId}/signatures/{signResultId}");
				e.printStackTrace();
				return null;
			}
		}
		try {
			return getFileRestInterface().deleteSignChecklistFileUrl(evaluationId, resultSignatureId);
		} catch (Exception e) {
			MiscUtils.saveErrorOnDatabase("NetWork Error", e.getLocalizedMessage(), "/api/v1/sync/evaluation/{evaluationId}/signatures/{signResultId}");
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Builds a single form part whose file name is the file's own name and whose content type
	 * comes from getMimeType.
	 */
	private MultipartBody getMultipartBody(File file, String partFieldName) {
		RequestBody requestFile = RequestBody.create(MediaType.parse(getMimeType(file)), file);
		return new MultipartBody.Builder().setType(MultipartBody.FORM)
				.addFormDataPart(partFieldName, file.getName(), requestFile)
				.build();
	}

	/**
	 * returns the mimetype of the fileToUpload based on it's extension.
	 * @param f file to get it's ext
	 * @return mimetype that will be sent to server
	 */
	private static String getMimeType(File f) {
		// Starts from the default so an exception during lookup still yields a usable type.
		String mimetype = DEFAULT_MIMETYPE;
		try {
			//lower case url so the extension lookup matches
			String url = f.toString().toLowerCase();
			// Example: "report.PDF" is lowercased to "report.pdf", yielding extension "pdf" and
			// then "application/pdf"; an unknown extension such as "xyz" gets null from the lookup
			// and falls back to the default.
			String ext = MimeTypeMap.getFileExtensionFromUrl(url);
			if (ext != null) {
				mimetype = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase());
				if(mimetype == null)
					mimetype = DEFAULT_MIMETYPE;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mimetype;
	}
}
