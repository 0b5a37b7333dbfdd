/*
 * Converts lists of SessionAccessBlock to and from JSON text with Gson, routing each call through
 * New Relic's GsonInstrumentation wrapper. A new Gson is built on every call.
 */
package br.com.rz2.checklistfacil.session.converter;

import br.com.rz2.checklistfacil.session.model.SessionAccessBlock;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.lang.reflect.Type;
import java.util.List;

@Instrumented
public class AccessBlockListConverter {

    public static String fromListArray(List<SessionAccessBlock> optionValues) {
        String json = null;
        try {
            Gson gson = new Gson();
            json = GsonInstrumentation.toJson(gson,optionValues);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    public static List<SessionAccessBlock> fromString(String optionValuesString) {
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // SessionAccessBlock objects rather than untyped maps. Unlike fromListArray, this method
        // has no try block.
        Type listType = new TypeToken<List<SessionAccessBlock>>() {}.getType();
        Gson gson = new Gson();
        return GsonInstrumentation.fromJson(gson,optionValuesString, listType);
    }
}
