package localserver;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Path;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Starts the stand-in server on a free port and signs in the way the app's clients do. */
public class LocalServerTest {

    private LocalServer server;
    private final HttpClient client = HttpClient.newHttpClient();

    @Before
    public void start() throws Exception {
        server = new LocalServer(Path.of("seed.json"), 0);
        server.start();
    }

    @After
    public void stop() {
        server.stop();
    }

    private HttpResponse<String> call(String method, String path, String token, String body) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(server.baseUrl() + path))
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body));
        if (token != null) request.header("Authorization", "Bearer " + token);
        return client.send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    @Test
    public void signInRefusesWrongPasswordThenDownloadsFromSeed() throws Exception {
        String wrong = "{\"username\":\"ana@padaria.example\",\"password\":\"errada\",\"appId\":2}";
        assertEquals(401, call("POST", "/v2/signin/authenticate", null, wrong).statusCode());

        String right = "{\"username\":\"ana@padaria.example\",\"password\":\"ana-senha-1\",\"appId\":2}";
        HttpResponse<String> signedIn = call("POST", "/v2/signin/authenticate", null, right);
        assertEquals(200, signedIn.statusCode());
        String token = JsonParser.parseString(signedIn.body()).getAsJsonObject().get("token").getAsString();

        assertEquals(401, call("GET", "/mobile/units/list?page=1&limit=10&listActiveOnly=true", null, null).statusCode());
        JsonObject units = JsonParser.parseString(call("GET", "/mobile/units/list?page=1&limit=10&listActiveOnly=true",
                token, null).body()).getAsJsonObject().getAsJsonObject("data");
        assertEquals(3, units.getAsJsonArray("units").size());
        assertEquals("Loja Centro", units.getAsJsonArray("units").get(0).getAsJsonObject().get("name").getAsString());

        String evaluation = "{\"version_id\":\"1\",\"unit_id\":\"1\",\"appid\":\"a-1\",\"completed\":\"true\",\"start_date\":\"2026-12-14 08:00:00\"}";
        int id = JsonParser.parseString(call("POST", "/api/v1/sync/evaluation", token, evaluation).body())
                .getAsJsonObject().getAsJsonObject("data").get("evaluationId").getAsInt();
        JsonObject listed = JsonParser.parseString(call("GET", "/api/mobile/v2/evaluations?status=2", token, null).body())
                .getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(id, listed.get("evaluationId").getAsInt());
        assertEquals("Inspeção de segurança", listed.getAsJsonObject("checklist").get("name").getAsString());
    }

    @Test
    public void aFileUploadedThroughItsSelfSignedLinkIsReadBackUnderTheNameTheAppAskedFor() throws Exception {
        String right = "{\"username\":\"ana@padaria.example\",\"password\":\"ana-senha-1\",\"appId\":2}";
        String token = JsonParser.parseString(call("POST", "/v2/signin/authenticate", null, right).body()).getAsJsonObject().get("token").getAsString();
        // As SyncFileWorker asks for an item's picture (v3): the path and the file's name without its extension.
        String asked = "{\"extensions\":[{\"extension\":\"jpg\",\"path\":\"evaluation/e-1/item/412/attachment\",\"filename\":\"capture1\"}]}";
        JsonObject link = JsonParser.parseString(call("POST", "/api/mobile/v3/url/self-signed-links", token, asked).body())
                .getAsJsonArray().get(0).getAsJsonObject();
        client.send(HttpRequest.newBuilder(URI.create(link.get("url").getAsString())).PUT(HttpRequest.BodyPublishers.ofString("picture")).build(),
                HttpResponse.BodyHandlers.ofString());
        // What the app then registers in bulk-medias: path/<its file name>.
        assertEquals("evaluation/e-1/item/412/attachment/capture1.jpg", link.get("file").getAsString());
        assertEquals("picture", call("GET", "/files/evaluation/e-1/item/412/attachment/capture1.jpg", null, null).body());
    }
}
