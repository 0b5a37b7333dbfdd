/*
 * Converts Integer arrays to and from JSON arrays with Gson, going through New Relic's
 * GsonInstrumentation. For example, {1, 2, 3} becomes "[1,2,3]" and parses back to an equal array.
 */
package br.com.rz2.checklistfacil.session.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.lang.reflect.Type;

@Instrumented
public class IntegerArrayConverter {

        public static String fromIntegerArray(Integer[] optionValues) {
            String json = null;
            try {
                Gson gson = new Gson();
                json = GsonInstrumentation.toJson(gson, optionValues);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return json;
        }

        public static Integer[] fromString(String optionValuesString) {
            Type listType = new TypeToken<Integer[]>() {}.getType();
            Gson gson = new Gson();
             // Unlike fromIntegerArray, this call is not wrapped in a try block.
             return  GsonInstrumentation.fromJson(gson, optionValuesString, listType);

        }
    }
