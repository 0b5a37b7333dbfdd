/*
 * Fills a local checklist response with answers fetched from a company-specific endpoint. doWork
 * posts the unit and value through getChecklistJsonString, renders the reply as HTML text and
 * parses it with Gson into a list of ItemDownloadResponse. Outside the COMPANY_ID_RENAULT case, it
 * also downloads image and video files and ties each to the item parsed before it. Each parsed
 * item is matched to an ItemResponse by item name, updated according to its scale id, re-read, and
 * given its matching files. Any exception ends in failure, and updates already written stay in the
 * database.
 */
package br.com.rz2.checklistfacil.syncnetwork.workers;

import android.content.Context;
import android.os.StrictMode;
import android.text.Html;

import androidx.work.ListenableWorker.Result;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.businessLogic.ChecklistResponseBL;
import br.com.rz2.checklistfacil.businessLogic.ItemOptionBL;
import br.com.rz2.checklistfacil.businessLogic.ItemResponseBL;
import br.com.rz2.checklistfacil.businessLogic.ItemResponseFileBL;
import br.com.rz2.checklistfacil.businessLogic.ItemResponseOptionBL;
import br.com.rz2.checklistfacil.entity.ChecklistResponse;
import br.com.rz2.checklistfacil.entity.ItemOption;
import br.com.rz2.checklistfacil.entity.ItemResponse;
import br.com.rz2.checklistfacil.entity.ItemResponseFile;
import br.com.rz2.checklistfacil.entity.ItemResponseOption;
import br.com.rz2.checklistfacil.network.SessionManager;
import br.com.rz2.checklistfacil.network.retrofit.responses.ChecklistDownloadResponse;
import br.com.rz2.checklistfacil.network.retrofit.responses.ChecklistRenaultDownloadResponse;
import br.com.rz2.checklistfacil.network.retrofit.responses.ItemDownloadResponse;
import br.com.rz2.checklistfacil.repository.local.ChecklistResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemOptionLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemResponseFileLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemResponseLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemResponseOptionLocalRepository;
import br.com.rz2.checklistfacil.repository.remote.RemoteRepository;
import br.com.rz2.checklistfacil.utils.FileDownloadUtils;
import br.com.rz2.checklistfacil.utils.TenantUrlResolver;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

@Instrumented
public class DownloadChecklistWorker extends Worker {

    /**
     * Input keys for the local checklist response id, the unit id, and a value sent as the valor
     * form field; missing ints read as 0 and a missing value as null.
     */
    public static final String KEY_CHECKLIST_RESPONSE_ID = "CHECKLIST_RESPONSE_ID";
    public static final String KEY_UNIT_ID = "UNIT_ID";
    public static final String KEY_VALUE = "VALUE";
    /**
     * Both ids are compared with SessionManager.getCompanyId() to choose the endpoint path and the
     * response format.
     */
    public static final String COMPANY_ID_MARBOR = "1513";
    public static final String COMPANY_ID_RENAULT = "888";


    public DownloadChecklistWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * Any company id other than COMPANY_ID_MARBOR, not only COMPANY_ID_RENAULT, posts to the
     * second custom path. The body is form-encoded: unitId 7 and value "a b" give
     * unidade=7&valor=a+b, and a null value is sent as the literal text null.
     */
    private static String getChecklistJsonString(int unitId, String value) throws IOException {

        String path = SessionManager.getCompanyId().equals(COMPANY_ID_MARBOR) ? "/api/v1/custom/marbor" : "/api/v1/custom/renault";
        String url = String.format("%s%s", TenantUrlResolver.getAppUrl(), path);
        HttpURLConnection conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(URLConnectionInstrumentation.openConnection(new URL(url).openConnection()));
        conn.setRequestMethod("POST");
        // The Authorization header carries the decrypted token as its whole value, with no scheme
        // prefix.
        conn.setRequestProperty("Authorization", String.format("%s", RemoteRepository.getDecryptedToken()));
        conn.setDoOutput(true);

        try (OutputStream os = conn.getOutputStream()) {
            String encodedValue = value == null ? "null" : URLEncoder.encode(value, "UTF-8");
            String input = "unidade=" + unitId + "&valor=" + encodedValue;
            os.write(input.getBytes());
            os.flush();
        } catch(Exception e){
            // A failure while writing the body is printed and swallowed. The response is still
            // read below, so the server's reply or an IOException from getInputStream decides the
            // outcome.
            e.printStackTrace();
        }

        BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));

        // Only the first line is read, so the JSON must arrive on a single line; readLine gives
        // null on an empty body.
        String jsonString = br.readLine();
        return jsonString;
    }

    @Override
    public Result doWork() {
        try {

            int checklistResponseId = getInputData().getInt(KEY_CHECKLIST_RESPONSE_ID, 0);
            int unitId = getInputData().getInt(KEY_UNIT_ID, 0);
            String value = getInputData().getString(KEY_VALUE);

            ChecklistResponseBL checklistResponseBL = new ChecklistResponseBL(new ChecklistResponseLocalRepository(MyApplication.getAppContext()));
            // The checklist response is not null-checked; it is passed as is to the item lookups
            // below.
            ChecklistResponse checklistResponse = checklistResponseBL.getChecklistResponseFromLocalRepository(checklistResponseId);

            // Lifts StrictMode limits on the current thread before the blocking HTTP call; the
            // policy stays set on that thread afterwards.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            String jsonString = getChecklistJsonString(unitId, value);
            List<ItemDownloadResponse> itemDownloadResponseList = new ArrayList<>();
            List<ItemResponseFile> itemResponseFileList = new ArrayList<>();

            Type itemDownloadResponseType = new TypeToken<ItemDownloadResponse>() {}.getType();
            ChecklistDownloadResponse checklistDownloadResponse = null;
            Type checklistDownloadResponseType = new TypeToken<ChecklistDownloadResponse>() {}.getType();

            if(SessionManager.getCompanyId().equals(COMPANY_ID_RENAULT)){
                Type type = new TypeToken<ChecklistRenaultDownloadResponse>() {}.getType();
                // Html.fromHtml renders the reply as HTML text, turning entities into plain
                // characters, before Gson parses it. In this branch the items come ready-made from
                // the payload and no files are downloaded.
                ChecklistRenaultDownloadResponse response = GsonInstrumentation.fromJson(new Gson(),Html.fromHtml(jsonString).toString(), type);
                itemDownloadResponseList = response.getPayload().getItemDownloadResponses();
            } else {
                checklistDownloadResponse = GsonInstrumentation.fromJson(new Gson(), Html.fromHtml(jsonString).toString(), checklistDownloadResponseType);
                // Each top-level value is either an array, of which only the first element is
                // parsed, or an object whose children hold items and images.
                for (String key : checklistDownloadResponse.getPayload().getJsonObjectResult().keySet()) {

                    JsonElement element = checklistDownloadResponse.getPayload().getJsonObjectResult().get(key);
                    // itemId holds the id of the item parsed last within this key's object, for
                    // the images that follow it; it resets to 0 for each key.
                    int itemId = 0;

                    if (element.isJsonArray()) {
                        JsonArray responses = element.getAsJsonArray();
                        // An empty array makes get(0) throw, which fails the whole worker.
                        JsonElement jsonElement = responses.get(0);
                        ItemDownloadResponse itemDownloadResponse = GsonInstrumentation.fromJson(new Gson(), jsonElement.toString(), itemDownloadResponseType);
                        itemDownloadResponseList.add(itemDownloadResponse);
                    }

                    if (element.isJsonObject()) {

                        JsonObject jsonObject = element.getAsJsonObject();

                        for (String childKey : jsonObject.keySet()) {
                            JsonElement childElement = jsonObject.get(childKey);
                            // Every child object except the one keyed img is parsed as an item;
                            // non-object children are ignored.
                            if (childElement.isJsonObject() && !childKey.equals("img")) {
                                ItemDownloadResponse itemDownloadResponse = GsonInstrumentation.fromJson(new Gson(), childElement.getAsJsonObject(), itemDownloadResponseType);
                                itemDownloadResponseList.add(itemDownloadResponse);
                                // Gson's JsonObject keeps keys in the order they appear in the
                                // JSON, so an img entry placed before any item in the same object
                                // is tagged with itemId 0.
                                itemId = itemDownloadResponse.getItemId();
                            } else if (childElement.isJsonObject() && childKey.equals("img")) {

                                // Images are attached to the item parsed last before them
                                for (String childKeyImg : childElement.getAsJsonObject().keySet()) {

                                    // Each img value is a file URL; a download that returns null
                                    // adds no file.
                                    String urlString = childElement.getAsJsonObject().get(childKeyImg).getAsString();
                                    File file = FileDownloadUtils.downloadFile(urlString);
                                    if (file != null) {

                                        // The extension is the text after the last dot,
                                        // lowercased: photo.JPG gives jpg and type 2, clip.mp4
                                        // gives type 3, and anything else stays type 0. A URL with
                                        // no dot yields the whole URL as its extension, so type 0.
                                        String extensao = urlString.substring(urlString.lastIndexOf(".") + 1);
                                        extensao = extensao.toLowerCase();

                                        ItemResponseFile itemResponseFile = new br.com.rz2.checklistfacil.entity.ItemResponseFile();
                                        // For now the item response id field holds the downloaded
                                        // item id, not a local row id; it is matched against
                                        // getItemId() below and then replaced.
                                        itemResponseFile.setItemResponseId(itemId);
                                        itemResponseFile.setSize(file.length());
                                        itemResponseFile.setType(0);
                                        if (extensao.equals("jpg") || extensao.equals("png") || extensao.equals("jpeg") || extensao.equals("gif")) {
                                            itemResponseFile.setType(2);
                                        }
                                        if (extensao.equals("mp4")) {
                                            itemResponseFile.setType(3);
                                        }
                                        itemResponseFile.setLocalFile(file.getPath());

                                        itemResponseFileList.add(itemResponseFile);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            ItemResponseBL itemResponseBL = new ItemResponseBL(new ItemResponseLocalRepository());
            for(ItemDownloadResponse itemDownloadResponse : itemDownloadResponseList){

                // Items whose name has no ItemResponse in this checklist response are skipped,
                // along with any files tied to them.
                ItemResponse itemResponse = itemResponseBL.getItemResponseByItemNameAndChecklistResponseId(itemDownloadResponse.getItem(), checklistResponse);
                if(itemResponse == null){
                    continue;
                }
                // Scale ids 1 and 2 set the option and clear the text response, 4 stores resultAux
                // as the response, and 10 marks options. Any other scale changes only the comment
                // and visibility set after the switch.
                switch (itemDownloadResponse.getScaleId()){
                    case 1:
                    case 2:
                        itemResponse.setOption(itemDownloadResponse.getOption());
                        itemResponse.setChecked(true);
                        itemResponse.setResponse("");
                        break;
                    case 4:
                        itemResponse.setResponse(itemDownloadResponse.getResultAux());
                        break;
                    case 10:
                        if(itemDownloadResponse.getOption() != null) {
                            ItemOptionBL itemOptionBL = new ItemOptionBL(new ItemOptionLocalRepository(MyApplication.getAppContext()));
                            List<ItemOption> itemOptions = itemOptionBL.getItemOptionsFromLocalRepositoryByItem(itemResponse.getItemId());
                            ItemResponseOptionBL itemResponseOptionBL = new ItemResponseOptionBL(new ItemResponseOptionLocalRepository(MyApplication.getAppContext()));
                            // createAndLoadResponses yields the response option rows for the
                            // item's options. Each row is then checked only when its text equals
                            // the text of the option whose id came in the download.
                            List<ItemResponseOption> optionList = itemResponseOptionBL.createAndLoadResponses(itemOptions, itemResponse);
                            ItemOption itemOption = itemOptionBL.getItemOptionById(itemDownloadResponse.getOption());
                            // If the option id is not found locally, the option rows are left as
                            // loaded.
                            if (itemOption != null) {
                                int tam = optionList.size();
                                for (int i = 0; i < tam; i++) {
                                    ItemResponseOption itemResponseOption = optionList.get(i);
                                    boolean checked = false;
                                    if (itemResponseOption.getText().equals(itemOption.getText())) {
                                        checked = true;
                                    }
                                    itemResponseOption.setChecked(checked);
                                    // Each row is written back through the DAO, unchecked rows
                                    // included, so earlier selections are cleared.
                                    itemResponseOptionBL.getLocalRepository().getDao().update(itemResponseOption);
                                }
                            }
                        }
                        break;
                    default:
                        break;
                }
                // Comment and visibility are set for every matched item, whatever its scale,
                // before the single update call.
                itemResponse.setComment(itemDownloadResponse.getComment());
                itemResponse.setVisible(true);
                itemResponseBL.updateResponse(itemResponse);

                // Re-read after the update so that getId() below comes from the stored row.
                itemResponse = itemResponseBL.getItemResponseByItemNameAndChecklistResponseId(itemDownloadResponse.getItem(), checklistResponse);

                for(ItemResponseFile itemResponseFile : itemResponseFileList){
                    // Files are matched by the downloaded item id kept in the item response id
                    // field; files with no matching item are never saved.
                    if(itemResponseFile.getItemResponseId() == itemDownloadResponse.getItemId()) {
                        ItemResponseFileBL itemResponseFileBL = new ItemResponseFileBL(new ItemResponseFileLocalRepository());
                        // A file whose item response id and local path already exist is not
                        // inserted again, so a rerun does not duplicate it.
                        boolean itemResponseFileExist = itemResponseFileBL.countItemResponseFileByItemResponseIdAndPath(itemResponse.getId(), itemResponseFile.getLocalFile());
                        if(!itemResponseFileExist) {
                            itemResponseFile.setItemResponseId(itemResponse.getId());
                            itemResponseFile.setItemResponse(itemResponse);
                            // Files created here are marked with setSyncS3(true) and linked to the
                            // re-read item response.
                            itemResponseFile.setSyncS3(true);
                            itemResponseFileBL.createItemResponseFile(itemResponseFile);
                        }
                    }
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
            // Any exception from the request, parsing or database returns failure with no output;
            // item responses already updated are not rolled back.
            return Result.failure();
        }

        return Result.success();
    }
}
